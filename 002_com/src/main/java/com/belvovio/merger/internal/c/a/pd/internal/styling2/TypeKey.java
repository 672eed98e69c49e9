/*
 * Key made of a class and a boolean flag, so one class can stand for two distinct keys. The hash
 * is fixed at construction, and equals and hashCode both use it. areEqual and areNotEqual first
 * check for the same reference and for a null second argument, and only then call equals.
 */
package com.belvovio.merger.internal.c.a.pd.internal.styling2;

import com.belvovio.merger.internal.c.a.pd.internal.hashing.HashUtil;
import com.belvovio.merger.internal.c.a.pd.internal.typing.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;

public class TypeKey {
    private int hash;

    public static boolean areEqual(TypeKey a, TypeKey b) {
        if (ObjectExtensions.isSame(a, b)) {
            return true;
        }

        // A null b with a non-null a is reported unequal without calling equals.
        if (ObjectExtensions.isSame(null, b)) {
            return false;
        }

        return a.equals(b);
    }

    public static boolean areNotEqual(TypeKey a, TypeKey b) {
        if (ObjectExtensions.isSame(a, b)) {
            return false;
        }

        if (ObjectExtensions.isSame(null, b)) {
            return true;
        }

        return !a.equals(b);
    }

    public static TypeKey of(Class key) {
        return new TypeKey(key);
    }

    /**
     * Differs from of only in the flag, which changes the hash and therefore equality.
     */
    public static TypeKey ofFlagged(Class key) {
        return new TypeKey(key, true);
    }

    private final Class type;
    private final boolean flagged;

    private TypeKey(Class type) {
        this(type, false);
    }

    private TypeKey(Class type, boolean flagged) {
        this.type = type;
        this.flagged = flagged;

        // The hash is (17 * 37 + hash(type)) * 37 + hash(flag), which is 23273 + 37 * hash(type) +
        // hash(flag), wrapping on int overflow.
        hash = 17;
        hash = hash * 37 + HashUtil.hash(type);
        hash = hash * 37 + HashUtil.hash(TypeConverter.normalize(Boolean.valueOf(flagged)));
    }


    // Keys are compared by their precomputed hash only.
    @Override
    public boolean equals(Object obj) {
        // A null argument or a cast that yields null gives false.
        TypeKey other = TypeConverter.cast(obj, TypeKey.class);

        if (ObjectExtensions.isSame(null, other)) {
            return false;
        }

        if (ObjectExtensions.isSame(this, other)) {
            return true;
        }

        return IntParser.isEqual(hash, other.hash);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
