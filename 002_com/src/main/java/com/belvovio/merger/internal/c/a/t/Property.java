/*
 * Base class for a named property. The name is fixed at construction and must be non-empty. The
 * value goes through the package-level getRawValue and setRawValue hooks, which subclasses in the
 * package can override to keep it elsewhere.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;

public abstract class Property {
    private String name;
    private Object value;

    Property(String name) {
        // A null or empty name throws ArgumentException, so getName never returns null.
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
        setName(name);
    }

    /**
     Gets the name of the Property object.
    */
    public final String getName() {
        return name;
    }

    private void setName(String value) {
        name = value;
    }

    /**
     Gets the value of the Property object.
    */
    public final Object getValue() {
        return getRawValue();
    }

    public final void setValue(Object value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        setRawValue(value);
    }

    Object getRawValue() {
        return value;
    }

    void setRawValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        Object value = getValue();

        // Falls back to StringHelper.EMPTY when getValue yields null, for example before any value
        // has been set.
        return value != null ? value.toString() : StringHelper.EMPTY;
    }
}
