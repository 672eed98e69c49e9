// Stand-in for the Slides engine's Table (internal.c.a.s.Table).
// Wraps a POI TableShape (XSLFTable or HSLFTable).
package com.belvovio.merger.internal.c.a.s;

import org.apache.poi.sl.usermodel.TableShape;

public class Table extends Shape implements ITable {
    Table(TableShape<?, ?> shape) {
        super(shape);
    }

    @Override
    public RowCollection getRows() {
        return new RowCollection(((TableShape<?, ?>) shape).getNumberOfRows());
    }
}
