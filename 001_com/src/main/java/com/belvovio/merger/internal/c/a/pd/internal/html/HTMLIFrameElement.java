/*
 * Models an inline frame element whose string properties read and write same-named lowercase
 * attributes, with an empty string passed as the default for a missing attribute.
 * getContentDocument resolves the src attribute against the owner document's base URI and sends a
 * request through the owner's context network. It accepts only HTML, XML or plain-text responses
 * and loads them into a document cached in a private field, so later calls return that document
 * without any network use. setSrc does not touch the cache, so a document already loaded stays
 * cached after src changes. The nested helper is a static entry point that forwards to the
 * instance method.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mime.MimeTypes;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.INetworkService;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Exposes the class to the DOM layer under the interface name HTMLIFrameElement, while the
 * Java-side behaviour comes from HTMLElement plus the attribute accessors and loader below.
 */
@DOMNameAttribute(name = "HTMLIFrameElement")
@DOMObjectAttribute
@Api
@Exported
@DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "T:Aspose.Html.HTMLIFrameElement", inherited = true)
public class HTMLIFrameElement extends HTMLElement {
    /**
     * Creating the element does no network work; the embedded document is only fetched on the
     * first getContentDocument call.
     */
    @ApiType()
    @DocReference(id = "M:Aspose.Html.HTMLIFrameElement.#ctor(DOMName,Document)")
    public HTMLIFrameElement(DOMName name, Document2 ownerDocument) {
        // Tag name and owner document go to HTMLElement, and getContentDocument later relies on
        // that owner for its context, base URI and network.
        super(name, ownerDocument);
    }

