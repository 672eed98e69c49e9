/*
 * Wraps one value of type T as a DataObject with a single member named "Resource", whose getter
 * and setter read and write the holder's own value field. Each constructor adds that member to the
 * inherited items collection, differing only in whether a supplied ResourceContext or a type check
 * built from Object.class describes it.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.c.a.i.internal.aW.b.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.lA.ItemSetter;
import com.belvovio.merger.internal.c.a.i.internal.lA.ResourceContext;
import com.belvovio.merger.internal.c.a.i.internal.qE.TypeChecks;

public class ResourceHolder<T> extends DataObject {
    /**
     * Starts as null until setValue or the member's setter assigns it.
     */
    private T value;

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    // Registers the "Resource" member with accessors bound to this holder's value.
    public ResourceHolder(ResourceContext context) {
        items.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return ResourceHolder.this.getValue();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object o) {
                // The cast to T is unchecked under erasure, so an argument of another type is
                // stored as is and fails only where a caller reads it as T.
                ResourceHolder.this.setValue((T) o);
            }
        }, context, "Resource", "0"));
    }

    /**
     * Passes TypeChecks.fromClass(Object.class) where the other constructor passes a
     * ResourceContext.
     */
    public ResourceHolder() {
        items.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return ResourceHolder.this.getValue();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object o) {
                ResourceHolder.this.setValue((T) o);
            }
        }, TypeChecks.fromClass(Object.class), "Resource", "0"));
    }
}
