/*
 * Compares boxed numbers for equality within a Tolerance, and for ordering. The public areEqual
 * picks one primitive or Decimal overload from the runtime types of both arguments and converts
 * both with Convert. That overload then applies the tolerance mode: exact, an absolute Linear
 * amount, or a Percent of the expected value. compare widens both arguments to a common type by a
 * similar precedence and returns the sign of the comparison. The type predicates classify boxed
 * values and gate compare.
 */
package com.belvovio.merger.internal.porting.runtime.ms.NUnit.Framework.Constraints;

import com.belvovio.merger.internal.porting.runtime.ms.System.ArgumentException;
import com.belvovio.merger.internal.porting.runtime.ms.System.Convert;
import com.belvovio.merger.internal.porting.runtime.ms.System.Decimal;
import com.belvovio.merger.internal.porting.runtime.ms.System.NotImplementedException;

public class Numerics {
    private Numerics() {
    }

    /**
     * Decimal overload. None and a non-positive Linear amount use equals. Otherwise Linear passes
     * when the absolute difference is at most the amount: 10.05 vs 10.00 with 0.1 gives 0.05, so
     * they are equal.
     */
    private static boolean areEqual(Decimal expected, Decimal actual, Tolerance tolerance) {
        switch (tolerance.getMode()) {
            case None:
                return expected.equals(actual);
            case Linear: {
                Decimal roleTolerance = Convert.toDecimal(tolerance.getValue());

                if (roleTolerance.compareTo(Decimal.Zero) <= 0) {
                    return expected.equals(actual);
                }

                return Decimal.abs(Decimal.subtract(expected, actual)).compareTo(roleTolerance) <= 0;
            }
            case Percent:
                if (expected.compareTo(Decimal.Zero) != 0) {
                    // The relative difference is measured against expected in double precision.
                    // Expected 200, actual 190 and tolerance 5 give |10/200| = 0.05 <= 0.05, so
                    // the values are equal.
                    return Math.abs(Decimal.to_DoubleFromDecimal(Decimal.subtract(expected, actual)) / Decimal.to_DoubleFromDecimal(expected)) <= (Convert.toDouble(tolerance.getValue()) / 100.0);
                }

                // A zero expected value would divide by zero, so only exact equality passes.
                return expected.equals(actual);
            default:
                // Ulps never reaches here from the public entry, which rejects it for Decimal
                // arguments before dispatching.
                throw new ArgumentException("Unknown tolerance mode specified", "mode");
        }
    }

    private static boolean areEqual(double expected, double actual, Tolerance tolerance) {
        // Two NaNs count as equal here, unlike ==, which is false whenever NaN is involved.
        if (Double.isNaN(expected) && Double.isNaN(actual)) {
            return true;
        }

        // An infinite expected value or any NaN bypasses the tolerance. Here == makes an infinity
        // equal only to the same infinity and makes NaN equal to nothing.
        if ((Double.isInfinite(expected) || Double.isNaN(expected)) || Double.isNaN(actual)) {
            return expected == actual;
        }

        switch (tolerance.getMode()) {
            case None:
                return expected == actual;
            case Linear:
                // The absolute difference is compared with the tolerance converted to double. For
                // example, 1.0 vs 1.05 with 0.1 gives 0.05 <= 0.1, so they are equal.
                return Math.abs(expected - actual) <= Convert.toDouble(tolerance.getValue());
            case Ulps:
                throw new NotImplementedException();
            case Percent:
                if (expected != 0) {
                    return Math.abs((expected - actual) / expected) <= (Convert.toDouble(tolerance.getValue()) / 100.0);
                }

                // With a zero expected value the ratio is undefined, so exact equality decides.
                return expected == actual;
            default:
                throw new ArgumentException("Unknown tolerance mode specified", "mode");
        }
    }

    /**
     * int overload. It has the same rules as Decimal: a non-positive Linear amount falls back to
     * ==.
     */
    private static boolean areEqual(int expected, int actual, Tolerance tolerance) {
        switch (tolerance.getMode()) {
            case None:
                return expected == actual;
            case Linear: {
                int amount = Convert.toInt32(tolerance.getValue());

                if (amount <= 0) {
                    return expected == actual;
                }

                return Math.abs(expected - actual) <= amount;
            }
            case Percent:
                if (expected != 0) {
                    // The difference is cast to double before dividing, so integer division can't
                    // truncate the ratio to zero.
                    return Math.abs((double) (expected - actual) / ((double) expected)) <= (Convert.toDouble(tolerance.getValue()) / 100.0);
                }

                return expected == actual;
            default:
                throw new ArgumentException("Unknown tolerance mode specified", "mode");
        }
    }

