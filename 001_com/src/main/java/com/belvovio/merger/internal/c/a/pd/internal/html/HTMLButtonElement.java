/*
 * Exposes a button element's DOM properties as getters and setters over its own markup attributes,
 * through helpers inherited from HTMLElement. Each string getter reads a lowercase attribute and
 * falls back to StringHelper.Empty when it is absent, and the matching setter writes that same
 * attribute, so the attribute map is the only state those properties share. The form property
 * works differently: it is found by searching the element's ancestors and then kept in a field.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLButtonElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "T:Aspose.Html.HTMLButtonElement")
public class HTMLButtonElement extends HTMLElement {
    /**
     * Cached owning form. It is null until getForm finds a form ancestor, and it stays null if
     * there is none.
     */
    @InternalField
	@DocReference(reference = "F:Aspose.Html.HTMLButtonElement.form")
	private HTMLFormElement form = null;
	
    @ApiType
	@DocReference(reference = "M:Aspose.Html.HTMLButtonElement.#ctor(DOMName,Document)")
	public HTMLButtonElement(DOMName name, Document document) {
		// Only forwards the tag name and owner document to HTMLElement and sets no attributes, so
		// each attribute-backed property starts out at its getter's fallback.
		super(name, document);
	}
	
    @DOMNameAttribute(name = "accessKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.AccessKey")
    public final String getAccessKey() {
        // The DOM property is the camel-cased accessKey, but the attribute read here is the
        // lowercase accesskey. The setter uses the same spelling, which lets a written value read
        // back.
        return getAttributeOrDefault("accesskey", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "accessKey")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.AccessKey")
    public final void setAccessKey(String value) {
        // Writes under the same lowercase key the getter reads, so setAccessKey("k") followed by
        // getAccessKey() yields "k".
        setAttribute("accesskey", value);
    }

    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.Disabled")
    public final boolean getDisabled() {
        // Only the attribute name is passed, so its presence alone decides the result and any
        // value text, even an empty one, reads as disabled.
        return hasAttribute("disabled");
    }

    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.Disabled")
    public final void setDisabled(boolean value) {
        // The flag is handed to toggleAttribute along with the name, so the attribute's presence
        // tracks the boolean that getDisabled checks.
        toggleAttribute("disabled", value);
    }

    @DOMNullableAttribute
    @DOMNameAttribute(name = "form")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.Form")
    public final HTMLFormElement getForm() {
        // Lazy lookup: the first call searches the ancestors through getParentOfType for an
        // HTMLFormElement. Once one is found, later calls return the stored field without
        // searching again. With no form ancestor the field stays null, so each call repeats the
        // search and returns null.
        if (form == null)
            form = getParentOfType(HTMLFormElement.class);
        return form;
    }

    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.Name")
    public final String getName() {
        // Shares the plain "name" key with setName. An absent attribute yields the empty string,
        // not null.
        return getAttributeOrDefault("name", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.Name")
    public final void setName(String value) {
        setAttribute("name", value);
    }

    @DOMNameAttribute(name = "tabIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.TabIndex")
    public final int getTabIndex() {
        final Integer defaultValue = Integer.valueOf(0);
        // Reads tabindex as an Integer with 0 as the fallback and unboxes it. A button with no
        // tabindex reports 0, and after setTabIndex(3) the attribute holds 3.
        return getAttributeOrDefault(Integer.class, "tabindex", defaultValue).intValue();
    }

    @DOMNameAttribute(name = "tabIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.TabIndex")
    public final void setTabIndex(int value) {
        setAttribute("tabindex", value);
    }

    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.Type")
    public final String getType() {
        // An absent type attribute yields the empty string. The stored text is returned as is,
        // with no check against a set of allowed values.
        return getAttributeOrDefault("type", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.Type")
    public final void setType(String value) {
        setAttribute("type", value);
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.Value")
    public final String getValue() {
        // Returns the stored text, or the empty string when the attribute is absent.
        return getAttributeOrDefault("value", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLButtonElement.Value")
    public final void setValue(String value) {
        setAttribute("value", value);
    }
}
