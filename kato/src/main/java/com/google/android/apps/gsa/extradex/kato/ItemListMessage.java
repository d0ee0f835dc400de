/*
 * Holds a repeated list of ItemMessage entries as a nano protobuf message, stored as field 1.
 * parseItems reads tags until end of input. It appends each run of field-1 entries to the existing
 * array and keeps any other tag as an unknown field. writeTo and computeSerializedSize walk the
 * same array and skip null slots, so the size they report matches what is written.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ItemListMessage extends ExtendableMessageNano {
    public ItemMessage[] items;

    /**
     * Tag 10 is field 1 with the length-delimited wire type. Tag 0 means the input is exhausted.
     * Parsing merges into the current array instead of replacing it.
     */
    public ItemListMessage parseItems(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // This counts how many consecutive tag-10 records start here, including the
                    // one just read. For example, with 2 items already held and 3 records ahead,
                    // length is 3 and newArray has 5 slots. Slots 2 and 3 are filled in the loop
                    // and slot 4 is filled below.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = 0;
                    if (this.items == null) {
                        i = 0;
                    } else {
                        i = this.items.length;
                    }
                    ItemMessage[] newArray = new ItemMessage[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by the tag of the next one.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ItemMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read outside the loop so that no following tag is
                    // consumed, which leaves the next readTag() at the top of the while loop to
                    // see it.
                    newArray[i] = new ItemMessage();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                default:
                    // If storeUnknownField declines the tag, parsing stops and returns the message
                    // as filled so far.
                    if (storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseItems(input);
    }

    public ItemListMessage() {
        clear();
    }

    public ItemListMessage clear() {
        // Resetting to the shared zero-length array keeps items non-null, so parsing starts with i
        // = 0 and nothing to copy.
        this.items = ItemMessage.getEmptyItems();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                ItemMessage item = this.items[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                ItemMessage item = this.items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        return size;
    }
}
