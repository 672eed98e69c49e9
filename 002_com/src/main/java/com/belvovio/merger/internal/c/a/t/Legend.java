/*
 * Registers three named Integer-backed values, 0 through 2, for Legend during class
 * initialization. A private constructor keeps outside code from creating instances.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates legend values.
 */
public final class Legend extends
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(
                new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(
                        Legend.class, Integer.class) {
                    {
                        // Each name comes from StringDecoder at the moment its value is added.
                        addValue(StringDecoder.decode(new byte[]{}), 0L);
                        addValue(StringDecoder.decode(new byte[]{}), 1L);
                        addValue(StringDecoder.decode(new byte[]{}), 2L);
                    }
                });
    }

    private Legend() {
    }
}
