/*
 * Gathers the parts of one Card: header, detail and footer section builders, an optional
 * extra-info section, an image, an icon, timing and display settings. Section adders either create
 * an empty CardSectionBuilder for the caller to fill, or wrap each given Section in a builder
 * seeded from it. build() assembles a new Card and CardContent from the current state. It converts
 * each builder list in order through sectionConverter and leaves a section array unset when its
 * list is empty.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.gsa.shared.text.format.TextResolver;
import com.google.android.apps.gsa.sidekick.shared.helper.PhotoHelper;
import com.google.android.apps.sidekick.entries.Card;
import com.google.android.apps.sidekick.entries.CardContent;
import com.google.android.apps.sidekick.entries.Icon;
import com.google.android.apps.sidekick.entries.Image;
import com.google.android.apps.sidekick.entries.Section;
import com.google.android.apps.sidekick.entries.Timing;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.protos.now.RequestContext;
import com.google.protos.now.WebImage;

import java.util.ArrayList;
import java.util.List;

public class NowCardBuilder {
    private final Context mContext;
    private final int groupId;
    private final TextResolver resolver;
    private final RequestContext requestContext;
    private final List<CardSectionBuilder> detailSectionBuilders;
    private Section extraInfo;
    private CardSectionBuilder extraInfoBuilder;
    private final List<CardSectionBuilder> footerSectionBuilders;
    private final List<CardSectionBuilder> headerSectionBuilders;
    private Image image;
    private Icon icon;
    private Timing timing;
    private boolean dismissible;
    private boolean imageFill;
    private boolean expanded;
    private boolean flagged;
    private int spacing;
    private int size;
    private int rank;
    private int layoutStyle;
    /**
     * Maps a builder to the Section it builds; CardSectionListBuilder uses it as well.
     */
    static final Function<CardSectionBuilder, Section> sectionConverter;
    /**
     * Starts at 0 from the constructor and is written to the Card as it stands.
     */
    private int cardType;

    static {
        sectionConverter = new SectionConverter();
    }

    public NowCardBuilder(Context context, TextResolver resolver, int groupId, RequestContext requestContext) {
        this.cardType = 0;
        this.mContext = context;
        this.resolver = resolver;
        this.groupId = groupId;
        this.requestContext = requestContext;
        this.headerSectionBuilders = new ArrayList();
        this.detailSectionBuilders = new ArrayList();
        this.footerSectionBuilders = new ArrayList();
    }

    public NowCardBuilder setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    @Deprecated
    public NowCardBuilder setDismissible(boolean value) {
        this.dismissible = value;
        return this;
    }

    public CardSectionBuilder addHeaderSection(int sectionType) {
        CardSectionBuilder section = new CardSectionBuilder(this.mContext, this.resolver, sectionType);
        this.headerSectionBuilders.add(section);
        return section;
    }

    /**
     * A sectionType of -1 keeps each section's own type. Any other value overwrites the type on
     * the passed Section object itself, so the caller's array sees the change. Each section is
     * then wrapped in a seeded builder.
     */
    public void addHeaderSections(Section[] sections, int sectionType) {
        for (Section section : sections) {
            if (sectionType != -1) {
                section.setType(sectionType);
            }
            this.headerSectionBuilders.add(new CardSectionBuilder(this.mContext, this.resolver, section, section.getType()));
        }
    }

    public CardSectionBuilder addDetailSection(int sectionType) {
        CardSectionBuilder section = new CardSectionBuilder(this.mContext, this.resolver, sectionType);
        this.detailSectionBuilders.add(section);
        return section;
    }

    /**
     * Same -1 rule as addHeaderSections, applied to detail sections.
     */
    public void addDetailSections(Section[] sections, int sectionType) {
        for (Section section : sections) {
            if (sectionType != -1) {
                section.setType(sectionType);
            }
            this.detailSectionBuilders.add(new CardSectionBuilder(this.mContext, this.resolver, section, section.getType()));
        }
    }

    /**
     * Same -1 rule as addHeaderSections, applied to footer sections.
     */
    public void addFooterSections(Section[] sections, int sectionType) {
        for (Section section : sections) {
            if (sectionType != -1) {
                section.setType(sectionType);
            }
            this.footerSectionBuilders.add(new CardSectionBuilder(this.mContext, this.resolver, section, section.getType()));
        }
    }

    /**
     * Clearing extraInfoBuilder makes this Section the one build() puts on the card.
     */
    public void setExtraInfo(Section value) {
        this.extraInfo = value;
        this.extraInfoBuilder = null;
    }

    /**
     * A null image, or one with an empty URL, leaves any earlier image in place. Otherwise a new
     * Image gets the URL, plus width and height only when the source has them.
     */
    public NowCardBuilder setImageFromSource(WebImage image) {
        if (!(image == null || TextUtils.isEmpty(image.getUrl()))) {
            this.image = new Image();
            this.image.setUrl(image.getUrl());
            if (image.hasWidth()) {
                this.image.setWidth(image.getWidth());
            }
            if (image.hasHeight()) {
                this.image.setHeight(image.getHeight());
            }
        }
        return this;
    }

    public NowCardBuilder setImage(Image image) {
        this.image = image;
        return this;
    }

    /**
     * width and height are dimension resource ids: getDimension resolves them and the cast
     * truncates, so 48.7 becomes 48. They overwrite whatever size createImage gave. A null img
     * leaves the current image unchanged.
     */
    public NowCardBuilder setImageWithResources(PhotoHelper helper, WebImage img, int width, int height, int defaultResId) {
        if (img != null) {
            Image image = helper.createImage(this.mContext, img, width, height);
            image.setWidth((int) this.mContext.getResources().getDimension(width));
            image.setHeight((int) this.mContext.getResources().getDimension(height));
            helper.applyDefaultImage(defaultResId, img, image);
            helper.applySource(img, image);
            this.image = image;
        }
        return this;
    }

    public NowCardBuilder setRank(int value) {
        this.rank = value;
        return this;
    }

    public NowCardBuilder setSpacing(int cardSpacing) {
        this.spacing = cardSpacing;
        return this;
    }

    public NowCardBuilder setTiming(Timing value) {
        this.timing = value;
        return this;
    }

    public NowCardBuilder setExpanded(boolean value) {
        this.expanded = value;
        return this;
    }

    public NowCardBuilder setImageFill(boolean value) {
        this.imageFill = value;
        return this;
    }

    public NowCardBuilder setIcon(Icon iconValue) {
        this.icon = iconValue;
        return this;
    }

    public NowCardBuilder setSize(int value) {
        this.size = value;
        return this;
    }

    public NowCardBuilder setLayoutStyle(int value) {
        this.layoutStyle = value;
        return this;
    }

    /**
     * Each call builds a new Card and rebuilds every section from its builder.
     */
    public Card build() {
        Card card = new Card();
        card.setGroupId(this.groupId);
        card.setCardType(this.cardType);
        card.timing = this.timing;
        card.content = new CardContent();
        if (!this.headerSectionBuilders.isEmpty()) {
            List<Section> sections = Lists.transform(this.headerSectionBuilders, sectionConverter);
            card.content.headerSections = sections.toArray(new Section[sections.size()]);
        }
        if (!this.detailSectionBuilders.isEmpty()) {
            List<Section> sections = Lists.transform(this.detailSectionBuilders, sectionConverter);
            card.content.detailSections = sections.toArray(new Section[sections.size()]);
        }
        if (!this.footerSectionBuilders.isEmpty()) {
            List<Section> sections = Lists.transform(this.footerSectionBuilders, sectionConverter);
            card.content.footerSections = sections.toArray(new Section[sections.size()]);
        }
        // Both checks can apply; when they do, the assignment from extraInfo comes second and
        // wins.
        if (this.extraInfoBuilder != null) {
            card.content.extraInfo = this.extraInfoBuilder.build();
        }
        if (this.extraInfo != null) {
            card.content.extraInfo = this.extraInfo;
        }
        // A rank of 0, and a size of 0 or less, are left unset on the content.
        if (this.rank != 0) {
            card.content.setRank(this.rank);
        }
        if (this.size > 0) {
            card.content.setSize(this.size);
        }
        // The Image is shared, not copied, so setFill below also changes the object passed to
        // setImage or made by the image setters.
        card.content.image = this.image;
        if (card.content.image != null) {
            card.content.image.setFill(this.imageFill);
        }
        // Expanded, flagged, spacing and dismissible are written even when false or 0.
        card.content.setExpanded(this.expanded);
        card.content.setFlagged(this.flagged);
        card.content.setSpacing(this.spacing);
        card.content.setDismissible(this.dismissible);
        card.content.icon = this.icon;
        card.requestContext = this.requestContext;
        // A layout style of 0 is left unset on the Card.
        if (this.layoutStyle != 0) {
            card.setLayoutStyle(this.layoutStyle);
        }
        return card;
    }
}
