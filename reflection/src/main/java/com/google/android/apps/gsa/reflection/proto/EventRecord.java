/*
 * Holds a protobuf nano message with a name, a 64-bit timestamp and two optional nested messages,
 * Identity and Profile, and converts it to and from wire bytes. writeTo and computeSerializedSize
 * test the same conditions field by field, so the size computed in advance matches what is
 * written. parseFrom builds an empty record and fills it through mergeFrom.
 */
package com.google.android.apps.gsa.reflection.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EventRecord extends MessageNano {
    public String name;
    public long timestamp;
    /**
     * Null means absent, so the nested message is then neither written nor counted in the size.
     */
    public Identity identity;
    public Profile profile;

    public EventRecord() {
        this.name = "";
        this.timestamp = 0;
        this.identity = null;
        this.profile = null;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        // Zero is the default and is not written, yet a record with timestamp 0 still reads back
        // as 0 because the constructor sets it.
        if (this.timestamp != 0) {
            output.writeInt64(2, this.timestamp);
        }
        if (this.identity != null) {
            output.writeMessage(3, this.identity);
        }
        if (this.profile != null) {
            output.writeMessage(4, this.profile);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.timestamp != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
        }
        if (this.identity != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.identity);
        }
        if (this.profile != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(4, this.profile);
        }
        return size;
    }

    public EventRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.name = input.readString();
                    continue;
                // Tag 16 is field 2 times 8 plus wire type 0, a varint; tags 26 and 34 are fields
                // 3 and 4, length-delimited.
                case 16:
                    this.timestamp = input.readInt64();
                    continue;
                case 26:
                    // An existing Identity is reused, so a second occurrence of field 3 merges
                    // into the first rather than replacing it.
                    if (this.identity == null) {
                        this.identity = new Identity();
                    }
                    input.readMessage(this.identity);
                    continue;
                case 34:
                    if (this.profile == null) {
                        this.profile = new Profile();
                    }
                    input.readMessage(this.profile);
                    continue;
                default:
                    // Unknown tags are skipped; when parseUnknownField returns false, reading
                    // stops and the record is returned as filled so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        break;
                    }
            }
            return this;
        }
    }

    public static EventRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EventRecord().mergeFrom(input);
    }
}
