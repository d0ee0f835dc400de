/*
 * Defines how a card is built from an entry-tree node. Subclasses turn one entry into a module,
 * and buildCards gathers those modules under the node's group entry. Of the constructor's
 * arguments only the node is kept.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;

import com.google.android.apps.gsa.shared.entries.provider.EntryProvider;
import com.google.android.apps.gsa.shared.util.ViewFactory;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.CardEventInterface;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.apps.sidekick.modules.ModuleList;
import com.google.android.apps.sidekick.modules.TextLinkModule;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.protos.sidekick.Entry;
import com.google.protos.sidekick.EntryTreeNode;

import java.util.List;

/**
 * Base of a card built from a node of the entry tree: one module per entry, or all of the node's
 * entries combined into one group module.
 */
public abstract class NowCardBase {
    private final EntryTreeNode entryTreeNode;

    public NowCardBase(EntryTreeNode entryTreeNode, CardRenderingContext context, CardEventInterface cardEventInterface, ViewFactory viewFactory, EntryProvider entryProvider) {
        this.entryTreeNode = entryTreeNode;
    }

    public EntryTreeNode getEntryTreeNode() {
        return this.entryTreeNode;
    }

    public abstract Object getPayload(Entry entry);

    public abstract Module buildCard(Context context, Entry entry);

    public abstract Module buildLinkCard(Context context);

    /**
     * The group module holds each entry's module in list order. Its text link starts empty, for the
     * subclass to fill.
     */
    public Module buildCards(Context context, List entries) {
        // The array is sized from the list first, so a subclass returning null for an entry leaves
        // a null slot rather than shortening the array.
        Module[] modules = new Module[entries.size()];
        for (int i = 0; i < modules.length; i++) {
            // Each element is cast to Entry, so a list holding anything else throws
            // ClassCastException. An empty list gives a group with an empty module array.
            modules[i] = buildCard(context, (Entry) entries.get(i));
        }
        Module card = new Module();
        // The group module carries the node's group entry, not any entry from the list.
        card.entry = this.entryTreeNode.groupEntry;
        card.moduleList = new ModuleList();
        card.moduleList.modules = modules;
        card.textLinkModule = new TextLinkModule();
        return card;
    }
}
