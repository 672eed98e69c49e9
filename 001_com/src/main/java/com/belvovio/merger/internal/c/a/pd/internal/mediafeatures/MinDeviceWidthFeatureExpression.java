/*
 * Decides a min-device-width media condition by testing whether the full screen width, in pixels,
 * is at least the expression's number; the window width plays no part.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.MinDeviceWidthFeatureExpression")
@ApiType
public class MinDeviceWidthFeatureExpression extends MarkdownSyntaxHelper {

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinDeviceWidthFeatureExpression.#ctor(string,CSSValue)")
    public MinDeviceWidthFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinDeviceWidthFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // The bound includes its own value. Example: value 1280 with a 1280px-wide screen gives
        // true, and with a 1024px screen gives false.
        return getValue().floatValue() <= deviceInformationService.getScreenSize().getWidth().getValue(UnitType.PX);
    }
}
