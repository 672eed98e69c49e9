/*
 * Defines integer codes for the image color modes none, grayscale and black-and-white, and
 * registers each code with a name through EnumBase; ImageColorSettings stores one of these codes
 * and treats NONE as its default.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@Exported
@DocReference(docId = "T:Aspose.Html.Common.Images.ImageColorModeCore")
public final class ImageColorMode extends EnumBase
{
	public static final int NONE = 0;
	public static final int GRAYSCALE = 1;
	public static final int BLACK_AND_WHITE = 2;

	private ImageColorMode()
	{
	}

	static
	{
		// Each registered number must match its constant above.
		register(new EnumBase.EnumEntryBuilder(ImageColorMode.class, Integer.class)
		{
			{
				addEntry("None", 0L);
				addEntry("Grayscale", 1L);
				addEntry("BlackAndWhite", 2L);
			}
		});
	}
}
