/*
 * Holds an unsigned 64-bit integer in the bits of a signed long and adds unsigned comparison,
 * division, remainder and decimal or hexadecimal parsing on top of it. Addition, subtraction,
 * multiplication, shifts and bitwise operations reuse Java's wrapping long arithmetic, whose
 * two's-complement bits equal the unsigned result modulo 2^64. The overflow checks in increment,
 * add, subtract and multiply run only when checkOverflow is true. Parsing relies on per-base
 * tables that the static initializer fills using divide and remainder.
 */
package com.aspose.zip.private_.arrays;

import com.aspose.zip.exceptions.OverflowException;

/**
 * Implements some functionality of the unsigned 64-bit integer type missing in java.
 */
public class UInt64Value extends Number implements Comparable {
    /**
     * Indexed directly by bases 2 to 36, these tables hold the quotient and remainder of 2^64 - 1
     * divided by the base, and the digit count of Long.MAX_VALUE in that base. For base 10 they
     * are 1844674407370955161, 5 and 19.
     */
    private static final long[] maxQuotientByBase = new long[37];
    private static final int[] maxRemainderByBase = new int[37];
    private static final int[] digitCountByBase = new int[37];

    static {
        for (int base = 2; base <= 36; base++) {
            maxQuotientByBase[base] = divide(new UInt64Value(0xffffffffffffffffL), new UInt64Value(base)).longValue();
            maxRemainderByBase[base] = (int) remainder(new UInt64Value(0xffffffffffffffffL), new UInt64Value(base)).longValue();
            digitCountByBase[base] = Long.toString(Long.MAX_VALUE, base).length();
        }
    }

    /**
     * A negative result already exceeds 2^63 - 1, so multiplying it by any base of at least 2
     * would wrap. Otherwise result * base + digit fits exactly when result is below the maximum
     * quotient, or equal to it with digit no larger than the maximum remainder.
     */
    private static boolean wouldOverflowParse(long result, int digit, int base) {
        if (result < 0) return true;
        else if (result < maxQuotientByBase[base]) return false;
        else if (result > maxQuotientByBase[base]) return true;
        else return digit > maxRemainderByBase[base];
    }

    /**
     * Accepts digits only, with no sign, prefix or whitespace; an empty string or an invalid
     * character throws OverflowException. In base 10 the exact check starts at the nineteenth
     * digit, so "18446744073709551615" passes with result 1844674407370955161 and digit 5, while
     * "18446744073709551616" throws.
     */
    public static long parseUnsigned(String str, int base) {
        if (str.length() == 0) {
            throw new OverflowException("empty string");
        }

        int maxRadix = digitCountByBase[base] - 1;
        long result = 0;
        for (int i = 0; i < str.length(); i++) {
            int digit = digitValue(str.charAt(i), base);
            if (digit == -1) {
                throw new OverflowException(str);
            }

            // With i below digitCount-1, result has fewer than digitCount-1 digits, and one more
            // digit cannot exceed 2^64-1. Only later digits need the exact check.
            if (i >= maxRadix) {
                if (wouldOverflowParse(result, digit, base)) {
                    throw new OverflowException("Too large for unsigned long: " + str);
                }
            }

            result = result * base + digit;
        }

        return result;
    }


    private static boolean checkOverflow = false;

    /**
     * ASCII digits for bases 10, 16 and 8 are handled directly; any other character or base falls
     * through to Character.digit, which returns -1 for a non-digit.
     */
    private static int digitValue(char ch, int radix) {
        switch (radix) {
            case 10:
                if (ch >= '0' && ch <= '9')
                    return ch - '0';
                break;
            case 16:
                if (ch >= '0' && ch <= '9')
                    return ch - '0'; // digit
                else if (ch >= 'A' && ch <= 'F')
                    return ch - ('A' - 10); // upcase hex digit
                else if (ch >= 'a' && ch <= 'f')
                    return ch - ('a' - 10); // lwrcase hex digit
                break;
            case 8:
                if (ch >= '0' && ch <= '7')
                    return ch - '0';
                break;
        }

        return Character.digit(ch, radix);
    }

