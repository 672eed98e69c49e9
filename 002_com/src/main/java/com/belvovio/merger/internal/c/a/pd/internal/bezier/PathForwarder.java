package com.belvovio.merger.internal.c.a.pd.internal.bezier;

import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.PathRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.path.PathSink;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.PointF;

/// <summary>
/// Helper class to forward elements from one path to another path.
/// </summary>
public class PathForwarder extends PathSink
{
    /// <summary>
    /// The target path to use.
    /// </summary>
    private final PathRenderer target;
    
    /// <summary>
    /// Initializes a new instance of the PathForwarder class.
    /// </summary>
    /// <param name="target">The path to use as target.</param>
    public PathForwarder(final PathRenderer target) {
        // Keeps no state of its own. Every call goes straight to target in the same order, so
        // target receives the same path.
        this.target = target;
    }
    
    /// <summary>
    /// Selects the next point as the starting point of a new path without connecting
    /// the two points.
    /// </summary>
    /// <param name="point">The starting point of the new path.</param>
    @Override
    protected void moveTo(final PointF point) {
        this.target.moveTo(point.copy());
    }
    
    /// <summary>
    /// Adds a straight line to the current path.
    /// </summary>
    /// <param name="point">The end point of the line.</param>
    @Override
    protected void lineTo(final PointF point) {
        this.target.lineTo(point.copy());
    }
    
    /// <summary>
    /// Adds a cubic Bézier curve to the current path.
    /// </summary>
    /// <param name="controlPoint1">The first control point.</param>
    /// <param name="controlPoint2">The second control point.</param>
    /// <param name="endPoint">The end point.</param>
    @Override
    protected void cubicTo(final PointF controlPoint1, final PointF controlPoint2, final PointF endPoint) {
        // The sink's cubicTo becomes the target's curveTo, with the arguments in the same order:
        // two control points, then the end point.
        this.target.curveTo(controlPoint1.copy(), controlPoint2.copy(), endPoint.copy());
    }
    
    /// <summary>
    /// Closes the current subpath.
    /// </summary>
    @Override
    protected void close() {
        // Closing is forwarded unchanged, with no point of its own.
        this.target.close();
    }
}
