/*
 * Formats a field value as a percentage: the parsed value times 100, rounded to dec places and
 * formatted in the current culture, then given the inherited separator style and a percent sign.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

class PercentFormatter extends FormatParserBase {
	final String format(int dec, int opt, boolean space, String value) {
		if (value != null && value.length() != 0) {
			String valueWithoutCurrency = StringHelper.replace(value, ",", ".");
			// Commas are read as decimal points, so "0,125" becomes 0.125 and then 12.5; with dec
			// 1 the text is 12.5 before the percent sign is added.
			double doublePers = Double.parseDouble(valueWithoutCurrency) * 100.0;
			String str2 = com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[]{ "{0:F", IntParser.toString(dec), "}" });
			String result = com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.format(CultureInfo2.getCurrentCulture().getNumberFormat(), str2, new Object[]{ MathHelper.round(doublePers, dec) });
			TextBuilder2 sbuilder = new com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2(result);
			applySeparatorStyle(sbuilder, opt);
			// Negative values keep their minus sign, since no negative style is applied here.
			addSymbol(sbuilder, "%", space);
			return sbuilder.toString();
		} else {
			return StringHelper.Empty;
		}
	}
}
