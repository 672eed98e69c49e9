/*
 * Maps the version attribute of the root element to a string property using the inherited
 * attribute methods. Reads and writes share one literal key, and the class holds no state beyond
 * what HTMLElement keeps. Each get therefore reflects the current attribute set. The annotations
 * publish the getter, the setter and the type under their DOM names.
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
/// The HTMLHtmlElement interface serves as the root node for a given HTML document.
/// </summary>
@DOMNameAttribute(name = "HTMLHtmlElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.HTMLHtmlElement")
public class HTMLHtmlElement extends HTMLElement {
    @DOMNameAttribute(name = "version")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLHtmlElement.Version")
    public final String getVersion() {
        // Reads "version" and passes StringHelper.Empty as the default to getAttributeOrDefault,
        // which decides what is returned when the attribute is not set.
        return getAttributeOrDefault("version", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "version")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLHtmlElement.Version")
    public final void setVersion(String value) {
        // Writes to the same "version" key getVersion reads, so the pair stays consistent as long
        // as both keep this spelling.
        setAttribute("version", value);
    }


    /// Initializes a new instance of the <see cref="T:Aspose.Html.HTMLHtmlElement" /> class.
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLHtmlElement.#ctor(DOMName,Document)")
    public HTMLHtmlElement(DOMName name, Document2 document) {
        // Hands name and document to HTMLElement; nothing else is initialised.
        super(name, document);
    }
}
