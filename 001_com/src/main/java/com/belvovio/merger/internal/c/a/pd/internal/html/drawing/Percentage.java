package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.OperatorName;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Objects2;

/**
 * Represents percentage.
 */
@Documented2
@DocReference(signature = "T:Aspose.Html.Drawing.Percentage")
@ApiType
public final class Percentage extends Numeric {
    /**
     * The value is in percent, so 50 means 50%. toAbsolute divides it by 100.
     */
    @Exported
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.#ctor(double)")
    public Percentage(final double percentage) {
        // The anonymous initializer subclass sets the value and fixes the type to PERCENTAGE. The
        // caller cannot supply any other type.
        super(new NumericInit() {{
                setValue(percentage);
                setType(UnitType.PERCENTAGE);
            }});
    }

    /**
     * Checks whether two percentage are equal.
     *
     * @param lhs
     * Left percentage.
     * @param rhs
     * Right percentage.
     *
     * @return Returns <see langword="true" /> if two percentages are
     * equal; otherwise <see langword="false" />.
     */
    @OperatorName(value = "EqualsEqualsToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.EqualsEqualsToken(Percentage,Percentage)")
    public static boolean equalsEquals(final Percentage lhs, final Percentage rhs) {
        // Also covers the case where both sides are null, which counts as equal.
        if (Objects2.referenceEquals(lhs, rhs)) {
            return true;
        }
        // Null on the left only reaches this point when the right is non-null, so the answer is
        // false.
        if (Objects2.referenceEquals(lhs, null)) {
            return false;
        }
        // A null right side with a non-null left side reaches equals, which decides the result.
        return lhs.equals(rhs);
    }

    /**
     * Checks whether two percentage are not equal.
     *
     * @param lhs
     * Left percentage.
     * @param rhs
     * Right percentage.
     *
     * @return Returns <see langword="true" /> if two percentages are not
     * equal; otherwise <see langword="false" />.
     */
    @OperatorName(value = "ExclamationEqualsToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.ExclamationEqualsToken(Percentage,Percentage)")
    public static boolean notEquals(final Percentage lhs, final Percentage rhs) {
        // Exact negation of equalsEquals, so two nulls are not unequal.
        return !equalsEquals(lhs, rhs);
    }

    /**
     * Checks whether the left percentage is greater or equal to the right
     * percentage.
     *
     * @param lhs
     * Left percentage.
     * @param rhs
     * Right percentage.
     *
     * @return Returns <see langword="true" /> if the left percentage is
     * greater or equal to the right percentage.
     */
    @OperatorName(value = "GreaterThanEqualsToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.GreaterThanEqualsToken(Percentage,Percentage)")
    public static boolean greaterThanOrEqual(final Percentage lhs, final Percentage rhs) {
        return ValueHelper.isGreaterOrEqual(lhs, rhs);
    }

    /**
     * Checks whether the left percentage is greater than the right
     * percentage.
     *
     * @param lhs
     * Left percentage.
     * @param rhs
     * Right percentage.
     *
     * @return Returns <see langword="true" /> if the left percentage is
     * greater than the right percentage.
     */
    @OperatorName(value = "GreaterThanToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.GreaterThanToken(Percentage,Percentage)")
    public static boolean greaterThan(final Percentage lhs, final Percentage rhs) {
        return ValueHelper.isGreaterThan(lhs, rhs);
    }

    /**
     * Checks whether the left percentage is less or equal to the right
     * percentage.
     *
     * @param lhs
     * Left percentage.
     * @param rhs
     * Right percentage.
     *
     * @return Returns <see langword="true" /> if the left percentage is
     * less or equal to the right percentage.
     */
    @OperatorName(value = "LessThanEqualsToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.LessThanEqualsToken(Percentage,Percentage)")
    public static boolean lessThanOrEqual(final Percentage lhs, final Percentage rhs) {
        return ValueHelper.isLessOrEqual(lhs, rhs);
    }

    /**
     * Checks whether the left percentage is less than the right
     * percentage.
     *
     * @param lhs
     * Left percentage.
     * @param rhs
     * Right percentage.
     *
     * @return Returns <see langword="true" /> if the left percentage is
     * less than the right percentage.
     */
    @OperatorName(value = "LessThanToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.LessThanToken(Percentage,Percentage)")
    public static boolean lessThan(final Percentage lhs, final Percentage rhs) {
        return ValueHelper.isLessThan(lhs, rhs);
    }

    /**
     * Subtracts two percentage.
     *
     * @param lhs
     * Left percentage.
     * @param rhs
     * Right percentage.
     *
     * @return Result percentage.
     */
    @OperatorName(value = "MinusToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.MinusToken(Percentage,Percentage)")
    public static Percentage minus(final Percentage lhs, final Percentage rhs) {
        // A new Percentage wraps the difference each time, and the result keeps the PERCENTAGE
        // type.
        double percentage = ValueHelper.subtract(lhs, rhs);
        return new Percentage(percentage);
    }

    /**
     * Adds two percentage.
     *
     * @param lhs
     * Left percentage.
     * @param rhs
     * Right percentage.
     *
     * @return Result percentage.
     */
    @OperatorName(value = "PlusToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.PlusToken(Percentage,Percentage)")
    public static Percentage plus(final Percentage lhs, final Percentage rhs) {
        // A new Percentage wraps the sum each time. For example, 30% plus 20% gives a new 50%.
        double percentage = ValueHelper.add(lhs, rhs);
        return new Percentage(percentage);
    }

    /**
     * Converts percentage to absolute value.
     *
     * @param unitType
     * Unit type.
     * @param length
     * Length.
     *
     * @return
     * Absolute value.
     */
    @Exported
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.GetValue(UnitType,Length)")
    public final double toAbsolute(UnitType unitType, Length length) {
        // Resolves the percentage against a reference length, expressed in unitType. For example,
        // 25% of a length reading 200 in PX gives 200 * 25 / 100 = 50. A null length fails here.
        return length.getValue(unitType) * getValue() / 100;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(signature = "M:Aspose.Html.Drawing.Percentage.OnConvert(double,UnitType,UnitType)")
    protected double onConvert(double value, UnitType fromUnit, UnitType toUnit) {
        // A percentage has no fixed ratio to any other unit, so conversion always throws.
        // toAbsolute resolves it against a reference length instead.
        throw new CryptographicException("");
    }
}
