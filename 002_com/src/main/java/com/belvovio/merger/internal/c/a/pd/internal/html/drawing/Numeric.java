package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.hashing.HashCodeCombiner;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DoubleUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LongUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Operators;

/**
 * Represents a numeric.
 */
public abstract class Numeric extends Unit
{

    /**
     * These helpers work directly on the stored fixed-point longs. Two operands give meaningful
     * results only when they share the same fraction scale.
     */
    public static class Operations
    {
        /**
         * Converts a double value to the internal long value.
         *
         * @param value
         *         The value.
         * @param units
         *         The units involved in the calculation.
         * @return The internal long.
         */
        public static long toInternal(double value, Numeric[] units)
        {
            // A unit type that is not its own fraction type is first converted to the fraction
            // type. The result is rounded to three decimal places, then scaled by the multiplier
            // and stored as a long. For example, with a multiplier of 100, a value of 1.5 in the
            // fraction type is stored as 150.
            if (UnitType.op_Inequality(units[0].getUnitType().getFraction(), units[0].getUnitType()))
            {
                value = MathUtils.round(units[0].onConvert(value, units[0].getUnitType(), units[0].getUnitType().getFraction()), 3, (short) 1);
            }
            return Operators.castToLong(value * units[0].getUnitType().getFraction().getMultiplier(), 14);
        }

        public static double add(Numeric left, Numeric right)
        {
            // Long addition wraps silently on overflow. The right operand is not rescaled to the
            // left's unit.
            long added = left.value + right.value;
            // The quotient is in the left operand's fraction unit, not in its own unit. Callers
            // convert it back to the left operand's unit type.
            return (double) added / left.getUnitType().getFraction().getMultiplier();
        }

        public static double subtract(Numeric left, Numeric right)
        {
            long diff = left.value - right.value;
            return (double) diff / left.getUnitType().getFraction().getMultiplier();
        }

        public static boolean isEqual(Numeric left, Numeric right)
        {
            return left.value == right.value;
        }

        public static boolean isLess(Numeric left, Numeric right)
        {
            return left.value < right.value;
        }

        public static boolean isLessOrEqual(Numeric left, Numeric right)
        {
            return left.value <= right.value;
        }

        public static boolean isGreater(Numeric left, Numeric right)
        {
            return left.value > right.value;
        }

        public static boolean isGreaterOrEqual(Numeric left, Numeric right)
        {
            return left.value >= right.value;
        }
    }

    public static class NumericInit extends UnitInit
    {
        private double auto_Value;

        public double getValue() {
            return auto_Value;
        }

        public void setValue(double value) {
            auto_Value = value;
        }
    }

    /**
     * This holds the fixed-point value in fraction units. It is used for equality, ordering and
     * arithmetic.
     */
    private final long value;
    /**
     * This keeps the value exactly as it was supplied, for getValue() and toString().
     */
    private final double original;
    /**
     * All inputs to the hash are final, so the hash is computed once in the constructor.
     */
    private final int hash;

    /**
     * Initializes a new instance of the {@link Numeric} class.
     *
     * @param data
     *         The initializer data.
     */
    public Numeric(NumericInit data)
    {
        super(data);
        // original is assigned before initialize() and toInternal run. toInternal calls the
        // abstract onConvert during construction, before subclass instance fields exist. The
        // subclasses shown therefore use static converters.
        this.original = data.getValue();
        initialize(data);
        this.value = Operations.toInternal(original, new Numeric[]{this});
        // The hash combines the unit category with the fixed-point value, not with the original
        // double.
        this.hash = HashCodeCombiner.combine(getUnitType().getCategory() & 0xFF, LongUtils.getHashCode(this.value));
    }


    /**
     * Gets the original double value of this numeric unit (can be slightly different from the actual value, due to the
     * internal fixed-point representation).
     *
     * @return The original self-reported value of this numeric.
     */
    public double getValue()
    {
        return this.original;
    }

    /**
     * Hook for subclasses to initialize from the initializer data; does nothing by default.
     */
    public void initialize(UnitInit data)
    {
    }

    /**
     * Compares the units.
     *
     * @return 0 if both are the same, -1 if the first unit is less than the second, +1 if the first unit is greater than
     * the second value.
     */
    public int compareTo(Numeric other)
    {
        // A null argument throws, and so does a unit from another category. Only the low eight
        // bits of each category are compared.
        if (ObjectUtils.referenceEquals(null, other))
        {
            throw new ArgumentNullException("other");
        }
        else if ((getUnitType().getCategory() & 0xFF) != (other.getUnitType().getCategory() & 0xFF))
        {
            throw new ArgumentException2(StringFormatter.format("The unit '{0}' is invalid", new Object[]{other}));
        }
        // The ordering uses the fixed-point values, so two inputs that round to the same long
        // compare as 0.
        if (this.value < other.value)
        {
            return -1;
        }
        else if (this.value == other.value)
        {
            return 0;
        }
        return 1;
    }

    @Override
    public boolean equals(Unit other)
    {
        // tryCast yields null for any unit that is not a Numeric, so such units are never equal to
        // this one.
        Numeric o = Operators.tryCast(other, Numeric.class);
        if (ObjectUtils.referenceEquals(null, o))
        {
            return false;
        }
        else if (ObjectUtils.referenceEquals(this, o))
        {
            return true;
        }
        else if ((getUnitType().getCategory() & 0xFF) != (o.getUnitType().getCategory() & 0xFF))
        {
            return false;
        }
        return this.value == o.value;
    }

    /**
     * Gets an object's hash code.
     *
     * @return The hash code.
     */
    public int hashCode()
    {
        return this.hash;
    }

    /**
     * Gets the string representation.
     *
     * @return The string.
     */
    public String toString()
    {
        // The text shows the original double, not the rounded fixed-point value.
        return DoubleUtils.toString(getValue(), com.belvovio.merger.internal.c.a.pd.internal.html.dom.FormatProviders.numberFormat);
    }

    /**
     * Gets the value using the specified unit type.
     *
     * @param unitType
     *         Type of the unit.
     * @return The numeric value.
     */
    public double getValue(UnitType unitType)
    {
        if (ObjectUtils.referenceEquals(null, unitType))
        {
            throw new ArgumentNullException("unitType");
        }
        // The conversion starts from the fixed-point value in the fraction unit. The result can
        // therefore differ slightly from getValue().
        return onConvert((double) this.value / getUnitType().getFraction().getMultiplier(), getUnitType().getFraction(), unitType);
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
    protected abstract double onConvert(double t, UnitType from, UnitType to);
}
