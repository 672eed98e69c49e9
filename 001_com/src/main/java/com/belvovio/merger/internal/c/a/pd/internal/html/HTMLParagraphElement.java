/*
 * Gives a paragraph element a single string align property that lives entirely in the element's
 * align attribute. It is read and written through inherited HTMLElement attribute helpers, and
 * StringHelper.Empty is returned when the attribute is absent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLParagraphElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "T:Aspose.Html.HTMLParagraphElement")
public class HTMLParagraphElement extends HTMLElement {
    /**
     * The alignment keyword is not validated or normalised; whatever string the attribute holds is
     * returned unchanged.
     */
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParagraphElement.Align")
    public final String getAlign() {
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    /**
     * The string goes straight to setAttribute, so any value is written, not just known alignment
     * keywords.
     */
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParagraphElement.Align")
    public final void setAlign(String align) {
        setAttribute("align", align);
    }

    /**
     * Only forwards the tag name and owning document to HTMLElement.
     */
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.HTMLParagraphElement.#ctor(DOMName,Document)")
    public HTMLParagraphElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
    }
}
