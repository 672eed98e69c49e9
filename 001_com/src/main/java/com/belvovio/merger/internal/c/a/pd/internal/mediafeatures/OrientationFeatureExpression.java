/*
 * Decides an orientation media condition. The constructor parses the CSS text into an Orientation
 * once, and each check compares that value with the device orientation for equality.
 */
package com.belvovio.merger.internal.c.a.pd.internal.mediafeatures;

import com.belvovio.merger.internal.c.a.pd.internal.devices.Orientation;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.media.FeatureExpression;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.FieldMarker;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Media.Features.OrientationFeatureExpression")
@ApiType
public class OrientationFeatureExpression extends FeatureExpression {

    @Internal
    @FieldMarker
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Media.Features.OrientationFeatureExpression.orientation")
    private Orientation orientation;

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.OrientationFeatureExpression.#ctor(string,CSSValue)")
    public OrientationFeatureExpression(String s, CSSValue cssValue) {
        super(s, cssValue);
        // Any exception from getCSSText or parse is caught, so an unrecognised keyword still
        // builds an expression instead of stopping construction.
        try {
            orientation = Orientation.parse(cssValue.getCSSText());
        } catch (Exception e) {
            // With this fallback, an invalid value behaves exactly like an explicit landscape
            // condition and matches landscape devices.
            orientation = Orientation.LANDSCAPE;
        }
    }


    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Media.Features.OrientationFeatureExpression.IsSatisfiedBy(_IDeviceInformationService)")
    @Override
    public boolean isSatisfiedBy(DeviceInformationService deviceInformationService) {
        // Only equality is tested, with no partial match. Example: an expression parsed as
        // portrait against a device reporting landscape gives false.
        return orientation.equals(deviceInformationService.getOrientation());
    }
}
