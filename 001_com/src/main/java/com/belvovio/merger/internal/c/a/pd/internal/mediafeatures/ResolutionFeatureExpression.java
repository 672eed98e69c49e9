/*
 * Decides an exact resolution media condition. The constructor fixes the operand as a float; a
 * check first requires the device's horizontal and vertical resolutions to be equal, then compares
 * the horizontal DPI with the operand for exact equality.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Resolution;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.media.FeatureExpression;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.FieldMarker;
import com.belvovio.merger.internal.c.a.pd.internal.values.PrimitiveValue;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.ResolutionFeatureExpression")
@ApiType
public class ResolutionFeatureExpression extends FeatureExpression {

    @Internal
    @FieldMarker
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Media.Features.ResolutionFeatureExpression.value")
    private final float value;

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.ResolutionFeatureExpression.#ctor(string,CSSValue)")
    public ResolutionFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
        // Requires cssValue to be a PrimitiveValue; any other type makes the cast throw
        // ClassCastException during construction.
        value = ((PrimitiveValue) cssValue).getFloatValue(28);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.ResolutionFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // Only matches when horizontal and vertical resolutions are equal
        if (Resolution.op_Equality(deviceInformationService.getHorizontalResolution(), deviceInformationService.getVerticalResolution())) {
            // Because both axes are equal on this branch, reading the horizontal one is enough.
            // The comparison is exact float equality, so a device at 96 DPI matches a value of 96
            // but not 96.5.
            return deviceInformationService.getHorizontalResolution().getValue(UnitType.DPI) == value;
        } else {
            // A device whose axes differ never matches, whatever the operand. Example: a 300x600
            // DPI device gives false even for value 300.
            return false;
        }
    }
}
