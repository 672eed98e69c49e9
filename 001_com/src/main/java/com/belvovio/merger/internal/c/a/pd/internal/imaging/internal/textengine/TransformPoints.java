/*
 * Stores three numeric points under "TransformPoint0", "TransformPoint1" and "TransformPoint2",
 * each kept as an item list and exposed as DoubleArrayTag through DataConverter. It also holds a
 * mode in a field only. The map constructor adopts the given map, and the no-argument constructor
 * writes default points through the setters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleArrayTag;

public class TransformPoints extends DataNode {
    /**
     * Not stored in the map: 1 after the default constructor and 0 after the map constructor.
     */
    private int mode;

    public TransformPoints(NamedItemMap<String, Object> source) {
        super(source);
    }

    /**
     * Default points are (1.0, 0.0), (0.0, 1.0) and (0.0, 0.0). dt is reassigned to a new tag
     * before each point, so each setter gets its own tag instead of one shared and mutated object.
     */
    public TransformPoints() {
        mode = 1;
        DoubleArrayTag dt = new DoubleArrayTag();
        dt.add(1.0);
        dt.add(0.0);
        this.setTransformPoint0(dt);

        dt = new DoubleArrayTag();
        dt.add(0.0);
        dt.add(1.0);
        this.setTransformPoint1(dt);

        dt = new DoubleArrayTag();
        dt.add(0.0);
        dt.add(0.0);
        this.setTransformPoint2(dt);
    }

    public final int getMode() {
        return mode;
    }

    private void setMode(int value) {
        mode = value;
    }

    public final DoubleArrayTag getTransformPoint0() {
        return DataConverter.toDoubleArray(getValue(ItemList.class, "TransformPoint0"));
    }

    /**
     * Each setter passes the currently stored list for its key and the new values to
     * fromDoubleArray, then stores the result under that same key.
     */
    public final void setTransformPoint0(DoubleArrayTag value) {
        setValue("TransformPoint0",
                DataConverter.fromDoubleArray(getValue(ItemList.class, "TransformPoint0"), value));
    }

    public final DoubleArrayTag getTransformPoint1() {
        return DataConverter.toDoubleArray(getValue(ItemList.class, "TransformPoint1"));
    }

    public final void setTransformPoint1(DoubleArrayTag value) {
        setValue("TransformPoint1",
                DataConverter.fromDoubleArray(getValue(ItemList.class, "TransformPoint1"), value));
    }

    public final DoubleArrayTag getTransformPoint2() {
        return DataConverter.toDoubleArray(getValue(ItemList.class, "TransformPoint2"));
    }

    public final void setTransformPoint2(DoubleArrayTag value) {
        setValue("TransformPoint2",
                DataConverter.fromDoubleArray(getValue(ItemList.class, "TransformPoint2"), value));
    }

}
