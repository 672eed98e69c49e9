package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.converters.IntegerConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectUtils;

/**
 * This class handles integers.
 */
public class IntegerUnit extends Numeric
{
    private final static IntegerConverter converter = new IntegerConverter();

    /**
     * Initializes a new instance of the {@link IntegerUnit} class.
     *
     * @param value
     *         The initial value.
     */
    public IntegerUnit(final int value)
    {
        // The anonymous subclass fills in the value and type through its instance initializer.
        // This runs before the Numeric constructor reads the data.
        super(new NumericInit()
        {
            {
                setValue(value);
                setType(UnitType.INTEGER);
            }
        });

    }

    /**
     * Adds two integer unit values.
     *
     * @param a
     *         The first integer unit value.
     * @param b
     *         The second integer unit value.
     * @return The result value.
     */
    public static IntegerUnit add(IntegerUnit a, IntegerUnit b)
    {
        // The sum is in the left operand's fraction unit. It is converted back to INTEGER and then
        // to an int, which cannot hold a fractional part.
        double sum = Operations.add(a, b);
        sum = converter.convert(sum, a.getUnitType().getFraction(), a.getUnitType());
        return new IntegerUnit(Operators.castToInt(sum, 14));
    }

    /**
     * Adds two unit values.
     *
     * @param a
     *         The first integer unit value.
     * @param b
     *         The second real unit value.
     * @return The result value.
     */
    public static IntegerUnit add(IntegerUnit a, RealUnit b)
    {
        // A RealUnit operand is added through its stored fixed-point value with no rescaling. Any
        // fraction in the result is lost in the int conversion.
        double sum = Operations.add(a, b);
        sum = converter.convert(sum, a.getUnitType().getFraction(), a.getUnitType());
        return new IntegerUnit(Operators.castToInt(sum, 14));
    }

    /**
     * Subtracts two integer unit values.
     *
     * @param a
     *         The first integer unit value.
     * @param b
     *         The second integer unit value.
     * @return The result value.
     */
    public static IntegerUnit subtract(IntegerUnit a, IntegerUnit b)
    {
        // The difference goes through the same conversion back to int as add.
        double sum = Operations.subtract(a, b);
        sum = converter.convert(sum, a.getUnitType().getFraction(), a.getUnitType());
        return new IntegerUnit(Operators.castToInt(sum, 14));

    }

    /**
     * Subtracts two unit values.
     *
     * @param a
     *         The first integer unit value.
     * @param b
     *         The second real unit value.
     * @return The result value.
     */
    public static IntegerUnit subtract(IntegerUnit a, RealUnit b)
    {
        // Any fractional part contributed by the RealUnit cannot survive the conversion to int.
        double sum = Operations.subtract(a, b);
        sum = converter.convert(sum, a.getUnitType().getFraction(), a.getUnitType());
        return new IntegerUnit(Operators.castToInt(sum, 14));
    }

    /**
     * Determines whether a given value is less than another value.
     *
     * @param a
     *         The first number.
     * @param b
     *         The second number.
     * @return true if (a &lt; b); otherwise, false.
     */
    public static boolean isLess(IntegerUnit a, IntegerUnit b)
    {
        // All of these comparisons use the stored fixed-point values directly.
        return Operations.isLess(a, b);
    }

    /**
     * Determines whether a given value is less than another value.
     *
     * @param a
     *         The first number.
     * @param b
     *         The second number.
     * @return true if (a &lt; b); otherwise, false.
     */
    public static boolean isLess(IntegerUnit a, RealUnit b)
    {
        return Operations.isLess(a, b);
    }

    /**
     * Determines whether a given value is greater than another value.
     *
     * @param a
     *         The first number.
     * @param b
     *         The second number.
     * @return true if (a &gt; b); otherwise, false.
     */
    public static boolean isGreater(IntegerUnit a, IntegerUnit b)
    {
        return Operations.isGreater(a, b);
    }

