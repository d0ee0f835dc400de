/*
 * Renders versus-match entries as versus modules, one side per competitor, with scores hidden
 * until the match starts. buildCard builds a module for each entry, while buildCards and
 * buildLinkCard both read moreLink from the group entry's VersusCardPayload. Both pass that link
 * to populateLink to fill its title and click action.
 */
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
    public WebResultCard(EntryTreeNode entryTreeNode, CardRenderingContext context, CardEventInterface cardEventInterface, ViewFactory viewFactory, EntryProvider entryProvider) {
        super(entryTreeNode, context, cardEventInterface, viewFactory, entryProvider);
    }

    @Override
    public VersusCardPayload getPayload(Entry entry) {
        return entry.versusCardPayload;
    }

    @Override
    public Module buildCard(Context context, Entry entry) {
        // Precondition: entry.versusMatch and its sides are present, since they are dereferenced
        // without checks.
        VersusSides sides = entry.versusMatch.sides;
        Module card = new Module();
        card.setType(26);
        card.entry = entry;
        VersusModule versusModule = new VersusModule();
        if (entry.versusMatch.hasStatus()) {
            versusModule.setStatus(entry.versusMatch.getStatus());
        }
        if (sides.hasSubtitle()) {
            versusModule.setSubtitle(sides.getSubtitle());
        }
        // The same not-started flag goes to both sides, so either both show scores or neither
        // does.
        versusModule.firstSide = buildSide(sides.firstCompetitor, sides.firstScore, entry.versusMatch.hasNotStarted());
        versusModule.secondSide = buildSide(sides.secondCompetitor, sides.secondScore, entry.versusMatch.hasNotStarted());
        card.versusModule = versusModule;
        // A click action is added only when the entry carries one; otherwise the module is not
        // clickable.
        if (entry.clickAction != null) {
            card.clickAction = new ClickActionBuilder(3).buildForAction(entry.clickAction);
        }
        return card;
    }

    @Override
    public Module buildCards(Context context, List collection) {
        // populateLink writes into card.textLinkModule, so whenever moreLink is set the module
        // from super.buildCards must already carry one.
        Module card = super.buildCards(context, collection);
        VersusCardPayload payload = getEntryTreeNode().groupEntry.versusCardPayload;
        if (payload.moreLink != null) {
            populateLink(payload.moreLink, card.textLinkModule);
        }
        return card;
    }

    @Override
    public Module buildLinkCard(Context context) {
        // Stays null when the group payload has no moreLink, so no link module is built.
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
        // The link's URL becomes a click action with entry type 201, and its title becomes the
        // module title.
        linkContent.clickAction = new ClickActionBuilder(201).buildForUrl(link.getUrl());
    }

    /**
     * Name and image are optional. The logo URL is used only when a logo message exists and
     * carries a URL. A null score yields a side with no score.
     */
    private VersusSide buildSide(Competitor competitor, CompetitorScore score, boolean notStarted) {
        VersusSide side = new VersusSide();
        if (competitor.hasName()) {
            side.setName(competitor.getName());
        }
        if (competitor.logo != null && competitor.logo.hasUrl()) {
            side.setImageUrl(competitor.logo.getUrl());
        }
        // The score is left out until the match has started.
        if (!(notStarted || score == null || !score.hasScore())) {
            side.setScore(score.getScore());
        }
        return side;
    }
}
