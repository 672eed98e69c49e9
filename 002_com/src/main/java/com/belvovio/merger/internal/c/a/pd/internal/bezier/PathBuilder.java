package com.belvovio.merger.internal.c.a.pd.internal.bezier;

import com.belvovio.merger.internal.c.a.pd.internal.figures.Segment;
import com.belvovio.merger.internal.c.a.pd.internal.figures.Subpath;
import com.belvovio.merger.internal.c.a.pd.internal.path.PathSink;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

/// <summary>
/// Class to build a path object for rendering.
/// </summary>
public class PathBuilder extends PathSink
{
    /// <summary>
    /// Current figure to add elements to.
    /// </summary>
    private Subpath currentFigure;
    
    /// <summary>
    /// The list of figures being constructed.
    /// </summary>
    private final GenericList<Subpath> subpaths = new GenericList<Subpath>();
    
    /// <summary>
    /// Start point of the current figure.
    /// </summary>
    private PointF transform;
    
    /// <summary>
    /// Last point of path.
    /// </summary>
    private PointF currentPoint;
    
    /// <summary>
    /// Start point of the next segment.
    /// </summary>
    private PointF initialPoint;
    
    private boolean startNew;
    
    private boolean started;
    
    /// <summary>
    /// Initializes a new instance of the PathBuilder class.
    /// </summary>
    public PathBuilder() {
        // transform holds the start of the current figure, and close returns currentPoint to it.
        this.transform = PointF.IDENTITY.copy();
        this.startNew = true;
        this.started = true;
        this.currentPoint = new PointF();
        this.initialPoint = new PointF();
    }
    
    /// <summary>
    /// Selects the next point as the starting point of a new path without connecting
    /// the two points.
    /// </summary>
    /// <param name="point">The starting point of the new path.</param>
    @Override
    protected void moveTo(final PointF point) {
        // A figure in progress is finished and stored before the new figure starts. The first
        // moveTo has no such figure.
        if (this.currentFigure != null) {
            this.storeCurrentFigure();
        }
        // The figure start and the last point both move to the new point after the pending figure
        // is finished.
        this.transform.setX(point.getX());
        this.currentPoint.setX(point.getX());
        this.transform.setY(point.getY());
        this.currentPoint.setY(point.getY());
        // lineTo, cubicTo, close and getFigures need a preceding moveTo, since currentFigure is
        // null until then.
        this.currentFigure = new Subpath();
        this.currentPoint.copyTo(this.initialPoint);
        this.currentFigure.setStart(this.currentPoint.copy());
    }
    
    /// <summary>
    /// Adds a straight line to the current path.
    /// </summary>
    /// <param name="point">The end point of the line.</param>
    @Override
    protected void lineTo(PointF point) {
        point.copyTo(this.currentPoint);
        this.addLineSegment();
    }
    
    /// <summary>
    /// Adds a cubic Bézier curve to the current path.
    /// </summary>
    /// <param name="point1">The first control point.</param>
    /// <param name="point2">The second control point.</param>
    /// <param name="point3">The end point.</param>
    @Override
    protected void cubicTo(final PointF point1, final PointF point2, PointF point3) {
        point3.copyTo(this.currentPoint);
        final Segment segment = new Segment();
        // Segment layout: point1 is the end, point2 the start, and point3 and point4 the two
        // control points.
        segment.setPoint1(point3.copy());
        segment.setPoint2(this.initialPoint.copy());
        segment.setPoint3(point1.copy());
        segment.setPoint4(point2.copy());
        this.currentFigure.getSegments().addItem(segment);
        // The next segment starts where this one ends.
        this.currentPoint.copyTo(this.initialPoint);
    }
    
    /// <summary>
    /// Draws a line which connects the last and the first point of the current
    /// subpath.
    /// </summary>
    @Override
    protected void close() {
        // Moving back to the figure start makes the final line segment run from the last point to
        // that start.
        this.currentPoint.setX(this.transform.getX());
        this.currentPoint.setY(this.transform.getY());
        this.currentFigure.setEnd(this.currentPoint.copy());
        this.currentFigure.setClosed(true);
        this.addLineSegment();
    }
    
    /// <summary>
    /// Adds a line segment to the current figure.
    /// </summary>
    public void addLineSegment() {
        final Segment segment = new Segment();
        segment.setPoint1(this.currentPoint.copy());
        segment.setPoint2(this.initialPoint.copy());
        // A line reuses its end and start as its control points, so it fits the same four-point
        // layout as a curve.
        segment.setPoint3(this.currentPoint.copy());
        segment.setPoint4(this.initialPoint.copy());
        this.currentFigure.getSegments().addItem(segment);
        this.currentPoint.copyTo(this.initialPoint);
    }
    
    /// <summary>
    /// Gets the figures which were placed on the path.
    /// </summary>
    /// <value>
    /// The figures of the path.
    /// </value>
    public GenericList<Subpath> getFigures() {
        this.storeCurrentFigure();
        return this.subpaths;
    }
    
    /// <summary>
    /// Gives the current figure its end point and adds it to the figures.
    /// </summary>
    private void storeCurrentFigure() {
        // A figure without segments gets one from initialPoint to currentPoint, so no stored
        // figure is empty.
        if (this.currentFigure.getSegments().size() == 0) {
            this.addLineSegment();
        }
        this.currentFigure.setEnd(this.currentPoint.copy());
        this.subpaths.addItem(this.currentFigure);
    }
}
