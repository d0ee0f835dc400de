/*
 * Defines the contract for prediction methods. Each predictor is bound to a UsageModel owner that
 * supplies the label ids. It fills a score buffer indexed by those ids, learns from recorded
 * events, moves its per-id state when ids are remapped, and writes and reads its own state on a
 * stream.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Interface for a prediction method.
 * 
 */
public abstract class BasePredictor {
  /**
   * Set through setOwner before any predict or recordEvent call, since subclasses read label ids
   * from it.
   */
  private UsageModel owner;

  public void setOwner(UsageModel newOwner) {
    this.owner = newOwner;
  }

  public final UsageModel getOwner() {
    return owner;
  }

  public abstract void load(DataInputStream stream) throws IOException;

  public abstract void save(DataOutputStream stream) throws IOException;

  public abstract void remapItem(Integer oldId, Integer newId, String name);

  public abstract float[] predict(float[] buffer, Calendar cal, double latitude, double longitude,
      int score, int priority);

  public abstract void recordEvent(CalendarEvent event);
}
