/*
 * Appends each EventRecord's nano-proto bytes, framed by a length, to one file opened in append
 * mode on every call. Synchronization keeps concurrent calls on one logger from interleaving a
 * length with another record's bytes.
 */
package com.google.android.apps.gsa.extradex.reflection;

import com.google.android.apps.gsa.reflection.proto.EventRecord;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.protobuf.nano.MessageNano;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Appends debug records to one file, each a big-endian int length and then the record's bytes,
 * as EventLogStore writes its records.
 */
public class EventLogger {
    private final File file;

    public EventLogger(File dir, String fileName) {
        // The directory is created up front so later opens can find it.
        dir.mkdirs();
        this.file = new File(dir, fileName);
    }

    public synchronized void log(EventRecord record) {
        byte[] bytes = MessageNano.toByteArray(record);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file, true))) {
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            // A failed write is logged and the record is dropped; callers are not told.
            Logger.error("EventLogger", e, "Failed to write the debug log", new Object[0]);
        }
    }
}
