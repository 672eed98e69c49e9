/*
 * Adapts a wrapped HTMLButtonElement to the FormElement API, so each property read or write here
 * goes to the element returned by getHtmlElement() and no state is kept locally. Id, name and
 * value pass through unchanged. The type is translated between the element's string form and the
 * int constants of ButtonType by the two private converters. The string-to-int direction uses a
 * shared lookup table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLButtonElement;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.util.StringSwitchMap;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 *
 * Form element that wraps an {@link HTMLButtonElement}.
 */
@Api
@Exported
@DocReference(sourced = true, value = "T:Aspose.Html.Forms.ButtonElement", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
public class ButtonElement extends FormElement<HTMLButtonElement> {
    /**
     * Lookup table for the string-to-int direction: indexOf gives 0 for "submit", 1 for "reset"
     * and 2 for "button", following the order of the constructor arguments, so reordering them
     * would swap the mapped types.
     */
    private static final StringSwitchMap gStringSwitchMap = new StringSwitchMap("submit", "reset", "button");

    @Override
    @Api
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.ButtonElement.Id", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public String getId() {
        // The id is read from the wrapped element on every call, so a change made directly on that
        // element shows up here.
        return getHtmlElement().getId_Rename_Namesake();
    }

    @Override
    @Api
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.ButtonElement.Id", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public void setId(String value) {
        getHtmlElement().setId_Rename_Namesake(value);
    }

    @Override
    @Api
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.ButtonElement.Name", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public String getName() {
        return getHtmlElement().getName();
    }

    @Override
    @Api
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.ButtonElement.Name", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public void setName(String value) {
        getHtmlElement().setName(value);
    }

    /**
     * Returns the form control's type.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.ButtonElement.Type", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public final int getType() {
        // The element's type string goes through the table; for example "reset" gives index 1,
        // which maps to ButtonType.Reset (2), while a string that does not map to index 0, 1 or 2
        // comes back as 0, which is not one of the ButtonType constants.
        return buttonElementTypeToEnum(getHtmlElement().getType());
    }

    /**
     * Sets the form control's type.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.ButtonElement.Type", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public final void setType(int value) {
        // The int is written back as its string; for example ButtonType.Button (3) is stored as
        // "button", and any value other than 1, 2 or 3 stores an empty string.
        getHtmlElement().setType(buttonElementTypeToString(value));
    }

    @Override
    @Api
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.ButtonElement.Value", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public String getValue() {
        return getHtmlElement().getValue();
    }

    @Override
    @Api
    @ApiOverride
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.ButtonElement.Value", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public void setValue(String value) {
        getHtmlElement().setValue(value);
    }

    /**
     *
     * Initializes a new instance of the {@link ButtonElement} class.
     *
     * @param buttonElement An {@link HTMLButtonElement} instance.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Forms.ButtonElement.#ctor(HTMLButtonElement)")
    public ButtonElement(HTMLButtonElement buttonElement) {
        // The button is handed to the FormElement constructor together with the fixed value 5,
        // which this class passes on unchanged.
        super(buttonElement, 5);
    }

    /*
 * Converts button control type to enum.
 */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Forms.ButtonElement.ButtonElementTypeToEnum(string)")
    private int buttonElementTypeToEnum(String type) {
        // Table indexes start at 0 while the ButtonType values start at 1, so each case shifts by
        // one; these cases must stay in step with the table's argument order.
        switch (gStringSwitchMap.indexOf(type)) {
            case 0:
                return ButtonType.Submit;
            case 1:
                return ButtonType.Reset;
            case 2:
                return ButtonType.Button;
            default:
                // Any index other than 0, 1 or 2 yields 0, so callers must treat 0 as an
                // unrecognized type rather than a valid ButtonType.
                return 0;
        }
    }

    /*
 * Converts button type enum to control string.
 */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Forms.ButtonElement.ButtonElementTypeToString(ButtonType)")
    private String buttonElementTypeToString(int buttonType) {
        switch (buttonType) {
            case ButtonType.Submit:
                return "submit";
            case ButtonType.Reset:
                return "reset";
            case ButtonType.Button:
                return "button";
            default:
                // Unknown ints become the empty string rather than an exception, so setType never
                // rejects its argument.
                return StringHelper.Empty;
        }
    }
}
