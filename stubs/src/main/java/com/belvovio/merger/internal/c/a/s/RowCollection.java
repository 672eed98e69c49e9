// Stand-in for the Slides engine's table RowCollection (internal.c.a.s.RowCollection).
// Backed by the row count of a POI TableShape.
package com.belvovio.merger.internal.c.a.s;

public class RowCollection {
    /**
     * The count is fixed when the collection is made, so rows added or removed later are not seen,
     * unlike the engine's collection, which follows the table's current rows.
     */
    private final int count;

    RowCollection(int count) {
        this.count = count;
    }

    public int size() {
        return count;
    }
}
