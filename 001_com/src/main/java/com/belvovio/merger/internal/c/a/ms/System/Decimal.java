/*
 * Wraps a BigDecimal to give a decimal number bounded by MinValue and MaxValue, with arithmetic,
 * comparison, rounding, parsing, conversions to and from Java primitives, and a packing into four
 * ints. The float and double factories first cut the exact binary expansion to 7 or 15 significant
 * digits and then drop trailing fractional zeros with adjustScale. Add, subtract, multiply,
 * divide, remainder and parsing pass each computed BigDecimal through fromJava, which caps the
 * scale at 28 places and long values at 29 digits. The op_ comparison methods return false when an
 * operand is null, while compare and equals dereference both operands. Static fields must
 * initialize in declaration order, because the range checks read MaxValue and MinValue and the
 * division at MaxValueDiv10 reads Zero.
 */
package com.belvovio.merger.internal.c.a.ms.System;

import com.belvovio.merger.internal.compat.shared.ms.System.Globalization.NumberFormatInfo;
import com.belvovio.merger.internal.compat.shared.ms.core.System.ByteArrayUtil;
import com.belvovio.merger.internal.compat.shared.ms.core.System.NumberFormatter;
import com.belvovio.merger.internal.compat.shared.ms.lang.Struct;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Represents a decimal number.
 */
@SerializableAttribute
public class Decimal extends Struct<Decimal> implements IConvertible, IFormattable, Comparable<Decimal>
{
	/**
	 * Inclusive bounds checked by the BigDecimal constructor, newDecimalFromDouble and
	 * performParse. MinValue is the exact negation of MaxValue, so negating any in-range value
	 * stays in range.
	 */
	public static final Decimal  MinValue;
	public static final Decimal  MaxValue;
	/**
	 * Must run before the fields below, because newDecimalFromInt goes through the range-checking
	 * constructor, which reads MaxValue.internal and MinValue.internal. The two bounds use the
	 * String constructor because it does no range check, so they can be built while the bounds are
	 * still null.
	 */
	static
	{
		MinValue = new Decimal("-79228162514264337593543950335");
		MaxValue = new Decimal("79228162514264337593543950335");
	}
	/**
	 * The wrapped value. Its scale is kept as produced and is not normalised, so 1.5 and 1.50 are
	 * distinct states that compare and hash as equal. round and CloneTo assign it directly after
	 * construction.
	 */
	private BigDecimal internal;
	public static final Decimal MinusOne = newDecimalFromInt(-1);
	public static final Decimal One = newDecimalFromInt(1);
	public static final Decimal Zero = newDecimalFromInt(0);
	/**
	 * Placed after Zero because op_Division calls isZero, which compares against Zero; with Zero
	 * still null, compare would throw NullPointerException during class initialization.
	 */
	private static Decimal MaxValueDiv10 = op_Division(MaxValue, newDecimalFromInt(10));
	/**
	 * Largest scale that fromJava, divide and the float and double factories allow.
	 */
	private static final int MAX_SCALE = 28;
	/**
	 * Digit count above which fromJava and the float and double factories reduce the scale.
	 */
	private static final int MAX_LENGTH = 29;   //MaxValue
	private static final int SIGN_FLAG = Integer.MIN_VALUE; //0x80000000;
	private static final int SCALE_SHIFT = 16;
	private static final long RESERVED_SS32_BITS = 0x7F00FFFF;
	/**
	 * Significant-digit counts the numeric factories round to; newDecimalFromFloat and
	 * newDecimalFromDouble use the Single and Double counts.
	 */
	private static final int SingleDefPrecision = 7, DoubleDefPrecision = 15, Int8DefPrecision = 3, UInt8DefPrecision = 3; //should be smaller than MaxValue
	private static final int Int16DefPrecision = 5, UInt16DefPrecision = 5, Int32DefPrecision = 10, UInt32DefPrecision = 10; //should be smaller than MaxValue
	private static final int Int64DefPrecision = 19, UInt64DefPrecision = 20; //should be smaller than MaxValue
	public Decimal()
	{
		internal = BigDecimal.ZERO;
	}

	/**
	 * Keeps the scale of val unchanged and enforces only the range, throwing OverflowException for
	 * anything beyond MaxValue or MinValue.
	 */
	public Decimal(BigDecimal val)
	{
		if (val.compareTo(MaxValue.internal) > 0 || val.compareTo(MinValue.internal) < 0)
		{
			throw new OverflowException();
		}
		internal = val;
	}

	/**
	 * Accepts any BigDecimal syntax, such as "1.50" or "1E+3", with no range or scale check, which
	 * is what lets it build MinValue and MaxValue before they exist.
	 */
	public Decimal(String val)
	{
		internal = new BigDecimal(val);
	}

	/**
	 * An int always converts exactly at scale 0, and the result then goes through the
	 * range-checking constructor.
	 */
	public static Decimal newDecimalFromInt(int val)
	{
		BigDecimal v = new BigDecimal(val);
		if (v.scale() > Int32DefPrecision)
		{
			v = v.setScale(Int32DefPrecision, BigDecimal.ROUND_HALF_UP);
		}
		return new Decimal(v);
	}

	public static Decimal newDecimalFromUInt(long val)
	{
		BigDecimal v = new BigDecimal(val & 0xffffffffffffffffL);
		if (v.scale() > UInt32DefPrecision)
		{
			v = v.setScale(UInt32DefPrecision, BigDecimal.ROUND_HALF_UP);
		}
		return new Decimal(v);
	}

	public static Decimal newDecimalFromLong(long val)
	{
		BigDecimal v = new BigDecimal(val);
		if (v.scale() > Int64DefPrecision)
		{
			v = v.setScale(Int64DefPrecision, BigDecimal.ROUND_HALF_UP);
		}
		return new Decimal(v);
	}

