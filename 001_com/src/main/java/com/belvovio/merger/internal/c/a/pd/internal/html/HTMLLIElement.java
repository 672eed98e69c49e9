/*
 * Exposes a list item's type as a string and its value as an int, both kept as attributes through
 * the methods inherited from HTMLElement. The getters ask getAttributeOrDefault for a typed result
 * with a default, and the setters write under the same keys. The object therefore holds no copies
 * that could drift from the attribute set. The constructor only forwards its arguments.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/// <summary>
/// The HTMLLIElement interface corresponds to the LI element.
/// </summary>
@DOMNameAttribute(name = "HTMLLIElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.HTMLLIElement")
public class HTMLLIElement extends HTMLElement {
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLIElement.Type")
    public final String getType() {
        // Reads "type" and passes StringHelper.Empty as the default value.
        return getAttributeOrDefault("type", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLIElement.Type")
    public final void setType(String value) {
        // Writes under "type", matching the key getType reads.
        setAttribute("type", value);
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLIElement.Value")
    public final int getValue() {
        // Requests "value" typed as Integer with 0 as the default. The Integer that comes back is
        // unboxed to match the int return type, so the getter's signature never carries null.
        return getAttributeOrDefault(Integer.class, "value", 0);
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLLIElement.Value")
    public final void setValue(int value) {
        // Passes an int rather than a string. Which setAttribute overload receives it, and how it
        // is turned into attribute text, is decided in HTMLElement.
        setAttribute("value", value);
    }


    /// Initializes a new instance of the <see cref="T:Aspose.Html.HTMLLIElement" /> class.
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLLIElement.#ctor(DOMName,Document)")
    public HTMLLIElement(DOMName name, Document2 document) {
        // Forwards name and document to HTMLElement unchanged.
        super(name, document);
    }
}
