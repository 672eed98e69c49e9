/*
 * Wraps another IPsGenerator so that its PostScript calculator code receives coordinates in a
 * different basis: the input point minus newOrigin, solved as u*newE1 + v*newE2. generate emits
 * code that takes x and y from the operand stack, leaves u and v in their place, and then appends
 * the wrapped function's own code. The constructor stores the three points in the instance's own
 * fields and precomputes the 2x2 determinant used by the generated divisions.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;

@ApiType
@DocReference("T:Aspose.Html.Rendering.Pdf.Graphics.PdfTransformFillFunction")
public class PdfTransformFillFunction implements IPsGenerator {

    @Internal
    @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfTransformFillFunction.mFunction")
    private IPsGenerator mFunction;
    @Internal
    @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfTransformFillFunction.newE1")
    private PointF newE1 = new PointF();
    @Internal
    @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfTransformFillFunction.newE2")
    private PointF newE2 = new PointF();
    @Internal
    @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfTransformFillFunction.newOrigin")
    private PointF newOrigin = new PointF();
    @Internal
    @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfTransformFillFunction.determinant")
    private double determinant;

    @Api
    @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfTransformFillFunction.#ctor(IPsGenerator,PointF,PointF,PointF)")
    public PdfTransformFillFunction(IPsGenerator mFunction, PointF newOrigin, PointF newE1, PointF newE2) {
        this.mFunction = mFunction;
        newOrigin.copyTo(this.newOrigin);
        newE1.copyTo(this.newE1);
        newE2.copyTo(this.newE2);
        // Computed once here because generate embeds it as a literal divisor in both expressions.
        determinant = calcDeterminant();
    }

    @Internal
    @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfTransformFillFunction.CalcDeterminant()")
    private double calcDeterminant() {
        // Determinant of the matrix whose columns are newE1 and newE2; it is zero when the two
        // vectors are parallel or either one is zero.
        return newE1.getX() * newE2.getY() - newE1.getY() * newE2.getX();
    }

    @Override
    @Api
    @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfTransformFillFunction.Generate()")
    public final String generate() {
        // Numbers are written in fixed-point form with ten decimals in the invariant culture, so
        // the PostScript text always uses a period as the decimal point. oy subtracts the origin's
        // X and ox subtracts its Y, which matches the exch steps in the final sequence.
        String oy = StringHelper.concat(new String[] {" ", FloatHelper.toString(newOrigin.getX(),
                        "F10", CultureInfo.getInvariantCulture()), " sub "});
        String ox = StringHelper.concat(new String[] {" ", FloatHelper.toString(newOrigin.getY(),
                        "F10", CultureInfo.getInvariantCulture()), " sub "});
        // With dx dy on the stack, this leaves dx dy u, where u = (dx*e2.y - dy*e2.x) / det is the
        // Cramer's-rule coefficient of newE1.
        String dyExpr = StringHelper.concat(new String[] {" exch ", FloatHelper.toString(
                        newE2.getY(), "F10", CultureInfo.getInvariantCulture()), " mul exch ",
                FloatHelper.toString(newE2.getX(), "F10", CultureInfo.getInvariantCulture()),
                " mul sub ", NumberHelper.toString(determinant, "F10",
                        CultureInfo.getInvariantCulture()), " div "});
        // Applied to dx dy after the roll, this leaves v = (dy*e1.x - dx*e1.y) / det, the
        // coefficient of newE2.
        String dxExpr = StringHelper.concat(new String[] {" ", FloatHelper.toString(newE1.getX(),
                        "F10", CultureInfo.getInvariantCulture()), " mul exch ",
                FloatHelper.toString(newE1.getY(), "F10", CultureInfo.getInvariantCulture()),
                " mul sub ", NumberHelper.toString(determinant, "F10",
                        CultureInfo.getInvariantCulture()), " div "});
        // Stack trace: from x y, exch and oy give y dx, exch and ox give dx dy, 2 copy and dyExpr
        // give dx dy u, 3 1 roll gives u dx dy, and dxExpr gives u v. For example, with origin
        // (10,0), e1 (2,0), e2 (0,4), det 8 and point (14,8): dx is 4, dy is 8, u = 16/8 = 2 and v
        // = 16/8 = 2.
        return StringHelper.concat(new String[] {" exch ", oy, " exch ", ox, " 2 copy ", dyExpr, " 3 1 roll ", dxExpr,
                " ", mFunction.generate(), " "});
    }
}
