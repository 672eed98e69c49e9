/*
 * Finds the point that lies a given pixel distance along an SVG geometry element's outline,
 * optionally with a tangent, walking the path forwards or backwards. On the first call the
 * inherited visitor replays the element's path segments through moveTo, lineTo, cubicBezierTo and
 * closePath. Each of these records a PathSegment, adds its length to a running total and checks
 * whether the target distance falls inside it. The recorded segments are cached in fields and
 * replayed on later calls, and the cache is dropped whenever the reverse flag changes. For a
 * reverse walk, commands and points are also recorded, and the segment list is rebuilt in reverse
 * order before being replayed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.geometry;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGeometryElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPoint;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegList;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.AbstractDrawOperationsVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/// <summary>
/// Provides an ability for calculating point position on the SVG path
/// </summary>
@DocReference(name = "T:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator")
public class PointOnPathCalculator extends AbstractDrawOperationsVisitor {
    /// <summary>
    /// Gets a tangent vector from the last calculation result
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.Tangent")
    public final SVGPoint getTangent(){
        return tangent;
    }
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.Tangent")
    public final void setTangent(final SVGPoint value){ tangent = value; }
    /**
     * Only set when the addTangent flag is true, so after a call without it the value from an
     * earlier call stays here.
     */
    private SVGPoint tangent;


    /**
     * Copied from the current call so the visitor callbacks and the check methods can read it.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.addTangent")
    private boolean addTangent;
    /**
     * Command letters 'm', 'l', 'c' and 'z' in path order, recorded only while reverse is true,
     * for rebuilding the reversed segment list.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.commands")
    private List<Character> commands = new List<Character>();
    /**
     * End of the last processed segment; the next segment's length is measured from here.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.currentPoint")
    private PointF currentPoint = new PointF();
    /**
     * Target distance in points, so it is compared in the same units as the accumulated segment
     * lengths.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.distanceToPoint")
    private double distanceToPoint;
    @Internal
    @Constant
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.geometryElement")
    private final SVGGeometryElement geometryElement;
    /**
     * Running sum of segment lengths walked so far in the current call, reset to 0 at the start of
     * each call.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.pathLength")
    private double pathLength;
    /**
     * Cache of the walked path. When it is non-empty, later calls replay it instead of visiting
     * the element again.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.pathSegments")
    private List<PathSegment> pathSegments = new List<PathSegment>();
    /**
     * Flat list of the points consumed by the recorded commands: one each for 'm' and 'l', three
     * for 'c', none for 'z'.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.points")
    private List<PointF> points = new List<PointF>();
    /**
     * First point found in the current call; the check methods never overwrite a non-null value.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.result")
    private SVGPoint result;
    /**
     * Direction the cached segments were built for; a call with a different value invalidates the
     * cache.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.reverse")
    private boolean reverse;
    /**
     * Start of the current subpath, which closePath measures back to and returns to.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.startPoint")
    private PointF startPoint = new PointF();
    /**
     * Clamping bound in pixels, fetched from the element only while the cache is empty.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.totalLength")
    private double totalLength;
    @ApiType
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.#ctor(SVGGeometryElement)")
    public PointOnPathCalculator(SVGGeometryElement geometryElement) {
        // Only stores the element; no geometry is read until the first calculatePointOnPath call.
        this.geometryElement = geometryElement;
    }

    /// <summary>
    /// Returns point on path if distance is calculated by getTotalLength
    /// </summary>
    /// <param name="distance">Distance along the path in pixels</param>
    /// <returns>The point on path</returns>
    @ApiType
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.CalculatePointOnPath(double)")
    public final SVGPoint calculatePointOnPath(double distance) {
        // Forward walk without tangent. If the previous call walked in reverse, the cache is
        // cleared here too.
        return calculatePointOnPath(distance, false, false);
    }

    /// <summary>
    /// Returns point on path if distance is calculated by getTotalLength
    /// </summary>
    /// <param name="distance">Distance along the path in pixels</param>
    /// <param name="addTangent">Whether the tangent is calculated as well</param>
    /// <param name="reverse">Whether the path is walked in reverse direction</param>
    /// <returns>The point on path</returns>
    @ApiType
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.CalculatePointOnPath(double,bool,bool)")
    public final SVGPoint calculatePointOnPath(double distance, boolean addTangent, boolean reverse) {
        // Kept in a field because the visitor callbacks reached through visit read it, not the
        // parameters.
        this.addTangent = addTangent;
        // Check if we got new reverse flag and clear all lists
        if (this.reverse != reverse) {
            this.reverse = reverse;
            pathSegments.clear();
            commands.clear();
            points.clear();
        }

        // Use total length if path is calculated already
        totalLength = pathSegments.size() > 0 ? totalLength : geometryElement.getTotalLength();

        // Clamp distance to the total length
        if (distance < 0) {
            // Example: with a total length of 100, a distance of -5 becomes 0 and 150 becomes 100.
            distance = 0;
        } else if (distance > totalLength) {
            distance = totalLength;
        }

        // Reset result
        result = null;
        // The result is null while no segment has reached the target; the checks stop changing it
        // once set.
        distanceToPoint = Unit.fromPixels(distance).getValue(UnitType.Pt);
        pathLength = 0;

        // if path is already visited
        if (pathSegments.size() > 0) {
            // The first cached entry is the initial move, whose single point is the walk's start.
            PointF[] startPoints = pathSegments.get_Item(0).getPoints();
            PointF lastPoint = startPoints[startPoints.length - 1].copy();
            lastPoint.copyTo(currentPoint);
            lastPoint.copyTo(startPoint);
            Iterator iterator = pathSegments.iterator();
            try {
                while (iterator.hasNext()) {
                    PathSegment segment = (PathSegment) iterator.next();
                    double distance1 = segment.getDistance();
                    PointF[] segmentPoints = segment.getPoints();
                    pathLength += distance1;
                    // Single-point entries come from move, line and close steps. A move entry has
                    // distance 0, and any earlier crossing has already returned, so its check
                    // never fires.
                    if (segmentPoints.length == 1) {
                        checkPointOnLine(currentPoint.copy(), segmentPoints[0].copy(), distance1);
                    }

                    // Three-point entries are cubic curves holding two control points and the end
                    // point.
                    if (segmentPoints.length == 3) {
                        checkPointOnCubicBezier(currentPoint.copy(), segmentPoints[0].copy(), segmentPoints[1].copy(),
                                segmentPoints[2].copy(), distance1);
                    }

                    // move start point to the end of current segment (this is new start for next)
                    segmentPoints[segmentPoints.length - 1].copyTo(currentPoint);
                    // Runs after currentPoint has moved to the segment end, so an exact hit lands
                    // on the vertex.
                    checkCurrentPoint();
                    if (result != null) {
                        // Stops at the first segment that reaches the target; the rest of the
                        // cache is not walked.
                        return result;
                    }
                }
            } finally {
                // Releases the iterator when the list's iterator type is disposable, even on early
                // return.
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            // if not earlier
        } else {
            SVGPathSegList seglist = PathDataHelper.getPathSegList(geometryElement);

            // return if empty list
            if (seglist.getLength() == 0) {
                // An element without segments gives a default SVGPoint and leaves the cache empty,
                // so the next call visits again.
                return new SVGPoint();
            }

            // visit SVG
            visit(seglist);

            // With two or fewer commands, or when walking forwards, the segments and any result
            // that visit produced are kept as they are.
            if (reverse && commands.size() > 2) {
                // revert commands and points
                commands.reverse();
                points.reverse();

                // get last command
                char pathEnding = BoxIterable.last(commands).charValue();

                // remove last command
                commands.removeAt(commands.size() - 1);

                // move leading close command to the end
                char firstCommand = commands.get_Item(0).charValue();
                // A path that ended with a close would otherwise start with it after reversal,
                // before any move had set a start point.
                if (firstCommand == 'z') {
                    commands.addItem(firstCommand);
                    commands.removeAt(0);
                }

                // add path ending command
                commands.insertItem(0, pathEnding);

                // prepare collection, currentPoint and startPoint
                List<PathSegment> segments = new List<PathSegment>();
                // These locals shadow the fields, so the rebuild does not touch them; the rebuilt
                // segments are then replayed to give this call's result.
                PointF startPoint = points.get_Item(0).copy();
                PointF currentPoint = startPoint.copy();

                // process command and create new PathSegment collection
                Iterator iterator = commands.iterator();
                try {
                    while (iterator.hasNext()) {
                        char command = TypeCast.cast(iterator.next(), char.class).charValue();
                        switch (command) {
                            // Takes the next reversed point as a zero-length start segment.
                            case 'm':
                                PointF point = points.get_Item(0).copy();
                                points.removeAt(0);
                                segments.addItem(new PathSegment(0, new PointF[]{point}));
                                point.copyTo(currentPoint);
                                break;
                            // Closes back to the reversed walk's first point; it consumes no entry
                            // from points, matching closePath, which records none.
                            case 'z':
                                double distance1 = GeometryUtils.getDistanceBetweenPoints(currentPoint.copy(),
                                        startPoint.copy());
                                segments.addItem(new PathSegment(distance1, new PointF[]{startPoint}));
                                break;
                            // Length is measured from the previous reversed end point to this one.
                            case 'l':
                                point = points.get_Item(0).copy();
                                points.removeAt(0);
                                distance1 = GeometryUtils.getDistanceBetweenPoints(currentPoint.copy(), point.copy());
                                segments.addItem(new PathSegment(distance1, new PointF[]{point}));
                                point.copyTo(currentPoint);
                                break;
                            // For a forward curve P0,A,B,C the reversed list yields B, A, then P0,
                            // which are the controls and end of the same curve drawn backwards.
                            case 'c':
                                PointF point1 = points.get_Item(0).copy();
                                points.removeAt(0);
                                PointF point2 = points.get_Item(0).copy();
                                points.removeAt(0);
                                PointF point3 = points.get_Item(0).copy();
                                points.removeAt(0);
                                distance1 = GeometryUtils.cubicBezierLength(currentPoint.copy(), point1.copy(),
                                        point2.copy(), point3.copy());
                                segments.addItem(new PathSegment(distance1, new PointF[]{point1, point2, point3}));
                                point3.copyTo(currentPoint);
                                break;
                        }
                    }
                } finally {
                    // Same iterator disposal as in the replay branch.
                    if (TypeCast.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                // set new segments reversed
                pathSegments = segments;
                // Replay the reversed segments so the result follows the reversed walk.
                return calculatePointOnPath(distance, addTangent, reverse);
            }
        }

        // we get result or path is ended
        return result != null ? result
                : new SVGPoint((float) Unit.fromPoints(currentPoint.getX()).getValue(UnitType.Px),
                (float) Unit.fromPoints(currentPoint.getY()).getValue(UnitType.Px));
    }

    /**
     * Catches a target that equals the running length exactly at a segment end, for example
     * distance 0 at the first move. The tangent there is set to (0,0).
     */
    @Internal
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.CheckCurrentPoint()")
    private void checkCurrentPoint() {
        if (pathLength == distanceToPoint) {
            if (result == null) {
                if (addTangent) {
                    setTangent(new SVGPoint(0, 0));
                }

                result = new SVGPoint((float) Unit.fromPoints(currentPoint.getX()).getValue(UnitType.Px),
                        (float) Unit.fromPoints(currentPoint.getY()).getValue(UnitType.Px));
            }
        }
    }

    /**
     * Interpolates inside a cubic once the running length passes the target. t is the share of
     * this segment's length already covered, passed as the curve parameter. Example: segment
     * length 8, running length 18, target 12 gives t = (12 - 10) / 8 = 0.25.
     */
    @Internal
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.CheckPointOnCubicBezier(PointF,PointF,PointF,PointF,double)")
    private void checkPointOnCubicBezier(PointF start, PointF point2, PointF point3, PointF end,
                                         double distance) {
        if (pathLength > distanceToPoint) {
            if (result == null) {
                // pathLength already includes this segment, so pathLength minus distance is the
                // length at its start.
                double t = (distanceToPoint - (pathLength - distance)) / distance;
                double x = GeometryUtils.calculateValueOnSpline(start.getX(), point2.getX(),
                        point3.getX(), end.getX(), t);
                double y = GeometryUtils.calculateValueOnSpline(start.getY(),
                        point2.getY(), point3.getY(), end.getY(), t);

                result = new SVGPoint((float) Unit.fromPoints(x).getValue(UnitType.Px),
                        (float) Unit.fromPoints(y).getValue(UnitType.Px));
            }
        }
    }

    /**
     * Linear interpolation along a straight segment once the running length passes the target.
     * Example: from (0,0) to (10,0) with length 10, running length 25 and target 20, the offset is
     * 20 - 15 = 5, giving x = 5.
     */
    @Internal
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.CheckPointOnLine(PointF,PointF,double)")
    private void checkPointOnLine(PointF start, PointF end, double distance) {
        if (pathLength > distanceToPoint) {
            if (result == null) {
                // Offset of the target from this segment's start, between 0 and distance.
                double height = distanceToPoint - (pathLength - distance);
                double tempY = height * (end.getY() - start.getY()) / distance;
                double tempX = height * (end.getX() - start.getX()) / distance;
                double x = start.getX() + tempX;
                double y = start.getY() + tempY;

                // The tangent comes from the segment's start and end only, the same for every
                // point on it.
                if (addTangent) {
                    PointF tangentPointF = TangentUtils
                            .getTangent(start.getX(), start.getY(), end.getX(), end.getY())
                            .copy();
                    setTangent(new SVGPoint(tangentPointF.getX(), tangentPointF.getY()));
                }

                result = new SVGPoint((float) Unit.fromPoints(x).getValue(UnitType.Px),
                        (float) Unit.fromPoints(y).getValue(UnitType.Px));
            }
        }
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.ClosePath()")
    protected void closePath() {
        // Closing adds a line back to the subpath start and handles it like a lineTo, but records
        // no point for the reverse rebuild.
        double distance = GeometryUtils.getDistanceBetweenPoints(currentPoint.copy(), startPoint.copy());
        pathSegments.addItem(new PathSegment(distance, new PointF[]{startPoint.copy()}));
        pathLength += distance;

        if (reverse) {
            commands.addItem('z');
        }

        // Called before currentPoint moves so that start is the end of the last drawn segment.
        checkPointOnLine(currentPoint.copy(), startPoint.copy(), distance);

        // move current point back to the start point
        startPoint.copyTo(currentPoint);
        checkCurrentPoint();
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.CubicBezierTo(PointF,PointF,PointF)")
    protected void cubicBezierTo(PointF point1, PointF point2, PointF point3) {
        // get length of curve
        double distance = GeometryUtils.cubicBezierLength(currentPoint.copy(), point1.copy(), point2.copy(),
                point3.copy());
        // Length is added before the check because the check derives the segment's start offset
        // from pathLength minus distance.
        pathSegments.addItem(new PathSegment(distance, new PointF[]{point1, point2, point3}));
        pathLength += distance;

        // save points for optional reverse
        if (reverse) {
            // add command, and all points
            commands.addItem('c');
            points.addItem(point1.copy());
            points.addItem(point2.copy());
            points.addItem(point3.copy());
        }

        // Order matters: check within the curve first, then move currentPoint and test for an
        // exact hit at its end.
        checkPointOnCubicBezier(currentPoint.copy(), point1.copy(), point2.copy(), point3.copy(), distance);

        // update current point
        point3.copyTo(currentPoint);
        checkCurrentPoint();
    }


    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.LineTo(PointF)")
    protected void lineTo(PointF point) {
        // get length of line
        double distance = GeometryUtils.getDistanceBetweenPoints(currentPoint.copy(), point.copy());
        // The segment stores only the end point; its start is implied by the previous entry's last
        // point during replay.
        pathSegments.addItem(new PathSegment(distance, new PointF[]{point}));
        pathLength += distance;

        // save points for optional reverse
        if (reverse) {
            // add command, and all points
            commands.addItem('l');
            points.addItem(point.copy());
        }

        // Uses the old currentPoint as start, so the update of currentPoint must come after this
        // line.
        checkPointOnLine(currentPoint.copy(), point.copy(), distance);

        // update current point
        point.copyTo(currentPoint);
        checkCurrentPoint();
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.MoveTo(PointF)")
    protected void moveTo(PointF point) {
        // update current and start point
        point.copyTo(currentPoint);
        // Resets the subpath start used by a later closePath.
        point.copyTo(startPoint);

        // add path segment
        pathSegments.addItem(new PathSegment(0, new PointF[]{point}));

        // save points for optional reverse
        if (reverse) {
            // add command, and all points
            commands.addItem('m');
            points.addItem(point.copy());
        }

        // A move adds no length, so this only matters when the target equals the length reached so
        // far.
        checkCurrentPoint();
    }

    @Internal
    @DocReference(name = "T:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.PathSegment")
    private static class PathSegment {
        private double distance;
        private PointF[] points;
        @Exported
        @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.PathSegment.#ctor(double,PointF[])")
        public PathSegment(double distance, PointF[] points) {
            // The setters are private, so the length and array reference stay fixed once built.
            setDistance(distance);
            setPoints(points);
        }

        @PropertyMarker
        @ApiType
        @DocReference(name = "P:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.PathSegment.Distance")
        public final double getDistance(){
            return distance;
        }
        @PropertyMarker
        @ApiType
        @DocReference(name = "P:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.PathSegment.Distance")
        private void setDistance(final double value){ distance = value; }
        @PropertyMarker
        @ApiType
        @DocReference(name = "P:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.PathSegment.Points")
        public final PointF[] getPoints(){
            return points;
        }
        @PropertyMarker
        @ApiType
        @DocReference(name = "P:Aspose.Html.Dom.Svg.Util.PointOnPathCalculator.PathSegment.Points")
        private void setPoints(final PointF[] value){ points = value; }
    }
}
