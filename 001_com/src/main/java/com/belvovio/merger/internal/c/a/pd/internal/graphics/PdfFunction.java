/*
 * Abstract base for PDF function stream objects. It records how many inputs and outputs a function
 * has, along with the domain and range arrays that bound them. The arrays are validated once, in
 * the constructor. When written, the object emits its /FunctionType, /Domain and /Range entries
 * before the parent stream's dictionary entries. Subclasses provide only the function type number
 * and whatever the parent stream needs. The getters return the stored array references themselves.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@AbstractMarker
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction")
public abstract class PdfFunction extends PdfStream
{
	@Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.mDomain")
	private final float[] domain;
	@Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.mNInputs")
	private final int numberOfInputs;
	@Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.mNOutputs")
	private final int numberOfOutputs;
	@Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.mRange")
	private final float[] range;

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.Domain")
	public final float[] getDomain() 
    {
		return domain;
	}

    /**
     * Subclass supplies the number written as the /FunctionType entry.
     */
    @PropertyMarker
    @AbstractMarker
    @DisposeMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.FunctionType")
	protected abstract int getFunctionType();

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.NumberOfInputs")
	public final int getNumberOfInputs() 
    {
		return numberOfInputs;
	}

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.NumberOfOutputs")
	public final int getNumberOfOutputs() 
    {
		return numberOfOutputs;
	}

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.Range")
	public final float[] getRange()
    {
		return range;
	}

    /**
     * The counts are assigned before validation because validateMinMaxArray is passed
     * getNumberOfInputs() and getNumberOfOutputs(), which read those fields; reversing the order
     * would validate against 0. An invalid array throws ArgumentException2 out of the constructor.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.#ctor(PdfContext,int,int,float[],float[])")
	public PdfFunction(PdfContext context, int numberOfInputs, int numberOfOutputs, float[] domain, float[] range)
	{
		super(context);
		this.numberOfInputs = numberOfInputs;
		this.numberOfOutputs = numberOfOutputs;
		validateMinMaxArray(domain, getNumberOfInputs());
		this.domain = domain;
		validateMinMaxArray(range, getNumberOfOutputs());
		this.range = range;
	}

	/**
	 * Requires the array length to be a multiple of dimension, then checks that each of the first
	 * dimension min/max pairs is ordered. For example, dimension 2 with {0, 1, 0} fails the length
	 * test (3 % 2 = 1), and dimension 1 with {1, 0} fails the order test. A dimension of 0 makes
	 * the modulo throw ArithmeticException, and a null array throws NullPointerException.
	 */
	@Internal
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.ValidateMinMaxArray(float[],int)")
	private static void validateMinMaxArray(float[] minMaxs, int dimension)
	{
		if (minMaxs.length % dimension != 0)
		{
			throw new ArgumentException2("Incorrect array dimension.");
		}

		// Pair i sits at indexes 2i and 2i+1; for dimension 2, {0, 1, -1, 1} checks 0 <= 1 and
		// then -1 <= 1, and equal bounds are accepted.
		for (int i = 0; i < dimension; i++)
		{
			if (minMaxs[i * 2] > minMaxs[i * 2 + 1])
			{
				throw new ArgumentException2("Min is greater than Max.");
			}
		}
	}

    /**
     * Writes the function-specific keys first and then defers to PdfStream for its own entries, so
     * the dictionary starts with /FunctionType, /Domain and /Range.
     */
    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfFunction.WriteDictionary(PdfIndirectObjectWriter)")
	public void writeDictionary(PdfIndirectObjectWriter writer)
	{
		writer.writeEntry("/FunctionType", getFunctionType());
		writer.writeEntry("/Domain", domain);
		writer.writeEntry("/Range", range);
		super.writeDictionary(writer);
	}
}
