/*
 * Writes PDF path-construction operators straight into a content stream. Each call appends its
 * operands followed by one operator: m, l, c, re or h. Nothing is buffered or checked, so the
 * stream receives operators in exactly the order the methods are called. Keeping that order valid
 * for PDF, such as starting a subpath before drawing lines, is left to the caller.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfStreamWriter;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfPathBuilder")
public class PdfPathBuilder
{
	@Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfPathBuilder._stream")
    private final PdfStream stream;

    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfPathBuilder.mPathFigureStart")
    private boolean pathFigureStart;

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPathBuilder.#ctor(PdfStream)")
	public PdfPathBuilder(PdfStream stream)
	{
		this.stream = stream;
	}

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPathBuilder.AddRect(RectangleF)")
	public final void addRect(RectangleF2 rectangle)
	{
		// Operands are written in x, y, width, height order, which is the order the re operator
		// takes.
		stream.writeWithSpace(PdfStreamWriter.format(rectangle.getX()));
		stream.writeWithSpace(PdfStreamWriter.format(rectangle.getY()));
		stream.writeWithSpace(PdfStreamWriter.format(rectangle.getWidth()));
		stream.writeWithSpace(PdfStreamWriter.format(rectangle.getHeight()));
		stream.writeWithSpace(" re");
	}

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPathBuilder.ClosePath()")
	public final void closePath()
	{
		// h closes the current subpath with a straight segment back to its start point.
		stream.writeWithSpace(" h");
	}

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPathBuilder.CurveTo(PointF[])")
	public final void curveTo(PointF2[] points)
	{
		// Points are joined by single spaces and followed by the c operator. PDF's c expects three
		// points, two control points and an end point, but any number passed here is written as
		// is.
		for (int i = 0; i < points.length; ++i)
		{
			stream.writeString(points[i].toPdfString());
			if (i < points.length - 1)
			{
				stream.writeString(" ");
			}
		}
		stream.writeString(" c ");
	}

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPathBuilder.LineTo(PointF)")
	public final void lineTo(PointF2 point)
	{
		// Appends the point and the l operator, which draws a straight segment from the current
		// point to this one.
		stream.writeString(point.toPdfString());
		stream.writeWithSpace(" l");
	}

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPathBuilder.MoveTo(PointF)")
	public final void moveTo(PointF2 point)
	{
		// m begins a new subpath at this point without drawing anything.
		stream.writeString(point.toPdfString());
		stream.writeWithSpace(" m");
	}
}
