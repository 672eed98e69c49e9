/*
 * Decides a min-color media condition, which matches when the device reports at least as many
 * color bits as the expression's number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.MinColorFeatureExpression")
@ApiType
public class MinColorFeatureExpression extends Enumerable {

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinColorFeatureExpression.#ctor(string,CSSValue)")
    public MinColorFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
    }


    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MinColorFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // The lower bound includes its own value. Example: value 8 with a device reporting 8 color
        // bits gives true, and 4 bits gives false; a value of 0 matches any device whose bit count
        // is not negative.
        return deviceInformationService.getColorDevice().getColorBits() >= getValue();
    }
}
