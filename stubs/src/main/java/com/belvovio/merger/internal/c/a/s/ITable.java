// Stand-in for the Slides engine's ITable (internal.c.a.s.ITable).
// Implemented by Table, which wraps a POI TableShape (XSLFTable or HSLFTable).
package com.belvovio.merger.internal.c.a.s;

public interface ITable extends IShape {
    RowCollection getRows();
}
