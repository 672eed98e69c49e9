// Stands in for the Diagram engine's SaveFileFormat codes. Plain constants read by this
// stand-in's Diagram.save.
package com.belvovio.merger.internal.c.a.d;

public final class SaveFileFormat {
    private SaveFileFormat() {}
    public static final int VDX = 0;
    public static final int VSX = 1;
    public static final int VTX = 2;
    public static final int VSDX = 3;
    public static final int VSSX = 4;
    public static final int VSTX = 5;
    public static final int VSDM = 6;
    public static final int VSSM = 7;
    public static final int VSTM = 8;
    public static final int PDF = 9;
    public static final int XPS = 10;
    public static final int HTML = 11;
    public static final int SVG = 12;
    public static final int TIFF = 15;
    public static final int PNG = 16;
    public static final int BMP = 17;
    public static final int JPEG = 19;
    public static final int GIF = 20;
}
