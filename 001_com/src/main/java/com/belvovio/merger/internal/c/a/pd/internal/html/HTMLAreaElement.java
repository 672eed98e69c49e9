/*
 * Exposes the attributes of an image-map area element as typed properties for the DOM layer. Each
 * getter reads one lowercase markup attribute through the inherited getAttributeOrDefault and
 * supplies a fallback. Each setter writes the same key back with setAttribute, so this class
 * caches no attribute values of its own. The rel attribute is the only one surfaced as a token
 * list object, created once per element rather than returned as a string. The DOMNameAttribute
 * annotations map the Java accessors to camel-case script names such as accessKey and tabIndex.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.collections.DOMTokenList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLAreaElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.HTMLAreaElement")
public class HTMLAreaElement extends HTMLElement {
    /**
     * Built in a field initializer, so it exists only after the HTMLElement constructor has
     * returned; code reached from super(name, document) would see null here. The list is created
     * from this element and the attribute name rel. Because the field is final, the same list
     * object belongs to the element for its whole life.
     */
    @Internal2
    @Constant
    @DocReference(Bitmap2 = "F:Aspose.Html.HTMLAreaElement.relList")
    private final DOMTokenList relList = DOMTokenList.Factory.create(this, "rel");

    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLAreaElement.#ctor(DOMName,Document)")
    public HTMLAreaElement(DOMName name, Document document) {
        // Passes the tag name and owning document straight up. The relList initializer runs right
        // after this call returns.
        super(name, document);
    }

    @DOMNameAttribute(name = "accessKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.AccessKey")
    public final String getAccessKey() {
        // The script name accessKey maps to the lowercase key accesskey. StringHelper.Empty is
        // handed over as the fallback for an unset attribute.
        return getAttributeOrDefault("accesskey", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "accessKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.AccessKey")
    public final void setAccessKey(String value) {
        // Uses the same lowercase key as getAccessKey. The two strings must change together, or
        // the property would read one attribute and write another.
        setAttribute("accesskey", value);
    }

    @DOMNameAttribute(name = "alt")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Alt")
    public final String getAlt() {
        // Same pattern as getAccessKey, except that the attribute key and the script name are
        // identical here.
        return getAttributeOrDefault("alt", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "alt")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Alt")
    public final void setAlt(String value) {
        setAttribute("alt", value);
    }

    @DOMNameAttribute(name = "coords")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Coords")
    public final String getCoords() {
        // Returns the raw attribute text. Nothing here splits or converts the coordinate list, so
        // callers must parse the values themselves.
        return getAttributeOrDefault("coords", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "coords")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Coords")
    public final void setCoords(String value) {
        setAttribute("coords", value);
    }

    @DOMNameAttribute(name = "href")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Href")
    public final String getHref() {
        // This method neither resolves nor validates the value. It returns the attribute string,
        // with an empty fallback.
        return getAttributeOrDefault("href", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "href")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Href")
    public final void setHref(String value) {
        setAttribute("href", value);
    }

    @DOMNameAttribute(name = "noHref")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.NoHref")
    public final boolean getNoHref() {
        // Uses the typed overload with Boolean.class and a false fallback, then unboxes the result
        // to a primitive boolean for the caller.
        return (boolean)getAttributeOrDefault(Boolean.class, "nohref", false);
    }

    @DOMNameAttribute(name = "noHref")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.NoHref")
    public final void setNoHref(boolean value) {
        // Hands the primitive boolean to setAttribute under nohref, the same key that getNoHref
        // reads with Boolean.class.
        setAttribute("nohref", value);
    }

    @DOMNameAttribute(name = "relList")
    @PropertyMarker
    @Exported
    @DocReference(Bitmap2 = "P:Aspose.Html.HTMLAreaElement.RelList")
    public final DOMTokenList getRelList() {
        // Returns the field itself, not a copy. Changes made through the returned list act on this
        // element's own list.
        return relList;
    }

    @DOMNameAttribute(name = "shape")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Shape")
    public final String getShape() {
        // Plain string; values such as rect or circle are neither checked nor normalized here.
        return getAttributeOrDefault("shape", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "shape")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Shape")
    public final void setShape(String value) {
        setAttribute("shape", value);
    }

    @DOMNameAttribute(name = "tabIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.TabIndex")
    public final int getTabIndex() {
        // Reads tabindex through the typed overload with Integer.class and a fallback of 0, then
        // unboxes the result to an int.
        return (int)getAttributeOrDefault(Integer.class, "tabindex", 0);
    }

    @DOMNameAttribute(name = "tabIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.TabIndex")
    public final void setTabIndex(int value) {
        // Any int, including a negative one, is passed to setAttribute unchanged under tabindex.
        setAttribute("tabindex", value);
    }

    @DOMNameAttribute(name = "target")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Target")
    public final String getTarget() {
        // The empty string is the fallback, as for the other string properties.
        return getAttributeOrDefault("target", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "target")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasOrigin = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.HTMLAreaElement.Target")
    public final void setTarget(String value) {
        // Like every setter in this class, it writes only the attribute and keeps no field of its
        // own.
        setAttribute("target", value);
    }
}
