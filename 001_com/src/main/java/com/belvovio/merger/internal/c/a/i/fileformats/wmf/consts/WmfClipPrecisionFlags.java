/*
 * Defines byte bit flags for clip precision, marked @Flags and registered through a FlaggedEnum.
 * Default is 0 with no bit set, and each other member is a single bit.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.internal.annotations.Flags;
import com.belvovio.merger.internal.c.a.i.system.Enum;

@Flags
public final class WmfClipPrecisionFlags extends Enum {
    public static final byte Default = 0b00000000;
    public static final byte Character = 0b00000001;
    public static final byte Stroke = 0b00000010;
    /**
     * Bits for 4 and 8 are skipped: after Stroke (2) the next flag is 16.
     */
    public static final byte LhAngles = 16;
    public static final byte TtAlways = 32;
    public static final byte DfaDisable = 64;
    /**
     * -128 is the byte 0x80, the top bit; Character | Embedded gives 1 | -128 = -127, which is the
     * byte 0x81.
     */
    public static final byte Embedded = -128;

    private WmfClipPrecisionFlags() {
    }

    private static final class WmfClipPrecisionFlagsRegistrar extends Enum.FlaggedEnum {
        WmfClipPrecisionFlagsRegistrar() {
            super(WmfClipPrecisionFlags.class, Byte.class);
            addConstant("Default", 0L);
            addConstant("Character", 1L);
            addConstant("Stroke", 2L);
            addConstant("LhAngles", 16L);
            addConstant("TtAlways", 32L);
            addConstant("DfaDisable", 64L);
            addConstant("Embedded", -128L);
        }
    }

    static {
        register(new WmfClipPrecisionFlagsRegistrar());
    }
}
