package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

/**
 * Specifies how to use the source rectangle in an image drawing operation.
 */
public final class ClampType extends Bitmap2 {
    /**
     * Never instantiated; holds the two int codes RectClamp 0 and BitmapClamp 1.
     */
    private ClampType() {
    }

    /**
     * The source rectangle is not clamped to the bounds of the image. If a portion of the rectangle lies outside the image, then pixels outside the image are used to fill that portion.
     */
    public static final int RectClamp = 0;
    /**
     * The source rectangle is clamped to the bounds of the image.
     */
    public static final int BitmapClamp = 1;

    static {
        // Runs on class initialization only; reading these inlined constants does not trigger it.
        Bitmap2.register(new ClampTypeConstants());
    }

    private static final class ClampTypeConstants extends ConstantRegistry {
        ClampTypeConstants() {
            super(ClampType.class, Integer.class);

            this.addConstant("RectClamp", (long) RectClamp);
            this.addConstant("BitmapClamp", (long) BitmapClamp);
        }
    }
}
