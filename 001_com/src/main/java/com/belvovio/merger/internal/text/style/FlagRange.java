/*
 * Pairs an int flag with a double minimum and registers both in the inherited members registry, so
 * generic code can read and write them as plain Objects without knowing this class. Both fields
 * are primitives, so a new instance reads 0 and 0.0 until set, and neither can be cleared to null.
 * TextFrameProperties holds one of these as its first-baseline alignment.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class FlagRange extends DataObject {

    private int flag;

    public final int getFlag() {
        return flag;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    private double min;

    public final double getMin() {
        return min;
    }

    public final void setMin(double min) {
        this.min = min;
    }

    public FlagRange() {
        // Primitive members are unboxed on assignment.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                // The int is autoboxed to Integer because get() returns Object.
                return FlagRange.this.getFlag();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // The value goes through TypeChecks.unbox rather than a cast, so the field always
                // receives a plain int; how null or a non-numeric value is handled is left to
                // TypeChecks.
                FlagRange.this.setFlag(TypeChecks.unbox(value, int.class).intValue());
            }
        }, TypeChecks.typeOf(int.class), "Flag", ""));
        // Min is added after Flag, and both carry an empty key string, unlike the numbered keys
        // used by the other classes here; a read through this getter yields a boxed Double.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return FlagRange.this.getMin();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                FlagRange.this.setMin(TypeChecks.unbox(value, double.class).doubleValue());
            }
        }, TypeChecks.typeOf(double.class), "Min", ""));
    }
}
