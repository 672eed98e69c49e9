package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.converters.UnitConverter;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OperatorOverload;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Objects2;

/**
 *
 * Represents a real number value.
 */
@DocReference(value = "T:Aspose.Html.Drawing.Real")
@Documented2
@ApiType
public final class RealNumeric extends Numeric {
    /**
     * One converter is shared by every instance. It does the unit conversion in the arithmetic
     * operators and in onConvert.
     */
    @DocReference(value = "F:Aspose.Html.Drawing.Real.converter")
    @Static
    @Constant
    @Internal2
    private static final UnitConverter converter = new UnitConverter();

    /**
     *
     * Initializes a new instance of the {@link RealNumeric} class.
     *
     * @param val The value.
     */
    @DocReference(value = "M:Aspose.Html.Drawing.Real.#ctor(double)")
    @Exported
    public RealNumeric(double val) {
        // The value and the REAL unit type go to the base class through the init block, so every
        // instance built here is of type REAL.
        super(new Numeric.NumericInit() {
            {
                setValue(val);
                setType(UnitType.REAL);
            }
        });
    }

    /**
     *
     * Defines the equality operator for two instances.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param d1 The second {@link IntegerNumeric} instance.
     *
     * @return True, if the two specified instances are equal, otherwise not.
     */
    @OperatorOverload(value = "EqualsEqualsToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.EqualsEqualsToken(Real,Integer)")
    @Static
    @Exported
    public static boolean equalsOperator(RealNumeric r1, IntegerNumeric d1) {
        // Two nulls count as equal. A null left operand with a non-null right one is unequal. Any
        // other case, including a null right operand, is decided by r1.equals.
        if (Objects2.referenceEquals(r1, null) && Objects2.referenceEquals(d1, null)) {
            return true;
        }
        if (Objects2.referenceEquals(r1, null)) {
            return false;
        }
        return r1.equals(d1);
    }

    /**
     *
     * Defines the equality operator for two instances.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param r2 The second {@link RealNumeric} instance.
     *
     * @return True, if the two specified {@link RealNumeric} instances are equal, otherwise not.
     */
    @OperatorOverload(value = "EqualsEqualsToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.EqualsEqualsToken(Real,Real)")
    @Static
    @Exported
    public static boolean equalsOperator(RealNumeric r1, RealNumeric r2) {
        // The reference check covers both operands being null and both being the same instance, so
        // later steps never see two nulls.
        if (Objects2.referenceEquals(r1, r2)) {
            return true;
        }
        // Only the left operand is dereferenced below. A null right operand reaches r1.equals,
        // which then decides the result.
        if (Objects2.referenceEquals(r1, null)) {
            return false;
        }
        return r1.equals(r2);
    }

    /**
     *
     * Defines the inequality operator for two instances.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param d1 The second {@link IntegerNumeric} instance.
     *
     * @return True, if the two specified instances are not equal, otherwise not.
     */
    @OperatorOverload(value = "ExclamationEqualsToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.ExclamationEqualsToken(Real,Integer)")
    @Static
    @Exported
    public static boolean notEqualsOperator(RealNumeric r1, IntegerNumeric d1) {
        // This is the exact negation of equalsOperator, so the null rules carry over: two nulls
        // are not unequal.
        return !equalsOperator(r1, d1);
    }

    /**
     *
     * Defines the inequality operator for two instances.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param r2 The second {@link RealNumeric} instance.
     *
     * @return True, if the two specified {@link RealNumeric} instances are not equal, otherwise not.
     */
    @OperatorOverload(value = "ExclamationEqualsToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.ExclamationEqualsToken(Real,Real)")
    @Static
    @Exported
    public static boolean notEqualsOperator(RealNumeric r1, RealNumeric r2) {
        // This is the negation of the Real/Real equality, so the same instance or two nulls always
        // give false.
        return !equalsOperator(r1, r2);
    }

    /**
     *
     * Defines the great-or-equals-than comparsion operator.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param d1 The second {@link IntegerNumeric} instance.
     *
     * @return True, if the first instance is great or equals-than second, otherwise not.
     */
    @OperatorOverload(value = "GreaterThanEqualsToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.GreaterThanEqualsToken(Real,Integer)")
    @Static
    @Exported
    public static boolean greaterOrEqualOperator(RealNumeric r1, IntegerNumeric d1) {
        // Ordering is delegated to the helper inherited from Numeric. Unlike the equality
        // operators, there is no null check here.
        return valueHelper.isGreaterOrEqual(r1, d1);
    }

    /**
     *
     * Defines the great-or-equals-than comparsion operator.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param r2 The second {@link RealNumeric} instance.
     *
     * @return True, if the first {@link RealNumeric} instance is great or equals-than second, otherwise not.
     */
    @OperatorOverload(value = "GreaterThanEqualsToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.GreaterThanEqualsToken(Real,Real)")
    @Static
    @Exported
    public static boolean greaterOrEqualOperator(RealNumeric r1, RealNumeric r2) {
        return valueHelper.isGreaterOrEqual(r1, r2);
    }

    /**
     *
     * Defines the great-than comparsion operator.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param d1 The second {@link IntegerNumeric} instance.
     *
     * @return True, if the first instance is great than second, otherwise not.
     */
    @OperatorOverload(value = "GreaterThanToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.GreaterThanToken(Real,Integer)")
    @Static
    @Exported
    public static boolean greaterOperator(RealNumeric r1, IntegerNumeric d1) {
        return valueHelper.isGreaterThan(r1, d1);
    }

    /**
     *
     * Defines the great-than comparsion operator.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param r2 The second {@link RealNumeric} instance.
     *
     * @return True, if the first {@link RealNumeric} instance is great than second, otherwise not.
     */
    @OperatorOverload(value = "GreaterThanToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.GreaterThanToken(Real,Real)")
    @Static
    @Exported
    public static boolean greaterOperator(RealNumeric r1, RealNumeric r2) {
        return valueHelper.isGreaterThan(r1, r2);
    }

