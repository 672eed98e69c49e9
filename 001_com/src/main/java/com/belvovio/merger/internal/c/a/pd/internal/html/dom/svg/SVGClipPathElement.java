/*
 * Models the SVG <clipPath> element and exposes two of its attributes as animated DOM values.
 * clipPathUnits comes back as an SVGAnimatedEnumeration and transform as an
 * SVGAnimatedTransformList. Each getter reads the animated value from a final property-maker field
 * created when the element is built, then casts it to the public type. The constructor runs the
 * SVGElement base first, then marks the node in its flag set so the element can hold children but
 * is not drawn as part of the tree.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.properties.HatchStyle;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.UnitsPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * The SVGClipPathElement interface corresponds to the &lt;clipPath&gt; element.
 */
@DOMNameAttribute(name = "SVGClipPathElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "T:Aspose.Html.Dom.Svg.SVGClipPathElement")
public class SVGClipPathElement extends SVGElement implements ISVGUnitTypes {

    /**
     * Built with "userSpaceOnUse" as its third argument, the initial value SVG defines for
     * clipPathUnits. getClipPathUnits reads its animated value.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGClipPathElement.clipPathUnits")
    private final UnitsPropertyMaker clipPathUnits = new UnitsPropertyMaker(this, "clipPathUnits", "userSpaceOnUse");

    /**
     * Holds the transform attribute binding under the name "transform". getTransform casts its
     * animated value to a transform list.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGClipPathElement.transform")
    private final HatchStyle transform = new HatchStyle(this, "transform", 1);

    /**
     * @return A SVGAnimatedEnumeration corresponding to clipPathUnits. One of the Unit Types defined on the SVGUnitTypes interface.
     */
    @DOMNameAttribute(name = "clipPathUnits")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGClipPathElement.ClipPathUnits")
    public final SVGAnimatedEnumeration getClipPathUnits() {
        // The cast relies on the units maker producing an SVGAnimatedEnumeration. Any other type
        // would raise ClassCastException here.
        return (SVGAnimatedEnumeration) this.clipPathUnits.getAnimatedValue();
    }

    /**
     * @return A SVGAnimatedTransformList corresponding to the transform attribute on this &lt;clipPath&gt; element.
     */
    @DOMNameAttribute(name = "transform")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGClipPathElement.Transform")
    public final SVGAnimatedTransformList getTransform() {
        // Same cast pattern as getClipPathUnits, but it reads the transform binding.
        return (SVGAnimatedTransformList) this.transform.getAnimatedValue();
    }

    /**
     * The inline field initialisers run after the super call, so both bindings exist before the
     * flags below are set.
     */
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGClipPathElement.#ctor(DOMName,Document)")
    public SVGClipPathElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
        // Fetches the flag set once and reuses it for both flag writes.
        Node.FlagSet flagset = Node.Flags.of(this);
        // Marks the element as a container so it can group the shapes that define the clip region.
        flagset.set(Node.FlagSet.CONTAINER_ELEMENT, true);
        // Flags the node as never rendered. In SVG a clipPath is not painted itself; it only takes
        // effect when another element references it.
        flagset.set(Node.FlagSet.NEVER_RENDERED, true);
    }

}
