package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ImplicitOperator;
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
import com.belvovio.merger.internal.c.a.pd.internal.converters.ResolutionUnitConverter;
import com.belvovio.merger.internal.c.a.pd.internal.markers.ApiVisible;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

/**
 * Describes resolution of the device.
 */
@ApiVisible
@PublicMember
@SealedClass
@MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "T:Aspose.Html.Drawing.Resolution")
public final class Resolution extends Dimension {

    /**
     * Value and unit are passed straight to Dimension, with no checks in this class.
     */
    @InternalMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.#ctor(double,UnitType)")
    public Resolution(double value, UnitType unit) {
        super(value, unit);
    }

    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.EqualsEqualsToken(Resolution,Resolution)")
    @OperatorMapping(name = "EqualsEqualsToken")
    @PublicMember
    @StaticMember
    public static boolean op_Equality(Resolution left,
                                      Resolution right) {
        // Same reference, including both null, counts as equal.
        if (ObjectExtensions2.referenceEquals(left, right)) {
            return true;
        }

        // A null left with a non-null right is unequal. This check also keeps left.equals from
        // being called on null. A null right with a non-null left is decided by equals.
        if (ObjectExtensions2.referenceEquals(left, null)) {
            return false;
        }

        return left.equals(right);
    }

    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.ExclamationEqualsToken(Resolution,Resolution)")
    @OperatorMapping(name = "ExclamationEqualsToken")
    @PublicMember

    @StaticMember
    public static boolean op_Inequality(Resolution left,
                                        Resolution right) {
        // Defined as the negation of op_Equality, so the two operators always agree, including on
        // nulls.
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
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.GreaterThanEqualsToken(Resolution,Resolution)")
    @OperatorMapping(name = "GreaterThanEqualsToken")
    public static boolean op_GreaterThanOrEqual(Resolution left,
                                                Resolution right) {
        // All ordering operators delegate to Numeric.ValueHelper, which decides how operands in
        // different units are compared.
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
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.GreaterThanToken(Resolution,Resolution)")
    @OperatorMapping(name = "GreaterThanToken")
    public static boolean op_GreaterThan(Resolution left,
                                         Resolution right) {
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
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.LessThanEqualsToken(Resolution,Resolution)")
    @OperatorMapping(name = "LessThanEqualsToken")
    public static boolean op_LessThanOrEqual(Resolution left,
                                             Resolution right) {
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
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.LessThanToken(Resolution,Resolution)")
    @OperatorMapping(name = "LessThanToken")
    public static boolean op_LessThan(Resolution left,
                                      Resolution right) {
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
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.MinusToken(Resolution,Resolution)")
    public static Resolution op_Subtraction(Resolution left,
                                            Resolution right) {
        // The raw difference is taken as being in the fraction unit of left's unit type, then
        // converted back into left's unit. The result therefore always carries left's unit,
        // whatever right's unit is.
        double result = Numeric.ValueHelper.subtract(left, right);
        double convertedValue = converter.convert(result, left.getUnitType().getFraction(), left.getUnitType());
        return new Resolution(convertedValue, left.getUnitType());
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
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.PlusToken(Resolution,Resolution)")
    public static Resolution op_Addition(Resolution left, Resolution right) {
        // Follows the same steps as subtraction. The sum is converted from left's fraction unit
        // into left's unit type, so the result has left's unit.
        double result = Numeric.ValueHelper.add(left, right);
        double convertedValue = converter.convert(result, left.getUnitType().getFraction(), left.getUnitType());
        return new Resolution(convertedValue, left.getUnitType());
    }

    /**
     * Perform implicit casting from double
     *
     * @return Resolution with the given value in dots per inch
     */

    @ApiVisible

    @PublicMember
    @StaticMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.Resolution(double)")
    @ImplicitOperator
    public static Resolution to_Resolution(double dpi) {
        // A bare number is read as dots per inch, so 96 gives a resolution of 96 dpi.
        return fromDotsPerInch(dpi);
    }

    /**
     * Perform implicit casting from float
     *
     * @return Resolution with the given value in dots per inch
     */

    @ApiVisible

    @PublicMember
    @StaticMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.Resolution(float)")
    @ImplicitOperator
    public static Resolution to_Resolution(float dpi) {
        // This float overload mirrors the double one, so float values are also read as dots per
        // inch.
        return fromDotsPerInch(dpi);
    }

    /**
     * One converter instance is shared by every Resolution and by the static operators.
     */
    @ReadOnlyField
    @StaticMember
    @MemberMapping(id = "F:Aspose.Html.Drawing.Resolution.converter")
    @PrivateMember
    private static final ResolutionUnitConverter converter = new ResolutionUnitConverter();

    /**
     * This is the Dimension hook for unit conversion. Resolution units go through the
     * resolution-specific converter.
     */
    @ProtectedMember
    @OverrideMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Resolution.OnConvert(double,UnitType,UnitType)")
    @Override
    protected double onConvert(double sourceValue, UnitType sourceUnit, UnitType destinationUnit) {
        return converter.convert(sourceValue, sourceUnit, destinationUnit);
    }
}
