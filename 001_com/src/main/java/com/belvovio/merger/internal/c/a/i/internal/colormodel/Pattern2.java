package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.arrays.ArrayConstants;
import com.belvovio.merger.internal.c.a.i.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.lang.Guid2;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.patterns.PatternDescriptor;

public final class Pattern2 {
    private static final String PATTERN_PRESET = "$$$/Presets/Patterns/Pattern=Pattern\0";
    private static final char NUL_CHAR = '\u0000';
    private int version;
    private short kind;
    private short width;
    private short height;
    private String name;
    private String label;
    private PatternImageData pixelData;

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }

    public short getKind() {
        return kind;
    }

    public void setKind(short value) {
        kind = value;
    }

    public short getWidth() {
        return width;
    }

    public void setWidth(short value) {
        width = value;
    }

    public short getHeight() {
        return height;
    }

    public void setHeight(short value) {
        height = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value != null
                ? StringFormatter.trimEnd(value, new char[]{NUL_CHAR})
                : value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        label = value != null
                ? StringFormatter.trimEnd(StringFormatter.normalize(value), new char[]{NUL_CHAR})
                : value;
    }

    public int[] getPixelArray() {
        if (pixelData != null) {
            return pixelData.getPixels();
        } else {
            return ArrayConstants.EMPTY_INT_ARRAY;
        }
    }

    public int getByteSize() {
        return 12 + DataWriter.getUnicodeStringSize(StringFormatter.concat(new Object[]{name, Character.valueOf(NUL_CHAR)}))
                + DataWriter.getStringSize(label) + pixelData.getSize() + 4;
    }

    public PatternImageData getPixelData() {
        return pixelData;
    }

    public void setPixelData(PatternImageData value) {
        pixelData = value;
    }

    public Pattern2() {
        kind = 3;
        version = 1;
    }

    public static Pattern2 createDefault() {
        return createFrom(null);
    }

    public static Pattern2 createFrom(PatternDescriptor pattern) {
        Pattern2 newPattern = new Pattern2();
        newPattern.pixelData = new PatternImageData();
        if (pattern == null) {
            newPattern.setLabel(StringFormatter.normalize(Guid2.newGuid().toString()));
            newPattern.setName(PATTERN_PRESET);
            int color1 = Color.getWhite().toArgb();
            int color2 = Color.getBlack().toArgb();
            newPattern.setPixels(new int[]{color1, color1, color2, color1, color1, color2}, new Rectangle(0, 0, 2, 3));
        } else {
            newPattern.setLabel(pattern.getLabel());
            newPattern.setName(pattern.getName());
            if (pattern.getPixels() != null)
                newPattern.setPixels(pattern.getPixels(), new Rectangle(0, 0, pattern.getWidth(), pattern.getHeight()));
        }
        return newPattern;
    }

    public void write(StreamContainer writer) {
        long start = writer.getPosition();
        writer.write(ByteConverter.getBytes(version));
        // the kind is stored as a 32-bit value
        writer.write(ByteConverter.getBytes((int) kind));
        writer.write(ByteConverter.getBytes(height));
        writer.write(ByteConverter.getBytes(width));
        DataWriter.writeUnicodeString(writer, StringFormatter.concat(new Object[]{name, Character.valueOf(NUL_CHAR)}));
        DataWriter.writeString(writer, label);
        writer.write(pixelData.toBytes());
        writer.write(new byte[4]);

        Alignment.align(writer, start);
    }

    public void setPixels(int[] pixels, Rectangle bounds) {
        if (bounds.getWidth() * bounds.getHeight() != pixels.length)
            throw new InvalidDescriptorException("Pixels array length must be equal to bounds area");
        width = (short) bounds.getWidth();
        height = (short) bounds.getHeight();
        if (pixelData == null)
            pixelData = new PatternImageData();
        pixelData.setPixels(pixels, bounds);
    }
}
