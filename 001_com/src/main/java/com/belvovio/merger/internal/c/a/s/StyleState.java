/*
 * A mutable record of one float and two flags, with copy, equality and hashing over all three
 * fields. DEFAULT is one shared instance, so writing to its public fields changes it for every
 * user.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.hashing.HashCombiner;
import com.belvovio.merger.internal.c.a.s.internal.runtime.StructBase;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectUtils;

class StyleState extends StructBase
{
    public static final StyleState DEFAULT = new StyleState();

    public float value;
    public boolean enabled;
    public boolean visible;

    static {
        DEFAULT.value = 0f;
        DEFAULT.visible = false;
        DEFAULT.enabled = false;
    }

    public StyleState() {
    }

    public void copyTo(StyleState copy)
    {
        copy.value = value;
        copy.enabled = enabled;
        copy.visible = visible;
    }

    public StyleState copy()
    {
        StyleState copy = new StyleState();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * The floats are compared with ==, so a NaN value never equals itself, and 0f equals -0f.
     */
    private boolean equalsState(StyleState other)
    {
        return
            other.value == value &&
                other.enabled == enabled &&
                other.visible == visible;
    }

    @Override
    public int hashCode()
    {
        return HashCombiner.combine(value, enabled, visible);
    }

    /**
     * Returns false for null or a non-StyleState object and true for the same reference. Otherwise
     * it compares all three fields.
     */
    @Override
    public boolean equals(Object objectA)
    {
        if (ObjectUtils.referenceEquals(null, objectA)) return false;
        if (ObjectUtils.referenceEquals(this, objectA)) return true;
        if (!(objectA instanceof StyleState)) return false;
        return equalsState((StyleState) objectA);
    }

    /**
     * Both clone and Clone return a new instance made by copy(), so changing the result does not
     * affect this one.
     */
    @Override
    public Object Clone()
    {
        return copy();
    }

}
