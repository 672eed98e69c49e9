/*
 * Holds a code byte and an extra-bits byte as a mutable value with copying and value equality.
 * Every copy path (copy, clone, Clone) builds a fresh instance and fills it through copyTo, and
 * equals and hashCode both depend on exactly those two bytes, so they stay consistent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.base.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

@Serializable2
@ApiType
@DocReference(name = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PrefixCode")
public class PrefixCode extends ObjectBase {
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PrefixCode.Code")
    public byte code;
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PrefixCode.ExtraBits")
    public byte extraBits;

    public PrefixCode() {}

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PrefixCode.#ctor(byte,byte)")
    public PrefixCode(byte code, byte extraBits) {
        this.code = code;
        this.extraBits = extraBits;
    }

    /**
     * Overwrites both fields of target; target must be non-null.
     */
    public void copyTo(PrefixCode target) {
        target.code = code;
        target.extraBits = extraBits;
    }

    public PrefixCode copy() {
        PrefixCode copy = new PrefixCode();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean matches(PrefixCode other) {
        return other.code == code && other.extraBits == extraBits;
    }

    /**
     * Null gives false, the same reference gives true, and any non-PrefixCode object gives false
     * before the byte fields are compared.
     */
    @Override
    public boolean equals(Object object) {
        if (ObjectExtensions2.referenceEquals(null, object)) {
            return false;
        }
        if (ObjectExtensions2.referenceEquals(this, object)) {
            return true;
        }
        if (!(object instanceof PrefixCode)) {
            return false;
        }

        return matches((PrefixCode) object);
    }

    @Override
    public int hashCode() {
        // Masking maps negative bytes to 0..255, so code 1 and extraBits 2 hash to 1*31+2 = 33,
        // and code -1 gives 255*31 before adding extraBits.
        return (code & 0xFF) * 31 + (extraBits & 0xFF);
    }

    /**
     * left must be non-null; a null right yields false.
     */
    public static boolean areEqual(PrefixCode left, PrefixCode right) {
        return left.equals(right);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object object) {
        // The argument must be a PrefixCode, or the cast throws ClassCastException.
        copyTo((PrefixCode) object);
    }
}
