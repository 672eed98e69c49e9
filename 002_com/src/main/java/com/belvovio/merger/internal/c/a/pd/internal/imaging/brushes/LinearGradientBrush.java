/*
 * Two-color linear gradient brush that adds a start color, an end color and a Blend to the
 * rectangle, angle and transform kept by LinearGradientBrushBase. Each constructor lets the base
 * set up the geometry first, then writes the two colors into the brush's own Color objects with
 * CloneTo and takes the default Blend from BrushDefaults. Integer Rectangle overloads convert to
 * RectangleF, and the four-argument rectangle overloads pass angleScalable false, so every
 * rectangle path ends in one constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Blend;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ColorBlend;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Point;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.defaults.BrushDefaults;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

@SerializableAttribute
public final class LinearGradientBrush extends LinearGradientBrushBase {
    /**
     * Allocated once and never reassigned; constructors and setters write into them through
     * CloneTo, so the getters return these objects, never an argument.
     */
    private Color startColor = new Color();
    private Color endColor = new Color();

    private Blend blend;

    /**
     * The implicit base call sets a rectangle at 0,0 of size 1 by 1 with angle 45, and this brush
     * then runs from black to white.
     */
    public LinearGradientBrush() {
        Color.getBlack().CloneTo(this.startColor);
        Color.getWhite().CloneTo(this.endColor);
        this.blend = BrushDefaults.defaultBlend();
    }

    /**
     * The base throws ArgumentException for two equal points before any color is set.
     */
    public LinearGradientBrush(Point point1, Point point2, Color color1, Color color2) {
        super(point1, point2);

        color1.CloneTo(this.startColor);
        color2.CloneTo(this.endColor);
        this.blend = BrushDefaults.defaultBlend();
    }

    public LinearGradientBrush(PointF point1, PointF point2, Color color1, Color color2) {
        super(point1, point2);

        color1.CloneTo(this.startColor);
        color2.CloneTo(this.endColor);
        this.blend = BrushDefaults.defaultBlend();
    }

    public LinearGradientBrush(Rectangle rectangle, Color color1, Color color2, float angle) {
        this(rectangle, color1, color2, angle, false);
    }

    public LinearGradientBrush(RectangleF rectangle, Color color1, Color color2, float angle) {
        this(rectangle, color1, color2, angle, false);
    }

    public LinearGradientBrush(Rectangle rectangle, Color color1, Color color2, float angle, boolean angleScalable) {
        this(RectangleF.to_RectangleF(rectangle), color1, color2, angle, angleScalable);
    }

    /**
     * The base raises a zero width or height to 1 on the rectangle it receives, which for the
     * Rectangle overloads is the converted RectangleF.
     */
    public LinearGradientBrush(RectangleF rectangle, Color color1, Color color2, float angle, boolean angleScalable) {
        super(rectangle, angle, angleScalable);

        color1.CloneTo(this.startColor);
        color2.CloneTo(this.endColor);
        this.blend = BrushDefaults.defaultBlend();

    }

    @Deprecated
    public ColorBlend getInterpolationColors() {
        throw new NotImplementedException();
    }

    @Deprecated
    public void setInterpolationColors(ColorBlend value) {
        throw new NotImplementedException();
    }

    @Deprecated
    public Color[] getLinearColors() {
        throw new NotImplementedException();
    }

    @Deprecated
    public void setLinearColors(Color[] value) {
        throw new NotImplementedException();
    }

    public Color getStartColor() {
        return startColor;
    }

    /**
     * A null value fails at value.CloneTo with a NullPointerException, unlike the explicit check
     * in setBlend.
     */
    public void setStartColor(Color value) {
        value.CloneTo(this.startColor);
    }

    public Color getEndColor() {
        return endColor;
    }

    public void setEndColor(Color value) {
        value.CloneTo(this.endColor);
    }

    public Blend getBlend() {
        return this.blend;
    }

    /**
     * Null is rejected through BrushDefaults.checkNotNull, and the given Blend is stored by
     * reference rather than written into an existing object as the colors are.
     */
    public void setBlend(Blend value) {
        BrushDefaults.checkNotNull(value, "value");
        this.blend = value;
    }


    public void setSigmaBellShape(float focus) {
        throw new NotImplementedException();
    }

    public void setSigmaBellShape(float focus, float scale) {
        throw new NotImplementedException();
    }

    public void setBlendTriangularShape(float focus) {
        throw new NotImplementedException();
    }

    public void setBlendTriangularShape(float focus, float scale) {
        throw new NotImplementedException();
    }
}
