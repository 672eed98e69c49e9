/*
 * Holds font naming and metric data as public fields that callers fill in.
 */
package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;

/**
 * Represents a font descriptor.
 */
public class FontDescriptor {
    public String fontName;
    public String fontFamily;
    public int flags;
    public int italicAngle;
    public int ascent;
    public int descent;
    public int capHeight;
    public int xHeight;
    public int boundsLeft;
    public int boundsBottom;
    public int boundsRight;
    public int boundsTop;
    public int missingWidth;
    public int averageWidth;
    public int maxWidth;
    public int stemVertical;
    public int stemHorizontal;
    public int leading;

    /**
     * The constructor reads nothing from the resolver, so a new instance has null names and every
     * int field at 0.
     */
    public FontDescriptor(PropertyResolver local) {
    }
}
