/*
 * Declares text alignment bit values and registers them through a FlaggedEnum descriptor rather
 * than a SimpleEnum, matching the @Flags annotation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.Flags;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

/**
 * ODG Specific types
 */
@Flags
public final class OdTextAlignModeFlags extends Enum {
    /**
     * Noupdatecp, Left and Top all equal 0, so a value cannot tell them apart and masking with any
     * of them gives 0.
     */
    public static final int Noupdatecp = 0;
    public static final int Left = 0;
    public static final int Top = 0;
    public static final int Updatecp = 1;
    public static final int Right = 2;
    public static final int Center = 6;
    public static final int Bottom = 8;
    public static final int Baseline = 24;
    public static final int Rtlreading = 256;
    /**
     * Left|Center|Right is 0|6|2 = 6, because Center's bits already include Right's; Vertical is
     * likewise 0|8|24 = 24.
     */
    public static final int Horizontal = (Left | Center | Right);
    public static final int Vertical = (Top | Bottom | Baseline);

    private OdTextAlignModeFlags() {
    }

    static {
        register(new FlaggedEnum(OdTextAlignModeFlags.class, Integer.class) {
            {
                addConstant("Noupdatecp", 0L);
                addConstant("Left", 0L);
                addConstant("Top", 0L);
                addConstant("Updatecp", 1L);
                addConstant("Right", 2L);
                addConstant("Center", 6L);
                addConstant("Bottom", 8L);
                addConstant("Baseline", 24L);
                addConstant("Rtlreading", 256L);
                // These literals repeat the computed masks 6 and 24 and must follow any change to
                // the member constants.
                addConstant("Horizontal", 6L);
                addConstant("Vertical", 24L);
            }
        });
    }
}
