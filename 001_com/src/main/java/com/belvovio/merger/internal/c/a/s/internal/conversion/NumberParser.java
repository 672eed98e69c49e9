/*
 * Parses text into an unsigned 32-bit value held in a long, from 0 to 4294967295. Both try methods
 * report through one-element arrays: val_out is set to 0 on entry and overwritten only on success,
 * and exception receives the error object when noThrow is false. tryParseUInt32 takes whitespace,
 * one sign and decimal digits. tryParseWithStyles follows style bit flags, takes its sign,
 * currency and separator strings from a NumberFormatInfo2 and leaves the scanning to ParseHelper.
 * The parseUInt32 overloads call with noThrow false and throw the stored exception.
 */
package com.belvovio.merger.internal.c.a.s.internal.conversion;

import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.exceptions.OverflowException;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.IFormatProvider;
import com.belvovio.merger.internal.codes.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.codes.internal.globalization.NumberFormatInfo2;
import com.belvovio.merger.internal.codes.ms.System.CharClass;

import java.math.BigInteger;

/**
 * Handles number parsing for UInt32.
 */
public final class NumberParser{
	/** 
	 * Parses an unsigned 32-bit value. Handles leading whitespace and a
	 * leading sign.
	 * 
	 *  @param val_out receives the parsed value
	 *
	 *  @return true if the value was parsed
	*/
	static boolean tryParseUInt32(String val, boolean noThrow, long[] val_out, RuntimeException[] exception)
	{
		long num = 0;
		boolean leadingSignPresent = false;
		boolean parsedAnyDigits = false;
		val_out[0] = num;
		exception[0] = null;
		if (val == null){
		    if(!noThrow){
		        exception[0] = new ArgumentNullException("s");
		    }
			return false;
		}
		int index = 0;
		int len = val.length();
		while(index < len){
			if( ! CharClass.isWhiteSpace( val.charAt( index ) ) ){
				break;
			}
			++index;
		}
		// Reaching the end here means the string was empty or held only whitespace.
		if(index == len){
		    if(!noThrow){
                exception[0] = ParseHelper.getFormatException();
            }
			return false;
		}
		// READ IN LEADING SIGN, IF IT EXISTS
		char c = val.charAt(index);
		// At most one sign is taken. A minus is judged only after the digits, where it is accepted
		// just for a zero value, so -0 gives 0 and -5 fails.
		if(c == (int) '+'){
		    index++;
		}
		else if(c == (int) '-'){
		    index++;
		    leadingSignPresent = true;
		}
		while(index < len){
			c = val.charAt(index);
			if(c >= (int) '0' && c <= (int) '9'){
				// 4294967295 is 429496729 * 10 + 5, so before the next multiply, num above
				// 429496729, or equal to it with a digit above 5, cannot fit; 4294967296 fails on
				// its last digit.
				long temp = ((long) c) - ((long) '0');
				// CHECK FOR OVERFLOW BEFORE MULTIPLYING
				if ((num) > (429496729) ||
						((num) == (429496729) && (temp) > (5))){
                    if(!noThrow){
                        exception[0] = new OverflowException("Value is too large");
                    }
					return false;
				}
				num = (num) * (10) + (temp);
				parsedAnyDigits = true;
			}
			else{
				// Any other character goes to processTrailingWhitespace; false ends the parse,
				// otherwise scanning moves on to the next character.
				if(!ParseHelper.processTrailingWhitespace(noThrow, val,
												index, exception)){
					return false;
				}
			}
			++index;
		}
		// A bare + or - ends up here with no digits.
		if(!parsedAnyDigits){
		    if(!noThrow){
                exception[0] = ParseHelper.getFormatException();
            }
			return false;
		}
		if ((leadingSignPresent) &&
				(num) > 0){
            if(!noThrow){
                exception[0] = new OverflowException("Negative number");
            }
			return false;
		}
		val_out[0] = num;
		return true;
	}

