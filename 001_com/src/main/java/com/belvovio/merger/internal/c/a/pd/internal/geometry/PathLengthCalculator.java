/*
 * Measures the total length of an SVG path by adding up the lengths reported for each straight
 * line, cubic curve and closing edge. The drawing callbacks below are issued by the inherited
 * visit method, and each measures from the stored current point. calculatePathLength resets the
 * running total, walks the segment list and converts the total from points to pixels. Three fields
 * are shared by the callbacks: the running total, the current point and the subpath start point.
 */
package com.belvovio.merger.internal.c.a.pd.internal.geometry;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegList;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.AbstractDrawOperationsVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OverrideMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ProtectedApi;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PublicMember;

/// <summary>
/// The class calculates the length of shape path
/// </summary>
@DocReference(name = "T:Aspose.Html.Dom.Svg.Util.PathLengthCalculator")
public class PathLengthCalculator extends AbstractDrawOperationsVisitor {
    /**
     * Point from which the next line, curve or closing edge is measured.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PathLengthCalculator.currentPoint")
    private PointF2 currentPoint = new PointF2();
    /**
     * Running sum in points; set to zero only at the start of calculatePathLength.
     */
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PathLengthCalculator.pathLength")
    private double pathLength;
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.PathLengthCalculator.startPoint")
    private PointF2 startPoint = new PointF2();

    /// <summary>
    /// Calculates the length of shape path
    /// </summary>
    /// <param name="path">Shape path</param>
    /// <returns>Path length</returns>
    @PublicMember
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PathLengthCalculator.CalculatePathLength(SVGPathSegList)")
    public final float calculatePathLength(SVGPathSegList path) {
        // Only the total is reset here; currentPoint and startPoint keep whatever values an
        // earlier call left in them.
        this.pathLength = 0;
        visit(path);
        // The sum is treated as points and returned in pixels, narrowed from double to float.
        return (float) (Unit.fromPoints(this.pathLength).getValue(UnitType.Px));
    }

    @Override
    @OverrideMember
    @ProtectedApi
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PathLengthCalculator.ClosePath()")
    protected void closePath() {
        // The closing edge is measured from the current point back to the subpath start.
        this.pathLength += GeometryUtils.getDistanceBetweenPoints(this.currentPoint.copy(), this.startPoint.copy());
        // Afterwards the start point takes the current point's location.
        this.startPoint.setLocation(this.currentPoint);
    }

    @Override
    @OverrideMember
    @ProtectedApi
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PathLengthCalculator.CubicBezierTo(PointF,PointF,PointF)")
    protected void cubicBezierTo(PointF2 point1, PointF2 point2, PointF2 point3) {
        // Curve length is measured from the current point through both control points to point3.
        this.pathLength += GeometryUtils.cubicBezierLength(this.currentPoint.copy(), point1.copy(), point2.copy(),
                point3.copy());
        point3.setLocation(this.currentPoint);
    }

    @Override
    @OverrideMember
    @ProtectedApi
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PathLengthCalculator.LineTo(PointF)")
    protected void lineTo(PointF2 point) {
        this.pathLength += GeometryUtils.getDistanceBetweenPoints(this.currentPoint.copy(), point.copy());
        point.setLocation(this.currentPoint);
    }

    @Override
    @OverrideMember
    @ProtectedApi
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.PathLengthCalculator.MoveTo(PointF)")
    protected void moveTo(PointF2 point) {
        point.setLocation(this.currentPoint);
        point.setLocation(this.startPoint);
    }
}
