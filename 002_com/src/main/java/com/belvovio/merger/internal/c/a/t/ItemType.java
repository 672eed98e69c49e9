/*
 * Registers three named Integer-backed values for ItemType when the class is first initialized.
 * The private constructor blocks instances from outside the class.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates item types.
 */
public final class ItemType extends
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(
                new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(
                        ItemType.class, Integer.class) {
                    {
                        // Values are added in descending order, 2, 1, 0, so the listing order
                        // differs from numeric order.
                        addValue(StringDecoder.decode(new byte[]{}), 2L);
                        addValue(StringDecoder.decode(new byte[]{}), 1L);
                        addValue(StringDecoder.decode(new byte[]{}), 0L);
                    }
                });
    }

    private ItemType() {
    }
}
