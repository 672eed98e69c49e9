/*
 * Registers the two DXF storage forms, Ascii at 0 and Binary at 1, as integer-backed constants;
 * the private constructor allows no instances outside this class.
 */
package com.belvovio.merger.internal.shaded.lib.cad.fileformats.cad.cadconsts;

public final class DxfFileFormat extends com.belvovio.merger.internal.shaded.lib.cad.system.Enum {
    private DxfFileFormat() {}

    // Registers the constant names and their numeric values.
    static {
        com.belvovio.merger.internal.shaded.lib.cad.system.Enum.register(new com.belvovio.merger.internal.shaded.lib.cad.system.Enum.SimpleEnum(DxfFileFormat.class, Integer.class) {
            {
                addConstant("Ascii", 0L);
                addConstant("Binary", 1L);
            }
        });
    }
}
