/*
 * Registers section kinds as integer-backed constants. Apart from NotSet at 0, every value is a
 * distinct power of two with one bit set.
 */
package com.belvovio.merger.internal.shaded.lib.cad.fileformats.cad.cadconsts;

public final class CadSectionType extends com.belvovio.merger.internal.shaded.lib.cad.system.Enum {
    private CadSectionType() {}

    // Registers the constant names and their numeric values.
    static {
        com.belvovio.merger.internal.shaded.lib.cad.system.Enum.register(new com.belvovio.merger.internal.shaded.lib.cad.system.Enum.SimpleEnum(CadSectionType.class, Integer.class) {
            {
                addConstant("NotSet", 0L);
                addConstant("Another", 1L);
                // From HEADER at 2, each value doubles up to 128, so sections combine with bitwise
                // OR without overlap; for example, HEADER plus TABLES is 6.
                addConstant("HEADER", 2L);
                addConstant("TABLES", 4L);
                addConstant("BLOCKS", 8L);
                addConstant("ENTITIES", 16L);
                addConstant("CLASSES", 32L);
                addConstant("OBJECTS", 64L);
                addConstant("THUMBNAILIMAGE", 128L);
            }
        });
    }
}
