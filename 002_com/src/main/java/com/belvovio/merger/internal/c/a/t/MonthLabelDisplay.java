/*
 * Registers three named Integer-backed values, 0 through 2, for month label display modes during
 * class initialization. The private constructor blocks outside instantiation.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates label display modes for a month tier.
 */
public final class MonthLabelDisplay extends
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        // The Descriptor pairs MonthLabelDisplay.class with Integer.class as the underlying value
        // type.
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(
                new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(
                        MonthLabelDisplay.class, Integer.class) {
                    {
                        addValue(StringDecoder.decode(new byte[]{}), 0L);
                        addValue(StringDecoder.decode(new byte[]{}), 1L);
                        addValue(StringDecoder.decode(new byte[]{}), 2L);
                    }
                });
    }

    private MonthLabelDisplay() {
    }
}
