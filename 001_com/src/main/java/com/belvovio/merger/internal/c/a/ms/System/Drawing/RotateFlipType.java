package com.belvovio.merger.internal.c.a.ms.System.Drawing;

/**
 * Specifies the type of rotation and reflection to apply to an Image.
 */
public final class RotateFlipType {
    /**
     * Specifies no clockwise rotation and no flipping.
     */
    public static final int RotateNoneFlipNone = 0;
    /**
     * Specifies a 90-degree clockwise rotation without flipping.
     */
    public static final int Rotate90FlipNone = 1;
    /**
     * Specifies a 180-degree clockwise rotation without flipping.
     */
    public static final int Rotate180FlipNone = 2;
    /**
     * Specifies a 270-degree clockwise rotation without flipping.
     */
    public static final int Rotate270FlipNone = 3;
    /**
     * Specifies no clockwise rotation followed by a horizontal flip.
     */
    public static final int RotateNoneFlipX = 4;
    /**
     * Specifies a 90-degree clockwise rotation followed by a horizontal
     * flip.
     */
    public static final int Rotate90FlipX = 5;
    /**
     * Specifies a 180-degree clockwise rotation followed by a horizontal
     * flip.
     */
    public static final int Rotate180FlipX = 6;
    /**
     * Specifies a 270-degree clockwise rotation followed by a horizontal
     * flip.
     */
    public static final int Rotate270FlipX = 7;
    /**
     * Specifies no clockwise rotation followed by a horizontal flip and
     * a vertical flip.
     */
    public static final int RotateNoneFlipXY = 2;
    /**
     * Specifies a 90-degree clockwise rotation followed by a horizontal
     * flip and a vertical flip.
     */
    public static final int Rotate90FlipXY = 3;
    /**
     * Specifies a 180-degree clockwise rotation followed by a horizontal
     * flip and a vertical flip.
     */
    public static final int Rotate180FlipXY = 0;
    /**
     * Specifies a 270-degree clockwise rotation followed by a horizontal
     * flip and a vertical flip.
     */
    public static final int Rotate270FlipXY = 1;
    /**
     * Specifies no clockwise rotation followed by a vertical flip.
     */
    public static final int RotateNoneFlipY = 6;
    /**
     * Specifies a 90-degree clockwise rotation followed by a vertical
     * flip.
     */
    public static final int Rotate90FlipY = 7;
    /**
     * Specifies a 180-degree clockwise rotation followed by a vertical
     * flip.
     */
    public static final int Rotate180FlipY = 4;
    /**
     * Specifies a 270-degree clockwise rotation followed by a vertical
     * flip.
     */
    public static final int Rotate270FlipY = 5;

    /**
     * Registers the constants with the enum helper.
     */
    static {
        // Only eight distinct values exist, 0 to 7. Flipping both axes equals a 180-degree
        // rotation. So each FlipXY name shares the value of the rotation 180 degrees further, and
        // each FlipY name shares the value of the FlipX name 180 degrees further. For example,
        // RotateNoneFlipXY and Rotate180FlipNone are both 2, and Rotate180FlipY and
        // RotateNoneFlipX are both 4.
        com.belvovio.merger.internal.ported.runtime.ms.System.Enum.register(new com.belvovio.merger.internal.ported.runtime.ms.System.Enum.SimpleEnum(RotateFlipType.class, Integer.class) {
            {
                {
                    // All sixteen names are registered, so every value has two names. A lookup by
                    // value cannot tell the two aliases apart.
                    addConstant("Rotate180FlipNone", Rotate180FlipNone);
                    addConstant("Rotate180FlipX", Rotate180FlipX);
                    addConstant("Rotate180FlipXY", Rotate180FlipXY);
                    addConstant("Rotate180FlipY", Rotate180FlipY);
                    addConstant("Rotate270FlipNone", Rotate270FlipNone);
                    addConstant("Rotate270FlipX", Rotate270FlipX);
                    addConstant("Rotate270FlipXY", Rotate270FlipXY);
                    addConstant("Rotate270FlipY", Rotate270FlipY);
                    addConstant("Rotate90FlipNone", Rotate90FlipNone);
                    addConstant("Rotate90FlipX", Rotate90FlipX);
                    addConstant("Rotate90FlipXY", Rotate90FlipXY);
                    addConstant("Rotate90FlipY", Rotate90FlipY);
                    addConstant("RotateNoneFlipNone", RotateNoneFlipNone);
                    addConstant("RotateNoneFlipX", RotateNoneFlipX);
                    addConstant("RotateNoneFlipXY", RotateNoneFlipXY);
                    addConstant("RotateNoneFlipY", RotateNoneFlipY);
                }
            }
        });
    }
}
