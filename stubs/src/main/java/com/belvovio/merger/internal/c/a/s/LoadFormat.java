// Stand-in for the Slides engine's LoadFormat constants (internal.c.a.s.LoadFormat).
// Plain int constants; the POI-backed Presentation detects the real format from the content.
package com.belvovio.merger.internal.c.a.s;

public final class LoadFormat {
    public static final int Auto = 0;
    public static final int Ppt = 1;
    public static final int Pptx = 2;
    public static final int Pps = 3;
    public static final int Ppsx = 4;
    public static final int Odp = 5;
    public static final int Otp = 6;

    private LoadFormat() {
    }
}
