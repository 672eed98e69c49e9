/*
 * Carries a script name, an optional script type and a primitive type code, registered in that
 * order with keys "0", "1" and "2". The name passes through BomHelper.normalizeBom both when it is
 * set and when it is read, so the field always holds the normalized string. Of the two integer
 * members, scriptType may be null, while type always holds an int, 0 by default. FontEntry uses an
 * instance of this class as its identifier.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.BomHelper;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class ScriptInfo extends DataObject {

    private String name;

    /**
     * The result of normalizeBom is assigned back to the field before it is returned, so each call
     * writes the field as well as reading it.
     */
    public final String getName() {
        // The stored name is normalized again on every read.
        name = BomHelper.normalizeBom(name);
        return name;
    }

    public final void setName(String name) {
        // Normalizing on write means the field holds the normalized form from the start, so the
        // call in getName repeats the work on text that has already been normalized.
        this.name = BomHelper.normalizeBom(name);
    }

    /**
     * Nullable, so an absent script type stays distinct from 0; the setter below stores null as
     * given.
     */
    private Integer scriptType = null;

    public final Integer getScriptType() {
        return scriptType;
    }

    public final void setScriptType(Integer scriptType) {
        this.scriptType = scriptType;
    }

    private int type;

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public ScriptInfo() {
        // Each member is registered with its getter, setter, type, name and key.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return ScriptInfo.this.getName();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                ScriptInfo.this.setName((String) value);
            }
        }, TypeChecks.typeOf(String.class), "Name", "0"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return ScriptInfo.this.getScriptType();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                ScriptInfo.this.setScriptType((Integer) value);
            }
        }, TypeChecks.typeOf(Integer.class), "ScriptType", "1"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return ScriptInfo.this.getType();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // ScriptType is cast to Integer and may be null, but Type is converted through
                // TypeChecks.unbox into a primitive int.
                ScriptInfo.this.setType(TypeChecks.unbox(value, int.class).intValue());
            }
        }, TypeChecks.typeOf(int.class), "Type", "2"));
    }
}
