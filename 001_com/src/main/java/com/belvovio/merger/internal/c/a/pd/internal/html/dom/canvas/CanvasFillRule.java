/*
 * Defines the two canvas fill rules as plain int constants, nonzero winding as 0 and even-odd as
 * 1, and registers each name with its value through the EnumBase register call when the class
 * loads, so the name and number pairs are known without creating an instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * The CanvasFillRule enum contains a list of {@code fill rule} identifiers.
 */
@Api
@ApiClass
@Exported
@DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.Dom.Canvas.CanvasFillRule")
public final class CanvasFillRule extends EnumBase {

    /**
     * Use the nonzero winding rule.
     */
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "F:Aspose.Html.Dom.Canvas.CanvasFillRule.NonZero")
    public static final int NonZero = 0;

    /**
     * Use the evenodd winding rule.
     */
    @Api
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "F:Aspose.Html.Dom.Canvas.CanvasFillRule.EvenOdd")
    public static final int EvenOdd = 1;


    /**
     * The private constructor blocks instantiation; callers use only the static int values.
     */
    private CanvasFillRule() {
    }

    /**
     * Registers the names and values of this enum.
     */
    static {
        // The double-brace anonymous builder runs its addEntry calls in its instance initializer,
        // before register receives it, and Integer.class declares the value type.
        register(new EnumEntryBuilder(CanvasFillRule.class, Integer.class) {{
            // Each entry name matches its constant's identifier; a new constant also needs its own
            // addEntry here to be registered.
            addEntry("NonZero", CanvasFillRule.NonZero);
            addEntry("EvenOdd", CanvasFillRule.EvenOdd);
        }});
    }
}
