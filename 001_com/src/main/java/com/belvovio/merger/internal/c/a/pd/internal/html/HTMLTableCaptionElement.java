/*
 * Models a table caption element whose single property, align, is kept in the inherited attribute
 * storage. A default is applied only when the value is read.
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

@DOMNameAttribute(name = "HTMLTableCaptionElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "T:Aspose.Html.HTMLTableCaptionElement")
public class HTMLTableCaptionElement
        extends HTMLElement {
    /**
     * An absent align attribute reads as "top". Nothing here writes that default into the element,
     * so align stays absent until setAlign or another attribute write adds it.
     */
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLTableCaptionElement.Align")
    public final String getAlign() {
        return getAttributeOrDefault("align", "top");
    }

    /**
     * Stores any string as given, including values other than the usual alignment keywords; no
     * check is made here.
     */
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLTableCaptionElement.Align")
    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    /**
     * Forwards to HTMLElement; the class keeps no fields, so nothing else needs setting up.
     */
    @ApiType
    @DocReference(member = "M:Aspose.Html.HTMLTableCaptionElement.#ctor(DOMName,Document)")
    public HTMLTableCaptionElement(DOMName nodeName, Document2 document2) {
        super(nodeName, document2);
    }
}
