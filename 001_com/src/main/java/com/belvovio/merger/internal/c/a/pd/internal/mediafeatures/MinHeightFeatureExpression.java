/*
 * Decides a min-height media condition by checking that the current window height in pixels is at
 * least the expression's number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.MinHeightFeatureExpression")
@ApiType
public class MinHeightFeatureExpression extends Vp8Residual {

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinHeightFeatureExpression.#ctor(string,CSSValue)")
    public MinHeightFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinHeightFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // The lower bound on window height includes its own value. Example: value 400 with a 400px
        // window gives true, and with a 399px window gives false.
        return getValue().floatValue() <= deviceInformationService.getWindowSize().getHeight().getValue(UnitType.PX);
    }
}
