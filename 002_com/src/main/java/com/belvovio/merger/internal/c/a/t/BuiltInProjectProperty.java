/*
 * Exposes one built-in project field as a Property. Its name is the PrjKey name for the
 * descriptor's numeric id. Reads and writes go straight to the owning Project through the stored
 * descriptor.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ObjectEquality;

public final class BuiltInProjectProperty extends Property {
    private final Project project;

    private final PropertyDescriptor<String, Integer, String> key;

    BuiltInProjectProperty(Project project, PropertyDescriptor<String, Integer, String> key) {
        super(ObjectEquality.getName(PrjKey.class, key.getId().intValue()));
        this.project = project;
        this.key = key;
    }

    @Override
    Object getRawValue() {
        return this.project.readValue(this.key);
    }

    @Override
    void setRawValue(Object value) {
        // Any value that is not a String or null fails this cast with ClassCastException.
        this.project.storeValue(this.key, (String)value);
    }
}
