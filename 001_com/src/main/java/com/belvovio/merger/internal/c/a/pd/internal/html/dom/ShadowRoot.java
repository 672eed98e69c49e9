/*
 * Represents a document fragment tied to a host element and an integer mode, both fixed when the
 * object is built. The setters are private and only the protected constructor calls them, so
 * outside code can read host and mode but never change them. Only subclasses and classes in this
 * package can construct instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "ShadowRoot")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "T:Aspose.Html.Dom.ShadowRoot")
public class ShadowRoot extends DocumentFragment {
	
	/**
	 * Holds the host element passed at construction, stored as given, including null.
	 */
	private Element host;
    /**
     * Expected to hold a ShadowRootMode constant (Open is 0, Closed is 1); the value is kept
     * exactly as passed.
     */
    private int mode;
	
	@DOMNameAttribute(name = "host")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ShadowRoot.Host")
    public final Element getHost() {
        return host;
    }
    
    @DOMNameAttribute(name = "host")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ShadowRoot.Host")
    private void setHost(Element value) {
        // Only the constructor calls this, so the host never changes after construction.
        host = value;
    }
    
    
    @DOMNameAttribute(name = "mode")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ShadowRoot.Mode")
    public final int getMode() {
        return mode;
    }
    
    @DOMNameAttribute(name = "mode")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ShadowRoot.Mode")
    private void setMode(int value) {
        // Like setHost, this runs only from the constructor, so the mode is fixed for the object's
        // lifetime.
        mode = value;
    }
    
    /**
     * Callers pass the mode as one of the ShadowRootMode int constants; the constructor is
     * protected, which limits creation to subclasses and this package.
     */
    @Api
    @ApiType
    @DisposeMarker
    @DocReference(mapped = true, matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signatureWithParamCount = "M:Aspose.Html.Dom.ShadowRoot.#ctor(#3)", signatureWithoutParams = "M:Aspose.Html.Dom.ShadowRoot.#ctor", truncatedSignature = "M:Aspose.Html.Dom.ShadowRoot.#ctor(Document,ShadowRootMode,Element)", fullSignature = "M:Aspose.Html.Dom.ShadowRoot.#ctor(Document,ShadowRootMode,Element)")
    protected ShadowRoot(Document doc, int mode, Element host) {
        // DocumentFragment sets up the owning document before mode and host are recorded.
        super(doc);
        setMode(mode);
        setHost(host);
    }

}
