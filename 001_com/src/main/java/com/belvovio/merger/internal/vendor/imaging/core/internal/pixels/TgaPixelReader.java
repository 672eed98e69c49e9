/*
 * Turns TGA image content into packed int colors, either as a color lookup table or as a rectangle
 * of pixels. decodeColorMap builds that table, as a gray ramp for 8-bit grayscale images or by
 * expanding the stored color map entries. readPixelsInto, readPixels and decodePixels all return
 * this table, not per-pixel data. Region reads first clip the rectangle to the image, then decode
 * true-color pixels directly or map one-byte indices through the table. All channel packing goes
 * through the nested ColorPacker.
 */
package com.belvovio.merger.internal.vendor.imaging.core.internal.pixels;

import com.belvovio.merger.internal.vendor.imaging.core.Rectangle;
import com.belvovio.merger.internal.vendor.imaging.core.fileformats.tga.TgaImage;
import com.belvovio.merger.internal.vendor.imaging.core.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.vendor.imaging.core.internal.common.ByteEncoder;
import com.belvovio.merger.internal.vendor.imaging.core.internal.common.MathHelper;
import com.belvovio.merger.internal.vendor.imaging.core.internal.header.ColorMapSpecification;
import com.belvovio.merger.internal.vendor.imaging.core.internal.runtime.TypeChecks;

/**
 * Low-level pixel extractor for TGA images. Handles color-mapped data,
 * 8-bit grayscale data and 16/24/32-bit true-color data.
 * ARGB values are packed as {@code (A << 24) | (R << 16) | (G << 8) | B}.
 */
public final class TgaPixelReader {
    private TgaPixelReader() {
    }

    /**
     * Fills dest in place and returns that same array when it is non-null; with a null dest the
     * table is sized from the image.
     */
    public static int[] readPixelsInto(TgaImage tga, int[] dest) {
        return decodeColorMap(tga, dest);
    }

    public static int[] readPixels(TgaImage tga) {
        return decodePixels(tga, null);
    }

    public static int[] decodePixels(TgaImage img, int[] dest) {
        return decodeColorMap(img, dest);
    }

    public static int[] readRegion(TgaImage image, Rectangle region) {
        return readCroppedRegion(image, region);
    }

    private static int[] readPalette(TgaImage tga) {
        return decodeColorMap(tga, null);
    }

    private static int[] decodeColorMap(TgaImage tga, int[] destArray) {
        int[] colorArgb = destArray;
        // The ramp covers every slot of the array, 256 when it is allocated here, so entry i is
        // opaque gray with all channels equal to i; for example, 0x80 becomes 0xFF808080.
        if ((tga.getBitsPerPixel() == 8) && tga.isGrayScale()) {
            if (colorArgb == null) {
                colorArgb = new int[256];
            }
            for (int i = 0; i < colorArgb.length; i++) {
                colorArgb[i] = 0xff000000
                        | (i << 16)
                        | (i << 8)
                        | i;
            }
        } else {
            byte imageType = tga.getImageTypeCode();
            // Images without a color map, or with an image type other than 1 or 9, skip decoding
            // and return the destination unchanged, which is null when none was given.
            if (tga.hasColorMap()) {
                if ((imageType == 9) || (imageType == 1)) {
                    ColorMapSpecification mapSpec = tga.getHeader().getColorMapSpecification();
                    if (colorArgb == null) {
                        colorArgb = new int[mapSpec.getLength()];
                    }

                    switch (mapSpec.getEntrySize()) {
                        case 32:
                            // Only as many entries as both the destination and the map length
                            // allow are filled, so a shorter destination gets a prefix of the
                            // table and extra destination slots keep their old values.
                            long colorMapLength32 = MathHelper.min(colorArgb.length, (int) mapSpec.getLength() & 65535);
                            byte[] data32 = tga.getContent().getColorMapData();
                            for (int i = 0; i < colorMapLength32; i++) {
                                // Each 32-bit entry is read from the color map data at four bytes
                                // per entry and stored without change.
                                colorArgb[i] = ColorPacker.normalize(ByteEncoder.toInt32(data32, i * 4));
                            }
                            break;
                        case 16:
                        case 15:
                            long colorMapLength16 = MathHelper.min(colorArgb.length, (int) mapSpec.getLength() & 65535);
                            for (int i = 0; i < colorMapLength16; i++) {
                                int pixelValue = ByteEncoder.toUInt16(tga.getContent().getColorMapData(), i * 2);
                                // Five-bit channels are scaled by about 255/31 to span 0..255;
                                // alpha is bit 15 times 255 when the image has alpha, and fully
                                // opaque otherwise.
                                colorArgb[i] = ColorPacker.packArgb(
                                        tga.hasAlpha() ? ((((int) pixelValue & 65535) & 0x8000) >> 15) * 255 : 255,
                                        TypeChecks.toInt(((int) ((((int) pixelValue & 65535) & 0x7c00) >> 10)) * 8.225806F),
                                        TypeChecks.toInt(((int) ((((int) pixelValue & 65535) & 0x03e0) >> 5)) * 8.225806F),
                                        TypeChecks.toInt(((int) ((int) pixelValue & 65535) & 0x001f) * 8.225806F));
                            }
                            break;
                        case 24:
                            long colorMapLength24 = MathHelper.min(colorArgb.length, (int) mapSpec.getLength() & 65535);
                            byte[] data24 = tga.getContent().getColorMapData();
                            for (int i = 0; i < colorMapLength24; i++) {
                                int offset = i * 3;
                                // Entries are stored blue, green, red, so their bytes are read in
                                // reverse to build an opaque color.
                                colorArgb[i] = ColorPacker.packRgb(
                                        ((data24[offset + 2]) & 255),
                                        ((data24[offset + 1]) & 255),
                                        ((data24[offset]) & 255));
                            }
                            break;
                        default:
                            // An unsupported entry size discards even a caller-supplied array and
                            // returns null.
                            colorArgb = null;
                            break;
                    }
                }
            }
        }

        return colorArgb;
    }

