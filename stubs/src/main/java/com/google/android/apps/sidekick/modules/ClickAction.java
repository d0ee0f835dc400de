// Host stand-in (stubs/): a module's action: its type, icon and data.
package com.google.android.apps.sidekick.modules;

public class ClickAction {
  public int type;
  public int icon;
  public Integer iconTint;
  public ActionData actionData = new ActionData();
}
