/*
 * Enumeration-style holder for SVG save formats; it exposes one int constant and registers it with
 * EnumBase when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.saving;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@Api
@ApiClass
@Exported
@DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "T:Aspose.Html.Dom.Svg.Saving.SVGSaveFormat")
public final class SVGSaveFormat extends EnumBase {
    
    @Api
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "F:Aspose.Html.Dom.Svg.Saving.SVGSaveFormat.SVG")
    public static final int SVG = 0;

    /**
     * Private, so the class is used only through its constants and never instantiated.
     */
    private SVGSaveFormat() {

    }

    static {
        // Runs at class load, so the name "SVG" with value 0 is registered before any EnumBase
        // lookup; the value matches the constant.
        EnumBase.register(new EnumBase.EnumEntryBuilder(SVGSaveFormat.class, Integer.class) {
            {
                addEntry("SVG", 0L);
            }
        });
    }
}
