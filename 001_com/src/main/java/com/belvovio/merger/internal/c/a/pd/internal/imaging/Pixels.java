/*
 * Bundles decoded image samples as one immutable value: a color byte array, a separate alpha byte
 * array, a transparency flag, a color model code and the bit depth of each component. The
 * constructor supplies every value and the getters hand them back unchanged. Nothing here
 * interprets, validates or derives any of them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@Exported
@DocReference(docId = "T:Aspose.Html.Common.Images.Pixels")
public class Pixels
{
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Common.Images.Pixels.mAlphaValues")
	private final byte[] alphaValues;
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Common.Images.Pixels.mBitsPerComponent")
	private final int bitsPerComponent;
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Common.Images.Pixels.mColorModel")
	private final int colorModel;
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Common.Images.Pixels.mColorValues")
	private final byte[] colorValues;
	/**
	 * Taken as given by the constructor; it is not computed from alphaValues here.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Common.Images.Pixels.mHasTransparentPixels")
	private final boolean hasTransparentPixels;

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.Pixels.AlphaValues")
	public final byte[] getAlphaValues()
	{
		return alphaValues;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.Pixels.BitsPerComponent")
	public final int getBitsPerComponent()
	{
		return bitsPerComponent;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.Pixels.ColorModel")
	public final int getColorModel()
	{
		return colorModel;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.Pixels.ColorValues")
	public final byte[] getColorValues()
	{
		return colorValues;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.Pixels.HasTransparentPixels")
	public final boolean hasTransparentPixels()
	{
		return hasTransparentPixels;
	}

	@Exported
	@DocReference(docId = "M:Aspose.Html.Common.Images.Pixels.#ctor(byte[],byte[],bool,ColorModel,int)")
	public Pixels(byte[] colorValues, byte[] alphaValues, boolean hasTransparentPixels, int colorModel, int bitsPerComponent)
	{
		// Both arrays are stored by reference, so later writes into them, by the caller or by
		// whoever reads a getter, change what this object reports.
		this.colorValues = colorValues;
		this.alphaValues = alphaValues;
		this.hasTransparentPixels = hasTransparentPixels;
		this.colorModel = colorModel;
		this.bitsPerComponent = bitsPerComponent;
	}
}
