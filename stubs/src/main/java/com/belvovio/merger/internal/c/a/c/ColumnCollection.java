// Stand-in for the Cells engine's ColumnCollection (internal.c.a.c.ColumnCollection).
// Backed by a POI Sheet.
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Sheet;

public class ColumnCollection {
    private final Sheet sheet;

    ColumnCollection(Sheet sheet) {
        this.sheet = sheet;
    }

    public Column get(int index) {
        return new Column(sheet, index);
    }
}
