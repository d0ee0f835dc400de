/*
 * Maps one UsageRecord onto a new CalendarEvent by passing each record field to a setter, and
 * derives the calendar time and the subject along the way.
 */
package com.google.research.reflection.model;

import com.google.research.reflection.proto.UsageRecord;
import java.util.Calendar;
import java.util.TimeZone;

public class EventConverter {
    public static CalendarEvent convert(UsageRecord record) {
        CalendarEvent calendarEvent = new CalendarEvent();
        // The record's action string is used as the time-zone ID; TimeZone.getTimeZone falls back
        // to GMT for an ID it does not recognise.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(record.action));
        c.setTimeInMillis(record.time);
        calendarEvent.setCalendar(c);
        String[] data = record.appTitle.split("/");
        StringBuilder sb = new StringBuilder();
        // Drop the first non-empty segment and rejoin the remaining ones with '/'.
        boolean first = true;
        // For "a/b/c" this yields "/b/c", with a leading slash, and a single segment such as "a"
        // yields an empty subject. Segments are tested trimmed but appended untrimmed.
        for (int i = 0; i < data.length; i++) {
            String part = data[i].trim();
            if (part.length() > 0) {
                if (first) {
                    first = false;
                } else {
                    sb.append("/");
                    sb.append(data[i]);
                }
            }
        }
        String subject = sb.toString();
        calendarEvent.setSubject(subject);
        calendarEvent.setPackageName(record.packageName);
        calendarEvent.setOrganizer(record.activityName);
        // The same derived subject also becomes the event name.
        calendarEvent.setEventName(subject);
        calendarEvent.setParticipantId(record.category);
        calendarEvent.setLatitude(record.latitude);
        calendarEvent.setLongitude(record.longitude);
        calendarEvent.setDuration(record.duration);
        calendarEvent.setNote(record.deviceId);
        calendarEvent.setAttendees(record.versionCode);
        calendarEvent.setAllDay(record.wasForeground);
        calendarEvent.setRecurring(record.wasCharging);
        calendarEvent.setReminder(record.wasIdle);
        calendarEvent.setStartHour(record.eventType);
        calendarEvent.setEndHour(record.batteryLevel);
        calendarEvent.setScore(record.screenState);
        calendarEvent.setPriority(record.networkType);
        return calendarEvent;
    }
}
