/*
 * Stores six numeric fields that describe one icon image as a value object. Callers copy it field
 * by field with copyTo, duplicate or the Clone and CloneTo overrides, and compare it with equals
 * and hashCode, which both use all six fields.
 */
package com.belvovio.merger.internal.c.a.i.internal.bmp.pixelloaders;

import com.belvovio.merger.internal.c.a.i.internal.runtime.CopyableValue;

public class IconEntry extends CopyableValue {
    public static final int SIZE = 14;
    int width;
    long size;
    int planes;
    int colorCount;
    private int bitsPerPixel;
    long offset;

    public long getOffset() {
        // Both the getter and the setter keep only the low 32 bits of the offset, so
        // setOffset(0x100000010L) stores 0x10, and any stored value reads back as non-negative.
        return offset & 0x00000000FFFFFFFFL;
    }

    public void setOffset(long value) {
        offset = value & 0x00000000FFFFFFFFL;
    }

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    public void setBitsPerPixel(int value) {
        bitsPerPixel = value;
    }

    public void copyTo(IconEntry value) {
        value.width = this.width;
        value.size = this.size;
        value.planes = this.planes;
        value.colorCount = this.colorCount;
        value.offset = this.offset;
        value.bitsPerPixel = this.bitsPerPixel;
    }

    public IconEntry duplicate() {
        IconEntry clone = new IconEntry();

        copyTo(clone);

        return clone;
    }

    private boolean isEqualTo(IconEntry iconEntry) {
        return iconEntry.width == this.width
                && iconEntry.size == this.size
                && iconEntry.planes == this.planes
                && iconEntry.colorCount == this.colorCount
                && iconEntry.offset == this.offset
                && iconEntry.bitsPerPixel == this.bitsPerPixel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // This also covers null, because instanceof is false for null.
        if (!(obj instanceof IconEntry)) {
            return false;
        }

        return isEqualTo((IconEntry) obj);
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals compares, so equal entries always get the same hash; the
        // long result is cut to its low 32 bits by the int cast.
        return (int) ((this.offset ^ this.width ^ this.size)
                | this.planes
                | (this.colorCount & this.offset) ^ this.bitsPerPixel);
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object target) {
        // The cast throws ClassCastException if target is not an IconEntry.
        copyTo((IconEntry) target);
    }
}
