/*
 * Round-trips nano protobuf messages: each test fills a message, serializes it through
 * MessageNano, parses the bytes back with parseFrom over a CodedInputByteBufferNano and checks the
 * fields it reads. The first test covers a nested message, repeated message fields and the
 * defaults of fields never set. The second writes into a caller-sized array instead. It then
 * parses the same bytes as a different message type to show that fields the reader does not know
 * are passed over.
 */
package com.google.research.reflection.proto;

import static org.junit.Assert.assertEquals;

import com.google.android.apps.gsa.reflection.proto.Attribute;
import com.google.android.apps.gsa.reflection.proto.EventRecord;
import com.google.android.apps.gsa.reflection.proto.Identity;
import com.google.android.apps.gsa.reflection.proto.Profile;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

import org.junit.Test;

public class ProtoTest {

  /**
   * Builds an Attribute with a label and a weight, so the repeated fields below can be filled
   * inline.
   */
  static Attribute attribute(String label, float weight) {
    Attribute attribute = new Attribute();
    attribute.label = label;
    attribute.weight = weight;
    return attribute;
  }

  @Test
  public void eventRecordWritesAndParses() throws IOException {
    EventRecord record = new EventRecord();
    record.name = "prediction_update";
    record.timestamp = 1234567890123L;
    record.identity = new Identity();
    record.identity.title = "workspace";
    record.identity.description = "2";
    record.profile = new Profile();
    record.profile.count = 3;
    // The negative weight lets the parse check below show that a float's sign survives the round
    // trip.
    record.profile.attributes = new Attribute[] {attribute("/app/a/A", 0.5f), attribute("/app/b/B", -1f)};
    record.profile.notes = new Attribute[] {attribute("/app/c/C", 2f)};
    byte[] bytes = MessageNano.toByteArray(record);
    // The size the message reports for itself must agree with the number of bytes actually
    // written.
    assertEquals(bytes.length, record.getSerializedSize());

    EventRecord parsed = EventRecord.parseFrom(CodedInputByteBufferNano.newInstance(bytes, 0, bytes.length));
    assertEquals("prediction_update", parsed.name);
    assertEquals(1234567890123L, parsed.timestamp);
    assertEquals("workspace", parsed.identity.title);
    // subtitle was never set, so it parses back as the nano string default rather than null.
    assertEquals("", parsed.identity.subtitle);
    assertEquals("2", parsed.identity.description);
    assertEquals(3, parsed.profile.count);
    assertEquals(2, parsed.profile.attributes.length);
    assertEquals("/app/b/B", parsed.profile.attributes[1].label);
    assertEquals(-1f, parsed.profile.attributes[1].weight, 0f);
    // tags was never set; a nano repeated field defaults to an empty array, not null, so its
    // length is 0.
    assertEquals(0, parsed.profile.tags.length);
    assertEquals("/app/c/C", parsed.profile.notes[0].label);
  }

  @Test
  public void usageRecordWritesAndParsesAndSkipsUnknownFields() throws IOException {
    UsageRecord record = new UsageRecord();
    record.time = 42L;
    record.appTitle = "/p/x";
    record.latitude = 48.5;
    record.wasCharging = true;
    record.networkType = 7;
    UsageSlot slot = new UsageSlot();
    slot.id = 4;
    // The second slot keeps all its defaults but is still an element, which is why segments parses
    // back with length 2.
    record.segments = new UsageSlot[] {slot, new UsageSlot()};
    record.extras = new UsageSlot[] {slot};
    // The array is sized exactly by getSerializedSize, and the overload below writes into it from
    // offset 0 up to that length.
    byte[] bytes = new byte[record.getSerializedSize()];
    MessageNano.toByteArray(record, bytes, 0, bytes.length);

    UsageRecord parsed = UsageRecord.parseFrom(CodedInputByteBufferNano.newInstance(bytes, 0, bytes.length));
    assertEquals(42L, parsed.time);
    assertEquals("/p/x", parsed.appTitle);
    assertEquals(48.5, parsed.latitude, 0);
    assertEquals(true, parsed.wasCharging);
    assertEquals(7, parsed.networkType);
    assertEquals(2, parsed.segments.length);
    assertEquals(4, parsed.segments[0].id);
    assertEquals(1, parsed.extras.length);
    // Fields that a message doesn't know are skipped.
    EventRecord other = EventRecord.parseFrom(CodedInputByteBufferNano.newInstance(bytes, 0, bytes.length));
    // The test expects none of the UsageRecord's fields to land in name or timestamp, so both keep
    // their defaults.
    assertEquals("", other.name);
    assertEquals(0L, other.timestamp);
  }
}
