/*
 * Registers thirteen named Integer-backed values for Month during class initialization, ranging
 * from -1 to 11. The private constructor blocks outside instantiation.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates months of the year.
 */
public final class Month extends com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(Month.class, Integer.class) {
            {
                // The list starts at -1, below the twelve values 0 through 11 that follow, so code
                // reading a Month must allow a negative value.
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
                addValue(StringDecoder.decode(new byte[]{}), 10L);
                addValue(StringDecoder.decode(new byte[]{}), 11L);
            }
        });
    }

    /**
     * Private, so no code outside this class can create a Month.
     */
    private Month() {
    }
}
