// Host stand-in (stubs/): the host app's sidekick injector. It holds one of each manager, its
// config, its store and two pending futures, and hands out the same one each call.
package com.google.android.sidekick.main.inject;

import com.google.android.apps.gsa.sidekick.config.common.SidekickConfig;
import com.google.android.apps.gsa.sidekick.shared.SharedStore;
import com.google.android.sidekick.main.actions.ActionManager;
import com.google.android.sidekick.main.calendar.CalendarManager;
import com.google.android.sidekick.main.entry.EntryAdapter;
import com.google.android.sidekick.main.entry.EntryGroup;
import com.google.android.sidekick.main.entry.EntryManager;
import com.google.android.sidekick.main.gcm.GcmRegistrar;
import com.google.android.sidekick.main.training.TrainingManager;
import com.google.android.sidekick.main.trigger.TriggerManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class SidekickInjector {

  private final TriggerManager triggerManager = new TriggerManager();
  private final EntryGroup entryGroup = new EntryGroup();
  private final ListenableFuture<Object> pendingFuture = SettableFuture.create();
  private final ListenableFuture<Object> futureSupplier = SettableFuture.create();
  private final EntryManager entryManager = new EntryManager();
  private final SessionManager sessionManager = new SessionManager();
  private final TrainingManager trainingManager = new TrainingManager();
  private final ActionManager actionManager = new ActionManager();
  private final SharedStore sharedStore = new SharedStore();
  private final SidekickConfig sidekickConfig = new SidekickConfig();
  private final CalendarManager calendarManager = new CalendarManager();
  private final GcmRegistrar gcmRegistrar = new GcmRegistrar();
  private final EntryAdapter entryAdapter = new EntryAdapter();
  private final InjectorHandle injectorHandle = new InjectorHandle();

  public TriggerManager getTriggerManager() {
    return triggerManager;
  }

  public EntryGroup getEntryGroup() {
    return entryGroup;
  }

  public ListenableFuture<Object> getPendingFuture() {
    return pendingFuture;
  }

  public ListenableFuture<Object> getFutureSupplier() {
    return futureSupplier;
  }

  public EntryManager getEntryManager() {
    return entryManager;
  }

  public SessionManager getSessionManager() {
    return sessionManager;
  }

  public TrainingManager getTrainingManager() {
    return trainingManager;
  }

  public ActionManager getActionManager() {
    return actionManager;
  }

  public SharedStore getSharedStore() {
    return sharedStore;
  }

  public SidekickConfig getSidekickConfig() {
    return sidekickConfig;
  }

  public CalendarManager getCalendarManager() {
    return calendarManager;
  }

  public GcmRegistrar getGcmRegistrar() {
    return gcmRegistrar;
  }

  public EntryAdapter getEntryAdapter() {
    return entryAdapter;
  }

  public InjectorHandle getInjectorHandle() {
    return injectorHandle;
  }
}
