package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Collection;

public class InverseFrequencyScorer extends BasePredictor {
  @Override
  public float[] predict(float[] scores, Calendar c, double latitude, double longitude, int score, int priority) {
    for (Integer eventType : (Collection<Integer>) getOwner().getIdsByKey().values()) {
      // Types seen more often score higher before normalizing: a count of 1 gives about 0.00001
      // and a count of 4 gives 0.75.
      scores[eventType] = 1.0f - 1.0f / getOwner().getCount(eventType) + 1e-5f;
    }
    MapStreamUtil.normalize(scores);
    return scores;
  }

  /**
   * Holds no state of its own because counts come from the owner, so recordEvent, save and load do
   * nothing.
   */
  @Override
  public void recordEvent(CalendarEvent event) {
  }

  @Override
  public void save(DataOutputStream out) {
  }

  @Override
  public void load(DataInputStream in) {
  }

  @Override
  public void remapItem(Integer toId, Integer fromId, String name) {
  }
}
