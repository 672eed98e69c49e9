/*
 * Holds an int spacing and an optional Boolean enabled flag, registered as members with keys "4"
 * and "7". The spacing is primitive and is converted through TypeChecks.unbox on write. The flag
 * is a nullable Boolean stored by a plain cast, so it has three states: true, false, and null for
 * unset. TextFrameProperties holds one of these as its PathData.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class SpacingSettings extends DataObject {

    private int spacing;

    public final int getSpacing() {
        return spacing;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    private Boolean enabled = null;

    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public SpacingSettings() {
        // Each member is registered with its getter, setter, type, name and key.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                // Autoboxed to Integer on return; it reads 0 before any value is set.
                return SpacingSettings.this.getSpacing();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                SpacingSettings.this.setSpacing(TypeChecks.unbox(value, int.class).intValue());
            }
        }, TypeChecks.typeOf(int.class), "Spacing", "4"));
        // The flag is registered with an empty name string and only its key "7", like SheetIndex
        // in ParagraphSheetEntry.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                // This may return null, so a caller reading it from the registry must not unbox
                // the result directly.
                return SpacingSettings.this.getEnabled();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                SpacingSettings.this.setEnabled((Boolean) value);
            }
        }, TypeChecks.typeOf(Boolean.class), "", "7"));
    }
}
