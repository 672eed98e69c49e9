/*
 * Linear gradient brush that carries a ColorBlend instead of two colors, taking its geometry and
 * transform from LinearGradientBrushBase. Every constructor starts the blend from
 * BrushDefaults.defaultColorBlend(), and the rectangle-and-angle overloads without a flag pass
 * angleScalable false.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.ColorBlend;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Point;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.defaults.BrushDefaults;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

@SerializableAttribute
public final class LinearMulticolorGradientBrush extends LinearGradientBrushBase {
    private ColorBlend interpolationColors;

    public LinearMulticolorGradientBrush() {
        this.interpolationColors = BrushDefaults.defaultColorBlend();
    }

    public LinearMulticolorGradientBrush(Point point1, Point point2) {
        // The base rejects equal points and derives the angle from the corner of the rectangle
        // that point1 sits on.
        super(point1.Clone(), point2.Clone());
        this.interpolationColors = BrushDefaults.defaultColorBlend();
    }

    public LinearMulticolorGradientBrush(PointF point1, PointF point2) {
        super(point1.Clone(), point2.Clone());
        this.interpolationColors = BrushDefaults.defaultColorBlend();

    }

    public LinearMulticolorGradientBrush(Rectangle rectangle, float angle) {
        super(rectangle, angle, false);
        this.interpolationColors = BrushDefaults.defaultColorBlend();
    }

    /**
     * The base writes a width or height of 1 into the object it receives when one is 0, so that
     * change lands on the object that rect.Clone() returns. The three-argument RectangleF overload
     * passes rectangle itself, which can then be changed.
     */
    public LinearMulticolorGradientBrush(RectangleF rect, float angle) {
        super(rect.Clone(), angle, false);
        this.interpolationColors = BrushDefaults.defaultColorBlend();
    }

    public LinearMulticolorGradientBrush(Rectangle rectangle, float angle, boolean angleScalable) {
        super(RectangleF.to_RectangleF(rectangle), angle, angleScalable);
        this.interpolationColors = BrushDefaults.defaultColorBlend();
    }

    public LinearMulticolorGradientBrush(RectangleF rectangle, float angle, boolean angleScalable) {
        super(rectangle, angle, angleScalable);
        this.interpolationColors = BrushDefaults.defaultColorBlend();
    }

    public ColorBlend getInterpolationColors() {
        return this.interpolationColors;
    }

    /**
     * Null is rejected by checkNotNull, and the ColorBlend is stored by reference.
     */
    public void setInterpolationColors(ColorBlend value) {
        BrushDefaults.checkNotNull(value, "value");
        this.interpolationColors = value;
    }
}
