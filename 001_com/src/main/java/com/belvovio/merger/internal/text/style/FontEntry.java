/*
 * Links a TabStopList, registered under the name StreamTag, with a ScriptInfo identifier, and
 * registers both so the data tree can reach them. ScriptInfo is itself a DataObject with
 * registered members, so a FontEntry nests one registered object inside another. TextStyleSets
 * keeps these entries in its FontSet collection.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.common.document.imaging.internal.typesetting.TabStopList;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class FontEntry extends DataObject {

    private TabStopList streamTag;

    public final TabStopList getStreamTag() {
        return streamTag;
    }

    public final void setStreamTag(TabStopList streamTag) {
        this.streamTag = streamTag;
    }

    /**
     * Starts null; the setter stores the reference it receives without making a copy, so later
     * changes to that ScriptInfo show through this entry.
     */
    private ScriptInfo identifier;

    public final ScriptInfo getIdentifier() {
        return identifier;
    }

    public final void setIdentifier(ScriptInfo identifier) {
        this.identifier = identifier;
    }

    public FontEntry() {
        // Each member is registered with its getter, setter, type, name and key.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return FontEntry.this.getStreamTag();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                FontEntry.this.setStreamTag((TabStopList) value);
            }
        }, TypeChecks.typeOf(TabStopList.class), "StreamTag", "99"));
        // StreamTag was added first with key "99" and Identifier follows with key "0"; the list
        // order follows these addItem calls, not the key values.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return FontEntry.this.getIdentifier();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                FontEntry.this.setIdentifier((ScriptInfo) value);
            }
        }, TypeChecks.typeOf(ScriptInfo.class), "Identifier", "0"));
    }
}