	/**
	 * Each style bit gates one phase, run in this order: leading whitespace, opening parenthesis,
	 * leading sign, leading currency, digits with group and decimal separators, exponent, then
	 * trailing sign, currency, whitespace and closing parenthesis. index is the one cursor through
	 * val. The ParseHelper calls that move through val receive it in pos[0] and return the new
	 * position there, and found flags travel in one-element arrays the same way.
	 */
	static boolean tryParseWithStyles(String val, int style, IFormatProvider formatProvider, boolean noThrow, long[] val_out, RuntimeException[] exception)
	{
		val_out[0] = 0;
		exception[0] = null;
		if (val == null){
		    if(!noThrow){
		        exception[0] = new ArgumentNullException("s");
		    }
			return false;
		}
		// Empty input fails before any character is read.
		if (val.length() == 0){
		    if(!noThrow){
                exception[0] = ParseHelper.getFormatException();
            }
			return false;
		}
		NumberFormatInfo2 nfi = null;
		// A null provider, or one for which getInstance yields null, falls back to the current
		// culture's number format.
		if (formatProvider != null){
		    nfi = NumberFormatInfo2.getInstance(formatProvider);
		}
		if (nfi == null){
		    nfi = CultureInfo2.getCurrentCulture().getNumberFormat();
		}
		// VALIDATE STYLE FLAGS
		if(!ParseHelper.checkStyle(style, noThrow, exception)){
			return false;
		}
		int index = 0;

		boolean isHex              = ((style & 0x00000200) != 0);
		boolean AllowThousands     = ((style & 0x00000040) != 0);
		boolean RequireDecimal     = ((style & 0x00000020) != 0);
		boolean AllowExponent      = ((style & 0x00000080) != 0);
		boolean RequireOpeningParen= ((style & 0x00000010) != 0);
		boolean RequireCurrency    = ((style & 0x00000100) != 0);
		boolean RequireSign        = ((style & 0x00000004) != 0);
		boolean RequireTrailingSign= ((style & 0x00000008) != 0);
		boolean AllowLeadingWS     = ((style & 0x00000001) != 0);
		boolean AllowTrailingWS    = ((style & 0x00000002) != 0);

		long left = 0;
		boolean isNegative         = false;
		boolean bDigEncountered    = false;
		boolean bDecimalNum        = false;
		boolean bFoundOpenParen    = false;
		boolean bFoundSign         = false;
		boolean bFoundCurrency     = false;

		int     exponent           = 0;

		int pos[] = new int[1];

		// FORMAT LEADING WHITESPACE BEFORE DIGITS
		if(AllowLeadingWS){
			pos[0] = index;
			boolean fault = !ParseHelper.jumpOverWhitespace(pos, val,
							true, noThrow, exception);
			index = pos[0];
			if(fault)
			{
				return false;
			}
		}
		// CHECK FOR OPENING PAREN
		if(RequireOpeningParen){
			// ( counts as a negative sign, so the sign phase is skipped and a closing ) becomes
			// mandatory; since negatives must be zero, only a value like (0) can succeed.
			if(val.charAt(index) == (int) '('){
				bFoundOpenParen = true;
				bFoundSign = true;
				isNegative = true;
				++index;
				// CHECK FOR WHITESPACE AFTER OPENING PAREN
				if (AllowLeadingWS){
					pos[0] = index;
					boolean fault = !ParseHelper.jumpOverWhitespace(pos, val,
									true, noThrow, exception);
					index = pos[0];
					if(fault)
					{
						return false;
					}
				}
				// A NUMERIC SIGN MUST NOT FOLLOW THE OPENING PAREN
				if(StringHelper.equals(StringHelper.substring(val, index, nfi.getNegativeSign().length()), nfi.getNegativeSign())){
	                if(!noThrow){
	                    exception[0] = ParseHelper.getFormatException();
	                }
					return false;
				}
				if(StringHelper.equals(StringHelper.substring(val, index, nfi.getPositiveSign().length()), nfi.getPositiveSign())){
	                if(!noThrow){
	                    exception[0] = ParseHelper.getFormatException();
	                }
					return false;
				}
			}
		}
		// FORMAT LEADING NUMERIC SIGN BEFORE DIGITS
		if(RequireSign && !bFoundSign){
			// findSign reports through b1 and b2 whether a sign was found and whether it is
			// negative; whitespace after it is skipped only when leading whitespace is allowed.
			pos[0] = index;
			boolean[] b1 = new boolean[] { bFoundSign };
			boolean[] b2 = new boolean[] { isNegative };
			ParseHelper.findSign(pos, val, nfi, b1, b2);
			index = pos[0];
			bFoundSign = b1[0];
			isNegative = b2[0];
			if(bFoundSign){
				pos[0] = index;
				boolean fault = AllowLeadingWS && !ParseHelper.jumpOverWhitespace(pos, val,
						true, noThrow, exception);
				index = pos[0];
				if(fault)
				{
					return false;
				}
				// A currency symbol may follow the sign here, and the next phase accepts currency
				// then sign, so both orders parse; a currency found here stops the next phase from
				// looking again.
				if(RequireCurrency){
					pos[0] = index;
					boolean[] b = new boolean[] { bFoundCurrency };
					ParseHelper.findCurrency(pos, val, nfi, b);
					index = pos[0];
					bFoundCurrency = b[0];
					pos[0] = index;
                    boolean fault2 = bFoundCurrency &&  AllowLeadingWS && !ParseHelper.jumpOverWhitespace(pos, val, true, noThrow, exception);
                    index = pos[0];
                    if(fault2)
                    {
                        return false;
                    }
				}
			}
		}
		// FORMAT LEADING CURRENCY BEFORE DIGITS
		if(RequireCurrency && !bFoundCurrency){
			pos[0] = index;
			boolean[] b = new boolean[] { bFoundCurrency };
			ParseHelper.findCurrency(pos, val, nfi, b);
			index = pos[0];
			bFoundCurrency = b[0];
			if(bFoundCurrency){
				pos[0] = index;
				boolean fault = AllowLeadingWS && !ParseHelper.jumpOverWhitespace(pos, val,
						true, noThrow, exception);
				index = pos[0];
				if(fault)
				{
					return false;
				}
				// CHECK FOR CONSECUTIVE SIGN FOLLOWING THE CURRENCY AFTER WHITESPACES 
				if(bFoundCurrency && !bFoundSign && RequireSign){
					pos[0] = index;
					boolean[] b1 = new boolean[] { bFoundSign };
					boolean[] b2 = new boolean[] { isNegative };
					ParseHelper.findSign(pos, val, nfi, b1, b2);
					index = pos[0];
					bFoundSign = b1[0];
					isNegative = b2[0];
					pos[0] = index;
					boolean fault2 = bFoundSign && AllowLeadingWS && !ParseHelper.jumpOverWhitespace(pos, val,
						true, noThrow, exception);
					index = pos[0];
					if(fault2)
					{
						return false;
					}
				}
			}
		}
		// ACTUAL CONVERSION OF THE DIGITS
		do{
			// A non-digit is tried as a currency or number group separator when thousands are
			// allowed, then as the first decimal separator when that bit is set. A match moves
			// index past it and continue jumps to the loop test; anything else ends the digit scan
			// with index on that character.
			if(!ParseHelper.isValidDigit(val.charAt(index), isHex)){
				pos[0] = index;
				boolean b = AllowThousands && (ParseHelper.findOther(pos, val,
								nfi.getCurrencyGroupSeparator()) ||
								ParseHelper.findOther(pos, val,
								nfi.getNumberGroupSeparator()));
				index = pos[0];
				if(!b){
					pos[0] = index;
					boolean b4 = !bDecimalNum && RequireDecimal && (ParseHelper.findOther(pos, val,
									nfi.getCurrencyDecimalSeparator()) ||
									ParseHelper.findOther(pos, val,
									nfi.getNumberDecimalSeparator()));
					index = pos[0];
					if(b4){
						bDecimalNum = true;
					}
					else{
						break;
					}
				}
				continue;
			}
			if(isHex){
				bDigEncountered = true;
				int temp = 0;
				// Letters convert by case: lowercase counts from 'a' and anything else from 'A',
				// so f and F both give 15.
				char c = val.charAt(index++);
				if(CharClass.isDigit(c)){
				    temp = (int)c - (int)'0';
				}
				else if(CharClass.isLower(c)){
				    temp = (int)c - (int)'a' + 10;
				}
				else{
				    temp = (int)c - (int)'A' + 10;
				}
				// Both paths cap the value at 4294967295, so FFFFFFFF fits and 100000000 does not;
				// without noThrow the overflow is thrown here rather than stored in exception.
				if(noThrow){
				    // check for overflow
					long newLeft = left * (long) 16 + (long) temp;
                    if(newLeft > 4294967295L){
                        return false;
                    }
					left = newLeft;
				}
				else {
					BigInteger result = BigInteger.valueOf(
						(long)left * (long)16 + (long)temp);
					if(result.compareTo(
						BigInteger.valueOf(4294967295L)) > 0 ||
						result.compareTo(BigInteger.valueOf((long) (0))) < 0){
						throw new OverflowException();
					}
					else{
						left = result.longValue();
					}
				}
			}
			else if(bDecimalNum){
				// Digits after the decimal separator are not added; any digit but 0 would be a
				// fraction, so 12.00 parses as 12 and 12.50 fails with an overflow exception.
				bDigEncountered = true;
				// CHECK FOR TRAILING ZEROES OF DECIMAL NUMBERS
				if (val.charAt(index++) != (int) '0'){
					if(!noThrow){
						exception[0] = new OverflowException("Value too large or too small.");
					}
					return false;
				}
			}
			else{
				// BigInteger lets the check see the true result: 429496729 followed by 6 gives
				// 4294967296, which is over the limit.
				bDigEncountered = true;
				// IF OVERFLOW WILL OCCUR, INTERRUPT CONVERSION
				BigInteger result = BigInteger.valueOf(left).multiply(
								BigInteger.valueOf((long) 10)).add(
								BigInteger.valueOf(
								(long) (val.charAt(index++) - (int) '0')));

				if(result.compareTo(BigInteger.valueOf(4294967295L)) > 0 ||
					result.compareTo(BigInteger.valueOf((long) (0))) < 0){
					if(!noThrow){
						exception[0] = new OverflowException("Value too large or too small.");
					}
					return false;
				}
				else{
					left = result.longValue();
				}
			}
		}
		while(index < val.length());
		// Input made only of signs, currency or separators has no digit and fails here.
		if(!bDigEncountered){
            if(!noThrow){
                exception[0] = ParseHelper.getFormatException();
            }
			return false;
		}
		// PARSE THE EXPONENT IF ONE IS ALLOWED
		if(AllowExponent){
			// Parsing fails here only when findExponent returns true and an exception has been
			// stored; the exponent it reports is applied last, after the sign check.
			pos[0] = index;
			int []sc = new int[] { exponent };
			boolean faulted = ParseHelper.findExponent(pos, val,
						sc, noThrow, exception)
						&& exception[0] != null;
			index = pos[0];
			exponent = sc[0];
			if(faulted){
				return false;
			}
		}
		// CHECK FOR TRAILING SIGN
		if(RequireTrailingSign && !bFoundSign){
			// A trailing sign is sought only when none came before the digits.
			pos[0] = index;
			boolean[] b1 = new boolean[] { bFoundSign };
			boolean[] b2 = new boolean[] { isNegative };
			ParseHelper.findSign(pos, val, nfi, b1, b2);
			index = pos[0];
			bFoundSign = b1[0];
			isNegative = b2[0];
			if(bFoundSign && index < val.length()){
				pos[0] = index;
				boolean fault = AllowTrailingWS && !ParseHelper.jumpOverWhitespace(pos, val, true, noThrow, exception);
				index = pos[0];
				if(fault)
				{
					return false;
				}
			}
		}
		// CHECK FOR TRAILING CURRENCY
		if(RequireCurrency && !bFoundCurrency){
			// When allowed, whitespace may sit on either side of trailing currency, and a sign may
			// follow it, so digits, currency, sign parses when no sign came first.
			pos[0] = index;
			boolean fault1 = AllowTrailingWS && index < val.length()
					&& !ParseHelper.jumpOverWhitespace(pos, val, false, noThrow, exception);
			index = pos[0];
			if(fault1)
			{
				return false;		
			}
			pos[0] = index;
			boolean[] b = new boolean[] { bFoundCurrency };
			ParseHelper.findCurrency(pos, val, nfi, b);
			index = pos[0];
			bFoundCurrency = b[0];
			if(bFoundCurrency && index < val.length()){
				pos[0] = index;
				boolean fault2 = AllowTrailingWS && !ParseHelper.jumpOverWhitespace(pos, val, true, noThrow, exception);
				index = pos[0];
				if(fault2)
				{
					return false;
				}
				if(!bFoundSign && RequireTrailingSign){
					pos[0] = index;
					boolean[] b1 = new boolean[] { bFoundSign };
					boolean[] b2 = new boolean[] { isNegative };
					ParseHelper.findSign(pos, val, nfi, b1, b2);
					index = pos[0];
					bFoundSign = b1[0];
					isNegative = b2[0];
				}
			}
		}
		// When trailing whitespace is allowed, whitespace left before the closing ) or the end is
		// consumed here.
		pos[0] = index;
		if(AllowTrailingWS
			&& index < val.length()){
			boolean f = !ParseHelper.jumpOverWhitespace(pos, val,
				false, noThrow, exception);
			index = pos[0];
			if(f){
				return false;
			}
			index = pos[0];
		}
		// A missing ) after an opening ( is a format error; after it, only whitespace may follow,
		// and only if trailing whitespace is allowed.
		if(bFoundOpenParen){
			if(index >= val.length() || val.charAt(index++) != ')'){
                if(!noThrow){
                    exception[0] = ParseHelper.getFormatException();
                }
				return false;
			}
			pos[0] = index;
			if( AllowTrailingWS && index < val.length() && !ParseHelper.jumpOverWhitespace(pos, val, false,
								noThrow, exception)){
				return false;
			}
			index = pos[0];
		}
		// IF IT PARSED THROUGH THE STRING WITHOUT CHECKING ALL OF IT, THROW A FORMATEXCEPTION
		if(index < val.length() &&
			val.charAt(index) != '\0'){
            // Only the character at index is tested, so a NUL there counts as the end and anything
            // after it goes unchecked.
            if(!noThrow){
                exception[0] = ParseHelper.getFormatException();
            }
			return false;
		}
		if(isNegative
						&& (left) > 0){
		    if(!noThrow){
                exception[0] = new OverflowException("Negative number");
            }
			return false;
		}
		// IF EXPONENT IS SPECIFIED, MULTIPLY BY THE CORRECT EXPONENT
		if(exponent > 0){
			// Only a positive exponent scales the value; an exponent of zero leaves left as
			// parsed. The product must fit between 0 and 4294967295, e.g.
			// 3E9 gives 3000000000 and passes.
			double tempResult = (double)(left) * Math.pow(10, exponent);
			if(tempResult < 0.0 ||
				tempResult > 4294967295.0){
				if(!noThrow){
					exception[0] = new OverflowException("Value too large or too small.");
				}
				return false;
			}
			left = (long) tempResult;
		}
		// ASSIGN VALUES TO VARIABLES FOR HEX AND REGULAR NUMBERS AND EXITS
		val_out[0] = left;
		return true;
	}

	/**
	 * Throws the exception tryParseUInt32 stored instead of returning false.
	 */
	public static long parseUInt32(String s) {
		RuntimeException[] exception = new RuntimeException[]{null};
		long[] ret = new long[]{0};
		boolean faulted = !tryParseUInt32(s, false, ret, exception);
		long res = ret[0];
		if(faulted){
			throw exception[0];
		}
		return res;
	}

	/**
	 * A hex overflow is thrown from inside tryParseWithStyles, not from here.
	 */
	public static long parseUInt32(String s, int style, IFormatProvider formatProvider) {
		RuntimeException[] exception = new RuntimeException[]{null};
		long[] ret = new long[]{0};
		boolean faulted = !tryParseWithStyles(s, style, formatProvider, false, ret, exception);
		long res = ret[0];
		if(faulted){
			throw exception[0];
		}
		return res;
	}

	public static long parseUInt32(String s, int style) {
		// A null provider means the current culture's number format is used.
		return parseUInt32(s, style, null);
	}
}
