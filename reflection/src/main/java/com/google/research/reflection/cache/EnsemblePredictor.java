/*
 * Combines a fixed list of member predictors into one score buffer by adding each member's
 * normalized scores times a per-member weight, then normalizing the sum. Every recorded event is
 * first predicted by the ensemble. If the ensemble's top id is not the event's label, the member
 * that scores that label highest gets more weight. Only after that do all members learn the event.
 * The owner is shared by setOwner with every member. save and load depend on the same fixed member
 * order.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

/**
 * A composite prediction method, this averages the predictions for many different methods,
 * weighting each method according to how frequently it predicts correctly.
 * 
 */
public class EnsemblePredictor extends BaseUpdater {
  /**
   * A list of predictors to use, in a fixed order.
   */
  BasePredictor[] predictors;

  /**
   * Weights that depend on how often each predictor yielded the right answer.
   */
  private float[] weights;

  /**
   * The position of each member in this list is its position in saved data and in weights; load
   * rebuilds the same order.
   */
  public EnsemblePredictor() {
    ArrayList predictorList = new ArrayList();
    predictorList.add(new RecencyPredictor());
    predictorList.add(new RecentCache());
    predictorList.add(new HourlyKernelPredictor());
    predictorList.add(new ExponentialSmoothingPredictor());
    predictorList.add(new InverseFrequencyScorer());
    predictorList.add(new KeyedCache());
    predictorList.add(new HourCache());
    predictorList.add(new ParamCache());
    predictorList.add(new WeekdayCache());
    predictorList.add(new WeekendRule());
    predictors = new BasePredictor[predictorList.size()];
    for (int i = 0; i < predictors.length; i++) {
      predictors[i] = (BasePredictor) predictorList.get(i);
    }
    // All predictors start with equal weight.
    weights = new float[predictors.length];
    // With the ten members listed above, each starts at 0.1.
    Arrays.fill(weights, 1.0f / weights.length);
  }

  @Override
  public float[] predict(float[] buffer, 
		  Calendar cal, double latitude, double longitude, int score, int priority) {
    float[] labelResults;
    for (int i = 0, length = predictors.length; i < length; i++) {
      // Each member writes and normalizes its own array, so the sums in buffer are kept.
      labelResults = predictors[i].predict(new float[buffer.length], cal, latitude, longitude,
          score, priority);
      // Only ids currently in the owner's map are summed, so stale entries in a member's array are
      // ignored.
      for (Map.Entry entry : 
    	  (Set<Map.Entry>) getOwner().getIdsByKey().entrySet()) {
        int key = (Integer) entry.getValue();
        buffer[key] += labelResults[key] * weights[i];
      }
    }
    float total = 0;
    for (int i = 0; i < buffer.length; i++) {
      total += buffer[i];
    }
    // Rescales the weighted sums to add up to 1.
    for (int i = 0; i < buffer.length; i++) {
      buffer[i] = buffer[i] / total;
    }
    return buffer;
  }

  @Override
  public void recordEvent(CalendarEvent event) {
    // Only a label the owner already knows can be judged, since it needs an id to compare with the
    // top score.
    if (getOwner().getIdsByKey().containsKey(event.getEventName())) {
      int maxScoreId = 0;
      float maxScore = 0;
      float[] scoreBuffer = new float[getOwner().getIdsByKey().size()];
      Arrays.fill(scoreBuffer, 0);
      predict(scoreBuffer, event.getCalendar(), event.getLatitude(), event.getLongitude(), 
            event.getScore(), event.getPriority());
      // Strict comparison keeps the lowest id on ties; if every score is 0, the top id stays 0.
      for (int i = 0; i < scoreBuffer.length; i++) {
        if (scoreBuffer[i] > maxScore) {
          maxScoreId = i;
          maxScore = scoreBuffer[i];
        }
      }
      int key = (Integer) getOwner().getIdsByKey().get(event.getEventName());
      // Weights change only when the ensemble's top pick misses the event's label.
      if (maxScoreId != key) {
        boostBestPredictor(key, event.getCalendar(), event.getLatitude(), event.getLongitude(),
            event.getScore(), event.getPriority());
      }
    }
    // Members learn the event after the judgment above, so that judgment uses what they knew
    // before this event.
    for (int i = 0; i < predictors.length; i++) {
      predictors[i].recordEvent(event);
    }
  }

  /**
   * Finds the predictor which gives this id the highest score, then boosts that predictor's
   * weight.
   */
  private void boostBestPredictor(int key, Calendar cal, double latitude,
      double longitude, int score, int priority) {
    // Worked case: ten weights of 0.1 and member 3 scoring best gives 0.2 for it, total 1.1, so it
    // becomes about 0.182 and each other weight about 0.091.
    int length = weights.length;
    int maxKey = -1;
    float max = -Float.MAX_VALUE;
    for (int i = 0; i < length; i++) {
      float[] results = new float[getOwner().getIdsByKey().size()];
      Arrays.fill(results, 0);
      predictors[i].predict(results, cal, latitude, longitude, score, priority);
      // Strict comparison picks the earliest member on ties.
      if (results[key] > max) {
        max = results[key];
        maxKey = i;
      }
    }
    weights[maxKey] = weights[maxKey] + 0.1f;
    float total = 0;
    for (int i = 0; i < length; i++) {
      total += weights[i];
    }
    for (int i = 0; i < length; i++) {
      weights[i] = weights[i] / total;
    }
  }

  @Override
  public void setOwner(UsageModel newOwner) {
    // Members read ids and probabilities through the owner, so each needs the same owner as the
    // ensemble.
    super.setOwner(newOwner);
    for (int i = 0, length = predictors.length; i < length; i++) {
      predictors[i].setOwner(newOwner);
    }
  }

  @Override
  public void update(CalendarEvent event) {
    for (BasePredictor predictor : predictors) {
      // Only KeyedCache members take key updates; the other members ignore this call.
      if (predictor instanceof KeyedCache) {
        ((KeyedCache) predictor).recordKey(event);
      }
    }
  }

  @Override
  public void save(DataOutputStream stream) throws IOException {
    // The stream holds the member count followed by each member's own section, in list order.
    stream.writeInt(predictors.length);
    for (int i = 0; i < predictors.length; i++) {
      predictors[i].save(stream);
    }
  }

  @Override
  public void load(DataInputStream stream) throws IOException {
    // Each member reads its own section in turn, so the order here has to match the order used by
    // save.
    predictors = new BasePredictor[stream.readInt()];
    predictors[0] = new RecencyPredictor();
    predictors[1] = new RecentCache();
    predictors[2] = new HourlyKernelPredictor();
    predictors[3] = new ExponentialSmoothingPredictor();
    predictors[4] = new InverseFrequencyScorer();
    predictors[5] = new KeyedCache();
    predictors[6] = new HourCache();
    predictors[7] = new ParamCache();
    predictors[8] = new WeekdayCache();
    predictors[9] = new WeekendRule();
    for (int i = 0; i < predictors.length; i++) {
      predictors[i].load(stream);
    }
  }

  @Override
  public void remapItem(Integer oldId, Integer newId, String name) {
    // A null old id leaves every member unchanged.
    if (oldId == null) {
      return;
    }
    for (int i = 0; i < predictors.length; i++) {
      predictors[i].remapItem(oldId, newId, name);
    }
  }
}
