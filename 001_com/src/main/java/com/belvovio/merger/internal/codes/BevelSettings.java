/*
 * Holds a bevel's width, height, type and enabled flag. Width and height start as NaN and the type
 * as -1. Each call to a public setter increments a change counter. The two copy methods overwrite
 * all four fields from a ShapeBevel or a BevelSnapshot without touching the counter. equals and
 * hashCode are built on comparing those four fields against a ShapeBevel.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.hashing.HashCodeHelper;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;

// Captures and stores bevel attribute state for 3D formatting
final class BevelSettings {

    private double width;
    private double height;
    private int bevelType;
    private boolean enabled;
    /**
     * Incremented once per setter call, even when the new value equals the old one, so it counts
     * writes rather than real changes.
     */
    private long changeCount;

    BevelSettings(boolean enabled) {
        this.enabled = enabled;
        // While width or height is still NaN, matches returns false against every bevel, because
        // NaN == NaN is false in Java.
        this.width = Double.NaN;
        this.height = Double.NaN;
        this.bevelType = -1;
    }

    public final double getWidth() {
        return width;
    }

    public final void setWidth(double value) {
        width = value;
        markChanged();
    }

    public final double getHeight() {
        return height;
    }

    public final void setHeight(double value) {
        height = value;
        markChanged();
    }

    public final int getBevelType() {
        return bevelType;
    }

    public final void setBevelType(int value) {
        bevelType = value;
        markChanged();
    }

    /**
     * Replaces all four fields, including enabled, but leaves changeCount alone, so getChangeCount
     * reflects only setter calls.
     */
    final void copyFrom(ShapeBevel bevel) {
        width = bevel.getWidth();
        height = bevel.getHeight();
        bevelType = bevel.getBevelType();
        enabled = bevel.isEnabled();
    }

    final void copyFromSnapshot(BevelSnapshot snapshot) {
        width = snapshot.getWidth();
        height = snapshot.getHeight();
        bevelType = snapshot.getBevelType();
        enabled = snapshot.enabled;
    }

    final boolean isEnabled() {
        return enabled;
    }

    final long getChangeCount() {
        return changeCount;
    }

    private void markChanged() {
        changeCount++;
    }

    public final boolean matches(ShapeBevel otherBevel) {
        if (otherBevel == null) {
            return false;
        }
        boolean otherEnabled = otherBevel.isEnabled();
        // Doubles are compared with ==, so the match must be exact; 1.0 against 1.0000001 fails.
        return width == otherBevel.getWidth()
            && height == otherBevel.getHeight()
            && bevelType == otherBevel.getBevelType()
            && enabled == otherEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        // Anything the safe cast to ShapeBevel rejects compares unequal, and the direct cast on
        // the next step only runs after that check.
        if (ObjectConverter.safeCast(other, ShapeBevel.class) == null) {
            return false;
        }

        return matches((ShapeBevel) other);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that matches compares; changeCount is left out, so setter
        // history does not change the hash.
        return HashCodeHelper.combine(width, height, bevelType, enabled);
    }
}
