// Stand-in for the Slides engine's SaveFormat constants (internal.c.a.s.SaveFormat).
// Plain int constants read by the POI-backed Presentation.save.
package com.belvovio.merger.internal.c.a.s;

public final class SaveFormat {
    public static final int Ppt = 0;
    public static final int Pdf = 1;
    public static final int Xps = 2;
    public static final int Pptx = 3;
    public static final int Ppsx = 4;
    public static final int Tiff = 5;
    public static final int Odp = 6;
    public static final int Html = 13;
    public static final int Otp = 17;
    public static final int Pps = 19;

    private SaveFormat() {
    }
}
