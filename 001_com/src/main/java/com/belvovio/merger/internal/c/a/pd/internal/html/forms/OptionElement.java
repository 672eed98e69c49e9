/*
 * Wraps one HTMLOptionElement and exposes its disabled, label, selected, text and value
 * properties. Every getter and setter reads or writes the wrapped element directly, so the wrapper
 * holds no copy of its own. The constructor is package-private, so only same-package code such as
 * OptionCollection creates instances, and it tags each one with the form element kind Option
 * through the base constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;

/**
 * This class represents an individual option element.
 */
@Api
@Exported
@DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "T:Aspose.Html.Forms.OptionElement")
public class OptionElement extends FormElement<HTMLOptionElement> {
    /**
     * Gets or sets the disabled status of the option element.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Disabled")
    public final boolean getDisabled() {
        // Reads the element's state at call time, so changes made to the element elsewhere show up
        // at once.
        return getHtmlElement().getDisabled();
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Disabled")
    public final void setDisabled(boolean value) {
        // The write goes straight to the wrapped element; this object keeps no state of its own.
        getHtmlElement().setDisabled(value);
    }

    /**
     * Gets or sets the label associated to the option element.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Label")
    public final String getLabel() {
        // The label comes from the element's own getLabel, which decides what to return when no
        // label has been set.
        return getHtmlElement().getLabel();
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Label")
    public final void setLabel(String value) {
        getHtmlElement().setLabel(value);
    }

    /**
     * Gets or sets the selected status of the option element.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Selected")
    public final boolean getSelected() {
        return getHtmlElement().getSelected();
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Selected")
    public final void setSelected(boolean value) {
        // The flag is passed to the element as given; any effect on other options in the same list
        // is left to HTMLOptionElement.
        getHtmlElement().setSelected(value);
    }

    /**
     * Gets or sets the text content of the option element.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Text")
    public final String getText() {
        // Text is read through getText but written through setTextContent, so reading and writing
        // use different members of the element.
        return getHtmlElement().getText();
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Text")
    public final void setText(String value) {
        // In DOM terms, setting the text content replaces the option's child nodes with the given
        // string.
        getHtmlElement().setTextContent(value);
    }

    /**
     * Gets or sets the value of the option element.
     *
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Value")
    public String getValue() {
        // Overrides the base value accessor so that the value is the option element's own value.
        return getHtmlElement().getValue();
    }

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionElement.Value")
    public void setValue(String value) {
        // The value is written to the wrapped element, which is what a later getValue reads.
        getHtmlElement().setValue(value);
    }

    /**
     * Package-private constructor.
     */
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Forms.OptionElement.#ctor(HTMLOptionElement)")
    OptionElement(HTMLOptionElement optionElement) {
        // Passes the element to the base class together with FormElementType.Option, which is 4.
        super(optionElement, FormElementType.Option);
    }

}
