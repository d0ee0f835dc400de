/*
 * Holds one slot entry with an id, a count and a position, and converts it to and from the wire
 * format. id and count are skipped when zero while position is always written, and
 * computeSerializedSize() mirrors that choice term for term. emptyArray() hands out a single
 * shared zero-length array.
 */
package com.google.research.reflection.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UsageSlot extends MessageNano {

  /**
   * volatile lets the double-checked locking in emptyArray() publish the array to other threads
   * only once it is fully built.
   */
  private static volatile UsageSlot[] emptyCache;
  public int id = 0;
  public int count = 0;
  public int position = 0;

  public static UsageSlot[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new UsageSlot[0];
        }
      }
    }

    return emptyCache;
  }

  public UsageSlot() {
    cachedSize = -1;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.id != 0) {
      output.writeInt32(1, this.id);
    }
    if (this.count != 0) {
      output.writeInt32(2, this.count);
    }
    output.writeInt32(3, this.position);
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
    }
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
    }
    // position is counted even when 0, so a slot with all defaults serializes to 2 bytes: tag 24
    // and the varint 0.
    size += CodedOutputByteBufferNano.computeInt32Size(3, this.position);
    return size;
  }

  /** Reads fields by tag until the input ends or an unknown field cannot be skipped. */
  public UsageSlot readFields(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // 8, 16 and 24 are fields 1, 2 and 3 times 8, matching writeTo().
        case 8:
          this.id = input.readInt32();
          break;
        case 16:
          this.count = input.readInt32();
          break;
        case 24:
          this.position = input.readInt32();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Fields present in the input overwrite the current values; unknown tags are skipped and the
   * other fields stay as they were.
   */
  public UsageSlot mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFields(input);
  }
}
