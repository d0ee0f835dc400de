/*
 * Holds a protobuf nano message with a string label (field 1) and a float weight (field 2), and
 * converts it to and from wire bytes. writeTo and computeSerializedSize skip the same
 * default-valued fields, so the precomputed size matches the bytes written. mergeFrom reads fields
 * back until the input ends.
 */
package com.google.android.apps.gsa.reflection.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Attribute extends MessageNano {
    private static volatile Attribute[] emptyArray;
    public String label;
    public float weight;

    /**
     * Returns one shared zero-length array, created on first call under the nano library's
     * lazy-init lock; the volatile field and the second null check stop two threads from each
     * publishing their own array.
     */
    public static Attribute[] emptyArrayInstance() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.label.equals("")) {
            output.writeString(1, this.label);
        }
        // Bit patterns are compared rather than values, so -0.0f and NaN are still written and
        // only positive zero is omitted.
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(2, this.weight);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
        }
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(0.0f)) {
            return size + CodedOutputByteBufferNano.computeFloatSize(2, this.weight);
        }
        return size;
    }

    public Attribute mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.label = input.readString();
                    continue;
                // Tag 21 is field 2 times 8 plus wire type 5, a fixed 32-bit value; tag 10 is
                // field 1 as a length-delimited string.
                case 21:
                    this.weight = input.readFloat();
                    continue;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        break;
                    }
            }
            return this;
        }
    }
}
