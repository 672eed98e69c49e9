/*
 * Decides a scan media condition. The constructor parses the CSS text into a ScanMode once, and
 * each check matches only when the device reports the same mode.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.devices.ScanMode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.media.FeatureExpression;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.ScanFeatureExpression")
@ApiType
public class ScanFeatureExpression extends FeatureExpression {

    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Media.Features.ScanFeatureExpression.scan")
    private ScanMode scan;

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.ScanFeatureExpression.#ctor(string,CSSValue)")
    public ScanFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
        // Any exception while reading or parsing the text is caught, so a bad keyword does not
        // stop construction.
        try {
            scan = ScanMode.parse(cssValue.getCSSText());
        } catch (Exception e) {
            // Unparsable input is treated as a progressive condition, so it matches progressive
            // devices just as an explicit progressive value would.
            scan = ScanMode.PROGRESSIVE;
        }
    }


    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.ScanFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // Only equality is tested; a device that reports any other ScanMode gives false.
        return scan.equals(deviceInformationService.getScanMode());
    }
}
