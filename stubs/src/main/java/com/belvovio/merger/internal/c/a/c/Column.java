// Stand-in for the Cells engine's Column (internal.c.a.c.Column).
// Backed by POI: the column width in characters (POI stores 1/256 of a character).
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Sheet;

public class Column {
    private final Sheet sheet;
    private final int index;

    Column(Sheet sheet, int index) {
        this.sheet = sheet;
        this.index = index;
    }

    public double getWidth() {
        return sheet.getColumnWidth(index) / 256.0;
    }
}
