/*
 * Gives an index element a prompt string, stored as an attribute, and a form property that is
 * worked out from the element's place in the tree. The prompt goes through the inherited
 * getAttributeOrDefault and setAttribute calls with one shared key. The form is never stored, so
 * it is looked up again on every call. The constructor has no access modifier, so only code in
 * this package can create an instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/// <summary>
/// The HTMLIsIndexElement interface corresponds to the ISINDEX element.
/// </summary>
@DOMNameAttribute(name = "HTMLIsIndexElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.HTMLIsIndexElement")
public class HTMLIsIndexElement extends HTMLElement {
    @DOMNameAttribute(name = "form")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLIsIndexElement.Form")
    public final HTMLFormElement getForm() {
        // Calls getParentOfType with HTMLFormElement.class on every call and keeps no copy. The
        // answer therefore follows the element's current position in the tree, unlike a cached
        // lookup.
        return getParentOfType(HTMLFormElement.class);
    }

    @DOMNameAttribute(name = "prompt")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLIsIndexElement.Prompt")
    public final String getPrompt() {
        // Reads "prompt" with StringHelper.Empty passed as the default value.
        return getAttributeOrDefault("prompt", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "prompt")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLIsIndexElement.Prompt")
    public final void setPrompt(String value) {
        // Stores the value under "prompt", the key getPrompt reads back.
        setAttribute("prompt", value);
    }


    /// Initializes a new instance of the <see cref="T:Aspose.Html.HTMLIsIndexElement" /> class.
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLIsIndexElement.#ctor(DOMName,Document)")
    HTMLIsIndexElement(DOMName name, Document2 document) {
        // The constructor is package-private, but it still passes name and document straight to
        // HTMLElement.
        super(name, document);
    }
}
