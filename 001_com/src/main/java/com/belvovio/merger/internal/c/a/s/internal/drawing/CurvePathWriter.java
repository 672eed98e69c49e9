/*
 * Turns path figures into move, line and curve commands on a GeometryStreamWriter, and breaks
 * dashed strokes into short move-and-line pairs. A traversal calls beginSubpath, then the visit
 * method for each element, then endSubpath. Solid elements are written as they are visited: the
 * first one in a subpath issues an absolute move and records its start in lastPoint. Dashed
 * elements are sampled into flattenedPoints. endSubpath thins those samples by the scaled dash
 * lengths and writes them as alternating dashes and gaps. Coordinates are rounded to integers, and
 * each relative command is computed from the drawer's current position.
 */
package com.belvovio.merger.internal.c.a.s.internal.drawing;

import com.belvovio.merger.internal.core.api.shared.Collections.Generic.List;
import com.belvovio.merger.internal.core.api.shared.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.core.api.shared.internal.v3.ChartLocation;
import com.belvovio.merger.internal.core.api.shared.ms.System.MathHelper;

public class CurvePathWriter extends com.belvovio.merger.internal.core.api.shared.internal.graphics.PathVisitor {
    /**
     * Builds its own GeometryStreamWriter on the context; the other constructor lets callers pass
     * a writer, so the pen position carries over from earlier commands.
     */
    public CurvePathWriter(WriterContext context) {
        this(new GeometryStreamWriter(context));
    }
    public CurvePathWriter(GeometryStreamWriter drawer) {
        this.drawer = drawer;
    }

    /**
     * Starts the traversal that fires the subpath and element callbacks below in document order.
     */
    public final void accept(com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure element) {
        traverse((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathNode) element);
    }

    @Override
    public void beginSubpath(com.belvovio.merger.internal.core.api.shared.internal.graphics.Subpath marker) {
        // The next solid element must open with an absolute move. isClosed is kept so
        // visitPolyline can draw closed subpaths solid.
        pendingMoveTo = true;
        isClosed = marker.isClosed();
    }

    @Override
    public void endSubpath(com.belvovio.merger.internal.core.api.shared.internal.graphics.Subpath marker) {
        // A closed subpath draws a line from the pen back to lastPoint, the point recorded by the
        // subpath's opening move.
        if (marker.isClosed()) {
            moveToLastPoint();
        }
        // Only dashed elements add points here; solid elements have already been written.
        if (flattenedPoints.size() > 0) {
            // Dash lengths grow with stroke width, e.g. pattern {3,2} at width 2 becomes {6,4}.
            float[] scaledDash = new float[dashPattern.length];
            for (int i = 0; i < dashPattern.length; i++) {
                scaledDash[i] = dashPattern[i] * (float) scale;
            }

            // remove points closer to the previous kept point than the dash length;
            for (int i = 0; i < flattenedPoints.size() - 1; i++) {
                // The length used cycles through the pattern by the kept point's index. With
                // {6,4}, point 0 drops every following point within 6 units, point 1 within 4, and
                // point 2 within 6 again. removeAt shifts the list, so j keeps testing the new
                // neighbour. Comparing squared distances avoids a square root.
                double dashLength = scaledDash[i % scaledDash.length];
                int j = i + 1;
                while (j < flattenedPoints.size() && MathHelper.pow(flattenedPoints.get_Item(j).getX() - flattenedPoints.get_Item(i).getX(), 2.0)
                        + MathHelper.pow(flattenedPoints.get_Item(j).getY() - flattenedPoints.get_Item(i).getY(), 2.0) < dashLength * dashLength) {
                    flattenedPoints.removeAt(j);
                }
            }

            // The inner i++ means the body only ever sees even i, so points pair up as (0,1),
            // (2,3) and so on. Each pair is one dash (move, then line), and the skipped space
            // between pairs is the gap. A trailing unpaired point is not drawn.
            for (int i = 0; i < flattenedPoints.size() - 1; i++) {
                if (i % 2 == 0) {
                    moveTo(flattenedPoints.get_Item(i++).copy());
                    lineTo(flattenedPoints.get_Item(i).copy());
                }
            }
            // Emptied so the next subpath's dashes start from nothing.
            flattenedPoints.clear();
        }
    }

