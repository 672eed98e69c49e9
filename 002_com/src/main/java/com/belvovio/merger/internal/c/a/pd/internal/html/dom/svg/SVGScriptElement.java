package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ElementInfo;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.animatedattributes.AnimatedStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DOMErrors;
import com.belvovio.merger.internal.c.a.pd.internal.resources.ResourceFlags;
import com.belvovio.merger.internal.c.a.pd.internal.resources.Script;
import com.belvovio.merger.internal.c.a.pd.internal.resources.IScriptable;
import com.belvovio.merger.internal.c.a.pd.internal.reflectedattributes.CrossOriginAttribute;

/**
 * Represents the SVGScriptElement interface.
 */
@DOMObjectAttribute
@DOMNameAttribute(name = "SVGScriptElement")
public class SVGScriptElement extends SVGElement
        implements ISVGURIReference, IScriptable {
    private final AnimatedStringAttribute href;

    /**
     * Gets a value of the href attribute.
     */
    @Override
    public SVGAnimatedString getHref() {
        return (SVGAnimatedString) href.getValue();
    }

    /**
     * Gets the type of scripting language (MIME type).
     */
    @DOMNameAttribute(name = "type")
    public String getType() {
        String type;
        // The default applies only when the attribute is absent. An empty type attribute is
        // returned as is.
        if (hasAttribute("type")) {
            type = getAttribute("type");
        } else {
            // The default value of 'type' is 'application/ecmascript'.
            type = "application/ecmascript";
        }
        return type;
    }

    /**
     * Sets the type of scripting language (MIME type).
     */
    @DOMNameAttribute(name = "type")
    public void setType(String value) {
        // Read-only elements throw before the attribute is touched.
        if (isReadOnly()) {
            throw DOMErrors.noModificationAllowed();
        }

        setAttribute("type", value);
    }

    private final CrossOriginAttribute crossOrigin;

    /**
     * Gets a value that indicates whether CORS must be used when fetching the resource.
     */
    @DOMNameAttribute(name = "crossOrigin")
    public String getCrossOrigin() {
        return (String) crossOrigin.getValue();
    }

    /**
     * Sets a value that indicates whether CORS must be used when fetching the resource.
     */
    @DOMNameAttribute(name = "crossOrigin")
    public void setCrossOrigin(String value) {
        if (isReadOnly()) {
            throw DOMErrors.noModificationAllowed();
        }

        crossOrigin.setValue(value);
    }

    /**
     * Returns the Script associated with this element.
     */
    private Script auto_Script;

    @Override
    public Script getScript() {
        return auto_Script;
    }

    /**
     * Sets the Script associated with this element.
     */
    @Override
    public void setScript(Script value) {
        auto_Script = value;
    }

    public SVGScriptElement(ElementInfo elementInfo, DocumentNode ownerDocument) {
        super(elementInfo, ownerDocument);
        // Bound to href, with null as the default and xlink:href passed as the other name.
        this.href = new AnimatedStringAttribute(this, "href", null, "xlink:href");
        this.crossOrigin = new CrossOriginAttribute(this);
        // This replaces the flags object built by the superclass, so any bits set there are
        // dropped. SCRIPT and NON_RENDERED must be set after this line or they would be lost.
        this.flags = new ResourceFlags.ElementFlags();
        this.flags.setFlags(ResourceFlags.ElementFlags.SCRIPT);
        this.flags.setFlag(Node.Flag.NON_RENDERED, true);
    }
}
