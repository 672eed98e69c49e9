/*
 * Holds a colour as three byte components, set from a palette index, from explicit values or
 * through setters. It writes the colour as six hex digits in a "val" attribute, and serves both as
 * a simple element value and as a property element with that one attribute.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class WhexColorType implements IXmWordElementSimple, IXmlWordProperties
{
    private byte red;
    private byte green;
    private byte blue;

    public WhexColorType() {
    }

    /**
     * Indices 1 to 16 pick fixed colours, while 0 and any other value match no case and leave all
     * components at Java's default of 0, the same as index 1. Components are signed bytes:
     * (byte)255 holds bit pattern 0xFF, (byte)192 holds 0xC0 and Byte.MIN_VALUE holds 0x80, so
     * index 9 stores 0, 0, 0x80.
     */
    public WhexColorType(final byte val) {
        switch (val) {
            case 1: {
                this.setRgb((byte)0, (byte)0, (byte)0);
                break;
            }
            case 2: {
                this.setRgb((byte)0, (byte)0, (byte)255);
                break;
            }
            case 3: {
                this.setRgb((byte)0, (byte)255, (byte)255);
                break;
            }
            case 4: {
                this.setRgb((byte)0, (byte)255, (byte)0);
                break;
            }
            case 5: {
                this.setRgb((byte)255, (byte)0, (byte)255);
                break;
            }
            case 6: {
                this.setRgb((byte)255, (byte)0, (byte)0);
                break;
            }
            case 7: {
                this.setRgb((byte)255, (byte)255, (byte)0);
                break;
            }
            case 8: {
                this.setRgb((byte)255, (byte)255, (byte)255);
                break;
            }
            case 9: {
                this.setRgb((byte)0, (byte)0, Byte.MIN_VALUE);
                break;
            }
            case 10: {
                this.setRgb((byte)0, Byte.MIN_VALUE, Byte.MIN_VALUE);
                break;
            }
            case 11: {
                this.setRgb((byte)0, Byte.MIN_VALUE, (byte)0);
                break;
            }
            // Index 13 is listed before 12, but each index still maps to its own values; case
            // order has no effect.
            case 13: {
                this.setRgb(Byte.MIN_VALUE, (byte)0, (byte)0);
                break;
            }
            case 12: {
                this.setRgb(Byte.MIN_VALUE, (byte)0, Byte.MIN_VALUE);
                break;
            }
            case 14: {
                this.setRgb(Byte.MIN_VALUE, Byte.MIN_VALUE, (byte)0);
                break;
            }
            case 15: {
                this.setRgb(Byte.MIN_VALUE, Byte.MIN_VALUE, Byte.MIN_VALUE);
                break;
            }
            case 16: {
                this.setRgb((byte)192, (byte)192, (byte)192);
                break;
            }
        }
    }

    public WhexColorType(final byte red, final byte green, final byte blue) {
        this.setRgb(red, green, blue);
    }

    /**
     * Shared by both component constructors so all three fields are always assigned together.
     */
    private void setRgb(final byte red, final byte green, final byte blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public byte getRed()
    {
        return this.red;
    }

    public void setRed(final byte value)
    {
        this.red = value;
    }

    public byte getGreen()
    {
        return this.green;
    }

    public void setGreen(final byte value)
    {
        this.green = value;
    }

    public byte getBlue()
    {
        return this.blue;
    }

    public void setBlue(final byte value)
    {
        this.blue = value;
    }

    @Override
    public String getValueAsString() {
        // Each component becomes two hex digits, red first, then green, then blue, with no
        // separator or prefix.
        return StringHelper.format("{0:x2}{1:x2}{2:x2}", new Object[] { getRed(), getGreen(), getBlue() });
    }

    @Override
    public XmlWordAttribute[] getAttributes()
    {
        // The attribute value is the same text that getValueAsString returns.
        return new XmlWordAttribute[] { new XmlWordAttribute("val", this.getValueAsString()) };
    }

    @Override
    public XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }
}
