/*
 * Defines the CSS engine modes as plain int constants on a final class. When the class loads, it
 * registers each constant's name and value with the inherited enum registry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumMarker;

/**
 * ENUM to specify the CSS modes supported by the engine.
 */
@Api
@ApiClass
@Exported
@DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "T:Aspose.Html.Dom.Css.CSSEngineMode")
@EnumMarker
public final class CSSEngineMode extends EnumBase {
    /**
     * The CSS Default mode.
     */
    @Api
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSEngineMode.Default")
    public static final int Default = 0;

    /**
     * Non-strict CSS mode.
     */
    @Api
    @DocReference(origin = true, source = "origin", alias = "", signature = "", qualifiedName = "", name = "", id = "F:Aspose.Html.Dom.Css.CSSEngineMode.NotStrict")
    public static final int NotStrict = 1;

    static {
        // The token pairs this class with Integer, matching the int type of the constant fields.
        // The static block runs once, at class initialization.
        register(new Token(CSSEngineMode.class, Integer.class) {
            {
                // The registered values are long literals that must equal the int fields (Default
                // 0, NotStrict 1). Editing one without the other would make names and values
                // disagree.
                addConstant("Default", 0L);
                addConstant("NotStrict", 1L);
            }
        });
    }

    /**
     * The private constructor on a final class keeps outside code from creating instances, so
     * callers use only the static constants.
     */
    private CSSEngineMode() {
    }
}
