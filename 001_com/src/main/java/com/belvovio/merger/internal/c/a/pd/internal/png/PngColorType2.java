/*
 * Holds the PNG color-type codes as int constants and registers a name for each with the shared
 * enum base when the class is initialized; the private constructor blocks outside instantiation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.png;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;

public final class PngColorType2 extends EnumBase {
    
    /**
     * Codes follow the PNG standard, where value 2 marks color and value 4 marks alpha, so
     * truecolor with alpha is 2 + 4 = 6.
     */
    public static final int GRAYSCALE = 0x00000000;
    public static final int TRUECOLOR = 0x00000002;
    /**
     * Indexed image; the pixels are indices into the palette.
     */
    public static final int INDEXED_COLOR = 0x00000003;
    public static final int GRAYSCALE_WITH_ALPHA = 0x00000004;
    public static final int TRUECOLOR_WITH_ALPHA = 0x00000006;
    
    
    private static final class ColorTypeDefinition extends EnumDefinition {
        ColorTypeDefinition() {
            super(PngColorType2.class, Integer.class);
            addConstant("Grayscale", GRAYSCALE);
            addConstant("Truecolor", TRUECOLOR);
            addConstant("IndexedColor", INDEXED_COLOR);
            addConstant("GrayscaleWithAlpha", GRAYSCALE_WITH_ALPHA);
            addConstant("TruecolorWithAlpha", TRUECOLOR_WITH_ALPHA);
        }
    }
    static {
        register(new ColorTypeDefinition());
    }



    /**
     * Initializes a new instance of the {@link PngColorType2} class.
     *
     */
    private PngColorType2() {
    }
    
}
