/*
 * Models an SVG polygon element, a geometry element whose point data comes from one binding on the
 * points attribute. Both getters read the same SVGAnimatedPointList from that binding and differ
 * only in which list they return: the animated value or the base value. The constructor marks the
 * node as a shape and a graphics element.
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

@DOMNameAttribute(name = "SVGPolygonElement")
@Api
@DOMObjectAttribute
@BetaSemicolonEntityName
@DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Dom.Svg.SVGPolygonElement")
public class SVGPolygonElement extends SVGGeometryElement implements ISVGAnimatedPoints {

    /**
     * Initialized at declaration, so it exists before the constructor body runs; it is the sole
     * source for both point getters.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPolygonElement.points")
    @Internal
    @Internal2
    private final TokenIterator points = new TokenIterator(this, "points");

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPolygonElement.AnimatedPoints")
    @Override
    public final SVGPointList getAnimatedPoints() {
        // Two casts: the binding value must be an SVGAnimatedPointList and its getAnimVal() result
        // an SVGPointList, or ClassCastException is thrown.
        return (SVGPointList) ((SVGAnimatedPointList) points.getValue()).getAnimVal();
    }

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPolygonElement.Points")
    @Override
    public final SVGPointList getPoints() {
        // Takes the same path as getAnimatedPoints but returns getBaseVal() instead of the
        // animated list.
        return (SVGPointList) ((SVGAnimatedPointList) points.getValue()).getBaseVal();
    }

    @ApiType
    @DocReference(lf = "M:Aspose.Html.Dom.Svg.SVGPolygonElement.#ctor(DOMName,Document)")
    public SVGPolygonElement(DOMName domname, Document2 document2) {
        // The superclass constructor runs before the points initializer; the flags are set
        // afterwards.
        super(domname, document2);
        Node.Flags flags = Node.FlagsAccessor.getFlags(this);
        flags.set(Node.Flags.SHAPE_ELEMENT, true);
        flags.set(Node.Flags.GRAPHICS_ELEMENT, true);
    }
}
