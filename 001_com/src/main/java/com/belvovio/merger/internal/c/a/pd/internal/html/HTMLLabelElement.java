/*
 * Exposes a label's access key and its for target as string attributes, along with a form
 * property. The two string properties read and write the attribute set through inherited methods.
 * Their attribute keys are spelled differently from the DOM names on the annotations. The form is
 * found by walking up to an enclosing form element, and the first result that is not null is kept
 * in a private field, so later calls reuse it.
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
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/// <summary>
/// The HTMLLabelElement interface corresponds to the LABEL element.
/// </summary>
@DOMNameAttribute(name = "HTMLLabelElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.HTMLLabelElement")
public class HTMLLabelElement extends HTMLElement {
    /**
     * Holds the form found by getForm. It stays null until a lookup succeeds, and only getForm
     * writes to it; nothing in this class clears it afterwards.
     */
    @Internal2
    @DocReference(Bitmap2 = "F:Aspose.Html.HTMLLabelElement.form")
    private HTMLFormElement form;

    @DOMNameAttribute(name = "accessKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLabelElement.AccessKey")
    public final String getAccessKey() {
        // The DOM name is accessKey, but the stored key is the lowercase "accesskey". The getter
        // and the setter must keep the same spelling, or values written by one would not be found
        // by the other.
        return getAttributeOrDefault("accesskey", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "accessKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLabelElement.AccessKey")
    public final void setAccessKey(String value) {
        setAttribute("accesskey", value);
    }

    @DOMNameAttribute(name = "htmlFor")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLabelElement.For")
    public final String getFor() {
        // The DOM name is htmlFor and the Java name is getFor, but the attribute key is the plain
        // "for". A value set with setFor(x) is read back from that same key.
        return getAttributeOrDefault("for", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "htmlFor")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLabelElement.For")
    public final void setFor(String value) {
        // Writes under "for", the key getFor reads.
        setAttribute("for", value);
    }

    @DOMNameAttribute(name = "form")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLabelElement.Form")
    public final HTMLFormElement getForm() {
        // The lookup runs only while the field is still null. If no form is found, the field stays
        // null, and the next call searches the tree again instead of remembering the miss.
        if (this.form == null) {
            // Keeps the result of getParentOfType. Once it is not null, later calls return it
            // without walking the tree, even if the label is moved.
            this.form = getParentOfType(HTMLFormElement.class);
        }
        return this.form;
    }


    /// Initializes a new instance of the <see cref="T:Aspose.Html.HTMLLabelElement" /> class.
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLLabelElement.#ctor(DOMName,Document)")
    public HTMLLabelElement(DOMName name, Document2 document) {
        // Passes name and document to HTMLElement. The form field starts as null, so the first
        // getForm call does the lookup.
        super(name, document);
    }
}
