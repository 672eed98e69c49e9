/*
 * Decides a max-height media condition by comparing the expression's number against the current
 * window height in pixels, and it matches when the window is no taller than that number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.MaxHeightFeatureExpression")
@ApiType
public class MaxHeightFeatureExpression extends Vp8Residual {

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MaxHeightFeatureExpression.#ctor(string,CSSValue)")
    public MaxHeightFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MaxHeightFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // Window height is read in px, so the stored number is treated as a pixel count and the
        // bound includes its own value. Example: value 600 with a 600px-tall window gives true,
        // and with a 601px window gives false.
        return getValue().floatValue() >= deviceInformationService.getWindowSize().getHeight().getValue(UnitType.PX);
    }
}
