/*
 * Decides a max-width media condition by comparing the expression's number with the current window
 * width in pixels, and it matches when the width does not exceed that number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.MaxWidthFeatureExpression")
@ApiType
public class MaxWidthFeatureExpression extends WidthFeatureExpression {

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MaxWidthFeatureExpression.#ctor(string,CSSValue)")
    public MaxWidthFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MaxWidthFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // Uses the window size, not the screen size, and the bound includes its own value.
        // Example: value 768 with a 768px window gives true, and with a 1024px window gives false.
        return getValue().floatValue() >= deviceInformationService.getWindowSize().getWidth().getValue(UnitType.PX);
    }
}
