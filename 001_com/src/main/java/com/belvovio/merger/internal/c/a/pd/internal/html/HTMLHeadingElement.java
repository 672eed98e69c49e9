/*
 * Adds an align property to heading elements by reading and writing one named attribute through
 * the methods inherited from HTMLElement. No value is cached in the object: every get goes back to
 * the attribute set, so a change made through setAlign or through the generic attribute methods is
 * seen the same way. The constructor only forwards its arguments to the base class.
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
/// The HTMLHeadingElement interface is only valid for H1, H2, H3, H4, H5 and H6 elements.
/// </summary>
@DOMNameAttribute(name = "HTMLHeadingElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.HTMLHeadingElement")
public class HTMLHeadingElement extends HTMLElement {
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLHeadingElement.Align")
    public final String getAlign() {
        // Looks up "align" with StringHelper.Empty supplied as the default value, so the getter
        // itself never picks a fallback of its own.
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLHeadingElement.Align")
    public final void setAlign(String value) {
        // Stores the given string under "align", the key getAlign reads; any check on the value is
        // left to setAttribute.
        setAttribute("align", value);
    }


    /// Initializes a new instance of the <see cref="T:Aspose.Html.HTMLHeadingElement" /> class.
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLHeadingElement.#ctor(DOMName,Document)")
    public HTMLHeadingElement(DOMName name, Document2 document) {
        // Forwards name and document to HTMLElement without change.
        super(name, document);
    }
}
