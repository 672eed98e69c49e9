/*
 * Six byte font-quality codes from 0 to 5 are registered through a SimpleEnum registrar. The
 * fields are byte, matching the Byte.class given to the registrar.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfFontQuality
        extends Enum {
    public static final byte Default = 0;
    public static final byte Draft = 1;
    public static final byte Proof = 2;
    public static final byte Nonantialiased = 3;
    public static final byte Antialiased = 4;
    public static final byte Cleartype = 5;

    /**
     * Instances are never created.
     */
    private WmfFontQuality() {
    }

    private static final class WmfFontQualityRegistrar
            extends Enum.SimpleEnum {
        WmfFontQualityRegistrar() {
            super(WmfFontQuality.class, Byte.class);
            // Default at 0 begins the ascending sequence, and each later code adds one, up to
            // Cleartype at 5.
            addConstant("Default", 0L);
            addConstant("Draft", 1L);
            addConstant("Proof", 2L);
            addConstant("Nonantialiased", 3L);
            addConstant("Antialiased", 4L);
            addConstant("Cleartype", 5L);
        }
    }

    static {
        register(new WmfFontQualityRegistrar());
    }
}
