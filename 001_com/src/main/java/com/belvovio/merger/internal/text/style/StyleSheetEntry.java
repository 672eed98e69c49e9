/*
 * Describes one named style sheet: a name, an optional integer weight and a TextProperties block
 * of features. Each is registered with a getter, setter and cast so generic code can set it from a
 * plain Object, with keys "0", "5" and "6". The weight is nullable, so an unset weight stays null
 * rather than 0. TextStyleSets collects these entries in its StyleSheetSet, next to the paragraph
 * sheets that follow the same name, features and integer pattern.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.c.a.i.internal.datatree.TextProperties;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class StyleSheetEntry extends DataObject {

    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Null means no weight has been set; a weight of 0 is a separate, set value.
     */
    private Integer weight = null;

    public final Integer getWeight() {
        return weight;
    }

    public final void setWeight(Integer weight) {
        this.weight = weight;
    }

    private TextProperties features;

    public final TextProperties getFeatures() {
        return features;
    }

    public final void setFeatures(TextProperties features) {
        this.features = features;
    }

    public StyleSheetEntry() {
        // Each member is registered with its getter, setter, type, name and key.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return StyleSheetEntry.this.getName();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                StyleSheetEntry.this.setName((String) value);
            }
        }, TypeChecks.typeOf(String.class), "Name", "0"));
        // The weight member is registered with an empty name string and key "5", between Name and
        // Features.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return StyleSheetEntry.this.getWeight();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // A cast, not an unbox: null is stored as null, and any Integer, negatives
                // included, is kept unchanged.
                StyleSheetEntry.this.setWeight((Integer) value);
            }
        }, TypeChecks.typeOf(Integer.class), "", "5"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return StyleSheetEntry.this.getFeatures();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // Stores the TextProperties reference as given, so later changes to that object
                // are visible through this entry.
                StyleSheetEntry.this.setFeatures((TextProperties) value);
            }
        }, TypeChecks.typeOf(TextProperties.class), "Features", "6"));
    }
}
