/*
 * Parses metadata by keeping every field it meets as unknown data, so writing it back gives the
 * bytes it read, as ItemListMessageTest checks.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * The metadata nested in an ItemMessage at field 2. It declares no field: it keeps every field it
 * reads in unknownFieldData.
 */
public final class ItemMetadata extends ExtendableMessageNano {
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Stops at tag 0, the end of input, or when storeUnknownField returns false.
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
