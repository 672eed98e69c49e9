/*
 * Holds one SpacingValue, the curve's points, as a DataObject whose single member is reached
 * through the inherited members registry by a getter and setter pair. The constructor does the
 * registration, so the member is present in every instance before any caller can read or write it.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.values.SpacingValue;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class BezierCurve extends DataObject {

    private SpacingValue points;

    public final SpacingValue getPoints() {
        return points;
    }

    public final void setPoints(SpacingValue points) {
        this.points = points;
    }

    public BezierCurve() {
        // Each member is registered with its getter, setter, type, name and key.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return BezierCurve.this.getPoints();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // The cast accepts null or any SpacingValue; any other object type throws
                // ClassCastException before the field changes.
                BezierCurve.this.setPoints((SpacingValue) value);
            }
        }, TypeChecks.typeOf(SpacingValue.class), "Points", "0"));
    }
}
