/*
 * Formats a numeric field value as fixed-point text in the current culture. It then applies the
 * inherited separator style, an optional symbol and one of several negative-number styles.
 * WidgetScriptHandler calls it for AFNumber_Format with the field's current value.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

class NumericFieldFormatter extends FormatParserBase {
	private static final int PARENS_STYLE = 2;

	final String format(int dec, int opt, int style, String sym, boolean space, String value) {
		if (value != null && value.length() != 0) {
			// Commas become dots, so "1,5" parses as 1.5. Text that Double.parseDouble cannot read
			// throws NumberFormatException to the caller.
			String valueWithoutCurrency = StringHelper.replace(value, ",", ".");
			double doubleVal = Double.parseDouble(valueWithoutCurrency);
			boolean negative = doubleVal < 0.0;
			// dec sets the number of decimals: dec 2 gives the pattern {0:F2}.
			String str2 = StringHelper.concat(new String[]{ "{0:F", IntParser.toString(dec), "}" });
			String result = StringHelper.format(CultureInfo2.getCurrentCulture().getNumberFormat(), str2, new Object[]{ doubleVal });
			TextBuilder2 sbuilder;
			if (negative) {
				// drop the leading minus sign; the negative style re-adds it
				sbuilder = new TextBuilder2(result, 1, result.length() - 1, result.length() + sym.length() + 2 + (result.length() - dec) / 3);
			} else {
				sbuilder = new TextBuilder2(result);
			}

			// Separators and symbol are applied to the unsigned digits, so the sign or parentheses
			// added below end up outside the symbol.
			applySeparatorStyle(sbuilder, opt);
			if (!StringHelper.areEqual(sym, StringHelper.Empty)) {
				addSymbol(sbuilder, sym, space);
			}

			if (negative) {
				// Style 0 prefixes a minus sign, styles 2 and 3 wrap the text in parentheses, and
				// style 1 or any unknown style leaves it unsigned. For example, -3.5 with dec 1
				// and style 2 becomes (3.5).
				switch(style) {
				case 0:
					this.appendMinus(sbuilder);
					break;
				case 1:
				default:
					break;
				case 2:
					this.wrapInParens(sbuilder);
					break;
				case 3:
					this.wrapInParensCopy(sbuilder);
				}
			}

			return sbuilder.toString();
		} else {
			return StringHelper.Empty;
		}
	}

	private void appendMinus(com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2 sbuilder) {
		sbuilder.insert(0, '-');
	}

	private void wrapInParens(com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2 sbuilder) {
		sbuilder.insert(0, '(');
		sbuilder.append(')');
	}

	private void wrapInParensCopy(com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2 sbuilder) {
		sbuilder.insert(0, '(');
		sbuilder.append(')');
	}
}
