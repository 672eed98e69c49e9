/*
 * Converts angle values between degrees, gradians, radians and turns. convert picks a helper by
 * the source unit, and that helper picks a formula by the target unit, multiplying or dividing by
 * the static ratio constants declared below. isSupported names the same four units that the
 * branches test, and no instance state is read or written anywhere in the class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

@DocReference(value = "T:Aspose.Html.Drawing.Converters.AngleUnitConverter")
@ApiType
public class AngleUnitConverter extends UnitConverter {
    /**
     * Degrees in one gradian. It equals degPerTurn / gradPerTurn (360 / 400), so these three
     * values must change together.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.AngleUnitConverter.DegPerGrad")
    private static final double degPerGrad = 0.9;
    /**
     * Degrees in one radian, 360 / 6.283185 kept to six decimals. fromDegrees divides by it and
     * fromRadians multiplies by it, so 1 rad gives 57.295779 deg.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.AngleUnitConverter.DegPerRad")
    private static final double degPerRad = 57.295779;
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.AngleUnitConverter.DegPerTurn")
    private static final double degPerTurn = 360.0;
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.AngleUnitConverter.GradPerTurn")
    private static final double gradPerTurn = 400.0;
    /**
     * Radians in one gradian: radPerTurn / gradPerTurn (6.283185 / 400 = 0.0157079...) kept to six
     * decimals, so 100 grad gives 1.5707 rad.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.AngleUnitConverter.RadPerGrad")
    private static final double radPerGrad = 0.015707;
    /**
     * Radians in one full turn (2π) kept to six decimals. fromRadians divides by it and fromTurns
     * multiplies by it.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.AngleUnitConverter.RadPerTurn")
    private static final double radPerTurn = 6.283185;

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.AngleUnitConverter.Convert(double,UnitType,UnitType)")
    public double convert(double value, UnitType sourceType, UnitType targetType) {
        // Unlike the frequency, resolution and time converters, this method does not clamp
        // negative values, so a negative angle reaches the helper unchanged.
        if (UnitType.op_Equality(UnitType.DEG, sourceType)) {
            return fromDegrees(value, targetType);
        }
        if (UnitType.op_Equality(UnitType.GRAD, sourceType)) {
            return fromGradians(value, targetType);
        }
        if (UnitType.op_Equality(UnitType.RAD, sourceType)) {
            return fromRadians(value, targetType);
        }
        // Any source unit other than DEG, GRAD or RAD falls through to the turn formulas,
        // including a unit that isSupported rejects.
        return fromTurns(value, targetType);
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.AngleUnitConverter.FromDegrees(double,UnitType)")
    @Internal2
    private static double fromDegrees(double value, UnitType type) {
        // A same-unit request returns the value as given, with no rounding through the constants.
        if (UnitType.op_Equality(type, UnitType.DEG)) {
            return value;
        }
        if (UnitType.op_Equality(UnitType.RAD, type)) {
            return value/degPerRad;
        }
        if (UnitType.op_Equality(UnitType.GRAD, type)) {
            // Dividing by 0.9 turns degrees into gradians, so 90 deg gives 100 grad.
            return value/degPerGrad;
        }
        // Any target other than DEG, RAD or GRAD is given in turns, so 90 deg / 360 gives 0.25
        // turn.
        return value/degPerTurn;
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.AngleUnitConverter.FromGradians(double,UnitType)")
    @Internal2
    private static double fromGradians(double value, UnitType type) {
        if (UnitType.op_Equality(type, UnitType.GRAD)) {
            return value;
        }
        if (UnitType.op_Equality(UnitType.DEG, type)) {
            // Multiplying by 0.9 turns gradians into degrees, so 100 grad gives 90 deg.
            return value*degPerGrad;
        }
        if (UnitType.op_Equality(UnitType.RAD, type)) {
            return value*radPerGrad;
        }
        // Any target other than GRAD, DEG or RAD is given in turns, so 100 grad / 400 gives 0.25
        // turn.
        return value/gradPerTurn;
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.AngleUnitConverter.FromRadians(double,UnitType)")
    @Internal2
    private static double fromRadians(double value, UnitType type) {
        if (UnitType.op_Equality(type, UnitType.RAD)) {
            return value;
        }
        if (UnitType.op_Equality(UnitType.DEG, type)) {
            return value*degPerRad;
        }
        if (UnitType.op_Equality(UnitType.GRAD, type)) {
            // Dividing by radPerGrad turns radians into gradians, so 1.5707 rad gives 100 grad.
            return value/radPerGrad;
        }
        // Any target other than RAD, DEG or GRAD is given in turns, so 3.141592 rad / 6.283185
        // gives about 0.5 turn.
        return value/radPerTurn;
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.AngleUnitConverter.FromTurns(double,UnitType)")
    @Internal2
    private static double fromTurns(double value, UnitType type) {
        if (UnitType.op_Equality(type, UnitType.TURN)) {
            return value;
        }
        // The whole turn count and its sign are kept, as in the other conversions, so -0.25
        // turns gives -90 degrees, 1.5 turns gives 540 degrees, 0 turns gives 0 degrees and 2
        // turns give 720 degrees.
        if (UnitType.op_Equality(UnitType.DEG, type)) {
            return value * degPerTurn;
        }
        if (UnitType.op_Equality(UnitType.RAD, type)) {
            return value * radPerTurn;
        }
        // Any target other than TURN, DEG or RAD is given in gradians, so 0.25 turn gives 100
        // grad.
        return value * gradPerTurn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.AngleUnitConverter.IsSupported(UnitType)")
    public boolean isSupported(UnitType type) {
        // Only these four units return true. They are the units that convert and its helpers test.
        return UnitType.op_Equality(UnitType.DEG, type)
                || UnitType.op_Equality(UnitType.GRAD, type)
                || UnitType.op_Equality(UnitType.RAD, type)
                || UnitType.op_Equality(UnitType.TURN, type);
    }
}
