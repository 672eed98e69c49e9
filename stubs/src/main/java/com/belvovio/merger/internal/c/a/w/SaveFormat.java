// Stands in for the Words engine's SaveFormat codes (the engine's numbering).
// Backed by nothing: plain constants read by this stand-in's Document when it saves.
package com.belvovio.merger.internal.c.a.w;

/**
 * Holds only part of the engine's codes; PCL, for one, has no constant here.
 */
public final class SaveFormat {
    private SaveFormat() {}
    public static final int UNKNOWN = 0;
    public static final int DOC = 10;
    public static final int DOT = 11;
    public static final int DOCX = 20;
    public static final int DOCM = 21;
    public static final int DOTX = 22;
    public static final int DOTM = 23;
    public static final int FLAT_OPC = 24;
    public static final int RTF = 30;
    public static final int PDF = 40;
    public static final int XPS = 41;
    public static final int SVG = 44;
    public static final int PS = 47;
    public static final int HTML = 50;
    public static final int MHTML = 51;
    public static final int EPUB = 52;
    public static final int ODT = 60;
    public static final int OTT = 61;
    public static final int TEXT = 70;
    public static final int TIFF = 100;
    public static final int PNG = 101;
    public static final int BMP = 102;
    public static final int JPEG = 104;
    public static final int GIF = 105;
}
