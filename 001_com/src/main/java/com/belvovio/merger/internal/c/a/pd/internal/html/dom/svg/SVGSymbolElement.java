/*
 * Presents the SVG symbol element as a DOM node whose viewBox and preserveAspectRatio attributes
 * are read through attribute wrapper objects. Each getter returns its wrapper's animated value, so
 * parsing and storage stay in the wrapper classes. The constructor builds the wrappers against
 * this element and then marks the node VISIBLE and ACTIVE in its node flags.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedRect;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.ViewBoxAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.PreserveAspectRatioAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 A defined symbol
 The symbol element <symbol/> is used to define a graphical template object which can
 be instantiated by a use element.
*/
@DOMNameAttribute(name = "SVGSymbolElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "T:Aspose.Html.Dom.Svg.SVGSymbolElement")
public class SVGSymbolElement extends SVGGraphicsElement implements ISVGFitToViewBox {
    /**
     * Declared without an initializer, so as a final field it must be assigned exactly once in the
     * constructor body. That happens after the viewBox field initializer has run.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGSymbolElement.preserveAspectRatio")
    private final PreserveAspectRatioAttribute preserveAspectRatio;

    /**
     Gets the preserveAspectRatio attribute of this symbol element.
    */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGSymbolElement.PreserveAspectRatio")
    public final SVGAnimatedPreserveAspectRatio getPreserveAspectRatio() {
        // Delegates on every call and caches nothing here, so the result reflects whatever the
        // wrapper holds at call time.
        return preserveAspectRatio.getValue();
    }

    /**
     * Field initializers run right after the super constructor returns and before the rest of the
     * constructor body. So this wrapper exists before preserveAspectRatio is assigned, and it is
     * given the attribute name to read.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGSymbolElement.viewBox")
    private final ViewBoxAttribute viewBox = new ViewBoxAttribute(this, "viewBox");

    /**
     Gets the viewBox attribute of this symbol element.
    */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGSymbolElement.ViewBox")
    public final SVGAnimatedRect getViewBox() {
        // Same delegation pattern as getPreserveAspectRatio.
        return viewBox.getValue();
    }

    /**
     Initializes a new instance of the SVGSymbolElement class.
    @param name DOMName for SVGElement instance
    @param ownerDocument Document for SVGElement instance
    */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGSymbolElement.#ctor(DOMName,Document)")
    public SVGSymbolElement(DOMName name, Document2 ownerDocument) {
        // Must come first because Java forbids touching this before the superclass constructor
        // finishes, and both wrappers and the flag lookup use this.
        super(name, ownerDocument);
        this.preserveAspectRatio = new PreserveAspectRatioAttribute(this);
        // Fetched once so both flags are set on the same flags object.
        Node.NodeFlags flags = Node.NodeHelper.getFlags(this);
        flags.set(Node.NodeFlags.VISIBLE, true);
        flags.set(Node.NodeFlags.ACTIVE, true);
    }
}
