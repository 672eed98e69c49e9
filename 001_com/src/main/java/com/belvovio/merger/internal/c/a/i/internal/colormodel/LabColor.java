/*
 * Holds a Lab color as signed 16-bit values scaled by 100, converting it to Color via XYZ and back
 * via XYZ and then Lab. The byte constructor fully parses a 20-byte descriptor only when the
 * variant at offset 2 is 7. For any other variant, loaded stays false, so every Lab getter and
 * setter, toColor and setColor throw through ensureMutable, and write hands off to the base-class
 * write. The default constructor starts as variant 7 and loaded, with all channels zero.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.i.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.lang.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.lang.ValueConverter;
import com.belvovio.merger.internal.c.a.i.internal.operators.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.PixelPacker;

public class LabColor extends ColorSpace {
    private short lightness;
    private short channelA;
    private short channelB;
    private short reserved;
    /**
     * This flag is false only for parsed descriptors whose variant is not 7, and it decides both
     * property access and the serialization path.
     */
    private boolean loaded;
    private short variant;

    public LabColor() {
        super();
        setData(new byte[20]);
        variant = 7;
        loaded = true;
    }

    public LabColor(byte[] data) {
        super();
        if (data.length != 20)
            throw new InvalidDescriptorException(StringFormatter.concat(new Object[]{"Invalid ", ObjectUtils.getTypeName(this), " data length"}));
        // Clearing the flag first means the early return below leaves the instance unloaded.
        loaded = false;
        setData(data);
        variant = ByteConverter.toInt16(getData(), 2);
        // only variant 7 carries readable Lab values
        if (variant != 7) {
            setData(data);
            return;
        }
        // For variant 7, the layout is L at 4, a at 6, b at 8, a reserved word at 10, opacity as
        // an int32 at 12 and visibility as an int32 at 16. The reserved value is kept only so that
        // write can emit it again.
        lightness = ByteConverter.toInt16(getData(), 4);
        channelA = ByteConverter.toInt16(getData(), 6);
        channelB = ByteConverter.toInt16(getData(), 8);
        reserved = ByteConverter.toInt16(getData(), 10);

        setOpacity(ByteConverter.toInt32(getData(), 12));
        setVisible(ValueConverter.toBoolean(Integer.valueOf(
                ByteConverter.toInt32(getData(), 16)
        )));

        loaded = true;
    }

    public final short getVariant() {
        return variant;
    }

    public final short getLightness() {
        ensureMutable();
        return lightness;
    }

    public final void setLightness(short value) {
        ensureMutable();
        // Lightness holds L times 100, so 0 to 10000 covers L from 0 to 100; for example, 5000
        // means L 50.0.
        if (value < 0 || value > 10000)
            throw new InvalidDescriptorException("L Color must be in range from 0 to 10000");
        lightness = value;
    }

    public final short getChannelA() {
        ensureMutable();
        return channelA;
    }

    public final void setChannelA(short value) {
        ensureMutable();
        // Channel a is stored times 100, so -12800 to 12700 covers a from -128 to 127.
        if (value < -12800 || value > 12700)
            throw new InvalidDescriptorException("A Color must be in range -12800 >= a <= 12700");
        channelA = value;
    }

    public final short getChannelB() {
        ensureMutable();
        return channelB;
    }

    public final void setChannelB(short value) {
        ensureMutable();
        if (value < -12800 || value > 12700)
            throw new InvalidDescriptorException("B Color must be in range -12800 >= b <= 12700");
        channelB = value;
    }

    @Override
    public short getTypeCode() {
        return 2;
    }

    @Override
    public final void setTypeCode(short value) {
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
        double x = 0, y = 0, z = 0;
        double[] refComponent1Double = {x};
        double[] refComponent2Double = {y};
        double[] refComponent3Double = {z};
        // Dividing by 100 undoes the storage scale; for example, lightness 5324 becomes L 53.24.
        // Because the getters throw when the instance is not loaded, toColor throws too.
        PixelPacker.labToXyz(getLightness() / 100d, getChannelA() / 100d, getChannelB() / 100d, refComponent1Double, refComponent2Double, refComponent3Double, 0);
        x = refComponent1Double[0];
        y = refComponent2Double[0];
        z = refComponent3Double[0];

        int r = 0, g = 0, b = 0;
        byte[] refComponent1Byte = {(byte) r};
        byte[] refComponent2Byte = {(byte) g};
        byte[] refComponent3Byte = {(byte) b};
        PixelPacker.xyzToRgb(x, y, z, refComponent1Byte, refComponent2Byte, refComponent3Byte, 0);
        r = refComponent1Byte[0];
        g = refComponent2Byte[0];
        b = refComponent3Byte[0];

        // The mask turns signed bytes back into 0 to 255, so byte -128 becomes 128.
        return Color.fromArgb(r & 0xFF, g & 0xFF, b & 0xFF);
    }

    @Override
    public void setColor(Color value) {
        ensureMutable();
        double x = 0, y = 0, z = 0;
        double[] xLab = {x};
        double[] yLab = {y};
        double[] zLab = {z};
        PixelPacker.rgbToXyz(value.getR() & 0xFF, value.getG() & 0xFF, value.getB() & 0xFF, xLab, yLab, zLab, 0);
        x = xLab[0];
        y = yLab[0];
        z = zLab[0];

        double l = 0, aLab = 0, bLab = 0;
        double[] lLab = {l};
        double[] aLabLab = {aLab};
        double[] bLabLab = {bLab};
        // This second step turns the XYZ result into Lab, again through one-element out arrays
        // written at index 0.
        PixelPacker.xyzToLab(x, y, z, lLab, aLabLab, bLabLab, 0);
        l = lLab[0];
        aLab = aLabLab[0];
        bLab = bLabLab[0];
        // Each value is scaled by 100 and rounded; for example, L 53.237 becomes 5324. These
        // direct assignments do not go through the range checks in the setters.
        lightness = TypeChecks.toShort(MathHelper.round(l * 100));
        channelA = TypeChecks.toShort(MathHelper.round(aLab * 100));
        channelB = TypeChecks.toShort(MathHelper.round(bLab * 100));
    }

    @Override
    public void write(StreamContainer writer, int descriptorVersion) {
        // Descriptors whose variant was never parsed go to the base-class write, so fields that
        // were never read are not encoded.
        if (!loaded) {
            super.write(writer, descriptorVersion);
            return;
        }
        write(writer);

        long startPos = writer.getPosition();

        // Writes the type code, variant, L, a, b, reserved word and opacity, then a single
        // visibility byte, and aligns the block from startPos.
        writer.write(ByteConverter.getBytes(getTypeCode()));
        writer.write(ByteConverter.getBytes(variant));
        writer.write(ByteConverter.getBytes(lightness));
        writer.write(ByteConverter.getBytes(channelA));
        writer.write(ByteConverter.getBytes(channelB));
        writer.write(ByteConverter.getBytes(reserved));
        writer.write(ByteConverter.getBytes(getOpacity()));
        writer.write(new byte[]{ValueConverter.toByte(Boolean.valueOf(isVisible()))});

        Alignment.align(writer, startPos);
    }

    /**
     * This guard is shared by the Lab getters and setters and setColor, and it throws whenever
     * loaded is false.
     */
    private void ensureMutable() {
        if (!loaded)
            throw new NotImplementedException("Read or write of property not supported for this color space or resource version");
    }
}
