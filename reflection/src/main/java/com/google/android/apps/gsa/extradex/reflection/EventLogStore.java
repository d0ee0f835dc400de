/*
 * Keeps UsageRecord logs on disk, one file per week of record time, named events_ plus the week
 * index; each record is framed as a four-byte length followed by its serialized bytes. appendEvent
 * adds to one week's file. Renaming and location scrubbing read every file, oldest week first, and
 * then rewrite the whole set through writeEvents. appendEvent, the rewrite and prune methods,
 * listLogFiles and loadEvents lock the store and refuse the main thread (loadEvents does so
 * through listLogFiles); the static helpers take no lock.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.text.format.DateUtils;

import com.google.android.apps.gsa.shared.util.IoUtils;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.android.apps.gsa.shared.util.common.ThreadChecks;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.research.reflection.proto.UsageRecord;
import com.google.research.reflection.model.CalendarEvent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EventLogStore {
    /**
     * Not created here; listLogFiles treats a missing directory as empty.
     */
    private final File logDir;
    /**
     * Written into each record's category by toEvent.
     */
    private final String sessionId;

    public EventLogStore(String sessionId, File logDir) {
        this.sessionId = sessionId;
        this.logDir = logDir;
    }

    /**
     * Opens the week's file in append mode and writes one frame; an I/O failure is logged, not
     * thrown. Because readEventFile rejects a file whose times go backwards, records for one week
     * should arrive in time order.
     */
    public synchronized void appendEvent(UsageRecord input) {
        ThreadChecks.assertNotMainThread();
        long weekIndex = weekIndex(input.time);
        byte[] bytes = MessageNano.toByteArray(input);
        // With WEEK_IN_MILLIS at 604800000, a time of 700000000 falls in week 1 and lands in
        // events_1.
        File file = new File(this.logDir, String.format(Locale.US, "%s%d", "events_", Long.valueOf(weekIndex)));
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file, true)));
            dataOutputStream.writeInt(bytes.length);
            dataOutputStream.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            Logger.error("ObservedEventLogger", e, "Failed to write the log file", new Object[0]);
        } finally {
            try {
                IoUtils.close(dataOutputStream, true);
            } catch (IOException e) {
                Logger.error("ObservedEventLogger", e, "IOException not swallowed.", new Object[0]);
            }
        }
    }

    /**
     * Renames matching app titles across all stored records, growing the caller's map with any new
     * names, then replaces every file with the result.
     */
    public synchronized void recordRenamedEvent(String oldRoot, String newRoot, Map<String, String> map) {
        ThreadChecks.assertNotMainThread();
        writeEvents(renamePackages(readEventFiles(listLogFiles()), oldRoot, newRoot, map));
    }

    /**
     * Zeroes the coordinates, screenState and networkType in every record, the fields toEvent
     * fills from location and cell info, and then rewrites all files.
     */
    public synchronized void scrubLocations() {
        ThreadChecks.assertNotMainThread();
        List<UsageRecord> records = readEventFiles(listLogFiles());
        for (int i = 0; i < records.size(); i++) {
            clearLocation(records.get(i));
        }
        writeEvents(records);
    }

    public synchronized void pruneOlderThan(long time) {
        ThreadChecks.assertNotMainThread();
        // Deletes weeks up to five before the week of time, inclusive: a time in week 100 removes
        // events_95 and older and keeps events_96 onward.
        deleteFilesBefore(weekIndex(time) - 5, listLogFiles());
    }

    synchronized List<File> listLogFiles() {
        ArrayList arrayList;
        ThreadChecks.assertNotMainThread();
        if (!this.logDir.isDirectory()) {
            arrayList = new ArrayList();
        } else {
            arrayList = new ArrayList();
            final int size = "events_".length();
            File[] files = this.logDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    String name = file.getName();
                    if (!file.isDirectory() && name.startsWith("events_")) {
                        try {
                            // The parse only filters: a suffix that is not a long skips the file,
                            // so the comparator's parses cannot fail.
                            Long.parseLong(name.substring(size));
                            arrayList.add(file);
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
            // Oldest week first.
            Collections.sort(arrayList, new Comparator<File>() {
                @Override
                public int compare(File file, File file2) {
                    long parseLong = Long.parseLong(file.getName().substring(size));
                    long parseLong2 = Long.parseLong(file2.getName().substring(size));
                    if (parseLong < parseLong2) {
                        return -1;
                    }
                    return parseLong > parseLong2 ? 1 : 0;
                }
            });
        }
        return arrayList;
    }

    static void clearLocation(UsageRecord event) {
        event.screenState = 0;
        event.networkType = 0;
        event.latitude = 0.0d;
        event.longitude = 0.0d;
    }

    // Number of whole weeks since the epoch.
    static long weekIndex(long time) {
        // For example, 1209600000 (two weeks) gives 2.
        return time / DateUtils.WEEK_IN_MILLIS;
    }

    /**
     * Replaces the whole log. All weekly files are deleted first, then the list is written in runs
     * of one week, each to a freshly truncated file. The list is expected in ascending time order,
     * as readEventFiles gives it. For example, weeks 3, 3, 4 give events_3 with two records and
     * events_4 with one, and an empty list leaves no files. Callers hold the store lock.
     */
    void writeEvents(List<UsageRecord> list) {
        deleteFilesBefore(Long.MAX_VALUE, listLogFiles());
        if (!list.isEmpty()) {
            int size = list.size();
            int i = 0;
            byte[] buffer = null;
            while (i < size) {
                long weekIndex = weekIndex(list.get(i).time);
                int end = i + 1;
                while (end < size && weekIndex(list.get(end).time) <= weekIndex) {
                    end++;
                }
                File file = new File(this.logDir, String.format(Locale.US, "%s%d", "events_", Long.valueOf(weekIndex)));
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file, false)));
                    for (int index = i; index < end; index++) {
                        UsageRecord usageRecord = list.get(index);
                        int serializedSize = usageRecord.getSerializedSize();
                        // One buffer serves every record and only grows, so only a larger record
                        // reallocates it.
                        if (buffer == null || buffer.length < serializedSize) {
                            buffer = new byte[serializedSize];
                        }
                        MessageNano.toByteArray(usageRecord, buffer, 0, serializedSize);
                        dataOutputStream.writeInt(serializedSize);
                        dataOutputStream.write(buffer, 0, serializedSize);
                    }
                } catch (IOException e) {
                    // The loop still moves on, so the other weeks are still written.
                    Logger.error("ObservedEventLogger", e, "Failed to write the stream file", new Object[0]);
                } finally {
                    try {
                        IoUtils.close(dataOutputStream, true);
                    } catch (IOException e) {
                        Logger.error("ObservedEventLogger", e, "IOException not swallowed.", new Object[0]);
                    }
                }
                i = end;
            }
        }
    }

    /**
     * Deletes every events_ file whose week index is at most oldestWeekToKeep, the bound included,
     * so Long.MAX_VALUE removes all of them. Directories and names with a non-numeric suffix are
     * left alone.
     */
    static void deleteFilesBefore(long oldestWeekToKeep, List<File> files) {
        int length = "events_".length();
        for (File file : files) {
            String name = file.getName();
            if (!file.isDirectory() && name.startsWith("events_")) {
                try {
                    if (Long.parseLong(name.substring(length)) <= oldestWeekToKeep) {
                        file.delete();
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
    }

    synchronized List<UsageRecord> loadEvents() {
        return readEventFiles(listLogFiles());
    }

    /**
     * When a file is rejected, all records gathered so far are dropped, including those from
     * earlier files, and that file is deleted. Later files are still read, so the result holds
     * only records from after the last bad file.
     */
    static List<UsageRecord> readEventFiles(List<File> files) {
        ArrayList arrayList = new ArrayList();
        for (File file : files) {
            if (!readEventFile(file, arrayList)) {
                arrayList.clear();
                file.delete();
            }
        }
        return arrayList;
    }

    /**
     * Returns false for an unparseable record or time going backwards. It returns true at end of
     * file, a record cut short included, or on other I/O errors, keeping what was read.
     */
    static boolean readEventFile(File file, List<UsageRecord> list) {
        DataInputStream dataInputStream = null;
        try {
            dataInputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
            // Order is checked per file only; because lastTime starts at zero, a negative time
            // also rejects the file.
            long lastTime = 0;
            byte[] buffer = null;
            while (true) {
                int length = dataInputStream.readInt();
                if (buffer == null || buffer.length < length) {
                    buffer = new byte[length];
                }
                dataInputStream.readFully(buffer, 0, length);
                UsageRecord record = UsageRecord.parseFrom(CodedInputByteBufferNano.newInstance(buffer, 0, length));
                if (record == null) {
                    Logger.warn("ObservedEventLogger", "Failed to parse Event protocol buffer.", new Object[0]);
                    return false;
                } else if (record.time < lastTime) {
                    Logger.warn("ObservedEventLogger", "Logged events out of temporal order.", new Object[0]);
                    return false;
                } else {
                    lastTime = record.time;
                    list.add(record);
                }
            }
        } catch (EOFException e) {
            // Reached the end of the file.
        } catch (IOException e) {
            Logger.error("ObservedEventLogger", e, "Failed in loading the log file", new Object[0]);
        } finally {
            IoUtils.closeQuietly(dataInputStream);
        }
        return true;
    }

    /**
     * Rewrites in place each appTitle starting with oldRoot, using map as a memo. A known title
     * reuses its value, and an unseen one becomes newRoot, an underscore and the map's current
     * size. With an empty map, titles A, B, A become newRoot_0, newRoot_1, newRoot_0; entries
     * already in the map shift the numbering.
     */
    static List<UsageRecord> renamePackages(List<UsageRecord> list, String oldRoot, String newRoot, Map<String, String> map) {
        for (UsageRecord event : list) {
            if (event.appTitle.startsWith(oldRoot)) {
                String newName = map.get(event.appTitle);
                if (newName == null) {
                    int size = map.size();
                    StringBuilder sb = new StringBuilder(String.valueOf(newRoot).length() + 12);
                    sb.append(newRoot).append("_").append(size);
                    String renamed = sb.toString();
                    map.put(event.appTitle, renamed);
                    newName = renamed;
                }
                event.appTitle = newName;
            }
        }
        return list;
    }

    /**
     * Builds a record without storing it. The time zone ID goes to action and the millis to time,
     * and the title is a slash, the package, a slash and the name, so com.x and open give
     * /com.x/open; a null name gives the text null. All three flags are false, and score and
     * priority go to screenState and networkType.
     */
    public UsageRecord toEvent(String packageName, CalendarEvent calendarEvent) {
        UsageRecord event = new UsageRecord();
        event.action = calendarEvent.getCalendar().getTimeZone().getID();
        event.time = calendarEvent.getCalendar().getTimeInMillis();
        String valueOf = String.valueOf(calendarEvent.getEventName());
        StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 2 + String.valueOf(valueOf).length());
        sb.append("/").append(packageName).append("/").append(valueOf);
        event.appTitle = sb.toString();
        event.packageName = packageName;
        event.activityName = packageName;
        event.category = this.sessionId;
        event.latitude = calendarEvent.getLatitude();
        event.longitude = calendarEvent.getLongitude();
        event.duration = calendarEvent.getDuration();
        event.wasForeground = false;
        event.wasCharging = false;
        event.wasIdle = false;
        event.screenState = calendarEvent.getScore();
        event.networkType = calendarEvent.getPriority();
        return event;
    }
}
