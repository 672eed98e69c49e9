/*
 * Path gradient brush that adds a center color, a list of surround colors and a Blend to the
 * geometry held by PathGradientBrushBase. The five constructors differ only in what they pass to
 * the base: PointF or Point arrays, each with or without an int wrap mode, or a GraphicsPath.
 * After that call, each one sets the center color from Color.getWhite(), the blend from
 * BrushDefaults.defaultBlend() and a single white surround color. Surround colors go in and come
 * out as arrays, while the list behind them stays the same object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Blend;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ColorBlend;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.GraphicsPath;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Point;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ArrayToListAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.defaults.BrushDefaults;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;

@ExceptionMarker
@SerializableAttribute
public final class PathGradientBrush extends PathGradientBrushBase {
    /**
     * Final and never reassigned; setSurroundColors replaces its contents, and getSurroundColors
     * returns what toArray gives back rather than the list itself.
     */
    private final List<Color> surroundColors = new List<Color>();
    private Color centerColor;
    private Blend blend;

    public PathGradientBrush(PointF[] points) {
        super(points);

        this.centerColor = Color.getWhite();
        this.blend = BrushDefaults.defaultBlend();

        // The list is new and empty before this, so it ends up holding exactly one surround color,
        // white.
        this.surroundColors.addItem(Color.getWhite());
    }

    /**
     * wrapMode goes to the base unchanged, with no check here.
     */
    public PathGradientBrush(PointF[] points, int wrapMode) {
        super(points, wrapMode);

        this.centerColor = Color.getWhite();
        this.blend = BrushDefaults.defaultBlend();

        this.surroundColors.addItem(Color.getWhite());
    }

    public PathGradientBrush(Point[] points) {
        super(points);

        this.centerColor = Color.getWhite();
        this.blend = BrushDefaults.defaultBlend();

        this.surroundColors.addItem(Color.getWhite());
    }

    public PathGradientBrush(Point[] points, int wrapMode) {
        super(points, wrapMode);

        this.centerColor = Color.getWhite();
        this.blend = BrushDefaults.defaultBlend();

        this.surroundColors.addItem(Color.getWhite());
    }

    @ExceptionMarker(message = "remove this flag later as soon the GraphicsPath support is implemented.")
    public PathGradientBrush(GraphicsPath path) {
        super(path);

        this.centerColor = Color.getWhite();
        this.blend = BrushDefaults.defaultBlend();

        this.surroundColors.addItem(Color.getWhite());
    }

    @Deprecated
    public ColorBlend getInterpolationColors() {
        throw new NotImplementedException();
    }

    @Deprecated
    public void setInterpolationColors(ColorBlend value) {
        throw new NotImplementedException();
    }

    public Color getCenterColor() {
        return this.centerColor;
    }

    public void setCenterColor(Color value) {
        value.CloneTo(this.centerColor);
    }

    /**
     * Right after construction this yields a one-element array holding white.
     */
    public Color[] getSurroundColors() {
        return this.surroundColors.toArray(new Color[0]);
    }

    /**
     * Null throws ArgumentNullException before clear runs, so a rejected call keeps the old
     * colors; an empty array is accepted and leaves the list empty.
     */
    public void setSurroundColors(Color[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.surroundColors.clear();
        this.surroundColors.addRange(ArrayToListAdapter.adapt(value));
    }

    public Blend getBlend() {
        return this.blend;
    }

    /**
     * Null is rejected by BrushDefaults.checkNotNull; otherwise the given Blend is stored by
     * reference.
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
