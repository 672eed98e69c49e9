/*
 * Represents a font element with three string properties, color, face and size, each stored as an
 * attribute of the same name rather than in a field. Every getter reads its attribute with a
 * fallback, and every setter writes the given string under the same key, so each pair meets only
 * in the element's attribute store. Color and face fall back to StringHelper.Empty, while size
 * falls back to the string "3". No value is parsed or checked here: size stays text, so "+1" comes
 * back as "+1".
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

@DOMNameAttribute(name = "HTMLFontElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
        PointOnPathCalculator = "",
        Bitmap2 = "T:Aspose.Html.HTMLFontElement")
public class HTMLFontElement extends HTMLElement {
    /**
     * With no color attribute present this returns StringHelper.Empty rather than null.
     */
    @DOMNameAttribute(name = "color")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLFontElement.Color")
    public final String getColor() {
        return getAttributeOrDefault("color", StringHelper.Empty);
    }

    /**
     * Writes under "color", the key the getter reads; the value is passed on unchanged.
     */
    @DOMNameAttribute(name = "color")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLFontElement.Color")
    public final void setColor(String value) {
        setAttribute("color", value);
    }

    /**
     * Falls back to StringHelper.Empty when no face attribute is set, matching the color getter.
     */
    @DOMNameAttribute(name = "face")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLFontElement.Face")
    public final String getFace() {
        return getAttributeOrDefault("face", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "face")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLFontElement.Face")
    public final void setFace(String value) {
        setAttribute("face", value);
    }

    /**
     * Example: a font element with no size attribute yields "3"; one with size="5" yields "5",
     * still as a string.
     */
    @DOMNameAttribute(name = "size")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLFontElement.Size")
    public final String getSize() {
        return getAttributeOrDefault("size", "3");
    }

    /**
     * Stores the string as given under "size"; it is not turned into a number or range-checked
     * here.
     */
    @DOMNameAttribute(name = "size")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLFontElement.Size")
    public final void setSize(String value) {
        setAttribute("size", value);
    }

    /**
     * Forwards both arguments to HTMLElement; no attributes are set at construction, so the
     * getters return their fallbacks until a setter or other code adds them.
     */
    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLFontElement.#ctor(DOMName,Document)")
    public HTMLFontElement(DOMName qualifiedName, Document2 ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
