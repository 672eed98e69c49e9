/*
 * Exposes the attributes of a table column element as typed properties. Each getter reads one
 * attribute with a fallback default, and each setter writes the same attribute back. The element's
 * attributes are the only state, since the class declares no fields. For three of the pairs, the
 * property name differs from the attribute name, so the getter and setter of each pair must keep
 * using the same attribute name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.docs.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.docs.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.docs.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.docs.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLTableColElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "T:Aspose.Html.HTMLTableColElement")
public class HTMLTableColElement extends HTMLElement {
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.Align")
    public final String getAlign() {
        // The empty string is passed as the default for align, so callers get text rather than
        // null when the attribute is missing.
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.Align")
    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    @DOMNameAttribute(name = "ch")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.Ch")
    public final String getCh() {
        // The ch property is stored under the attribute named char, not ch. setCh writes that same
        // name, so renaming it on one side alone would stop the pair from round-tripping.
        return getAttributeOrDefault("char", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "ch")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.Ch")
    public final void setCh(String value) {
        setAttribute("char", value);
    }

    @DOMNameAttribute(name = "chOff")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.ChOff")
    public final String getChOff() {
        // chOff maps to the lower-case attribute charoff. Its default is the empty string, not
        // zero, because the value is handled as text.
        return getAttributeOrDefault("charoff", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "chOff")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.ChOff")
    public final void setChOff(String value) {
        setAttribute("charoff", value);
    }

    @DOMNameAttribute(name = "span")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.Span")
    public final int getSpan() {
        // Reads span as an Integer with 1 as the fallback, so a column element without a span
        // attribute reports a span of one column. intValue then unboxes the result.
        return getAttributeOrDefault(Integer.class, "span", Integer.valueOf(1)).intValue();
    }

    @DOMNameAttribute(name = "span")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.Span")
    public final void setSpan(int value) {
        // The int goes to setAttribute unchanged. getSpan reads the same span attribute back as an
        // Integer.
        setAttribute("span", value);
    }

    @DOMNameAttribute(name = "vAlign")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.VAlign")
    public final String getVAlign() {
        // vAlign maps to the all-lower-case attribute valign, the same name setVAlign writes.
        return getAttributeOrDefault("valign", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "vAlign")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.VAlign")
    public final void setVAlign(String value) {
        setAttribute("valign", value);
    }

    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.Width")
    public final String getWidth() {
        // Width is handled as a string and is not parsed into a number here.
        return getAttributeOrDefault("width", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableColElement.Width")
    public final void setWidth(String value) {
        setAttribute("width", value);
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLTableColElement.#ctor(DOMName,Document)")
    public HTMLTableColElement(DOMName name, Document2 document) {
        // The element name and owning document go to the HTMLElement constructor, and this class
        // adds no state of its own.
        super(name, document);
    }
}
