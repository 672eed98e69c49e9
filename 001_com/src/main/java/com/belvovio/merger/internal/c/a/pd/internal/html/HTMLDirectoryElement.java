/*
 * Exposes one boolean property, compact, which is kept as an attribute on the element rather than
 * in a field. Reading goes through the typed attribute lookup with false as the fallback, and
 * writing stores the boolean under the same attribute name. The getter and setter therefore meet
 * only in the element's attribute store.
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

@DOMNameAttribute(name = "HTMLDirectoryElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(published = true, HtmlDtdCatalog = "origin", Token = "",
        ModeScore = "", MarkdownSyntaxHelper = "",
        PointOnPathCalculator = "",
        Bitmap2 = "T:Aspose.Html.HTMLDirectoryElement")
public class HTMLDirectoryElement extends HTMLElement {
    /**
     * Asks the base element for the attribute converted to Boolean; when the attribute is absent
     * the result is false.
     */
    @DOMNameAttribute(name = "compact")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLDirectoryElement.Compact")
    public final boolean getCompact() {
        return getAttributeOrDefault(Boolean.class, "compact", false);
    }

    /**
     * Must use the same attribute name as the getter, "compact", or a written value would not be
     * the one read back.
     */
    @DOMNameAttribute(name = "compact")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLDirectoryElement.Compact")
    public final void setCompact(boolean value) {
        setAttribute("compact", value);
    }


    /**
     * Forwards both arguments to HTMLElement unchanged; this class adds no state of its own.
     */
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLDirectoryElement.#ctor(DOMName,Document)")
    public HTMLDirectoryElement(DOMName qualifiedName, Document2 ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
