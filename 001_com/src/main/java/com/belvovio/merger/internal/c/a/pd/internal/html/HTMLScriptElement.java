/*
 * Models a script element. Its charset, event, src and type properties are views over element
 * attributes, defer follows whether the defer attribute is present, and text maps to the node's
 * text content. The constructor gets a ContainerService from the owning document's context, asks
 * it for a ScriptElementContainer bound to this element, and attaches the service's script handler
 * to the node. A document must therefore have a context offering that service before any script
 * element is built. The container is private and final, and outside code reaches it only through
 * the nested helper.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.containers.ScriptElementContainer;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ContainerService;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLScriptElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "T:Aspose.Html.HTMLScriptElement")
public class HTMLScriptElement
        extends HTMLElement {
    /**
     * Per-element container made by the ContainerService in the constructor; it is never
     * reassigned, so it stays bound to this element for the element's whole life.
     */
    @Internal2
    @Constant
    @DocReference(member = "F:Aspose.Html.HTMLScriptElement.container")
    private final ScriptElementContainer container;

    /**
     * Reads charset with StringHelper.Empty as the fallback when the attribute is absent; event
     * and src below follow the same pattern.
     */
    @DOMNameAttribute(name = "charset")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Charset")
    public final String getCharset() {
        return getAttributeOrDefault("charset", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "charset")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Charset")
    public final void setCharset(String value) {
        setAttribute("charset", value);
    }

    /**
     * Reports only whether a defer attribute exists and ignores its value, so defer="false" still
     * reads as true.
     */
    @DOMNameAttribute(name = "defer")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Defer")
    public final boolean getDefer() {
        return hasAttribute("defer");
    }

    /**
     * Passes the flag as toggleAttribute's force argument, so true always adds the attribute and
     * false always removes it, instead of flipping the current state.
     */
    @DOMNameAttribute(name = "defer")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Defer")
    public final void setDefer(boolean value) {
        toggleAttribute("defer", value);
    }

    @DOMNameAttribute(name = "event")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Event")
    public final String getEvent() {
        return getAttributeOrDefault("event", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "event")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Event")
    public final void setEvent(String value) {
        setAttribute("event", value);
    }

    /**
     * Returns the attribute text as stored; nothing here resolves it against a base address.
     */
    @DOMNameAttribute(name = "src")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Src")
    public final String getSrc() {
        return getAttributeOrDefault("src", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "src")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Src")
    public final void setSrc(String value) {
        setAttribute("src", value);
    }

    /**
     * Unlike the other properties, text is not an attribute: it reads and writes the node's text
     * content, so setText replaces the element's child content.
     */
    @DOMNameAttribute(name = "text")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Text")
    public final String getText() {
        return getTextContent();
    }

    @DOMNameAttribute(name = "text")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Text")
    public final void setText(String value) {
        setTextContent(value);
    }

    /**
     * An absent type attribute reads as "text/javascript", so callers cannot tell a missing
     * attribute from one set to that value; setType writes only the attribute.
     */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Type")
    public final String getType() {
        return getAttributeOrDefault("type", "text/javascript");
    }

    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLScriptElement.Type")
    public final void setType(String value) {
        setAttribute("type", value);
    }

    @ApiType
    @DocReference(member = "M:Aspose.Html.HTMLScriptElement.#ctor(DOMName,Document)")
    public HTMLScriptElement(DOMName nodeName, Document2 document) {
        super(nodeName, document);
        // The service comes from the owning document's context, and the container is made with
        // this element only after super has finished building the node.
        ContainerService containerService = document.getContext().getService(ContainerService.class);
        this.container = containerService.createScriptContainer(this);
        // Registers the service's script handler on this node after the container is assigned, so
        // anything the handler does with the element finds the container already set.
        Node.NodeHelper.attach(this, containerService.getScriptHandler());
    }

    /**
     * Static accessor that lets other code reach the private container without a public getter on
     * the element itself.
     */
    @Static
    @Exported
    @DocReference(member = "T:Aspose.Html.HTMLScriptElement.HTMLScriptElementHelper")
    public static class HTMLScriptElementHelper {
        /**
         * Returns the field directly; passing a null element throws NullPointerException.
         */
        @Static
        @Exported
        @DocReference(member = "M:Aspose.Html.HTMLScriptElement.HTMLScriptElementHelper.GetScriptElementContainer(HTMLScriptElement)")
        public static ScriptElementContainer getScriptElementContainer(HTMLScriptElement element) {
            return element.container;
        }
    }
}
