/*
 * Encodes and decodes a message with an int32 count under field 1 and five repeated Attribute
 * lists under fields 2 to 6, on the nano protobuf runtime. writeTo and computeSerializedSize walk
 * the fields in the same order and skip the same things: a zero count, a null or empty list, and a
 * null element. That keeps the size the runtime caches equal to the bytes actually written.
 * mergeFrom reads tags until the end of input or an unknown field it cannot skip; it overwrites
 * count and appends to the lists instead of replacing them. Attribute supplies the element
 * encoding and the shared zero-length array that the constructor installs.
 */
package com.google.android.apps.gsa.reflection.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One count and five repeated Attribute lists under fields 2 to 6. The constructor sets every list
 * to the shared empty array, not null, but writing also accepts null lists and null elements.
 */
public final class Profile extends MessageNano {
    /**
     * Written as a field 1 varint only when non-zero, so 0 and unset look the same after a round
     * trip. By the protobuf int32 rules a negative value takes ten bytes.
     */
    public int count;
    /**
     * Field 2. Parsing appends to whatever array is here, so a second mergeFrom on the same
     * instance keeps the earlier elements.
     */
    public Attribute[] attributes;
    /**
     * tags, scores, weights and notes follow the same rules as attributes under fields 3, 4, 5 and
     * 6; only the field number differs.
     */
    public Attribute[] tags;
    public Attribute[] scores;
    public Attribute[] weights;
    public Attribute[] notes;

