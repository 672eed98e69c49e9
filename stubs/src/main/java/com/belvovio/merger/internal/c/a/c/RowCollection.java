// Stand-in for the Cells engine's RowCollection (internal.c.a.c.RowCollection).
// Backed by a POI Sheet.
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Sheet;

public class RowCollection {
    private final Sheet sheet;

    RowCollection(Sheet sheet) {
        this.sheet = sheet;
    }

    public Row get(int index) {
        return new Row(sheet, index);
    }
}
