/*
 * Checks that DocumentHandler.getSupportedFormats returns a map of exactly 46 entries. It also
 * checks that every format name supplied by the data provider is one of the map's keys.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.utils.common.Public;

import java.util.Map;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class DocumentFormatsContainerTests
{
	@Test(dataProvider = "shouldGetDocumentFormatValues")
	@Public
	public final void shouldGetDocumentFormatValues(String formatName, long expectedValue)
	{

		Map<String, Long> map = new DocumentHandler().getSupportedFormats();

		// The size check repeats on every provider row. 46 equals the provider's row count, from
		// undefined (-1) through tiff (44), so adding a format means changing this number and the
		// list together.
		msAssert.areEqual(46, map.size(), "Unexpected format count.");
		// Lookup is by exact key, so each provider name must match the handler's spelling and
		// case, for example 'tiff'.
		msAssert.isTrue(map.containsKey(formatName), "Cann't found format '{0}'", formatName);
	}

	@DataProvider(name = "shouldGetDocumentFormatValues")
	@Public
	public static Object[][] shouldGetDocumentFormatValues()
	{
		// Name and code pairs run in ascending order from -1 to 44. TestNG runs the test once per
		// row, 46 times in all.
		return new Object[][] {
				{ "undefined", -1L },
				{ "doc", 0L },
				{ "docm", 1L },
				{ "docx", 2L },
				{ "dot", 3L },
				{ "dotm", 4L },
				{ "dotx", 5L },
				{ "rtf", 6L },
				{ "odt", 7L },
				{ "ott", 8L },
				{ "html", 9L },
				{ "txt", 10L },
				{ "csv", 11L },
                { "tsv", 12L },
				{ "ppt", 13L },
				{ "pps", 14L },
				{ "pptx", 15L },
				{ "ppsx", 16L },
				{ "odp", 17L },
				{ "otp", 18L },
				{ "xls", 19L },
				{ "xlsx", 20L },
				{ "xlsm", 21L },
				{ "xlsb", 22L },
				{ "xltm", 23L },
				{ "xltx", 24L },
				{ "xlt", 25L },
				{ "ods", 26L },
				{ "pdf", 27L },
				{ "epub", 28L },
				{ "xps", 29L },
				{ "ps", 30L },
				{ "tex", 31L },
				{ "vsdx", 32L },
				{ "vsdm", 33L },
				{ "vssx", 34L },
				{ "vssm", 35L },
				{ "vtx", 36L },
				{ "vstm", 37L },
				{ "vdx", 38L },
				{ "vstx", 39L },
				{ "vsx", 40L },
				{ "one", 41L },
				{ "bmp", 42L },
				{ "png", 43L },
				{ "tiff", 44L }
		};
	}
}
