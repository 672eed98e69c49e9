/*
 * Node with a "Children" list and a mode held only in a field. The default constructor stores an
 * empty ItemList under "Children" and sets mode to 0, while the map constructor adopts the given
 * map as it is.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;

public class LineNode extends DataNode {
    private int mode;

    public LineNode(NamedItemMap<String, Object> items) {
        super(items);
    }

    public LineNode() {
        this.mode = 0;
        this.setValue("Children", new ItemList());
    }

    public final int getMode() {
        return mode;
    }

    private void setMode(int value) {
        mode = value;
    }
}