    @Override
    public void visitPolyline(com.belvovio.merger.internal.core.api.shared.internal.graphics.PolylineElement polyline) {

        // An empty polyline writes nothing and leaves pendingMoveTo set for the next element.
        if (polyline.getPoints().size() <= 0) {
            return;
        }

        // The stroke comes from the grandparent figure; a null stroke counts as dash style 0
        // (solid). Only open subpaths are dashed here, so a closed polyline is always drawn solid.
        if ((((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure) polyline.getParent().getParent()).getStroke() == null ? (((Integer) 0).intValue()): ((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure) polyline.getParent().getParent()).getStroke().getDashStyle()) != 0 && !isClosed) {

            scale = ((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure) polyline.getParent().getParent()).getStroke().getWidth();
            dashPattern = ((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure) polyline.getParent().getParent()).getStroke().getDashPattern();
            for (int i = 0; i < polyline.getPoints().size() - 1; i++) {
                // Each straight segment goes to the flattener as a cubic whose control points
                // coincide with its ends, so the samples lie on the line itself.
                ChartLocation[] segment = new ChartLocation[]{(ChartLocation) polyline.getPoints().get_Item(i), (ChartLocation) polyline.getPoints().get_Item(i), (ChartLocation) polyline.getPoints().get_Item(i + 1), (ChartLocation) polyline.getPoints().get_Item(i + 1)};
                flattenBezier(segment);
            }

        } else {
            // The first solid element records its start for the closing line and moves there
            // absolutely.
            if (pendingMoveTo) {
                ((ChartLocation) polyline.getPoints().get_Item(0)).copyTo(lastPoint);
                moveTo(lastPoint.copy());
                pendingMoveTo = false;
            }

            // The loop starts at point 0. Just after a move, that first lineTo has zero length and
            // is skipped. Otherwise it joins the previous element's end to this polyline.
            for (int i = 0; i < polyline.getPoints().size(); i++) {

                ChartLocation wrapped =
                        (ChartLocation) polyline.getPoints().get_Item(i);
                lineTo(wrapped.copy().copy());
            }
        }
    }

    @Override
    public void visitBezier(com.belvovio.merger.internal.core.api.shared.internal.graphics.BezierElement curve) {
        // Unlike polylines, dashing here depends only on the dash style, not on whether the
        // subpath is closed.
        if ((((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure) curve.getParent().getParent()).getStroke() == null ? (((Integer) 0).intValue()): ((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure) curve.getParent().getParent()).getStroke().getDashStyle()) != 0) {

            scale = ((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure) curve.getParent().getParent()).getStroke().getWidth();
            dashPattern = ((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure) curve.getParent().getParent()).getStroke().getDashPattern();
            flattenBezier(new ChartLocation[]{curve.getCurve().getStart(), curve.getCurve().getControl1(), curve.getCurve().getControl2(), curve.getCurve().getEnd()});

        } else {
            if (pendingMoveTo) {
                curve.getCurve().getStart().copyTo(lastPoint);
                moveTo(lastPoint.copy());
                pendingMoveTo = false;
            } else {
                // A curve that is not the subpath's first element is joined to the pen position by
                // a straight line to its start.
                lineTo(curve.getCurve().getStart().copy());
            }

            for (com.belvovio.merger.internal.core.api.shared.internal.graphics.CurveSegment segment :
                    curve.getCurve().getSegments()) {
                // Each segment supplies one control point and one anchor; curveTo encodes both
                // relative to the pen.
                curveTo(segment.getControl().copy(), segment.getAnchor().copy());
            }
        }
    }

