// Stand-in for the Cells engine's PageOrientationType constants (internal.c.a.c.PageOrientationType).
// Values read by the POI-backed PageSetup.setOrientation.
package com.belvovio.merger.internal.c.a.c;

public final class PageOrientationType {
    public static final int LANDSCAPE = 0;

    private PageOrientationType() {
    }
}
