/*
 * Assembles a header module through chained setters that write straight into one Module and its
 * HeaderModule. build() returns that same instance, so a setter called after build() still changes
 * the returned module, and building twice gives one shared object.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import com.google.android.apps.sidekick.modules.ClickAction;
import com.google.android.apps.sidekick.modules.HeaderModule;
import com.google.android.apps.sidekick.modules.Module;
import com.google.protos.entries.Entry;

/**
 * Builds a card's header module: the title, an optional icon with its colours, and the click action
 * with the entry it acts on.
 */
public class CardHeaderBuilder {
    private final Module module = new Module();
    private final HeaderModule header = new HeaderModule();

    /**
     * The header is attached at construction, so every module this builder returns has one.
     */
    public CardHeaderBuilder(String title) {
        this.header.setTitle(title);
        this.module.headerModule = this.header;
    }

    /**
     * The entry is stored on the outer module together with the click action, not on the header.
     */
    public CardHeaderBuilder setClickAction(ClickAction clickAction, Entry entry) {
        this.module.clickAction = clickAction;
        this.module.entry = entry;
        return this;
    }

    public CardHeaderBuilder setIcon(int iconRes, Integer iconColor) {
        this.header.setIcon(iconRes).setIconColor(iconColor);
        return this;
    }

    public CardHeaderBuilder setUseDefaultColor(boolean useDefaultColor) {
        this.header.setUseDefaultColor(useDefaultColor);
        return this;
    }

    public CardHeaderBuilder setIconBackgroundColor(Integer color) {
        this.header.setIconBackgroundColor(color);
        return this;
    }

    public Module build() {
        return this.module;
    }
}
