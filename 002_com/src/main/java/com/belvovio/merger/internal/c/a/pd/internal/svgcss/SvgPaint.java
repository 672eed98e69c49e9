/*
 * Extends SvgColor into the "SVGPaint" DOM type, adding a paint type code and a URI next to the
 * inherited color fields. Both new fields change only through private setters, so code outside the
 * class can read paintType and uri but cannot assign them. The constants give the DOM names of the
 * paint type codes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgcss;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;

@DOMObjectAttribute
@DOMNameAttribute(name = "SVGPaint")
public class SvgPaint extends SvgColor {
    /**
     * Codes 0 to 2 have the same values as the SvgColor color type codes with matching names.
     */
    @DOMNameAttribute(name = "SVG_PAINTTYPE_UNKNOWN")
    public static final int PAINT_TYPE_UNKNOWN = 0;
    @DOMNameAttribute(name = "SVG_PAINTTYPE_RGBCOLOR")
    public static final int PAINT_TYPE_RGBCOLOR = 1;
    @DOMNameAttribute(name = "SVG_PAINTTYPE_RGBCOLOR_ICCCOLOR")
    public static final int PAINT_TYPE_RGBCOLOR_ICCCOLOR = 2;
    /**
     * The remaining codes run from 101 to 107, so none of them overlaps the shared range 0 to 2.
     */
    @DOMNameAttribute(name = "SVG_PAINTTYPE_NONE")
    public static final int PAINT_TYPE_NONE = 101;

    @DOMNameAttribute(name = "SVG_PAINTTYPE_CURRENTCOLOR")
    public static final int PAINT_TYPE_CURRENTCOLOR = 102;
    @DOMNameAttribute(name = "SVG_PAINTTYPE_URI_NONE")
    public static final int PAINT_TYPE_URI_NONE = 103;
    @DOMNameAttribute(name = "SVG_PAINTTYPE_URI_CURRENTCOLOR")
    public static final int PAINT_TYPE_URI_CURRENTCOLOR = 104;
    @DOMNameAttribute(name = "SVG_PAINTTYPE_URI_RGBCOLOR")
    public static final int PAINT_TYPE_URI_RGBCOLOR = 105;
    @DOMNameAttribute(name = "SVG_PAINTTYPE_URI_RGBCOLOR_ICCCOLOR")
    public static final int PAINT_TYPE_URI_RGBCOLOR_ICCCOLOR = 106;
    @DOMNameAttribute(name = "SVG_PAINTTYPE_URI")
    public static final int PAINT_TYPE_URI = 107;

    /**
     * Starts at 0, which is PAINT_TYPE_UNKNOWN; uri starts as null.
     */
    private int paintType;
    private String uri;

    @DOMNameAttribute(name = "paintType")
    public int getPaintType() {
        return paintType;
    }

    @DOMNameAttribute(name = "paintType")
    private void setPaintType(int value) {
        paintType = value;
    }

    @DOMNameAttribute(name = "uri")
    public String getUri() {
        return uri;
    }

    @DOMNameAttribute(name = "setUri")
    public void setUri(String s) {
    }

    @DOMNameAttribute(name = "uri")
    private void setUriValue(String value) {
        uri = value;
    }

    @DOMNameAttribute(name = "setPaint")
    public void setPaint(int paintType, String uri,
                         String rgbColor, String iccColor) {
    }
}
