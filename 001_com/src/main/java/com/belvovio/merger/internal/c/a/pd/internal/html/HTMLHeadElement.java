/*
 * Exposes the profile attribute of a head element as a string property, built on the generic
 * attribute storage inherited from HTMLElement. The getter and setter both go through inherited
 * attribute methods with the same literal key. The value therefore lives only in the element's
 * attribute set, and this class keeps no field of its own. The annotations publish each member
 * under its DOM name.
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
/// The HTMLHeadElement interface contains the descriptive information, or metadata, for a document.
/// </summary>
@DOMNameAttribute(name = "HTMLHeadElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.HTMLHeadElement")
public class HTMLHeadElement extends HTMLElement {
    @DOMNameAttribute(name = "profile")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLHeadElement.Profile")
    public final String getProfile() {
        // Reads the "profile" attribute and passes StringHelper.Empty as the default, so the
        // result is a String chosen by getAttributeOrDefault rather than a check the caller must
        // make.
        return getAttributeOrDefault("profile", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "profile")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLHeadElement.Profile")
    public final void setProfile(String value) {
        // Writes under the same "profile" key the getter reads, so a value stored here is what
        // getProfile looks up next.
        setAttribute("profile", value);
    }


    /// Initializes a new instance of the <see cref="T:Aspose.Html.HTMLHeadElement" /> class.
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLHeadElement.#ctor(DOMName,Document)")
    public HTMLHeadElement(DOMName name, Document2 document) {
        // Passes name and document unchanged to HTMLElement; no extra state is set up.
        super(name, document);
    }
}
