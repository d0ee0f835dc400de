// Host stand-in (stubs/): the host app's calendar manager, which the sidekick injector hands out.
package com.google.android.sidekick.main.calendar;

public class CalendarManager {}
