/*
 * Exercises EventLogStore against a temporary folder: toEvent turns each CalendarEvent into a
 * UsageRecord, appendEvent stores it and loadEvents reads the records back. Log files follow the
 * week of the event time, as the file counts show. The tests pin down renaming, location
 * scrubbing, pruning by age, and what loading does with out-of-order or unreadable records.
 */
package com.google.android.apps.gsa.extradex.reflection;

import static org.junit.Assert.assertEquals;

import com.google.research.reflection.model.CalendarEvent;
import com.google.research.reflection.model.EventConverter;
import com.google.research.reflection.proto.UsageRecord;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventLogStoreTest {
  /**
   * Seven days in milliseconds; event times are multiples of it so each lands in a known week.
   */
  static final long WEEK = 604800000L;

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private EventLogStore store;

  @Before
  public void setUp() {
    store = new EventLogStore("device1", folder.getRoot());
  }

  static CalendarEvent event(String name, long time) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
    calendar.setTimeInMillis(time);
    // Fixed coordinates, score 1234 and priority 56 let the round-trip test compare every field.
    return new CalendarEvent(calendar, name, 48.85, 2.35, 1234, 56);
  }

  private List<String> titles() {
    List<String> titles = new ArrayList<>();
    for (UsageRecord record : store.loadEvents()) {
      titles.add(record.appTitle);
    }
    return titles;
  }

  @Test
  public void appendsAndLoadsEventsThatConvertBack() {
    // Times 5 ms past weeks 10 and 11 fall in two weeks, hence two files.
    store.appendEvent(store.toEvent("client", event("/app/a/A", 10 * WEEK + 5)));
    store.appendEvent(store.toEvent("client", event("/app/b/B", 11 * WEEK + 5)));
    assertEquals(2, store.listLogFiles().size());

    List<UsageRecord> records = store.loadEvents();
    assertEquals(2, records.size());
    assertEquals("client", records.get(0).packageName);
    CalendarEvent back = EventConverter.convert(records.get(1));
    assertEquals("/app/b/B", back.getEventName());
    assertEquals(11 * WEEK + 5, back.getTime());
    assertEquals("Europe/Paris", back.getCalendar().getTimeZone().getID());
    assertEquals(48.85, back.getLatitude(), 0);
    assertEquals(1234, back.getScore());
    assertEquals(56, back.getPriority());
  }

  @Test
  public void renamesPackages() {
    store.appendEvent(store.toEvent("old.pkg", event("x", WEEK)));
    store.appendEvent(store.toEvent("other", event("y", WEEK + 1)));
    store.appendEvent(store.toEvent("old.pkg", event("z", WEEK + 2)));
    HashMap<String, String> map = new HashMap<>();
    // Only titles under /old.pkg change, numbered in log order: x becomes /new_0 and z /new_1,
    // /other/y stays, and the map keys each old title to its new one.
    store.recordRenamedEvent("/old.pkg", "/new", map);
    assertEquals(List.of("/new_0", "/other/y", "/new_1"), titles());
    assertEquals("/new_1", map.get("/old.pkg/z"));
  }

  @Test
  public void scrubsLocations() {
    store.appendEvent(store.toEvent("client", event("x", WEEK)));
    store.scrubLocations();
    UsageRecord record = store.loadEvents().get(0);
    assertEquals(0, record.latitude, 0);
    assertEquals(0, record.longitude, 0);
    // screenState and networkType are zeroed along with the coordinates, while the title survives.
    assertEquals(0, record.screenState);
    assertEquals(0, record.networkType);
    assertEquals("/client/x", record.appTitle);
  }

  @Test
  public void prunesWeeksOlderThanFive() {
    for (int week = 90; week <= 100; week++) {
      store.appendEvent(store.toEvent("client", event("w" + week, week * WEEK)));
    }
    // Eleven weekly files, weeks 90 to 100; a cutoff just past week 100 leaves five, weeks 96 to
    // 100, so w96 is the oldest title left.
    store.pruneOlderThan(100 * WEEK + 3);
    assertEquals(5, store.listLogFiles().size());
    assertEquals("/client/w96", titles().get(0));
  }

  @Test
  public void dropsWhatWasReadBeforeAnOutOfOrderFile() throws Exception {
    store.appendEvent(store.toEvent("client", event("a", WEEK)));
    store.appendEvent(store.toEvent("client", event("b", 2 * WEEK + 9)));
    // c is earlier than b though both fall in week 2; after d the test expects two files and only
    // d to load.
    store.appendEvent(store.toEvent("client", event("c", 2 * WEEK + 1)));
    store.appendEvent(store.toEvent("client", event("d", 3 * WEEK)));
    assertEquals(List.of("/client/d"), titles());
    assertEquals(2, store.listLogFiles().size());
  }

  @Test
  public void keepsTheRecordsBeforeAnUnreadableOne() throws Exception {
    store.appendEvent(store.toEvent("client", event("a", WEEK)));
    try (DataOutputStream out = new DataOutputStream(
        new FileOutputStream(new File(folder.getRoot(), "events_1"), true))) {
      // A length of 3 and three bytes the test expects not to parse; loading stops there, keeping
      // a and losing b, which is appended after them.
      out.writeInt(3);
      out.write(new byte[] {10, 20, 1});
    }
    store.appendEvent(store.toEvent("client", event("b", WEEK + 1)));
    assertEquals(List.of("/client/a"), titles());
  }
}
