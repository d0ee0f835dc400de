/*
 * Defines one nano protobuf entry with a string id in field 1 and a nested ItemMetadata in field
 * 2. Parsing, clear() and setId all update presenceBits, which writeTo and computeSerializedSize
 * read to decide whether id goes on the wire. metadata is written whenever it is non-null.
 * getEmptyItems hands out one shared zero-length array, which ItemListMessage uses as its cleared
 * state.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class ItemMessage extends ExtendableMessageNano {
    /**
     * This field is volatile so that the double-checked initialization in getEmptyItems publishes
     * the array to other threads. It is created at most once under LAZY_INIT_LOCK.
     */
    private static volatile ItemMessage[] emptyItemCache;
    private String id;
    public ItemMetadata metadata;
    /**
     * Bit 0 records that id was set explicitly, whether by parsing or by setId. An id set to the
     * cleared default is still written, while an untouched id is left out.
     */
    private int presenceBits;

    /**
     * The second null check inside the lock stops two threads from each creating an array. A
     * zero-length array has no elements to change, so one instance serves every caller.
     */
    public static ItemMessage[] getEmptyItems() {
        if (emptyItemCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyItemCache == null) {
                    emptyItemCache = new ItemMessage[0];
                }
            }
        }
        return emptyItemCache;
    }

    public ItemMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.id = input.readString();
                    // Tag 10 is field 1 as a length-delimited string. Marking bit 0 here ensures a
                    // parsed id is serialized again.
                    this.presenceBits |= 1;
                    break;
                case 18:
                    // An existing metadata object is reused, so a repeated field-2 record merges
                    // into it rather than replacing it.
                    if (this.metadata == null) {
                        this.metadata = new ItemMetadata();
                    }
                    input.readMessage(this.metadata);
                    break;
                default:
                    if (storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }

    public ItemMessage() {
        clear();
    }

    public ItemMessage clear() {
        this.presenceBits = 0;
        this.id = "";
        this.metadata = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The size computed below follows the same two conditions, keeping computeSerializedSize
        // in step with the bytes written here.
        if ((this.presenceBits & 1) != 0) {
            output.writeString(1, this.id);
        }
        if (this.metadata != null) {
            output.writeMessage(2, this.metadata);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.presenceBits & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
        }
        if (this.metadata != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.metadata);
        }
        return size;
    }

    /**
     * A null value is rejected before any state changes, so id and presenceBits stay as they were.
     */
    public ItemMessage setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.id = value;
        this.presenceBits |= 1;
        return this;
    }

    public String getId() {
        return this.id;
    }
}
