/*
 * Models a quotation element whose one extra property, cite, lives in the attribute storage
 * inherited from HTMLElement rather than in a field. The getter, the setter and any direct
 * attribute edit therefore all see the same value, and the class keeps no state of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLQuoteElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "T:Aspose.Html.HTMLQuoteElement")
public class HTMLQuoteElement
        extends HTMLElement {
    /**
     * Returns the cite attribute, handing StringHelper.Empty to getAttributeOrDefault as the
     * fallback for when the attribute is absent.
     */
    @DOMNameAttribute(name = "cite")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLQuoteElement.Cite")
    public final String getCite() {
        return getAttributeOrDefault("cite", StringHelper.Empty);
    }

    /**
     * Stores the value as given; this method does no checking of its own and leaves any handling
     * of null to setAttribute.
     */
    @DOMNameAttribute(name = "cite")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLQuoteElement.Cite")
    public final void setCite(String value) {
        setAttribute("cite", value);
    }

    /**
     * Only forwards the name and owning document to HTMLElement, since the class has no fields to
     * initialise.
     */
    @ApiType
    @DocReference(member = "M:Aspose.Html.HTMLQuoteElement.#ctor(DOMName,Document)")
    public HTMLQuoteElement(DOMName nodeName, Document2 document) {
        super(nodeName, document);
    }
}
