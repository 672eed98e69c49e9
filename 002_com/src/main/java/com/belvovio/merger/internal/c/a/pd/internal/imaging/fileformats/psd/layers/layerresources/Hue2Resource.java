/*
 * Holds a hue/saturation adjustment as a fixed 100-byte block. The block has a version, a colorize
 * flag, two sets of hue, saturation and lightness values, and six color ranges of 14 bytes each.
 * One set applies while colorize is true and the other while it is false, and the hue, saturation
 * and lightness accessors pick the set by the current flag. The byte constructor reads this layout
 * and save writes it back in the same order after the header, back-filling the length.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.bytes.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.padding.ResourcePadder;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.IntConverter;

public class Hue2Resource extends AdjustmentLayerResource {
    public static final int TYPE_TOOL_KEY = 0x68756532;
    private short version;
    /**
     * Selects which value set the hue, saturation and lightness accessors read and write.
     */
    private boolean colorize;
    /**
     * Values used while colorize is true.
     */
    private short hue;
    private short saturation;
    private short lightness;
    /**
     * Values used while colorize is false.
     */
    private short hueNonColorized;
    private short saturationNonColorized;
    private short lightnessNonColorized;
    private ColorRangeHsl[] ranges;

    /**
     * Gives initialize a zero-filled 100-byte buffer, then sets version 2, colorize off and six
     * ranges stepping by 30. Each range's outer left border and inner left border equal the
     * previous range's inner right and outer right borders, so neighbours overlap. The first range
     * wraps from 345 to 15.
     */
    public Hue2Resource() {
        initialize(new byte[100]);

        setVersion((short) 2);
        setColorize(false);
        setRanges(
                new ColorRangeHsl[]
                        {
                                new ColorRangeHsl() {{
                                    setMostLeftBorder((short) 315);
                                    setLeftBorder((short) 345);
                                    setRightBorder((short) 15);
                                    setMostRightBorder((short) 45);

                                }},
                                new ColorRangeHsl() {{
                                    setMostLeftBorder((short) 15);
                                    setLeftBorder((short) 45);
                                    setRightBorder((short) 75);
                                    setMostRightBorder((short) 105);
                                }},
                                new ColorRangeHsl() {{
                                    setMostLeftBorder((short) 75);
                                    setLeftBorder((short) 105);
                                    setRightBorder((short) 135);
                                    setMostRightBorder((short) 165);
                                }},
                                new ColorRangeHsl() {{
                                    setMostLeftBorder((short) 135);
                                    setLeftBorder((short) 165);
                                    setRightBorder((short) 195);
                                    setMostRightBorder((short) 225);
                                }},
                                new ColorRangeHsl() {{
                                    setMostLeftBorder((short) 195);
                                    setLeftBorder((short) 225);
                                    setRightBorder((short) 255);
                                    setMostRightBorder((short) 285);
                                }},
                                new ColorRangeHsl() {{
                                    setMostLeftBorder((short) 255);
                                    setLeftBorder((short) 285);
                                    setRightBorder((short) 315);
                                    setMostRightBorder((short) 345);
                                }}
                        });
    }

    public Hue2Resource(byte[] data) {
        // Only exactly 100 bytes are accepted, and any other length throws before a field is set.
        if (data.length != 100) {
            throw new PsdImageArgumentException("Invalid Hue2 Resource data");
        }

        setVersion(ByteConverter.readShort(data, 0));
        // The colorize flag is read as a 16-bit value and converted to a boolean.
        setColorize(IntConverter.toBoolean(ByteConverter.readShort(data, 2)));
        this.hue = ByteConverter.readShort(data, 4);
        this.saturation = ByteConverter.readShort(data, 6);
        this.lightness = ByteConverter.readShort(data, 8);
        this.hueNonColorized = ByteConverter.readShort(data, 10);
        this.saturationNonColorized = ByteConverter.readShort(data, 12);
        this.lightnessNonColorized = ByteConverter.readShort(data, 14);


        // Ranges begin at offset 16 and take 14 bytes each: range i starts at 16 + 14*i. The last
        // one (i = 5) starts at 86 and ends at byte 99, the end of the block.
        int colorRangesCount = 6;
        final ColorRangeHsl[] colorRanges = new ColorRangeHsl[colorRangesCount];
        this.ranges = colorRanges;
        for (int i = 0; i < colorRangesCount; i++) {
            byte[] buffer = new byte[14];
            System.arraycopy(data, 16 + i * buffer.length, buffer, 0, buffer.length);
            colorRanges[i] = new ColorRangeHsl(buffer);
        }
    }

    public final short getVersion() {
        return this.version;
    }

    private void setVersion(short value) {
        this.version = value;
    }

    public final boolean getColorize() {
        return this.colorize;
    }

    public final void setColorize(boolean value) {
        this.colorize = value;
    }

    /**
     * Reads from whichever set colorize selects. Toggling colorize afterwards exposes the other
     * set without copying values between them.
     */
    public final short getHue() {
        if (this.colorize) {
            return this.hue;
        }

        return this.hueNonColorized;
    }

    /**
     * Writes only into the currently selected set, so the other set keeps its value.
     */
    public final void setHue(short value) {
        if (this.colorize) {
            this.hue = value;
        } else {
            this.hueNonColorized = value;
        }
    }

    public final short getSaturation() {
        if (this.colorize) {
            return this.saturation;
        }

        return this.saturationNonColorized;
    }

    public final void setSaturation(short value) {
        if (this.colorize) {
            this.saturation = value;
        } else {
            this.saturationNonColorized = value;
        }
    }

    public final short getLightness() {
        if (this.colorize) {
            return this.lightness;
        }

        return this.lightnessNonColorized;
    }

    public final void setLightness(short value) {
        if (this.colorize) {
            this.lightness = value;
        } else {
            this.lightnessNonColorized = value;
        }
    }

    public final ColorRangeHsl[] getRanges() {
        return this.ranges;
    }

    private void setRanges(ColorRangeHsl[] value) {
        this.ranges = value;
    }

    @Override
    public int getKey() {
        return Hue2Resource.TYPE_TOOL_KEY;
    }

    @Override
    public int getLength() {
        // The body size is always 100 bytes, padded by ResourcePadder.
        return ResourcePadder.pad(100);
    }

    @Override
    public int getPsdVersion() {
        return 5;
    }

    @Override
    public void save(StreamContainer streamContainer, int version) {
        writeHeader(streamContainer);
        // The body start is recorded so that writeLength can back-fill the length after the ranges
        // are written.
        long start = streamContainer.getPosition();

        streamContainer.write(ByteConverter.toBytes(this.getVersion()));
        // Colorize is written as two bytes: the low byte of the converted short, then a zero byte.
        short enabled = IntConverter.toShort(this.getColorize());
        streamContainer.write(new byte[]{(byte) enabled, 0});
        streamContainer.write(ByteConverter.toBytes(this.hue));
        streamContainer.write(ByteConverter.toBytes(this.saturation));
        streamContainer.write(ByteConverter.toBytes(this.lightness));
        streamContainer.write(ByteConverter.toBytes(this.hueNonColorized));
        streamContainer.write(ByteConverter.toBytes(this.saturationNonColorized));
        streamContainer.write(ByteConverter.toBytes(this.lightnessNonColorized));

        // The ranges are written in array order, the same order in which the byte constructor
        // reads them.
        for (ColorRangeHsl hsl : this.getRanges()) {
            hsl.save(streamContainer);
        }

        ResourcePadder.writeLength(streamContainer, start);
    }
}
