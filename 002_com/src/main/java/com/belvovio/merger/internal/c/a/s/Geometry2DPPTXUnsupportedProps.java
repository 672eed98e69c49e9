/*
 * Holds fields for custom shape geometry and implements a long encoding in which one value is
 * either a plain number or a reference. Values from NegativeAdjustableIndexBias to
 * AdjustableIndexBias stand for themselves. Values above that range refer to adjustValues, and
 * values below it refer first to the 11 keywords and then to formulas. parseValue builds this
 * encoding from text, filling a shared formula list and name dictionary. evaluateOperation folds
 * an operation or records it as a formula, and resolveValueFlagged and formatValue turn codes back
 * into numbers or text.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;

class Geometry2DPPTXUnsupportedProps extends a0 {
	private int type = -1;
	private Geometry2DPPTXUnsupportedProps parent;

	public final int getType() {
		return type;
	}

	public final void setType(int value) {
		type = value;
	}

	public final Geometry2DPPTXUnsupportedProps getParent() {
		return parent;

	}

	public final void setParent(Geometry2DPPTXUnsupportedProps value) {
		parent = value;
	}

	private double_[] adjustValues = new double_[0];

	public final double_[] getAdjustValues() {
		return adjustValues;
	}

	public final void setAdjustValues(double_[] value) {
		adjustValues = value;
	}

	private hv[] paths;

	public final hv[] getPaths() {
		return paths;
	}

	public final void setPaths(hv[] value) {
		paths = value;
	}

	private while_[] handles;

	public final while_[] getHandles() {
		return handles;
	}

	public final void setHandles(while_[] value) {
		handles = value;
	}

	private qk[] formulas;

	public final qk[] getFormulas() {
		return formulas;
	}

	public final void setFormulas(qk[] value) {
		formulas = value;
	}

	private ac8[] guides;

	public final ac8[] getGuides() {
		return guides;
	}

	public final void setGuides(ac8[] value) {
		guides = value;
	}

	private import_[] textRectLeft;

	public final import_[] getTextRectLeft() {
		return textRectLeft;
	}

	public final void setTextRectLeft(import_[] value) {
		textRectLeft = value;
	}

	private import_[] textRectRight;

	public final import_[] getTextRectRight() {
		return textRectRight;
	}

	public final void setTextRectRight(import_[] value) {
		textRectRight = value;
	}

	public Geometry2DPPTXUnsupportedProps() {
	}

	/**
	 * The text rectangle arrays are set only when left is non-null. With a null left both stay
	 * null even if right is given.
	 */
	public Geometry2DPPTXUnsupportedProps(double_[] adjustValues, qk[] formulas, hv[] paths,
			while_[] handles, ac8[] guides, import_ left,
			import_ right) {
		type = 0;
		this.adjustValues = adjustValues;
		this.paths = paths;
		this.handles = handles;
		this.formulas = formulas;
		this.guides = guides;
		if (left != null) {
			textRectLeft = new import_[1];
			textRectLeft[0] = left;
			textRectRight = new import_[1];
			textRectRight[0] = right;
		}
	}

	/**
	 * Indexed by -subIndex - 1, so subIndex -1 gives "0" and -11 gives "bottom"; formatValue
	 * reaches this array through AdjustableIndex - value.
	 */
	static final String[] keywords = new String[] { "0", "width", "height", "0", "0", "0", "0", "left",
			"top", "right", "bottom" };
	// Values below NegativeAdjustableIndexBias or above AdjustableIndexBias are encoded indexes;
	// values in between are plain numbers.
	static final long AdjustableIndex = -27273042329601L;
	/**
	 * AdjustableIndex is NegativeAdjustableIndexBias - 1, the code of keywords[0].
	 * AdjustableUserIndex is NegativeAdjustableIndexBias - 12, the code of formulas[0], just past
	 * the 11 keyword codes.
	 */
	static final long AdjustableUserIndex = -27273042329612L;
	static final long AdjustableIndexBias = 27273042316900L;
	static final long NegativeAdjustableIndexBias = -27273042329600L;

	/**
	 * Returns a plain number for an optionally signed integer with leading spaces, e.g. " -42"
	 * gives -42, and an encoded reference for anything else. Text already in formulaIndexes reuses
	 * its stored subIndex. New text is split into a leading number, an inner expression and an
	 * optional trailing "d" divisor, then recorded as a new formula.
	 */
	public static long parseValue(String input, Dictionary<String, Integer> formulaIndexes,
			List<qk> formulas) {
		// Long.MAX_VALUE is the empty sentinel, and formatValue turns it back into "".
		if (com.belvovio.merger.internal.c.a.s.ms.System.s.do__7(input)) {
			return Long.MAX_VALUE;
		}

		long value = 0;
		int i = 0;
		int inputLen = input.length();

		for (; i < inputLen && input.charAt(i) == ' '; i++) {
		}

		int sign = 1;
		if (input.charAt(i) == '-') {
			sign = -1;
			i++;

			for (; i < inputLen && input.charAt(i) == ' '; i++) {
			}
		} else if (input.charAt(i) == '+') {
			i++;

			for (; i < inputLen && input.charAt(i) == ' '; i++) {
			}
		}

		boolean isNumericValue = true;

		for (; i < inputLen; i++) {
			char curChar = input.charAt(i);
			if (curChar < '0' || curChar > '9') {
				isNumericValue = false;
				break;
			}

			value = value * 10 + (curChar - '0');
		}

		// On a non-digit, value keeps the digits read so far, e.g. "3xd2" leaves value 3 with i at
		// 'x'.
		if (isNumericValue) {
			value *= sign;
			return value;
		}

		Integer[] formulaIndex = new Integer[] { 0 };
		boolean newFormula = !formulaIndexes.tryGetValue(input, formulaIndex);
		int subIndex = formulaIndex[0];

		if (newFormula) {
			long mul = 0;
			long div = 1;

			// Without a leading number the coefficient defaults to 1.
			if (value == 0) {
				value = 1;
			}

			inputLen--;

			// Trailing digits are read backwards into mul, e.g. "3xd2" gives mul 2 with inputLen
			// left on the 'd'. If mul stays 0, it becomes 1 and inputLen moves back up so the last
			// character is kept.
			while (i < inputLen && input.charAt(inputLen) >= '0' && input.charAt(inputLen) <= '9') {
				mul += (input.charAt(inputLen--) - '0') * div;
				div *= 10;
			}

			if (mul == 0) {
				mul = 1;
				inputLen++;
			} else if (inputLen == i || input.charAt(inputLen) != 'd') {
				throw new PptxReadException(
						com.belvovio.merger.internal.c.a.s.ms.System.s.do__13("Invalid adjustable \"{0}\"", input));
			}

			String valueExpr = com.belvovio.merger.internal.c.a.s.ms.System.s.if__19(input, i,
					inputLen - i);
			// An inner expression equal to the whole input is rejected, so a bare name like "w"
			// parses only when formulaIndexes already holds it.
			if (com.belvovio.merger.internal.c.a.s.ms.System.s.new__5(input, valueExpr)) {
				throw new PptxReadException(
						com.belvovio.merger.internal.c.a.s.ms.System.s.do__13("Invalid adjustable \"{0}\"", input));
			}

			qk parsedFormula = null;
			// A null slot is appended and the input is registered before the inner expression is
			// parsed. The subIndex comes from the list size at this point, so the first formula
			// gets -12.
			formulas.addItem(parsedFormula);

			subIndex = -formulas.size() - 11;
			formulaIndexes.set_Item(input, subIndex);

			// For "3xd2" the formula gets operation 0 with parameters (code of "x", 3, 2), which
			// evaluateOperation computes as p1*p2/p3.
			parsedFormula = new qk(input, (byte) 0,
					parseValue(valueExpr, formulaIndexes, formulas), sign * value, mul, true);
			formulas.set_Item(formulas.size() - 1, parsedFormula);
		}

		// Example: subIndex -12 gives AdjustableUserIndex, meaning formulas[0], and subIndex 1
		// gives AdjustableIndexBias + 1, meaning adjustValues[0].
		value = subIndex < 0 ? NegativeAdjustableIndexBias + subIndex : AdjustableIndexBias + subIndex;
		return value;
	}

	public final float resolveValue(double[] gdiAdjustValues, byte[] adjustDefaultFlags, long value) {
		byte[] isDefaultHolder = new byte[] { 0 };
		float result = resolveValueFlagged(gdiAdjustValues, adjustDefaultFlags, value, isDefaultHolder);
		byte isDefault = isDefaultHolder[0];

		return result;
	}

	/**
	 * Resolves like resolveValue, then divides the result by 60000.
	 */
	public final float resolveAngle(double[] gdiAdjustValues, byte[] adjustDefaultFlags, long value) {
		byte[] isDefaultHolder = new byte[] { 0 };
		float result = 60000.0f;
		result = resolveValueFlagged(gdiAdjustValues, adjustDefaultFlags, value, isDefaultHolder) / result;
		byte isDefault = isDefaultHolder[0];

		return result;
	}

	/**
	 * Codes below NegativeAdjustableIndexBias read both arrays at -subIndex - 1, so keywords use
	 * slots 0 to 10 and formula i uses slot 11 + i. Plain numbers come back unchanged with the
	 * flag 0, and higher codes read adjustValues at value - AdjustableIndexBias - 1.
	 */
	public final float resolveValueFlagged(double[] gdiAdjustValues, byte[] adjustDefaultFlags,
			long value, byte[] isDefault) {
		isDefault[0] = 0;

		if (value < NegativeAdjustableIndexBias) {
			isDefault[0] = adjustDefaultFlags[(int) (NegativeAdjustableIndexBias - value - 1L)];
			return (float) gdiAdjustValues[(int) (NegativeAdjustableIndexBias - value - 1L)];
		}

		if (value <= AdjustableIndexBias) {
			return value;
		}

		return adjustValues[(int) (value - AdjustableIndexBias - 1L)].do__4();
	}

	/**
	 * Formulas print as "?" plus their do__6 text and keywords as the keyword itself. Plain
	 * numbers go through the Xml helper, Long.MAX_VALUE becomes "", and adjust values print as "$"
	 * plus their for__3 text.
	 */
	public static String formatValue(long value, qk[] formulas, double_[] adjustValues,
			String[] adjustNames) {
		if (value < NegativeAdjustableIndexBias) {
			if (value <= AdjustableUserIndex) {
				return com.belvovio.merger.internal.c.a.s.ms.System.s.do__48("?",
						formulas[(int) (AdjustableUserIndex - value)].do__6());
			}

			return keywords[(int) (AdjustableIndex - value)];
		}

		if (value <= AdjustableIndexBias) {
			return com.belvovio.merger.internal.c.a.s.ms.System.Xml.at.do__13(value);
		}

		if (value == Long.MAX_VALUE) {
			return "";
		}

		return com.belvovio.merger.internal.c.a.s.ms.System.s.do__48("$",
				adjustValues[(int) (value - AdjustableIndexBias - 1)].for__3());
	}

	/**
	 * When any parameter is a reference, identities are folded first. For operations 0 and 1, a
	 * third parameter equal to the first or second returns the other one, and for operation 0 a
	 * zero factor gives 0. For operation 2, divisor 1 with a zero addend gives the other addend,
	 * and operation 3 with a plain first parameter picks its branch.
	 */
	public static long evaluateOperation(List<qk> formulas, byte operation, long param1,
			long param2, long param3) {
		if (param1 < NegativeAdjustableIndexBias || param1 > AdjustableIndexBias
				|| param2 < NegativeAdjustableIndexBias || param2 > AdjustableIndexBias
				|| param3 < NegativeAdjustableIndexBias || param3 > AdjustableIndexBias) {
			if (operation == (byte) 1 || operation == (byte) 0) {
				if (param1 == param3) {
					return param2;
				} else if (param2 == param3) {
					return param1;
				} else if (operation == (byte) 0) {
					if (param1 == 0 || param2 == 0) {
						return 0;
					}
				}
			} else if (operation == (byte) 2) {
				if (param3 == 1) {
					if (param1 == 0) {
						return param2;
					} else if (param2 == 0) {
						return param1;
					}
				}
			} else if (operation == (byte) 3) {
				if (param1 >= NegativeAdjustableIndexBias && param1 <= AdjustableIndexBias) {
					return param1 > 0 ? param2 : param3;
				}
			}

			// Otherwise a formula with the same operation and parameters is reused, so equal
			// expressions share one code. The null placeholders left by parseValue are skipped.
			for (int i = 0; i < formulas.size(); i++) {
				qk formula = formulas.get_Item(i);
				if (formula != null && formula.try__2() == operation && formula.for__3() == param1
						&& formula.int__2() == param2 && formula.new__3() == param3) {
					return encodeIndex(i);
				}
			}

			// A new formula is named from "GT" and the list size before it is added, and its code
			// comes from encodeIndex of its position.
			formulas.addItem(new qk(
					com.belvovio.merger.internal.c.a.s.ms.System.s.do__48("GT",
							com.belvovio.merger.internal.c.a.s.ms.System.instanceof_.if__4(formulas.size())),
					operation, param1, param2, param3));

			return encodeIndex(formulas.size() - 1);
		}

		double result = 0;
		double dpar1 = param1;
		double dpar2 = param2;
		double dpar3 = param3;

		// Operations 3, 4, 8 and 9 return directly and the others pass the check below. An unknown
		// operation code leaves result at 0 and so returns 0.
		switch (operation) {
		case (byte) 0:
			result = (dpar1 * dpar2) / dpar3;
			break;
		case (byte) 1:
			result = dpar1 + dpar2 - dpar3;
			break;
		case (byte) 2:
			result = (dpar1 + dpar2) / dpar3;
			break;
		case (byte) 3:
			return param1 > 0 ? param2 : param3;
		case (byte) 4:
			return com.belvovio.merger.internal.c.a.s.ms.System.ah.do__7(param1);
		case (byte) 5:
			result = com.belvovio.merger.internal.c.a.s.ms.System.ah.int__4(dpar2, dpar1)
					/ 2.9088820866572157e-07;
			break;
		case (byte) 6:
			result = dpar1 * com.belvovio.merger.internal.c.a.s.ms.System.ah.case__2(
					com.belvovio.merger.internal.c.a.s.ms.System.ah.int__4(dpar3, dpar2));
			break;
		case (byte) 7:
			result = dpar1 * com.belvovio.merger.internal.c.a.s.ms.System.ah.case__2(dpar2 * 2.9088820866572157e-07);
			break;
		case (byte) 8:
			return com.belvovio.merger.internal.c.a.s.ms.System.ah.do__13(param1, param2);
		case (byte) 9:
			return com.belvovio.merger.internal.c.a.s.ms.System.ah.for__5(param1, param2);
		case (byte) 10:
			result = com.belvovio.merger.internal.c.a.s.ms.System.ah
					.catch__2(dpar1 * dpar1 + dpar2 * dpar2 + dpar3 * dpar3);
			break;
		// Example: (5, 7, 6) gives 6, the smaller of p2 and p3, because 5 does not exceed 7.
		case (byte) 11:
			if (dpar1 > dpar2) {
				result = dpar1;
			} else {
				result = dpar2 > dpar3 ? dpar3 : dpar2;
			}
			break;
		case (byte) 12:
			result = dpar1 * com.belvovio.merger.internal.c.a.s.ms.System.ah.byte__2(
					com.belvovio.merger.internal.c.a.s.ms.System.ah.int__4(dpar3, dpar2));
			break;
		case (byte) 13:
			result = dpar1 * com.belvovio.merger.internal.c.a.s.ms.System.ah.byte__2(dpar2 * 2.9088820866572157e-07);
			break;
		case (byte) 14:
			result = com.belvovio.merger.internal.c.a.s.ms.System.ah.catch__2(dpar1);
			break;
		case (byte) 15:
			result = dpar1 * com.belvovio.merger.internal.c.a.s.ms.System.ah.char__2(dpar2 * 2.9088820866572157e-07);
			break;
		case (byte) 16:
			result = dpar1;
			break;
		}

		// A nonzero result is kept only when the helper's measure of (round - result) / (round +
		// result) is below 0.01. Otherwise, and for a zero result, 0 is returned.
		if (result != 0) {
			double round = com.belvovio.merger.internal.c.a.s.ms.System.ah.int__3(result);
			double delta = com.belvovio.merger.internal.c.a.s.ms.System.ah.do__4((round - result) / (round + result));
			if (delta < 0.01) {
				return com.belvovio.merger.internal.c.a.s.internal.n7.for_.try__3(round, 14);
			}
		}

		return 0;
	}

	/**
	 * Maps formula index i to NegativeAdjustableIndexBias - 12 - i, the same code parseValue gives
	 * it, e.g. 0 gives AdjustableUserIndex.
	 */
	private static long encodeIndex(int formulaIndex) {
		return NegativeAdjustableIndexBias - formulaIndex - 11L - 1L;
	}
}
