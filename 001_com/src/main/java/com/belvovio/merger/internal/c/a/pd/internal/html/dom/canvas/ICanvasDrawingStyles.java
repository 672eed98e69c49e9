package com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;

@Api
@DOMObjectAttribute
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles")
public interface ICanvasDrawingStyles {

    /**
     * The Font property is used to indicate the font weight, style, size and
     * family when rendering text in the canvas.
     */
    @DOMNameAttribute(name = "font")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.Font")
    String getFont();

    /**
     * The Font property is used to indicate the font weight, style, size and
     * family when rendering text in the canvas.
     */
    @DOMNameAttribute(name = "font")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.Font")
    void setFont(String value);

    /**
     * Gets the LineCap property is used to determine how the end of lines are
     * rendered in canvas.
     */
    @DOMNameAttribute(name = "lineCap")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.LineCap")
    String getLineCap();

    /**
     * Sets the LineCap property is used to determine how the end of lines are
     * rendered in canvas.
     */
    @DOMNameAttribute(name = "lineCap")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.LineCap")
    void setLineCap(String value);

    /**
     * Gets the LineDashOffset property is used to set the initial offset of a
     * line pattern for drawing.
     */
    @DOMNameAttribute(name = "lineDashOffset")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.LineDashOffset")
    double getLineDashOffset();

    /**
     * Sets the LineDashOffset property is used to set the initial offset of a
     * line pattern for drawing.
     */
    @DOMNameAttribute(name = "lineDashOffset")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.LineDashOffset")
    void setLineDashOffset(double value);

    /**
     * Gets the LineJoin property is used to determine how joins between lines
     * are rendered in canvas.
     */
    @DOMNameAttribute(name = "lineJoin")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.LineJoin")
    String getLineJoin();

    /**
     * Sets the LineJoin property is used to determine how joins between lines
     * are rendered in canvas.
     */
    @DOMNameAttribute(name = "lineJoin")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.LineJoin")
    void setLineJoin(String value);

    /**
     * Gets the LineWidth property is used to set the line thickness used to
     * draw the outline of shapes in canvas.
     */
    @DOMNameAttribute(name = "lineWidth")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.LineWidth")
    double getLineWidth();

    /**
     * Sets the LineWidth property is used to set the line thickness used to
     * draw the outline of shapes in canvas.
     */
    @DOMNameAttribute(name = "lineWidth")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.LineWidth")
    void setLineWidth(double value);

    /**
     * Gets the miter limit.
     */
    @DOMNameAttribute(name = "miterLimit")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.MiterLimit")
    double getMiterLimit();

    /**
     * Sets the miter limit.
     */
    @DOMNameAttribute(name = "miterLimit")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.MiterLimit")
    void setMiterLimit(double value);

    /**
     * Used to describe the alignment of text on the canvas.
     */
    @DOMNameAttribute(name = "textAlign")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.TextAlign")
    String getTextAlign();

    /**
     * Used to describe the alignment of text on the canvas.
     */
    @DOMNameAttribute(name = "textAlign")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.TextAlign")
    void setTextAlign(String value);

    /**
     * Gets the TextBaseline property is used to describe how the vertical
     * direction of the text alignment point.
     */
    @DOMNameAttribute(name = "textBaseline")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.TextBaseline")
    String getTextBaseline();

    /**
     * Sets the TextBaseline property is used to describe how the vertical
     * direction of the text alignment point.
     */
    @DOMNameAttribute(name = "textBaseline")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.TextBaseline")
    void setTextBaseline(String value);

    /**
     * The getLineDash() method returns the line dash segment lengths.
     */
    @DOMNameAttribute(name = "getLineDash")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", Token = "", ModeScore = "", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.GetLineDash", PointOnPathCalculator = "M:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.GetLineDash", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.GetLineDash()")
    double[] getLineDash();

    /**
     * The setLineDash(double[] segments) method sets the line dash pattern
     * from the given array of segment lengths.
     */
    @DOMNameAttribute(name = "setLineDash")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.SetLineDash(#1)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.SetLineDash", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasDrawingStyles.SetLineDash(double[])")
    void setLineDash(double[] segments);
}
