/*
 * Models the SVG color value exposed under the DOM name "SVGColor": a CSSValue that carries a
 * color type, an RGB color, an optional ICC color and its own CSS text. The DOMNameAttribute
 * annotations give each constant, getter and setter its DOM name. The colorType, rgbColor and
 * iccColor setters are private, so code outside the class can read these values but cannot assign
 * them. getCSSText and setCSSText override the CSSValue versions and use only the local cssText
 * field.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgcss;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.RGBColor;

@DOMObjectAttribute
@DOMNameAttribute(name = "SVGColor")
public class SvgColor extends CSSValue {
    /**
     * Color type codes returned by getColorType; colorType starts at 0, which equals
     * COLOR_TYPE_UNKNOWN, until it is set.
     */
    @DOMNameAttribute(name = "SVG_COLORTYPE_UNKNOWN")
    public static final int COLOR_TYPE_UNKNOWN = 0;
    @DOMNameAttribute(name = "SVG_COLORTYPE_RGBCOLOR")
    public static final int COLOR_TYPE_RGBCOLOR = 1;
    @DOMNameAttribute(name = "SVG_COLORTYPE_RGBCOLOR_ICCCOLOR")
    public static final int COLOR_TYPE_RGBCOLOR_ICCCOLOR = 2;
    @DOMNameAttribute(name = "SVG_COLORTYPE_CURRENTCOLOR")
    public static final int COLOR_TYPE_CURRENTCOLOR = 3;

    private int colorType;
    private RGBColor rgbColor;
    private SvgIccColor iccColor;
    /**
     * Returned by getCSSText; it is null until setCSSText runs.
     */
    private String cssText;

    public SvgColor() {
        super(3);
    }

    @DOMNameAttribute(name = "colorType")
    public int getColorType() {
        return colorType;
    }

    @DOMNameAttribute(name = "colorType")
    private void setColorType(int value) {
        colorType = value;
    }

    @DOMNameAttribute(name = "rgbColor")
    public RGBColor getRgbColor() {
        return rgbColor;
    }

    @DOMNameAttribute(name = "rgbColor")
    private void setRgbColor(RGBColor value) {
        rgbColor = value;
    }

    @DOMNameAttribute(name = "iccColor")
    public SvgIccColor getIccColor() {
        return iccColor;
    }

    @DOMNameAttribute(name = "iccColor")
    private void setIccColor(SvgIccColor value) {
        iccColor = value;
    }

    @DOMNameAttribute(name = "setRGBColor")
    public void setRGBColor(String rgbColor) {
    }

    @DOMNameAttribute(name = "setRGBColorICCColor")
    public void setRGBColorICCColor(String rgbColor, String iccColor) {
    }

    @DOMNameAttribute(name = "setColor")
    public void setColor(int colorType, String rgbColor, String iccColor) {
    }

    @Override
    public String getCSSText() {
        return cssText;
    }

    @Override
    public void setCSSText(String cssText) {
        this.cssText = cssText;
    }
}
