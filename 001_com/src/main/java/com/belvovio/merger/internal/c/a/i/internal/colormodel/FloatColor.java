/*
 * Holds a color as three float components that are converted through XYZ: toColor passes them to
 * PixelPacker.xyzToRgb, and setColor fills them from PixelPacker.rgbToXyz. The byte constructor
 * parses a 20-byte descriptor from fixed offsets. write calls the single-argument write, then
 * serializes the same values. The type code is fixed at 3 and cannot be changed.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.i.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.lang.ValueConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.PixelPacker;

public class FloatColor extends ColorSpace {
    private short variant;
    private float component1;
    private float component2;
    private float component3;

    public FloatColor() {
        super();
        // The zeroed 20-byte buffer matches getDataLength, and all three components stay 0 until
        // set.
        setData(new byte[20]);
    }

    public FloatColor(byte[] data) {
        super();
        // Any length other than 20 is rejected, and a null array fails here with a
        // NullPointerException on data.length.
        if (data.length != 20)
            throw new InvalidDescriptorException(StringFormatter.concat(new Object[]{"Invalid ", ObjectUtils.getTypeName(this), " data length"}));
        setData(data);
        // Offsets 2, 6 and 10 hold the three 4-byte floats, offset 14 holds the 32-bit opacity and
        // offset 18 a 16-bit visibility value; bytes 0 and 1 are not read.
        component1 = ByteConverter.toSingle(data, 2);
        component2 = ByteConverter.toSingle(data, 6);
        component3 = ByteConverter.toSingle(data, 10);
        setOpacity(ByteConverter.toInt32(data, 14));
        setVisible(ValueConverter.toBoolean(Short.valueOf(
                ByteConverter.toInt16(getData(), 18)
        )));
    }

    public final short getVariant() {
        return variant;
    }

    public final float getComponent1() {
        return component1;
    }

    public final void setComponent1(float value) {
        component1 = value;
    }

    public final float getComponent2() {
        return component2;
    }

    public final void setComponent2(float value) {
        component2 = value;
    }

    public final float getComponent3() {
        return component3;
    }

    public final void setComponent3(float value) {
        component3 = value;
    }

    @Override
    public short getTypeCode() {
        return 3;
    }

    @Override
    public final void setTypeCode(short value) {
        // This always throws, so the type code stays the constant 3 returned above.
        throw new NotImplementedException();
    }

    @Override
    public int getTypeId() {
        return TYPE_ID;
    }

    @Override
    public int getFixedSize() {
        return 4;
    }

    @Override
    public int getDataLength() {
        return 20;
    }

    @Override
    public Color toColor() {
        int r = 0, g = 0, b = 0;
        // The one-element arrays act as out parameters for PixelPacker, which writes index 0, so
        // their initial zeros are overwritten.
        byte[] refComponent1Byte = {(byte) r};
        byte[] refComponent2Byte = {(byte) g};
        byte[] refComponent3Byte = {(byte) b};
        PixelPacker.xyzToRgb(component1, component2, component3, refComponent1Byte, refComponent2Byte, refComponent3Byte, 0);
        r = refComponent1Byte[0];
        g = refComponent2Byte[0];
        b = refComponent3Byte[0];

        // Java bytes are signed, so the mask restores the range 0 to 255; for example, byte -1
        // becomes 255.
        return Color.fromArgb(r & 0xFF, g & 0xFF, b & 0xFF);
    }

    @Override
    public void setColor(Color value) {
        double x = 0, y = 0, z = 0;
        double[] xLab = {x};
        double[] yLab = {y};
        double[] zLab = {z};
        // The channels are masked to 0 to 255 before conversion, and the double results are then
        // narrowed to float, so any precision beyond float is dropped.
        PixelPacker.rgbToXyz(value.getR() & 0xFF, value.getG() & 0xFF, value.getB() & 0xFF, xLab, yLab, zLab, 0);
        x = xLab[0];
        y = yLab[0];
        z = zLab[0];

        component1 = ValueConverter.toSingle(Double.valueOf(x));
        component2 = ValueConverter.toSingle(Double.valueOf(y));
        component3 = ValueConverter.toSingle(Double.valueOf(z));
    }

    @Override
    public void write(StreamContainer writer, int descriptorVersion) {
        write(writer);

        // The position is taken after the single-argument write, so Alignment.align is given the
        // start of the color block written below.
        long startPos = writer.getPosition();
        writer.write(ByteConverter.getBytes(getTypeCode()));
        writer.write(ByteConverter.getBytes(component1));
        writer.write(ByteConverter.getBytes(component2));
        writer.write(ByteConverter.getBytes(component3));
        writer.write(ByteConverter.getBytes(getOpacity()));
        // Visibility goes out as a single byte produced by ValueConverter.toByte.
        writer.write(new byte[]{ValueConverter.toByte(Boolean.valueOf(isVisible()))});

        Alignment.align(writer, startPos);
    }
}
