/*
 * Represents a time value with a unit, built on Dimension, and supplies static operator methods
 * for it. Equality compares references first and otherwise defers to equals, while ordering,
 * addition and subtraction hand the arithmetic to Numeric.ValueHelper. Addition and subtraction
 * then convert the raw result into the left operand's unit with one shared TimeUnitConverter,
 * which onConvert also uses, and return a new Time in that unit.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.MemberMapping;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OperatorMapping;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OverrideMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PrivateMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ProtectedMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PublicMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ReadOnlyField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.SealedClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.StaticMember;
import com.belvovio.merger.internal.c.a.pd.internal.converters.TimeUnitConverter;
import com.belvovio.merger.internal.c.a.pd.internal.markers.ApiVisible;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

/**
 * Describes time.
 */
@ApiVisible
@PublicMember
@SealedClass
@MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "T:Aspose.Html.Drawing.Time")
public final class Time extends Dimension {

    /**
     * Passes value and unit unchanged to Dimension; no checks are made here.
     */
    @InternalMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.#ctor(double,UnitType)")
    public Time(double value, UnitType unit) {
        super(value, unit);
    }

    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.EqualsEqualsToken(Time,Time)")
    @OperatorMapping(name = "EqualsEqualsToken")
    @PublicMember
    @StaticMember
    public static boolean op_Equality(Time left,
                                      Time right) {
        // The same-reference test also covers the both-null case, so op_Equality(null, null) is
        // true.
        if (ObjectExtensions2.referenceEquals(left, right)) {
            return true;
        }

        // Here left is null and right is not, so they differ; returning early also keeps
        // left.equals from being called on null.
        if (ObjectExtensions2.referenceEquals(left, null)) {
            return false;
        }

        // Reached with left non-null; the result, including for a null right, is whatever Time's
        // equals reports.
        return left.equals(right);
    }

    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.ExclamationEqualsToken(Time,Time)")
    @OperatorMapping(name = "ExclamationEqualsToken")
    @PublicMember

    @StaticMember
    public static boolean op_Inequality(Time left,
                                        Time right) {
        // Exact negation of op_Equality, so null handling matches: op_Inequality(null, t) is true
        // for any non-null t.
        return !(op_Equality(left, right));
    }

    /**
     * Operator greater than or equal.
     *
     * @param left  The left.
     * @param right The right.
     * @return The result of the operator.
     */
    @PublicMember

    @StaticMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.GreaterThanEqualsToken(Time,Time)")
    @OperatorMapping(name = "GreaterThanEqualsToken")
    public static boolean op_GreaterThanOrEqual(Time left,
                                                Time right) {
        // Comparison is done entirely by Numeric.ValueHelper; this and the other ordering
        // operators add no null or unit handling of their own.
        return Numeric.ValueHelper.isGreaterOrEqual(left, right);
    }

    /**
     * Operator greater than.
     *
     * @param left  The left.
     * @param right The right.
     * @return The result of the operator.
     */
    @PublicMember

    @StaticMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.GreaterThanToken(Time,Time)")
    @OperatorMapping(name = "GreaterThanToken")
    public static boolean op_GreaterThan(Time left,
                                         Time right) {
        return Numeric.ValueHelper.isGreaterThan(left, right);
    }

    /**
     * Operator less than or equal.
     *
     * @param left  The left.
     * @param right The right.
     * @return The result of the operator.
     */
    @PublicMember

    @StaticMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.LessThanEqualsToken(Time,Time)")
    @OperatorMapping(name = "LessThanEqualsToken")
    public static boolean op_LessThanOrEqual(Time left,
                                             Time right) {
        return Numeric.ValueHelper.isLessOrEqual(left, right);
    }

    /**
     * Operator less than.
     *
     * @param left  The left.
     * @param right The right.
     * @return The result of the operator.
     */
    @PublicMember

    @StaticMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.LessThanToken(Time,Time)")
    @OperatorMapping(name = "LessThanToken")
    public static boolean op_LessThan(Time left,
                                      Time right) {
        return Numeric.ValueHelper.isLessThan(left, right);
    }

    /**
     * Subtraction operator.
     *
     * @param left  The left.
     * @param right The right.
     * @return The result of the operator.
     */
    @PublicMember

    @StaticMember
    @OperatorMapping(name = "MinusToken")
    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.MinusToken(Time,Time)")
    public static Time op_Subtraction(Time left,
                                      Time right) {
        // The raw difference is treated as being in the fraction unit of left's unit type and
        // converted into left's unit, so the result always carries left's unit; left must be
        // non-null because its unit type is read.
        double result = Numeric.ValueHelper.subtract(left, right);
        double convertedValue = converter.convert(result, left.getUnitType().getFraction(), left.getUnitType());
        return new Time(convertedValue, left.getUnitType());
    }

    /**
     * Addition operator.
     *
     * @param left  The left.
     * @param right The right.
     * @return The result of the operator.
     */
    @PublicMember

    @StaticMember
    @OperatorMapping(name = "PlusToken")
    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.PlusToken(Time,Time)")
    public static Time op_Addition(Time left, Time right) {
        // Same steps as subtraction; because the result takes left's unit, a + b and b + a come
        // back in different units when the operands' units differ.
        double result = Numeric.ValueHelper.add(left, right);
        double convertedValue = converter.convert(result, left.getUnitType().getFraction(), left.getUnitType());
        return new Time(convertedValue, left.getUnitType());
    }

    /**
     * One converter shared by every Time and all its operators; though declared after them, class
     * initialization sets it before any of them can run.
     */
    @ReadOnlyField
    @StaticMember
    @MemberMapping(id = "F:Aspose.Html.Drawing.Time.converter")
    @PrivateMember
    private static final TimeUnitConverter converter = new TimeUnitConverter();

    @ProtectedMember
    @OverrideMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Time.OnConvert(double,UnitType,UnitType)")
    @Override
    protected double onConvert(double sourceValue, UnitType sourceUnit, UnitType destinationUnit) {
        // Routes this type's unit conversions through the shared converter, the same one the
        // addition and subtraction operators use.
        return converter.convert(sourceValue, sourceUnit, destinationUnit);
    }
}
