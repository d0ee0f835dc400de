/*
 * Checks that an ItemListMessage survives encoding and decoding. Item ids and order are kept,
 * metadata bytes come back unchanged through ItemMetadata's unknown fields, and an item without
 * metadata stays without it. A second case feeds hand-written bytes, with item entries split by
 * another field.
 */
package com.google.android.apps.gsa.extradex.kato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;
import org.junit.Test;

public class ItemListMessageTest {

    /**
     * Builds the metadata by parsing raw bytes, so its content exists only as unknown fields.
     */
    private static ItemMessage item(String id, byte[] metadata) throws Exception {
        ItemMessage item = new ItemMessage().setId(id);
        item.metadata = MessageNano.mergeFrom(new ItemMetadata(), metadata);
        return item;
    }

    @Test
    public void itemsRoundTripKeepingTheMetadatasUnknownFields() throws Exception {
        ItemListMessage list = new ItemListMessage();
        list.items = new ItemMessage[] {
            item("a", new byte[] {8, 42}), item("b", new byte[] {18, 2, 'h', 'i'}), new ItemMessage()
        };
        byte[] bytes = MessageNano.toByteArray(list);

        ItemListMessage parsed = MessageNano.mergeFrom(new ItemListMessage(), bytes);

        assertEquals(3, parsed.items.length);
        assertEquals("a", parsed.items[0].getId());
        assertEquals("b", parsed.items[1].getId());
        assertEquals("", parsed.items[2].getId());
        assertArrayEquals(new byte[] {18, 2, 'h', 'i'}, MessageNano.toByteArray(parsed.items[1].metadata));
        // A null metadata is not written, so it is still null after parsing.
        assertNull(parsed.items[2].metadata);
        assertArrayEquals(bytes, MessageNano.toByteArray(parsed));
    }

    @Test
    public void runsOfItemsSplitByAnUnknownFieldAreAppended() throws Exception {
        byte[] bytes = {10, 3, 10, 1, 'a', 10, 3, 10, 1, 'b', 16, 7, 10, 3, 10, 1, 'c'};

        ItemListMessage parsed = MessageNano.mergeFrom(new ItemListMessage(), bytes);

        assertEquals(3, parsed.items.length);
        assertEquals("c", parsed.items[2].getId());
        // All three items end up in one array. The bytes between the second and third items are
        // written back after the last item, so the output differs from the input.
        assertArrayEquals(new byte[] {10, 3, 10, 1, 'a', 10, 3, 10, 1, 'b', 10, 3, 10, 1, 'c', 16, 7},
                MessageNano.toByteArray(parsed));
    }
}
