package com.belvovio.merger.internal.c.a.ms.System;

/*
 * Provides constants and static methods for trigonometric, logarithmic, and other common mathematical functions.
 */
public final class msMath {
    /*
     * Represents the natural logarithmic base, specified by the constant, e.
     */
    public static final double E = 2.718281828459045;

    /*
     * Represents the ratio of the circumference of a circle to its diameter, specified by the constant, pi.
     */
    public static final double PI = 3.141592653589793;

    /*
     * Returns the absolute value of a decimal number.
     */
    public static Decimal abs(Decimal d) {
        return Decimal.op_LessThan(d, Decimal.newDecimalFromInt(0)) ? Decimal.op_UnaryNegation(d) : d;
    }

    /*
     * Returns the absolute value of a System.Double number.
     */
    public static double abs(double d) {
        return (d < 0) ? -d : d;
    }

    /*
     * Returns the absolute value of a single-precision floating-point number.
     */
    public static float abs(float d) {
        return (d < 0) ? -d : d;
    }

    /*
     * Returns the absolute value of a 32-bit signed integer.
     */
    public static int abs(int n) {
        // -Integer.MIN_VALUE overflows back to Integer.MIN_VALUE, so that input throws
        // OverflowException instead of returning a negative result.
        if (n == Integer.MIN_VALUE) {
            throw new OverflowException("Value is too small.");
        }
        return (n < 0) ? -n : n;
    }

    /*
     * Returns the absolute value of a 64-bit signed integer.
     */
    public static long abs(long n) {
        if (n == Long.MIN_VALUE) {
            throw new OverflowException("Value is too small.");
        }
        return (n < 0) ? -n : n;
    }

    /*
     * Returns the absolute value of an 8-bit signed integer.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static byte abs(byte n) {
        // -(-128) is 128 as an int, and the byte cast would wrap it back to -128, so the minimum
        // throws instead.
        if (n == Byte.MIN_VALUE) {
            throw new OverflowException("Value is too small.");
        }
        return (byte)((n < 0) ? -n : n);
    }

    /*
     * Returns the absolute value of a 16-bit signed integer.
     */
    public static short abs(short n) {
        // -(-32768) wraps back to -32768 after the short cast, so the minimum throws instead.
        if (n == Short.MIN_VALUE) {
            throw new OverflowException("Value is too small.");
        }
        return (short)((n < 0) ? (-n) : n);
    }

    /*
     * Returns the smallest integer greater than or equal to the specified decimal number.
     */
    public static Decimal ceiling(Decimal d) {
        // A value that is already integral is its own ceiling. Otherwise it is one above its
        // floor: 2.3 gives 3 and -2.3 gives -2.
        Decimal result = msMath.floor(d);
        if (Decimal.op_Inequality(result, d)) {
            result = Decimal.op_Increment(result);
        }
        return result;
    }

    /*
     * Returns the smallest integer greater than or equal to the specified double-precision floating-point number.
     */
    public static double ceiling(double d) {
        // Infinities and NaN pass through unchanged.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            return d;
        }
        
        // One above the floor unless d is already integral: 2.3 gives 3 and -2.3 gives -2.
        double result = msMath.floor(d);
        if (result != d) {
            result += 1;
        }

