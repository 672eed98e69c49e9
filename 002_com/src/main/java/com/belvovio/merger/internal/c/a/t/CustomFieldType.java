/*
 * Defines eleven named integer codes, 0 through 10, and registers them with the shared enum
 * registry under this class's own token, once, when the class is first initialized; the private
 * constructor keeps it from being instantiated from outside.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class CustomFieldType extends EnumBase {
    // Registers the value names with their numeric codes.
    static {
        EnumBase.register(new EnumBase.EnumDefinition(CustomFieldType.class, Integer.class) {
            {
                // Unlike the neighbouring code sets, this one has no -1 entry, and its codes run
                // without gaps from 0.
                addValue(StringDecoder.decode(new byte[]{}), 0L);
                addValue(StringDecoder.decode(new byte[]{}), 1L);
                addValue(StringDecoder.decode(new byte[]{}), 2L);
                addValue(StringDecoder.decode(new byte[]{}), 3L);
                addValue(StringDecoder.decode(new byte[]{}), 4L);
                addValue(StringDecoder.decode(new byte[]{}), 5L);
                addValue(StringDecoder.decode(new byte[]{}), 6L);
                addValue(StringDecoder.decode(new byte[]{}), 7L);
                addValue(StringDecoder.decode(new byte[]{}), 8L);
                addValue(StringDecoder.decode(new byte[]{}), 9L);
                addValue(StringDecoder.decode(new byte[]{}), 10L);
            }
        });
    }

    private CustomFieldType() {
    }
}
