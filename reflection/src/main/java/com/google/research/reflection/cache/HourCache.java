/*
 * Counts events per slot, where the slot is the priority value passed in, and skips repeats of the
 * same type in the same slot within one hour.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.util.Calendar;

public class HourCache extends PredictionCache {

	@Override 
	public int slotOf(Calendar c, double latitude, double longitude, int score, int priority) {
		// The other arguments are ignored, so two events with equal priority always share a slot.
		return priority;
	}

	@Override
	public void recordEvent(CalendarEvent event) {
		recordAt(slotOf(event.getCalendar(), event.getLatitude(), event.getLongitude(), event.getScore(),
		  event.getPriority()), event);
	}

	@Override
	public long getIntervalMillis() {
		// one hour
		return 3600000L;
	}

}
