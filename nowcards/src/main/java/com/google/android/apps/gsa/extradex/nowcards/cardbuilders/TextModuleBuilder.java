/*
 * Wraps a TextModule titled at construction in a Module of type 0; setTextColor writes into the
 * same TextModule that build() attaches.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import com.google.android.apps.sidekick.modules.Module;
import com.google.android.apps.sidekick.modules.TextModule;

/**
 * Builds a text module (type 0) titled with the text. Without setTextColor the module has no
 * colour of its own.
 */
public class TextModuleBuilder {
    private final TextModule textModule = new TextModule();

    public TextModuleBuilder(String title) {
        this.textModule.setTitle(title);
    }

    public TextModuleBuilder setTextColor(int color) {
        this.textModule.setTextColor(color);
        return this;
    }

    public Module build() {
        Module module = new Module();
        // Type 0 is set on every module built, whether or not a colour was given.
        module.setType(0);
        module.textModule = this.textModule;
        return module;
    }
}
