/*
 * Converts resolution values between the DPI, DPCM and DPPX units. convert clamps non-positive
 * input to zero and then picks a helper by the source unit. Each helper returns the value for the
 * same unit, or multiplies or divides by one of three ratio constants. The ratios rest on 2.54 and
 * 96, and the derived dpcmPerDppx ties those two together.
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

@DocReference(value = "T:Aspose.Html.Drawing.Converters.ResolutionUnitConverter")
@ApiType
public class ResolutionUnitConverter extends UnitConverter {
    /**
     * This factor is used in both directions. fromDpcm multiplies by it to reach DPI, so 10 dpcm
     * gives 25.4 dpi. fromDpi divides by it to reach DPCM, so 96 dpi gives about 37.795 dpcm.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.ResolutionUnitConverter.DpcmPerDpi")
    private static final double dpcmPerDpi = 2.54;
    /**
     * This value equals dpiPerDppx / dpcmPerDpi (96 / 2.54), so change the three together.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.ResolutionUnitConverter.DpcmPerDppx")
    private static final double dpcmPerDppx = 96.0 / 2.54;
    /**
     * fromDpi divides by this value and fromDppx multiplies by it, so 192 dpi gives 2 dppx and 2
     * dppx gives 192 dpi.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.Converters.ResolutionUnitConverter.DpiPerDppx")
    private static final double dpiPerDppx = 96.0;

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.ResolutionUnitConverter.Convert(double,UnitType,UnitType)")
    public double convert(double value, UnitType sourceType, UnitType targetType) {
        // Zero and negative resolutions both become 0. NaN fails the comparison, so it passes
        // through unchanged.
        if (value <= 0) {
            value = 0;
        }
        if (UnitType.op_Equality(UnitType.DPI, sourceType)) {
            return fromDpi(value, targetType);
        }
        if (UnitType.op_Equality(UnitType.DPCM, sourceType)) {
            return fromDpcm(value, targetType);
        }
        // Any source unit other than DPI or DPCM is read as DPPX, whether or not isSupported
        // accepts it.
        return fromDppx(value, targetType);
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.ResolutionUnitConverter.FromDpcm(double,UnitType)")
    @Internal2
    private static double fromDpcm(double dpcm, UnitType targetType) {
        if (UnitType.op_Equality(targetType, UnitType.DPCM)) {
            return dpcm;
        }
        if (UnitType.op_Equality(UnitType.DPI, targetType)) {
            return dpcm*dpcmPerDpi;
        }
        // Any target other than DPCM or DPI is given in DPPX, so about 37.795 dpcm gives 1.
        return dpcm / dpcmPerDppx;
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.ResolutionUnitConverter.FromDpi(double,UnitType)")
    @Internal2
    private static double fromDpi(double dpi, UnitType targetType) {
        if (UnitType.op_Equality(targetType, UnitType.DPI)) {
            return dpi;
        }
        if (UnitType.op_Equality(UnitType.DPCM, targetType)) {
            return dpi/dpcmPerDpi;
        }
        // Any target other than DPI or DPCM is given in DPPX.
        return dpi / dpiPerDppx;
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.ResolutionUnitConverter.FromDppx(double,UnitType)")
    @Internal2
    private static double fromDppx(double dpi, UnitType targetType) {
        if (UnitType.op_Equality(targetType, UnitType.DPPX)) {
            return dpi;
        }
        if (UnitType.op_Equality(UnitType.DPI, targetType)) {
            return dpi*dpiPerDppx;
        }
        // Any target other than DPPX or DPI is given in DPCM, so 2 dppx times 96 / 2.54 gives
        // about 75.59.
        return dpi*dpcmPerDppx;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.Converters.ResolutionUnitConverter.IsSupported(UnitType)")
    public boolean isSupported(UnitType type) {
        // Only DPI, DPCM and DPPX return true. These are the three units the helpers handle.
        return UnitType.op_Equality(UnitType.DPI, type) || UnitType.op_Equality(UnitType.DPCM, type) || UnitType.op_Equality(UnitType.DPPX, type);
    }
}
