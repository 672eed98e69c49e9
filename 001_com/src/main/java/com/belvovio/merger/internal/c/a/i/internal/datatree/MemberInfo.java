/*
 * Describes one serializable member of a DataObject: accessor callbacks, its declared type,
 * optional type parameters and its key under each name variant.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.vendor.common.lib.internal.delegates.getters.ValueGetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ItemSetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ResourceContext;

public final class MemberInfo {
    private final ValueGetter<Object> getter;

    public ValueGetter<Object> getGetter() {
        return this.getter;
    }

    private final ItemSetter<Object> setter;

    public ItemSetter<Object> getSetter() {
        return this.setter;
    }


    /**
     * Handed to deserializeValue as type parameters: for a list the first entry is the element
     * type and the rest go down to the element, and for a DataObject the first is its constructor
     * argument.
     */
    private final ResourceContext[] types;

    public ResourceContext[] getTypes() {
        return this.types;
    }

    private final ResourceContext type;

    public ResourceContext getType() {
        return this.type;
    }

    /**
     * Indexed by DataObject.getIndex(); a null argument becomes an empty array, which serialize
     * skips.
     */
    private final String[] names;

    public String[] getNames() {
        return this.names;
    }

    /**
     * Leaves types null; list members must use a constructor that supplies types, since
     * deserializeValue reads the first one as the element type.
     */
    public MemberInfo(ValueGetter<Object> getter, ItemSetter<Object> setter, ResourceContext type, String... names) {
        this.getter = getter;
        this.setter = setter;
        this.type = type;
        this.names = names != null ? names : new String[0];
        types = null;
    }

    /**
     * Wraps a single type parameter in a one-element array.
     */
    public MemberInfo(ValueGetter<Object> getter, ItemSetter<Object> setter, ResourceContext type, ResourceContext singleType, String... names) {
        this.getter = getter;
        this.setter = setter;
        this.type = type;
        types = new ResourceContext[] { singleType };
        this.names = names != null ? names : new String[0];
    }

    public MemberInfo(ValueGetter<Object> getter, ItemSetter<Object> setter,
                      ResourceContext type, ResourceContext[] types, String... names) {
        this.getter = getter;
        this.setter = setter;
        this.type = type;
        this.types = types;
        this.names = names != null ? names : new String[0];
    }

}
