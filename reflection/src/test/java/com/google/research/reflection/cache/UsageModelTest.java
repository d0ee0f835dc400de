/*
 * Tests UsageModel with several predictors on synthetic UTC events. learn records an event and
 * then updates the predictor, and score reads one key's entry from predict using the id that
 * getIdsByKey assigns. The cases cover prediction by hour, saving and reloading several models,
 * the 100-key cap, prefix renaming, a weekend rule, the empty model, an ensemble, and exponential
 * smoothing across a year boundary.
 */
package com.google.research.reflection.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.research.reflection.model.CalendarEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.junit.Test;

public class UsageModelTest {

  /**
   * One hour in milliseconds; times count from the epoch in UTC, so day and hour boundaries are
   * exact.
   */
  private static final long HOUR = 3600000L;

  static CalendarEvent event(String name, long time) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.setTimeInMillis(time);
    // Location, score and priority are zero, leaving time as the only signal.
    return new CalendarEvent(calendar, name, 0, 0, 0, 0);
  }

  static void learn(UsageModel model, CalendarEvent event) {
    model.recordEvent(event);
    model.updatePredictor(event);
  }

  /** Mornings open mail, evenings open music, over two weeks. */
  static UsageModel trained() {
    UsageModel model = new UsageModel(new AdaptiveCache());
    for (int day = 0; day < 14; day++) {
      learn(model, event("mail", day * 24 * HOUR + 8 * HOUR));
      // Mail is launched twice each morning, a minute apart, and music once each evening.
      learn(model, event("mail", day * 24 * HOUR + 8 * HOUR + 60000));
      learn(model, event("music", day * 24 * HOUR + 20 * HOUR));
    }
    return model;
  }

  static float score(UsageModel model, String key, int hour) {
    Calendar at = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // Predicts on day 20, after the 14 training days, at the given UTC hour.
    at.setTimeInMillis(20 * 24 * HOUR + hour * HOUR);
    float[] scores = model.predict(at, 0, 0, 0, 0);
    // The score array is indexed by the key's id, not by the key.
    return scores[(Integer) model.getIdsByKey().get(key)];
  }

  @Test
  public void learnsAndPredictsByHour() {
    UsageModel model = trained();
    assertTrue(score(model, "mail", 8) > score(model, "music", 8));
    assertTrue(score(model, "music", 20) > score(model, "mail", 20));
  }

  @Test
  public void savesAndLoadsSeveralModels() throws Exception {
    HashMap models = new HashMap();
    models.put("first", trained());
    UsageModel other = new UsageModel(new AdaptiveCache());
    learn(other, event("maps", HOUR));
    models.put("second", other);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    UsageModel.saveModels(new DataOutputStream(bytes), models);

    HashMap loaded = new HashMap();
    UsageModel.loadModels(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), loaded);
    assertEquals(models.keySet(), loaded.keySet());
    UsageModel first = (UsageModel) loaded.get("first");
    assertEquals(((UsageModel) models.get("first")).getIdsByKey(), first.getIdsByKey());
    // The reloaded model scores mail like a freshly trained one, within 1e-6.
    assertEquals(score(trained(), "mail", 8), score(first, "mail", 8), 1e-6f);
    learn(first, event("music", 21 * 24 * HOUR));
    // Music had 14 launches in training; one more after reloading makes 15, so counts survive the
    // save.
    assertEquals(15, first.getCount((Integer) first.getIdsByKey().get("music")));
  }

  @Test
  public void evictsTheOldestLabelPast100() {
    UsageModel model = new UsageModel(new AdaptiveCache());
    for (int i = 0; i < 101; i++) {
      learn(model, event("app" + i, i * 1000L));
      // Each app is learned twice, 10 ms apart, so every count is 2.
      learn(model, event("app" + i, i * 1000L + 10));
    }
    assertEquals(100, model.getIdsByKey().size());
    assertFalse(model.getIdsByKey().containsKey("app0"));
    // With 101 keys and a cap of 100, the test expects app0 gone, app99 at id 0 and app100 at id
    // 99, while id 0 still counts 2 and predict returns 100 scores.
    assertEquals(0, model.getIdsByKey().get("app99"));
    assertEquals(99, model.getIdsByKey().get("app100"));
    assertEquals(2, model.getCount(0));
    assertEquals(100, model.predict(event("x", 200000L).getCalendar(), 0, 0, 0, 0).length);
  }

  @Test
  public void renamesKeysByPrefix() {
    UsageModel model = new UsageModel(new AdaptiveCache());
    learn(model, event("/old/a", 1));
    learn(model, event("/new0", 2));
    learn(model, event("/old/b", 3));
    HashMap mapping = new HashMap();
    // /old/a and /old/b get /new plus numbers after the existing /new0, so they become /new1 and
    // /new2, each keeping its id, 0 and 2.
    model.renameKeysWithPrefix("/old/", "/new", mapping);
    assertEquals("/new1", mapping.get("/old/a"));
    assertEquals("/new2", mapping.get("/old/b"));
    assertEquals(0, model.getIdsByKey().get("/new1"));
    assertEquals(2, model.getIdsByKey().get("/new2"));
  }

  @Test
  public void weekendRuleLearnsAndPredictsWeekendsApart() {
    UsageModel model = new UsageModel(new WeekendRule());
    // Day 4 of the epoch is a Monday: docs on Mondays and Wednesdays, mail on Saturdays.
    for (int week = 0; week < 3; week++) {
      // Adding 2 days gives the Wednesday and adding 5 the Saturday, all at 09:00.
      long monday = (4 + 7 * week) * 24 * HOUR + 9 * HOUR;
      learn(model, event("/app/docs/Docs", monday));
      learn(model, event("/app/docs/Docs", monday + 2 * 24 * HOUR));
      learn(model, event("/app/mail/Mail", monday + 5 * 24 * HOUR));
    }
    // Day 30 is a Saturday and day 27 a Wednesday; docs holds id 0 and mail id 1, so each day
    // scores only its own app.
    float[] saturday = model.predict(event("x", 30 * 24 * HOUR).getCalendar(), 0, 0, 0, 0);
    assertArrayEquals(new float[] {0, 1}, saturday, 1e-6f);
    float[] wednesday = model.predict(event("x", 27 * 24 * HOUR).getCalendar(), 0, 0, 0, 0);
    assertArrayEquals(new float[] {1, 0}, wednesday, 1e-6f);
  }

  @Test
  public void anEmptyModelPredictsNothingAndOneTypeScoresOne() {
    Calendar noon = event("x", 12 * HOUR).getCalendar();
    // A model with no keys returns an empty score array.
    assertEquals(0, new UsageModel(new AdaptiveCache()).predict(noon, 0, 0, 0, 0).length);
    AdaptiveCache cache = new AdaptiveCache();
    learn(new UsageModel(cache), event("mail", HOUR));
    // A single key gets score 1 from AdaptiveCache.predict given a one-slot array.
    assertArrayEquals(new float[] {1}, cache.predict(new float[1], noon, 0, 0, 0, 0), 1e-6f);
  }

  @Test
  public void ensembleAddsUpItsMembers() {
    UsageModel model = new UsageModel(new EnsemblePredictor());
    for (int day = 0; day < 14; day++) {
      learn(model, event("mail", day * 24 * HOUR + 8 * HOUR));
      learn(model, event("music", day * 24 * HOUR + 20 * HOUR));
    }
    // The ensemble ranks mail and music by hour, as the AdaptiveCache does.
    assertTrue(score(model, "mail", 8) > score(model, "music", 8));
    assertTrue(score(model, "music", 20) > score(model, "mail", 20));
  }

  @Test
  public void smoothingGoesOnPastTheYearsEnd() {
    float[][] predictions = new float[2][];
    // The second run starts a few days before a year ends, so its ten days cross into the next
    // year; the first stays inside one year.
    long[] starts = {LocalDate.of(2026, 6, 1).toEpochDay(), LocalDate.of(2026, 12, 28).toEpochDay()};
    for (int i = 0; i < 2; i++) {
      UsageModel model = new UsageModel(new ExponentialSmoothingPredictor());
      for (int day = 0; day < 10; day++) {
        long morning = (starts[i] + day) * 24 * HOUR + 8 * HOUR;
        learn(model, event("mail", morning));
        learn(model, event("mail", morning + HOUR));
        learn(model, event("mail", morning + 2 * HOUR));
        learn(model, event("music", morning + 12 * HOUR));
      }
      long later = (starts[i] + 10) * 24 * HOUR + 12 * HOUR;
      predictions[i] = model.predict(event("x", later).getCalendar(), 0, 0, 0, 0).clone();
    }
    // The same daily pattern must give the same predictions whether or not the year turned.
    assertArrayEquals(predictions[0], predictions[1], 1e-6f);
  }
}
