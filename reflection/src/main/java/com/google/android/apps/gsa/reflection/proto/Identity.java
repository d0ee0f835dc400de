package com.google.android.apps.gsa.reflection.proto;

import com.google.i.a.a;
import com.google.i.a.b;
import com.google.i.a.j;
import com.google.i.a.m;

/**
 * Four optional text fields; an empty string stands for unset and is never written.
 */
public final class Identity extends j {
    public String title;
    public String subtitle;
    public String category;
    public String description;

    public Identity() {
        this.title = "";
        this.subtitle = "";
        this.category = "";
        this.description = "";
        this.gzb = -1;
    }

    public j b(a input) {
        return mergeFrom(input);
    }

    /**
     * Writes only the non-empty fields, in field order 1 to 4. sG below must skip exactly the same
     * fields, or the size it reports will not match what is written.
     */
    @Override
    public void a(b output) {
        if (!this.title.equals("")) {
            output.v(1, this.title);
        }
        if (!this.subtitle.equals("")) {
            output.v(2, this.subtitle);
        }
        if (!this.category.equals("")) {
            output.v(3, this.category);
        }
        if (!this.description.equals("")) {
            output.v(4, this.description);
        }
        super.a(output);
    }

    @Override
    protected int sG() {
        int size = super.sG();
        if (!this.title.equals("")) {
            size += b.w(1, this.title);
        }
        if (!this.subtitle.equals("")) {
            size += b.w(2, this.subtitle);
        }
        if (!this.category.equals("")) {
            size += b.w(3, this.category);
        }
        if (this.description.equals("")) {
            return size;
        }
        return size + b.w(4, this.description);
    }

    /**
     * Reads tags until it gets tag 0 or m.b returns false. Each tag is the field number times 8
     * plus the wire type, so 10, 18, 26 and 34 are fields 1 to 4 as length-delimited strings. A
     * field that appears twice overwrites the earlier value.
     */
    public Identity mergeFrom(a input) {
        while (true) {
            int tag = input.cPH();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.title = input.readString();
                    continue;
                case 18:
                    this.subtitle = input.readString();
                    continue;
                case 26:
                    this.category = input.readString();
                    continue;
                case 34:
                    this.description = input.readString();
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
}
