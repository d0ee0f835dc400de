/*
 * Holds one usage event as a protocol buffer message and converts it to and from the wire format.
 * writeTo() emits the fields, computeSerializedSize() predicts the byte count of that output, and
 * readFields() decodes tags back into the public fields. Scalar and string fields overwrite their
 * current values on read, while the two repeated UsageSlot arrays are extended, so reading into an
 * existing record merges with it. parseFrom() starts from a new record, and mergeFrom() reads onto
 * the current one.
 */
package com.google.research.reflection.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UsageRecord extends MessageNano {

  /**
   * The defaults below are the values writeTo() compares against to skip a field; action and
   * deviceId must not be null, because writeTo() calls equals() on them.
   */
  public String category = "";
  public long time = 0L;
  public String appTitle = "";
  public String packageName = "";
  public String activityName = "";
  public double latitude = 0D;
  public double longitude = 0D;
  public String action = "";
  public boolean wasForeground = false;
  public boolean wasCharging = false;
  public boolean wasIdle = false;
  public int duration = 0;
  public String deviceId = "";
  public int versionCode = 0;
  public int eventType = 0;
  public int batteryLevel = 0;
  public int networkType = 0;
  public int screenState = 0;
  /**
   * Both arrays start as the one zero-length array shared through UsageSlot.emptyArray();
   * readFields() never writes into an existing array but builds a new, longer one.
   */
  public UsageSlot[] segments = UsageSlot.emptyArray();
  public UsageSlot[] extras = UsageSlot.emptyArray();

  public UsageRecord() {
    // -1 marks the serialized size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields are written in field-number order. time, appTitle, category, packageName and
    // activityName are always written; the other fields are skipped at their default values.
    // computeSerializedSize() must apply the same conditions so its size matches these bytes.
    output.writeInt64(1, this.time);
    output.writeString(2, this.appTitle);
    // Comparing bit patterns rather than values means -0.0, which differs from 0.0 in its sign
    // bit, is written, as is NaN; only +0.0 is skipped.
    if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0D)) {
      output.writeDouble(3, this.latitude);
    }
    if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0D)) {
      output.writeDouble(4, this.longitude);
    }
    if (!this.action.equals("")) {
      output.writeString(5, this.action);
    }
    output.writeString(6, this.category);
    if (this.wasForeground != false) {
      output.writeBool(7, this.wasForeground);
    }
    if (this.wasCharging != false) {
      output.writeBool(8, this.wasCharging);
    }
    if (this.wasIdle != false) {
      output.writeBool(9, this.wasIdle);
    }
    if (this.duration != 0) {
      output.writeInt32(10, this.duration);
    }
    if (!this.deviceId.equals("")) {
      output.writeString(11, this.deviceId);
    }
    if (this.versionCode != 0) {
      output.writeInt32(12, this.versionCode);
    }
    output.writeString(13, this.packageName);
    output.writeString(14, this.activityName);
    if (this.eventType != 0) {
      output.writeInt32(15, this.eventType);
    }
    if (this.batteryLevel != 0) {
      output.writeInt32(16, this.batteryLevel);
    }
    if (this.networkType != 0) {
      output.writeInt32(17, this.networkType);
    }
    if (this.screenState != 0) {
      output.writeInt32(18, this.screenState);
    }
    // Null elements are skipped here and in computeSerializedSize() alike. Each element is written
    // separately under field 19.
    if ((this.segments != null) && (this.segments.length > 0)) {
      for (int i = 0; i < this.segments.length; i++) {
        UsageSlot element = this.segments[i];
        if (element != null) {
          output.writeMessage(19, element);
        }
      }
    }
    if ((this.extras != null) && (this.extras.length > 0)) {
      for (int i = 0; i < this.extras.length; i++) {
        UsageSlot element = this.extras[i];
        if (element != null) {
          output.writeMessage(20, element);
        }
      }
    }
    // The base class part is written last here and counted first in computeSerializedSize(); the
    // order of terms in a sum does not matter, only that both include it.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Each term mirrors a branch in writeTo(); adding a field to one without the other makes the
    // size disagree with the output.
    int size = super.computeSerializedSize();
    // A time of 0 still costs bytes: one for the tag of field 1 and one for the varint 0, so 2 in
    // total.
    size += CodedOutputByteBufferNano.computeInt64Size(1, this.time);
    size += CodedOutputByteBufferNano.computeStringSize(2, this.appTitle);
    if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(3, this.latitude);
    }
    if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(4, this.longitude);
    }
    if (!this.action.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.action);
    }
    size += CodedOutputByteBufferNano.computeStringSize(6, this.category);
    if (this.wasForeground != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(7, this.wasForeground);
    }
    if (this.wasCharging != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(8, this.wasCharging);
    }
    if (this.wasIdle != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(9, this.wasIdle);
    }
    if (this.duration != 0) {
      // A negative int32 is encoded as a ten-byte varint, so a duration of -1 adds 11 bytes with
      // its tag, against 2 bytes for a duration of 1.
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.duration);
    }
    if (!this.deviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.deviceId);
    }
    if (this.versionCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.versionCode);
    }
    size += CodedOutputByteBufferNano.computeStringSize(13, this.packageName);
    size += CodedOutputByteBufferNano.computeStringSize(14, this.activityName);
    if (this.eventType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.eventType);
    }
    if (this.batteryLevel != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(16, this.batteryLevel);
    }
    if (this.networkType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.networkType);
    }
    if (this.screenState != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(18, this.screenState);
    }
    if ((this.segments != null) && (this.segments.length > 0)) {
      for (int i = 0; i < this.segments.length; i++) {
        UsageSlot element = this.segments[i];
        if (element != null) {
          // The size counts the tag, the length prefix and the element's own size; the tag 154
          // needs two varint bytes, so an element holding only position 0 adds 2 + 1 + 2 = 5
          // bytes.
          size += CodedOutputByteBufferNano.computeMessageSize(19, element);
        }
      }
    }
    if ((this.extras != null) && (this.extras.length > 0)) {
      for (int i = 0; i < this.extras.length; i++) {
        UsageSlot element = this.extras[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(20, element);
        }
      }
    }
    return size;
  }

  /** Reads fields by tag until the input ends or an unknown field cannot be skipped. */
  public UsageRecord readFields(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each case equals the field number times 8 plus a low code from writeTo(). For example,
      // 8 = 1*8 + 0 for time, 25 = 3*8 + 1 for latitude, and 154 = 19*8 + 2 for segments.
      switch (tag) {
        // Fields missing from the input keep the values they had before the call, which is what
        // lets mergeFrom() layer new data over old.
        case 0:
          return this;
        // If a tag appears more than once, each read overwrites the last, so the final occurrence
        // wins.
        case 8:
          this.time = input.readInt64();
          break;
        case 18:
          this.appTitle = input.readString();
          break;
        case 25:
          this.latitude = input.readDouble();
          break;
        case 33:
          this.longitude = input.readDouble();
          break;
        case 42:
          this.action = input.readString();
          break;
        case 50:
          this.category = input.readString();
          break;
        case 56:
          this.wasForeground = input.readBool();
          break;
        case 64:
          this.wasCharging = input.readBool();
          break;
        case 72:
          this.wasIdle = input.readBool();
          break;
        case 80:
          this.duration = input.readInt32();
          break;
        case 90:
          this.deviceId = input.readString();
          break;
        case 96:
          this.versionCode = input.readInt32();
          break;
        case 106:
          this.packageName = input.readString();
          break;
        case 114:
          this.activityName = input.readString();
          break;
        case 120:
          this.eventType = input.readInt32();
          break;
        case 128:
          this.batteryLevel = input.readInt32();
          break;
        case 136:
          this.networkType = input.readInt32();
          break;
        case 144:
          this.screenState = input.readInt32();
          break;
        case 154: {
          // The count includes the tag 154 already read plus each one directly after it, and the
          // input is left just past that first tag. For three segments in a row onto an empty
          // array, arrayLength is 3, the new array has 3 slots, the loop fills indexes 0 and 1,
          // and index 2 is read after the loop.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
          // Old elements are copied ahead of the new ones, so segments split by other fields in
          // the input end up in one array: two earlier segments plus three here give a length of
          // 5.
          UsageSlot[] segments = new UsageSlot[arrayLength + ((this.segments == null) ? 0 : this.segments.length)];
          if (this.segments != null) {
            System.arraycopy(this.segments, 0, segments, 0, this.segments.length);
          }
          for (int i = ((this.segments == null) ? 0 : this.segments.length); i < segments.length - 1; i++) {
            segments[i] = new UsageSlot();
            input.readMessage(segments[i]);
            // Consumes the repeated 154 tag in front of the next element; the count above
            // guarantees it is there.
            input.readTag();
          }
          // The last element is read without taking another tag, so the next readTag() at the top
          // of the loop sees whatever field follows.
          segments[(segments.length - 1)] = new UsageSlot();
          input.readMessage(segments[(segments.length - 1)]);
          this.segments = segments;
          break;
        }
        case 162: {
          // Same counting and appending as for segments, under tag 162 for field 20.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
          UsageSlot[] extras = new UsageSlot[arrayLength + ((this.extras == null) ? 0 : this.extras.length)];
          if (this.extras != null) {
            System.arraycopy(this.extras, 0, extras, 0, this.extras.length);
          }
          for (int i = ((this.extras == null) ? 0 : this.extras.length); i < extras.length - 1; i++) {
            extras[i] = new UsageSlot();
            input.readMessage(extras[i]);
            input.readTag();
          }
          extras[(extras.length - 1)] = new UsageSlot();
          input.readMessage(extras[(extras.length - 1)]);
          this.extras = extras;
          break;
        }
        default:
          // Unknown tags, including a known field number sent with another wire type, are skipped
          // and not stored, so writeTo() will not reproduce them.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Starts from a new record so every field not in the input has its declared default.
   */
  public static UsageRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new UsageRecord().readFields(input);
  }

  /**
   * Reads onto this record: scalar and string fields present in the input are replaced, and
   * segments and extras get the new elements appended.
   */
  public UsageRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFields(input);
  }
}
