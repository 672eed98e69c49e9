/*
 * Exposes a legend's access key and alignment as string attributes, and a form property found from
 * the tree. The string properties read and write through the inherited attribute methods. Each
 * getter passes StringHelper.Empty as its default. Unlike the label class, the form is not cached:
 * getForm walks up the tree every time it is called, so the result always reflects where the
 * legend sits now. The class adds no fields.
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
/// The HTMLLegendElement interface corresponds to the LEGEND element.
/// </summary>
@DOMNameAttribute(name = "HTMLLegendElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.HTMLLegendElement")
public class HTMLLegendElement extends HTMLElement {
    @DOMNameAttribute(name = "accessKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLegendElement.AccessKey")
    public final String getAccessKey() {
        // The DOM name is accessKey, while the attribute key is the lowercase "accesskey", the
        // same spelling the setter uses.
        return getAttributeOrDefault("accesskey", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "accessKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLegendElement.AccessKey")
    public final void setAccessKey(String value) {
        // Stores under "accesskey", so getAccessKey reads back exactly what is written here.
        setAttribute("accesskey", value);
    }

    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLegendElement.Align")
    public final String getAlign() {
        // Reads "align" with StringHelper.Empty passed as the default.
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLegendElement.Align")
    public final void setAlign(String value) {
        // Writes the alignment under "align", the key getAlign reads.
        setAttribute("align", value);
    }

    @DOMNameAttribute(name = "form")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLegendElement.Form")
    public final HTMLFormElement getForm() {
        // Asks getParentOfType for an HTMLFormElement on each call and keeps nothing, so moving
        // the legend between forms changes the next result without any field to reset.
        return getParentOfType(HTMLFormElement.class);
    }


    /// Initializes a new instance of the <see cref="T:Aspose.Html.HTMLLegendElement" /> class.
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLLegendElement.#ctor(DOMName,Document)")
    public HTMLLegendElement(DOMName name, Document2 document) {
        // Forwards name and document to HTMLElement; there is no local state to set up.
        super(name, document);
    }
}
