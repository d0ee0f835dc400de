package com.google.android.apps.gsa.reflection.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Four optional text fields; an empty string stands for unset and is never written.
 */
public final class Identity extends MessageNano {
    public String title;
    public String subtitle;
    public String category;
    public String description;

    public Identity() {
        this.title = "";
        this.subtitle = "";
        this.category = "";
        this.description = "";
        this.cachedSize = -1;
    }

    /**
     * Writes only the non-empty fields, in field order 1 to 4. computeSerializedSize below must
     * skip exactly the same fields, or the size it reports will not match what is written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.subtitle.equals("")) {
            output.writeString(2, this.subtitle);
        }
        if (!this.category.equals("")) {
            output.writeString(3, this.category);
        }
        if (!this.description.equals("")) {
            output.writeString(4, this.description);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.subtitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle);
        }
        if (!this.category.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.category);
        }
        if (this.description.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(4, this.description);
    }

    /**
     * Reads tags until it gets tag 0 or parseUnknownField returns false. Each tag is the field
     * number times 8 plus the wire type, so 10, 18, 26 and 34 are fields 1 to 4 as length-delimited
     * strings. A field that appears twice overwrites the earlier value.
     */
    public Identity mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