    /**
     * All five lists start as the one array from emptyArrayInstance. Sharing it works because a
     * zero-length array has no slots to change, and mergeFrom builds a new array instead of
     * writing into the old one.
     */
    public Profile() {
        this.count = 0;
        this.attributes = Attribute.emptyArrayInstance();
        this.tags = Attribute.emptyArrayInstance();
        this.scores = Attribute.emptyArrayInstance();
        this.weights = Attribute.emptyArrayInstance();
        this.notes = Attribute.emptyArrayInstance();
        // -1 marks the size as not yet computed, so the first getSerializedSize call runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    /**
     * Null elements are skipped, so fewer entries can be written than the array length.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // One index serves all five loops; each loop resets it to 0 before use.
        int i;
        // The same zero check appears in computeSerializedSize; the two must agree.
        if (this.count != 0) {
            output.writeInt32(1, this.count);
        }
        // A null list and a zero-length list both write nothing. Each non-null element becomes its
        // own length-delimited entry under tag 18, so the list is not packed.
        if (this.attributes != null && this.attributes.length > 0) {
            for (i = 0; i < this.attributes.length; i++) {
                Attribute element = this.attributes[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // Same per-element loop as field 2, written under field 3.
        if (this.tags != null && this.tags.length > 0) {
            for (i = 0; i < this.tags.length; i++) {
                Attribute element = this.tags[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.scores != null && this.scores.length > 0) {
            for (i = 0; i < this.scores.length; i++) {
                Attribute element = this.scores[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.weights != null && this.weights.length > 0) {
            for (i = 0; i < this.weights.length; i++) {
                Attribute element = this.weights[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        // Last list, field 6. Entries go out in array order, which mergeFrom restores by
        // appending.
        if (this.notes != null && this.notes.length > 0) {
            for (i = 0; i < this.notes.length; i++) {
                Attribute element = this.notes[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        // The base-class output follows fields 1 to 6.
        super.writeTo(output);
    }

    /**
     * Mirrors the write method element for element. Any change to which elements get written must
     * be made here too.
     */
    @Override
    protected int computeSerializedSize() {
        int i;
        // Starting from the base size makes the total cover whatever super.writeTo emits.
        int size = super.computeSerializedSize();
        if (this.count != 0) {
            // This counts the tag byte plus the varint. Example: a count of 5 costs 1 + 1 = 2
            // bytes, and a count of 300 costs 1 + 2 = 3.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
        }
        if (this.attributes != null && this.attributes.length > 0) {
            for (i = 0; i < this.attributes.length; i++) {
                Attribute element = this.attributes[i];
                if (element != null) {
                    // Adds the tag, the length prefix and the element's own size. Example: an
                    // Attribute with only weight set is 5 bytes, so its entry costs 1 + 1 + 5 = 7.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.tags != null && this.tags.length > 0) {
            for (i = 0; i < this.tags.length; i++) {
                Attribute element = this.tags[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.scores != null && this.scores.length > 0) {
            for (i = 0; i < this.scores.length; i++) {
                Attribute element = this.scores[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.weights != null && this.weights.length > 0) {
            for (i = 0; i < this.weights.length; i++) {
                Attribute element = this.weights[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.notes != null && this.notes.length > 0) {
            for (i = 0; i < this.notes.length; i++) {
                Attribute element = this.notes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        return size;
    }

    public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each pass reads one tag. continue reads the next tag, while break leaves the switch and
        // reaches the return below.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag gives 0 at the end of input, which ends the message.
                case 0:
                    break;
                // Tag 8 is field 1 with the varint wire type.
                case 8:
                    // A later occurrence overwrites the earlier count.
                    this.count = input.readInt32();
                    continue;
                // Lists grow by appending. The count from getRepeatedFieldArrayLength is added to
                // the current length, the old elements are copied to the front, and that many new
                // elements are read. Example: 2 existing elements and a count of 3 give 5 slots.
                // Indices 2 and 3 are read, each followed by readTag, which consumes the next tag
                // without checking it. Index 4 is read last, so the outer loop reads the tag that
                // follows.
                case 18:
                    // i, length and newArray are declared here, but the later cases use them too
                    // because they share the switch scope.
                    int i;
                    int length;
                    // Counts the run of consecutive entries with tag 18, starting with the one
                    // just read, then rewinds the input to that entry so the loop below can read
                    // each one.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // A null list counts as empty. The constructor never leaves one, but a caller
                    // can set it.
                    if (this.attributes == null) {
                        length = 0;
                    } else {
                        length = this.attributes.length;
                    }
                    // A new array each time, so the shared empty array and any array a caller
                    // still holds stay unchanged.
                    Attribute[] newArray = new Attribute[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.attributes, 0, newArray, 0, length);
                    }
                    // Reading starts in the first slot after the copied elements.
                    i = length;
                    // The tag is read only between elements, which leaves the tag after the last
                    // element for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Attribute();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after every read succeeds. If readMessage throws,
                    // the list keeps its old array.
                    this.attributes = newArray;
                    continue;
                // Same append pattern as field 2, applied to tags.
                case 26:
                    // i first holds the entry count, then is reused as the write index once it is
                    // reset to length.
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    if (this.tags == null) {
                        length = 0;
                    } else {
                        length = this.tags.length;
                    }
                    newArray = new Attribute[(length + i)];
                    if (length != 0) {
                        System.arraycopy(this.tags, 0, newArray, 0, length);
                    }
                    i = length;
                    while (i < newArray.length - 1) {
                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Attribute();
                    input.readMessage(newArray[i]);
                    this.tags = newArray;
                    continue;
                // Same append pattern as field 2, applied to scores.
                case 34:
                    // Same as field 3: i holds the count until it becomes the write index.
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    if (this.scores == null) {
                        length = 0;
                    } else {
                        length = this.scores.length;
                    }
                    newArray = new Attribute[(length + i)];
                    if (length != 0) {
                        System.arraycopy(this.scores, 0, newArray, 0, length);
                    }
                    i = length;
                    while (i < newArray.length - 1) {
                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Attribute();
                    input.readMessage(newArray[i]);
                    this.scores = newArray;
                    continue;
                // Same append pattern as field 2, applied to weights.
                case 42:
                    // Same reuse of i as count and then index.
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    if (this.weights == null) {
                        length = 0;
                    } else {
                        length = this.weights.length;
                    }
                    newArray = new Attribute[(length + i)];
                    if (length != 0) {
                        System.arraycopy(this.weights, 0, newArray, 0, length);
                    }
                    i = length;
                    while (i < newArray.length - 1) {
                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Attribute();
                    input.readMessage(newArray[i]);
                    this.weights = newArray;
                    continue;
                // Same append pattern as field 2, applied to notes.
                case 50:
                    // Same reuse of i as count and then index, for field 6.
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    if (this.notes == null) {
                        length = 0;
                    } else {
                        length = this.notes.length;
                    }
                    newArray = new Attribute[(length + i)];
                    if (length != 0) {
                        System.arraycopy(this.notes, 0, newArray, 0, length);
                    }
                    i = length;
                    while (i < newArray.length - 1) {
                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Attribute();
                    input.readMessage(newArray[i]);
                    this.notes = newArray;
                    continue;
                default:
                    // Unknown tags are skipped. parseUnknownField returns false for an end-group
                    // tag, which ends this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        break;
                    }
            }
            // Returns the same instance, so a call such as new Profile().mergeFrom(input) can be
            // chained.
            return this;
        }
    }
}
