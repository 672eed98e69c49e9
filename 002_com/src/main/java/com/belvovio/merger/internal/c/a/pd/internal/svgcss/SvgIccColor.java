/*
 * Holds an ICC color as a profile name plus an SVGNumberList of color components, exposed as
 * "SVGICCColor". The constructor stores the caller's list reference in a final field. The profile
 * name can change through setColorProfile unless the value is read-only.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgcss;

import com.belvovio.merger.internal.c.a.pd.internal.domerrors.DOMErrors;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGValueType;

@DOMObjectAttribute
@DOMNameAttribute(name = "SVGICCColor")
public class SvgIccColor extends SVGValueType {
    private final SVGNumberList colors;
    private String colorProfile;

    public SvgIccColor(String colorProfile, SVGNumberList colors) {
        this.colorProfile = colorProfile;
        this.colors = colors;
    }

    @DOMNameAttribute(name = "colorProfile")
    public String getColorProfile() {
        return colorProfile;
    }

    @DOMNameAttribute(name = "colorProfile")
    public void setColorProfile(String colorProfile) {
        // A read-only value rejects the change with the DOM no-modification error before any field
        // is touched.
        if (isReadOnly()) {
            throw DOMErrors.noModificationAllowedError();
        }
        this.colorProfile = colorProfile;
        // Listeners are notified only after the field has changed, under the property name
        // "Matrix".
        fireNotifyPropertyChanged("Matrix");
    }

    @DOMNameAttribute(name = "colors")
    public SVGNumberList getColors() {
        return colors;
    }

    @Override
    public Object deepClone() {
        // Builds the clone from colors.deepClone() rather than from the same list reference; the
        // profile String is reused as is.
        return new SvgIccColor(colorProfile, (SVGNumberList) colors.deepClone());
    }
}
