package com.google.android.apps.gsa.reflection.proto;

import com.google.i.a.a;
import com.google.i.a.b;
import com.google.i.a.h;
import com.google.i.a.j;
import com.google.i.a.m;

public final class Attribute extends j {
    private static volatile Attribute[] emptyArray;
    public String label;
    public float weight;

    public j b(a input) {
        return mergeFrom(input);
    }

    /**
     * Double-checked lazy init. The field is volatile so other threads see the array only once it
     * is built. One zero-length array can be shared because it holds nothing.
     */
    public static Attribute[] emptyArrayInstance() {
        if (emptyArray == null) {
            synchronized (h.gza) {
                if (emptyArray == null) {
                    emptyArray = new Attribute[0];
                }
            }
        }
        return emptyArray;
    }

    public Attribute() {
        this.label = "";
        this.weight = 0.0f;
        this.gzb = -1;
    }

    @Override
    public void a(b output) {
        if (!this.label.equals("")) {
            output.v(1, this.label);
        }
        // Compares bit patterns, so -0.0f is written while 0.0f is not, and NaN is always written.
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(0.0f)) {
            output.a(2, this.weight);
        }
        super.a(output);
    }

    @Override
    protected int sG() {
        int size = super.sG();
        if (!this.label.equals("")) {
            size += b.w(1, this.label);
        }
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(0.0f)) {
            return size + b.b(2, this.weight);
        }
        return size;
    }

    public Attribute mergeFrom(a input) {
        while (true) {
            int tag = input.cPH();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.label = input.readString();
                    continue;
                // Tag 21 is field 2 with the 32-bit wire type (2 * 8 + 5).
                case 21:
                    this.weight = input.readFloat();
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
