// Stand-in for the Cells engine's Row (internal.c.a.c.Row).
// Backed by POI: the row height in points (the sheet default for rows that don't exist).
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Sheet;

public class Row {
    private final Sheet sheet;
    private final int index;

    Row(Sheet sheet, int index) {
        this.sheet = sheet;
        this.index = index;
    }

    public double getHeight() {
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(index);
        return row == null ? sheet.getDefaultRowHeightInPoints() : row.getHeightInPoints();
    }
}
