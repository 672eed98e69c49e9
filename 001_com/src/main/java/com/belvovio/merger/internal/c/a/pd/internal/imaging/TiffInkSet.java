/*
 * Package-private integer codes for the TIFF ink set field, registered with names through
 * EnumBase; TiffDataReader starts from CMYK, and its CMYK check accepts only that code.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@DocReference(docId = "T:Aspose.Html.Common.Images.TiffInkSetCore")
@ApiType
final class TiffInkSet extends EnumBase
{
	public static final int CMYK = 1;
	public static final int NOT_CMYK = 2;

	private TiffInkSet()
	{
	}

	static
	{
		register(new EnumBase.EnumEntryBuilder(TiffInkSet.class, Integer.class)
		{
			{
				addEntry("Cmyk", 1L);
				addEntry("NotCmyk", 2L);
			}
		});
	}
}