    private static int[] readCroppedRegion(TgaImage tga, Rectangle region) {
        int left = region.getX();
        int top = region.getY();
        int right = region.getWidth();
        int bottom = region.getHeight();

        // Width and height are shrunk so the region ends at the image edge: x 90 and width 20 on a
        // 100-pixel-wide image leave width 10. An x or y below zero is raised to zero.
        if ((region.getX() + region.getWidth()) > tga.getWidth()) {
            right = tga.getWidth() - region.getX();
        }
        if ((region.getY() + region.getHeight()) > tga.getHeight()) {
            bottom = tga.getHeight() - region.getY();
        }
        Rectangle adjustedBounds = new Rectangle(
                MathHelper.max(0, left),
                MathHelper.max(0, top),
                right,
                bottom);

        // Types 2, 3, 10 and 11 are decoded as direct color and types 1 and 9 through the lookup
        // table; any other type yields null.
        switch (tga.getImageTypeCode()) {
            case 10:
            case 2:
            case 3:
            case 11:
                return readTrueColorRegion(tga, adjustedBounds);
            case 1:
            case 9: {
                int[] colors = new int[adjustedBounds.getWidth() * adjustedBounds.getHeight()];
                int[] palette = readPalette(tga);
                byte[] indexedPixels = readIndexRegion(tga, adjustedBounds);
                for (int i = 0; i < indexedPixels.length; i++) {
                    // The mask turns the signed index byte into 0..255 before it selects a palette
                    // entry.
                    colors[i] = palette[(int) indexedPixels[i] & 255];
                }
                return colors;
            }
        }
        return null;
    }

    private static byte[] readIndexRegion(TgaImage tga, Rectangle bounds) {
        return readRawRegion(tga, bounds, 1);
    }

    /**
     * Copies the region row by row, using the image width as the row stride in pixels, so pixel
     * (x, y) starts at byte (y * width + x) * bytesPerPixel of the pixel data.
     */
    private static byte[] readRawRegion(TgaImage tga, Rectangle bounds, int bytesPerPixel) {
        if (bytesPerPixel < 1) {
            throw new ArgumentOutOfRangeException("bytesPerEntry");
        }

        int regionHeight = bounds.getHeight();
        int regionWidth = bounds.getWidth();
        byte[] buffer = new byte[(regionWidth * regionHeight) * bytesPerPixel];
        int stride = tga.getWidth();
        int offset = bounds.getX();
        int destIndex = 0;
        byte[] sourceData = tga.getContent().getPixelData();

        for (int row = 0; row < regionHeight; row++) {
            int rowStart = offset + (stride * (row + bounds.getY()));
            int rowEnd = rowStart + regionWidth;
            for (int i = rowStart; i < rowEnd; i++) {
                if (bytesPerPixel > 1) {
                    int sourceIndex = i * bytesPerPixel;
                    for (int b = 0; b < bytesPerPixel; b++) {
                        buffer[destIndex++] = sourceData[sourceIndex + b];
                    }
                } else {
                    buffer[destIndex++] = sourceData[i];
                }
            }
        }

        return buffer;
    }

