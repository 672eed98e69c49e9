/*
 * Maps the legacy presentation attributes of the body element onto string properties, and
 * registers the element for load events when it is built. All six properties follow one pattern:
 * the getter reads a lowercase attribute through getAttributeOrDefault with an empty-string
 * fallback, and the setter writes the same key with setAttribute. No value is cached in this
 * class. The constructor first lets HTMLElement set up the name and owning document, then obtains
 * an event target for the element and adds a listener for the load event type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.EventType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLBodyElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.HTMLBodyElement")
public class HTMLBodyElement extends HTMLElement {
    @DOMNameAttribute(name = "aLink")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.ALink")
    public final String getALink() {
        // The script name aLink maps to the key alink. The camel-case form lives only in the
        // annotation, so renaming one side does not update the other.
        return getAttributeOrDefault("alink", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "aLink")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.ALink")
    public final void setALink(String value) {
        // Writes alink, the key getALink reads; keep the two strings identical.
        setAttribute("alink", value);
    }

    @DOMNameAttribute(name = "background")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.Background")
    public final String getBackground() {
        // Returns the attribute text only. This method neither loads an image nor resolves an
        // address.
        return getAttributeOrDefault("background", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "background")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.Background")
    public final void setBackground(String value) {
        setAttribute("background", value);
    }

    @DOMNameAttribute(name = "bgColor")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.BgColor")
    public final String getBgColor() {
        // The colour is returned as written. Nothing here parses it into a colour value.
        return getAttributeOrDefault("bgcolor", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "bgColor")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.BgColor")
    public final void setBgColor(String value) {
        // Any string is accepted, including one that is not a valid colour.
        setAttribute("bgcolor", value);
    }

    @DOMNameAttribute(name = "link")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.Link")
    public final String getLink() {
        // Same pattern as getALink, but here the script name and the key are both link.
        return getAttributeOrDefault("link", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "link")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.Link")
    public final void setLink(String value) {
        setAttribute("link", value);
    }

    @DOMNameAttribute(name = "text")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.Text")
    public final String getText() {
        // Reads the attribute named text, not the element's text content; this getter never looks
        // at child nodes.
        return getAttributeOrDefault("text", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "text")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.Text")
    public final void setText(String value) {
        // Replaces only the text attribute and leaves the element's children untouched.
        setAttribute("text", value);
    }

    @DOMNameAttribute(name = "vLink")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.VLink")
    public final String getVLink() {
        // The script name vLink maps to the lowercase key vlink, with an empty-string fallback.
        return getAttributeOrDefault("vlink", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "vLink")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLBodyElement.VLink")
    public final void setVLink(String value) {
        // Must use the same vlink key as getVLink.
        setAttribute("vlink", value);
    }

    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLBodyElement.#ctor(DOMName,Document)")
    public HTMLBodyElement(DOMName name, Document document) {
        // Java requires this call to come first. The base constructor sets up the element that the
        // factory call below receives.
        super(name, document);
        // Runs inside the constructor, so every body element built through this constructor gets
        // an event target created from it and a listener added for EventType.LOAD. Fields declared
        // in any subclass are not yet initialized when this runs.
        EventTarget.Factory.create(this).addListener(EventType.LOAD);
    }
}
