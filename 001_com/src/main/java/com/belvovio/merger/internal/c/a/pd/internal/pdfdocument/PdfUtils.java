/*
 * Flattens a GraphicsPath2 into an array of its points in path order, dropping some points
 * according to the path-type byte of each entry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.drawing.GraphicsPath2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.PdfUtils")
public class PdfUtils {
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.PdfUtils.ConvertPathToPoints(IDrPath)")
    public static PointF2[] convertPathToPoints(GraphicsPath2 graphicsPath) {
        List2 points = new List2<>();
        for (int i = 0; i < graphicsPath.getPointCount(); i++) {
            // A point of type 3 makes the two following points get skipped.
            if ((graphicsPath.getPathTypes()[i] & 0xff & 3) == 3) i += 2;
            points.addItem(graphicsPath.getPoints()[i].toPointF());
        }
        // Copies the collected points into a typed array; an empty path gives an empty array.
        return (PointF2[]) points.toArray(new PointF2[0]);
    }
}
