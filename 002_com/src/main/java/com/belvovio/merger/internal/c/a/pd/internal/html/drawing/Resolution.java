package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.converters.ResolutionConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectUtils;

/**
 * Represents a resolution.
 */
public class Resolution extends Dimension {
    /**
     * The converter is static, so it is already set when onConvert is called from the Numeric
     * constructor.
     */
    private static final ResolutionConverter converter = new ResolutionConverter();

    /**
     * Initializes a new instance of the {@link Resolution} class.
     *
     * @param value
     *         The initial value.
     * @param unitType
     *         Type of the unit.
     */
    public Resolution(double value, UnitType unitType) {
        super(value, unitType);
    }

    /**
     * Implicit cast from double to Resolution.
     *
     * @param value
     *         The value.
     * @return Resolution(dpi).
     */
    public static Resolution to_Resolution(double value) {
        // A bare number is interpreted as dots per inch.
        return fromDotsPerInch(value);
    }

    /**
     * Implicit cast from float to Resolution.
     *
     * @param value
     *         The value.
     * @return Resolution(dpi).
     */
    public static Resolution to_Resolution(float value) {
        return fromDotsPerInch(value);
    }

    /**
     * Implicit addition of resolutions.
     *
     * @param left
     *         The first resolution value.
     * @param right
     *         The second resolution value.
     * @return The result resolution converted to the resolution type of left.
     */
    public static Resolution op_Addition(Resolution left, Resolution right) {
        // The sum is taken over the raw fixed-point values and lands in the left operand's
        // fraction unit. It is converted back to the left's unit type, so the result always has
        // the left's unit type.
        double sum = Operations.add(left, right);
        sum = converter.convert(sum, left.getUnitType().getFraction(), left.getUnitType());
        return new Resolution(sum, left.getUnitType());
    }

    /**
     * Implicit subtraction of resolutions.
     *
     * @param left
     *         The first resolution value.
     * @param right
     *         The second resolution value.
     * @return The result resolution converted to the resolution type of left.
     */
    public static Resolution op_Subtraction(Resolution left, Resolution right) {
        // The right value is subtracted without converting it to the left's unit. The result takes
        // the left's unit type.
        final double sum = Operations.subtract(left, right);
        final double localSum = converter.convert(sum, left.getUnitType().getFraction(), left.getUnitType());
        return new Resolution(localSum, left.getUnitType());
    }

    /**
     * Implicit check for less operator.
     *
     * @param left
     *         The first resolution value.
     * @param right
     *         The second resolution value.
     * @return True if the first resolution value is less than the second one, otherwise false.
     */
    public static boolean op_LessThan(Resolution left, Resolution right) {
        // The comparison uses the stored fixed-point values, with no check that both units share a
        // category.
        return Operations.isLess(left, right);
    }

    /**
     * Implicit check for greater operator.
     *
     * @param left
     *         The first resolution value.
     * @param right
     *         The second resolution value.
     * @return True if the first resolution value is greater than the second one, otherwise false.
     */
    public static boolean op_GreaterThan(Resolution left, Resolution right) {
        return Operations.isGreater(left, right);
    }

    /**
     * Implicit check for less or equal operator.
     *
     * @param left
     *         The first resolution value.
     * @param right
     *         The second resolution value.
     * @return True if the first resolution value is less than or equal to the second one, otherwise false.
     */
    public static boolean op_LessThanOrEqual(Resolution left, Resolution right) {
        return Operations.isLessOrEqual(left, right);
    }

    /**
     * Implicit check for greater or equal operator.
     *
     * @param left
     *         The first resolution value.
     * @param right
     *         The second resolution value.
     * @return True if the first resolution value is greater than or equal to the second one, otherwise false.
     */
    public static boolean op_GreaterThanOrEqual(Resolution left, Resolution right) {
        return Operations.isGreaterOrEqual(left, right);
    }

    /**
     * Implicit check for equality operator.
     *
     * @param left
     *         The first resolution value.
     * @param right
     *         The second resolution value.
     * @return True if the first resolution value is equal to the second one, otherwise false.
     */
    public static boolean op_Equality(Resolution left, Resolution right) {
        // The reference check also covers both arguments being null, which counts as equal.
        if (ObjectUtils.referenceEquals(left, right)) {
            return true;
        }
        // A null left with a non-null right is unequal. A null right with a non-null left reaches
        // equals, which returns false for null.
        if (ObjectUtils.referenceEquals(left, null)) {
            return false;
        }
        return left.equals(right);
    }

    /**
     * Implicit check for inequality operator.
     *
     * @param left
     *         The first resolution value.
     * @param right
     *         The second resolution value.
     * @return True if the first resolution value is unequal to the second one, otherwise false.
     */
    public static boolean op_Inequality(Resolution left, Resolution right) {
        return !op_Equality(left, right);
    }

    /**
     * Converts the given value to the other type.
     *
     * @param t
     *         The value treated as the from-type.
     * @param from
     *         The source type.
     * @param to
     *         The destination type.
     * @return The converted value.
     */
    protected double onConvert(double t, UnitType from, UnitType to) {
        // This is also called during construction, through Numeric.toInternal, to reach the
        // fraction unit.
        return converter.convert(t, from, to);
    }
}
