/*
 * Registers five named Integer-backed values, 0 through 4, for PDF digital signature hash
 * algorithm choices during class initialization. The private constructor blocks outside
 * instantiation.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Enumerates hash algorithms for PDF digital signatures.
 */
public final class PdfDigitalSignatureHashAlgorithm extends
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase {
    static {
        com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.register(
                new com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase.Descriptor(
                        PdfDigitalSignatureHashAlgorithm.class, Integer.class) {
                    {
                        // Values run 0 through 4 in ascending order, and each name is produced by
                        // StringDecoder as the value is added.
                        addValue(StringDecoder.decode(new byte[]{}), 0L);
                        addValue(StringDecoder.decode(new byte[]{}), 1L);
                        addValue(StringDecoder.decode(new byte[]{}), 2L);
                        addValue(StringDecoder.decode(new byte[]{}), 3L);
                        addValue(StringDecoder.decode(new byte[]{}), 4L);
                    }
                });
    }

    private PdfDigitalSignatureHashAlgorithm() {
    }
}