        return result;
    }

    /*
     * Returns the largest integer less than or equal to the specified double-precision floating-point number.
     */
    public static double floor(double d) {
        return Math.floor(d);
    }

    /*
     * Produces the full product of two 32-bit numbers.
     */
    public static long bigMul(int a, int b) {
        // Widening a before multiplying keeps the full product. For example 65536 * 65536 gives
        // 4294967296, where int arithmetic would give 0.
        return (long)a * b;
    }

    /*
     * Divides two 32-bit signed integers and returns the remainder along with the quotient.
     */
    public static int divRem(int a, int b, int[] result) {
        // Callers pass an array of length at least 1; the remainder goes in result[0] and takes
        // the sign of a. For example (-7, 2) stores -1 and returns -3. A zero b throws
        // ArithmeticException.
        result[0] = a % b;
        return a / b;
    }

    /*
     * Divides two 64-bit signed integers and returns the remainder along with the quotient.
     */
    public static long divRem(long a, long b, long[] result) {
        result[0] = a % b;
        return a / b;
    }

    /*
     * Returns the remainder resulting from the division of a specified number by another specified number.
     */
    public static double iEEERemainder(double x, double y) {
        // A zero divisor yields NaN instead of dividing by zero.
        if (y == 0) {
            return Double.NaN;
        }
        double result = x - y * Math.rint(x / y);
        if (result == 0) {
            // A zero remainder takes its sign from x: x > 0 gives +0.0, otherwise the double with
            // only the sign bit set (-0.0); for example (6, 3) gives +0.0 and (-6, 3) gives -0.0.
            result = (x > 0) ? 0 : BitConverter.int64BitsToDouble(Long.MIN_VALUE);
        }
        return result;
    }

    /*
     * Returns the logarithm of a specified number in a specified base.
     */
    public static double log(double a, double newBase) {
        // log(1) is 0, so base 1 would divide by zero; it yields NaN instead.
        if (newBase == 1) {
            return Double.NaN;
        }

        double result = msMath.log(a) / msMath.log(newBase);
        // normalizes negative zero to positive zero
        if (result == 0) {
            result = 0;
        }

        return result;
    }

    /*
     * Returns the larger of two 8-bit unsigned integers.
     */
    public static byte max(byte a, byte b) {
        // Bytes are compared as unsigned values 0 to 255, but the original signed byte is
        // returned; for example (-1, 1) returns -1, because 0xFF is 255.
        return (((a & 0xFF) > (b & 0xFF)) ? a : b);
    }

    /*
     * Returns the larger of two decimal numbers.
     */
    public static Decimal max(Decimal d1, Decimal d2) {
        return Decimal.op_GreaterThan(d1, d2) ? d1 : d2;
    }

    /*
     * Returns the larger of two double-precision floating-point numbers.
     */
    public static double max(double a, double b) {
        // With NaN, a > b is false and b would be returned, so max(NaN, 1) would give 1 while
        // max(1, NaN) gives NaN. The check makes either NaN operand produce NaN.
        if (DoubleExtensions.isNaN(a) || DoubleExtensions.isNaN(b)) {
            return Double.NaN;
        }

        return (a > b ? a : b);
    }

    /*
     * Returns the larger of two single-precision floating-point numbers.
     */
    public static float max(float a, float b) {
        if (SingleExtensions.isNaN(a) || SingleExtensions.isNaN(b)) {
            return Float.NaN;
        }

        return (a > b ? a : b);
    }

    /*
     * Returns the larger of two 32-bit signed integers.
     */
    public static int max(int a, int b) {
        return (a > b ? a : b);
    }

    /*
     * Returns the larger of two 64-bit signed integers.
     */
    public static long max(long a, long b) {
        return (a > b ? a : b);
    }

    /*
     * Returns the larger of two 8-bit signed integers.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static byte maxSByte(byte a, byte b) {
        return (a > b ? a : b);
    }

    /*
     * Returns the larger of two 16-bit signed integers.
     */
    public static short max(short a, short b) {
        return (a > b ? a : b);
    }

    /*
     * Returns the larger of two 32-bit unsigned integers.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static long maxUInt(long a, long b) {
        // Only the low 32 bits count, and the masked value is returned; for example (-1, 5)
        // returns 4294967295.
        return (((a & 0xFFFFFFFFL) > (b & 0xFFFFFFFFL)) ? (a & 0xFFFFFFFFL) : (b & 0xFFFFFFFFL));
    }

    /*
     * Returns the larger of two 64-bit unsigned integers.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static long maxULong(long a, long b) {
        // The order comes from UInt64Extensions.compareTo, and the chosen operand is returned
        // unchanged.
        return (UInt64Extensions.compareTo(a, b) > 0 ? a : b);
    }

    /*
     * Returns the larger of two 16-bit unsigned integers.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static int maxUShort(int a, int b) {
        // Only the low 16 bits count, and the masked value 0 to 65535 is returned; for example
        // (-1, 5) returns 65535.
        return (((a & 0xFFFF) > (b & 0xFFFF)) ? (a & 0xFFFF) : (b & 0xFFFF));
    }

    /*
     * Returns the smaller of two 8-bit unsigned integers.
     */
    public static byte min(byte a, byte b) {
        return (((a & 0xFF) < (b & 0xFF)) ? a : b);
    }

    /*
     * Returns the smaller of two decimal numbers.
     */
    public static Decimal min(Decimal d1, Decimal d2) {
        return Decimal.op_LessThan(d1, d2) ? d1 : d2;
    }

    /*
     * Returns the smaller of two double-precision floating-point numbers.
     */
    public static double min(double a, double b) {
        // The same NaN check as max: without it, min(NaN, 1) would return 1.
        if (DoubleExtensions.isNaN(a) || DoubleExtensions.isNaN(b)) {
            return Double.NaN;
        }

        return (a < b ? a : b);
    }

    /*
     * Returns the smaller of two single-precision floating-point numbers.
     */
    public static float min(float a, float b) {
        if (SingleExtensions.isNaN(a) || SingleExtensions.isNaN(b)) {
            return Float.NaN;
        }

        return (a < b ? a : b);
    }

    /*
     * Returns the smaller of two 32-bit signed integers.
     */
    public static int min(int a, int b) {
        return (a < b ? a : b);
    }

    /*
     * Returns the smaller of two 64-bit signed integers.
     */
    public static long min(long a, long b) {
        return (a < b ? a : b);
    }

    /*
     * Returns the smaller of two 8-bit signed integers.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static byte minSByte(byte a, byte b) {
        return (a < b ? a : b);
    }

    /*
     * Returns the smaller of two 16-bit signed integers.
     */
    public static short min(short a, short b) {
        return (a < b ? a : b);
    }

    /*
     * Returns the smaller of two 32-bit unsigned integers.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static long minUInt(long a, long b) {
        return (((a & 0xFFFFFFFFL) < (b & 0xFFFFFFFFL)) ? (a & 0xFFFFFFFFL) : (b & 0xFFFFFFFFL));
    }

    /*
     * Returns the smaller of two 64-bit unsigned integers.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static long minULong(long a, long b) {
        return (UInt64Extensions.compareTo(a, b) < 0 ? a : b);
    }

    /*
     * Returns the smaller of two 16-bit unsigned integers.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static int minUShort(int a, int b) {
        return (((a & 0xFFFF) < (b & 0xFFFF)) ? (a & 0xFFFF) : (b & 0xFFFF));
    }

    /*
     * Rounds a decimal value to the nearest integer using the "round half to even" rule.
     */
    public static Decimal round(Decimal d) {
        Decimal integerPart = msMath.floor(d);
        Decimal decimalPart = Decimal.op_Subtraction(d, integerPart);
        // The half-to-even test: the midpoint moves up only when integerPart is odd, since 2 * (n
        // / 2 - floor(n / 2)) is 0 for even n and 1 for odd n. && binds tighter than ||, so any
        // fraction above one half always moves up. For example 2.5 stays 2, 3.5 becomes 4, and
        // -2.5 (floor -3, odd) becomes -2.
        if (Decimal.op_Equality(decimalPart, new Decimal("0.5"))
                && (Decimal.op_Inequality(Decimal.op_Multiply(new Decimal("2.0"), (Decimal.op_Subtraction(Decimal.op_Division(integerPart, new Decimal("2.0")), msMath.floor(Decimal.op_Division(integerPart, new Decimal("2.0")))))), new Decimal("0.0")))
                || Decimal.op_GreaterThan(decimalPart, new Decimal("0.5"))) {
            integerPart = Decimal.op_Increment(integerPart);
        }
        return integerPart;
    }

    /*
     * Rounds a decimal value to a specified number of decimal places.
     */
    public static Decimal round(Decimal d, int decimals) {
        return Decimal.round(d, decimals);
    }

    /*
     * Rounds a decimal value to the nearest integer. A parameter specifies how to round the value if it is midway between two numbers.
     */
    public static Decimal round(Decimal d, short mode) {
        // Mode 0 rounds half to even and mode 1 rounds away from zero; any other value throws
        // ArgumentException naming the rejected mode.
        if (mode != 0 && mode != 1) {
            throw new ArgumentException(StringExtensions.concat(new String[]{"The value \'", Enum.getName(MidpointRounding.class, mode),
                    "\' is not valid for this usage of the type MidpointRounding."}), "mode");
        } else if (mode == 0) {
            return round(d);
        } else {
            return roundAwayFromZero(d);
        }
    }

    /*
     * Rounds a decimal value to the nearest integer; midpoint values are rounded away from zero.
     */
    static Decimal roundAwayFromZero(Decimal d) {
        Decimal integerPart = floor(d);
        Decimal decimalPart = Decimal.op_Subtraction(d, integerPart);

        // The fraction is measured up from the floor. For integerPart >= 0 a half moves up, away
        // from zero. For a negative integerPart, only a fraction above one half moves up, so a
        // midpoint stays at the floor, which is farther from zero. For example 2.5 becomes 3, -2.5
        // stays -3, and -2.3 (floor -3, fraction 0.7) becomes -2.
        if (Decimal.op_GreaterThanOrEqual(integerPart, Decimal.newDecimalFromInt(0)) && Decimal.op_GreaterThanOrEqual(decimalPart, new Decimal("0.5"))) {
            integerPart = Decimal.op_Increment(integerPart);
        } else if (Decimal.op_LessThan(integerPart, Decimal.newDecimalFromInt(0)) && Decimal.op_GreaterThan(decimalPart, new Decimal("0.5"))) {
            integerPart = Decimal.op_Increment(integerPart);
        }
        return integerPart;
    }

    /*
     * Rounds a decimal value to the specified number of decimal places using the specified rounding convention.
     */
    public static Decimal round(Decimal d, int decimals, short mode) {
        return Decimal.round(d, decimals, mode);
    }

    /*
     * Rounds a double-precision floating-point value to the nearest integral value.
     */
    public static double round(double d) {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            return d;
        }
        // Zero is returned as given, keeping its sign.
        if (d == 0) {
            return d;
        }

        double left = msMath.floor(d);
        double right = msMath.ceiling(d);

        if (abs(right - d) == abs(left - d)) {
            // On a tie the even neighbour wins: a left with an odd remainder picks right. For
            // example 2.5 gives 2, 3.5 gives 4, and -2.5 (left -3) gives -2. An integral d has
            // left == right == d, so either branch returns d.
            return (abs(left % 2) == 1) ? right : left;
        } else {
            return (abs(right - d) > abs(left - d)) ? left : right;
        }
    }

    /*
     * Rounds a double-precision floating-point value to a specified number of decimal places.
     */
    public static double round(double value, int digits) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        // Only 0 to 15 digits are accepted. Zero digits rounds to an integral value directly, and
        // other counts use half-to-even rounding on a Decimal copy.
        if (digits < 0 || digits > 15) {
            throw new ArgumentOutOfRangeException("Value is too small or too big.");
        } else if (digits == 0) {
            return round(value);
        } else {
            return round2(value, digits, (short) 0);
        }
    }

    /*
     * Rounds a double-precision floating-point value to the nearest integer. A parameter specifies how to round the value if it is midway between two numbers.
     */
    public static double round(double a, short mode) {
        if (Double.isInfinite(a) || Double.isNaN(a)) {
            return a;
        }

        // Only modes 0 (half to even) and 1 (away from zero) are accepted; any other value throws
        // ArgumentException.
        if (mode != 0 && mode != 1) {
            throw new ArgumentException(StringExtensions.concat(new String[]{"The value \'", Enum.getName(MidpointRounding.class, mode),
                    "\' is not valid for this usage of the type MidpointRounding."}), "mode");
        } else if (mode == 0) {
            return round(a);
        } else if (a > 0) {
            // Midpoints move away from zero: 2.5 gives floor(3.0) = 3 and -2.5 gives ceiling(-3.0)
            // = -3.
            return msMath.floor(a + 0.5);
        } else {
            return msMath.ceiling(a - 0.5);
        }
    }

    /*
     * Rounds a double-precision floating-point value to a specified number of decimal places, using the specified rounding convention.
     */
    public static double round(double value, int digits, short mode) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        if (mode != 0 && mode != 1) {
            throw new ArgumentException(StringExtensions.concat(new String[]{"The value \'", Enum.getName(MidpointRounding.class, mode),
                    "\' is not valid for this usage of the type MidpointRounding."}), "mode");
        }

        // Zero digits uses the integral rounding for the given mode. Other counts are rounded as a
        // Decimal and converted back.
        if (digits == 0) {
            return round(value, mode);
        } else {
            return round2(value, digits, mode);
        }
    }

    private static double round2(double a, int digits, short mode) {
        // The rounding is applied to the Decimal form of the value, and the result is then
        // converted back to double.
        Decimal result = Decimal.newDecimalFromDouble(a);
        result = msMath.round(result, digits, mode);
        return Decimal.to_DoubleFromDecimal(result);
    }

    /*
     * Calculates the integral part of a specified double-precision floating-point number.
     */
    public static double truncate(double d) {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            return d;
        } else if (d > 0) {
            return msMath.floor(d);
        } else if (d < 0) {
            return msMath.ceiling(d);
        }
        return d;
    }

    /*
     * Calculates the integral part of a specified decimal number.
     */
    public static Decimal truncate(Decimal d) {
        return Decimal.truncate(d);
    }

    /*
     * Returns the largest integer less than or equal to the specified decimal number.
     */
    public static Decimal floor(Decimal d) {
        return Decimal.floor(d);
    }

    /*
     * Returns a value that indicates the sign of a decimal number.
     */
    public static int sign(Decimal d) {
        if (Decimal.op_GreaterThan(d, Decimal.newDecimalFromInt(0))) {
            return 1;
        }

        return (Decimal.op_Equality(d, Decimal.newDecimalFromInt(0))) ? 0 : -1;
    }

    /*
     * Returns a value that indicates the sign of a double-precision floating-point number.
     */
    public static int sign(double d) {
        // NaN has no sign, so it throws ArithmeticException; -0.0 equals 0 and gives 0.
        if (DoubleExtensions.isNaN(d)) {
            throw new ArithmeticException("NAN");
        } else if (d > 0) {
            return 1;
        }
        return (d == 0) ? 0 : -1;
    }

    /*
     * Returns a value that indicates the sign of a single-precision floating-point number.
     */
    public static int sign(float d) {
        if (SingleExtensions.isNaN(d)) {
            throw new ArithmeticException("NAN");
        } else if (d > 0) {
            return 1;
        }
        return (d == 0) ? 0 : -1;
    }

    /*
     * Returns a value that indicates the sign of a 32-bit signed integer.
     */
    public static int sign(int d) {
        if (d > 0) {
            return 1;
        }
        return (d == 0) ? 0 : -1;
    }

    /*
     * Returns a value that indicates the sign of a 64-bit signed integer.
     */
    public static int sign(long d) {
        if (d > 0) {
            return 1;
        }
        return (d == 0) ? 0 : -1;
    }

    /*
     * Returns a value that indicates the sign of an 8-bit signed integer.
     */
    @CLSCompliantAttribute(isCompliant = false)
    public static int sign(byte d) {
        if (d > 0) {
            return 1;
        }
        return (d == 0) ? 0 : -1;
    }

    /*
     * Returns a value that indicates the sign of a 16-bit signed integer.
     */
    public static int sign(short d) {
        if (d > 0) {
            return 1;
        }
        return (d == 0) ? 0 : -1;
    }

    /*
     * Returns the sine of the specified angle.
     */
    public static double sin(double a) {
        return Math.sin(a);
    }

    /*
     * Returns the cosine of the specified angle.
     */
    public static double cos(double d) {
        return Math.cos(d);
    }

    /*
     * Returns the tangent of the specified angle.
     */
    public static double tan(double a) {
        return Math.tan(a);
    }

    /*
     * Returns the hyperbolic sine of the specified angle.
     */
    public static double sinh(double value) {
        return Math.sinh(value);
    }

    /*
     * Returns the hyperbolic cosine of the specified angle.
     */
    public static double cosh(double value) {
        return Math.cosh(value);
    }

    /*
     * Returns the hyperbolic tangent of the specified angle.
     */
    public static double tanh(double value) {
        return Math.tanh(value);
    }

    /*
     * Returns the angle whose cosine is the specified number.
     */
    public static double acos(double d) {
        return Math.acos(d);
    }

    /*
     * Returns the angle whose sine is the specified number.
     */
    public static double asin(double d) {
        return Math.asin(d);
    }

    /*
     * Returns the angle whose tangent is the specified number.
     */
    public static double atan(double d) {
        return Math.atan(d);
    }

    /*
     * Returns the angle whose tangent is the quotient of two specified numbers.
     */
    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /*
     * Returns e raised to the specified power.
     */
    public static double exp(double d) {
        return Math.exp(d);
    }

    /*
     * Returns the natural (base e) logarithm of a specified number.
     */
    public static double log(double d) {
        return Math.log(d);
    }

    /*
     * Returns the base 10 logarithm of a specified number.
     */
    public static double log10(double d) {
        return Math.log10(d);
    }

    /*
     * Returns a specified number raised to the specified power.
     */
    public static double pow(double x, double y) {
        if (DoubleExtensions.isNaN(x)) {
            return Double.NaN;
        }
        // Math.pow(NaN, 0) returns 1.0, so the check above makes any NaN base give NaN, even with
        // a zero exponent.
        return Math.pow(x, y);
    }

    /*
     * Returns the square root of a specified number.
     */
    public static double sqrt(double d) {
        return Math.sqrt(d);
    }
}