    /**
     * Determines whether a given value is greater than another value.
     *
     * @param a
     *         The first number.
     * @param b
     *         The second number.
     * @return true if (a &gt; b); otherwise, false.
     */
    public static boolean isGreater(IntegerUnit a, RealUnit b)
    {
        return Operations.isGreater(a, b);
    }

    /**
     * Determines whether a given value is less than or equal to another value.
     *
     * @param a
     *         The left-hand value.
     * @param b
     *         The right-hand value.
     * @return true if (a &lt;= b); otherwise, false.
     */
    public static boolean isLessOrEqual(IntegerUnit a, IntegerUnit b)
    {
        return Operations.isLessOrEqual(a, b);
    }

    /**
     * Determines whether a given value is less than or equal to another value.
     *
     * @param a
     *         The left-hand value.
     * @param b
     *         The right-hand value.
     * @return true if (a &lt;= b); otherwise, false.
     */
    public static boolean isLessOrEqual(IntegerUnit a, RealUnit b)
    {
        return Operations.isLessOrEqual(a, b);
    }

    /**
     * Determines whether a given value is greater than or equal to another value.
     *
     * @param a
     *         The left-hand value.
     * @param b
     *         The right-hand value.
     * @return true if (a &gt;= b); otherwise, false.
     */
    public static boolean isGreaterOrEqual(IntegerUnit a, IntegerUnit b)
    {
        return Operations.isGreaterOrEqual(a, b);
    }

    /**
     * Determines whether a given value is greater than or equal to another value.
     *
     * @param a
     *         The left-hand value.
     * @param b
     *         The right-hand value.
     * @return true if (a &gt;= b); otherwise, false.
     */
    public static boolean isGreaterOrEqual(IntegerUnit a, RealUnit b)
    {
        return Operations.isGreaterOrEqual(a, b);
    }

    /**
     * Determines whether two given values are equal.
     *
     * @param a
     *         The left-hand value.
     * @param b
     *         The right-hand value.
     * @return true if (a == b); otherwise, false.
     */
    public static boolean isEqual(IntegerUnit a, IntegerUnit b)
    {
        // Identical references, including two nulls, are equal. A null b with a non-null a reaches
        // equals and yields false.
        if (ObjectUtils.referenceEquals(a, b))
        {
            return true;
        }
        if (ObjectUtils.referenceEquals(a, null))
        {
            return false;
        }
        return a.equals(b);
    }

    /**
     * Determines whether two given values are equal.
     *
     * @param a
     *         The left-hand value.
     * @param b
     *         The right-hand value.
     * @return true if (a == b); otherwise, false.
     */
    public static boolean isEqual(IntegerUnit a, RealUnit b)
    {
        // A RealUnit can never be the same reference as an IntegerUnit, so only the both-null case
        // is tested explicitly.
        if (ObjectUtils.referenceEquals(a, null) && ObjectUtils.referenceEquals(b, null))
        {
            return true;
        }
        if (ObjectUtils.referenceEquals(a, null))
        {
            return false;
        }
        // Numeric.equals decides here. It requires matching categories and equal fixed-point
        // values.
        return a.equals(b);
    }


    /**
     * Determines whether two given values are unequal.
     *
     * @param a
     *         The left-hand value.
     * @param b
     *         The right-hand value.
     * @return true if (a != b); otherwise, false.
     */
    public static boolean isNotEqual(IntegerUnit a, IntegerUnit b)
    {
        return !isEqual(a, b);
    }

    /**
     * Determines whether two given values are unequal.
     *
     * @param a
     *         The left-hand value.
     * @param b
     *         The right-hand value.
     * @return true if (a != b); otherwise, false.
     */
    public static boolean isNotEqual(IntegerUnit a, RealUnit b)
    {
        return !isEqual(a, b);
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
    protected double onConvert(double t, UnitType from, UnitType to)
    {
        return converter.convert(t, from, to);
    }

    /**
     * Converts to an int.
     *
     * @return The int.
     */
    public int toInt()
    {
        // This uses the original double, not the fixed-point value.
        return Operators.castToInt(super.getValue(), 14);
    }
}
