/*
 * Registers five named Integer-backed values for OrdinalNumber during class initialization. The
 * private constructor blocks outside instantiation.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates ordinal numbers.
 */
public final class OrdinalNumber extends
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(
                new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(
                        OrdinalNumber.class, Integer.class) {
                    {
                        // Numbering starts at 1, not 0, so the five values run 1 through 5 and 0
                        // is not among them.
                        addValue(StringDecoder.decode(new byte[]{}), 1L);
                        addValue(StringDecoder.decode(new byte[]{}), 2L);
                        addValue(StringDecoder.decode(new byte[]{}), 3L);
                        addValue(StringDecoder.decode(new byte[]{}), 4L);
                        addValue(StringDecoder.decode(new byte[]{}), 5L);
                    }
                });
    }

    private OrdinalNumber() {
    }
}
