package com.google.android.apps.gsa.extradex.nowcards.cardhelpers;

import com.google.android.googlequicksearchbox.R;

import java.util.Calendar;

public class CalendarUtil {
   /**
    * Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR. Comparing both keeps the same date in
    * different years from matching.
    */
   public static boolean isSameDay(Calendar first, Calendar second) {
      return first.get(1) == second.get(1) && first.get(6) == second.get(6);
   }

   // Returns the "today" or "tomorrow" string resource, or 0 for any other day.
   public static int getDayLabel(Calendar day) {
      int none = 0;
      Calendar today = Calendar.getInstance();
      Calendar tomorrow = (Calendar)today.clone();
      // add() rolls over the year, so Dec 31 gives Jan 1 of the next year.
      tomorrow.add(6, 1);
      int label;
      if(isSameDay(today, day)) {
         label = R.string.today;
      } else {
         label = none;
         if(isSameDay(tomorrow, day)) {
            label = R.string.tomorrow;
         }
      }

      return label;
   }
}
