/*
 * Represents a div element with one string property, align, kept in the element's attribute store
 * under the name "align" and not in a field. The getter falls back to StringHelper.Empty when the
 * attribute is missing, so in that case callers get that value instead of null. The setter writes
 * whatever string it is given.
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

@DOMNameAttribute(name = "HTMLDivElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
        PointOnPathCalculator = "",
        Bitmap2 = "T:Aspose.Html.HTMLDivElement")
public class HTMLDivElement extends HTMLElement {
    /**
     * Reads "align" through the base element's lookup; with no such attribute, StringHelper.Empty
     * is returned.
     */
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLDivElement.Align")
    public final String getAlign() {
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    /**
     * Writes under "align", the same key the getter reads; the value is passed on here without any
     * check.
     */
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLDivElement.Align")
    public final void setAlign(String value) {
        setAttribute("align", value);
    }


    /**
     * Only forwards the name and owner document to HTMLElement; there is no field to set up.
     */
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLDivElement.#ctor(DOMName,Document)")
    public HTMLDivElement(DOMName qualifiedName, Document2 ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
