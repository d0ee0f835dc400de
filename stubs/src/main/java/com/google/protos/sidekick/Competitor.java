// Host stand-in (stubs/): a competitor: name and logo.
package com.google.protos.sidekick;

import com.google.protos.now.WebImage;

public class Competitor {
  public String name;
  public WebImage logo;

  public boolean hasName() { return name != null; }
  public String getName() { return name; }
}
