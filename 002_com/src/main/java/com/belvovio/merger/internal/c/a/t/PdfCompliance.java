/*
 * Registers three named Integer-backed values, 0 through 2, for PDF compliance levels during class
 * initialization. The private constructor blocks outside instantiation.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates PDF compliance levels.
 */
public final class PdfCompliance extends
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        // A static initializer runs once per class initialization, so the three values are
        // registered a single time.
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(
                new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(
                        PdfCompliance.class, Integer.class) {
                    {
                        addValue(StringDecoder.decode(new byte[]{}), 0L);
                        addValue(StringDecoder.decode(new byte[]{}), 1L);
                        addValue(StringDecoder.decode(new byte[]{}), 2L);
                    }
                });
    }

    private PdfCompliance() {
    }
}
