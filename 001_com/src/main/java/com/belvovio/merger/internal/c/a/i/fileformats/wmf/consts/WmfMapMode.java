/*
 * Eight short map-mode codes numbered 1 to 8 are registered through a SimpleEnum registrar with
 * Short.class when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfMapMode
        extends Enum {
    /**
     * Text starts at 1 and no member has value 0, so a zero short matches none.
     */
    public static final short Text = 1;
    public static final short Lometric = 2;
    public static final short Himetric = 3;
    public static final short Loenglish = 4;
    public static final short Hienglish = 5;
    public static final short Twips = 6;
    public static final short Isotropic = 7;
    public static final short Anisotropic = 8;

    private WmfMapMode() {
    }

    private static final class WmfMapModeRegistrar
            extends Enum.SimpleEnum {
        WmfMapModeRegistrar() {
            // Each addConstant repeats a field value as a long, so keep both in step when editing.
            super(WmfMapMode.class, Short.class);
            addConstant("Text", 1L);
            addConstant("Lometric", 2L);
            addConstant("Himetric", 3L);
            addConstant("Loenglish", 4L);
            addConstant("Hienglish", 5L);
            addConstant("Twips", 6L);
            addConstant("Isotropic", 7L);
            addConstant("Anisotropic", 8L);
        }
    }

    static {
        // Executes once at class initialization, after the constant fields already hold their
        // values.
        register(new WmfMapModeRegistrar());
    }
}
