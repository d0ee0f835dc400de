// Host stand-in (stubs/): a text template with its arguments.
package com.google.protos.now;

public class FormattedText {
  public String template = "";
  public Object[] args = {};
}
