// Stands in for the Words engine's LoadFormat codes (the engine's numbering).
// Backed by nothing: plain constants read by this stand-in's Document when it loads.
package com.belvovio.merger.internal.c.a.w;

public final class LoadFormat {
    private LoadFormat() {}
    public static final int AUTO = 0;
    public static final int DOC = 10;
    public static final int DOT = 11;
    public static final int DOCX = 20;
    public static final int DOCM = 21;
    public static final int DOTX = 22;
    public static final int DOTM = 23;
    public static final int RTF = 30;
    public static final int HTML = 50;
    public static final int MHTML = 51;
    public static final int ODT = 60;
    public static final int OTT = 61;
    public static final int TEXT = 62;
    public static final int UNKNOWN = 255;
}
