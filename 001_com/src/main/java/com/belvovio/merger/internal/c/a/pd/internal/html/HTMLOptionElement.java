/*
 * Models a select option whose attributes back most properties, with the current selection kept
 * apart in two fields. The disabled, label and value properties read and write attributes through
 * inherited HTMLElement helpers. The form property is looked up through getParentOfType with
 * HTMLFormElement as the type, and text comes from the element's text content. The selected
 * property differs from defaultSelected: defaultSelected mirrors the selected attribute, while
 * selected is a field that initSelectedAttribute copies from that attribute on first use and that
 * only setSelected changes afterwards. From then on, editing the attribute no longer moves the
 * current selection.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLOptionElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "T:Aspose.Html.HTMLOptionElement")
public class HTMLOptionElement extends HTMLElement {
    /**
     * Current selection state. It is meaningful only once selectedAccessed is true; before that it
     * holds Java's default false, not the attribute's value.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.HTMLOptionElement.selected")
    private boolean selected;
    /**
     * Guard flag set by initSelectedAttribute or setSelected. Once it is true, the field selected
     * is never refreshed from the attribute again.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.HTMLOptionElement.selectedAccessed")
    private boolean selectedAccessed;

    @DOMNameAttribute(name = "defaultSelected")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.DefaultSelected")
    public final boolean getDefaultSelected() {
        return hasAttribute("selected");
    }

    /**
     * initSelectedAttribute runs before the attribute changes, so the current selection is
     * captured from the old attribute. Example: on a fresh option with no selected attribute,
     * setDefaultSelected(true) captures selected as false and then adds the attribute, so
     * getSelected returns false while getDefaultSelected returns true. Without that first call,
     * the next getSelected would initialise from the new attribute and return true.
     */
    @DOMNameAttribute(name = "defaultSelected")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.DefaultSelected")
    public final void setDefaultSelected(boolean defaultSelected) {
        initSelectedAttribute();
        toggleAttribute("selected", defaultSelected);
    }

    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Disabled")
    public final boolean getDisabled() {
        return hasAttribute("disabled");
    }

    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Disabled")
    public final void setDisabled(boolean isDisabled) {
        toggleAttribute("disabled", isDisabled);
    }

    /**
     * Nothing is cached: each call searches through getParentOfType, so the result follows the
     * element's current place in the tree. The nullable marker allows the result to be no form at
     * all.
     */
    @DOMNameAttribute(name = "form")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Form")
    public final HTMLFormElement getForm() {
        return getParentOfType(HTMLFormElement.class);
    }

    @DOMNameAttribute(name = "index")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Index")
    public final int getIndex() {
        return 0;
    }

    @DOMNameAttribute(name = "label")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Label")
    public final String getLabel() {
        return getAttributeOrDefault("label", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "label")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Label")
    public final void setLabel(String label) {
        setAttribute("label", label);
    }

    /**
     * The first call initialises selected from the attribute. Later calls return the field even if
     * the attribute has since changed.
     */
    @DOMNameAttribute(name = "selected")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Selected")
    public final boolean getSelected() {
        initSelectedAttribute();
        return this.selected;
    }

    /**
     * Setting the value also marks the state as initialised, so a later getSelected returns it
     * instead of reading the selected attribute.
     */
    @DOMNameAttribute(name = "selected")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Selected")
    public final void setSelected(boolean selected) {
        this.selected = selected;
        this.selectedAccessed = true;
    }

    /**
     * Computed from getTextContent on each call; no copy is stored.
     */
    @DOMNameAttribute(name = "text")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Text")
    public final String getText() {
        return getTextContent();
    }

    /**
     * The presence of the value attribute, not its content, chooses the branch. For example,
     * <option>Red</option> yields "Red", while <option value="">Red</option> yields the
     * attribute's empty value rather than the text.
     */
    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Value")
    public final String getValue() {
        // Falls back to the option's text when no value attribute is set.
        return hasAttribute("value") ? getAttributeOrDefault("value", StringHelper.Empty) : getText();
    }

    /**
     * After this call the value attribute exists, so getValue stops falling back to the text even
     * if the new value is empty.
     */
    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", alias = "", target = "", detail = "", note = "", memberId = "P:Aspose.Html.HTMLOptionElement.Value")
    public final void setValue(String value) {
        setAttribute("value", value);
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.HTMLOptionElement.#ctor(DOMName,Document)")
    public HTMLOptionElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
    }

    // Takes the initial selection state from the "selected" attribute once.
    @Internal2
    @DocReference(memberId = "M:Aspose.Html.HTMLOptionElement.InitSelectedAttribute()")
    private void initSelectedAttribute() {
        // Returns early once either this method or setSelected has set the state, so a value from
        // setSelected is never overwritten by the attribute.
        if (this.selectedAccessed)
            return;
        // Reads through getDefaultSelected, so the captured value is whether the attribute is
        // present at this moment.
        this.selected = getDefaultSelected();
        this.selectedAccessed = true;
    }
}
