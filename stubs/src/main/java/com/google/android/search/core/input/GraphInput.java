// Host stand-in (stubs/): the host app's input to a search graph query: the text it asks about.
package com.google.android.search.core.input;

public class GraphInput {

  private final String text;

  public GraphInput(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
