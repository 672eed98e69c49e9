/*
 * Exposes a param element's name, type, value and valueType as string properties. Each is a thin
 * pass-through to an attribute via inherited HTMLElement helpers, with StringHelper.Empty returned
 * for a missing attribute. No state is held beyond the attributes themselves, so the getters
 * reflect any attribute change made elsewhere, and no setter checks or converts its argument.
 * valueType is the only property whose attribute spelling differs from its property name.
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

@DOMNameAttribute(name = "HTMLParamElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "T:Aspose.Html.HTMLParamElement")
public class HTMLParamElement extends HTMLElement {
    /**
     * Reads the name attribute, not the element's tag name; the tag name is the DOMName given to
     * the constructor.
     */
    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParamElement.Name")
    public final String getName() {
        return getAttributeOrDefault("name", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParamElement.Name")
    public final void setName(String name) {
        setAttribute("name", name);
    }

    /**
     * The type string is returned as written, with no parsing or checking.
     */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParamElement.Type")
    public final String getType() {
        return getAttributeOrDefault("type", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParamElement.Type")
    public final void setType(String type) {
        setAttribute("type", type);
    }

    /**
     * Unlike an option's value, there is no fallback to text content: a missing attribute reads as
     * StringHelper.Empty.
     */
    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParamElement.Value")
    public final String getValue() {
        return getAttributeOrDefault("value", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParamElement.Value")
    public final void setValue(String value) {
        setAttribute("value", value);
    }

    /**
     * The property is named valueType, but the attribute read is the all-lowercase valuetype. The
     * getter and setter must keep the same lowercase spelling, or values written through one would
     * be missed by the other.
     */
    @DOMNameAttribute(name = "valueType")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParamElement.ValueType")
    public final String getValueType() {
        return getAttributeOrDefault("valuetype", StringHelper.Empty);
    }

    /**
     * Writes the lowercase valuetype attribute, matching getValueType.
     */
    @DOMNameAttribute(name = "valueType")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLParamElement.ValueType")
    public final void setValueType(String valueType) {
        setAttribute("valuetype", valueType);
    }

    /**
     * Forwards the tag name and owning document to HTMLElement; there are no fields of its own to
     * set.
     */
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.HTMLParamElement.#ctor(DOMName,Document)")
    public HTMLParamElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
    }
}
