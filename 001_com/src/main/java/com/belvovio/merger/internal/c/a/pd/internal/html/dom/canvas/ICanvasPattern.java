/*
 * Declares the contract for a canvas pattern, which consists of one void method, setTransform,
 * taking an SVGMatrix that is applied to the pattern. Annotations mark the type and its method as
 * exported API. They also map the method to the DOM name setTransform and link each to a reference
 * documentation identifier.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;

/**
 * The annotation maps the DOM name setTransform to the Java method of the same name. The matrix is
 * the only input the contract takes, and nothing comes back, so any effect stays inside the
 * implementing pattern.
 */
@Api
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.Dom.Canvas.ICanvasPattern")
public interface ICanvasPattern {

    /**
     * The setTransform(SVGMatrix matrix) method takes a single parameter,
     * a transformation matrix, that is applied to the pattern.
     *
     * @param matrix A transformation matrix for the pattern.
     */
    @DOMNameAttribute(name = "setTransform")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasPattern.SetTransform(#1)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasPattern.SetTransform", PointOnPathCalculator = "M:Aspose.Html.Dom.Canvas.ICanvasPattern.SetTransform(SVGMatrix)", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasPattern.SetTransform(SVGMatrix)")
    void setTransform(SVGMatrix matrix);
}