    /**
     * Samples the cubic twice: a fixed 41-point pass estimates its length, then the sample count
     * is set from that length.
     */
    private void flattenBezier(ChartLocation[] controls) {
        List<ChartLocation> samples = new List<ChartLocation>();
        int flatness = 40;
        // estimate the curve length to choose the number of samples
        {
            double length = 0;
            float step = 1f / (float) flatness;
            float currentValue = 0f;
            for (int i = 0; i <= flatness; i++) {
                samples.addItem(evaluateBezier(controls, currentValue).copy());
                currentValue += step;
            }
            for (int i = 0; i < samples.size() - 1; i++) {
                length += MathHelper.sqrt(MathHelper.pow((samples.get_Item(i + 1).getX() - samples.get_Item(i).getX()), 2.0) + MathHelper.pow((samples.get_Item(i + 1).getY() - samples.get_Item(i).getY()), 2.0));
            }
            // Roughly three steps per unit of length: a measured length of 9.0 gives 10, so 30
            // steps and 31 samples.
            flatness = ObjectConverter.toInt32(Double.valueOf(length + 1), 14) * 3;
        }

        samples.clear();
        float step = 1.0f / flatness;
        float currentValue = 0.0f;
        for (int i = 0; i <= flatness; i++) {
            samples.addItem(evaluateBezier(controls, currentValue).copy());
            currentValue += step;
        }

        // The samples are appended to flattenedPoints. Neighbouring segments share endpoints, so
        // duplicate points appear; with a positive dash length, the thinning in endSubpath removes
        // them.
        flattenedPoints.addRange(com.belvovio.merger.internal.core.api.shared.ms.System.ArrayHelper.asList(samples.toArray(new ChartLocation[0])));
    }

    private ChartLocation evaluateBezier(ChartLocation[] controls, float currentValue) {
        // Cubic Bernstein weights; at t = 0.5 they are 0.125, 0.375, 0.375, 0.125, which sum to 1.
        float blend0 = (1.0f - currentValue) * (1.0f - currentValue) * (1.0f - currentValue);
        float blend1 = (1.0f - currentValue) * (1.0f - currentValue) * 3 * currentValue;
        float blend2 = (1.0f - currentValue) * currentValue * 3 * currentValue;
        float blend3 = currentValue * currentValue * currentValue;
        float x = controls[0].getX() * blend0 + controls[1].getX() * blend1 + controls[2].getX() * blend2 + controls[3].getX() * blend3;
        float y = controls[0].getY() * blend0 + controls[1].getY() * blend1 + controls[2].getY() * blend2 + controls[3].getY() * blend3;
        ChartLocation value = new ChartLocation(x, y);
        return value;
    }

    private void moveTo(ChartLocation ChartLocation) {
        // Absolute and rounded; writeMoveTo also resets the drawer's pen to this point.
        drawer.writeMoveTo(com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation.getX()), com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation.getY()));

    }

    private void lineTo(ChartLocation ChartLocation) {
        // The delta runs to the rounded target from the drawer's integer pen, so rounding error
        // does not build up. From (10,10), a point at (12.6,10.2) gives (3,0).
        int relativeX = com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation.getX()) - drawer.getCurrentX();
        int relativeY = com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation.getY()) - drawer.getCurrentY();
        if (relativeX == 0 && relativeY == 0) {
            return;
        }
        drawer.writeLineTo(relativeX, relativeY);
    }

    private void curveTo(ChartLocation ChartLocation1, ChartLocation ChartLocation2) {
        // The control point is taken relative to the pen, and the anchor relative to the rounded
        // control point; writeCurveTo advances the pen by the sum. From (0,0), control (4,2) and
        // anchor (10,2) give (4,2,6,0).
        int relativeX1 = com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation1.getX()) - drawer.getCurrentX();
        int relativeY1 = com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation1.getY()) - drawer.getCurrentY();
        int relativeX2 = com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation2.getX()) - com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation1.getX());
        int relativeY2 = com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation2.getY()) - com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(ChartLocation1.getY());
        drawer.writeCurveTo(relativeX1, relativeY1, relativeX2, relativeY2);
    }

    private void moveToLastPoint() {
        // No zero check here, but writeLineTo itself drops a zero delta.
        drawer.writeLineTo(com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(lastPoint.getX()) - drawer.getCurrentX(), com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(lastPoint.getY()) - drawer.getCurrentY());
    }

    private final GeometryStreamWriter drawer;
    /**
     * Stroke width of the latest dashed element, used to scale dashPattern.
     */
    private double scale;
    private boolean pendingMoveTo;
    private boolean isClosed;
    /**
     * Start of the current subpath's first solid element; it is the target of the closing line.
     */
    private ChartLocation lastPoint = ChartLocation.EMPTY.copy();
    /**
     * Collects samples from every dashed element of one subpath until endSubpath consumes them.
     */
    private List<ChartLocation> flattenedPoints = new List<ChartLocation>();
    private float[] dashPattern;
}
