package com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;

/**
 * The mixed interface defines new two-dimensional path shapes in the rendering
 * context.
 */
@Api
@DOMObjectAttribute
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.Dom.Canvas.ICanvasPathMethods")
public interface ICanvasPathMethods {

    /**
     * Creates a circular arc, defining the radius, start and end angle and
     * direction parameters.
     *
     * @param x X-axis coordinates of the arc center.
     * @param y Y-axis coordinates of the arc center.
     * @param radius Radius of the circle.
     * @param startAngle start the angle (in radians).
     * @param endAngle end angle (in radians).
     */
    @DOMNameAttribute(name = "arc")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Arc(#5)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Arc", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Arc(double,double,double,double,double)")
    void arc(double x, double y, double radius, double startAngle, double endAngle);

    /**
     * Method arc() Creates a circular arc, defining the radius, start and end
     * angle and direction parameters.
     *
     * @param x X-axis coordinates of the arc center.
     * @param y Y-axis coordinates of the arc center.
     * @param radius Radius of the circle.
     * @param startAngle start the angle (in radians).
     * @param endAngle end angle (in radians).
     * @param counterclockwise clockwise or counterclockwise direction.
     */
    @DOMNameAttribute(name = "arc")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Arc(#6)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Arc", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Arc(double,double,double,double,double,bool)")
    void arc(double x, double y, double radius, double startAngle, double endAngle, boolean counterclockwise);

    /**
     * Creates an arc/curve (used to create rounded corners) between two
     * tangents on the canvas.
     *
     * @param x1 x-axis coordinates of the first tangent.
     * @param y1 y-axis coordinates of the first tangent.
     * @param x2 x-axis coordinates of the second tangent.
     * @param y2 y-axis coordinates of the second tangent.
     * @param radius arc radius.
     */
    @DOMNameAttribute(name = "arcTo")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.ArcTo(#5)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.ArcTo", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.ArcTo(double,double,double,double,double)")
    void arcTo(double x1, double y1, double x2, double y2, double radius);

    /**
     * Creates a cubic Bézier curve based on the control points (cp1x, cp1y),
     * (cp2x, cp2y) and the end point (x, y).
     *
     * @param cp1x x-axis coordinates of the first control point.
     * @param cp1y y-axis coordinates of the first control point.
     * @param cp2x x-axis coordinates of the second control point.
     * @param cp2y y-axis coordinates of the second control point.
     * @param x x-axis coordinates of the end of the curve.
     * @param y y-axis coordinates of the end of the curve.
     */
    @DOMNameAttribute(name = "bezierCurveTo")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.BezierCurveTo(#6)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.BezierCurveTo", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.BezierCurveTo(double,double,double,double,double,double)")
    void bezierCurveTo(double cp1x, double cp1y, double cp2x, double cp2y, double x, double y);

    /**
     * Creates a line from the current point back to the start point in the
     * current path.
     */
    @DOMNameAttribute(name = "closePath")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", Token = "", ModeScore = "", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.ClosePath", PointOnPathCalculator = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.ClosePath", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.ClosePath()")
    void closePath();

    /**
     * Creates an elliptical arc centered at (x ,y) with the radii radiusX and
     * radiusY starting at startAngle and ending at endAngle.
     *
     * @param x x-axis coordinates of the ellipse center.
     * @param y y-axis coordinates of the ellipse center.
     * @param radiusX x-axis radius of the ellipse.
     * @param radiusY y-axis radius of the ellipse.
     * @param rotation elliptical rotation angle (in radians).
     * @param startAngle start the angle (in radians).
     * @param endAngle end the angle (in radians).
     */
    @DOMNameAttribute(name = "ellipse")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Ellipse(#7)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Ellipse", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Ellipse(double,double,double,double,double,double,double)")
    void ellipse(double x, double y, double radiusX, double radiusY, double rotation, double startAngle, double endAngle);

    /**
     * Creates an elliptical arc centered at (x ,y) with the radii radiusX
     * and radiusY starting at startAngle and ending at endAngle, going in the
     * direction given by anticlockwise.
     *
     * @param x x-axis coordinates of the ellipse center.
     * @param y y-axis coordinates of the ellipse center.
     * @param radiusX x-axis radius of the ellipse.
     * @param radiusY y-axis radius of the ellipse.
     * @param rotation elliptical rotation angle (in radians).
     * @param startAngle start the angle (in radians).
     * @param endAngle end the angle (in radians).
     * @param anticlockwise Clockwise or counterclockwise direction.
     */
    @DOMNameAttribute(name = "ellipse")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Ellipse(#8)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Ellipse", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Ellipse(double,double,double,double,double,double,double,bool)")
    void ellipse(double x, double y, double radiusX, double radiusY, double rotation, double startAngle, double endAngle, boolean anticlockwise);

    /**
     * Creates a line from the current point to the given point (x, y).
     *
     * @param x x-axis coordinates of the line end point.
     * @param y y-axis coordinates of the line end point.
     */
    @DOMNameAttribute(name = "lineTo")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.LineTo(#2)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.LineTo", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.LineTo(double,double)")
    void lineTo(double x, double y);

    /**
     * The moveTo(double x, double y) method is used to move the current point
     * to the point (x, y).
     *
     * @param x x-axis coordinates of the new current point.
     * @param y y-axis coordinates of the new current point.
     */
    @DOMNameAttribute(name = "moveTo")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.MoveTo(#2)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.MoveTo", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.MoveTo(double,double)")
    void moveTo(double x, double y);

    /**
     * Creates a quadratic Bézier curve from the current point to (x, y),
     * defined by the given control point.
     *
     * @param cpx x-axis coordinates of the control point.
     * @param cpy y-axis coordinates of the control point.
     * @param x x-axis coordinates of the end point.
     * @param y y-axis coordinates of the end point.
     */
    @DOMNameAttribute(name = "quadraticCurveTo")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.QuadraticCurveTo(#4)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.QuadraticCurveTo", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.QuadraticCurveTo(double,double,double,double)")
    void quadraticCurveTo(double cpx, double cpy, double x, double y);

    /**
     * Creates a rectangle with the given coordinates.
     *
     * @param x x-axis coordinates of the rectangle starting point.
     * @param y y-axis coordinates of the rectangle starting point.
     * @param width Rectangle width.
     * @param height Rectangle height.
     */
    @DOMNameAttribute(name = "rect")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Rect(#4)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Rect", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPathMethods.Rect(double,double,double,double)")
    void rect(double x, double y, double width, double height);
}
