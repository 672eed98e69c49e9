/*
 * Registers eleven named Integer-backed values, -1 through 9, for MonthItemType during class
 * initialization. The private constructor blocks outside instantiation.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates month item types.
 */
public final class MonthItemType extends com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(MonthItemType.class, Integer.class) {
            {
                // The first value is -1, and the remaining ten run from 0 to 9 without gaps,
                // giving eleven in all.
                addValue(StringDecoder.decode(new byte[]{}), -1L);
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
            }
        });
    }

    /**
     * Private, so no code outside this class can create an instance.
     */
    private MonthItemType() {
    }
}
