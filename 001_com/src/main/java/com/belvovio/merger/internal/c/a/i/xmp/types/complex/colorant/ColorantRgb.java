/*
 * An RGB colorant whose red, green and blue channels are held as bytes in fields and appended, in
 * that order, after the base entries when the XMP text is built.
 */
package com.belvovio.merger.internal.c.a.i.xmp.types.complex.colorant;

import com.belvovio.merger.internal.ext.lib.core.internal.names.ColorantNames;
import com.belvovio.merger.internal.ext.lib.core.internal.primitives.Bytes;
import com.belvovio.merger.internal.ext.lib.core.internal.text.TextBuilder;

public final class ColorantRgb extends ColorantBase {
    
    /**
     * Java bytes are signed, so each channel spans -128 to 127 as stored; no setter or constructor
     * checks the range beyond what the type allows.
     */
    private byte red;
    private byte green;
    private byte blue;

    public ColorantRgb() {
        super(ColorMode.Rgb);
    }

    public ColorantRgb(byte red, byte green, byte blue) {
        this();
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public byte getRed() {
        return red;
    }

    public void setRed(byte red) {
        this.red = red;
    }

    public byte getGreen() {
        return green;
    }

    public void setGreen(byte green) {
        this.green = green;
    }

    public byte getBlue() {
        return blue;
    }

    public void setBlue(byte blue) {
        this.blue = blue;
    }

    @Override
    public String getXmpRepresentation() {        
        TextBuilder builder = new TextBuilder();
        builder.append(super.getXmpRepresentation());
        // Each channel value is handed to Bytes.format as stored.
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.RGB.RED, Bytes.format(this.red), Character.valueOf('\n')});
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.RGB.GREEN, Bytes.format(this.green), Character.valueOf('\n')});
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.RGB.BLUE, Bytes.format(this.blue), Character.valueOf('\n')});
        return builder.toString();
    }
}
