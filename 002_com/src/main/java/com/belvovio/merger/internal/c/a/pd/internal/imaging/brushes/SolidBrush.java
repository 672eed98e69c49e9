package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Brush;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

/**
 * Defines a brush of a single color. Brushes are used to fill graphics shapes, such as rectangles, ellipses, pies, polygons, and paths.
 */
@SerializableAttribute
public final class SolidBrush extends Brush {
    /**
     * Starts as a new Color, and the no-argument constructor leaves it that way.
     */
    private Color color = new Color();

    public SolidBrush() {
    }

    /**
     * Initializes a new <see cref="T:System.Drawing.Brushes.SolidBrush" /> object of the specified color.
     *
     * @param color A <see cref="T:System.Drawing.Color" /> structure that represents the color of this <see cref="T:System.Drawing.Brushes.SolidBrush" /> object.
     */
    public SolidBrush(Color color) {
        // Copied into the existing field through CloneTo. The argument object is not kept.
        color.CloneTo(this.color);
    }

    /**
     * Gets or sets a <see cref="T:System.Drawing.Color" /> structure that represents the color of this <see cref="T:System.Drawing.Brushes.SolidBrush" /> object.
     */
    public Color getColor() {
        // Returns the field instance itself, so changes to it change the brush.
        return color;
    }

    /**
     * Sets a <see cref="T:System.Drawing.Color" /> structure that represents the color of this <see cref="T:System.Drawing.Brushes.SolidBrush" /> object.
     */
    public void setColor(Color value) {
        value.CloneTo(this.color);
    }
}
