package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

/**
 * Integer resize modes used by ResampleHelper and Resampler. Their switch statements rely on these
 * exact values.
 */
public final class ResizeType extends com.belvovio.merger.internal.c.a.ms.System.Enum {
    /// The resize type is not required. Only provide image size.
    public static final int None = 0;

    /// Resize with providing the image layer from the left-top corner to left-top.
    public static final int LeftTopToLeftTop = 1;

    /// Resize with providing the image layer from the right-top corner to right-top.
    public static final int RightTopToRightTop = 2;

    /// Resize with providing the image layer from the right-bottom corner to right-bottom.
    public static final int RightBottomToRightBottom = 3;

    /// Resize with providing the image layer from the left-bottom corner to left-bottom.
    public static final int LeftBottomToLeftBottom = 4;

    /// Resize with providing the layer from the center to the center of the image.
    public static final int CenterToCenter = 5;

    /// Resize with resampling to increase/decrease the image layer. Generally the best quality algorithm.
    public static final int LanczosResample = 6;

    /// Resize with resampling to increase/decrease the image layer. Generally the best performance algorithm.
    public static final int NearestNeighbourResample = 7;

    static {
        // Each name and value registered here must match its constant above, or enum lookups by
        // name or value will disagree with the code that uses the ints.
        com.belvovio.merger.internal.c.a.ms.System.Enum.register(new com.belvovio.merger.internal.c.a.ms.System.Enum.SimpleEnum(ResizeType.class,
                Integer.class) {
            {
                addConstant("None", 0l
                );
                addConstant("LeftTopToLeftTop", 1l
                );
                addConstant("RightTopToRightTop", 2l
                );
                addConstant("RightBottomToRightBottom", 3l
                );
                addConstant("LeftBottomToLeftBottom", 4l
                );
                addConstant("CenterToCenter", 5l
                );
                addConstant("LanczosResample", 6l
                );
                addConstant("NearestNeighbourResample", 7l
                );
            }
        });
    }

    /**
     * Holds constants only and is never instantiated.
     */
    private ResizeType() {
    }
}
