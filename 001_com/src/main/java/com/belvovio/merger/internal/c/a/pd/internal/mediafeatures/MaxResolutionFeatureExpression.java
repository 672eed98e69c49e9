/*
 * Evaluates a max-resolution media condition. The constructor reads the operand once into a float,
 * and each check requires both the horizontal and the vertical device resolution, in DPI, to be at
 * or below that number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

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
import com.belvovio.merger.internal.c.a.pd.internal.values.PrimitiveValue;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.MaxResolutionFeatureExpression")
@ApiType
public class MaxResolutionFeatureExpression extends FeatureExpression {

    @Internal
    @FieldMarker
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Media.Features.MaxResolutionFeatureExpression.value")
    private final float value;

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MaxResolutionFeatureExpression.#ctor(string,CSSValue)")
    public MaxResolutionFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
        // The cast requires cssValue to be a PrimitiveValue; any other CSSValue makes the
        // constructor throw ClassCastException after super has already run.
        value = ((PrimitiveValue) cssValue).getFloatValue(28);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MaxResolutionFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // Both axes must pass, so the higher one decides the result. Example: value 300 with a
        // 300x600 DPI device gives false because the vertical 600 exceeds 300, while a 150x300
        // device gives true.
        return deviceInformationService.getHorizontalResolution().getValue(UnitType.DPI) <= value && deviceInformationService.getVerticalResolution().getValue(UnitType.DPI) <= value;
    }
}
