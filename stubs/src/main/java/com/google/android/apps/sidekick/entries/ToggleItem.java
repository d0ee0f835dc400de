// Host stand-in (stubs/): a toggle: text, action and state.
package com.google.android.apps.sidekick.entries;

public class ToggleItem {
  public String text;
  public int action;
  public boolean checked;
  public boolean visible;

  public String getText() { return text; }
  public ToggleItem setText(String text) { this.text = text; return this; }
  public ToggleItem setAction(int action) { this.action = action; return this; }
  public boolean isChecked() { return checked; }
  public ToggleItem setChecked(boolean checked) { this.checked = checked; return this; }
  public ToggleItem setVisible(boolean visible) { this.visible = visible; return this; }
}
