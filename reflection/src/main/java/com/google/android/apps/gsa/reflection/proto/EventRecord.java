package com.google.android.apps.gsa.reflection.proto;

import com.google.i.a.a;
import com.google.i.a.b;
import com.google.i.a.j;
import com.google.i.a.m;

/**
 * An empty name and a timestamp of 0 are not written, so after a round trip they cannot be told
 * apart from unset. identity and profile stay null until they are set or read.
 */
public final class EventRecord extends j {
    public String name;
    public long timestamp;
    public Identity identity;
    public Profile profile;

    public EventRecord() {
        this.name = "";
        this.timestamp = 0;
        this.identity = null;
        this.profile = null;
        this.gzb = -1;
    }

    public j b(a input) {
        return mergeFrom(input);
    }

    @Override
    public void a(b output) {
        if (!this.name.equals("")) {
            output.v(1, this.name);
        }
        if (this.timestamp != 0) {
            output.q(2, this.timestamp);
        }
        if (this.identity != null) {
            output.b(3, this.identity);
        }
        if (this.profile != null) {
            output.b(4, this.profile);
        }
        super.a(output);
    }

    @Override
    protected int sG() {
        int size = super.sG();
        if (!this.name.equals("")) {
            size += b.w(1, this.name);
        }
        if (this.timestamp != 0) {
            size += b.t(2, this.timestamp);
        }
        if (this.identity != null) {
            size += b.d(3, this.identity);
        }
        if (this.profile != null) {
            return size + b.d(4, this.profile);
        }
        return size;
    }

    public EventRecord mergeFrom(a input) {
        while (true) {
            int tag = input.cPH();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.name = input.readString();
                    continue;
                // Tag 16 is field 2 with the varint wire type.
                case 16:
                    this.timestamp = input.cPK();
                    continue;
                // A repeated occurrence merges into the existing Identity instead of replacing it,
                // so fields the new data lacks keep their earlier values.
                case 26:
                    if (this.identity == null) {
                        this.identity = new Identity();
                    }
                    input.o(this.identity);
                    continue;
                case 34:
                    if (this.profile == null) {
                        this.profile = new Profile();
                    }
                    input.o(this.profile);
                    continue;
                default:
                    if (m.b(input, tag)) {
                        continue;
                    } else {
                        break;
                    }
            }
            return this;
        }
    }

    /**
     * Starts from a new instance, so nothing from earlier parses is merged in.
     */
    public static EventRecord parseFrom(a input) {
        return new EventRecord().mergeFrom(input);
    }
}
