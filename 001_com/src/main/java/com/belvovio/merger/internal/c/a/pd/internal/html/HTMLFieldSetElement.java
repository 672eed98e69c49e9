/*
 * Represents a fieldset element whose one property is the form it belongs to, found by looking up
 * through its parents for an HTMLFormElement. The result sits in a private field that the getter
 * fills lazily on its first successful lookup. The constructor does not set that field.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;

@DOMNameAttribute(name = "HTMLFieldSetElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(published = true, HtmlDtdCatalog = "origin", Token = "",
        ModeScore = "", MarkdownSyntaxHelper = "",
        PointOnPathCalculator = "",
        Bitmap2 = "T:Aspose.Html.HTMLFieldSetElement")
public class HTMLFieldSetElement extends HTMLElement {
    /**
     * Stays null until getForm finds a form; no other shown code writes it.
     */
    @Internal2
    @DocReference(Bitmap2 = "F:Aspose.Html.HTMLFieldSetElement.form")
    private HTMLFormElement form;

    /**
     * Because the cache test is "form == null", a fieldset with no form above it repeats the
     * parent search on every call and keeps returning null, while a form that was found is
     * returned on later calls without searching again.
     */
    @DOMNameAttribute(name = "form")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLFieldSetElement.Form")
    public final HTMLFormElement getForm() {
        // Resolved once from the nearest ancestor form and cached.
        if (form == null) {
            form = getParentOfType(HTMLFormElement.class);
        }

        return form;
    }

    /**
     * Forwards the arguments to HTMLElement; the form field is left null here.
     */
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLFieldSetElement.#ctor(DOMName,Document)")
    public HTMLFieldSetElement(DOMName qualifiedName, Document2 ownerDocument) {
        super(qualifiedName, ownerDocument);
    }

}