    /**
     *
     * Defines the less-or-equals-than comparsion operator.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param d1 The second {@link IntegerNumeric} instance.
     *
     * @return True, if the first instance is less or equals-than second, otherwise not.
     */
    @OperatorOverload(value = "LessThanEqualsToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.LessThanEqualsToken(Real,Integer)")
    @Static
    @Exported
    public static boolean lessOrEqualOperator(RealNumeric r1, IntegerNumeric d1) {
        return valueHelper.isLessOrEqual(r1, d1);
    }

    /**
     *
     * Defines the less-or-equals-than comparsion operator.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param r2 The second {@link RealNumeric} instance.
     *
     * @return True, if the first {@link RealNumeric} instance is less or equals-than second, otherwise not.
     */
    @OperatorOverload(value = "LessThanEqualsToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.LessThanEqualsToken(Real,Real)")
    @Static
    @Exported
    public static boolean lessOrEqualOperator(RealNumeric r1, RealNumeric r2) {
        return valueHelper.isLessOrEqual(r1, r2);
    }

    /**
     *
     * Defines the less-than comparsion operator.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param d1 The second {@link IntegerNumeric} instance.
     *
     * @return True, if the first instance is less than second, otherwise not.
     */
    @OperatorOverload(value = "LessThanToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.LessThanToken(Real,Integer)")
    @Static
    @Exported
    public static boolean lessOperator(RealNumeric r1, IntegerNumeric d1) {
        return valueHelper.isLessThan(r1, d1);
    }

    /**
     *
     * Defines the less-than comparsion operator.
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param r2 The second {@link RealNumeric} instance.
     *
     * @return True, if the first {@link RealNumeric} instance is less than second, otherwise not.
     */
    @OperatorOverload(value = "LessThanToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.LessThanToken(Real,Real)")
    @Static
    @Exported
    public static boolean lessOperator(RealNumeric r1, RealNumeric r2) {
        return valueHelper.isLessThan(r1, r2);
    }

    /**
     *
     * Defines the substraction operator (subtracts two instances).
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param d1 The second {@link IntegerNumeric} instance.
     *
     * @return The result object.
     */
    @OperatorOverload(value = "MinusToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.MinusToken(Real,Integer)")
    @Static
    @Exported
    public static RealNumeric minusOperator(RealNumeric r1, IntegerNumeric d1) {
        // The left operand must be non-null, because its unit type is read on the next line. Only
        // the left unit decides the result's conversion target.
        double interValue = Numeric.valueHelper.subtract(r1, d1);
        // The conversion runs from the fraction of r1's unit type to r1's unit type itself. The
        // right operand's unit takes no part in this step.
        interValue = converter.convert(interValue, r1.getUnitType().getFraction(), r1.getUnitType());
        // Differences are passed through roundTo with 14. The sums in plusOperator are not
        // rounded, so results of + and - are treated differently.
        return new RealNumeric(TypeCast.roundTo(interValue, 14));
    }

    /**
     *
     * Defines the substraction operator (subtracts two instances).
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param r2 The second {@link RealNumeric} instance.
     *
     * @return The result object.
     */
    @OperatorOverload(value = "MinusToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.MinusToken(Real,Real)")
    @Static
    @Exported
    public static RealNumeric minusOperator(RealNumeric r1, RealNumeric r2) {
        // This follows the same order as the Real/Integer overload: subtract, convert using r1's
        // unit type, then round with 14.
        double interValue = Numeric.valueHelper.subtract(r1, r2);
        interValue = converter.convert(interValue, r1.getUnitType().getFraction(), r1.getUnitType());
        return new RealNumeric(TypeCast.roundTo(interValue, 14));
    }

    /**
     *
     * Defines the addition operator (adds two instances).
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param d1 The second {@link IntegerNumeric} instance.
     *
     * @return The result object.
     */
    @OperatorOverload(value = "PlusToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.PlusToken(Real,Integer)")
    @Static
    @Exported
    public static RealNumeric plusOperator(RealNumeric r1, IntegerNumeric d1) {
        // The sum is converted into r1's unit type just as a difference is, but it is returned
        // without rounding.
        double interValue = Numeric.valueHelper.add(r1, d1);
        interValue = converter.convert(interValue, r1.getUnitType().getFraction(), r1.getUnitType());
        return new RealNumeric(interValue);
    }

    /**
     *
     * Defines the addition operator (adds two instances).
     *
     * @param r1 The first {@link RealNumeric} instance.
     * @param r2 The second {@link RealNumeric} instance.
     *
     * @return The result object.
     */
    @OperatorOverload(value = "PlusToken")
    @DocReference(value = "M:Aspose.Html.Drawing.Real.PlusToken(Real,Real)")
    @Static
    @Exported
    public static RealNumeric plusOperator(RealNumeric r1, RealNumeric r2) {
        double interValue = Numeric.valueHelper.add(r1, r2);
        interValue = converter.convert(interValue, r1.getUnitType().getFraction(), r1.getUnitType());
        return new RealNumeric(interValue);
    }

    /**
     *
     * Simple unit converter.
     *
     * @param d1 The dimension value.
     * @param fromUnit From unit.
     * @param toUnit To unit.
     *
     * @return The converted dimension representation.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Drawing.Real.OnConvert(double,UnitType,UnitType)")
    protected double onConvert(double d1, UnitType fromUnit, UnitType toUnit) {
        // The conversion goes straight to the shared static converter, so every instance gives the
        // same result for the same inputs.
        return converter.convert(d1, fromUnit, toUnit);
    }
}
