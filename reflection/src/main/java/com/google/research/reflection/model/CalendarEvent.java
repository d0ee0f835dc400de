/*
 * Holds one timed event: a Calendar for its moment, plus a name, coordinates, a duration and plain
 * counters and flags that are filled through setters. Events sort by the Calendar's time in
 * milliseconds. toString prints that time in the Calendar's own zone, along with the participant,
 * name, duration and coordinates. The event keeps the Calendar reference it is given, so changing
 * that Calendar later moves the event in any ordering.
 */
package com.google.research.reflection.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Ordered by time alone. The no-argument constructor leaves calendar null, so getTime, compareTo
 * and toString throw NullPointerException until setCalendar is called.
 */
public class CalendarEvent implements Comparable {
    /**
     * The only field that compareTo, getTime and toString read for the time.
     */
    private Calendar calendar;
    public int attendees;
    public boolean allDay;
    public boolean recurring;
    public boolean reminder;
    public String organizer;
    public String note;
    /**
     * Printed by toString in the duration(sec) slot.
     */
    private int duration;
    private String eventName;
    private String participantId;
    private String packageName;
    private String subject;
    private double latitude;
    private double longitude;
    private int startHour;
    private int endHour;
    private int score;
    private int priority;

    /**
     * Leaves duration, participantId and the other fields at their Java defaults: 0, false or
     * null.
     */
    public CalendarEvent(Calendar calendar, String eventName, double latitude, double longitude, int score, int priority) {
        this.calendar = calendar;
        this.eventName = eventName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.score = score;
        this.priority = priority;
    }

    public CalendarEvent() {
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return this.calendar;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public void setOrganizer(String value) {
        this.organizer = value;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAttendees(int attendees) {
        this.attendees = attendees;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setReminder(boolean reminder) {
        this.reminder = reminder;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getEventName() {
        return this.eventName;
    }

    /**
     * An argument that is not a CalendarEvent throws ClassCastException. null passes the cast and
     * then fails with NullPointerException inside compareTime.
     */
    public int compareTo(Object another) {
        return compareTime((CalendarEvent) another);
    }

    /**
     * Milliseconds since the epoch, so the Calendar's zone has no effect on ordering.
     */
    public long getTime() {
        return this.calendar.getTimeInMillis();
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getScore() {
        return this.score;
    }

    /**
     * Compares explicitly instead of subtracting, because a long difference cast to int could
     * overflow and flip the sign.
     */
    public int compareTime(CalendarEvent another) {
        if (getTime() > another.getTime()) {
            return 1;
        }
        // Example: times of 1000 and 1000 give 0, and 999 against 1000 gives -1.
        return getTime() == another.getTime() ? 0 : -1;
    }

    /**
     * Formats the time in the calendar's own zone, not the default zone. A new SimpleDateFormat is
     * made per call because that class is not thread-safe to share.
     */
    public String toString() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
        format.setTimeZone(this.calendar.getTimeZone());
        // A null participantId or eventName prints as the text null. String.valueOf keeps the
        // capacity sum from throwing on null.
        String str = this.participantId;
        String valueOf = String.valueOf(format.format(this.calendar.getTime()));
        String eventName = getEventName();
        // 138 is only an initial capacity, covering the fixed labels and the number fields. The
        // builder grows if the guess is short.
        return new StringBuilder(((String.valueOf(str).length() + 138) + valueOf.length()) + String.valueOf(eventName).length()).append("participantId=[").append(str).append("] time=[").append(valueOf).append("] eventName=[").append(eventName).append("] duration(sec)=[").append(this.duration).append("] latitude=[").append(this.latitude).append("] longitude=[").append(this.longitude).append("]").toString();
    }
}
