// Stand-in for the Cells engine's SheetType constants (internal.c.a.c.SheetType).
// Values returned by the POI-backed Worksheet.getType.
package com.belvovio.merger.internal.c.a.c;

public final class SheetType {
    public static final int WORKSHEET = 1;
    public static final int CHART = 2;
    public static final int DIALOG = 6;

    private SheetType() {
    }
}
