// Host stand-in (stubs/): what the host hands its presenters: the UI components they use.
package com.google.android.apps.gsa.sidekick.shared.helper;

public class PresenterHelper {
  private final UiComponents components = new UiComponents();

  public UiComponents getComponents() { return components; }
}
