/*
 * Converts time values between seconds and milliseconds. convert clamps non-positive input to zero
 * and then picks a helper by the source unit. The helper returns the value for the same unit, or
 * scales it by 1000 for the other unit. isSupported names the two units that the branches test.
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

@DocReference(value = "T:Aspose.Html.Drawing.Converters.TimeUnitConverter")
@ApiType
public class TimeUnitConverter extends UnitConverter {
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.TimeUnitConverter.MsPerS")
    private static final int msPerS = 1000;

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.TimeUnitConverter.Convert(double,UnitType,UnitType)")
    public double convert(double value, UnitType sourceType, UnitType targetType) {
        // A negative duration becomes 0. NaN fails the comparison, so it passes through unchanged.
        if (value <= 0) {
            value = 0;
        }
        if (UnitType.op_Equality(UnitType.S, sourceType)) {
            return fromSeconds(value, targetType);
        }
        // Any source unit other than S is read as milliseconds, whether or not isSupported accepts
        // it.
        return fromMilliSeconds(value, targetType);
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.TimeUnitConverter.FromMilliSeconds(double,UnitType)")
    @Internal2
    private static double fromMilliSeconds(double milliseconds, UnitType targetType) {
        if (UnitType.op_Equality(targetType, UnitType.MS)) {
            return milliseconds;
        }
        // Any target other than MS is given in seconds. The double argument makes this real
        // division, so 1500 ms gives 1.5 s.
        return milliseconds/msPerS;
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.TimeUnitConverter.FromSeconds(double,UnitType)")
    @Internal2
    private static double fromSeconds(double seconds, UnitType targetType) {
        if (UnitType.op_Equality(targetType, UnitType.S)) {
            return seconds;
        }
        // Any target other than S is given in milliseconds, so 1.5 s gives 1500 ms.
        return seconds*msPerS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.TimeUnitConverter.IsSupported(UnitType)")
    public boolean isSupported(UnitType type) {
        // Only MS and S return true. These match the two branches in convert.
        return UnitType.op_Equality(UnitType.MS, type) || UnitType.op_Equality(UnitType.S, type);
    }
}