    /**
     * long overload, following the same rules as the int version with a 64-bit tolerance.
     */
    private static boolean areEqual(long expected, long actual, Tolerance tolerance) {
        switch (tolerance.getMode()) {
            case None:
                return expected == actual;
            case Linear: {
                long amount = Convert.toInt64(tolerance.getValue());

                if (amount <= 0) {
                    return expected == actual;
                }

                return Math.abs((expected - actual)) <= amount;
            }
            case Percent:
                if (expected != 0) {
                    return Math.abs((double) (expected - actual) / ((double) expected)) <= (Convert.toDouble(tolerance.getValue()) / 100.0);
                }

                return expected == actual;
            default:
                throw new ArgumentException("Unknown tolerance mode specified", "mode");
        }
    }

    /**
     * Precedence is Double, Float, Decimal, Long, then int, with both arguments tested at each
     * step. One floating operand therefore decides the path: Integer 5 vs Double 5.0 compares as
     * doubles, and Integer vs Long compares as longs. Ulps is refused once neither side is
     * floating.
     */
    public static boolean areEqual(Object expected, Object actual, Tolerance tolerance) {
        if (Double.class.isInstance(expected) || Double.class.isInstance(actual)) {
            return areEqual(Convert.toDouble(expected), Convert.toDouble(actual), tolerance);
        }

        if (Float.class.isInstance(expected) || Float.class.isInstance(actual)) {
            return areEqual(Convert.toSingle(expected), Convert.toSingle(actual), tolerance);
        }

        if (tolerance.getMode() == ToleranceMode.Ulps) {
            throw new IllegalStateException("Ulps may only be specified for floating point arguments");
        }

        if (Decimal.class.isInstance(expected) || Decimal.class.isInstance(actual)) {
            return areEqual(Convert.toDecimal(expected), Convert.toDecimal(actual), tolerance);
        }

        if (Long.class.isInstance(expected) || Long.class.isInstance(actual)) {
            return areEqual(Convert.toInt64(expected), Convert.toInt64(actual), tolerance);
        }

        // Every remaining pair, Short and Byte included, is converted with toInt32.
        return areEqual(Convert.toInt32(expected), Convert.toInt32(actual), tolerance);
    }

    /**
     * float overload. NaN and infinity are handled as for double. Linear compares the float
     * difference with a double tolerance, while Percent stays in float arithmetic.
     */
    private static boolean areEqual(float expected, float actual, Tolerance tolerance) {
        if (Float.isNaN(expected) && Float.isNaN(actual)) {
            return true;
        }

        if ((Float.isInfinite(expected) || Float.isNaN(expected)) || Float.isNaN(actual)) {
            return expected == actual;
        }

        switch (tolerance.getMode()) {
            case None:
                return expected == actual;
            case Linear:
                return Math.abs(expected - actual) <= Convert.toDouble(tolerance.getValue());
            case Ulps:
                throw new NotImplementedException();
            case Percent:
                if (expected != 0) {
                    return Math.abs((expected - actual) / expected) <= (Convert.toSingle(tolerance.getValue()) / 100.0f);
                }

                return expected == actual;
            default:
                throw new ArgumentException("Unknown tolerance mode specified", "mode");
        }
    }

    /**
     * Throws unless both arguments are numeric. It then uses the same widening order as areEqual,
     * except that Float and Double share one floating path.
     */
    public static int compare(Object x, Object y) {
        if (!isNumericType(x) || !isNumericType(y)) {
            throw new ArgumentException("Both arguments must be numeric");
        }

        if (isFloatingPointNumeric(x) || isFloatingPointNumeric(y)) {
            // Double.compare orders NaN above every value and -0.0 below 0.0, unlike the < and ==
            // operators.
            return Double.compare(Convert.toDouble(x), Convert.toDouble(y));
        }

        if (Decimal.class.isInstance(x) || Decimal.class.isInstance(y)) {
            return Convert.toDecimal(x).compareTo(Convert.toDecimal(y));
        }

        if (Long.class.isInstance(x) || Long.class.isInstance(y)) {
            return Long.valueOf(Convert.toInt64(x)).compareTo(Long.valueOf(Convert.toInt64(y)));
        }

        return Integer.valueOf(Convert.toInt32(x)).compareTo(Integer.valueOf(Convert.toInt32(y)));
    }

    /**
     * Byte, Short, Integer, Long and Decimal qualify. null and every other type, such as
     * Character, give false.
     */
    public static boolean isFixedPointNumeric(Object value) {
        if (null == value) {
            return false;
        }

        if (Byte.class.isInstance(value)) {
            return true;
        }

        if (Decimal.class.isInstance(value)) {
            return true;
        }

        if (Integer.class.isInstance(value)) {
            return true;
        }

        if (Long.class.isInstance(value)) {
            return true;
        }

        if (Short.class.isInstance(value)) {
            return true;
        }

        return false;
    }

    public static boolean isFloatingPointNumeric(Object value) {
        if (null == value) {
            return false;
        }

        if (Double.class.isInstance(value)) {
            return true;
        }

        if (Float.class.isInstance(value)) {
            return true;
        }

        return false;
    }

    /**
     * null gives false here because both predicates reject it.
     */
    public static boolean isNumericType(Object value) {
        return isFloatingPointNumeric(value) || isFixedPointNumeric(value);
    }
}
