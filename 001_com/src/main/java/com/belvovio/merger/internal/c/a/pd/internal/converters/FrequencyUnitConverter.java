/*
 * Converts frequency values between hertz and kilohertz. convert first clamps non-positive input
 * to zero and then picks a helper by the source unit. The helper returns the value unchanged for
 * the same unit, or scales it by 1000 for the other unit. isSupported names the two units that the
 * branches test.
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

@DocReference(value = "T:Aspose.Html.Drawing.Converters.FrequencyUnitConverter")
@ApiType
public class FrequencyUnitConverter extends UnitConverter {
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.FrequencyUnitConverter.HzPerKHz")
    private static final int hzPerKHz = 1000;

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.FrequencyUnitConverter.Convert(double,UnitType,UnitType)")
    public double convert(double value, UnitType sourceType, UnitType targetType) {
        // Zero and negative frequencies both become 0. NaN fails the comparison, so it passes
        // through unchanged.
        if (value <= 0) {
            value = 0;
        }
        if (UnitType.op_Equality(UnitType.HZ, sourceType)) {
            return fromHertz(value, targetType);
        }
        // Every source unit other than HZ is read as kilohertz, whether or not isSupported accepts
        // it.
        return fromKiloHertz(value, targetType);
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.FrequencyUnitConverter.FromHertz(double,UnitType)")
    @Internal2
    private static double fromHertz(double value, UnitType targetType) {
        if (UnitType.op_Equality(targetType, UnitType.HZ)) {
            return value;
        }
        // Any target other than HZ is given in kilohertz. Because value is a double, the int
        // constant still gives real division, so 2500 Hz gives 2.5 kHz.
        return value/hzPerKHz;
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.FrequencyUnitConverter.FromKiloHertz(double,UnitType)")
    @Internal2
    private static double fromKiloHertz(double value, UnitType targetType) {
        if (UnitType.op_Equality(targetType, UnitType.K_HZ)) {
            return value;
        }
        // Any target other than K_HZ is given in hertz, so 2.5 kHz gives 2500 Hz.
        return value*hzPerKHz;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.FrequencyUnitConverter.IsSupported(UnitType)")
    public boolean isSupported(UnitType type) {
        // Only HZ and K_HZ return true. These match the two branches in convert.
        return UnitType.op_Equality(UnitType.HZ, type) || UnitType.op_Equality(UnitType.K_HZ, type);
    }
}
