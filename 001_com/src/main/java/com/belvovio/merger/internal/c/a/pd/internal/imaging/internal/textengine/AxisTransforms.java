/*
 * Wraps a keyed value map as a node holding two numeric arrays, "Axis" and "XY". Both are stored
 * as item lists and read back as DoubleArrayTag through DataConverter. The map constructor adopts
 * an existing map, and the no-argument constructor fills in defaults.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleArrayTag;

public final class AxisTransforms extends DataNode {
    public AxisTransforms(NamedItemMap<String, Object> collection) {
        super(collection);
    }

    /**
     * Defaults are Axis = 1.0, 1.0, 1.0 and XY = 0.0, 0.0. Both go through the setters so they are
     * stored in list form.
     */
    public AxisTransforms() {
        DoubleArrayTag dt = new DoubleArrayTag();
        dt.add(1.0);
        dt.add(1.0);
        dt.add(1.0);
        this.setAxis(dt);

        DoubleArrayTag dt2 = new DoubleArrayTag();
        dt2.add(0.0);
        dt2.add(0.0);
        this.setXY(dt2);

    }

    public final DoubleArrayTag getAxis() {
        return DataConverter.toDoubleArray(getValue(ItemList.class, "Axis"));
    }

    /**
     * Passes the currently stored list and the new values to fromDoubleArray, then stores the
     * result under the same key.
     */
    public final void setAxis(DoubleArrayTag value) {
        setValue("Axis", DataConverter.fromDoubleArray(getValue(ItemList.class, "Axis"), value));
    }

    public final DoubleArrayTag getXY() {
        return DataConverter.toDoubleArray(getValue(ItemList.class, "XY"));
    }

    public final void setXY(DoubleArrayTag value) {
        setValue("XY", DataConverter.fromDoubleArray(getValue(ItemList.class, "XY"), value));
    }

}
