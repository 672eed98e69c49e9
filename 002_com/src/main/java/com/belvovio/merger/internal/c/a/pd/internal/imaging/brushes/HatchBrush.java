/*
 * Brush holding a foreground color, a background color and an int hatch style, with only getters
 * and setters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Brush;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

@SerializableAttribute
public final class HatchBrush extends Brush {
    /**
     * Each color object is created once and setters write into it through value.CloneTo, so the
     * field is never replaced and a null value throws NullPointerException.
     */
    private Color foregroundColor = new Color();
    private Color backgroundColor = new Color();
    /**
     * Stored as given with no range check, and 0 until set.
     */
    private int hatchStyle;

    public HatchBrush() {

    }

    public Color getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(Color value) {
        value.CloneTo(foregroundColor);
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value) {
        value.CloneTo(backgroundColor);
    }

    public int getHatchStyle() {
        return hatchStyle;
    }

    public void setHatchStyle(int value) {
        this.hatchStyle = value;
    }
}