    /// <summary>
    /// Align type
    /// </summary>
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Align", inherited = true)
    public final String getAlign() {
        // The align attribute is read by name, and the empty-string default makes a missing
        // attribute come back as "" for callers.
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    /// <summary>
    /// Align type
    /// </summary>
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Align", inherited = true)
    public final void setAlign(String value) {
        // This writes the same attribute key that getAlign reads, so a value set here is visible
        // through the getter.
        setAttribute("align", value);
    }

    /**
     * Cache for the loaded embedded document; it stays null until a load succeeds, and every
     * failed attempt leaves it null.
     */
    @Internal2
    @DocReference(id = "F:Aspose.Html.HTMLIFrameElement.document")
    private HtmlDocument document;

    /// <summary>
    /// Embedded content document
    /// </summary>
    @DOMNameAttribute(name = "contentDocument")
    @PropertyMarker
    @ApiType()
    @DocReference(id = "P:Aspose.Html.HTMLIFrameElement.ContentDocument")
    public final HtmlDocument getContentDocument() {
        // Only success is cached, so each call made while the field is null repeats the whole
        // resolve, send and check sequence.
        if (document == null) {
            // A missing src attribute yields "" through getSrc's default, so both absent and empty
            // src return null before any URL is resolved or request sent.
            if (StringHelper.isNullOrEmpty(getSrc())) {
                return null;
            }

            // The owner's context supplies the network service whose URL resolver combines the
            // owner document's base URI with the raw src text, so a relative src is resolved
            // against the owner rather than used alone.
            Url url = getOwnerDocument().getContext()
                    .getService(INetworkService.class)
                    .getUrlResolver()
                    .resolve(getOwnerDocument().getBaseURI(), getSrc());

            // The request wraps the resolved URL, and the outer finally disposes it on every exit
            // path, including the early null returns.
            RequestMessage message = new RequestMessage(url);
            try {
                // If send throws, the exception propagates to the caller after the outer finally
                // has disposed the request, and the cache stays null.
                final ResponseMessage response = getOwnerDocument().getContext().getNetwork().send(message);
                try {
                    // Unsuccessful responses give null rather than an error document, and the
                    // inner finally still disposes the response.
                    if (!response.isSuccess()) {
                        return null;
                    }

                    // The media type comes from the response's Content-Type header, and the check
                    // that follows depends only on it.
                    MimeType mediaType = response.getHeaders().getContentType().getMediaType();
                    // The response is rejected unless it is text/html, text/xml, application/xml,
                    // application/xhtml+xml or text/plain, or its subtype ends in "+xml". For
                    // example, image/svg+xml passes because its subtype "svg+xml" ends with
                    // "+xml", while application/json fails every test and returns null.
                    if (MimeType.op_Inequality(mediaType, MimeTypes.TEXT_HTML)
                            && !StringHelper.endsWith(mediaType.getSubType(), "+xml")
                            && MimeType.op_Inequality(mediaType, MimeTypes.TEXT_XML)
                            && MimeType.op_Inequality(mediaType, MimeTypes.APPLICATION_XML)
                            && MimeType.op_Inequality(mediaType, MimeTypes.APPLICATION_XHTML_XML)
                            && MimeType.op_Inequality(mediaType, MimeTypes.TEXT_PLAIN)) {
                        return null;
                    }

                    // The owner's context is cast to BrowsingContext to reach its document loader,
                    // so the owner must live in such a context. The loaded result is cast to
                    // HtmlDocument before being stored, and this is the only place the cache is
                    // set.
                    document = TypeCast.cast(((BrowsingContext) getOwnerDocument().getContext()).getDocumentLoader().load(response), HtmlDocument.class);
                } finally {
                    // The response is disposed only after load returns, so the loader has finished
                    // reading it before disposal.
                    if (response != null) response.dispose();
                }
            } finally {
                if (message != null) message.dispose();
            }
        }

        // Either the document just loaded or the one cached by an earlier call is returned here.
        return document;
    }

    /// <summary>
    /// Border indication
    /// </summary>
    @DOMNameAttribute(name = "frameBorder")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.FrameBorder", inherited = true)
    public final String getFrameBorder() {
        // The DOM property is named frameBorder, but the attribute key used here is the lowercase
        // "frameborder"; this pairing of a camel-case property with a lowercase key recurs in the
        // accessors below.
        return getAttributeOrDefault("frameborder", StringHelper.Empty);
    }

    /// <summary>
    /// Border indication
    /// </summary>
    @DOMNameAttribute(name = "frameBorder")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.FrameBorder", inherited = true)
    public final void setFrameBorder(String value) {
        // Writes the lowercase "frameborder" key that getFrameBorder reads back.
        setAttribute("frameborder", value);
    }

    /// <summary>
    /// Height
    /// </summary>
    @DOMNameAttribute(name = "height")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Height", inherited = true)
    public final String getHeight() {
        // Height is returned as raw attribute text, with no parsing into a number or length.
        return getAttributeOrDefault("height", StringHelper.Empty);
    }

    /// <summary>
    /// Height
    /// </summary>
    @DOMNameAttribute(name = "height")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Height", inherited = true)
    public final void setHeight(String value) {
        // Any string is stored as given, and no unit or range check is applied.
        setAttribute("height", value);
    }

    /// <summary>
    /// Long description
    /// </summary>
    @DOMNameAttribute(name = "longDesc")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.LongDesc", inherited = true)
    public final String getLongDesc() {
        // The longDesc property maps to the "longdesc" attribute key, with "" as the default.
        return getAttributeOrDefault("longdesc", StringHelper.Empty);
    }

    /// <summary>
    /// Long description
    /// </summary>
    @DOMNameAttribute(name = "longDesc")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.LongDesc", inherited = true)
    public final void setLongDesc(String value) {
        // Writes the same "longdesc" key that the getter reads.
        setAttribute("longdesc", value);
    }

    /// <summary>
    /// Margin height
    /// </summary>
    @DOMNameAttribute(name = "marginHeight")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.MarginHeight", inherited = true)
    public final String getMarginHeight() {
        // The marginHeight property maps to the lowercase "marginheight" key, returned as unparsed
        // text.
        return getAttributeOrDefault("marginheight", StringHelper.Empty);
    }

    /// <summary>
    /// Margin height
    /// </summary>
    @DOMNameAttribute(name = "marginHeight")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.MarginHeight", inherited = true)
    public final void setMarginHeight(String value) {
        // Writes the "marginheight" key read by getMarginHeight.
        setAttribute("marginheight", value);
    }

    /// <summary>
    /// Margin width
    /// </summary>
    @DOMNameAttribute(name = "marginWidth")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.MarginWidth", inherited = true)
    public final String getMarginWidth() {
        // The marginWidth property maps to the lowercase "marginwidth" key, returned as unparsed
        // text.
        return getAttributeOrDefault("marginwidth", StringHelper.Empty);
    }

    /// <summary>
    /// Margin width
    /// </summary>
    @DOMNameAttribute(name = "marginWidth")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.MarginWidth", inherited = true)
    public final void setMarginWidth(String value) {
        // Writes the "marginwidth" key read by getMarginWidth.
        setAttribute("marginwidth", value);
    }

    /// <summary>
    /// Embedded document named access
    /// </summary>
    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Name", inherited = true)
    public final String getName() {
        // The frame's name comes from the "name" attribute, and an element without one yields "".
        return getAttributeOrDefault("name", StringHelper.Empty);
    }

    /// <summary>
    /// Embedded document named access
    /// </summary>
    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Name", inherited = true)
    public final void setName(String value) {
        // Writes the "name" attribute read by getName.
        setAttribute("name", value);
    }

    /// <summary>
    /// Scroll bars indication
    /// </summary>
    @DOMNameAttribute(name = "scrolling")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Scrolling", inherited = true)
    public final String getScrolling() {
        // The scrolling value is returned as raw text, and nothing limits it to particular
        // keywords.
        return getAttributeOrDefault("scrolling", StringHelper.Empty);
    }

    /// <summary>
    /// Scroll bars indication
    /// </summary>
    @DOMNameAttribute(name = "scrolling")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Scrolling", inherited = true)
    public final void setScrolling(String value) {
        // Writes the "scrolling" attribute as given.
        setAttribute("scrolling", value);
    }

    /// <summary>
    /// Source of the document
    /// </summary>
    @DOMNameAttribute(name = "src")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Src", inherited = true)
    public final String getSrc() {
        // getContentDocument reads src through this getter, so its empty-string default is what
        // makes a missing src skip the network.
        return getAttributeOrDefault("src", StringHelper.Empty);
    }

    /// <summary>
    /// Source of the document
    /// </summary>
    @DOMNameAttribute(name = "src")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Src", inherited = true)
    public final void setSrc(String value) {
        // Changing src does not reset the cached content document, so a document already loaded
        // keeps being returned.
        setAttribute("src", value);
    }

    /// <summary>
    /// Width
    /// </summary>
    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Width", inherited = true)
    public final String getWidth() {
        // Width is returned as unparsed attribute text, with "" when the attribute is absent.
        return getAttributeOrDefault("width", StringHelper.Empty);
    }

    /// <summary>
    /// Width
    /// </summary>
    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(source = "origin", summary = "", remarks = "", example = "", returns = "", id = "P:Aspose.Html.HTMLIFrameElement.Width", inherited = true)
    public final void setWidth(String value) {
        // Writes the "width" attribute as given.
        setAttribute("width", value);
    }

    /// <summary>
    /// Helper for HTMLIFrameElement
    /// </summary>
    @Exported
    @Static
    @DocReference(id = "T:Aspose.Html.HTMLIFrameElement.HTMLIFrameElementHelper")
    public static class HTMLIFrameElementHelper {
        /// <summary>
        /// returns the content document or null.
        /// </summary>
        /// <param name="element">HTML Inline Frame element</param>
        /// <returns>returns the content document or null.</returns>
        @Exported
        @Static
        @DocReference(id = "M:Aspose.Html.HTMLIFrameElement.HTMLIFrameElementHelper.GetContentDocument(HTMLIFrameElement)")
        public static HtmlDocument getContentDocument(HTMLIFrameElement element) {
            // Calls the instance getter and so shares its lazy load and cache; a null element
            // throws NullPointerException.
            return element.getContentDocument();
        }
    }
}
