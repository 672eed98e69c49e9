package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.ColorBlend;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.GraphicsPath;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Point;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.BrushDefaults;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

/**
 * Encapsulates a <see cref="T:System.Drawing.Brushes.Brush" /> object that fills
 * the interior of a <see cref="T:System.Drawing.Drawing2D.GraphicsPath" />
 * with a gradient that varies from the edge of the path, defined by a <see
 * cref="T:System.Drawing.Drawing2D.GraphicsPath" /> object, to the center,
 * defined as a point or the centroid of the path.
 */
@SerializableAttribute
public final class PathMulticolorGradientBrush extends PathGradientBrushBase {
    /**
     * Never null after construction, because every constructor assigns a default blend and the
     * setter checks for null.
     */
    private ColorBlend interpolationColors;

    /**
     * Initializes a new instance of the
     * <see cref="T:System.Drawing.Brushes.PathMulticolorGradientBrush" /> class
     * with the specified array of points which define the path of the gradient.
     *
     * @param path The path of the gradient.
     */
    public PathMulticolorGradientBrush(PointF[] path) {
        // The base constructor validates the points and sets the centre before the blend is
        // assigned.
        super(path);
        this.interpolationColors = BrushDefaults.createDefaultColorBlend();
    }

    public PathMulticolorGradientBrush(PointF[] path, int wrapMode) {
        super(path, wrapMode);
        this.interpolationColors = BrushDefaults.createDefaultColorBlend();
    }

    public PathMulticolorGradientBrush(Point[] path) {
        super(path);
        this.interpolationColors = BrushDefaults.createDefaultColorBlend();
    }

    public PathMulticolorGradientBrush(Point[] path, int wrapMode) {
        super(path, wrapMode);
        this.interpolationColors = BrushDefaults.createDefaultColorBlend();
    }

    @ExceptionMarker
    public PathMulticolorGradientBrush(GraphicsPath path) {
        // The path form leaves getPathPoints() returning null, but the blend is still set.
        super(path);
        this.interpolationColors = BrushDefaults.createDefaultColorBlend();
    }

    /**
     * Gets or sets the colors and positions that define a multicolor gradient.
     */
    public ColorBlend getInterpolationColors() {
        return this.interpolationColors;
    }

    public void setInterpolationColors(ColorBlend value) {
        // The null check comes before the assignment, so a rejected call leaves the previous blend
        // in place.
        BrushDefaults.checkNotNull(value, "value");
        // The blend is stored by reference, so later changes to the caller's ColorBlend show up in
        // this brush.
        this.interpolationColors = value;
    }
}
