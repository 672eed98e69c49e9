package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.converters.TimeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectUtils;

/**
 * Represents a time.
 */
public class Time extends Dimension
{
    /**
     * The converter is static, so it is usable when onConvert runs inside the Numeric constructor.
     */
    private final static TimeConverter converter = new TimeConverter();

    /**
     * Initializes a new instance of the {@link Time} class.
     *
     * @param value The initial value.
     * @param unitType Type of the unit.
     */
    public Time(double value, UnitType unitType)
    {
        super(value, unitType);
    }

    /**
     * Implicit addition of times.
     *
     * @param left The first time value.
     * @param right The second time value.
     * @return The result time converted to the time type of left.
     */
    public static Time op_Addition(Time left, Time right)
    {
        // The fixed-point values are added in the left's fraction unit, then converted back. The
        // result is expressed in the left's unit type.
        double sum = Operations.add(left, right);
        sum = converter.convert(sum, left.getUnitType().getFraction(), left.getUnitType());
        return new Time(sum, left.getUnitType());
    }

    /**
     * Implicit subtraction of times.
     *
     * @param left The first time value.
     * @param right The second time value.
     * @return The result time converted to the time type of left.
     */
    public static Time op_Subtraction(Time left, Time right)
    {
        // The right operand's unit is not converted first. Both operands are assumed to share a
        // fraction scale.
        final double sum = Operations.subtract(left, right);
        final double localSum = converter.convert(sum, left.getUnitType().getFraction(), left.getUnitType());
        return new Time(localSum, left.getUnitType());
    }

    /**
     * Implicit check for less operator.
     *
     * @param left The first time value.
     * @param right The second time value.
     * @return True if the first time value is less than the second one, otherwise false.
     */
    public static boolean op_LessThan(Time left, Time right)
    {
        // The comparison uses the raw fixed-point values and does no category check.
        return Operations.isLess(left, right);
    }

    /**
     * Implicit check for greater operator.
     *
     * @param left The first time value.
     * @param right The second time value.
     * @return True if the first time value is greater than the second one, otherwise false.
     */
    public static boolean op_GreaterThan(Time left, Time right)
    {
        return Operations.isGreater(left, right);
    }

    /**
     * Implicit check for less or equal operator.
     *
     * @param left The first time value.
     * @param right The second time value.
     * @return True if the first time value is less than or equal to the second one, otherwise false.
     */
    public static boolean op_LessThanOrEqual(Time left, Time right)
    {
        return Operations.isLessOrEqual(left, right);
    }

    /**
     * Implicit check for greater or equal operator.
     *
     * @param left The first time value.
     * @param right The second time value.
     * @return True if the first time value is greater than or equal to the second one, otherwise false.
     */
    public static boolean op_GreaterThanOrEqual(Time left, Time right)
    {
        return Operations.isGreaterOrEqual(left, right);
    }


    /**
     * Implicit check for equality operator.
     *
     * @param left The first time value.
     * @param right The second time value.
     * @return True if the first time value is equal to the second one, otherwise false.
     */
    public static boolean op_Equality(Time left, Time right)
    {
        // Identical references, including two nulls, are equal.
        if (ObjectUtils.referenceEquals(left, right))
        {
            return true;
        }
        // Only a null left is handled here. A null right is passed to equals, which returns false.
        if (ObjectUtils.referenceEquals(left, null))
        {
            return false;
        }
        return left.equals(right);
    }

    /**
     * Implicit check for inequality operator.
     *
     * @param left The first time value.
     * @param right The second time value.
     * @return True if the first time value is unequal to the second one, otherwise false.
     */
    public static boolean op_Inequality(Time left, Time right)
    {
        return !op_Equality(left, right);
    }

    /**
     * Converts the given value to the other type.
     *
     * @param t The value treated as the from-type.
     * @param from The source type.
     * @param to The destination type.
     * @return The converted value.
     */
    protected double onConvert(double t, UnitType from, UnitType to)
    {
        // This is called from the Numeric constructor while the stored value is being computed.
        return converter.convert(t, from, to);
    }
}