	public static Decimal newDecimalFromULong(long val)
	{
		// Goes through the unsigned string form so the top bit counts as magnitude: -1L becomes
		// 18446744073709551615 instead of -1.
		BigDecimal v = new BigDecimal(new BigInteger(Long.toUnsignedString(val)));
		if (v.scale() > UInt64DefPrecision)
		{
			v = v.setScale(UInt64DefPrecision, BigDecimal.ROUND_HALF_UP);
		}
		return new Decimal(v);
	}

	/**
	 * Starts from the exact binary value of the float, trims it in the two cases below, then drops
	 * trailing fractional zeros.
	 */
	public static Decimal newDecimalFromFloat(float val)
	{
		// Rejects NaN, both infinities, values at the positive float limit and values below the
		// negative one, with OverflowException.
		if (val >= Float.MAX_VALUE || val < -Float.MAX_VALUE || Float.isNaN(val) || SingleExtensions.isNegativeInfinity(val) || SingleExtensions.isPositiveInfinity(val))
		{
			throw new OverflowException(StringExtensions.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", Float.valueOf(val)));
		}

		// This is the exact expansion of the float widened to double: 0.1f gives
		// 0.100000001490116119384765625, 27 digits at scale 27.
		BigDecimal v = new BigDecimal(val);

		// A scale above the digit count means the value is below 0.1 and has leading zeros after
		// the point. Only when those digits exceed 29 is the scale cut: last_digit is then minus
		// the number of leading zeros, so the new scale is 7 plus that count, which keeps 7
		// significant digits.
		if (v.scale() > precision(v))
		{
			if (precision(v) > MAX_LENGTH)
			{
				//decrease scale in order to fit into maxvalue. Round up to the last digit.
				int last_digit = precision(v) - v.scale();
				v = v.setScale(SingleDefPrecision - last_digit, BigDecimal.ROUND_HALF_UP);
				if (v.scale() > MAX_SCALE)
				{
					//if the value can not fit into maxvalue, decrease scale to 28 (max).
					v = v.setScale(MAX_SCALE, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		else
		{
			// Here last_digit is the count of integer digits and the scale becomes 7 minus it. For
			// 0.1f: 27 digits at scale 27 give last_digit 0 and scale 7, so 0.1000000, which
			// adjustScale reduces to 0.1. For 123456789f, whose float value is 123456792,
			// last_digit is 9 and scale -2 rounds it to 123456800.
			if (precision(v) > SingleDefPrecision)
			{
				int last_digit = precision(v) - v.scale();
				v = v.setScale(SingleDefPrecision - last_digit, BigDecimal.ROUND_HALF_UP);
			}
		}
		// The constructor raises OverflowException if the trimmed value lies outside the bounds.
		return adjustScale(new Decimal(v));
	}

	/**
	 * Same trimming as newDecimalFromFloat but to 15 significant digits; 0.1 expands to 55 digits
	 * at scale 55 and comes out as 0.1.
	 */
	public static Decimal newDecimalFromDouble(double val)
	{
		if (Double.isNaN(val) || DoubleExtensions.isNegativeInfinity(val) ||
				DoubleExtensions.isPositiveInfinity(val) || val > Double.MAX_VALUE ||
				val < -1.79769313486231570E+308)
		{
			throw new OverflowException(StringExtensions.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", Double.valueOf(val)));
		}

		BigDecimal v = new BigDecimal(val);
		if (v.scale() > precision(v))
		{
			if (precision(v) > MAX_LENGTH)
			{
				//decrease scale in order to fit into maxvalue. Round up to the last digit.
				int last_digit = precision(v) - v.scale();
				v = v.setScale(DoubleDefPrecision - last_digit, BigDecimal.ROUND_HALF_UP);
				if (v.scale() > MAX_SCALE)
				{
					//if the double can not fit into maxvalue, decrease scale to 28 (max).
					v = v.setScale(MAX_SCALE, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		else
		{
			if (precision(v) > DoubleDefPrecision)
			{
				int last_digit = precision(v) - v.scale();
				v = v.setScale(DoubleDefPrecision - last_digit, BigDecimal.ROUND_HALF_UP);
			}
		}

		// Out-of-range doubles throw here, for example 1E30, which the trimming leaves as
		// 1.000000000000000E+30.
		if (v.compareTo(MaxValue.internal) > 0 || v.compareTo(MinValue.internal) < 0)
		{
			throw new OverflowException();
		}

		return adjustScale(new Decimal(v));
	}

	/**
	 * Counts the digits of the unscaled value, ignoring its sign: 0.00123 (unscaled 123) gives 3,
	 * -45.6 gives 3, and zero gives 1.
	 */
	private static int precision(BigDecimal v)
	{
		BigInteger stripped = v.unscaledValue();
		int signum = stripped.signum();
		boolean isNegative = (signum == -1);
		String valStr = stripped.toString();
		int len = valStr.length();
		if (isNegative)
		{
			len--;
		}
		return len;
	}

	/**
	 * Rebuilds a value from four ints: bits[0] to bits[2] form a 96-bit unsigned magnitude with
	 * bits[0] least significant, and bits[3] carries the sign and scale. Throws
	 * ArgumentNullException for null, and ArgumentException for a length other than four or an
	 * invalid flags word.
	 */
	public Decimal(int[] bits)
	{
		if (bits == null)
		{
			throw new ArgumentNullException("Bits is a null reference");
		}
		if (msArray.getLength(bits, 0) != 4)
		{
			throw new ArgumentException("bits does not contain four values");
		}
		byte[] tmpAll = new byte[12];
		byte[] tmpFlags = BitConverter.getBytesInt32(bits[3]);
		// tmpFlags[3] is promoted to int with sign extension, so the unsigned shift yields 1
		// exactly when the top bit of that byte is set.
		int sign = tmpFlags[3] >>> 31;
		byte scale = tmpFlags[2];
		// The mask leaves only the sign bit and bits 16 to 23, the scale byte, free, so any other
		// set bit is rejected, as is a scale above 28.
		if (scale > MAX_SCALE || ((bits[3] & RESERVED_SS32_BITS) != 0))
		{
			throw new ArgumentException("Invalid bits[3]");
		}

		// BigInteger wants a big-endian magnitude, so the bytes of each word are reversed and the
		// words are placed from the low end: bits[0] fills tmpAll[8..11], bits[1] fills
		// tmpAll[4..7] and bits[2] fills tmpAll[0..3].
		byte[] tmp = BitConverter.getBytesInt32(bits[0]);
		byte[] tmp1 = BitConverter.getBytesInt32(bits[1]);
		byte[] tmp2 = BitConverter.getBytesInt32(bits[2]);

		//start reversing bits
		tmpAll[11] = tmp[0];
		tmpAll[10] = tmp[1];
		tmpAll[9] = tmp[2];
		tmpAll[8] = tmp[3];
		tmpAll[7] = tmp1[0];
		tmpAll[6] = tmp1[1];
		tmpAll[5] = tmp1[2];
		tmpAll[4] = tmp1[3];
		tmpAll[3] = tmp2[0];
		tmpAll[2] = tmp2[1];
		tmpAll[1] = tmp2[2];
		tmpAll[0] = tmp2[3];

		// The magnitude is read as unsigned and the sign is applied separately.
		BigInteger val = new BigInteger(((sign == 0) ? 1 : -1), tmpAll);
		internal = new BigDecimal(val, scale);
	}

	/**
	 * cy counts ten-thousandths: 12345 becomes 1.2345.
	 */
	public static Decimal fromOACurrency(long cy)
	{
		return op_Division(newDecimalFromLong(cy), newDecimalFromInt(10000));
	}

	/**
	 * Packs d into three words of the unsigned unscaled magnitude plus a flags word built from the
	 * sign and scale. Negative values are made positive first, and a negative scale is expanded to
	 * scale 0, so 1.2E+3 (unscaled 12, scale -2) is packed as 1200.
	 */
	public static int[] getBits(Decimal d)
	{
		int[] ret = new int[4];
		int i = 0;
		int sign;
		Decimal tmp;
		if (op_LessThan(d, Zero))
		{
			tmp = negate(d);
			sign = 1;
		}
		else
		{
			tmp = d;
			sign = 0;
		}
		BigDecimal val = tmp.internal;
		int scale = val.scale();
		if (scale < 0)
		{
			val = val.setScale(0);
			scale = 0;
		}

		// toByteArray gives big-endian two's complement bytes, which may start with a zero sign
		// byte. Copying from the end fills tmpAll from the low-order side and stops when the
		// source runs out or all 12 bytes are filled; source bytes beyond the twelfth from the end
		// are not copied.
		byte[] tmpLOHIMI = val.unscaledValue().toByteArray();
		byte[] tmpAll = new byte[12];
		int iter = tmpLOHIMI.length - 1;
		for (int j = tmpAll.length - 1; j >= 0; j--)
		{
			tmpAll[j] = tmpLOHIMI[iter--];
			if (iter < 0)
			{
				break;
			}
		}

		// tmpFlags[0] gets the sign flag 0x80 and tmpFlags[1] the scale; both stay zero for a
		// non-negative value at scale 0.
		byte[] tmpFlags = new byte[4];
		if (scale > 0)
		{
			tmpFlags[1] = (byte) scale;
		}
		if (sign != 0)
		{
			tmpFlags[0] = (byte) 0x80;
		}
		// Each word takes four bytes of tmpAll in reverse order, and ret[0] is built from the
		// lowest-order bytes tmpAll[8..11], ret[2] from the highest.
		byte[] tmpLO = new byte[4];
		byte[] tmpMI = new byte[4];
		byte[] tmpHI = new byte[4];

		//Fill with LO bytes
		tmpLO[3] = tmpAll[11];
		tmpLO[2] = tmpAll[10];
		tmpLO[1] = tmpAll[9];
		tmpLO[0] = tmpAll[8];
		//Fill with MI bytes
		tmpMI[3] = tmpAll[7];
		tmpMI[2] = tmpAll[6];
		tmpMI[1] = tmpAll[5];
		tmpMI[0] = tmpAll[4];

		//Fill with HI bytes
		tmpHI[3] = tmpAll[3];
		tmpHI[2] = tmpAll[2];
		tmpHI[1] = tmpAll[1];
		tmpHI[0] = tmpAll[0];

		int tmpDW = ByteArrayUtil.getInt(tmpLO, 0, false);
		ret[0] = tmpDW;

		tmpDW = ByteArrayUtil.getInt(tmpMI, 0, false);
		ret[1] = tmpDW;

		tmpDW = ByteArrayUtil.getInt(tmpHI, 0, false);
		ret[2] = tmpDW;

		tmpDW = ByteArrayUtil.getInt(tmpFlags, 0, false);
		ret[3] = tmpDW;

		return ret;
	}

	/**
	 * Drops trailing zeros after the decimal point one at a time while the plain string still has
	 * a '.', for example 1.2500 to 1.25 and 2.0 to 2. Integers, including those with a negative
	 * scale, have no '.' and are left as they are.
	 */
	public static Decimal adjustScale(Decimal value)
	{
		BigDecimal dec = value.internal;
		String tmpAdjustZeros = dec.toPlainString();
		// toPlainString always uses '.' as the decimal separator
		String dec_separator = ".";
		while (tmpAdjustZeros.endsWith("0") && tmpAdjustZeros.indexOf(dec_separator) != -1)
		{
			dec = dec.setScale(dec.scale() - 1);
			tmpAdjustZeros = dec.toPlainString();
		}

		Decimal ret = new Decimal(dec);

		return ret;
	}

	/**
	 * Compares by value, so 0.00 and 0E+3 also count as zero.
	 */
	public boolean isZero()
	{
		return this.equals(Zero);
	}

	/**
	 * Negates the sign of v
	 */
	public static Decimal negate(Decimal v)
	{
		return new Decimal(v.internal.negate());
	}

	/**
	 * Returns null if either argument is null
	 *
	 * @return wrapped result or null
	 */
	public static Decimal add(Decimal d1, Decimal d2)
	{
		if (d1 != null && d2 != null)
		{
			// The sum passes through fromJava, which may round it to at most 28 places or 29
			// digits.
			return fromJava(d1.internal.add(d2.internal));
		}
		return null;
	}

	/**
	 * Returns null if either argument is null
	 */
	public static Decimal subtract(Decimal d1, Decimal d2)
	{
		if (d1 != null && d2 != null)
		{
			return fromJava(d1.internal.subtract(d2.internal));
		}
		return null;
	}

	@Override
	public int hashCode()
	{
		// Zero of any scale hashes to 0, and other values hash after stripping trailing zeros, so
		// values that compare equal, such as 1.5 and 1.50, hash alike.
		return internal.signum() == 0 ? 0 : internal.stripTrailingZeros().hashCode();
	}


    public static Decimal op_Addition(Decimal c1, Decimal c2)
    {
        return add(c1, c2);
    }

	public static Decimal op_Decrement(Decimal c0)
	{
		return add(c0, MinusOne);
	}

	public static Decimal op_Increment(Decimal c0)
    {
        return add(c0, One);
    }

	public static Decimal op_Subtraction(Decimal c1, Decimal c2)
	{
		return subtract(c1, c2);
	}

	public static Decimal op_UnaryNegation(Decimal c0)
	{
		return negate(c0);
	}

	/**
	 * Returns the same instance, not a copy.
	 */
	public static Decimal op_UnaryPlus(Decimal c0)
	{
		return c0;
	}

	public static Decimal abs(Decimal c0)
	{
		return new Decimal(c0.internal.abs());
	}

	public static Decimal op_Multiply(Decimal c1, Decimal c2)
	{
		return multiply(c1, c2);
	}

	public static Decimal op_Division(Decimal c1, Decimal c2)
	{
		return divide(c1, c2);
	}

	public static Decimal op_Modulus(Decimal c1, Decimal c2)
	{
		return remainder(c1, c2);
	}

	/**
	 * BigDecimal.longValue drops the fraction and, beyond the long range, keeps only the low-order
	 * 64 bits; the unsigned callers then mask the result.
	 */
	private static long u64(Decimal val)
	{
		return val.internal.longValue();
	}

	private static long s64(Decimal val)
	{
		return val.internal.longValue();
	}

	public static short to_ByteFromDecimal(Decimal value)
	{
		// Keeps the low 8 bits as 0 to 255 without a range check: 300 gives 44 and -1 gives 255.
		return (short) (u64(value) & 255);
	}

	@CLSCompliantAttribute(isCompliant = false)
	public static byte to_SByteFromDecimal(Decimal value)
	{
        // The cast keeps the low 8 bits as a signed byte: 200 gives -56.
        return (byte) (s64(value));
    }

	public static char to_CharFromDecimal(Decimal value)
	{
        // Range-checked, so 65535.5 already throws because it is above 65535.
        if (op_GreaterThan(value, newDecimalFromInt(65535)) || op_LessThan(value, newDecimalFromLong(0))) {
            throw new OverflowException("Value was either too large or too small for an Char.");
        }
        return (char) u64(value);
    }

	public static short to_ShortFromDecimal(Decimal value)
	{
		// Unchecked narrowing: 40000 gives -25536.
		return (short) s64(value);
	}

	@CLSCompliantAttribute(isCompliant = false)
	public static int to_UShortFromDecimal(Decimal value)
	{
		return (int) (u64(value) & 65535);
	}

	public static int to_IntFromDecimal(Decimal value)
	{
		return (int) s64(value);
	}

	@CLSCompliantAttribute(isCompliant = false)
	public static long to_UIntFromDecimal(Decimal value)
	{
		// Low 32 bits as a non-negative long: -1 gives 4294967295.
		return u64(value) & 0xffffffffL;
	}

	public static long to_LongFromDecimal(Decimal value)
	{
        // Bounds are checked before the fraction is dropped, so only values within the long range
        // reach s64.
        if (op_GreaterThan(value, newDecimalFromLong(Long.MAX_VALUE))) {
            throw new OverflowException("Value was either too large or too small for an Int64.");
        }
        if (op_LessThan(value, newDecimalFromLong(Long.MIN_VALUE))) {
            throw new OverflowException("Value was either too large or too small for an Int64.");
        }
        return s64(value);
    }

	@CLSCompliantAttribute(isCompliant = false)
	public static long to_ULongFromDecimal(Decimal value)
	{
		return u64(value) & 0xffffffffffffffffL;
	}

	public static float to_FloatFromDecimal(Decimal value)
	{
		return value.internal.floatValue();
	}

	public static double to_DoubleFromDecimal(Decimal value)
	{
		return value.internal.doubleValue();
	}

	public static Decimal to_DecimalFromByte(byte value)
	{
		// Masking reads the byte as unsigned, so (byte) -1 gives 255.
		return newDecimalFromInt(value & 255);
	}

	@CLSCompliantAttribute(isCompliant = false)
	public static Decimal to_DecimalFromSByte(byte value)
	{
		return newDecimalFromInt(value);
	}

	public static Decimal to_DecimalFromShort(short value)
	{
        return newDecimalFromInt(value);
    }

	@CLSCompliantAttribute(isCompliant = false)
	public static Decimal to_DecimalFromUShort(int value)
	{
		// Only the low 16 bits of value are used, so 65536 gives 0.
		return newDecimalFromInt(value & 65535);
	}

	public static Decimal to_DecimalFromChar(char value)
	{
        return newDecimalFromInt(value);
    }

	public static Decimal to_DecimalFromInt(int value)
	{
		return newDecimalFromInt(value);
	}

	@CLSCompliantAttribute(isCompliant = false)
	public static Decimal to_DecimalFromUInt(long value)
	{
		return newDecimalFromUInt(value);
	}

	public static Decimal to_DecimalFromLong(long value)
	{
		return newDecimalFromLong(value);
	}

	@CLSCompliantAttribute(isCompliant = false)
	public static Decimal to_DecimalFromULong(long value)
	{
		return newDecimalFromULong(value);
	}

	public static Decimal to_DecimalFromFloat(float value)
	{
		return newDecimalFromFloat(value);
	}

	public static Decimal to_DecimalFromDouble(double value)
	{
		return newDecimalFromDouble(value);
	}

	public static boolean op_Inequality(Decimal c1, Decimal c2)
	{
		// Because op_Equality is false when an operand is null, this returns true in that case,
		// including when both are null.
		return !op_Equality(c1, c2);
	}

	public static boolean op_Equality(Decimal c1, Decimal c2)
	{
        // Null on either side, including both, gives false rather than an exception.
        if (c1 != null && c2 != null) {
            return equals(c1, c2);
        } else {
            return false;
        }
    }

	//Always false if either operand is null
	public static boolean op_GreaterThan(Decimal c1, Decimal c2)
	{
        if (c1 != null && c2 != null) {
            return compare(c1, c2) > 0;
        } else {
            return false;
        }
    }

	//Always false if either operand is null
	public static boolean op_GreaterThanOrEqual(Decimal c1, Decimal c2)
	{
        if (c1 != null && c2 != null) {
            return compare(c1, c2) >= 0;
        } else {
            return false;
        }
    }

	//Always false if either operand is null
	public static boolean op_LessThan(Decimal c1, Decimal c2)
	{
        if (c1 != null && c2 != null) {
            return compare(c1, c2) < 0;
        } else {
            return false;
        }
    }

	//Always false if either operand is null
	public static boolean op_LessThanOrEqual(Decimal c1, Decimal c2)
	{
        if (c1 != null && c2 != null) {
            return compare(c1, c2) <= 0;
        } else {
            return false;
        }
    }

	public static boolean equals(Decimal d1, Decimal d2)
	{
		// Compares by value first, so 1.0 equals 1.00; the packed-bits comparison is reached only
		// when the values compare unequal. A null argument throws NullPointerException in compare.
		return (compare(d1, d2) == 0) || isBitsEqual(d1, d2);
	}

	private static boolean isBitsEqual(Decimal d1, Decimal d2)
	{
		int[] bits1 = getBits(d1);
		int[] bits2 = getBits(d2);
		return bits1[0] == bits2[0] && bits1[1] == bits2[1] && bits1[2] == bits2[2] && bits1[3] == bits2[3];
	}

	@Override
	public boolean equals(Object obj)
	{
		// Integer, Long and Double arguments are converted and compared by value, and a Double is
		// first trimmed to 15 significant digits. A NaN or infinite Double makes
		// newDecimalFromDouble throw OverflowException. Any other non-Decimal type, Float and
		// Short included, gives false.
		if (!(obj instanceof Decimal))
		{
			if (obj instanceof Integer)
			{
				Decimal val = Decimal.newDecimalFromInt(Convert.toInt32(obj));
				return equals(val);
			}
			else if (obj instanceof Long)
			{
				Decimal val = Decimal.newDecimalFromLong(Convert.toInt64(obj));
				return equals(val);
			}
			else if (obj instanceof Double)
			{
				Decimal val = Decimal.newDecimalFromDouble(Convert.toDouble(obj));
				return equals(val);
			}
			return false;
		}
		return equals((Decimal) obj, this);
	}

	public static Decimal floor(Decimal source)
	{
		// Dividing by 1 to scale 0 with ROUND_FLOOR rounds toward negative infinity: 1.5 gives 1
		// and -1.5 gives -2.
		return new Decimal(source.internal.divide(BigDecimal.valueOf(1), 0, BigDecimal.ROUND_FLOOR));
	}

	public static Decimal truncate(Decimal source)
	{
		// Positive values floor directly; zero and negatives floor their negation and negate back,
		// so -1.7 becomes 1.7, then 1, then -1.
		return op_GreaterThan(source, Zero) ? floor(source) : negate(floor(negate(source)));
	}

	// mode: 0 = MidpointRounding.ToEven, 1 = MidpointRounding.AwayFromZero
	public static Decimal round(Decimal value, int decimals, short mode)
	{
		if (mode != 0 && mode != 1)
		{
			throw new ArgumentException(StringExtensions.concat(new String[]{"The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."}), "mode");
		}

		if (decimals < 0 || decimals > 28)
		{
			throw new ArgumentOutOfRangeException("decimals", "[0,28]");
		}

		// Rounds the magnitude and restores the sign afterwards, so midpoint handling acts on
		// absolute values.
		boolean signNegative = value.internal.signum() < 0;
		if (signNegative)
		{
			value = Decimal.negate(value);
		}

		// roundingFactor is 10^decimals; below, fraction holds the whole part and integer holds
		// the part below 1.
		Decimal roundingFactor = Decimal.newDecimalFromDouble(msMath.pow(10d, decimals));
		Decimal fraction = floor(value);
		Decimal integer = op_Subtraction(value, fraction);
		Decimal limit = new Decimal("10000000000000000000000000000"); //10^28
		Decimal fr2 = op_Division(limit, roundingFactor);
		// Scales the part below 1 to a 28-digit integer and divides it by 10^(28-decimals),
		// shifting it left by decimals places for msMath.round. For 2.345 to 2 places, 0.345
		// becomes 3450000000000000000000000000, and dividing by 10^26 gives 34.5. Under ToEven
		// this rounds to 34, which divided by 100 and added to 2 gives 2.34.
		integer = floor(multiply(integer, limit));
		Decimal rounded = msMath.round(divide(integer, fr2), mode);
		rounded = divide(rounded, roundingFactor);
		Decimal roundedNumber = op_Addition(fraction, rounded);

		// The final setScale fixes exactly decimals places, using the BigDecimal mode that matches
		// the requested midpoint rule. It assigns internal on the new object that op_Addition
		// built, so no shared constant is changed.
		int modeBD = (mode == 1) ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_HALF_EVEN;
		roundedNumber.internal = roundedNumber.internal.setScale(decimals, modeBD);

		return signNegative ? Decimal.negate(roundedNumber) : roundedNumber;
	}

	public static Decimal round(Decimal value)
	{
		return msMath.round(value);
	}

	public static Decimal roundWithMode(Decimal value, short mode)
	{
		return msMath.round(value, mode);
	}

	public static Decimal round(Decimal value, int decimals)
	{
		if (decimals < 0)
		{
			throw new ArgumentOutOfRangeException("decimals");
		}
		else if (decimals > 28)
		{
			throw new ArgumentOutOfRangeException("decimals");
		}
		// Rounds half to even at exactly decimals places: 2.345 gives 2.34 and 2.355 gives 2.36.
		return new Decimal(value.internal.divide(BigDecimal.valueOf(1), decimals, BigDecimal.ROUND_HALF_EVEN));
	}

	public static Decimal multiply(Decimal d1, Decimal d2)
	{
		if (d1 != null && d2 != null)
		{
			// A zero operand returns the shared Zero instance directly and skips fromJava.
			if (d1.isZero() || d2.isZero())
			{
				return Zero;
			}
			// Trailing zeros are stripped, and a negative scale created by the stripping is reset
			// to 0, so 20 × 100 is held as 2000 at scale 0 instead of 2E+3.
			BigDecimal bd = d1.internal.multiply(d2.internal).stripTrailingZeros();
			if (bd.scale() < 0)
			{
				bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
			}
			return fromJava(bd);
		}

		return null;
	}

	public static Decimal divide(Decimal d1, Decimal d2)
	{
		if (d1 != null && d2 != null)
		{
			// The divisor is tested first, so 0 / 0 throws DivideByZeroException.
			if (d2.isZero()) //d2==0
			{
				throw new DivideByZeroException();
			}
			if (d1.isZero()) //d1==0
			{
				return Zero;
			}
			BigDecimal bd;
			// The quotient is rounded half up to 28 places and then stripped: 1/3 keeps 28 threes,
			// while 10/4 ends as 2.5.
			bd = d1.internal.divide(d2.internal, MAX_SCALE, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
			if (bd.scale() < 0)
			{
				bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
			}
			return fromJava(bd);
		}

		return null;
	}

	public static Decimal remainder(Decimal c1, Decimal c2)
	{
		if (c1 != null && c2 != null)
		{
			if (c2.isZero()) //c2==0
			{
				throw new DivideByZeroException();
			}
			if (c1.isZero()) //c1==0
			{
				return Zero;
			}

			// BigDecimal.remainder takes the sign of the dividend: -7 % 3 gives -1.
			return fromJava(c1.internal.remainder(c2.internal));
		}

		return null;
	}

	public static int compare(Decimal d1, Decimal d2)
	{
        // Compares values regardless of scale; both arguments must be non-null.
        return d1.internal.compareTo(d2.internal);
    }

	@Override
	public int compareTo(Decimal other)
	{
		return compare(this, other);
	}

	public boolean equals(Decimal value2)
	{
		return Decimal.equals(value2, this);
	}

	public static Decimal ceiling(Decimal source)
	{
		return msMath.ceiling(source);
	}

	// 111 = NumberStyles.Number
	public static Decimal parse(String s)
	{
		// Uses the invariant number format because the provider is null.
		return parse(s, 111, null);
	}

	public static Decimal parse(String s, int style)
	{
		return parse(s, style, null);
	}

	public static Decimal parse(String s, IFormatProvider provider)
	{
		return parse(s, 111, provider);
	}

	public static Decimal parse(String s, int style, IFormatProvider provider)
	{
		// performParse reports failure only by throwing, so this method lets its FormatException
		// or OverflowException reach the caller.
		if (s == null)
		{
			throw new ArgumentNullException("s");
		}

		// 0x200 = NumberStyles.AllowHexSpecifier
		if ((style & 0x200) != 0)
		{
			throw new ArgumentException("Decimal.TryParse does not accept AllowHexSpecifier", "style");
		}

		//Result value
		Decimal[] result = new Decimal[1];
		result[0] = null;

		performParse(s, style, provider, result, true);

		return result[0];
	}

	public static boolean tryParse(String s, Decimal[] result)
	{
		// Never throws for parse failures: a null s, or any exception from performParse, sets
		// result[0] to Zero and returns false. result must have at least one element.
		if (s == null)
		{
			result[0] = Zero;
			return false;
		}

		//Result value
		try
		{
			return performParse(s, 111, null, result, false);
		}
		catch (java.lang.Exception ee)
		{
			result[0] = Zero;
			return false;
		}
	}

	public static boolean tryParse(String s, int style, IFormatProvider provider, Decimal[] result)
	{
		// A null s or a style with AllowHexSpecifier also yields Zero and false, without an
		// exception.
		if (s != null && (style & 0x200) == 0)
		{
			//Result value
			try
			{
				return performParse(s, style, provider, result, false);
			}
			catch (java.lang.Exception ee)
			{
				result[0] = Zero;
				return false;
			}
		}

		result[0] = Zero;
		return false;
	}

	//Performs parse using decimal implementation.
	static boolean performParse(String str, int style, IFormatProvider provider, Decimal[] result, boolean throwOnFailure)
	{
		NumberFormatInfo nf;
		if (provider == null)
		{
			nf = NumberFormatInfo.getInvariantInfo();
		}
		else
		{
			nf = NumberFormatInfo.getInstance(provider);
		}

		// Embedded NUL characters are removed before trimming.
		if (StringExtensions.contains(str, "\0"))
		{
			str = StringExtensions.replace(str, "\0", "");
		}
		String originalStr = StringExtensions.trim(str);

		// Only these exact style values get separator or symbol handling; any other combination
		// goes to default and passes the trimmed text on unchanged.
		switch (style)
		{
			case 7: // NumberStyles.Integer
			case 167: // NumberStyles.Float
			{

				if (StringExtensions.indexOf(originalStr, nf.getNumberGroupSeparator()) != -1)
				{
					originalStr = StringExtensions.replace(originalStr, nf.getNumberGroupSeparator(), "");
				}

				break;
			}
			case 111: // NumberStyles.Number
			{
				// Parentheses mark a negative number: "(12.5)" becomes the negative sign followed
				// by 12.5.
				if (originalStr.startsWith("(") && originalStr.endsWith(")"))
				{
					String intermediate = StringExtensions.trim(StringExtensions.substring(originalStr, 1, originalStr.length() - 2));
					originalStr = nf.getNegativeSign() + intermediate;
				}

				// Group separators are removed when they differ from the decimal separator, so
				// with invariant info "1,234.5" becomes "1234.5".
				if (StringExtensions.indexOf(originalStr, nf.getNumberGroupSeparator()) != -1 && (nf.getNumberGroupSeparator() != nf.getNumberDecimalSeparator()))
				{
					originalStr = StringExtensions.replace(originalStr, nf.getNumberGroupSeparator(), "");
				}

				break;
			}
			case 383: // NumberStyles.Currency
			{
				//Remove currency signs
				if (StringExtensions.indexOf(originalStr, nf.getCurrencySymbol()) != -1)
				{
					originalStr = StringExtensions.trim(StringExtensions.replace(originalStr, nf.getCurrencySymbol(), ""));
				}

				//parentheses
				if (originalStr.startsWith("(") && originalStr.endsWith(")"))
				{
					String intermediate = StringExtensions.trim(StringExtensions.substring(originalStr, 1, originalStr.length() - 2));
					originalStr = nf.getNegativeSign() + intermediate;
				}

				//Remove the thousand separator.
				if (StringExtensions.indexOf(originalStr, (nf.getNumberGroupSeparator())) != -1)
				{
					originalStr = StringExtensions.replace(originalStr, nf.getNumberGroupSeparator(), "");
				}

				break;
			}
			default:
			{
				break;
			}
		}

		try
		{
			String decimalSeparator;
			// 0x20 = NumberStyles.AllowDecimalPoint, 0x100 = NumberStyles.AllowCurrencySymbol
			if ((style & 0x20) == 0)
			{
				if ((style & 0x100) != 0)
				{
					decimalSeparator = nf.getCurrencyDecimalSeparator();
				}
				else
				{
					decimalSeparator = nf.getNumberDecimalSeparator();
				}
				if (StringExtensions.contains(originalStr, decimalSeparator))
				{
					//Invalid Format
					throw new FormatException();
				}
			}
			else
			{
				if ((style & 0x100) != 0)
				{
					decimalSeparator = nf.getCurrencyDecimalSeparator();
				}
				else
				{
					decimalSeparator = nf.getNumberDecimalSeparator();
				}
				if (StringExtensions.indexOf(originalStr, decimalSeparator) != -1)
				{
					originalStr = StringExtensions.replace(originalStr, decimalSeparator, ".");
				}
			}

			// BigDecimal also accepts exponent forms such as 1E3; its NumberFormatException
			// becomes a FormatException below.
			BigDecimal large = new BigDecimal(originalStr);

			if (large.compareTo(MaxValue.internal) > 0 || large.compareTo(MinValue.internal) < 0)
			{
				//Throw overflow exception
				throw new OverflowException();
			}
			result[0] = fromJava(large);
		}
		catch (NumberFormatException e)
		{
			throw new FormatException(e.getMessage());
		}
		return true;
	}

	@Override
	public int getTypeCode()
	{
		return 15; // TypeCode.Decimal
	}

	public static byte toByte(Decimal value)
	{
		// The range is checked on the untruncated value, so 255.5 and -0.5 throw. 254.9 yields the
		// byte whose unsigned value is 254, which is -2 as a Java byte.
		if (op_GreaterThan(value, newDecimalFromInt(255)) || op_LessThan(value, Zero))
		{
			throw new OverflowException("Value is greater than Byte.MaxValue or less than Byte.MinValue");
		}
		return (byte) (truncate(value).internal.byteValue() & 255);
	}

	public static byte toSByte(Decimal value)
	{
        // Bounds are compared before truncation, so 127.5 throws.
        if (op_GreaterThan(value, newDecimalFromInt(127)) || op_LessThan(value, newDecimalFromInt(-128))) {
            throw new OverflowException("Value is greater than Byte.MaxValue or less than Byte.MinValue");
        }
        return truncate(value).internal.byteValue();
    }

	public static double toDouble(Decimal d)
	{
		return d.internal.doubleValue();
	}

	public static short toInt16(Decimal value)
	{
        if (op_GreaterThan(value, newDecimalFromInt(32767)) || op_LessThan(value, newDecimalFromInt(-32768))) {
            throw new OverflowException("Value is greater than Int16.MaxValue or less than Int16.MinValue");
        }
        return truncate(value).internal.shortValue();
    }

	public static int toUInt16(Decimal value)
	{
        if (op_GreaterThan(value, newDecimalFromInt(65535)) || op_LessThan(value, newDecimalFromInt(0))) {
            throw new OverflowException("Value is greater than UInt16.MaxValue or less than UInt16.MinValue");
        }
        // shortValue followed by the mask gives 0 to 65535 as an int.
        return truncate(value).internal.shortValue() & 0xffff;
    }

	public static int toInt32(Decimal value)
	{
        if (op_GreaterThan(value, newDecimalFromInt(Integer.MAX_VALUE)) || op_LessThan(value, newDecimalFromInt(Integer.MIN_VALUE))) {
            throw new OverflowException("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        return truncate(value).internal.intValue();
    }

	public static long toUInt32(Decimal value)
	{
        if (op_GreaterThan(value, newDecimalFromUInt(0xffffffffL)) || op_LessThan(value, newDecimalFromUInt(0))) {
            throw new OverflowException("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        // intValue followed by the mask recovers values above Integer.MAX_VALUE: 4294967295 gives
        // 4294967295L.
        return truncate(value).internal.intValue() & 0xffffffffL;
    }

	public static long toInt64(Decimal value)
	{
		if (op_GreaterThan(value, newDecimalFromLong(Long.MAX_VALUE)) || op_LessThan(value, newDecimalFromLong(Long.MIN_VALUE)))
		{
			throw new OverflowException("Value is greater than Int64.MaxValue or less than Int64.MinValue");
		}
		return truncate(value).internal.longValue();
	}

	public static long toUInt64(Decimal value)
	{
		// Values above Long.MAX_VALUE pass this check and come back as negative longs holding the
		// same 64 bits, so 18446744073709551615 gives -1.
		if (op_GreaterThan(value, new Decimal("18446744073709551615")) || op_LessThan(value, newDecimalFromULong(0L)))
		{
			throw new OverflowException("Value is greater than UInt64.MaxValue or less than UInt64.MinValue");
		}
		return truncate(value).internal.longValue();
	}

	public static long toOACurrency(Decimal value)
	{
		// Scales to ten-thousandths and truncates toward zero: 1.23456 gives 12345 and -1.23456
		// gives -12345.
		return op_Multiply(value, newDecimalFromInt(10000)).internal.longValue();
	}

	public static float toSingle(Decimal d)
	{
		return Convert.toSingle(d);
	}


	@Override
	public Object toType(Type conversionType, IFormatProvider provider)
	{
		if (conversionType == null)
		{
			throw new ArgumentNullException("targetType");
		}
		throw new NotImplementedException();
	}

	@Override
	public boolean toBoolean(IFormatProvider provider)
	{
		return Convert.toBoolean(this);
	}

	@Override
	public byte toByte(IFormatProvider provider)
	{
		return Convert.toByte(this);
	}

	@Override
	public char toChar(IFormatProvider provider)
	{
		// Decimal has no char or DateTime conversion through this interface.
		throw new InvalidCastException();
	}

	@Override
	public DateTime toDateTime(IFormatProvider provider)
	{
		throw new InvalidCastException();
	}

	@Override
	public Decimal toDecimal(IFormatProvider provider)
	{
		return this;
	}

    public BigDecimal toBigDecimal(IFormatProvider provider)
    {
        // Multiplying by ONE adds no scale, so the result has the same value and scale.
        return this.internal.multiply(BigDecimal.ONE);
    }

	@Override
	public double toDouble(IFormatProvider provider)
	{
		return Convert.toDouble(this);
	}

	@Override
	public short toInt16(IFormatProvider provider)
	{
		return Convert.toInt16(this);
	}

	@Override
	public int toInt32(IFormatProvider provider)
	{
		return Convert.toInt32(this);
	}

	@Override
	public long toInt64(IFormatProvider provider)
	{
		return Convert.toInt64(this);
	}

	@Override
	public byte toSByte(IFormatProvider provider)
	{
		return Convert.toSByte(this);
	}

	@Override
	public float toSingle(IFormatProvider provider)
	{
		return Convert.toSingle(this);
	}

	@Override
	public int toUInt16(IFormatProvider provider)
	{
		return Convert.toUInt16(this);
	}

	@Override
	public long toUInt32(IFormatProvider provider)
	{
		return Convert.toUInt32(this);
	}

	@Override
	public long toUInt64(IFormatProvider provider)
	{
		return Convert.toUInt64(this);
	}

	@Override
	public String toString(String format, IFormatProvider formatProvider)
	{
        // Formatting is delegated to NumberFormatter; the overloads without a format pass "G".
        return NumberFormatter.decimalToString(format, this, formatProvider);
    }

	@Override
	public String toString()
	{
		return toString("G", null);
	}

	public String toString(String format)
	{
		return toString(format, null);
	}

	@Override
	public String toString(IFormatProvider formatProvider)
	{
		return toString("G", formatProvider);
	}

	@Override
	public void CloneTo(Decimal dest)
	{
		// Shares the BigDecimal, which is immutable, so dest and this cannot affect each other
		// through it; later assignments to internal, as in round, replace the reference rather
		// than change the value.
		dest.internal = internal;
	}

	@Override
	public Decimal Clone()
	{
		Decimal result = new Decimal();
		CloneTo(result);
		return result;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}
    public static Decimal fromJava(BigDecimal val)
    {
        // Null maps to a new zero at scale 0 rather than to null, unlike toJava.
        if (val == null)
        {
            return new Decimal();
        }
        // When the digit count equals the scale, as for 0.25 (unscaled 25, scale 2) or 1/3 at 28
        // places, the else branch sets exactly 28 places, so 0.25 is kept as
        // 0.2500000000000000000000000000.
        if (precision(val) > 0 && precision(val) != val.scale())
        {
            // When there are more than 29 digits and at least the excess lies below the point,
            // this keeps 29 digits by setting the scale to 29 minus the integer digit count, but
            // never above 28 places. For
            // example, 35 digits at scale 10 have 25 integer digits, so the scale becomes 4.
            if (precision(val) > MAX_LENGTH && val.scale() >= (precision(val) - MAX_LENGTH))
            {
                val = val.setScale(Math.min(MAX_LENGTH-(precision(val)-val.scale()), MAX_SCALE), BigDecimal.ROUND_HALF_UP);
            }
            else if (val.scale() > MAX_SCALE)
            {
                val = val.setScale(MAX_SCALE, BigDecimal.ROUND_HALF_UP);
            }
        }
        else
        {
            val = val.setScale(MAX_SCALE, BigDecimal.ROUND_HALF_UP);
        }
        // The constructor then rejects values outside the bounds with OverflowException.
        return new Decimal(val);
    }

    public static BigDecimal toJava(Decimal val)
    {
        if (val == null)
        {
            return null;
        }
        // Returns the wrapped BigDecimal itself, with its current scale.
        return val.internal;
    }
}
