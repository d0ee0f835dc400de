// Adapter (stubs/): the coded input that the protos name `a`; each call hands on to
// protobuf-javanano's CodedInputByteBufferNano.
package com.google.i.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;

public final class a {

  final CodedInputByteBufferNano in;

  a(CodedInputByteBufferNano in) {
    this.in = in;
  }

  /** CodedInputByteBufferNano.newInstance over length bytes of the buffer from offset. */
  public static a p(byte[] buffer, int offset, int length) {
    return new a(CodedInputByteBufferNano.newInstance(buffer, offset, length));
  }

  /** readTag: 0 at the end of the input. */
  public int cPH() {
    return m.io(in::readTag);
  }

  /** readInt64. */
  public long cPK() {
    return m.io(in::readInt64);
  }

  /** readInt32. */
  public int cPL() {
    return m.io(in::readInt32);
  }

  /** readBool. */
  public boolean cPO() {
    return m.io(in::readBool);
  }

  public String readString() {
    return m.io(in::readString);
  }

  public double readDouble() {
    return m.io(in::readDouble);
  }

  public float readFloat() {
    return m.io(in::readFloat);
  }

  /** readMessage: merges a length-delimited message into the one given. */
  public void o(j message) {
    m.run(() -> in.readMessage(message));
  }
}
