/*
 * Defines six integer type codes as static constants and registers them with the Enum registry
 * under display names when the class loads; the private constructor keeps the class from being
 * instantiated.
 */
package com.belvovio.merger.internal.c.a.i.internal.bmp.pixelloaders;

public final class IconType extends com.belvovio.merger.internal.c.a.i.system.Enum {
    public static final int BITMAP = 0x4D42;
    public static final int BITMAP_ARRAY = 0x4142;
    public static final int COLOR_ICON = 0x4943;
    public static final int COLOR_POINTER = 0x5043;
    public static final int ICON = 0x4349;
    public static final int POINTER = 0x5450;

    private IconType() {
    }

    static {
        com.belvovio.merger.internal.c.a.i.system.Enum.register(new IconTypeValues());
    }

    private static class IconTypeValues extends com.belvovio.merger.internal.c.a.i.system.Enum.SimpleEnum {
        IconTypeValues() {
            super(IconType.class, Integer.class);
            // Each registered number equals the hex constant above it, for example 19778 is 0x4D42
            // and 21584 is 0x5450, so the names map to the same values as the constants.
            addConstant("Bitmap", 19778L);
            addConstant("BitmapArray", 16706L);
            addConstant("ColorIcon", 18755L);
            addConstant("ColorPointer", 20547L);
            addConstant("Icon", 17225L);
            addConstant("Pointer", 21584L);
        }
    }
}
