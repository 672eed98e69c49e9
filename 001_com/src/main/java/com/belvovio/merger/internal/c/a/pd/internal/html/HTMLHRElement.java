/*
 * Represents a horizontal rule element whose four presentational properties map one to one onto
 * attributes with the same lowercase names. Three of them are strings, read with an empty-string
 * fallback and written back unchanged. noShade is a flag carried by whether the noshade attribute
 * is present. No value is parsed, validated or cached, so each getter reflects the attribute store
 * at the moment of the call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomDocument;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;

@DOMNameAttribute(name = "HTMLHRElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "T:Aspose.Html.HTMLHRElement")
public class HTMLHRElement extends HTMLElement {
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLHRElement.Align")
    public final String getAlign() {
        // Returns the raw align text, for example "center"; an absent attribute gives an empty
        // string, not null.
        return getAttributeOrDefault("align", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLHRElement.Align")
    public final void setAlign(String str) {
        setAttribute("align", str);
    }

    @DOMNameAttribute(name = "noShade")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLHRElement.NoShade")
    public final boolean getNoShade() {
        // True whenever noshade exists, whatever its value, so noshade="" and noshade="no" both
        // read as true.
        return hasAttribute("noshade");
    }

    @DOMNameAttribute(name = "noShade")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLHRElement.NoShade")
    public final void setNoShade(boolean z) {
        // Passing true adds noshade and false removes it, so a round trip through getNoShade
        // returns the value just set.
        toggleAttribute("noshade", z);
    }

    @DOMNameAttribute(name = "size")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLHRElement.Size")
    public final String getSize() {
        // The size stays a string: a value such as "3" is not converted to a number here, so
        // callers that need a number must parse it themselves.
        return getAttributeOrDefault("size", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "size")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLHRElement.Size")
    public final void setSize(String str) {
        setAttribute("size", str);
    }

    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLHRElement.Width")
    public final String getWidth() {
        // Returned as literal text, so "50%" and "50" both come back exactly as written, with no
        // unit handling.
        return getAttributeOrDefault("width", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLHRElement.Width")
    public final void setWidth(String str) {
        setAttribute("width", str);
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLHRElement.#ctor(DOMName,Document)")
    public HTMLHRElement(DOMName domName, DomDocument ownerDocument) {
        // Only forwards the name and owner document; unlike the frameset element, this constructor
        // registers no event listeners.
        super(domName, ownerDocument);
    }
}
