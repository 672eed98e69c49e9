/*
 * Represents a frame element: its presentation attributes are read and written straight through
 * the element's attribute store, and it can fetch and parse the document named by its src
 * attribute. getContentDocument resolves src against the owner document's base URI and sends a
 * request over the owner context's network. It parses a successful response through the browsing
 * context's response parser and caches the result in a private field. String getters fall back to
 * an empty string when their attribute is absent, and the one boolean property is carried by
 * whether its attribute is present.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.INetworkService;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;

@DOMNameAttribute(name = "HTMLFrameElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "T:Aspose.Html.HTMLFrameElement")
public class HTMLFrameElement extends HTMLElement {
    /**
     * Cached content document, written only by getContentDocument. It stays null until a fetch
     * succeeds, so a skipped or failed load leaves it null and the next call tries again.
     */
    @InternalMember
    @DocReference(docId = "F:Aspose.Html.HTMLFrameElement.document")
    private HtmlDocument document;

    /**
     * Returns the cached document if there is one; otherwise it runs the whole fetch. A source
     * whose request keeps failing therefore costs a network round trip on every read. setSrc only
     * rewrites the attribute and leaves this cache as it is, so after a successful load the
     * document stays the one fetched first.
     */
    @DOMNameAttribute(name = "contentDocument")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.ContentDocument")
    public final HtmlDocument getContentDocument() {
        // Loads and parses the frame's source document on first access.
        if (this.document == null) {
            // getSrc turns a missing attribute into an empty string, so both a missing and an
            // empty src return null here before any URL or request is built.
            if (StringExtensions.isNullOrEmpty(getSrc())) {
                return null;
            }
            // A relative src such as "left.html" is resolved against the owner document's base URI
            // rather than used as is, so the frame loads relative to the page that contains it.
            Url url = getOwnerDocument().getContext().getService(INetworkService.class).getUrlResolver().resolve(getOwnerDocument().getBaseURI(), getSrc());
            RequestMessage requestMessage = new RequestMessage(url);
            try {
                // If send throws, the cache assignment is skipped, document stays null, and the
                // outer finally still disposes the request before the exception propagates.
                ResponseMessage responseMessage = getOwnerDocument().getContext().getNetwork().send(requestMessage);
                try {
                    // Only a successful response is parsed; any other response falls through to
                    // return the still-null field.
                    if (responseMessage.isSuccess()) {
                        // The owner context is cast to BrowsingContext to reach its response
                        // parser, so a context of any other type throws ClassCastException here.
                        // The parsed result is cast to HtmlDocument before it is cached.
                        this.document = TypeCast.cast(((BrowsingContext) getOwnerDocument().getContext()).getResponseParser().parse(responseMessage), HtmlDocument.class);
                    }
                } finally {
                    // This runs whether parsing succeeds or throws, and it runs before the outer
                    // finally disposes the request, so the two messages are released in reverse
                    // order of creation.
                    if (responseMessage != null) {
                        responseMessage.dispose();
                    }
                }
            } finally {
                if (requestMessage != null) {
                    requestMessage.dispose();
                }
            }
        }
        return this.document;
    }

    @DOMNameAttribute(name = "frameBorder")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.FrameBorder")
    public final String getFrameBorder() {
        // This and the other string getters read the lowercase attribute name and yield an empty
        // string when the attribute is absent.
        return getAttributeOrDefault("frameborder", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "frameBorder")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.FrameBorder")
    public final void setFrameBorder(String str) {
        // The value is stored as a plain string with no check of its content; the setters below
        // behave the same way.
        setAttribute("frameborder", str);
    }

    @DOMNameAttribute(name = "longDesc")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.LongDesc")
    public final String getLongDesc() {
        return getAttributeOrDefault("longdesc", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "longDesc")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.LongDesc")
    public final void setLongDesc(String str) {
        setAttribute("longdesc", str);
    }

    @DOMNameAttribute(name = "marginHeight")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.MarginHeight")
    public final String getMarginHeight() {
        return getAttributeOrDefault("marginheight", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "marginHeight")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.MarginHeight")
    public final void setMarginHeight(String str) {
        setAttribute("marginheight", str);
    }

    @DOMNameAttribute(name = "marginWidth")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.MarginWidth")
    public final String getMarginWidth() {
        return getAttributeOrDefault("marginwidth", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "marginWidth")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.MarginWidth")
    public final void setMarginWidth(String str) {
        setAttribute("marginwidth", str);
    }

    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.Name")
    public final String getName() {
        return getAttributeOrDefault("name", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.Name")
    public final void setName(String str) {
        setAttribute("name", str);
    }

    @DOMNameAttribute(name = "noResize")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.NoResize")
    public final boolean getNoResize() {
        // Presence alone sets the flag, so noresize="false" still reads as true.
        return hasAttribute("noresize");
    }

    @DOMNameAttribute(name = "noResize")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.NoResize")
    public final void setNoResize(boolean z) {
        // True adds the attribute and false removes it, which keeps getNoResize in step with this
        // setter.
        toggleAttribute("noresize", z);
    }

    @DOMNameAttribute(name = "scrolling")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.Scrolling")
    public final String getScrolling() {
        return getAttributeOrDefault("scrolling", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "scrolling")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.Scrolling")
    public final void setScrolling(String str) {
        setAttribute("scrolling", str);
    }

    @DOMNameAttribute(name = "src")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.Src")
    public final String getSrc() {
        // getContentDocument reads src through this getter, and its empty default is what makes a
        // missing src skip loading.
        return getAttributeOrDefault("src", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "src")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameElement.Src")
    public final void setSrc(String str) {
        // Changing src here neither refetches nor clears a content document that has already been
        // loaded.
        setAttribute("src", str);
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLFrameElement.#ctor(DOMName,Document)")
    public HTMLFrameElement(DOMName domName, DomDocument ownerDocument) {
        // Construction only passes the name and owner document up; nothing is fetched until
        // getContentDocument is first called.
        super(domName, ownerDocument);
    }
}
