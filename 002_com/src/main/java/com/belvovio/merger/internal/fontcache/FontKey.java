/*
 * Value key for caching resolved fonts, copying size, variant, weight and style from a font
 * specification. Two keys are equal only when all four match, and the hash is built from the same
 * four fields so it agrees with equality.
 */
package com.belvovio.merger.internal.fontcache;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.fontstyle.FontSpecification;
import com.belvovio.merger.internal.c.a.pd.internal.hashing.HashCombiner;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IEquatable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;

public class FontKey implements IEquatable<FontKey> {
    private final int size;
    private final CSSValue variant;
    private final int weight;
    private final CSSValue style;

    public FontKey(FontSpecification descriptor) {
        this.style = descriptor.style;
        this.weight = descriptor.weight;
        this.variant = descriptor.variant;
        this.size = descriptor.size;
    }

    @Override
    public int hashCode() {
        // Variant and style are dereferenced here, so a key built from a specification with either
        // of them null cannot be hashed.
        return HashCombiner.combine(IntParser.getHashCode(this.size), this.variant.hashCode(), IntParser.getHashCode(this.weight), this.style.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        // An argument that is not a FontKey casts to null, which matches then rejects.
        return this.matches(TypeConverter.tryCast(obj, FontKey.class));
    }

    public boolean matches(FontKey other) {
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        } else if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        } else {
            // A difference in size alone makes two keys unequal, so one face requested at 12000
            // and at 14000 fills two cache slots.
            return this.size != other.size ? false : (!CSSValue.op_Equality(this.variant, other.variant) ? false : (this.weight != other.weight ? false : CSSValue.op_Equality(this.style, other.style)));
        }
    }
}
