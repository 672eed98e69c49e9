// Stand-in for the Slides engine's slide orientation constants (internal.c.a.s.SlideOrientation).
// Values read and written by the POI-backed SlideSize (landscape when the page is wider than high).
package com.belvovio.merger.internal.c.a.s;

public final class SlideOrientation {
    public static final int Landscape = 0;
    public static final int Portrait = 1;

    private SlideOrientation() {
    }
}
