/*
 * Describes one paragraph sheet: a name, a ParagraphFormat of features and an optional integer
 * sheet index. Each is registered with a getter and a casting setter so generic code can set it
 * from a plain Object. The three members enter the registry in field order with keys "0", "5" and
 * "6". Entries of this type are held in the ParagraphSheetSet of TextStyleSets.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.c.a.i.internal.datatree.ParagraphFormat;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class ParagraphSheetEntry extends DataObject {

    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    private ParagraphFormat features;

    public final ParagraphFormat getFeatures() {
        return features;
    }

    public final void setFeatures(ParagraphFormat features) {
        this.features = features;
    }

    /**
     * A nullable Integer keeps an unset index (null) distinct from an index of 0; the getter
     * returns null until a value is set.
     */
    private Integer sheetIndex = null;

    public final Integer getSheetIndex() {
        return sheetIndex;
    }

    public final void setSheetIndex(Integer sheetIndex) {
        this.sheetIndex = sheetIndex;
    }

    public ParagraphSheetEntry() {
        // Each member is registered with its getter, setter, type, name and key.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return ParagraphSheetEntry.this.getName();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                ParagraphSheetEntry.this.setName((String) value);
            }
        }, TypeChecks.typeOf(String.class), "Name", "0"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return ParagraphSheetEntry.this.getFeatures();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                ParagraphSheetEntry.this.setFeatures((ParagraphFormat) value);
            }
        }, TypeChecks.typeOf(ParagraphFormat.class), "Features", "5"));
        // This third member is registered with an empty name string, unlike Name and Features, and
        // is known by its key "6".
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                // Returns the boxed Integer or null unchanged; nothing is unboxed here, so a
                // caller reading through the registry must allow for null.
                return ParagraphSheetEntry.this.getSheetIndex();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // A plain cast, not TypeChecks.unbox: null is stored as null and any Integer,
                // negatives included, is kept as given, while a Long or other Number throws
                // ClassCastException.
                ParagraphSheetEntry.this.setSheetIndex((Integer) value);
            }
        }, TypeChecks.typeOf(Integer.class), "", "6"));
    }
}
