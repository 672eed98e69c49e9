/*
 * Stores a page reference string and a point, and writes them as a PDF destination array of the
 * form "[page /XYZ x y 0]". The trailing 0 zoom tells viewers to keep the current zoom.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.formatting2.PalFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;

@ApiType
@DocReference(reference = "T:Aspose.Html.Rendering.Pdf.PdfDestination")
public class PdfDestination {
	@Internal2
	@Constant
	@DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfDestination.mPageReference")
	private final String pageReference;

	@ApiType
	@DocReference(reference = "M:Aspose.Html.Rendering.Pdf.PdfDestination.#ctor(string,PointF)")
	public PdfDestination(String pageReference, PointF2 location) {
		this.pageReference = pageReference;
		// Field initializers run before the constructor body, so this.location is already its own
		// instance when the argument is copied into it. A null location throws
		// NullPointerException here.
		location.copyTo(this.location);
	}

	@DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfDestination.mLocation")
	@Internal2
	private PointF2 location = PointF2.EMPTY.copy();

	@ApiType
	@DocReference(reference = "M:Aspose.Html.Rendering.Pdf.PdfDestination.WriteToPdf(PdfWriter)")
	public final void writeToPdf(PdfStreamWriter writer) {
		// Each coordinate is first passed through toFloatWithPrecision with 13 and then formatted
		// with floatToStr4Decimals. Despite the variable names, the first number written is the X
		// coordinate and the second is the Y.
		String top = PalFormatter.floatToStr4Decimals(
				TypeCast.toFloatWithPrecision(Float.valueOf(this.location.getX()), Integer.valueOf(13)));
		String left = PalFormatter.floatToStr4Decimals(
				TypeCast.toFloatWithPrecision(Float.valueOf(this.location.getY()), Integer.valueOf(13)));

		writer.writeFormatted("[{0} /XYZ {1} {2} 0]", pageReference, top, left);
	}
}
