/*
 * Lists the integer compression codes that TiffDataReader compares the compression field against,
 * and registers each code with a name through EnumBase; the class holds only constants and cannot
 * be instantiated.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@Exported
@DocReference(docId = "T:Aspose.Html.Common.Images.TiffCompressionCore")
public final class TiffCompression extends EnumBase
{
	/**
	 * NONE is TiffDataReader's default when no compression field is read; the codes are not
	 * sequential.
	 */
	public static final int NONE = 1;
	public static final int RLE = 2;
	public static final int LZW = 5;
	public static final int CCITT3 = 3;
	public static final int CCITT4 = 4;
	public static final int JPEG = 6;
	public static final int PACK_BITS = 32773;

	private TiffCompression()
	{
	}

	static
	{
		register(new EnumBase.EnumEntryBuilder(TiffCompression.class, Integer.class)
		{
			{
				addEntry("None", 1L);
				addEntry("Rle", 2L);
				addEntry("Lzw", 5L);
				addEntry("Ccitt3", 3L);
				addEntry("Ccitt4", 4L);
				addEntry("Jpeg", 6L);
				addEntry("PackBits", 32773L);
			}
		});
	}
}
