/*
 * Integer constants for the image compression methods, 0 to 8, each registered in EnumBase with a
 * display name when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(reference = "T:Aspose.Html.Rendering.Pdf.PdfImageCompression")
public final class PdfImageCompression extends EnumBase {
	/**
	 * Private and empty, so the class is never instantiated and only the int constants are used.
	 */
	private PdfImageCompression() {
	}

	/**
	 * 0 is also Java's default int value, so an int field holding one of these codes that is never
	 * assigned reads as AUTO.
	 */
	public static final int AUTO = 0;

	public static final int NONE = 1;

	public static final int RLE = 2;

	public static final int FLATE = 3;

	public static final int LZW_BASELINE_PREDICTOR = 4;

	public static final int LZW_OPTIMIZED_PREDICTOR = 5;

	public static final int JPEG = 6;

	public static final int CCITT3 = 7;

	public static final int CCITT4 = 8;

	static {
		{
			// Runs once at class initialization. The registered numbers must match the constants
			// above, for example "Jpeg" with 6, or lookups by name and by value would not agree
			// with the code.
			EnumBase.register(new EnumBase.EnumEntryBuilder(PdfImageCompression.class, Integer.class) {
				{
					addEntry("Auto", 0L);
					addEntry("None", 1L);
					addEntry("Rle", 2L);
					addEntry("Flate", 3L);
					addEntry("LzwBaselinePredictor", 4L);
					addEntry("LzwOptimizedPredictor", 5L);
					addEntry("Jpeg", 6L);
					addEntry("Ccitt3", 7L);
					addEntry("Ccitt4", 8L);
				}
			});
		}
	}
}
