/*
 * Checks whether a pen can be rendered to PDF: only pens with no compound array pass, and a failed
 * check reports the reason as an exception.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.drawing.DrPen;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

@DocReference(value = "T:Aspose.Html.Rendering.Pdf.SupportedFeatures")
public class SupportedFeatures {
    @Documented
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.SupportedFeatures.ERROR_PEN_COMPOUND_ARRAY")
    private static final String ERROR_PEN_COMPOUND_ARRAY = "The property DrPen.CompoundArray is not supported during rendering to the PDF document.";

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.SupportedFeatures.IsSupported(IDrPen,FeatureNotSupportedRenderException)")
    public final boolean isSupported(DrPen drPen, FeatureNotSupportedException[] exception) {
        // A null array and an empty array are treated alike, while a compound array of length 2,
        // for example, returns false.
        if (drPen.getCompoundArray() == null || drPen.getCompoundArray().length == 0) {
            exception[0] = null;
            return true;
        }
        exception[0] = new FeatureNotSupportedException(ERROR_PEN_COMPOUND_ARRAY);
        return false;
    }
}
