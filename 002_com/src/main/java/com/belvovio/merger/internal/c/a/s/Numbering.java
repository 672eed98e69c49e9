/*
 * Turns a list item's position number into its marker text in one of several styles: Latin
 * letters, decimal, Roman numerals, a fixed character table, circled-style code points, a
 * Hebrew-range letter sequence and a 28-letter table. Each style is a private static method, and
 * the numberingDelegates array wraps them in Method objects so a caller picks a style by array
 * index and calls invoke. getDelegateId gives each wrapper an identifier string, and wrappers that
 * call the same method share one. numberFormats holds templates in which "{0}" marks where the
 * produced text goes. All state is static final arrays built at class load, so no call order is
 * needed.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentException;

//
// Represents numbering utilities class.
//
class Numbering
{


	/**
	 * Standalone wrapper around arabicNumbering, used by tradChinPlainNumbering,
	 * tradChinPeriodNumbering and arabicAbjadDashNumbering so they produce decimal text.
	 */
	private static final Method arabicDelegate = new Method()
	{
		@Override
		public String getDelegateId()
		{
			// Only an identifier returned to callers; nothing here parses it.
			return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.arabicNumbering(i);
		}
	};

	/**
	 * Eleven entries: simpChinNumbering uses indexes 0 to 9 as one entry per decimal digit and
	 * index 10 as the marker placed after a tens digit.
	 */
	private static final char[] chineseDigits = new char[] { '\u25CB', '\u4E00', '\u4E8C', '\u4E09', '\u56DB', '\u4E94', '\u516D', '\u4E03', '\u516B', '\u4E5D', '\u5341' };

	/**
	 * Templates where "{0}" is replaced by the number text, wrapped with a trailing period,
	 * parenthesis or dash, or enclosed in parentheses.
	 */
	private static final String[] numberFormats = new String[] { "{0}.", "{0}.", "{0})", "{0}.", "({0})", "{0})", "{0}.", "{0}.", "({0})", "{0})", "({0})", "{0})", "({0})", "{0}", "({0})", "{0})", "{0}", "{0}.", "{0}", "{0}", "{0}", "{0}", "{0}.", "{0}-", "{0}-", "{0}-", "{0}", "{0}.", "{0}", "{0}.", "{0}.", "{0})", "({0})", "{0}.", "{0})", "({0})", "{0}.", "{0}." };

	/**
	 * Returns the shared array itself, so writing into it changes it for every later caller.
	 */
	public static String[] getNumberFormats()
	{
		return numberFormats;
	}

	/**
	 * Twenty-eight letters read by abjadNumbering at index i - 1, and at (i - 29) % 28 for numbers
	 * above 28.
	 */
	private static final char[] abjadLetters = new char[] { '\u0623', '\u0628', '\u062A', '\u062B', '\u062C', '\u062D', '\u062E', '\u062F', '\u0630', '\u0631', '\u0632', '\u0633', '\u0634', '\u0635', '\u0636', '\u0637', '\u0638', '\u0639', '\u063A', '\u0641', '\u0642', '\u0643', '\u0644', '\u0645', '\u0646', '\u0647', '\u0648', '\u064A' };
	/**
	 * Twenty-six wrappers in a fixed order; the array index selects the style, and several indexes
	 * call the same method (for example, three call romanLowerNumbering).
	 */
	private static final Method[] numberingDelegates = new Method[] {new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.AlphaLCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.alphaLowerNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.AlphaUCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.alphaUpperNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.arabicNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.arabicNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.RomanLCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.romanLowerNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.RomanLCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.romanLowerNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.RomanLCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.romanLowerNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.RomanUCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.romanUpperNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.AlphaLCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.alphaLowerNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.AlphaLCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.alphaLowerNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.AlphaUCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.alphaUpperNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.AlphaUCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.alphaUpperNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.arabicNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.ArabicNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.arabicNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.RomanUCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.romanUpperNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.RomanUCNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.romanUpperNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.SimpChinNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.simpChinNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.SimpChinNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.simpChinNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.CircleNumberDbPlainNumbering(int)";
		}

		public String invoke(int i)
		{
			return Numbering.circleNumberDbPlainNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.CircleNumberWdBlackNumbering(int)";

		}

		public String invoke(int i)
		{
			return Numbering.circleNumberWdBlackNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.CircleNumberWdWhiteNumbering(int)";

		}

		public String invoke(int i)
		{
			return Numbering.circleNumberWdWhiteNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.TradChinPlainNumbering(int)";

		}

		public String invoke(int i)
		{
			return Numbering.tradChinPlainNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.TradChinPeriodNumbering(int)";

		}

		public String invoke(int i)
		{
			return Numbering.tradChinPeriodNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.ArabicAlphaDashNumbering(int)";

		}

		public String invoke(int i)
		{
			return Numbering.arabicAlphaDashNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.ArabicAbjadDashNumbering(int)";

		}

		public String invoke(int i)
		{
			return Numbering.arabicAbjadDashNumbering(i);
		}
	}, new Method()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.TextLayoutParts.Numbering.HebrewNumbering(int)";

		}

		public String invoke(int i)
		{
			return Numbering.hebrewNumbering(i);
		}
	}};

	/**
	 * Returns the shared array itself, not a copy.
	 */
	public static Method[] getNumberingDelegates()
	{
		return numberingDelegates;
	}

	public static Method getArabicDelegate()
	{
		return arabicDelegate;
	}

	/**
	 * Expects i >= 1; 1 to 26 give one letter, and each further pass of 26 repeats the same letter
	 * once more.
	 */
	private static String alphaLowerNumbering(int i)
	{
		// Shifts to zero-based so that 1 maps to 'a' and 26 to 'z'.
		i--;
		// Example: 27 becomes 26, 26 % 26 = 0 gives 'a', 26 / 26 + 1 = 2 copies, so the result is
		// "aa"; 52 gives "zz" and 53 gives "aaa".
		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.repeat((char) (97 + (i % 26)), (i / 26) + 1);
	}

	/**
	 * Same scheme as alphaLowerNumbering with uppercase letters: 28 gives "BB".
	 */
	private static String alphaUpperNumbering(int i)
	{
		i--;
		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.repeat((char) (65 + (i % 26)), (i / 26) + 1);
	}

	/**
	 * Produces the decimal text through the helper with the default format provider; the
	 * simplified-table and tradChin styles rely on this result.
	 */
	private static String arabicNumbering(int i)
	{
		return com.belvovio.merger.internal.c.a.s.ms.System.IntHelper.toString(i, com.belvovio.merger.internal.c.a.s.internal.formatting.FormatProviders.getDefault());
	}

	/**
	 * Greedy conversion from the largest value down; 0 yields an empty string and negatives throw
	 * ArgumentException.
	 */
	private static String romanLowerNumbering(int i)
	{
		if (i < 0)
		{
			throw new ArgumentException("Roman numbering for a negative number called");
		}

		com.belvovio.merger.internal.c.a.s.internal.text.TextBuilder sb = new com.belvovio.merger.internal.c.a.s.internal.text.TextBuilder();


		// Thousands are repeated without limit, so 3000 gives "mmm" and larger numbers keep adding
		// 'm'.
		if (i >= 1000)
		{
			sb.appendRepeated('m', i / 1000);
			i %= 1000;
		}

		// Each subtractive step runs at most once because the previous step left a remainder below
		// the next power of ten; for example, after 900 the remainder is under 100.
		if (i >= 900)
		{
			sb.appendString("cm");
			i -= 900;
		}

		if (i >= 500)
		{
			sb.appendChar('d');
			i -= 500;
		}

		if (i >= 400)
		{
			sb.appendString("cd");
			i -= 400;
		}

		// After the 500 and 400 steps the remainder is under 400, so at most three 'c' are
		// appended.
		if (i >= 100)
		{
			sb.appendRepeated('c', i / 100);
			i %= 100;
		}

		if (i >= 90)
		{
			sb.appendString("xc");
			i -= 90;
		}

		if (i >= 50)
		{
			sb.appendChar('l');
			i -= 50;
		}

		if (i >= 40)
		{
			sb.appendString("xl");
			i -= 40;
		}

		if (i >= 10)
		{
			sb.appendRepeated('x', i / 10);
			i %= 10;
		}

		if (i >= 9)
		{
			sb.appendString("ix");
			i -= 9;
		}

		if (i >= 5)
		{
			sb.appendChar('v');
			i -= 5;
		}

		if (i >= 4)
		{
			sb.appendString("iv");
			i -= 4;
		}

		// Example 1994: "m", then "cm" leaves 94, "xc" leaves 4, "iv" leaves 0, giving "mcmxciv".
		if (i >= 1)
		{
			sb.appendRepeated('i', i);
		}

		return sb.toString();
	}

	/**
	 * Uppercase copy of romanLowerNumbering with the same steps; 1994 gives "MCMXCIV".
	 */
	private static String romanUpperNumbering(int i)
	{
		if (i < 0)
		{
			throw new ArgumentException("Roman numbering for a negative number called");
		}

		com.belvovio.merger.internal.c.a.s.internal.text.TextBuilder sb = new com.belvovio.merger.internal.c.a.s.internal.text.TextBuilder();


		if (i >= 1000)
		{
			sb.appendRepeated('M', i / 1000);
			i %= 1000;
		}

		if (i >= 900)
		{
			sb.appendString("CM");
			i -= 900;
		}

		if (i >= 500)
		{
			sb.appendChar('D');
			i -= 500;
		}

		if (i >= 400)
		{
			sb.appendString("CD");
			i -= 400;
		}

		if (i >= 100)
		{
			sb.appendRepeated('C', i / 100);
			i %= 100;
		}

		if (i >= 90)
		{
			sb.appendString("XC");
			i -= 90;
		}

		if (i >= 50)
		{
			sb.appendChar('L');
			i -= 50;
		}

		if (i >= 40)
		{
			sb.appendString("XL");
			i -= 40;
		}

		if (i >= 10)
		{
			sb.appendRepeated('X', i / 10);
			i %= 10;
		}

		if (i >= 9)
		{
			sb.appendString("IX");
			i -= 9;
		}

		if (i >= 5)
		{
			sb.appendChar('V');
			i -= 5;
		}

		if (i >= 4)
		{
			sb.appendString("IV");
			i -= 4;
		}

		if (i >= 1)
		{
			sb.appendRepeated('I', i);
		}

		return sb.toString();
	}

	/**
	 * For i >= 100 each decimal digit is mapped on its own; for smaller numbers a tens-and-units
	 * form is built.
	 */
	private static String simpChinNumbering(int i)
	{
		String value;
		// Example 105: the digit text "105" becomes table entries 1, 0 and 5 with no tens marker.
		if (i >= 100)
		{
			char[] temp = com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.toCharArray(arabicNumbering(i));

			for (int index = 0; index < temp.length; index++)
			{
				// Each character of the decimal text is used as an offset from '0' into the table,
				// so the text must consist only of digits.
				temp[index] = chineseDigits[temp[index] - '0'];
			}

			value = com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.fromCharArray(temp);
		}
		else
		{
			// Example 47: n = 4 gives entry 4 and then entry 10, and the unit step appends entry
			// 7.
			int n = i / 10;
			if (n > 1)
			{
				value = com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(com.belvovio.merger.internal.c.a.s.ms.System.CharHelper.toString(chineseDigits[n]), chineseDigits[10]);
			}
			else if (n == 1)
			{
				// From 10 to 19 the tens are written as entry 10 alone, with no leading 1 entry.
				value = com.belvovio.merger.internal.c.a.s.ms.System.CharHelper.toString(chineseDigits[10]);
			}
			else
			{
				// For 0 to 9 there is no tens part; 0 returns an empty string because the unit
				// step appends nothing.
				value = "";
			}

			// A unit of zero is skipped, so 20 gives entry 2 followed by entry 10.
			n = i % 10;
			if (n > 0)
			{
				value = com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.append(value, chineseDigits[n]);
			}
		}

		return value;
	}

	/**
	 * Numbers up to 10 map to one code point each; larger numbers fall back to lowercase letters,
	 * so 11 gives "k".
	 */
	private static String circleNumberDbPlainNumbering(int i)
	{
		if (i <= 10)
		{
			// Example: 3 becomes code point 9314.
			i += 9311;
			return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.repeat((char) i, 1);
		}

		return alphaLowerNumbering(i);
	}

	/**
	 * Wraps on a cycle of ten: 3 and 13 both map to 3, and every multiple of 10 maps to 10, before
	 * adding the fixed offset.
	 */
	private static String circleNumberWdBlackNumbering(int i)
	{
		// Without this branch, multiples of ten would produce the offset itself instead of the
		// tenth code point; 20 gives 9321.
		if (i % 10 == 0)
		{
			i = 10;
		}
		else
		{
			i = i % 10;
		}

		i += 9311;
		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.repeat((char) i, 1);
	}

	/**
	 * Same ten-step cycle as circleNumberWdBlackNumbering with a different offset: 3 gives code
	 * point 10104.
	 */
	private static String circleNumberWdWhiteNumbering(int i)
	{
		if (i % 10 == 0)
		{
			i = 10;
		}
		else
		{
			i = i % 10;
		}

		i += 10101;
		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.repeat((char) i, 1);
	}

	/**
	 * Expects i >= 1; 1 to 22 map to one character from the range starting at 1488, and larger
	 * numbers recurse.
	 */
	private static String hebrewNumbering(int i)
	{
		// Each step of 22 appends U+05EA once: 23 gives the result for 1 followed by U+05EA, and
		// 45 gives that result followed by two.
		if (i > 22)
		{
			return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(hebrewNumbering(i - 22), '\u05EA');
		}

		// These shifts skip offsets 10, 13, 15, 19 and 21 of the range; for example, 13 + 2 - 1 =
		// 14 and 18 + 5 - 1 = 22.
		if (i >= 18)
		{
			i = i + 5;
		}
		else if (i >= 17)
		{
			i = i + 4;
		}
		else if (i >= 14)
		{
			i = i + 3;
		}
		else if (i >= 13)
		{
			i = i + 2;
		}
		else if (i >= 11)
		{
			i = i + 1;
		}

		// Zero-based again, so 1 maps to code point 1488.
		i--;
		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.repeat((char)(i + 1488), 1);
	}

	/**
	 * Expects i >= 1, because 0 or below reads index -1 or lower and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static String abjadNumbering(int i)
	{
		if (i > 28)
		{
			// The appended letter has the same index as the base letter, so 30 gives letter 1
			// twice and 57 gives letter 0 three times.
			return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(abjadNumbering(i - 28), abjadLetters[(i - 29) % 28]);
		}

		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.repeat((char)abjadLetters[i - 1], 1);
	}

	/**
	 * Produces decimal text through arabicDelegate, so its output equals arabicNumbering.
	 */
	private static String tradChinPlainNumbering(int i)
	{
		return getArabicDelegate().invoke(i);
	}

	private static String tradChinPeriodNumbering(int i)
	{
		return getArabicDelegate().invoke(i);
	}

	/**
	 * Despite its name, this style uses the 28-letter table through abjadNumbering.
	 */
	private static String arabicAlphaDashNumbering(int i)
	{
		return abjadNumbering(i);
	}

	/**
	 * This style produces decimal text through arabicDelegate, not the letter table.
	 */
	private static String arabicAbjadDashNumbering(int i)
	{
		return getArabicDelegate().invoke(i);
	}

	/**
	 * Base for the style wrappers; each subclass supplies invoke, and getDelegateId overrides the
	 * Delegate member.
	 */
	public abstract static class Method extends com.belvovio.merger.internal.c.a.s.ms.System.Delegate
	{
		/**
		 * Formats the specified number.
		 *
		 * @param param The number to format.
		 *
		 */
		public abstract String invoke(int param);
	}




}
