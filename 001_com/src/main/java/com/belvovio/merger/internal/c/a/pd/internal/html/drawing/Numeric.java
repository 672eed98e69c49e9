package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.common.PenAlignment;
import com.belvovio.merger.internal.c.a.pd.internal.common.Beta;
import com.belvovio.merger.internal.c.a.pd.internal.common.ProtectedApi;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Abstract;
import com.belvovio.merger.internal.c.a.pd.internal.common.BecauseSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.common.MarkdownSyntaxVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.common.MarkdownTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.common.HashHelper;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.Culture;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeCast;

/**
 * Base element for a numeric CSS-units.
 * 
 */

@Abstract
@Api
@Beta
@DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Drawing.Numeric")
public abstract class Numeric extends Unit {
    /**
     * Set once in the constructor and never reassigned, so hashCode returns it without
     * recomputing.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(lf = "F:Aspose.Html.Drawing.Numeric.hash")
    private int hash;
    /**
     * Holds the value exactly as supplied. It is what getValue() and toString report.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(lf = "F:Aspose.Html.Drawing.Numeric.original")
    private double original;
    /**
     * Holds the stored form: converted to the unit type's fraction, rounded to 3 decimals when a
     * conversion happens, then multiplied by the fraction's multiplier. Ordering, equality,
     * hashing and the ValueHelper arithmetic read this field, never original.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(lf = "F:Aspose.Html.Drawing.Numeric.value")
    private double value;

    @ApiType
    @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.#ctor(NumericInit)")
    Numeric(NumericInit initializer) {
        super(initializer);
        original = initializer.getValue();
        // initialize runs before the stored value is computed, so state it sets is in place when
        // onConvert is called below. An override runs before the subclass's own field
        // initializers, so it cannot rely on them.
        initialize(initializer);
        // convertToStoredValue takes an array but reads only its first element.
        Numeric[] numerics = { this };
        value = ValueHelper.convertToStoredValue(original, numerics);
        // The hash is built from the unit category and the stored value, not the supplied one.
        hash = HashHelper.combine(getUnitType().getCategory() & 0xFF, NumberHelper.getHashCode(value));
    }

    /**
     * Compares the current instance with another object of the same type and returns an integer that indicates whether the current instance precedes, follows, or occurs in the same position in the sort order as the other object.
     * 
     * @param other
     *            An object to compare with this instance.
     * 
     * @return A value that indicates the relative order of the objects being compared.
     * 
     */
    @Api
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.Numeric.CompareTo(#1)", ld = "M:Aspose.Html.Drawing.Numeric.CompareTo", lu = "M:Aspose.Html.Drawing.Numeric.CompareTo(Numeric)", lf = "M:Aspose.Html.Drawing.Numeric.CompareTo(Numeric)")
    public final int compareTo(Numeric other) {
        if (ObjectExtensions2.referenceEquals(null, other)) {
            throw new ArgumentNullException("other");
        }
        // Only units of the same category can be ordered. Categories are compared as unsigned
        // bytes through & 0xFF, and a mismatch throws instead of returning an order.
        if (((getUnitType().getCategory() & 0xFF) != (other.getUnitType().getCategory() & 0xFF))) {
            throw new ArgumentException(StringHelper.format("The unit '{0}' is invalid", new Object[]{other}));
        }
        // Orders by stored value, which can differ from getValue() once a conversion and rounding
        // took place.
        return (value < other.value) ? -1 : (value == other.value) ? 0 : 1;
    }

    /**
     * Determines whether the specified
     * <see cref="T:Aspose.Html.Drawing.Unit" />
     * is equal to the current
     * <see cref="T:Aspose.Html.Drawing.Numeric" />
     * .
     * 
     * @param other
     *            Other unit.
     * 
     * @return true if the specified
     *         <see cref="T:Aspose.Html.Drawing.Unit" />
     *         is equal to the current
     *         <see cref="T:Aspose.Html.Drawing.Numeric" />
     *         ; otherwise, false.
     * 
     */
    @Override
    @Api
    @PenAlignment
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.Numeric.Equals(#1)", ld = "M:Aspose.Html.Drawing.Numeric.Equals", lu = "M:Aspose.Html.Drawing.Numeric.Equals(Unit)", lf = "M:Aspose.Html.Drawing.Numeric.Equals(Unit)")
    public boolean equals(Unit other) {
        // A null cast result, from null or a non-Numeric argument, gives false.
        Numeric numeric = TypeCast.tryCast(other, Numeric.class);
        if (ObjectExtensions2.referenceEquals(null, numeric)) {
            return false;
        }
        if (ObjectExtensions2.referenceEquals(this, numeric)) {
            return true;
        }
        // Numerics of different categories are never equal, even when their stored values match.
        if (((getUnitType().getCategory() & 0xFF) != (numeric.getUnitType().getCategory() & 0xFF))) {
            return false;
        }
        // This is exact double equality on stored values. Because conversion rounds to 3 decimals,
        // inputs that differ only beyond the third decimal after conversion compare equal.
        return value == numeric.value;
    }

    /**
     * Serves as a hash function for a particular type.
     * 
     * @return A hash code for the current
     *         <see cref="T:Aspose.Html.Drawing.Numeric" />
     *         .
     * 
     */
    @Override
    @Api
    @PenAlignment
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb = "", ld = "M:Aspose.Html.Drawing.Numeric.GetHashCode", lu = "M:Aspose.Html.Drawing.Numeric.GetHashCode", lf = "M:Aspose.Html.Drawing.Numeric.GetHashCode()")
    public int hashCode() {
        return hash;
    }

    /**
     * Gets the value.
     * 
     * @return The value.
     * 
     */
    @Api
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb = "", ld = "M:Aspose.Html.Drawing.Numeric.GetValue", lu = "M:Aspose.Html.Drawing.Numeric.GetValue", lf = "M:Aspose.Html.Drawing.Numeric.GetValue()")
    public final double getValue() {
        // Returns the supplied value, not the stored one. A unit created with 2.5 reports 2.5 here
        // whatever its stored form.
        return original;
    }

