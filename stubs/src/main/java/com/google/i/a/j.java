// Adapter (stubs/): the message base that the protos name `j`; protobuf-javanano's MessageNano,
// whose writeTo, computeSerializedSize and mergeFrom are the protos' a(b), sG() and b(a).
package com.google.i.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

public abstract class j extends MessageNano {

  /** The cached size: -1 until the size is computed. */
  protected int gzb = -1;

  /** writeTo: the base writes nothing; each proto writes its fields, then calls this. */
  public void a(b output) {}

  /** computeSerializedSize: the base adds nothing. */
  protected int sG() {
    return super.computeSerializedSize();
  }

  /** mergeFrom. */
  public abstract j b(a input);

  /** getSerializedSize: computes the size and caches it. */
  public int cQo() {
    return getSerializedSize();
  }

  /** MessageNano.toByteArray. */
  public static byte[] t(j message) {
    return MessageNano.toByteArray(message);
  }

  /** MessageNano.toByteArray into length bytes of the buffer from offset. */
  public static void a(j message, byte[] buffer, int offset, int length) {
    MessageNano.toByteArray(message, buffer, offset, length);
  }

  @Override
  public int getSerializedSize() {
    gzb = sG();
    return gzb;
  }

  @Override
  public int getCachedSize() {
    return gzb < 0 ? getSerializedSize() : gzb;
  }

  @Override
  protected int computeSerializedSize() {
    return sG();
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) {
    a(new b(output));
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) {
    return b(new a(input));
  }
}
