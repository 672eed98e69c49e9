/*
 * Abstract base for color entries that keeps the opacity and visibility every subclass shares,
 * while each subclass supplies its type code and the conversion to and from Color. getTypeId and
 * getFixedSize return fixed values, which subclasses may override.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.c.a.i.Color;

public abstract class ColorSpace extends ColorSpaceBase {
    public static final int TYPE_ID = 1885890156;

    private int opacity;
    private boolean visible;

    protected ColorSpace() {
        // New instances start visible with opacity 100, and setOpacity stores any int without a
        // range check.
        visible = true;
        opacity = 100;
    }

    public final int getOpacity() {
        return opacity;
    }

    public final void setOpacity(int value) {
        opacity = value;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public abstract short getTypeCode();

    public abstract void setTypeCode(short value);

    @Override
    public int getTypeId() {
        return TYPE_ID;
    }

    @Override
    public int getFixedSize() {
        return 4;
    }

    public abstract Color toColor();

    public abstract void setColor(Color value);
}
