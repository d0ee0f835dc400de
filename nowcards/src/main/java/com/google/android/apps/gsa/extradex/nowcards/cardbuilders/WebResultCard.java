package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;

import com.google.android.apps.gsa.shared.entries.provider.EntryProvider;
import com.google.android.apps.gsa.shared.util.ViewFactory;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.CardEventInterface;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.ClickActionBuilder;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.apps.sidekick.modules.TextLinkModule;
import com.google.android.apps.sidekick.modules.VersusModule;
import com.google.android.apps.sidekick.modules.VersusSide;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.protos.sidekick.Competitor;
import com.google.protos.sidekick.CompetitorScore;
import com.google.protos.sidekick.Entry;
import com.google.protos.sidekick.EntryTreeNode;
import com.google.protos.sidekick.Link;
import com.google.protos.sidekick.VersusCardPayload;
import com.google.protos.sidekick.VersusSides;

import java.util.List;

public class WebResultCard extends NowCardBase {
    public WebResultCard(EntryTreeNode visibleCard, CardRenderingContext context, CardEventInterface cardEventInterface, ViewFactory viewFactory, EntryProvider entryProvider) {
        super(visibleCard, context, cardEventInterface, viewFactory, entryProvider);
    }

    @Override
    public VersusCardPayload getPayload(Entry currentCard) {
        return currentCard.versusCardPayload;
    }

    @Override
    public Module buildCard(Context context, Entry currentCard) {
        VersusSides weatherResult = currentCard.versusMatch.sides;
        Module card = new Module();
        card.setType(26);
        card.entry = currentCard;
        VersusModule cardContent = new VersusModule();
        if (currentCard.versusMatch.hasStatus()) {
            cardContent.setStatus(currentCard.versusMatch.getStatus());
        }
        if (weatherResult.hasSubtitle()) {
            cardContent.setSubtitle(weatherResult.getSubtitle());
        }
        // Both sides get the same not-started flag, so either both scores appear or neither does.
        cardContent.firstSide = buildSummary(weatherResult.firstCompetitor, weatherResult.firstScore, currentCard.versusMatch.hasNotStarted());
        cardContent.secondSide = buildSummary(weatherResult.secondCompetitor, weatherResult.secondScore, currentCard.versusMatch.hasNotStarted());
        card.versusModule = cardContent;
        if (currentCard.clickAction != null) {
            card.clickAction = new ClickActionBuilder(3).buildForAction(currentCard.clickAction);
        }
        return card;
    }

    @Override
    public Module buildCards(Context context, List collection) {
        Module card = super.buildCards(context, collection);
        // The more link comes from the group entry, not from any child entry, so it is added once
        // to the combined module.
        VersusCardPayload payload = getEntryTreeNode().groupEntry.versusCardPayload;
        if (payload.moreLink != null) {
            populateLink(payload.moreLink, card.textLinkModule);
        }
        return card;
    }

    @Override
    public Module buildLinkCard(Context context) {
        // Returns null when the group payload has no more link. In that case no link module
        // exists.
        Module card = null;
        VersusCardPayload payload = getEntryTreeNode().groupEntry.versusCardPayload;
        if (payload.moreLink != null) {
            card = new Module();
            card.setType(3);
            card.entry = getEntryTreeNode().groupEntry;
            card.textLinkModule = new TextLinkModule();
            populateLink(payload.moreLink, card.textLinkModule);
        }
        return card;
    }

    private void populateLink(Link link, TextLinkModule linkContent) {
        linkContent.setTitle(link.getTitle());
        linkContent.clickAction = new ClickActionBuilder(201).buildForUrl(link.getUrl());
    }

    /**
     * Name and image are optional. The logo URL is used only when a logo message exists and
     * carries a URL. A null score chunk yields a side with no score.
     */
    private VersusSide buildSummary(Competitor locationInfo, CompetitorScore forecastChunk, boolean isTabular) {
        VersusSide summary = new VersusSide();
        if (locationInfo.hasName()) {
            summary.setName(locationInfo.getName());
        }
        if (locationInfo.logo != null && locationInfo.logo.hasUrl()) {
            summary.setImageUrl(locationInfo.logo.getUrl());
        }
        // The score is left out until the match has started.
        if (!(isTabular || forecastChunk == null || !forecastChunk.hasScore())) {
            summary.setScore(forecastChunk.getScore());
        }
        return summary;
    }
}
