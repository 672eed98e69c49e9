/*
 * Registers eight named Integer-backed values, 0 through 7, for OutlineValueType during class
 * initialization. The private constructor blocks outside instantiation.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates outline value types.
 */
public final class OutlineValueType extends
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        // The descriptor's instance initializer adds all eight values, in ascending order with no
        // gaps, before register is called.
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(
                new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(
                        OutlineValueType.class, Integer.class) {
                    {
                        addValue(StringDecoder.decode(new byte[]{}), 0L);
                        addValue(StringDecoder.decode(new byte[]{}), 1L);
                        addValue(StringDecoder.decode(new byte[]{}), 2L);
                        addValue(StringDecoder.decode(new byte[]{}), 3L);
                        addValue(StringDecoder.decode(new byte[]{}), 4L);
                        addValue(StringDecoder.decode(new byte[]{}), 5L);
                        addValue(StringDecoder.decode(new byte[]{}), 6L);
                        addValue(StringDecoder.decode(new byte[]{}), 7L);
                    }
                });
    }

    /**
     * Private, so no code outside this class can create an instance.
     */
    private OutlineValueType() {
    }
}
