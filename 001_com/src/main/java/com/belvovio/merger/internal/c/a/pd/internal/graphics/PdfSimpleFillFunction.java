/*
 * Generates a PostScript calculator program that blends linearly between two colors by the first
 * of two inputs, with color components scaled to 0..1. Inputs outside 0..1 yield 256 256 256
 * instead. The colors come from the two-argument constructor, and generate reads them each time it
 * runs.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfSimpleFillFunction")
public class PdfSimpleFillFunction implements IPsGenerator
{
    @Internal
    
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfSimpleFillFunction.mStartColor")
    private Color2 startColor;

    @Internal
    
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfSimpleFillFunction.mFininshColor")
    private Color2 finishColor;

    /**
     * Leaves both colors null, so a later call to generate throws a NullPointerException.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfSimpleFillFunction.#ctor()")
    public PdfSimpleFillFunction()
    {
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfSimpleFillFunction.#ctor(IDrColor,IDrColor)")
    public PdfSimpleFillFunction(Color2 start, Color2 finish)
    {
        startColor = start;
        finishColor = finish;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfSimpleFillFunction.Generate()")
    public final String generate()
    {
        // For each channel the pattern " {1} {0} sub mul {0} add 255 div" computes (finish -
        // start) * t + start and divides the result by 255. A red start of 0, a finish of 255 and
        // t of 0.5 give 0.5. The second input is popped and t is duplicated before red and green,
        // while exch keeps t on top, so the stack ends as r g b.
        final String subsetGenerator =
                StringHelper.concat(
                StringHelper.concat(
                StringHelper.concat(
                StringHelper.concat(
                StringHelper.concat(
                " pop dup",
                StringHelper.format(
                StringHelper.concat(
                StringHelper.concat(" {1} {0} sub", " mul"),
                " {0} add 255 div"),
                startColor.getRed(),
                finishColor.getRed())),
                " exch dup"),
                StringHelper.format(
                StringHelper.concat(
                StringHelper.concat(" {1} {0} sub", " mul"),
                " {0} add 255 div"),
                startColor.getGreen(),
                finishColor.getGreen())),
                " exch"),
                StringHelper.format(
                StringHelper.concat(
                StringHelper.concat(" {1} {0} sub", " mul"),
                " {0} add 255 div"),
                startColor.getBlue(),
                finishColor.getBlue()));

        // Inputs below 0 give the out-of-range color 256 256 256.
        final String lowerBoundGenerator =
                StringHelper.concat("2 copy 0 lt exch 0 lt or { pop pop 256 256 256 } { ", subsetGenerator, " } ifelse");

        // The outermost test runs first: if either input exceeds 1, both are dropped and 256 256
        // 256 is pushed. Otherwise the lower-bound test runs, and then the blend.
        return
               StringHelper.concat(
               StringHelper.concat(
               StringHelper.concat(
               StringHelper.concat(
               StringHelper.concat("2 copy 1 gt exch 1 gt or {",
               " pop pop 256 256 256"),
               " } { "),
               lowerBoundGenerator),
               " } ifelse"),
               " ");
    }
}
