/*
 * Models an SVG color as a CSS value with four pieces of state: the CSS text, an integer color
 * type drawn from the TYPE_ constants, an ICC color and an RGB color. The CSS text can be read and
 * written from outside, but the other three have private setters, so outside code can only read
 * them. Writing the CSS text does not parse it or change the other three properties, and the
 * setColor-style methods leave all state untouched. The type and color fields therefore keep
 * whatever they last held, which is 0 and null after construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgdatatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.RGBColor;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DOMNameAttribute(name = "SVGColor")
@DOMObjectAttribute
@DocReference(value = "T:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor")
public class SVGColor extends CSSValue {
    /**
     * Color type codes reported by getColorType. They are declared out of numeric order; by value
     * they run 0 unknown, 1 RGB, 2 RGB with ICC, and 3 current color.
     */
    @DocReference(value = "F:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.SVG_COLORTYPE_RGBCOLOR_ICCCOLOR")
    @DOMNameAttribute("SVG_COLORTYPE_RGBCOLOR_ICCCOLOR")
    @Documented
    @Exported
    public static final int TYPE_RGB_ICC_COLOR = 2;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.SVG_COLORTYPE_CURRENTCOLOR")
    @DOMNameAttribute("SVG_COLORTYPE_CURRENTCOLOR")
    @Documented
    @Exported
    public static final int TYPE_CURRENT_COLOR = 3;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.SVG_COLORTYPE_RGBCOLOR")
    @DOMNameAttribute("SVG_COLORTYPE_RGBCOLOR")
    @Documented
    @Exported
    public static final int TYPE_RGB_COLOR = 1;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.SVG_COLORTYPE_UNKNOWN")
    @DOMNameAttribute("SVG_COLORTYPE_UNKNOWN")
    @Documented
    @Exported
    public static final int TYPE_UNKNOWN = 0;

    /**
     * Raw CSS text as last given to setCSSText. It is null until then and is not kept in step with
     * the other fields.
     */
    private String cssText;
    /**
     * Defaults to 0, which equals TYPE_UNKNOWN; nothing here checks that the value stays within 0
     * to 3.
     */
    private int colorType;
    /**
     * ICC part of the color; null after construction, and only the private setter below assigns
     * it.
     */
    private SVGICCColor iccColor;
    /**
     * RGB part of the color; null after construction, and only the private setter below assigns
     * it.
     */
    private RGBColor rgbColor;

    @Override
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.CSSText")
    @PropertyMarker()
    @ApiOverride
    @Exported
    public String getCSSText() {
        return cssText;
    }

    /**
     * Stores the text as given, null included, without parsing it, so getColorType, getRgbColor
     * and getIccColor do not change when the text does.
     */
    @Override
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.CSSText")
    @PropertyMarker()
    @ApiOverride
    @Exported
    public void setCSSText(String cssText) {
        this.cssText = cssText;
    }

    @PropertyMarker()
    @Exported
    @DOMNameAttribute(name = "colorType")
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.ColorType")
    public final int getColorType() {
        return colorType;
    }

    /**
     * Private, so from outside the class colorType can only be read; the stored value gets no
     * range check.
     */
    @PropertyMarker()
    @Exported
    @DOMNameAttribute(name = "colorType")
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.ColorType")
    private void setColorType(int colorType) {
        this.colorType = colorType;
    }

    @PropertyMarker()
    @Exported
    @DOMNameAttribute(name = "iccColor")
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.IccColor")
    public final SVGICCColor getIccColor() {
        return iccColor;
    }

    @PropertyMarker()
    @Exported
    @DOMNameAttribute(name = "iccColor")
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.IccColor")
    private void setIccColor(SVGICCColor iccColor) {
        this.iccColor = iccColor;
    }

    @PropertyMarker()
    @Exported
    @DOMNameAttribute(name = "rgbColor")
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.RgbColor")
    public final RGBColor getRgbColor() {
        return rgbColor;
    }

    @PropertyMarker()
    @Exported
    @DOMNameAttribute(name = "rgbColor")
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.RgbColor")
    private void setRgbColor(RGBColor rgbColor) {
        this.rgbColor = rgbColor;
    }

    @ApiType()
    @DocReference(value = "M:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.#ctor()")
    public SVGColor() {
        // The literal goes only to the CSSValue constructor. This constructor sets none of this
        // class's fields, so colorType starts at 0 and both color references start null.
        super(3);
    }

    // Does nothing.
    @Exported
    @DOMNameAttribute(name = "setColor")
    @DocReference(value = "M:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.SetColor(ushort,string,string)")
    public final void setColor(int colorType, String rgbColor, String iccColor) {
    }

    // Does nothing.
    @Exported
    @DOMNameAttribute(name = "setRGBColor")
    @DocReference(value = "M:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.SetRGBColor(string)")
    public final void setRGBColor(String rgbColor) {
    }

    // Does nothing.
    @Exported
    @DOMNameAttribute(name = "setRGBColorICCColor")
    @DocReference(value = "M:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColor.SetRGBColorICCColor(string,string)")
    public final void setRGBColorICCColor(String rgbColor, String iccColor) {
    }
}
