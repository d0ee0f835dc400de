// Host stand-in (stubs/): builds a module's click action for an entry type, with an icon.
package com.google.android.apps.gsa.sidekick.shared.ui.qp;

import com.google.android.apps.sidekick.modules.ClickAction;

public class ClickActionBuilder extends ActionBuilder {
  public ClickActionBuilder(int entryType) {
    super(entryType);
  }

  public ClickActionBuilder withIcon(int icon) {
    setIcon(icon);
    return this;
  }

  public ClickActionBuilder withTintedIcon(int icon, int tint) {
    setIcon(icon);
    setIconTint(tint);
    return this;
  }

  public ClickAction buildForAction(com.google.protos.entries.ClickAction entryAction) {
    return buildEntryAction(null, entryAction, null);
  }

  public ClickAction buildForUrl(String url) {
    return buildUrlAction(url, 0);
  }
}
