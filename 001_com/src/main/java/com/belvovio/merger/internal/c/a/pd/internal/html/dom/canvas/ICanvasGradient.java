package com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;

/**
 * Gradient exposed to the DOM with one operation, addColorStop. The offset is a plain double and
 * the color a CSS color string, so the types allow any value. Where a stop lands and how
 * out-of-range or unparsable input is treated rests with the implementing class.
 */
@Api
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.Dom.Canvas.ICanvasGradient")
public interface ICanvasGradient {

    /**
     * The addColorStop(double offset, String color) method adds a color stop
     * with the given offset and color to the gradient.
     *
     * @param offset stop position of the color.
     * @param color string that holds the CSS color value.
     */
    @DOMNameAttribute(name = "addColorStop")
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "none|  matchedAsWithOrder| matchedAsWithoutParams", Token = "", ModeScore = "M:Aspose.Html.Dom.Canvas.ICanvasGradient.AddColorStop(#2)", MarkdownSyntaxHelper = "M:Aspose.Html.Dom.Canvas.ICanvasGradient.AddColorStop", PointOnPathCalculator = "", Bitmap2 = "M:Aspose.Html.Dom.Canvas.ICanvasGradient.AddColorStop(double,string)")
    void addColorStop(double offset, String color);

}
