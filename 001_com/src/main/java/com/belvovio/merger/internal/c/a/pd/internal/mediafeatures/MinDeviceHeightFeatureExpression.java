/*
 * Decides a min-device-height media condition against the full screen height in pixels rather than
 * the window, and it matches when the screen is at least as tall as the expression's number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.MinDeviceHeightFeatureExpression")
@ApiType
public class MinDeviceHeightFeatureExpression extends ModeScore {

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinDeviceHeightFeatureExpression.#ctor(string,CSSValue)")
    public MinDeviceHeightFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinDeviceHeightFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // Reads getScreenSize, unlike the min-height expression, which reads getWindowSize.
        // Example: value 800 with a 1080px-high screen gives true, a 768px screen gives false, and
        // a screen exactly 800px high also matches.
        return getValue().floatValue() <= deviceInformationService.getScreenSize().getHeight().getValue(UnitType.PX);
    }
}
