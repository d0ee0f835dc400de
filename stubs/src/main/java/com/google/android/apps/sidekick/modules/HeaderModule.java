// Host stand-in (stubs/): a card's header module.
package com.google.android.apps.sidekick.modules;

public class HeaderModule {
  public String title;
  public int icon;
  public Integer iconColor;
  public Integer iconBackgroundColor;
  public boolean useDefaultColor;

  public HeaderModule setTitle(String title) { this.title = title; return this; }
  public HeaderModule setIcon(int icon) { this.icon = icon; return this; }
  public HeaderModule setIconColor(int iconColor) { this.iconColor = iconColor; return this; }
  public HeaderModule setIconBackgroundColor(int iconBackgroundColor) { this.iconBackgroundColor = iconBackgroundColor; return this; }
  public HeaderModule setUseDefaultColor(boolean useDefaultColor) { this.useDefaultColor = useDefaultColor; return this; }
}
