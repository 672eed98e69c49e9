/*
 * Represents a read-only namespace node tied to one owner element. It exposes the owner's prefix
 * as both its local name and its prefix, and the owner's namespace URI as both its namespaceURI
 * and its node value. The node name is fixed to "#namespace" and the node type to 13. The value
 * and prefix setters call ExceptionHelper.throwNoModificationAllowedError instead of storing
 * anything. The package-private constructor takes the owner's document as the node's document and
 * records the owner, which each delegating getter then reads.
 */
package com.belvovio.merger.internal.html.dom.xpath;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

@DOMNameAttribute(name = "XPathNamespace")
@DOMObjectAttribute
@ApiType
@DocReference(value = "T:Aspose.Html.Dom.XPath.XPathNamespace")
public class XPathNamespace extends Node implements IXPathNamespace {
    /**
     * Fixed node name that getNodeName returns for every instance.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.XPath.XPathNamespace.NamespaceNodeName")
    private static final String NamespaceNodeName = "#namespace";

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.LocalName")
    public String getLocalName() {
        // Reads the owner's prefix, so the local name and the prefix are always the same value.
        return getOwnerElement().getPrefix();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.NamespaceURI")
    public String getNamespaceURI() {
        return getOwnerElement().getNamespaceURI();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.NodeName")
    public String getNodeName() {
        return NamespaceNodeName;
    }

    /**
     * Node type code reported by getNodeType. It lies outside the standard DOM node types, which
     * run from 1 to 12.
     */
    @DOMNameAttribute("XPATH_NAMESPACE_NODE")
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.XPath.XPathNamespace.XPATH_NAMESPACE_NODE")
    public static final int XPATH_NAMESPACE_NODE = 13;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.NodeType")
    public int getNodeType() {
        return XPATH_NAMESPACE_NODE;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.NodeValue")
    public String getNodeValue() {
        // Gives the same value as getNamespaceURI.
        return getOwnerElement().getNamespaceURI();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.NodeValue")
    public void setNodeValue(String value) {
        // A namespace node cannot be changed, so any assignment calls the no-modification error
        // helper.
        ExceptionHelper.throwNoModificationAllowedError();
    }

    /**
     * Set once by the constructor through the private setter; the getters that delegate to the
     * owner read it on every call.
     */
    private Element ownerElement;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.OwnerElement")
    public final Element getOwnerElement() {
        return ownerElement;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.OwnerElement")
    private void setOwnerElement(Element value) {
        ownerElement = value;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.Prefix")
    public String getPrefix() {
        return getOwnerElement().getPrefix();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.XPathNamespace.Prefix")
    public void setPrefix(String value) {
        // The prefix is read-only like the value, and it is always derived from the owner.
        ExceptionHelper.throwNoModificationAllowedError();
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.XPath.XPathNamespace.#ctor(Element)")
    XPathNamespace(Element owner) {
        // The owner must be non-null, because its document is read before the field is set.
        super(owner.getOwnerDocument());
        setOwnerElement(owner);
    }

}
