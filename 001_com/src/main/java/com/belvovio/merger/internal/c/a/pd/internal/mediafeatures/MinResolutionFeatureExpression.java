/*
 * Evaluates a min-resolution media condition. The constructor fixes the operand as a float, and a
 * check passes only when both the vertical and the horizontal device resolution, in DPI, reach
 * that number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.media.FeatureExpression;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.FieldMarker;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.MinResolutionFeatureExpression")
@ApiType
public class MinResolutionFeatureExpression extends FeatureExpression {

    @Internal
    @FieldMarker
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Media.Features.MinResolutionFeatureExpression.value")
    private final float value;

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinResolutionFeatureExpression.#ctor(string,CSSValue)")
    public MinResolutionFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
        // The cast here targets CSSPrimitiveValue, whereas the max-resolution expression casts to
        // PrimitiveValue; a cssValue that cannot be cast to CSSPrimitiveValue throws
        // ClassCastException during construction.
        value = ((CSSPrimitiveValue) cssValue).getFloatValue(28);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinResolutionFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // The vertical axis is tested first and && short-circuits, so the horizontal resolution is
        // read only when the vertical one passes. Example: value 150 with a device at horizontal
        // 300 and vertical 96 DPI gives false.
        return deviceInformationService.getVerticalResolution().getValue(UnitType.DPI) >= value && deviceInformationService.getHorizontalResolution().getValue(UnitType.DPI) >= value;
    }
}
