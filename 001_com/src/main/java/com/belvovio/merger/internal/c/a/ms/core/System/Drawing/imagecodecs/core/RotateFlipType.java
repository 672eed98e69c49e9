package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

/// <summary>
/// Specifies the direction and amount of rotation and the axis used to flip the image.
/// </summary>
public final class RotateFlipType extends com.belvovio.merger.internal.c.a.ms.System.Enum {

    /// <summary>
    /// Specifies no clockwise rotation and no flipping.
    /// </summary>
    public static final int RotateNoneFlipNone = 0;

    /// <summary>
    /// Specifies a 90-degree clockwise rotation without flipping.
    /// </summary>
    public static final int Rotate90FlipNone = 1;

    /// <summary>
    /// Specifies a 180-degree clockwise rotation without flipping.
    /// </summary>
    public static final int Rotate180FlipNone = 2;

    /// <summary>
    /// Specifies a 270-degree clockwise rotation without flipping.
    /// </summary>
    public static final int Rotate270FlipNone = 3;

    /// <summary>
    /// Specifies no clockwise rotation followed by a horizontal flip.
    /// </summary>
    public static final int RotateNoneFlipX = 4;

    /// <summary>
    /// Specifies a 90-degree clockwise rotation followed by a horizontal flip.
    /// </summary>
    public static final int Rotate90FlipX = 5;

    /// <summary>
    /// Specifies a 180-degree clockwise rotation followed by a horizontal flip.
    /// </summary>
    public static final int Rotate180FlipX = 6;

    /// <summary>
    /// Specifies a 270-degree clockwise rotation followed by a horizontal flip.
    /// </summary>
    public static final int Rotate270FlipX = 7;

    /// <summary>
    /// Specifies no clockwise rotation followed by a vertical flip.
    /// </summary>
    public static final int RotateNoneFlipY = 8;

    /// <summary>
    /// Specifies a 90-degree clockwise rotation followed by a vertical flip.
    /// </summary>
    public static final int Rotate90FlipY = 9;

    /// <summary>
    /// Specifies a 180-degree clockwise rotation followed by a vertical flip.
    /// </summary>
    public static final int Rotate180FlipY = 10;

    /// <summary>
    /// Specifies a 270-degree clockwise rotation followed by a vertical flip.
    /// </summary>
    public static final int Rotate270FlipY = 11;

    /// <summary>
    /// Specifies no clockwise rotation followed by a horizontal and vertical flip.
    /// </summary>
    public static final int RotateNoneFlipXY = 12;

    /// <summary>
    /// Specifies a 90-degree clockwise rotation followed by a horizontal and vertical flip.
    /// </summary>
    public static final int Rotate90FlipXY = 13;

    /// <summary>
    /// Specifies a 180-degree clockwise rotation followed by a horizontal and vertical flip.
    /// </summary>
    public static final int Rotate180FlipXY = 14;

    /// <summary>
    /// Specifies a 270-degree clockwise rotation followed by a horizontal and vertical flip.
    /// </summary>
    public static final int Rotate270FlipXY = 15;

    static {
        // Values are rotation plus 4 times flip: the low two bits give clockwise quarter turns
        // 0..3, and flip is 0 none, 1 X, 2 Y, 3 XY. Rotate90FlipX is 1 + 4 = 5. Names and values
        // here must match the constants above.
        com.belvovio.merger.internal.c.a.ms.System.Enum.register(new com.belvovio.merger.internal.c.a.ms.System.Enum.SimpleEnum(RotateFlipType.class,
                Integer.class) {
            {
                addConstant("RotateNoneFlipNone", 0l
                );
                addConstant("Rotate90FlipNone", 1l
                );
                addConstant("Rotate180FlipNone", 2l
                );
                addConstant("Rotate270FlipNone", 3l
                );
                // Values 4..7 flip horizontally after rotating; subtracting 4 gives the rotation.
                addConstant("RotateNoneFlipX", 4l
                );
                addConstant("Rotate90FlipX", 5l
                );
                addConstant("Rotate180FlipX", 6l
                );
                addConstant("Rotate270FlipX", 7l
                );
                addConstant("RotateNoneFlipY", 8l
                );
                addConstant("Rotate90FlipY", 9l
                );
                addConstant("Rotate180FlipY", 10l
                );
                addConstant("Rotate270FlipY", 11l
                );
                // Flipping on both axes equals a 180-degree turn. Some different values therefore
                // describe the same result, such as 14 and 0, or 6 and 8, so comparing values does
                // not compare outcomes.
                addConstant("RotateNoneFlipXY", 12l
                );
                addConstant("Rotate90FlipXY", 13l
                );
                addConstant("Rotate180FlipXY", 14l
                );
                addConstant("Rotate270FlipXY", 15l
                );
            }
        });
    }

    /**
     * Holds constants only and is never instantiated.
     */
    private RotateFlipType() {
    }
}
