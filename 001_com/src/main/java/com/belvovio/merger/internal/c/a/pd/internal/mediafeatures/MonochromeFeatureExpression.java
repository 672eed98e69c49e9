/*
 * Decides a monochrome media condition from the device's monochrome bit count. When the operand is
 * zero, any positive bit count matches; otherwise the count must equal the operand exactly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.MonochromeFeatureExpression")
@ApiType
public class MonochromeFeatureExpression extends Enumerable {

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MonochromeFeatureExpression.#ctor(string)")
    public MonochromeFeatureExpression(String param) {
        super(param, CSSConstants.zero);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MonochromeFeatureExpression.#ctor(string,CSSValue)")
    public MonochromeFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.MonochromeFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // A zero value matches any device with monochrome bits
        if (getValue() == 0) {
            // The test is strictly greater than, so a device reporting 0 monochrome bits fails,
            // and one reporting 1 or 8 bits passes.
            return deviceInformationService.getColorDevice().getMonochromeBits() > getValue();
        }

        // This is an exact match, not a lower bound. Example: value 2 with a device reporting 2
        // bits gives true, but a device reporting 8 bits gives false.
        return deviceInformationService.getColorDevice().getMonochromeBits() == getValue();
    }
}
