/*
 * Builds SVG path data text from drawing calls by appending commands to one text buffer. lastPoint
 * ties the calls together. While it is null, line and curve commands use uppercase letters with
 * absolute coordinates. Once a moveTo or a drawing call sets it, they use lowercase letters with
 * coordinates taken relative to it. Every coordinate passes through appendPoint for scaling and
 * formatting. getAbbreviatedPath reads the buffer, and clear empties it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.saving;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.formatting2.PalFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.Vp8Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

@DocReference(member = "T:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder")
public class PathBuilder implements Vp8Matrix {

    /**
     * Starts null, so a lineTo or a curve before any moveTo writes absolute coordinates. Each
     * command stores a copy of its end point here. close and clear put a new PointF2 here rather
     * than null, so later commands keep the lowercase form.
     */
    @Internal2
    @DocReference(member = "F:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.lastPoint")
    private PointF2 lastPoint;

    @Internal2
    @Constant
    @DocReference(member = "F:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.pathBuilder")
    private final TextBuilder2 pathBuilder = new TextBuilder2();

    /**
     * Traces the rectangle from the top-left corner through top-right and bottom-right to
     * bottom-left, then closes it. Example: left 0, top 0, right 3, bottom 1.5 writes M with 0,0.
     * It then writes l with deltas 4,0, then 0,2, then -4,0, which are the point deltas 3, 1.5 and
     * -3 divided by 0.75, and finally Z.
     */
    @Exported
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.AddRect(RectangleF)")
    public final void addRect(RectangleF2 rect) {
        this.moveTo(new PointF2(rect.getLeft(), rect.getTop()));
        this.lineTo(new PointF2(rect.getRight(), rect.getTop()));
        this.lineTo(new PointF2(rect.getRight(), rect.getBottom()));
        this.lineTo(new PointF2(rect.getLeft(), rect.getBottom()));
        this.close();
    }

    /**
     * Writes x, a comma, y and a trailing space, so consecutive points stay separated. For
     * example, a point at 3,1.5 becomes 4,2.
     */
    @Internal2
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.AppendPoint(PointF)")
    private void appendPoint(PointF2 point) {
        // coordinates are divided by 0.75 (points to pixels)
        pathBuilder.append(PalFormatter.floatToStr9Decimals(point.getX() / 0.75F));
        pathBuilder.append(",");
        pathBuilder.append(PalFormatter.floatToStr9Decimals(point.getY() / 0.75F));
        pathBuilder.append(" ");
    }

    /**
     * Drops both the text and its capacity, so a later getAbbreviatedPath returns an empty string
     * until new commands are added.
     */
    @Exported
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.Clear()")
    public final void clear() {
        pathBuilder.setLength(0);
        pathBuilder.setCapacity(0);
        lastPoint = new PointF2();
    }

    /**
     * Appends Z with no trailing space; the next command's letter follows it directly.
     */
    @Override
    @Exported
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.Close()")
    public final void close() {
        pathBuilder.append("Z");
        lastPoint = new PointF2();
    }

    /**
     * All three points are made relative to the same start point, and lastPoint moves to the end
     * point only after all of them are written. Copies are passed because getRelativePoint returns
     * its argument itself when lastPoint is null.
     */
    @Override
    @Exported
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.CubicBezierTo(PointF,PointF,PointF)")
    public final void cubicBezierTo(PointF2 curvePoint1, PointF2 curvePoint2, PointF2 point) {
        pathBuilder.append(lastPoint == null ? "C" : "c");
        appendPoint(getRelativePoint(curvePoint1.copy()));
        appendPoint(getRelativePoint(curvePoint2.copy()));
        appendPoint(getRelativePoint(point.copy()));

        lastPoint = point.copy();
    }

    /**
     * Returns the text built so far and leaves the buffer unchanged.
     */
    @Exported
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.GetAbbreviatedPath()")
    public final String getAbbreviatedPath() {
        return pathBuilder.toString();
    }

    @Internal2
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.GetRelativePoint(PointF)")
    private PointF2 getRelativePoint(PointF2 point) {
        // With lastPoint at (1,1) and a point at (4,5), this gives (3,4); with lastPoint null, the
        // point comes back as given.
        return lastPoint != null ? new PointF2(point.getX() - lastPoint.getX(), point.getY() - lastPoint.getY()) : point;
    }

    @Override
    @Exported
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.LineTo(PointF)")
    public final void lineTo(PointF2 point) {
        pathBuilder.append(lastPoint == null ? "L" : "l");
        appendPoint(getRelativePoint(point.copy()));
        lastPoint = point.copy();
    }

    /**
     * Always writes an uppercase M with absolute coordinates, then anchors later relative commands
     * at this point.
     */
    @Override
    @Exported
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.MoveTo(PointF)")
    public final void moveTo(PointF2 point) {
        pathBuilder.append("M");
        appendPoint(point.copy());
        lastPoint = point.copy();
    }

    /**
     * The control point and the end point are both measured from the same start, and lastPoint is
     * updated only after both are written.
     */
    @Override
    @Exported
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.SVGPathBuilder.QuadraticBezierTo(PointF,PointF)")
    public final void quadraticBezierTo(PointF2 curvePoint, PointF2 point) {
        pathBuilder.append(lastPoint == null ? "Q" : "q");
        appendPoint(getRelativePoint(curvePoint.copy()));
        appendPoint(getRelativePoint(point.copy()));
        lastPoint = point.copy();
    }
}
