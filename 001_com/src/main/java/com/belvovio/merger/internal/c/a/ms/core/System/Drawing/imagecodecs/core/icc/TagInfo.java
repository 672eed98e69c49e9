/*
 * Holds one ICC tag directory entry, made of a signature, an offset and a size, as a mutable value
 * struct with field-by-field copying and value equality. toString turns the signature into text
 * with Enum.getName against the TagSignature registry, so its output depends on the names
 * registered there.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.c.a.ms.System.Enum;
import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.msStringBuilder;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

/**
 * Represent an ICC tag information here: signature, offset and size.
 */
class TagInfo extends Struct<TagInfo> {

    public int TagSignature;
    public long Offset;
    public long Size;

    public TagInfo() {
    }

    @Override
    public String toString() {
        final msStringBuilder builder = new msStringBuilder();
        builder.appendFormat("[TagSignature={0};", Enum.getName(TagSignature.class, TagSignature));
        builder.appendFormat(" Offset={0};", Offset);
        builder.appendFormat(" Size={0}]", Size);
        return builder.toString();
    }

    @Override
    public void CloneTo(TagInfo o) {
        o.TagSignature = TagSignature;
        o.Offset = Offset;
        o.Size = Size;
    }

    @Override
    public TagInfo Clone() {
        final TagInfo o = new TagInfo();
        CloneTo(o);
        return o;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    private boolean EqualsByValue(TagInfo other) {
        return other.TagSignature == TagSignature  &&
                other.Offset == Offset  &&
                other.Size == Size;
    }

    @Override
    public boolean equals(Object obj) {
        Object other = obj;
        assert other != null;
        if (ObjectExtensions.referenceEquals(null, other))  {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, other))  {
            return true;
        }

        if (!(other instanceof TagInfo))  {
            return false;
        }
        return EqualsByValue((TagInfo) other);
    }

    /**
     * Calls a.equals(b), so a must not be null, while b may be anything the instance equals
     * accepts.
     */
    public static boolean equals(TagInfo a, TagInfo b) {
        return a.equals(b);
    }
}
