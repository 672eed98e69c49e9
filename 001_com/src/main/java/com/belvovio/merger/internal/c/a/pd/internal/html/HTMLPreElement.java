/*
 * Gives a preformatted-text element an integer width property kept in its width attribute. The
 * value is read through the Integer-typed overload of getAttributeOrDefault and written through
 * setAttribute, and 0 is returned when the attribute is absent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;

@DOMNameAttribute(name = "HTMLPreElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "T:Aspose.Html.HTMLPreElement")
public class HTMLPreElement extends HTMLElement {
    /**
     * A missing width yields the default Integer 0, which intValue unboxes, so callers cannot tell
     * an absent attribute from width="0".
     */
    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLPreElement.Width")
    public final int getWidth() {
        return getAttributeOrDefault(Integer.class, "width", Integer.valueOf(0)).intValue();
    }

    /**
     * The int goes to an overload of setAttribute that takes it directly, so no string formatting
     * happens here.
     */
    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLPreElement.Width")
    public final void setWidth(int width) {
        setAttribute("width", width);
    }

    /**
     * Forwards the tag name and owning document to HTMLElement; no fields of its own need setting.
     */
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.HTMLPreElement.#ctor(DOMName,Document)")
    public HTMLPreElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
    }
}
