/*
 * Registers three named Integer-backed values, 0, 1 and 2, for Interval when the class is first
 * initialized.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates interval values.
 */
public final class Interval extends
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(
                new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(
                        Interval.class, Integer.class) {
                    {
                        addValue(StringDecoder.decode(new byte[]{}), 0L);
                        addValue(StringDecoder.decode(new byte[]{}), 1L);
                        addValue(StringDecoder.decode(new byte[]{}), 2L);
                    }
                });
    }

    /**
     * Private, so no code outside this class can create an instance.
     */
    private Interval() {
    }
}