    private final long value;


    public static UInt64Value increment(UInt64Value vref) {
        if (checkOverflow && isGreaterThan(vref, subtract(maxValue, one))) {
            throw new com.aspose.zip.exceptions.ArithmeticException("Overflow: op_Increment");
        }

        return new UInt64Value(vref.longValue() + 1L);
    }

    public UInt64Value(long value) {
        this.value = value;
    }

    /**
     * The int is sign-extended, so -1 becomes 2^64 - 1.
     */
    public UInt64Value(int value8) {
        this(Integer.valueOf(value8).longValue());
    }

    /**
     * A "0x" or "0X" prefix selects hexadecimal, and then one trailing "L" is dropped; any other
     * text is parsed as decimal.
     */
    public UInt64Value(final String value) {
        if (value.startsWith("0x") || value.startsWith("0X")) {
            String shortenedString = value.substring(2);
            if (shortenedString.endsWith("L"))
                shortenedString = shortenedString.substring(0, shortenedString.length() - 1);
            this.value = UInt64Value.parseUnsigned(shortenedString, 16);
        } else {
            this.value = UInt64Value.parseUnsigned(value, 10);
        }
    }

    @Override
    public byte byteValue() {
        return (byte) value;
    }

    @Override
    public short shortValue() {
        return (short) value;
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(toString());
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(toString());
    }

    @Override
    public int compareTo(Object o) {
        return this.compareUnsigned((UInt64Value) o);
    }

    public int compareUnsigned(UInt64Value other) {
        return compareUnsignedLongs(this.value, other.value);
    }

    /**
     * Flipping the sign bit maps unsigned order onto signed order: -1 (that is, 2^64 - 1) becomes
     * Long.MAX_VALUE and 1 becomes Long.MIN_VALUE + 1, so -1 compares greater.
     */
    private static int compareUnsignedLongs(long a, long b) {
        a ^= 0x8000000000000000L;
        b ^= 0x8000000000000000L;
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    public boolean equalsValue(UInt64Value obj) {
        if (this == obj) {
            return true;
        }
        if ((ObjectHelper.referenceEquals(null, obj))) {
            return false;
        }
        if ((ObjectHelper.referenceEquals(this, obj))) {
            return true;
        }
        return (this.value == obj.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UInt64Value)) return false;
        return this.equalsValue((UInt64Value) o);
    }

    @Override
    public int hashCode() {
        return ((Long) value).hashCode();
    }

    @Override
    public String toString() {
        return com.aspose.zip.private_.formatting.NumberFormatter.format(null, this,
                com.aspose.zip.private_.globalization.NumberFormatInfo.getReadOnlyCurrent());
    }

    public static boolean notEquals(UInt64Value a, UInt64Value b) {
        return (a.longValue() != b.longValue());
    }

    static public UInt64Value add(UInt64Value a, UInt64Value b) {
        UInt64Value result = new UInt64Value(a.longValue() + b.longValue());
        if (checkOverflow && isGreaterThan(a, zero) && isGreaterThan(b, zero) &&
                (isLessThan(result, a) || isLessThan(result, b))) {
            throw new com.aspose.zip.exceptions.ArithmeticException("Owerflow: op_Addition");
        }

        return result;
    }

    public static boolean isGreaterThan(UInt64Value a, UInt64Value b) {
        return compareUnsignedLongs(a.longValue(), b.longValue()) > 0;
    }

    public static boolean isLessThan(UInt64Value a, UInt64Value b) {
        return compareUnsignedLongs(a.longValue(), b.longValue()) < 0;
    }

    static public UInt64Value subtract(UInt64Value a, UInt64Value b) {
        if (checkOverflow && isLessThan(a, b)) {
            throw new com.aspose.zip.exceptions.ArithmeticException("Underflow: op_Subtraction");
        }

        return new UInt64Value(a.longValue() - b.longValue());
    }

