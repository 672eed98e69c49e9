/*
 * Models an SVG polyline element, a geometry element whose point data comes from one binding on
 * the points attribute. Each getter fetches the SVGAnimatedPointList from that binding, and the
 * two differ only in whether they return its animated list or its base list. The constructor sets
 * the shape and graphics flags on the node.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPointList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPointList;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

@DOMNameAttribute(name = "SVGPolylineElement")
@Api
@DOMObjectAttribute
@BetaSemicolonEntityName
@DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Dom.Svg.SVGPolylineElement")
public class SVGPolylineElement extends SVGGeometryElement implements ISVGAnimatedPoints {

    /**
     * Created when the field initializers run, right after the superclass constructor returns;
     * both point getters read through this one binding.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPolylineElement.points")
    @Internal
    @Internal2
    private final TokenIterator points = new TokenIterator(this, "points");

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPolylineElement.AnimatedPoints")
    @Override
    public final SVGPointList getAnimatedPoints() {
        // Requires the binding value to be an SVGAnimatedPointList and getAnimVal() to return an
        // SVGPointList; either mismatch throws ClassCastException.
        return (SVGPointList) ((SVGAnimatedPointList) points.getValue()).getAnimVal();
    }

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPolylineElement.Points")
    @Override
    public final SVGPointList getPoints() {
        // Reads getBaseVal() from the same animated list that getAnimatedPoints uses, so both
        // getters share one source.
        return (SVGPointList) ((SVGAnimatedPointList) points.getValue()).getBaseVal();
    }

    @ApiType
    @DocReference(lf = "M:Aspose.Html.Dom.Svg.SVGPolylineElement.#ctor(DOMName,Document)")
    public SVGPolylineElement(DOMName domname, Document2 document2) {
        // Only after this call returns does the points field initializer run; the flag changes
        // below follow it.
        super(domname, document2);
        Node.Flags flags = Node.FlagsAccessor.getFlags(this);
        flags.set(Node.Flags.SHAPE_ELEMENT, true);
        flags.set(Node.Flags.GRAPHICS_ELEMENT, true);
    }
}
