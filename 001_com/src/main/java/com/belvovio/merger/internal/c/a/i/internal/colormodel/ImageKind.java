/*
 * Int constants 0 to 3 name image kinds, and the static block registers an entry table with the
 * same names and values once, when the class loads, so the Enum base can map between names and
 * values.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

public final class ImageKind extends com.belvovio.merger.internal.c.a.i.system.Enum {
    public static final int Unknown = 0;
    public static final int Vector = 1;
    public static final int Raster = 2;
    public static final int ImageStack = 3;

    /**
     * The private constructor means only the constants are used, and no instances are created.
     */
    private ImageKind() {
    }

    static {
        com.belvovio.merger.internal.c.a.i.system.Enum.register(new ImageKindEntries());
    }

    private static final class ImageKindEntries extends com.belvovio.merger.internal.c.a.i.system.Enum.SimpleEnum {
        ImageKindEntries() {
            // Integer.class is the value type the entries are registered under.
            super(ImageKind.class, Integer.class);
            addConstant("Unknown", 0L);
            addConstant("Vector", 1L);
            addConstant("Raster", 2L);
            addConstant("ImageStack", 3L);
        }
    }
}
