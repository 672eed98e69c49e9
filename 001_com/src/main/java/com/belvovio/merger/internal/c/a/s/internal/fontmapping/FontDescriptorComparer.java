/*
 * Defines equality and hashing for FontDescriptor by size, name and style, so descriptors can
 * serve as keys in the generic collections through IGenericEqualityComparer. Every interface
 * method casts its arguments and funnels into areEqual or getHashCode.
 */
package com.belvovio.merger.internal.c.a.s.internal.fontmapping;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericEqualityComparer;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.drawing.fonts.FontDescriptor;
import com.belvovio.merger.internal.c.a.s.ms.System.HashUtils;
import com.belvovio.merger.internal.c.a.s.ms.System.IntHashUtils;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectUtils;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;

public class FontDescriptorComparer implements IGenericEqualityComparer
{
    /**
     * The class holds no state, so one shared instance serves all callers, including FontMapper's
     * cache.
     */
    public static final FontDescriptorComparer INSTANCE  = new FontDescriptorComparer();

    public final boolean areEqual(FontDescriptor x, FontDescriptor y)
    {
        if (x  ==  null && y  ==  null )
        {
            return true;
        }

        // At least one argument is non-null here, so exactly one being null means unequal.
        if (x  ==  null | y  ==  null)
        {
            return false;
        }

        return haveSameKey(x, y);
    }

    /**
     * Uses the same three fields as haveSameKey. Each step multiplies the running value by 397 and
     * XORs in the next field's hash, and int overflow wraps silently.
     */
    public final int getHashCode(FontDescriptor x) {
        if (ObjectUtils.referenceEquals(x, null)) {
            return  0;
        }

        int hashCode  = IntHashUtils.getHashCode(x.size);

        hashCode  = (hashCode * 397) ^ x.name.hashCode();

        hashCode  = (hashCode * 397) ^ HashUtils.getHashCode(FontDescriptorHelper.getStyle(x));
        return hashCode;
    }

    private boolean haveSameKey(FontDescriptor x, FontDescriptor y) {
        return x.size  ==  y.size &&
                StringHelper.equals(x.name, y.name) &&
                FontDescriptorHelper.getStyle(x)  ==  FontDescriptorHelper.getStyle(y);
    }

    @Override
    public boolean equals(Object x, Object y) {
        // These two use tryCast, whereas equalsT and hashCodeT below use a plain cast that throws
        // ClassCastException for an argument that is not a FontDescriptor.
        return this.equalsFont(ObjectConverter.tryCast(x, FontDescriptor.class), ObjectConverter.tryCast(y, FontDescriptor.class));
    }

    @Override
    public int hashCode(Object x) {
        return this.getHashCode(ObjectConverter.tryCast(x, FontDescriptor.class));
    }

    @Override
    public int hashCodeT(Object obj) {
        return this.hashCodeFont((FontDescriptor)obj);
    }

    @Override
    public boolean equalsT(Object x, Object y) {
        return this.equalsFont((FontDescriptor)x, (FontDescriptor)y);
    }

    public boolean equalsFont(FontDescriptor x, FontDescriptor y) {
        return areEqual(x, y);
    }

    public int hashCodeFont(FontDescriptor x) {
        return getHashCode(x);
    }
}
