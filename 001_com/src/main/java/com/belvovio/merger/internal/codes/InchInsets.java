/*
 * Parses up to four numeric values, each with a two-character unit suffix, from a string and
 * records each value and whether its unit is inches. Values are taken in left, right, top, bottom
 * order. Parsing stops at the fourth value or at the first failed match, leaving any later sides
 * at 0 and not in inches.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.codes.internal.regex.RegexMatch;
import com.belvovio.merger.internal.codes.internal.regex.RegexPattern;

class InchInsets {
	private double left;
	private double top;
	private double right;
	private double bottom;
	private boolean leftInInches;
	private boolean topInInches;
	private boolean rightInInches;
	private boolean bottomInInches;

	public final double getLeft() {
		return this.left;
	}

	public final double getTop() {
		return this.top;
	}

	public final double getRight() {
		return this.right;
	}

	public final double getBottom() {
		return this.bottom;
	}

	public final boolean isLeftInInches() {
		return this.leftInInches;
	}

	public final boolean isBottomInInches() {
		return this.bottomInInches;
	}

	public final boolean isRightInInches() {
		return this.rightInInches;
	}

	public final boolean isTopInInches() {
		return this.topInInches;
	}

	/**
	 * Compares magnitudes only, so zero in any unit counts as empty.
	 */
	public final boolean isEmpty() {
		return this.left == 0 && this.top == 0 && this.right == 0 && this.bottom == 0;
	}

	public InchInsets(String value) {
		String remains = value;
		// Matches an optional minus and digits, then any characters up to a space, comma, closing
		// parenthesis or backtick, so "0.5in" matches whole, with ".5in" as the suffix part.
		RegexPattern regex = new RegexPattern("[-]?[0-9]+([^ ,\\)`]*)");
		int i = 0;
		around:
		while (i < 4) {
			RegexMatch m = regex.match(remains);
			if (!m.isSuccess()) {
				break around;
			}
			// The rest of the string starts after the match; e.g. "-5pt,3in" leaves ",3in" after
			// the first pass, giving left -5 not in inches and then right 3 in inches.
			int len = m.getIndex() + m.getLength();
			remains = com.belvovio.merger.internal.codes.ms.System.StringHelper.substring(remains, len, remains.length() - len);
			// each value ends with a two-character unit; "in" marks inches
			switch (i) {
				case 0:
					// indexOf > 0 needs "in" after the first character; the number is parsed with
					// its last two characters cut off, using the invariant culture so that a dot
					// is the decimal point.
					this.leftInInches = com.belvovio.merger.internal.codes.ms.System.StringHelper.indexOf(m.getValue(), "in") > 0;
					this.left = com.belvovio.merger.internal.codes.ms.System.DoubleHelper.parse(
							com.belvovio.merger.internal.codes.ms.System.StringHelper.substring(m.getValue(), 0,
									m.getValue().length() - 2),
							CultureInfo2.getInvariantCulture());
					break;
				case 1:
					this.rightInInches = com.belvovio.merger.internal.codes.ms.System.StringHelper.indexOf(m.getValue(), "in") > 0;
					this.right = com.belvovio.merger.internal.codes.ms.System.DoubleHelper.parse(
							com.belvovio.merger.internal.codes.ms.System.StringHelper.substring(m.getValue(), 0,
									m.getValue().length() - 2),
							CultureInfo2.getInvariantCulture());
					break;
				case 2:
					this.topInInches = com.belvovio.merger.internal.codes.ms.System.StringHelper.indexOf(m.getValue(), "in") > 0;
					this.top = com.belvovio.merger.internal.codes.ms.System.DoubleHelper.parse(
							com.belvovio.merger.internal.codes.ms.System.StringHelper.substring(m.getValue(), 0,
									m.getValue().length() - 2),
							CultureInfo2.getInvariantCulture());
					break;
				case 3:
					this.bottomInInches = com.belvovio.merger.internal.codes.ms.System.StringHelper.indexOf(m.getValue(),
							"in") > 0;
					this.bottom = com.belvovio.merger.internal.codes.ms.System.DoubleHelper.parse(
							com.belvovio.merger.internal.codes.ms.System.StringHelper.substring(m.getValue(), 0,
									m.getValue().length() - 2),
							CultureInfo2.getInvariantCulture());
					break;
			}
			i++;
		}
	}
}
