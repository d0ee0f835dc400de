package com.google.research.reflection.model;

import com.google.research.reflection.proto.UsageRecord;
import java.util.Calendar;
import java.util.TimeZone;

public class EventConverter {
    /**
     * TimeZone.getTimeZone gives GMT for an unknown id, so a bad timeZoneId shifts the time
     * without any error.
     */
    public static CalendarEvent convert(UsageRecord record) {
        CalendarEvent calendarEvent = new CalendarEvent();
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(record.timeZoneId));
        c.setTimeInMillis(record.time);
        calendarEvent.setCalendar(c);
        // Example: "/app/a/b" splits into "", "app", "a" and "b". The empty part is skipped, "app"
        // is dropped, and the subject is "/a/b". A path with a single segment yields an empty
        // subject.
        String[] data = record.eventPath.split("/");
        StringBuilder sb = new StringBuilder();
        // Drop the first non-empty segment and rejoin the remaining ones with '/'.
        boolean first = true;
        for (int i = 0; i < data.length; i++) {
            String part = data[i].trim();
            if (part.length() > 0) {
                if (first) {
                    first = false;
                } else {
                    sb.append("/");
                    // Appends the untrimmed segment; trimming only decides whether the segment
                    // counts as empty.
                    sb.append(data[i]);
                }
            }
        }
        String subject = sb.toString();
        calendarEvent.setSubject(subject);
        calendarEvent.setPackageName(record.packageName);
        calendarEvent.setOrganizer(record.organizer);
        // The subject also serves as the event name.
        calendarEvent.setEventName(subject);
        calendarEvent.setParticipantId(record.participantId);
        calendarEvent.setLatitude(record.latitude);
        calendarEvent.setLongitude(record.longitude);
        calendarEvent.setDuration(record.duration);
        calendarEvent.setNote(record.note);
        calendarEvent.setAttendees(record.attendees);
        calendarEvent.setAllDay(record.allDay);
        calendarEvent.setRecurring(record.recurring);
        calendarEvent.setReminder(record.reminder);
        calendarEvent.setStartHour(record.startHour);
        calendarEvent.setEndHour(record.endHour);
        calendarEvent.setScore(record.score);
        calendarEvent.setPriority(record.priority);
        return calendarEvent;
    }
}
