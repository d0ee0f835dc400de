// Adapter (stubs/): the coded output that the protos name `b`, with its static size helpers; each
// call hands on to protobuf-javanano's CodedOutputByteBufferNano.
package com.google.i.a;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class b {

  private final CodedOutputByteBufferNano out;

  b(CodedOutputByteBufferNano out) {
    this.out = out;
  }

  /** writeInt64. */
  public void q(int field, long value) {
    m.run(() -> out.writeInt64(field, value));
  }

  /** writeInt32. */
  public void dr(int field, int value) {
    m.run(() -> out.writeInt32(field, value));
  }

  /** writeBool. */
  public void ao(int field, boolean value) {
    m.run(() -> out.writeBool(field, value));
  }

  /** writeDouble. */
  public void d(int field, double value) {
    m.run(() -> out.writeDouble(field, value));
  }

  /** writeFloat. */
  public void a(int field, float value) {
    m.run(() -> out.writeFloat(field, value));
  }

  /** writeString. */
  public void v(int field, String value) {
    m.run(() -> out.writeString(field, value));
  }

  /** writeMessage. */
  public void b(int field, j value) {
    m.run(() -> out.writeMessage(field, value));
  }

  /** computeInt64Size. */
  public static int t(int field, long value) {
    return CodedOutputByteBufferNano.computeInt64Size(field, value);
  }

  /** computeInt32Size. */
  public static int dw(int field, int value) {
    return CodedOutputByteBufferNano.computeInt32Size(field, value);
  }

  /** computeBoolSize. */
  public static int ap(int field, boolean value) {
    return CodedOutputByteBufferNano.computeBoolSize(field, value);
  }

  /** computeDoubleSize. */
  public static int e(int field, double value) {
    return CodedOutputByteBufferNano.computeDoubleSize(field, value);
  }

  /** computeFloatSize. */
  public static int b(int field, float value) {
    return CodedOutputByteBufferNano.computeFloatSize(field, value);
  }

  /** computeStringSize. */
  public static int w(int field, String value) {
    return CodedOutputByteBufferNano.computeStringSize(field, value);
  }

  /** computeMessageSize. */
  public static int d(int field, j value) {
    return CodedOutputByteBufferNano.computeMessageSize(field, value);
  }
}
