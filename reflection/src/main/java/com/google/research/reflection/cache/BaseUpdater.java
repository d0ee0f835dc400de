package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;

/**
 * A predictor that also takes each incoming event through update.
 */
public abstract class BaseUpdater extends BasePredictor {
  abstract public void update(CalendarEvent event);
}
