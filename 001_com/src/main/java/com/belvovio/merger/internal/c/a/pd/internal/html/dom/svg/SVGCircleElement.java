package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.properties.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * The SVGCircleElement interface corresponds to the &lt;circle&gt; element.
 */
@DOMNameAttribute(name = "SVGCircleElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "T:Aspose.Html.Dom.Svg.SVGCircleElement")
public class SVGCircleElement extends SVGGeometryElement {

    /**
     * The cx coordinate defaults to "0" when the attribute is absent. This places the centre on
     * the y axis.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGCircleElement.cxPropertyMaker")
    private final SVGLengthAttribute cxPropertyMaker = new SVGLengthAttribute(this, "cx", "0", 1);

    /**
     * The cy coordinate defaults to "0" when the attribute is absent. A circle with neither cx nor
     * cy is therefore centred at the user-space origin.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGCircleElement.cyPropertyMaker")
    private final SVGLengthAttribute cyPropertyMaker = new SVGLengthAttribute(this, "cy", "0", 1);

    /**
     * A length representing the value of the &#39;r&#39; attribute.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGCircleElement.rPropertyMaker")
    private final SVGLengthAttribute rPropertyMaker = new SVGLengthAttribute(this, "r", "0", true, 1);

    /**
     * @return A SVGAnimatedLength representing the value of the &#39;cx&#39; attribute: the x-axis coordinate of the center of the circle.
     */
    @DOMNameAttribute(name = "cx")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGCircleElement.Cx")
    public final SVGAnimatedLength getCx() {
        // The cast assumes the length binding always yields an SVGAnimatedLength. The cy and r
        // getters rely on the same assumption.
        return (SVGAnimatedLength) this.cxPropertyMaker.getAnimatedValue();
    }

    /**
     * @return A SVGAnimatedLength representing the value of the &#39;cy&#39; attribute: the y-axis coordinate of the center of the circle.
     */
    @DOMNameAttribute(name = "cy")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGCircleElement.Cy")
    public final SVGAnimatedLength getCy() {
        return (SVGAnimatedLength) this.cyPropertyMaker.getAnimatedValue();
    }

    /**
     * A length representing the value of the &#39;r&#39; attribute.
     *
     * @return A SVGAnimatedLength representing the value of the &#39;r&#39; attribute: the radius of the circle.
     */
    @DOMNameAttribute(name = "r")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGCircleElement.R")
    public final SVGAnimatedLength getR() {
        // The r binding also defaults to "0" but passes an extra true argument that the cx and cy
        // bindings lack. A radius of zero draws nothing, as SVG requires for r=0.
        return (SVGAnimatedLength) this.rPropertyMaker.getAnimatedValue();
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGCircleElement.#ctor(DOMName,Document)")
    public SVGCircleElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
        // The flag set is fetched once and reused for both updates.
        Node.FlagSet flagset = Node.Flags.of(this);
        flagset.set(Node.FlagSet.SHAPE_ELEMENT, true);
        // A circle counts both as a shape and as one of the basic shapes. Both flags are set on
        // every instance, including subclasses.
        flagset.set(Node.FlagSet.BASIC_SHAPE, true);
    }

}
