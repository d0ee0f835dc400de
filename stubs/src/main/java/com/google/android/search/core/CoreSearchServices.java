// Host stand-in (stubs/): the host app's core search services. They hold one search logger,
// search assistant and sidekick manager, and hand out the same one each call.
package com.google.android.search.core;

import com.google.android.apps.gsa.search.core.logging.base.SearchLogger;
import com.google.android.sidekick.main.SidekickManager;

public class CoreSearchServices {

  private final SearchLogger searchLogger = new SearchLogger();
  private final SearchAssistant searchAssistant = new SearchAssistant();
  private final SidekickManager sidekickManager = new SidekickManager();

  public SearchLogger getSearchLogger() {
    return searchLogger;
  }

  public SearchAssistant getSearchAssistant() {
    return searchAssistant;
  }

  public SidekickManager getSidekickManager() {
    return sidekickManager;
  }
}
