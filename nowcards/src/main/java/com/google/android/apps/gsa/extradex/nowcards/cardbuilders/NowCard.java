/*
 * Holds one entry and the rendering context for a subclass's buildCard(). The event interface and
 * view factory are taken by the constructor but not kept.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;

import com.google.android.apps.gsa.shared.util.ViewFactory;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.CardEventInterface;
import com.google.android.apps.sidekick.modules.ModularCard;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.protos.sidekick.Entry;

/**
 * Base of a card built from one entry. config is the host's rendering context, whose settings the
 * card reads.
 */
public abstract class NowCard {
    private final Entry entry;
    /**
     * Protected so subclasses read the context directly; there is no getter.
     */
    protected final CardRenderingContext config;

    public NowCard(Entry entry, CardRenderingContext context, CardEventInterface cardEventInterface, ViewFactory viewFactory) {
        this.entry = entry;
        this.config = context;
    }

    public Entry getEntry() {
        return this.entry;
    }

    /**
     * Subclasses build the whole ModularCard from getEntry() and config.
     */
    public abstract ModularCard buildCard(Context context);
}
