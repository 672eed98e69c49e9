/*
 * Exposes an option-group element's disabled flag and label text as typed properties that keep no
 * state of their own: each getter and setter reads or writes an attribute through helpers
 * inherited from HTMLElement. The boolean disabled property depends only on whether the attribute
 * exists. The label property is a string that falls back to StringHelper.Empty when the attribute
 * is absent, so the getter never hands back a missing value.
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
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLOptGroupElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "T:Aspose.Html.HTMLOptGroupElement")
public class HTMLOptGroupElement extends HTMLElement {
    /**
     * Only the presence of the disabled attribute matters, so an attribute written as
     * disabled="false" still makes this return true.
     */
    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptGroupElement.Disabled")
    public final boolean getDisabled() {
        return hasAttribute("disabled");
    }

    /**
     * Passing true adds the attribute and false removes it, which keeps getDisabled consistent
     * with whatever was last set here.
     */
    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptGroupElement.Disabled")
    public final void setDisabled(boolean isDisabled) {
        toggleAttribute("disabled", isDisabled);
    }

    /**
     * An absent label attribute reads as StringHelper.Empty rather than null.
     */
    @DOMNameAttribute(name = "label")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptGroupElement.Label")
    public final String getLabel() {
        return getAttributeOrDefault("label", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "label")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptGroupElement.Label")
    public final void setLabel(String label) {
        setAttribute("label", label);
    }

    /**
     * Hands the tag name and owning document to HTMLElement; the class has no fields of its own to
     * initialise.
     */
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.HTMLOptGroupElement.#ctor(DOMName,Document)")
    public HTMLOptGroupElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
    }
}