    /**
     * Gets the value which matches the specified
     * <paramref name="unitType" />
     * .
     * 
     * @param unitType
     *            Type of the unit.
     * 
     * @return System.Double
     * 
     */
    @Api
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.Numeric.GetValue(#1)", ld = "M:Aspose.Html.Drawing.Numeric.GetValue", lu = "M:Aspose.Html.Drawing.Numeric.GetValue(UnitType)", lf = "M:Aspose.Html.Drawing.Numeric.GetValue(UnitType)")
    public final double getValue(UnitType unitType) {
        if (ObjectExtensions2.referenceEquals(null, unitType)) {
            throw new ArgumentNullException("unitType");
        }
        // Dividing by the fraction's multiplier undoes the scaling from convertToStoredValue,
        // giving the amount in the fraction unit. onConvert then turns that amount into unitType.
        // With a multiplier of 100, a stored 150 becomes 1.5 before conversion.
        return onConvert((value / getUnitType().getFraction().getMultiplier()), getUnitType().getFraction(), unitType);
    }

    /**
     * This empty hook is called from the constructor before the stored value is computed. An
     * override can read its own initialization data here.
     */
    @ApiType
    @MarkdownTextWriter
    @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.Initialize(UnitInit)")
    void initialize(Unit.UnitInit initializer) {
    }

    /**
     * Converts a numeric value from
     * <paramref name="from" />
     * type to
     * <paramref name="to" />
     * .
     * 
     * @param value
     *            Value.
     * @param from
     *            From.
     * @param to
     *            To.
     * 
     * @return System.Double.
     * 
     */
    @Api
    @Abstract
    @ProtectedApi
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.Numeric.OnConvert(#3)", ld = "M:Aspose.Html.Drawing.Numeric.OnConvert", lu = "", lf = "M:Aspose.Html.Drawing.Numeric.OnConvert(double,UnitType,UnitType)")
    protected abstract double onConvert(double value, UnitType from, UnitType to);

    /**
     * Returns a string that represents the current
     * <see cref="T:Aspose.Html.Drawing.Numeric" />
     * .
     * 
     * @return A string that represents the current
     *         <see cref="T:Aspose.Html.Drawing.Numeric" />
     *         .
     * 
     */
    @Override
    @Api
    @PenAlignment
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb = "", ld = "M:Aspose.Html.Drawing.Numeric.ToString", lu = "M:Aspose.Html.Drawing.Numeric.ToString", lf = "M:Aspose.Html.Drawing.Numeric.ToString()")
    public String toString() {
        // Formats the supplied value with the default culture, so the text never shows the rounded
        // stored form.
        return NumberHelper.toString(getValue(), Culture.defaultCulture);
    }

    /**
     * The numeric initialization data.
     * 
     */
    @ApiType
    @DocReference(lf = "T:Aspose.Html.Drawing.Numeric.NumericInit")
    static class NumericInit extends Unit.UnitInit {
        /**
         * Stays 0.0 until setValue is called.
         */
        private double auto_Value;

        /**
         * Gets the value.
         * 
         * @return The value.
         * 
         */
        @ClampType
        @Beta
        @DocReference(lf = "P:Aspose.Html.Drawing.Numeric.NumericInit.Value")
        public final double getValue() {
            return auto_Value;
        }

        /**
         * Sets the value.
         * 
         * @param value
         *            The value.
         * 
         */
        @ClampType
        @Beta
        @DocReference(lf = "P:Aspose.Html.Drawing.Numeric.NumericInit.Value")
        public final void setValue(double value) {
            auto_Value = value;
        }
    }

    /**
     * The value helper for simplifying making/converting operations.
     * 
     */

    @ApiType
    @DocReference(lf = "T:Aspose.Html.Drawing.Numeric.ValueHelper")
    static class ValueHelper {
        /**
         * Adds new <paramref name="a"/> <paramref name="b"/> pair.
         *
         * @param a      Element a.
         * @param b      Element b.
         * @return Sum of operands converted to <paramref name="a"/> unit.
         */
        @Beta
        @MarkdownSyntaxVisitor
        @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.ValueHelper.Add(Numeric,Numeric)")
        public static double add(Numeric a, Numeric b) {
            // Sums the stored values and divides by a's fraction multiplier, so the result is in
            // a's fraction unit. No category check is made here, so callers must pass operands of
            // one category.
            return (a.value + b.value) / a.getUnitType().getFraction().getMultiplier();
        }

        /**
         * Converts <paramref name="value"/> to another stored value using data stored in given unit <paramref name="unit"/>.
         *
         * @param value  Given value.
         * @param unit   Unit.
         * @return Simplified stored value.
         */
        @Beta
        @MarkdownSyntaxVisitor
        @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.ValueHelper.ConvertToStoredValue(double,Numeric)")
        public static double convertToStoredValue(double value, Numeric[] unit) {
            // Conversion and rounding to 3 decimals happen only when the unit is not its own
            // fraction. Otherwise the value passes through unrounded.
            if (UnitType.op_Inequality(unit[0].getUnitType().getFraction(), unit[0].getUnitType())) {
                value = MathHelper.round(unit[0].onConvert(value, unit[0].getUnitType(), unit[0].getUnitType().getFraction()), 3,
                        (short) (1));
            }
            // With a multiplier of 100, 1.5 is stored as 150. Only unit[0] is read, so the array
            // needs at least one element.
            return value * unit[0].getUnitType().getFraction().getMultiplier();
        }

        /**
         * Compares two numeric units for equality.
         *
         * @param a      Numeric unit.
         * @param b      Numeric unit.
         * @return true if units are equal, otherwise - false.
         */
        @Beta
        @MarkdownSyntaxVisitor
        @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.ValueHelper.IsEquals(Numeric,Numeric)")
        public static boolean isEquals(Numeric a, Numeric b) {
            // These comparisons read stored values directly and, unlike equals and compareTo,
            // check no categories.
            return a.value == b.value;
        }

        /**
         * Compares two numeric units <paramref name="a"/> and <paramref name="b"/>.
         *
         * @param a      Numeric unit.
         * @param b      Numeric unit.
         * @return true if <paramref name="a"/> ≥ <paramref name="b"/>, otherwise - false.
         */
        @Beta
        @MarkdownSyntaxVisitor
        @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.ValueHelper.IsGreaterOrEqual(Numeric,Numeric)")
        public static boolean isGreaterOrEqual(Numeric a, Numeric b) {
            return a.value >= b.value;
        }

        /**
         * Compares two numeric units <paramref name="a"/> and <paramref name="b"/>.
         *
         * @param a      Numeric unit.
         * @param b      Numeric unit.
         * @return true if <paramref name="a"/> > <paramref name="b"/>, otherwise - false.
         */
        @Beta
        @MarkdownSyntaxVisitor
        @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.ValueHelper.IsGreaterThan(Numeric,Numeric)")
        public static boolean isGreaterThan(Numeric a, Numeric b) {
            return a.value > b.value;
        }

        /**
         * Compares two numeric units <paramref name="a"/> and <paramref name="b"/>.
         *
         * @param a      Numeric unit.
         * @param b      Numeric unit.
         * @return true if <paramref name="a"/> ≤ <paramref name="b"/>, otherwise - false.
         */
        @Beta
        @MarkdownSyntaxVisitor
        @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.ValueHelper.IsLessOrEqual(Numeric,Numeric)")
        public static boolean isLessOrEqual(Numeric a, Numeric b) {
            return a.value <= b.value;
        }

        /**
         * Compares two numeric units <paramref name="a"/> and <paramref name="b"/>.
         *
         * @param a      Numeric unit.
         * @param b      Numeric unit.
         * @return true if <paramref name="a"/> < <paramref name="b"/>, otherwise - false.
         */
        @Beta
        @MarkdownSyntaxVisitor
        @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.ValueHelper.IsLessThan(Numeric,Numeric)")
        public static boolean isLessThan(Numeric a, Numeric b) {
            return a.value < b.value;
        }

        /**
         * Subtracts instance <paramref name="b"/> from <paramref name="a"/>.
         *
         * @param a      Element a.
         * @param b      Element b.
         * @return Difference of operands converted to <paramref name="a"/> unit.
         */
        @Beta
        @MarkdownSyntaxVisitor
        @DocReference(lf = "M:Aspose.Html.Drawing.Numeric.ValueHelper.Subtract(Numeric,Numeric)")
        public static double subtract(Numeric a, Numeric b) {
            // Uses the same scaling as add: the difference of stored values, expressed in a's
            // fraction unit.
            return (a.value - b.value) / a.getUnitType().getFraction().getMultiplier();
        }
    }
}
