// Host stand-in (stubs/): a module of a card: its type, entry, one module body and actions.
package com.google.android.apps.sidekick.modules;

import com.google.protos.entries.Entry;

public class Module {
  public int type;
  public Entry entry;
  public CricketModule cricketModule;
  public VersusModule versusModule;
  public TableModule tableModule;
  public TextLinkModule textLinkModule;
  public ImageModule imageModule;
  public TextModule textModule;
  public HeaderModule headerModule;
  public PlaceModule placeModule;
  public ModuleList moduleList;
  public ClickAction clickAction;
  public ClickAction secondaryAction;
  public Integer backgroundColor;
  public String contentDescription;
  public boolean followsImage;

  public Module setType(int type) { this.type = type; return this; }
  public Module setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; return this; }
  public Module setContentDescription(String contentDescription) { this.contentDescription = contentDescription; return this; }
  public Module setFollowsImage(boolean followsImage) { this.followsImage = followsImage; return this; }
}
