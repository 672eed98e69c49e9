/*
 * Defines the PNG color type codes as int constants, using the same numbers the PNG format stores
 * for each pixel layout, and registers their names with the Enum registry when the class loads.
 * PngFileSettings and PngImage switch on these values to pick channel counts, raw data formats and
 * the chunks to write.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

/**
 * PNG color types.
 */
public final class PngColorType extends Enum {
    /**
     * Each pixel is a grayscale sample.
     */
    public final static int Grayscale = 0;
    /**
     * Each pixel is an R, G, B triple.
     */
    public final static int Truecolor = 2;
    /**
     * Each pixel is a palette index.
     */
    public final static int IndexedColor = 3;
    /**
     * Each pixel is a grayscale sample, followed by an alpha sample.
     */
    public final static int GrayscaleWithAlpha = 4;
    /**
     * Each pixel is an R, G, B, A quadruple.
     */
    public final static int TruecolorWithAlpha = 6;

    static {
        // Runs once at class load, so the name-to-value pairs added below are what the registry
        // knows of this type.
        Enum.register(new SimpleEnum(PngColorType.class, Integer.class) {
            {
                addConstant("Grayscale", Grayscale);
                addConstant("Truecolor", Truecolor);
                addConstant("IndexedColor", IndexedColor);
                addConstant("GrayscaleWithAlpha", GrayscaleWithAlpha);
                addConstant("TruecolorWithAlpha", TruecolorWithAlpha);
            }
        });
    }

    private PngColorType() {
    }
}
