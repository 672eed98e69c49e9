/*
 * Registers six named Integer-backed values, -1 through 4, for positions in a month during class
 * initialization. The private constructor blocks outside instantiation.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates positions in a month.
 */
public final class MonthPosition extends
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(
                new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(
                        MonthPosition.class, Integer.class) {
                    {
                        // Starts at -1, followed by 0 through 4, so there are six values in all,
                        // one of them negative.
                        addValue(StringDecoder.decode(new byte[]{}), -1L);
                        addValue(StringDecoder.decode(new byte[]{}), 0L);
                        addValue(StringDecoder.decode(new byte[]{}), 1L);
                        addValue(StringDecoder.decode(new byte[]{}), 2L);
                        addValue(StringDecoder.decode(new byte[]{}), 3L);
                        addValue(StringDecoder.decode(new byte[]{}), 4L);
                    }
                });
    }

    private MonthPosition() {
    }
}
