/*
 * A document color given by an integer index into a set of theme colors; it resolves by looking up
 * that theme entry and resolving the entry in turn.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.ColorValue;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.ObjectUtil;

class IndexedColor extends DocumentColor {
    private int value;

    IndexedColor() {
    }

    IndexedColor(int value) {
        this.value = value;
    }

    @Override
    protected final ColorValue resolveColor(ThemeColors colors) {
        // Without theme colors the index can't be looked up, so resolution yields ColorValue.EMPTY
        // instead of failing.
        if (colors == null) {
            return ColorValue.EMPTY;
        }

        DocumentColor color;
        return (color = colors.getThemeColor(value)).resolve(colors, null);
    }

    @Override
    public final DocumentColor copy() {
        IndexedColor copy = new IndexedColor(value);
        copyTo(copy);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // The cast below runs only after super.equals accepts obj. hashCode mixes value in by XOR,
        // so colors that compare equal also hash alike.
        if (!super.equals(obj)) {
            return false;
        }

        IndexedColor other = (IndexedColor)obj;
        return ObjectUtil.areEqual(other.value, value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ value;
    }

    final ResolvedColor createFill(ThemeColors colors) {
        ResolvedColor result;
        // copyTo carries this color's base-class settings onto the fill built from the resolved
        // value.
        copyTo(result = ResolvedColor.fromColorValue(resolveColor(colors)));
        return result;
    }

    @Override
    public final int getType() {
        return 5;
    }

    final int getValue() {
        return value;
    }

    final void setValue(int value) {
        this.value = value;
    }
}
