/*
 * Converts between a WMF device-independent bitmap and a complete BMP file held in memory.
 * toStream builds a file from a 14-byte file header, the bitmap's own info header, color data
 * padded to a full palette for indexed formats, and the pixel bytes, unless cached image bytes
 * exist, which it returns directly. readFromStream goes the other way: it decodes the stream as a
 * BmpImage and copies its header fields and its palette or bit masks into the bitmap. It then
 * takes every byte after those as pixel data. loadFromCachedImage runs that read over the cached
 * bytes.
 */
package com.belvovio.merger.internal.imaging.internal.io;

import com.belvovio.merger.internal.imaging.Image;
import com.belvovio.merger.internal.imaging.fileformats.bmp.BitmapInfoHeader;
import com.belvovio.merger.internal.imaging.fileformats.bmp.BmpImage;
import com.belvovio.merger.internal.imaging.fileformats.wmf.objects.WmfBitmapInfoHeader;
import com.belvovio.merger.internal.imaging.fileformats.wmf.objects.WmfDeviceIndependentBitmap;
import com.belvovio.merger.internal.imaging.internal.binaryio.DataWriter;
import com.belvovio.merger.internal.imaging.internal.bmp.BitmapFileHeader;
import com.belvovio.merger.internal.imaging.internal.diagnostics.Assert;
import com.belvovio.merger.internal.imaging.internal.streams.MemoryBufferStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public final class WmfDibStreamHelper {

    private WmfDibStreamHelper() {
    }

    public static Stream toStream(WmfDeviceIndependentBitmap deviceIndependentBitmap) {
        // Cached bytes win and are returned as they are, so the palette padding and header rebuild
        // below are skipped.
        if (deviceIndependentBitmap.getCachedImage() != null) {
            return new MemoryStream(deviceIndependentBitmap.getCachedImage());
        }

        int colorDataLength = 0;
        byte[] colorData = deviceIndependentBitmap.getColorsData();
        if (colorData != null) {
            colorDataLength = colorData.length;
        }

        int bpp = deviceIndependentBitmap.getHeader().getBitCount();
        // For bpp 8 this is 256 entries of 4 bytes, giving 1024, and for bpp 1 it is 8. For 16, 24
        // or 32 bits the value is unused because the check below needs bpp <= 8.
        int paletteSize = (1 << bpp) * 4;
        // Indexed formats need a full palette of 4-byte entries
        if (bpp <= 8 && colorDataLength != paletteSize) {
            byte[] resized = new byte[paletteSize];

            if (colorData != null) {
                // Shorter color data ends up zero-padded and longer data is cut to the palette
                // size.
                System.arraycopy(colorData, 0, resized, 0, Math.min(resized.length, colorData.length));
            }

            colorData = resized;
            colorDataLength = paletteSize;
        }

        MemoryBufferStream result = new MemoryBufferStream();
        DataWriter wr = new DataWriter(result);

        // 14 is the size of the BMP file header
        BitmapFileHeader bfhb = new BitmapFileHeader();
        // With a 40-byte info header, an 8-bit palette of 1024 bytes and 100 pixel bytes, the file
        // size is 14+40+1024+100=1178 and pixels start at offset 1078.
        bfhb.setFileSize(14 + deviceIndependentBitmap.getHeader().getHeaderSize() + colorDataLength +
                deviceIndependentBitmap.getAData().length);
        bfhb.setPixelDataOffset(14 + deviceIndependentBitmap.getHeader().getHeaderSize() + colorDataLength);

        bfhb.write(wr);
        deviceIndependentBitmap.getHeader().write(wr);

        if (colorDataLength > 0) {
            wr.write(colorData);
        }

        wr.write(deviceIndependentBitmap.getAData());
        // Rewinds so the caller reads from the start of the file header.
        result.setPosition(0);
        return result;
    }

    public static void loadFromCachedImage(WmfDeviceIndependentBitmap deviceIndependentBitmap) {
        MemoryStream stream = new MemoryStream(deviceIndependentBitmap.getCachedImage());
        try {
            readFromStream(deviceIndependentBitmap, stream);
        } finally {
            stream.dispose();
        }
    }

    public static void readFromStream(WmfDeviceIndependentBitmap deviceIndependentBitmap, Stream stream) {
        // Holds only the number of color-data bytes, which is later added to the info header size
        // to find where the pixel bytes begin.
        int headerSize = 0;
        stream.seek(0L, 0);

        // The cast requires the stream to decode as a BMP, and any other image type throws
        // ClassCastException.
        BmpImage image = (BmpImage) Image.loadFromStream(stream);

        try {
            deviceIndependentBitmap.setHeader(toWmfHeader(image));

            // Bit-field compressions keep their masks where the palette would be
            if (image.getCompression() == 3 || image.getCompression() == 6) {
                Assert.isTrue(image.getBitmapInfoHeader().getExtraBitMasks() != null);
                // Masks keep their top byte (rgbQuad false), while palette entries below get a
                // zero fourth byte.
                deviceIndependentBitmap.setColorsData(paletteToBytes(image.getBitmapInfoHeader().getExtraBitMasks(), false));
                headerSize += deviceIndependentBitmap.getColorsData().length;
            } else {
                if (image.getPalette() != null) {
                    deviceIndependentBitmap.setColorsData(paletteToBytes(image.getPalette().getArgb32Entries(), true));
                    headerSize += deviceIndependentBitmap.getColorsData().length;
                }
            }
        } finally {
            image.dispose();
        }

        // Skips the 14-byte file header, the info header and the color data, expecting them to lie
        // back to back so that the remainder is pixel bytes.
        stream.seek(14L + deviceIndependentBitmap.getHeader().getHeaderSize() + headerSize, 0);

        byte[] adata = new byte[(int) (stream.getLength() - stream.getPosition())];
        stream.read(adata, 0, adata.length);

        deviceIndependentBitmap.setAData(adata);
    }

    private static WmfBitmapInfoHeader toWmfHeader(BmpImage image) {
        WmfBitmapInfoHeader header = new WmfBitmapInfoHeader();
        BitmapInfoHeader source = image.getBitmapInfoHeader();

        // Bits per pixel is read as unsigned 16-bit and snapped to a supported count. Planes are
        // always set to 1.
        header.setBitCount(toBitCount(source.getBitsPerPixel() & 0xFFFF));
        header.setColorImportant((int) (source.getBitmapColorsImportant() & 0xFFFFFFFFL));
        header.setColorUsed((int) (source.getBitmapColorsUsed() & 0xFFFFFFFFL));
        header.setCompression((int) ((int) source.getBitmapCompression() & 0xFFFFFFFFL));
        header.setHeight(image.getHeight());
        header.setWidth(image.getWidth());
        header.setImageSize((int) (source.getBitmapImageSize() & 0xFFFFFFFFL));
        header.setPlanes((short) 1);
        header.setHeaderSize((int) (source.getHeaderSize() & 0xFFFFFFFFL));
        header.setXPelsPerMeter(source.getBitmapXPelsPerMeter());
        header.setYPelsPerMeter(source.getBitmapYPelsPerMeter());

        return header;
    }

    private static byte[] paletteToBytes(int[] palette, boolean rgbQuad) {
        // Each int becomes four bytes, low byte first: 0xFF112233 yields 33 22 11 followed by 00
        // for a palette or FF for masks.
        byte[] colorData = new byte[palette.length * 4];

        int index = 0;
        for (int item : palette) {
            colorData[index++] = (byte) (item & 0xff);
            colorData[index++] = (byte) ((item >> 8) & 0xff);
            colorData[index++] = (byte) ((item >> 16) & 0xff);
            colorData[index++] = (byte) (rgbQuad ? 0x00 : ((item >> 24) & 0xff));
        }

        return colorData;
    }

    public static short toBitCount(int bpp) {
        // Counts 1, 4, 8, 16 and 24 pass through unchanged, and any other value, such as 2 or 0,
        // becomes 32.
        switch (bpp) {
            case 1:
                return 1;
            case 4:
                return 4;
            case 8:
                return 8;
            case 16:
                return 16;
            case 24:
                return 24;
            default:
                return 32;
        }
    }
}
