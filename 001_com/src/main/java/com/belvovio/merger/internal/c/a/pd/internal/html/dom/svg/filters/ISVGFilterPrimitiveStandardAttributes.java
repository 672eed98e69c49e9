/*
 * Declares the accessors that a filter primitive element exposes for its subregion and its output
 * name: four animated lengths and one animated string. The DOMNameAttribute on each accessor gives
 * the DOM name it is exposed under (height, result, width, x, y). SVGFEBlendElement implements all
 * five by returning values held by per-attribute property makers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;

@DOMNameAttribute(name = "SVGFilterPrimitiveStandardAttributes")
@Api
@DOMObjectAttribute
@BetaSemicolonEntityName
@DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "T:Aspose.Html.Dom.Svg.Filters.ISVGFilterPrimitiveStandardAttributes")
public interface ISVGFilterPrimitiveStandardAttributes {
    /**
     * Height of the primitive's subregion; SVGFEBlendElement builds its maker for this attribute
     * with the string 100%.
     */
    @DOMNameAttribute(name = "height")
    @Api
    @ClampType
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.ISVGFilterPrimitiveStandardAttributes.Height")
    SVGAnimatedLength getHeight();

    /**
     * Name the primitive's output is published under; SVGFEBlendElement's maker for it receives
     * only the attribute name, with no value string.
     */
    @DOMNameAttribute(name = "result")
    @Api
    @ClampType
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.ISVGFilterPrimitiveStandardAttributes.Result")
    SVGAnimatedString getResult();

    /**
     * Width of the subregion; like height, its maker in SVGFEBlendElement is given 100%.
     */
    @DOMNameAttribute(name = "width")
    @Api
    @ClampType
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.ISVGFilterPrimitiveStandardAttributes.Width")
    SVGAnimatedLength getWidth();

    /**
     * Left edge of the subregion; SVGFEBlendElement's maker for it is given 0%.
     */
    @DOMNameAttribute(name = "x")
    @Api
    @ClampType
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.ISVGFilterPrimitiveStandardAttributes.X")
    SVGAnimatedLength getX();

    /**
     * Top edge of the subregion, paired with x and given the same 0% in SVGFEBlendElement.
     */
    @DOMNameAttribute(name = "y")
    @Api
    @ClampType
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.ISVGFilterPrimitiveStandardAttributes.Y")
    SVGAnimatedLength getY();
}
