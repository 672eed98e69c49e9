package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cdr.consts;

/**
 * These are plain int constants rather than a Java enum, and their values are not contiguous. Each
 * X suffix is the value written in hex: Cmyk100X14 is 20 (0x14), Cmyk255X11 is 17 (0x11), and
 * LabX12 is 0x12 (18), which is distinct from 20. Rgb255 is 0xFF (255).
 */
public final class CdrColorModel extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {

    /**
     * CMYK model (100) -  four color process used in mass printing (format 01)
     */
    public static final int Cmyk100X01 = 1;

    /**
     * CMYK model (100) -  four color process used in mass printing (format 02)
     */
    public static final int Cmyk100X02 = 2;

    /**
     * CMYK model (100) -  four color process used in mass printing (format 14)
     */
    public static final int Cmyk100X14 = 20;

    /**
     * CMYK model (100) -  four color process used in mass printing (format 15)
     */
    public static final int Cmyk100X15 = 21;


    /**
     * CMYK model (255) -  four color process used in mass printing (format 03)
     */
    public static final int Cmyk255X03 = 3;

    /**
     * CMYK model (255) -  four color process used in mass printing (format 11)
     */
    public static final int Cmyk255X11 = 17;


    /**
     * CMY model - cyan, magenta and yellow plus black
     */
    public static final int Cmy = 4;


    /**
     * RGB model (0-100) - red, blue, green
     */
    public static final int Rgb100 = 5;


    /**
     * HSB model - hue, saturation, brightness
     */
    public static final int Hsb = 6;


    /**
     * HLS model - hue, lightness, saturation
     */
    public static final int Hls = 7;

    /**
     * B/W (black/white)
     */
    public static final int Bw = 8;

    /**
     * Grayscale
     */
    public static final int Grayscale = 9;


    /**
     * YIQ model
     */
    public static final int Yiq255 = 0x0B;

    /**
     * Lab model (format 12)
     */
    public static final int LabX12 = 0x12;

    /**
     * Lab model (format 0C)
     */
    public static final int LabX0C = 0x0C;

    /**
     * RGB model (0-255) - red, blue, green
     */
    public static final int Rgb255 = 0xFF;

    /**
     * Palette based color model (format 19)
     */
    public static final int paletteX19 = 0x19;

    /**
     * Palette based color model (format 1E)
     */
    public static final int paletteX1E = 0x1E;

    static {
        // Only the constants listed here are registered with Enum, each under the name string
        // given. A new field must also be added here with a matching name.
        com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum.register(new com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum.SimpleEnum(CdrColorModel.class, Integer.class) {{
            addConstant("Cmyk100X01", Cmyk100X01);
            addConstant("Cmyk100X02", Cmyk100X02);
            addConstant("Cmyk100X14", Cmyk100X14);
            addConstant("Cmyk100X15", Cmyk100X15);
            addConstant("Cmyk255X03", Cmyk255X03);
            addConstant("Cmyk255X11", Cmyk255X11);
            addConstant("Cmy", Cmy);
            addConstant("Rgb100", Rgb100);
            addConstant("Hsb", Hsb);
            addConstant("Hls", Hls);
            addConstant("Bw", Bw);
            addConstant("Grayscale", Grayscale);
            addConstant("Yiq255", Yiq255);
            addConstant("LabX12", LabX12);
            addConstant("LabX0C", LabX0C);
            addConstant("Rgb255", Rgb255);
            addConstant("paletteX19", paletteX19);
            addConstant("paletteX1E", paletteX1E);
        }});
    }

    /**
     * This class only holds constants and is never instantiated.
     */
    private CdrColorModel() {
    }
}
