/*
 * Extends the general SaveOptions with one SVG-specific switch, vectorize text, which is held in a
 * plain boolean field behind a getter and a setter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.saving;

import com.belvovio.merger.internal.c.a.pd.internal.html.saving.SaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;

@Api
@Exported
@DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "T:Aspose.Html.Dom.Svg.Saving.SVGSaveOptions")
public class SVGSaveOptions extends SaveOptions {
    
    /**
     * Stays false, the default for a boolean field, until setVectorizeText is called.
     */
    private boolean auto_VectorizeText;

    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Saving.SVGSaveOptions.VectorizeText")
    public final boolean getVectorizeText() {
        return auto_VectorizeText;
    }

    /**
     * Stores the value as given, with no check or notification.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Saving.SVGSaveOptions.VectorizeText")
    public final void setVectorizeText(boolean value) {
        auto_VectorizeText = value;
    }
}
