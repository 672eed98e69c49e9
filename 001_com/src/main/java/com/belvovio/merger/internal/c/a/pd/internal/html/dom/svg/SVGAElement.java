/*
 * Exposes the SVG <a> element's href and target attributes as SVGAnimatedString values, each read
 * through a string-attribute binding that the element owns from construction onward. Both getters
 * ask their binding for its animated value and cast it, so the binding, not this class, holds the
 * attribute state. The constructor hands the name and owner document to the graphics-element base
 * before it sets any flags.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.properties.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * Class for the &lt;a&gt; element.
 */
@DOMNameAttribute(name = "SVGAElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "T:Aspose.Html.Dom.Svg.SVGAElement")
public class SVGAElement extends SVGGraphicsElement implements ISVGURIReference {

    /**
     * Binding for href, built with the attribute name "href", a null third argument and
     * "xlink:href" as a further name. getHref reads from it.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGAElement.href")
    private final SVGStringAttribute href = new SVGStringAttribute(this, "href", null, "xlink:href");

    /**
     * Binding for target, created with only the owner element and the attribute name. It backs
     * getTarget.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGAElement.target")
    private final SVGStringAttribute target = new SVGStringAttribute(this, "target");

    /**
     * @return A SVGAnimatedString corresponding to this &lt;a&gt; element&#39;s href attribute.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGAElement.Href")
    public final SVGAnimatedString getHref() {
        // The cast relies on the href binding yielding an SVGAnimatedString. Any other type would
        // raise ClassCastException here.
        return (SVGAnimatedString) this.href.getAnimatedValue();
    }

    /**
     * @return A SVGAnimatedString corresponding to this &lt;a&gt; element&#39;s target attribute.
     */
    @DOMNameAttribute(name = "target")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGAElement.Target")
    public final SVGAnimatedString getTarget() {
        // Same pattern as getHref, but it reads the target binding.
        return (SVGAnimatedString) this.target.getAnimatedValue();
    }

    /**
     * Both binding fields are final and initialised inline, so they run after the super call and
     * before the flag is set.
     */
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGAElement.#ctor(DOMName,Document)")
    public SVGAElement(DOMName name, Document2 ownerDocument) {
        // Java requires the base constructor to run first, so the node exists before its flag set
        // is looked up.
        super(name, ownerDocument);
        // Marks every &lt;a&gt;, including subclasses, as a container element. This lets it hold
        // and group child graphics the way &lt;g&gt; does.
        Node.Flags.of(this).set(Node.FlagSet.CONTAINER_ELEMENT, true);
    }

}
