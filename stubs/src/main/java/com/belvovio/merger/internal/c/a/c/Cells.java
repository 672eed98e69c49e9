// Stand-in for the Cells engine's Cells collection (internal.c.a.c.Cells).
// Backed by a POI Sheet: used range, column widths and row heights.
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class Cells {
    private final Sheet sheet;

    Cells(Sheet sheet) {
        this.sheet = sheet;
    }

    /** Zero-based index of the last row that holds cells; -1 when the sheet is empty. */
    public int getMaxRow() {
        return sheet.getPhysicalNumberOfRows() == 0 ? -1 : sheet.getLastRowNum();
    }

    /** Zero-based index of the last column that holds a cell; -1 when the sheet is empty. */
    public int getMaxColumn() {
        int max = -1;
        for (Row row : sheet) {
            max = Math.max(max, row.getLastCellNum() - 1);
        }
        return max;
    }

    public ColumnCollection getColumns() {
        return new ColumnCollection(sheet);
    }

    public RowCollection getRows() {
        return new RowCollection(sheet);
    }
}
