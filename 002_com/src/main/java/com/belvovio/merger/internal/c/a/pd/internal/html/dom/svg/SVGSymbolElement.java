/*
 * Exposes a symbol element with a viewBox and a preserveAspectRatio, each held in an attribute
 * object built in the constructor and read by casting its current value. The constructor marks the
 * element both as establishing a viewport and as non-rendered.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ElementInfo;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedRect;
import com.belvovio.merger.internal.c.a.pd.internal.animatedattributes.PreserveAspectRatioAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.animatedattributes.RectAttribute;

@DOMObjectAttribute
@DOMNameAttribute(name = "SVGSymbolElement")
public class SVGSymbolElement extends SVGGraphicsElement
        implements ISVGFitToViewBox {
    /**
     * Built with the same RectAttribute arguments as the svg element's viewBox, so both elements
     * read viewBox through the same kind of attribute object.
     */
    private final RectAttribute viewBox;

    /**
     * Gets an animated viewBox.
     */
    @Override
    public SVGAnimatedRect getViewBox() {
        // The cast requires getValue() to return an SVGAnimatedRect; any other type throws
        // ClassCastException.
        return (SVGAnimatedRect) viewBox.getValue();
    }

    private final PreserveAspectRatioAttribute preserveAspectRatio;

    /**
     * Gets an animated preserveAspectRatio.
     */
    @Override
    public SVGAnimatedPreserveAspectRatio getPreserveAspectRatio() {
        return (SVGAnimatedPreserveAspectRatio) preserveAspectRatio.getValue();
    }

    public SVGSymbolElement(ElementInfo elementInfo, DocumentNode ownerDocument) {
        super(elementInfo, ownerDocument);
        this.viewBox = new RectAttribute(this, "viewBox");
        this.preserveAspectRatio = new PreserveAspectRatioAttribute(this);
        // Unlike the svg element, a symbol carries both ESTABLISHES_VIEWPORT and NON_RENDERED, and
        // both are set only after the attribute fields exist.
        this.flags.setFlag(Node.Flag.ESTABLISHES_VIEWPORT, true);
        this.flags.setFlag(Node.Flag.NON_RENDERED, true);
    }
}
