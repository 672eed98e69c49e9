/*
 * Builds a PostScript fill for a gradient with several color stops. Each neighbouring pair of
 * stops becomes a two-color PdfSimpleFillFunction, wrapped in a PdfTransformFillFunction that
 * places it at its stop's position and width. PdfCombineFillFunction joins the resulting list, so
 * the segments are tried in stop order. The combined generator is built once in the constructor,
 * and generate() only forwards to it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.gradient.InterpolationColor;
import com.belvovio.merger.internal.c.a.pd.internal.color.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfMultiColorFillFunction")
public class PdfMultiColorFillFunction implements IPsGenerator
{
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfMultiColorFillFunction.interpolationColors")
	private InterpolationColor[] interpolationColors;

    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfMultiColorFillFunction.mGenerator")
    private IPsGenerator generator;

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfMultiColorFillFunction.#ctor(IDrInterpolationColor[])")
	public PdfMultiColorFillFunction(InterpolationColor[] colors)
	{
		// Must be assigned before createListOfGenerators runs, because that method reads this
		// array.
		interpolationColors = colors;
        generator = new PdfCombineFillFunction(createListOfGenerators());
	}

    @Internal
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfMultiColorFillFunction.CreateListOfGenerators()")
    private IPsGenerator[] createListOfGenerators()
	{
		// n stops yield n - 1 segments; a single stop gives an empty array, and an empty stop
		// array throws at index 0 below.
		IPsGenerator[] listOfGenerators = new IPsGenerator[interpolationColors.length - 1];
		float prevVal = interpolationColors[0].getPosition();
		Color2 prevColor = interpolationColors[0].getColor();

		for (int i = 0; i < listOfGenerators.length; ++i)
		{
			float val = interpolationColors[i + 1].getPosition();
			Color2 color = interpolationColors[i + 1].getColor();

			// The start position and the interval width go in as x values. For example, stops at
			// 0.2 and 0.5 pass (0.2, 0) and (0.3, 0), together with the fixed point (0, 1).
			listOfGenerators[i] = new PdfTransformFillFunction(
				new PdfSimpleFillFunction(prevColor, color),
				new PointF2(prevVal, 0),
				new PointF2(val - prevVal, 0),
				new PointF2(0, 1));

			// Carrying the end stop forward makes each segment begin at the position and color
			// where the previous one ended.
			prevVal = val;
			prevColor = color;
		}

		return listOfGenerators;

	}

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfMultiColorFillFunction.Generate()")
    public final String generate()
	{
		return generator.generate();
	}
}