    static public UInt64Value multiply(UInt64Value a, UInt64Value b) {
        if (compareUnsignedLongs(a.value, zero.value) == 0 || compareUnsignedLongs(b.value, zero.value) == 0)
            return zero;
        // The wrapped product is divided back by b; when checkOverflow is set, a quotient
        // different from a means the true product did not fit in 64 bits.
        long resultVal = a.longValue() * b.longValue();
        UInt64Value result = new UInt64Value(resultVal);
        UInt64Value div = divide(result, b);
        if (checkOverflow && notEquals(a, div)) {
            throw new com.aspose.zip.exceptions.ArithmeticException("Owerflow: op_Multiply");
        }
        return new UInt64Value(resultVal);
    }

    static public UInt64Value divide(UInt64Value a, UInt64Value b) {
        if (b.equalsValue(zero)) {

            throw new com.aspose.zip.exceptions.ArithmeticException("Division by zero");
        }

        long av = a.longValue();
        long bv = b.longValue();
        // A divisor with its top bit set is at least 2^63, so the unsigned quotient can only be 0
        // or 1.
        if (bv < 0) {

            return compareUnsignedLongs(av, bv) < 0 ? zero : one;
        }
        if (av >= 0) {

            return new UInt64Value(av / bv);
        }

        // Alternate computation of division to avoid the need for (slow) BigIntegers
        // Divide the unsigned dividend by 2 preserving the divisor, then multiply by two shifting left and adjust
        // for a possible odd dividend.
        long q = ((av >>> 1) / bv) << 1;
        // Halving the dividend first leaves a remainder below 2 * bv, so at most one correction is
        // needed. For 2^64 - 1 divided by 10, q is 1844674407370955160, the leftover 15 is at
        // least 10, and the result is 1844674407370955161.
        int needsAdjustment = compareUnsignedLongs(av - q * bv, bv) >= 0 ? 1 : 0;
        return new UInt64Value(q + needsAdjustment);
    }

    static public UInt64Value remainder(UInt64Value a, UInt64Value b) {
        if (b.equalsValue(zero)) {
            throw new com.aspose.zip.exceptions.ArithmeticException("Division by zero");
        }

        long av = a.longValue();
        long bv = b.longValue();
        if (bv < 0) {
            return compareUnsignedLongs(av, bv) < 0 ? new UInt64Value(av) : new UInt64Value(av - bv);
        }

        if (av >= 0) {
            return new UInt64Value(av % bv);
        }

        // Same halving approach as in divide()
        long r = av - ((av >>> 1) / bv << 1) * bv;
        // For 2^64 - 1 modulo 10 the leftover r is 15, which is not below 10, so 10 is subtracted
        // to give 5.
        return new UInt64Value(r - (compareUnsignedLongs(r, bv) >= 0 ? bv : 0));
    }

    static public UInt64Value shiftRightUnsigned(UInt64Value left, int right) {
        return new UInt64Value(left.longValue() >>> right);
    }

    static public UInt64Value shiftLeft(UInt64Value left, int right) {
        return new UInt64Value(left.longValue() << right);
    }

    public static UInt64Value bitwiseAnd(UInt64Value vref, UInt64Value u64) {
        return new UInt64Value((vref.longValue() & u64.longValue()));
    }

    public static UInt64Value bitwiseOr(UInt64Value vref, UInt64Value u64) {
        return new UInt64Value((vref.longValue() | u64.longValue()));
    }

    public static UInt64Value bitwiseXor(UInt64Value vref, UInt64Value u64) {
        return new UInt64Value((vref.longValue() ^ u64.longValue()));
    }

    /**
     * Parsed from decimal text, so this must stay after the static initializer that fills the
     * tables parseUnsigned reads.
     */
    public static UInt64Value maxValue = new UInt64Value("18446744073709551615");

    public static UInt64Value zero = new UInt64Value(0L);
    public static UInt64Value one = new UInt64Value(1L);
}
