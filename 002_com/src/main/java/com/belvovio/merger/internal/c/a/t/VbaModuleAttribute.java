/*
 * Name/value pair with value equality: two attributes are equal when both strings match under
 * StringHelper.areEqual. hashCode mixes the same two fields, so equal attributes hash alike.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ReferenceComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Type2;

public class VbaModuleAttribute
{

    private String name;
    private String value;

    VbaModuleAttribute()
    {
        this(StringHelper.EMPTY, StringHelper.EMPTY);
    }

    VbaModuleAttribute(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    /**
     * Typed overload: null gives false and the same reference gives true before the fields are
     * compared.
     */
    public final boolean equals(VbaModuleAttribute other)
    {
        if (ReferenceComparer.referenceEquals(null, other))
        {
            return false;
        }
        if (ReferenceComparer.referenceEquals(this, other))
        {
            return true;
        }
        return StringHelper.areEqual(name, other.name) && StringHelper.areEqual(value, other.value);
    }

    /**
     * Returns false when ReferenceComparer.getType reports different types for the two objects.
     * Otherwise it casts and defers to the typed overload.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ReferenceComparer.referenceEquals(null, obj))
        {
            return false;
        }
        if (ReferenceComparer.referenceEquals(this, obj))
        {
            return true;
        }
        if (Type2.notEquals(ReferenceComparer.getType(obj), ReferenceComparer.getType(this)))
        {
            return false;
        }
        return equals((VbaModuleAttribute) obj);
    }

    /**
     * Multiplies the name hash by 397 and XORs in the value hash, with a null field counting as 0,
     * so two null fields give 0. The multiplication wraps on overflow, as Java int arithmetic
     * does.
     */
    @Override
    public int hashCode()
    {
        return ((name != null ? name.hashCode() : 0) * 397 ^
                (value != null ? value.hashCode() : 0));
    }
}
