package com.google.android.apps.gsa.extradex.nowcards.cardhelpers;

import com.google.android.googlequicksearchbox.R;

import java.util.Calendar;

public class CalendarUtil {
   /**
    * Comparing the year as well as the day of the year keeps the same date in different years
    * from matching.
    */
   public static boolean isSameDay(Calendar first, Calendar second) {
      return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
   }

   // Returns the "today" or "tomorrow" string resource, or 0 for any other day.
   public static int getDayLabel(Calendar day) {
      Calendar today = Calendar.getInstance();
      Calendar tomorrow = (Calendar)today.clone();
      // add() rolls over the year, so Dec 31 gives Jan 1 of the next year.
      tomorrow.add(Calendar.DAY_OF_YEAR, 1);
      int label;
      if(isSameDay(today, day)) {
         label = R.string.today;
      } else {
         label = 0;
         if(isSameDay(tomorrow, day)) {
            label = R.string.tomorrow;
         }
      }

      return label;
   }
}