    /**
     * Converts each pixel of the region according to the header's pixel depth, walking rows the
     * same way as readRawRegion; any depth other than 8, 16, 24 or 32 leaves every color zero.
     */
    private static int[] readTrueColorRegion(TgaImage tga, Rectangle bounds) {
        int regionHeight = bounds.getHeight();
        int regionWidth = bounds.getWidth();
        int[] colors = new int[regionWidth * regionHeight];
        int stride = tga.getWidth();
        int startX = bounds.getX();
        int destIndex = 0;
        byte[] pixelData = tga.getContent().getPixelData();

        switch (tga.getHeader().getImageSpecification().getPixelDepth()) {
            case 16:
                for (int row = 0; row < regionHeight; row++) {
                    int rowStart = startX + (stride * (row + bounds.getY()));
                    int rowEnd = rowStart + regionWidth;
                    for (int i = rowStart; i < rowEnd; i++) {
                        // Sixteen-bit pixels use the same channel layout and scaling as 15 and
                        // 16-bit color map entries.
                        int pixelValue = ByteEncoder.toUInt16(pixelData, i * 2);
                        colors[destIndex++] = ColorPacker.packArgbFlagged(
                                tga.hasAlpha() ? ((((int) pixelValue & 65535) & 0x8000) >> 15) * 255 : 255,
                                TypeChecks.toInt(((int) ((((int) pixelValue & 65535) & 0x7c00) >> 10)) * 8.225806F),
                                TypeChecks.toInt(((int) ((((int) pixelValue & 65535) & 0x03e0) >> 5)) * 8.225806F),
                                TypeChecks.toInt(((int) ((int) pixelValue & 65535) & 0x001f) * 8.225806F),
                                tga.getOrientation() == 4);
                    }
                }
                break;

            case 24:
                for (int row = 0; row < regionHeight; row++) {
                    int rowStart = startX + (stride * (row + bounds.getY()));
                    int rowEnd = rowStart + regionWidth;
                    for (int i = rowStart; i < rowEnd; i++) {
                        int idx = i * 3;
                        colors[destIndex++] = ColorPacker.packRgb(
                                ((pixelData[idx + 2]) & 255),
                                ((pixelData[idx + 1]) & 255),
                                ((pixelData[idx]) & 255));
                    }
                }
                break;

            case 32:
                for (int row = 0; row < regionHeight; row++) {
                    int rowStart = startX + (stride * (row + bounds.getY()));
                    int rowEnd = rowStart + regionWidth;
                    for (int i = rowStart; i < rowEnd; i++) {
                        // Thirty-two-bit pixels are taken exactly as read, with no reordering of
                        // channels.
                        colors[destIndex++] = ColorPacker.passThrough(
                                ByteEncoder.toInt32(pixelData, i * 4),
                                tga.getOrientation() == 4);
                    }
                }
                break;

            case 8:
                for (int row = 0; row < regionHeight; row++) {
                    int rowStart = startX + (stride * (row + bounds.getY()));
                    int rowEnd = rowStart + regionWidth;
                    for (int i = rowStart; i < rowEnd; i++) {
                        // An 8-bit pixel is a gray level copied into all three channels, with full
                        // alpha.
                        byte grayValue = pixelData[i];
                        colors[destIndex++] = ColorPacker.packRgb(
                                ((int) grayValue) & 255,
                                ((int) grayValue) & 255,
                                ((int) grayValue) & 255);
                    }
                }
                break;
        }

        return colors;
    }

    /**
     * Packs channel values into one int; callers must keep each channel within 0..255, because a
     * larger value would spill into the neighbouring channel.
     */
    private static final class ColorPacker {
        public static int packArgb(int alpha, int red, int green, int blue) {
            return (alpha << 24) | (red << 16) | (green << 8) | blue;
        }

        public static int packArgbFlagged(int alpha, int red, int green, int blue, boolean flag) {
            return (alpha << 24) | (red << 16) | (green << 8) | blue;
        }

        public static int packRgb(int red, int green, int blue) {
            return 0xff000000 | (red << 16) | (green << 8) | blue;
        }

        public static int normalize(int value) {
            return passThrough(value, false);
        }

        public static int passThrough(int value, boolean flag) {
            return value;
        }
    }
}
