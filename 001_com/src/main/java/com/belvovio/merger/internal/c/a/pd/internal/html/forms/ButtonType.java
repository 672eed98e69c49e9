/*
 * Defines the three button kinds as int constants 1 to 3 and registers the same names and numbers
 * with EnumBase in a static block. The class only holds these values and is never instantiated.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 *
 * Available types for the button element
 */
@Api
@Exported
@ApiClass
@DocReference(sourced = true, value = "T:Aspose.Html.Forms.ButtonType", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
public final class ButtonType extends EnumBase {

    /**
     * The button is a submit button
     */
    @Api
    @DocReference(sourced = true, value = "F:Aspose.Html.Forms.ButtonType.Submit", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public static final int Submit = 1;

    /**
     * The button is a reset button
     */
    @Api
    @DocReference(sourced = true, value = "F:Aspose.Html.Forms.ButtonType.Reset", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public static final int Reset = 2;

    /**
     * The button is a plain button
     */
    @Api
    @DocReference(sourced = true, value = "F:Aspose.Html.Forms.ButtonType.Button", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public static final int Button = 3;

    static {
        // The registered entries must carry the same numbers as the int constants above; they are
        // given as long literals, and 0 is not registered, matching the value ButtonElement
        // returns for an unknown type string.
        register(new EnumBase.EnumEntryBuilder(ButtonType.class, Integer.class) {
            {
                addValue("Submit", 1L);
                addValue("Reset", 2L);
                addValue("Button", 3L);
            }
        });
    }

    /**
     * Private so no instance can be created; only the static constants are used.
     */
    private ButtonType() {
    }
}
