// Host stand-in (stubs/): what an action carries: label, URL, phone number and photos.
package com.google.android.apps.sidekick.modules;

import com.google.protos.entries.Photo;

public class ActionData {
  public String label;
  public String url;
  public String phoneNumber;
  public Photo[] photos = {};

  public ActionData setLabel(String label) { this.label = label; return this; }
}
