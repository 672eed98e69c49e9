/*
 * Four int gamut-mapping flags, each a single bit (1, 2, 4, 8), are marked @Flags and registered
 * through a FlaggedEnum.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.internal.annotations.Flags;
import com.belvovio.merger.internal.c.a.i.system.Enum;

@Flags
public final class WmfGamutMappingIntent extends Enum {
    /**
     * Declared first though it has the highest bit; in numeric order the flags are 1, 2, 4, 8, and
     * no member has 0.
     */
    public static final int LCS_GM_ABS_COLORIMETRIC = 8;
    public static final int LCS_GM_BUSINESS = 1;
    public static final int LCS_GM_GRAPHICS = 2;
    public static final int LCS_GM_IMAGES = 4;

    private WmfGamutMappingIntent() {
    }

    private static final class WmfGamutMappingIntentRegistrar extends Enum.FlaggedEnum {
        WmfGamutMappingIntentRegistrar() {
            super(WmfGamutMappingIntent.class, Integer.class);
            // Registration follows field order, not value order; LCS_GM_BUSINESS | LCS_GM_IMAGES
            // gives 5, which matches no single name.
            addConstant("LCS_GM_ABS_COLORIMETRIC", 8L);
            addConstant("LCS_GM_BUSINESS", 1L);
            addConstant("LCS_GM_GRAPHICS", 2L);
            addConstant("LCS_GM_IMAGES", 4L);
        }
    }

    static {
        register(new WmfGamutMappingIntentRegistrar());
    }
}
