/*
 * Gives a KinsokuData value a name and registers the name and the data as two members, in that
 * order, with keys "0" and "5". Both are stored by reference through a plain cast, the same
 * getter, setter and cast pattern as the other entry classes. TextStyleSets keeps these entries in
 * its KinsokuSet collection.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class KinsokuEntry extends DataObject {

    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    private KinsokuData data;

    public final KinsokuData getData() {
        return data;
    }

    public final void setData(KinsokuData data) {
        this.data = data;
    }

    public KinsokuEntry() {
        // Each member is registered with its getter, setter, type, name and key.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return KinsokuEntry.this.getName();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // A null name passes the cast and is stored as is; unlike ScriptInfo, no
                // normalization is applied to the string here.
                KinsokuEntry.this.setName((String) value);
            }
        }, TypeChecks.typeOf(String.class), "Name", "0"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return KinsokuEntry.this.getData();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // Only a KinsokuData or null is accepted; any other type throws
                // ClassCastException.
                KinsokuEntry.this.setData((KinsokuData) value);
            }
        }, TypeChecks.typeOf(KinsokuData.class), "Data", "5"));
    }
}
