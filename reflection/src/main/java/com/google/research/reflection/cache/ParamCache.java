/*
 * Same as its parent, except that the slot is the score argument instead of the priority.
 */
package com.google.research.reflection.cache;

import java.util.Calendar;

public class ParamCache extends HourCache {

	@Override 
	public int slotOf(Calendar c, double latitude, double longitude, int score, int priority) {
		return score;
	}

}
