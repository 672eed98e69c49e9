/*
 * Package-private integer codes for the photometric interpretation field that TiffDataReader
 * reads, each registered with a name through EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@DocReference(docId = "T:Aspose.Html.Common.Images.TiffPhotometricInterpretationCore")
@ApiType
final class TiffPhotometricInterpretation extends EnumBase
{
	public static final int WHITE_IS_ZERO = 0;
	public static final int BLACK_IS_ZERO = 1;
	public static final int RGB = 2;
	public static final int RGB_PALETTE = 3;
	public static final int TRANSPARENCY_MASK = 4;
	public static final int CMYK = 5;
	public static final int YCBCR = 6;
	public static final int CIELAB = 8;
	/**
	 * UNSPECIFIED is the reader's default when the field is absent; no TiffDataReader check
	 * accepts it, nor TRANSPARENCY_MASK, YCBCR or CIELAB, so such data never conforms.
	 */
	public static final int UNSPECIFIED = 32767;

	private TiffPhotometricInterpretation()
	{
	}

	static
	{
		register(new EnumBase.EnumEntryBuilder(TiffPhotometricInterpretation.class, Integer.class)
		{
			{
				addEntry("WhiteIsZero", 0L);
				addEntry("BlackIsZero", 1L);
				addEntry("Rgb", 2L);
				addEntry("RgbPalette", 3L);
				addEntry("TransparencyMask", 4L);
				addEntry("Cmyk", 5L);
				addEntry("Ycbcr", 6L);
				addEntry("Cielab", 8L);
				addEntry("Unspecified", 32767L);
			}
		});
	}
}
