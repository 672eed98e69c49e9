/*
 * Lists nine int compression codes and registers them through a SimpleEnum registrar at class
 * initialization. The values run 0 to 5 and then 11 to 13.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfCompression
        extends Enum {
    public static final int BI_RGB = 0;
    public static final int BI_RLE8 = 1;
    public static final int BI_RLE4 = 2;
    public static final int BI_BITFIELDS = 3;
    public static final int BI_JPEG = 4;
    public static final int BI_PNG = 5;
    /**
     * Values 6 through 10 have no member, so such a code matches no name registered here.
     */
    public static final int BI_CMYK = 11;
    public static final int BI_CMYKRLE8 = 12;
    public static final int BI_CMYKRLE4 = 13;

    private WmfCompression() {
    }

    private static final class WmfCompressionRegistrar
            extends Enum.SimpleEnum {
        WmfCompressionRegistrar() {
            super(WmfCompression.class, Integer.class);
            // Each addConstant pairs a name with the long form of its field, and the order and
            // gaps copy the fields exactly.
            addConstant("BI_RGB", 0L);
            addConstant("BI_RLE8", 1L);
            addConstant("BI_RLE4", 2L);
            addConstant("BI_BITFIELDS", 3L);
            addConstant("BI_JPEG", 4L);
            addConstant("BI_PNG", 5L);
            addConstant("BI_CMYK", 11L);
            addConstant("BI_CMYKRLE8", 12L);
            addConstant("BI_CMYKRLE4", 13L);
        }
    }

    static {
        register(new WmfCompressionRegistrar());
    }
}
