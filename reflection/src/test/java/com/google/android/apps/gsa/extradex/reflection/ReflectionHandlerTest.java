/*
 * Drives ReflectionHandler end to end through a Robolectric ReflectionService. setUp registers
 * launcher activities for a, b and c and puts b on launcher screen 0, and load builds the handler
 * through EntryPoint with the host debug preference set. Events pass through sendEvent and are
 * handled on the shared TaskRunner, so each test awaits a no-op task before checking results.
 * Results are read from the logged UsageRecords, the predictions preference, the model file and,
 * with debug on, the length-framed EventRecords in the cache directory. As used here, sendEvent
 * type 0 logs a launch, 1 asks for predictions, 2 blocks a key and 3 resets.
 */
package com.google.android.apps.gsa.extradex.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.android.launcher3.LauncherProvider;
import com.google.android.apps.gsa.reflection.ReflectionEventHandler;
import com.google.android.apps.gsa.reflection.ReflectionService;
import com.google.android.apps.gsa.reflection.proto.Attribute;
import com.google.android.apps.gsa.reflection.proto.EventRecord;
import com.google.android.apps.gsa.reflection.proto.Profile;
import com.google.android.apps.gsa.shared.util.GsaPreferences;
import com.google.android.apps.gsa.shared.util.concurrent.NamedTask;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.research.reflection.model.CalendarEvent;
import com.google.research.reflection.proto.UsageRecord;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionHandlerTest {
  /**
   * Keys have the /app/package/class shape BlockFilter builds; B is the app setUp puts on the
   * first page.
   */
  static final String A = "/app/a.pkg/a.pkg.Main";
  static final String B = "/app/b.pkg/b.pkg.Main";
  static final String C = "/app/c.pkg/c.pkg.Main";

  private ReflectionService service;
  private final TaskRunner taskRunner = new TaskRunner();

  @Before
  public void setUp() {
    service = Robolectric.setupService(ReflectionService.class);
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    for (String pkg : new String[] {"a.pkg", "b.pkg", "c.pkg"}) {
      ResolveInfo info = new ResolveInfo();
      info.activityInfo = new ActivityInfo();
      info.activityInfo.packageName = pkg;
      info.activityInfo.name = pkg + ".Main";
      shadowOf(service.getPackageManager()).addResolveInfoForIntent(launcher, info);
    }
    // Registers the launcher provider so BlockFilter can read the row inserted below.
    Robolectric.setupContentProvider(LauncherProvider.class, LauncherProvider.AUTHORITY);
    ContentValues firstPage = new ContentValues();
    firstPage.put("intent", new Intent().setComponent(new ComponentName("b.pkg", "b.pkg.Main")).toUri(0));
    firstPage.put("screen", 0);
    service.getContentResolver().insert(LauncherProvider.CONTENT_URI, firstPage);
  }

  ReflectionEventHandler load(boolean debug) throws Exception {
    SharedPreferences hostPrefs = service.getSharedPreferences("host", 0);
    // With this true the handler writes the debug records that debugRecords reads back; with it
    // false no debug directory appears.
    hostPrefs.edit().putBoolean("GEL.GSAPrefs.debug_app_prediction", debug).commit();
    return (ReflectionEventHandler) new EntryPoint()
        .loadServiceHandler(service, taskRunner, new GsaPreferences(hostPrefs)).get(10, TimeUnit.SECONDS);
  }

  void await() throws Exception {
    // The empty task is submitted after the events, so its completion is taken as theirs.
    taskRunner.submit(new NamedTask("await") {}).get(10, TimeUnit.SECONDS);
  }

  String predictions() {
    // The handler stores its ranking here as package/class entries joined by semicolons.
    return service.getSharedPreferences("reflection_multi_process", 4)
        .getString("reflection_last_predictions", null);
  }

  List<EventRecord> debugRecords() throws Exception {
    List<EventRecord> records = new ArrayList<>();
    File file = new File(new File(service.getCacheDir(), "client_actions"), ReflectionService.DEBUG_LOG_CONFIG);
    try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
      // Reads length-prefixed records, the framing EventLogger writes, until readInt reaches the
      // end of the file.
      while (true) {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        records.add(EventRecord.parseFrom(CodedInputByteBufferNano.newInstance(bytes, 0, bytes.length)));
      }
    } catch (EOFException end) {
      return records;
    }
  }

  Bundle extras(String container, String page) {
    Bundle extras = new Bundle();
    extras.putString("container", container);
    extras.putString("container_page", page);
    return extras;
  }

  Profile lastProfile() throws Exception {
    List<EventRecord> records = debugRecords();
    return records.get(records.size() - 1).profile;
  }

  static List<String> labels(Attribute[] attributes) {
    List<String> labels = new ArrayList<>();
    for (Attribute attribute : attributes) {
      labels.add(attribute.label);
    }
    return labels;
  }

  List<UsageRecord> loggedEvents() throws Exception {
    // An empty device id is enough since the store is only read; the read is submitted to the same
    // TaskRunner as the handler's work.
    EventLogStore store = new EventLogStore("", service.getDir("prediction", 0));
    return (List<UsageRecord>) taskRunner.submit(new NamedTask("read") {
      @Override
      public Object call() {
        return store.loadEvents();
      }
    }).get(10, TimeUnit.SECONDS);
  }

  @Test
  public void loadsTheHandlerOnTheTaskRunner() throws Exception {
    ReflectionEventHandler handler = load(false);
    assertTrue(handler instanceof ReflectionHandler);
    String deviceId = PreferenceManager.getDefaultSharedPreferences(service).getString("device_id", "");
    // The device id is fifteen lowercase hex digits and becomes the category of every logged
    // record.
    assertTrue(deviceId.matches("[0-9a-f]{15}"));
    assertEquals(19, service.getSharedPreferences("model.properties", 0).getInt("model_version", 0));
    handler.sendEvent("launcher", 0, A, extras("hotseat", "0"));
    await();
    assertEquals(deviceId, loggedEvents().get(0).category);
    assertFalse(new File(service.getCacheDir(), "client_actions").exists());
  }

  @Test
  public void recordsALaunch() throws Exception {
    ReflectionEventHandler handler = load(true);
    handler.sendEvent("launcher", 0, A, extras("hotseat", "2"));
    // A launch with no key adds no record: only one is logged.
    handler.sendEvent("launcher", 0, null, null);
    await();
    List<UsageRecord> logged = loggedEvents();
    assertEquals(1, logged.size());
    // Logged titles join the client and the key, hence the double slash.
    assertEquals("/launcher//app/a.pkg/a.pkg.Main", logged.get(0).appTitle);
    assertTrue(new File(service.getFilesDir(), "engine_16").length() > 0);
    EventRecord record = debugRecords().get(0);
    assertEquals("app_launch", record.name);
    assertEquals("hotseat", record.identity.title);
    assertEquals("2", record.identity.subtitle);
    // The container and page extras become the identity title and subtitle; the category stays
    // empty.
    assertEquals("", record.identity.category);
  }

  @Test
  public void predictsFromTheModelThenTheApps() throws Exception {
    ReflectionEventHandler handler = load(true);
    // A twice, C once, plus a key with no launchable activity; the type 1 event then ranks them.
    for (String key : new String[] {A, A, C, "/app/gone/gone.Main"}) {
      handler.sendEvent("launcher", 0, key, null);
    }
    handler.sendEvent("launcher", 1, null, null);
    await();
    // A leads on two launches, C follows, and B, which the model never saw, comes after; the gone
    // key is left out. In the profile, tags hold every model candidate, scores the unlaunchable
    // key, attributes the final order and notes the app added after the model's picks.
    assertEquals("a.pkg/a.pkg.Main;c.pkg/c.pkg.Main;b.pkg/b.pkg.Main", predictions());
    Profile profile = lastProfile();
    assertEquals(Set.of(A, C, "/app/gone/gone.Main"), new HashSet<>(labels(profile.tags)));
    assertEquals(List.of("/app/gone/gone.Main"), labels(profile.scores));
    assertEquals(List.of(A, C, B), labels(profile.attributes));
    assertEquals(List.of(B), labels(profile.notes));
  }

  @Test
  public void blocksAKeyFromTheModel() throws Exception {
    ReflectionEventHandler handler = load(true);
    handler.sendEvent("launcher", 0, A, null);
    handler.sendEvent("launcher", 0, C, null);
    // Blocking A removes it from the model's candidates, yet it still appears after C among the
    // apps filled in afterwards.
    handler.sendEvent("launcher", 2, A, null);
    handler.sendEvent("launcher", 1, null, null);
    await();
    assertEquals(List.of(C), labels(lastProfile().tags));
    assertEquals("c.pkg/c.pkg.Main;a.pkg/a.pkg.Main;b.pkg/b.pkg.Main", predictions());

    // A freshly loaded handler reads the blocked keys back with the models, so A stays out.
    load(true).sendEvent("launcher", 1, null, null);
    await();
    assertEquals(List.of(C), labels(lastProfile().tags));
  }

  @Test
  public void resetClearsTheStoreAndPreferences() throws Exception {
    ReflectionEventHandler handler = load(true);
    handler.sendEvent("launcher", 0, C, null);
    // Type 3 empties the log, deletes the model file and drops the model_version preference.
    handler.sendEvent("launcher", 3, null, null);
    await();
    assertEquals(List.of(), loggedEvents());
    assertFalse(new File(service.getFilesDir(), "engine_16").exists());
    assertFalse(service.getSharedPreferences("model.properties", 0).contains("model_version"));
    handler.sendEvent("launcher", 1, null, null);
    await();
    assertEquals(List.of(), labels(lastProfile().tags));
    // With no model candidates the order is still a, c, b, the same tail order the earlier tests
    // show.
    assertEquals("a.pkg/a.pkg.Main;c.pkg/c.pkg.Main;b.pkg/b.pkg.Main", predictions());
  }

  @Test
  public void migratesAnOldLogAndLaterLoadsTheSavedModel() throws Exception {
    Calendar calendar = Calendar.getInstance();
    EventLogStore store = new EventLogStore("device", service.getDir("prediction", 0));
    taskRunner.submit(new NamedTask("old log") {
      @Override
      public void run() {
        // The event is logged before any handler is loaded.
        store.appendEvent(store.toEvent("launcher", new CalendarEvent(calendar, C, 48.8, 2.3, 5, 6)));
      }
    }).get(10, TimeUnit.SECONDS);
    load(true).sendEvent("launcher", 1, null, null);
    await();
    // The first load teaches the model from the existing log, and the logged record's latitude
    // reads 0 afterwards.
    assertEquals(List.of(C), labels(lastProfile().tags));
    assertEquals(0, loggedEvents().get(0).latitude, 0);

    load(true).sendEvent("launcher", 1, null, null);
    await();
    // The second load again ranks C, from the model saved by the first.
    assertEquals(List.of(C), labels(lastProfile().tags));
  }

  @Test
  public void filtersReadTheProfileAndTheFirstPage() {
    LaunchableFilter launchable = new LaunchableFilter(com.android.launcher3.d.t.B(service),
        com.android.launcher3.d.i.z(service));
    // The test expects a suffix of 0 or a non-numeric one to be accepted and 99 rejected; a key
    // with no launchable activity is rejected too.
    assertTrue(launchable.accept(A + "#0"));
    assertTrue(launchable.accept(A + "#bad"));
    assertFalse(launchable.accept(A + "#99"));
    assertFalse(launchable.accept("/app/gone/gone.Main"));

    BlockFilter block = new BlockFilter(service.getContentResolver());
    // setUp put B on screen 0, so it is rejected.
    assertFalse(block.accept(B));
    ContentValues secondPage = new ContentValues();
    secondPage.put("intent", new Intent().setComponent(new ComponentName("a.pkg", "a.pkg.Main")).toUri(0));
    secondPage.put("screen", 1);
    service.getContentResolver().insert(LauncherProvider.CONTENT_URI, secondPage);
    secondPage.put("intent", new Intent().setComponent(new ComponentName("c.pkg", "c.pkg.Main")).toUri(0));
    secondPage.put("screen", 0);
    service.getContentResolver().insert(LauncherProvider.CONTENT_URI, secondPage);
    // C was inserted on screen 0 after the first read, so it passes until reset makes the filter
    // query again; A sits on screen 1 and stays accepted.
    assertTrue(block.accept(C));
    block.reset();
    assertFalse(block.accept(C));
    assertTrue(block.accept(A));
  }
}
