/*
 * Recognizes image formats from their leading bytes, reads pixel sizes and resolutions from format
 * headers, and builds or rewrites small BMP and WMF byte streams. getImageType runs each signature
 * test in a fixed order. getImageSize then dispatches on the resulting code (1 EMF through 8 TIFF)
 * to a per-format header reader, and each reader wraps the bytes in its own MemoryStream2 and
 * disposes it in a finally block. The WMF writers emit header fields and records word by word, so
 * their size fields must agree with the records that follow. The conversion methods pass
 * NativeImage, Bitmap2 and Graphics objects through nested try/finally blocks so that each is
 * disposed. The only shared state is the constant keyword list, whose index order both the PNG
 * chunk scan and the extension mapping depend on.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Graphics;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.common.EndianUtil;
import com.belvovio.merger.internal.c.a.pd.internal.common.UnitConverter;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ColorMatrix2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ImageAttributes2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ImageCodecs;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;

@Exported
@Static
@DocReference(value = "T:Aspose.Html.Common.Images.ImageUtil")
public class ImageUtil {
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.Images.ImageUtil.InchesPerMeter")
    private static final double inchesPerMeter = 39.37007874015748;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Common.Images.ImageUtil.PrintResolution")
    public static final int printResolution = 300;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Common.Images.ImageUtil.StandardResolution")
    public static final float standardResolution = 96.0f;

    /**
     * The index order is part of the contract. getPngSize switches on positions 0 to 2 (the chunk
     * names) and pathToImageType switches on positions 3 to 13 (the extensions), so inserting or
     * reordering entries changes both mappings.
     */
    private static final KeywordList imageKeywords = new KeywordList("IHDR", "pHYs", "IEND", "bmp", "emf", "jpg", "jpeg", "png", "wmf", "pict", "pct", "gif", "tif", "tiff");

    /**
     * Applies the opacity to an image.
     *
     * @param image   The image.
     * @param opacity The opacity (1 means fully opaque).
     * @return The image bytes.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ApplyOpacity(Image,float)")
    public static byte[] applyOpacity(NativeImage image, float opacity) {
        // At opacity 1 or more the image is only re-encoded in its own raw format, with no
        // compositing. Below 1 the result is always PNG, a format that keeps the reduced alpha.
        if (opacity < 1) {
            // 2498570 = 32bpp ARGB pixel format
            Bitmap2 opaqueCopy = new Bitmap2(image.getWidth(), image.getHeight(), 2498570);
            try {
                // The source is drawn over the whole new bitmap through image attributes whose
                // color matrix is set to the opacity. Source and destination rectangles have the
                // same size, so no scaling occurs.
                Graphics g = Graphics.fromImage(opaqueCopy);
                try {
                    ImageAttributes2 attr = new ImageAttributes2();
                    ColorMatrix2 cm = new ColorMatrix2();
                    cm.setAlpha(opacity);
                    attr.setColorMatrix(cm);
                    g.drawImage(image, new RectangleI(0, 0, opaqueCopy.getWidth(), opaqueCopy.getHeight()), 0, 0, image.getWidth(), image.getHeight(), 2, attr);
                    // Returning inside both try blocks still runs both finally blocks after the
                    // bytes exist, disposing the Graphics first and the bitmap second.
                    return toByteArray(opaqueCopy, ImageCodecs.getPng());
                } finally {
                    if (g != null)
                        g.dispose();
                }
            } finally {
                if (opaqueCopy != null)
                    opaqueCopy.dispose();
            }
        } else
            return toByteArray(image);
    }

    /**
     * Applies the opacity to an image.
     *
     * @param stream  The image bytes.
     * @param opacity The opacity (1 means fully opaque).
     * @return The image bytes.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ApplyOpacity(byte[],float)")
    public static byte[] applyOpacity(byte[] stream, float opacity) {
        // Opacity of 1 or more returns the caller's own array reference unchanged, unlike the
        // NativeImage overload, which always re-encodes.
        if (opacity < 1) {
            MemoryStream2 str = new MemoryStream2(stream);
            try {
                // The decoded image and its stream are disposed, in reverse order of creation,
                // only after the delegate has produced its separate byte array.
                NativeImage image = NativeImage.fromStream(str);
                try {
                    return applyOpacity(image, opacity);
                } finally {
                    if (image != null)
                        image.dispose();
                }
            } finally {
                if (str != null)
                    str.dispose();
            }
        } else
            return stream;
    }

    /**
     * Converts a BMP image to a WMF that draws it with a META_DIBSTRETCHBLT record.
     *
     * @param bitmapBytes The bitmap bytes.
     * @return The metafile bytes.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.BmpToWmf(byte[])")
    public static byte[] bmpToWmf(byte[] bitmapBytes) {
        MemoryStream2 bitmapMemoryStream = new MemoryStream2(bitmapBytes);
        BinaryReader bitmapReader = new BinaryReader(bitmapMemoryStream);
        (new BitmapFileHeader()).read(bitmapReader);
        BitmapInfoHeader infoHeader = new BitmapInfoHeader();
        infoHeader.read(bitmapReader);
        // Origin 1 is the current position, so this steps back over the 40 info-header bytes just
        // read. The copied DIB therefore begins with its info header, while width and height were
        // taken only for the records below.
        bitmapMemoryStream.seek(-40L, 1);
        // The DIB is everything after the 14-byte file header: info header, any color table and
        // the pixels.
        byte[] dibBytes = new byte[bitmapBytes.length - 14];
        bitmapMemoryStream.read(dibBytes, 0, dibBytes.length);
        // Size in 16-bit words of the META_DIBSTRETCHBLT record: 26 fixed bytes (size, function,
        // raster op and eight 16-bit parameters) plus the DIB, rounded up to a whole word.
        // Example: 1001 DIB bytes give (1001 + 27) / 2 = 514 words = 1028 bytes, which is 26 +
        // 1001 plus the pad byte written below.
        int placeableWbVersionMetafileDataSize = (dibBytes.length + 26 + 1) / 2;
        MemoryStream2 memoryStream = new MemoryStream2();
        BinaryWriter binaryWriter = new BinaryWriter(memoryStream);
        // Metafile header fields in order: type, header size in words, version, total size, object
        // count, largest record size, parameter count.
        binaryWriter.write(1);
        binaryWriter.write(9);
        binaryWriter.write(768);
        // Total size in words. The 30 covers the 9-word header plus the five fixed records before
        // the blit (4 + 5 + 5 + 3 + 4 = 21). The blit record follows, then 4 words for
        // META_RESTOREDC and 3 for META_EOF, so this sum must change whenever a record is added or
        // resized.
        binaryWriter.write(30 + placeableWbVersionMetafileDataSize + 4 + 3 & 4294967295L);
        binaryWriter.write(0);
        // The largest record is always the blit record: it is at least 13 words, and every other
        // record here is at most 5.
        binaryWriter.write(placeableWbVersionMetafileDataSize & 4294967295L);
        binaryWriter.write(0);
        // MM_ANISOTROPIC, which refits its image to an arbitrarily sized rectangle:
        binaryWriter.write(4L);
        binaryWriter.write(259);
        binaryWriter.write(8);    // 8 = MM_ANISOTROPIC
        binaryWriter.write(5L);
        binaryWriter.write(523);    // META_SETWINDOWORG
        // Window origin 0,0. As in every record here, the parameters are written y before x.
        binaryWriter.write(0);
        binaryWriter.write(0);
        binaryWriter.write(5L);
        binaryWriter.write(524);    // META_SETWINDOWEXT
        // The window extent is the bitmap size plus one on each axis, height first. The & 0xFFFF
        // keeps only the low 16 bits, so a negative (top-down) height is stored as its 16-bit
        // pattern.
        binaryWriter.write(infoHeader.height + 1 & 0xFFFF);
        binaryWriter.write(infoHeader.width + 1 & 0xFFFF);

        binaryWriter.write(3L);
        // Saving the device context lets the META_RESTOREDC written after the pixels undo the
        // mapping and stretch settings.
        binaryWriter.write(30);    // META_SAVEDC
        binaryWriter.write(4L);
        binaryWriter.write(263);    // META_SETSTRETCHBLTMODE
        binaryWriter.write(4);

        // META_DIBSTRETCHBLT with SRCCOPY:
        binaryWriter.write(placeableWbVersionMetafileDataSize & 4294967295L);
        binaryWriter.write(2881);
        binaryWriter.write(13369376L);
        // Parameters in record order: source height, source width, source y, source x, then
        // destination height, width, y and x. Source and destination are equal, so the bits are
        // copied one to one in window units.
        binaryWriter.write(infoHeader.height & 0xFFFF);
        binaryWriter.write(infoHeader.width & 0xFFFF);
        binaryWriter.write(0);
        binaryWriter.write(0);
        binaryWriter.write(infoHeader.height & 0xFFFF);
        binaryWriter.write(infoHeader.width & 0xFFFF);
        binaryWriter.write(0);
        binaryWriter.write(0);

        // Copy the data:
        binaryWriter.write(dibBytes);
        // This pad byte is the +1 rounding in the word count above. Without it, the size fields
        // would claim a byte that is not there and the next record would start at an odd offset.
        if (ByteWriter.isOddLength(dibBytes.length))    // Record is padded to end on an even address:
            binaryWriter.write((byte) 0);

        // META_RESTOREDC and META_EOF:
        binaryWriter.write(4L);
        binaryWriter.write(295);
        // 65535 is -1 as a 16-bit value, which restores the most recently saved device context.
        binaryWriter.write(65535);
        binaryWriter.write(3L);
        // META_EOF is a 3-word record with function 0, and it ends the metafile.
        binaryWriter.write(0);
        binaryWriter.flush();

        return memoryStream.toArray();
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ConvertMetafileToBitmapUsingGdiPlus(byte[])")
    public static byte[] convertMetafileToBitmapUsingGdiPlus(byte[] enhancedMetafile) {
        // image size calculation
        ImageSize imgSize = getImageSize(enhancedMetafile);
        // Resolution comes from the header reader for the detected type. For EMF and WMF codes
        // getImageSize takes its default branch, which reports standardResolution on both axes.
        SizeF2 resolution = new SizeF2((float) imgSize.getHorizontalResolution(), (float) imgSize.getVerticalResolution());
        // A missing axis borrows the other axis, so (0, 72) becomes (72, 72). Both zero fall back
        // to 96 by 96, which means the divisions in the two-argument overload never divide by zero
        // from this path.
        if (resolution.getWidth() == 0 && resolution.getHeight() != 0)
            resolution = new SizeF2(resolution.getHeight(), resolution.getHeight());
        else if (resolution.getWidth() != 0 && resolution.getHeight() == 0)
            resolution = new SizeF2(resolution.getWidth(), resolution.getWidth());
        else if (resolution.getWidth() == 0 && resolution.getHeight() == 0)
            resolution = new SizeF2(96.0f, 96.0f);

        return convertMetafileToBitmapUsingGdiPlus(enhancedMetafile, resolution.Clone());
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ConvertMetafileToBitmapUsingGdiPlus(byte[],SizeF)")
    public static byte[] convertMetafileToBitmapUsingGdiPlus(byte[] metafileBytes, SizeF2 resolution) {
        // draw
        NativeImage metafile = NativeImage.fromStream(new MemoryStream2(metafileBytes));
        try {
            // The target resolution starts at print resolution. The metafile size is scaled by
            // target over source resolution on each axis.
            int resPixelsPerUnit = printResolution;
            int wantedWidth;
            int wantedHeight;
            // halve the resolution while the bitmap would be too big for the system
            while (true) {
                // Example: a 2000 by 3000 metafile at 96 gives zoom 3.125 and 6250 by 9375 = 58.6M
                // pixels, over the 20,971,520 limit. Halving to 150 gives 3125 by 4687, about
                // 14.6M pixels, which is accepted.
                float zoomX = resPixelsPerUnit / resolution.getWidth();
                float zoomY = resPixelsPerUnit / resolution.getHeight();
                wantedHeight = TypeCast.toInt(metafile.getSize().getHeight() * zoomY, 13);
                wantedWidth = TypeCast.toInt(metafile.getSize().getWidth() * zoomX, 13);
                // Both zoom factors shrink by the same factor, so halving keeps the aspect ratio.
                if (isBitmapTooBigForSystem(wantedHeight, wantedWidth))
                    resPixelsPerUnit /= 2;
                else
                    break;
            }
            Bitmap2 tempBitmap = new Bitmap2(wantedWidth, wantedHeight);
            try {
                // The bitmap is stamped with the resolution actually used, so the output reports
                // the reduced DPI whenever halving happened.
                tempBitmap.setResolution(resPixelsPerUnit, resPixelsPerUnit);
                Graphics g = graphicsFromImage(tempBitmap);
                try {
                    g.setSmoothingMode(7);
                    g.drawImage(metafile, 0, 0);
                } finally {
                    if (g != null)
                        g.dispose();
                }
                MemoryStream2 ms = new MemoryStream2();
                try {
                    // The output is always PNG, whatever the input metafile type.
                    tempBitmap.save(ms, ImageCodecs.getPng());
                    return ByteWriter.toByteArray(ms);
                } finally {
                    if (ms != null)
                        ms.dispose();
                }
            } finally {
                if (tempBitmap != null)
                    tempBitmap.dispose();
            }
        } finally {
            if (metafile != null)
                metafile.dispose();
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.DdbToBmp(int,int,int,int,int,int,int,byte[])")
    public static byte[] ddbToBmp(int width, int height, int xPelsPerMeter, int yPelsPerMeter, int planes, int bitCount, int numRawBytesPerRow, byte[] bitmapBits) {
        // Only one-plane, one-bit bitmaps are supported; any other layout throws before anything
        // is allocated.
        if (planes != 1)
            throw new NotSupportedException2("Expected 1 plane only here.");
        if (bitCount != 1)
            throw new NotSupportedException2("Expected 1 bit per pixel only here.");

        // headers (62 bytes) plus room for the pixel data
        int sizeTmp = 62 + bitmapBits.length * 2;

        // Negative sizes are rejected here, because the loop below would index outside both
        // arrays.
        if (height < 0 || numRawBytesPerRow < 0)
            throw new IllegalArgumentException("Invalid bitmap dimensions.");
        // rowStride is the row length rounded up to a multiple of 4, computed in long arithmetic.
        // The two tests make sure the source holds every row and the padded rows fit in rv.
        // Example: 3 rows of 2 bytes from 6 input bytes give stride 4 and 62 + 12 = 74 ≤ 74, so
        // they pass. A height of 4 would need 8 input bytes and fails the first test.
        long rowStride = ((long) numRawBytesPerRow + 3L) & ~3L;
        if ((long) height * numRawBytesPerRow > bitmapBits.length || 62L + (long) height * rowStride > sizeTmp)
            throw new IllegalArgumentException("Bitmap dimensions do not match the bitmap data.");

        byte[] rv = new byte[sizeTmp];
        MemoryStream2 ms = new MemoryStream2(rv);
        try {
            BinaryWriter binaryWriter = new BinaryWriter(ms);

            // Make BITMAPFILEHEADER:
            BitmapFileHeader bmfh = new BitmapFileHeader();
            // The mask stores the length as an unsigned 32-bit value.
            bmfh.fileSize = sizeTmp & 4294967295L;
            bmfh.dataOffset = 62L;
            bmfh.write(binaryWriter);

            // Make DIB header:
            BitmapInfoHeader dibHeader = new BitmapInfoHeader();
            dibHeader.width = width;
            dibHeader.height = height;
            // Planes and bit count are stored as unsigned 16-bit values.
            dibHeader.planes = planes & 65535;
            dibHeader.bitCount = bitCount & 65535;
            // The resolutions are passed through unchanged, already in pixels per meter.
            dibHeader.xPelsPerMeter = xPelsPerMeter;
            dibHeader.yPelsPerMeter = yPelsPerMeter;
            dibHeader.write(binaryWriter);
            // two-entry color table: black and white
            binaryWriter.writeColor(0);
            binaryWriter.writeColor(0x00FFFFFF);
            // The headers are completed through the writer before the loop writes pixel bytes
            // straight into rv from offset 62.
            binaryWriter.finish();

            // Write pixel data; each row is padded to a 4-byte boundary.
            int numAlignBytes = ByteWriter.alignUp(numRawBytesPerRow, 4) - numRawBytesPerRow;
            // BMPs are stored upside down, so begin at the end:
            int i = ((int) (bmfh.dataOffset));
            // Source rows run top to bottom at y * numRawBytesPerRow and are emitted last first.
            // With height 3 and stride 4, source row 2 lands at 62, row 1 at 66 and row 0 at 70.
            for (int y = height - 1; y >= 0; --y) {
                for (int x = 0; x < numRawBytesPerRow; ++x) {
                    rv[i] = bitmapBits[y * numRawBytesPerRow + x];
                    ++i;
                }
                for (int x = 0; x < numAlignBytes; ++x) {
                    rv[i] = 0;
                    ++i;
                }
            }

            // Any bytes after the last row, up to sizeTmp, stay zero from the array allocation.
            return rv;
        } finally {
            if (ms != null)
                ms.dispose();
        }
    }

    /**
     * Converts the DPI into PPM (pixels per meter).
     *
     * @param dpi The dpi.
     * @return The pixels per meter.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.DpiToPpm(double)")
    static int dpiToPpm(double dpi) {
        // 96 dpi gives about 3779.5 before the conversion to int.
        return TypeCast.toInt(dpi * inchesPerMeter, 14);
    }

    /**
     * Converts the PPM (pixels per meter) into the DPI.
     *
     * @param ppm The PPM.
     * @return The dpi.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.PpmToDpi(int)")
    static double ppmToDpi(int ppm) {
        // 3780 ppm gives about 96.01 dpi. Because dpiToPpm produces an int, a round trip may not
        // return the exact starting DPI.
        return ppm / 39.37007874015748;
    }

    /**
     * Reads the size of a BMP.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetBmpSize(byte[])")
    public static ImageSize getBmpSize(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            // Skips the 14-byte file header so the info header supplies the size and resolution.
            stream.setPosition(14L);
            BinaryReader reader = new BinaryReader(stream);
            BitmapInfoHeader header = new BitmapInfoHeader();
            header.read(reader);
            // The absolute height is used because top-down BMPs store a negative height. A header
            // with 0 ppm yields 0 dpi.
            return ImageSize.createWithResolution(header.width, MathHelper.abs(header.height), ppmToDpi(header.xPelsPerMeter), ppmToDpi(header.yPelsPerMeter));
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Creates an empty WMF.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetEmptyWmf(int,int)")
    public static byte[] getEmptyWmf(int width, int height) {
        // The result holds a header, three setup records and META_EOF, and draws nothing.
        MemoryStream2 ms = new MemoryStream2();
        BinaryWriter bw = new BinaryWriter(ms);
        bw.write(1);
        bw.write(9);
        bw.write(768);
        // Total size of 26 words = 9 header + 4 + 5 + 5 + 3, and the largest record is 5 words.
        // Both values must be updated together with the records.
        bw.write(26L);
        bw.write(0);
        bw.write(5L);
        bw.write(0);

        // MM_ANISOTROPIC, which refits its image to an arbitrarily sized rectangle:
        bw.write(4L);
        bw.write(259);
        bw.write(8);    // 8 = MM_ANISOTROPIC
        bw.write(5L);
        bw.write(523);    // META_SETWINDOWORG
        bw.write(0);
        bw.write(0);
        bw.write(5L);
        bw.write(524);    // META_SETWINDOWEXT
        // The extent is width + 1 and then height + 1, each cut to its low 16 bits.
        bw.write(width + 1 & 65535);
        bw.write(height + 1 & 65535);

        // META_EOF
        bw.write(3L);
        // A 3-word META_EOF record with function 0.
        bw.write(0);
        bw.flush();
        return ms.toArray();
    }

    /**
     * Reads the size of a GIF.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetGifSize(byte[])")
    public static ImageSize getGifSize(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            // Skips the 6-byte signature and version. The logical screen width and height follow
            // as little-endian 16-bit values, and the resolution is 0 because GIF stores none.
            stream.setPosition(6L);
            BinaryReader reader = new BinaryReader(stream);
            int width = reader.readUInt16() & 65535;
            int height = reader.readUInt16() & 65535;
            return ImageSize.createWithResolution(width, height, 0.0, 0.0);
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetImageSize(byte[])")
    public static ImageSize getImageSize(byte[] data) {
        // Data that matches no known type ends up in the 100 by 100 default.
        return getImageSize(data, getImageType(data));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetImageSize(byte[],ImageTypeCore)")
    public static ImageSize getImageSize(byte[] data, int imageTypeCore) {
        // Codes 0, 1 and 2 (unknown, EMF, WMF) have no reader here and get 100 by 100 at
        // standardResolution.
        switch (imageTypeCore) {
            case 3:
                return getPictSize(data);
            case 4:
                return getJpegSize(data);

            case 5:
                return getPngSize(data);

            case 6:
                return getBmpSize(data);

            case 7:
                return getGifSize(data);

            case 8:
                return getTiffSize(data);

            default:
                return ImageSize.createWithResolution(100, 100, ImageUtil.standardResolution, ImageUtil.standardResolution);
        }
    }

    /**
     * Detects the image type: 0 unknown, 1 EMF, 2 WMF, 3 PICT, 4 JPEG, 5 PNG, 6 BMP, 7 GIF, 8 TIFF.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetImageType(byte[])")
    public static int getImageType(byte[] data) {
        // If any test throws, detection stops and reports 0, so an input too short for an earlier
        // test is never tried against the later ones. Because the order decides ties, the metafile
        // tests run first.
        try {
            if (data == null || data.length == 0)
                return 0;
            if (isStandardMetafile(data))
                return 2;
            if (isPlaceableMetafile(data))
                return 2;
            if (isEmf(data))
                return 1;
            if (isJpeg(data))
                return 4;
            if (isPng(data))
                return 5;
            if (isBmp(data))
                return 6;
            if (isPict(data))
                return 3;
            if (isGif(data))
                return 7;
            if (isTiff(data))
                return 8;
            else
                return 0;
        } catch (Exception err) {
            return 0;
        }
    }

    /**
     * Reads the size of a JPEG.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetJpegSize(byte[])")
    public static ImageSize getJpegSize(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            BigEndianBinaryReader reader = new BigEndianBinaryReader(stream);
            // The first two bytes are skipped without any check; callers are expected to have
            // confirmed the type with isJpeg.
            reader.readUInt16();
            int marker = reader.readUInt16();

            // skip segments until a start-of-frame marker (DHT and DAC excluded)
            PointF2 dpi = PointF2.Empty.Clone();
            // The loop continues while the marker lies outside the 16-value range the mask
            // selects, or is one of the two excluded values named above. A stream without such a
            // frame marker reads until the reader fails.
            while ((marker & 65520) != 65472 || (marker & 65535) == 65476 || (marker & 65535) == 65484) {
                // The single-element array lets readJpegResolution replace the PointF2, and
                // CloneTo copies the result back into dpi for later segments.
                PointF2[] tmpVar = new PointF2[]{dpi};
                boolean validResolution = readJpegResolution(marker, reader, tmpVar);
                tmpVar[0].CloneTo(dpi);
                // Segments not consumed by readJpegResolution are skipped by their length field,
                // which counts its own two bytes, hence the -2.
                if (!validResolution)// go to the next marker
                    stream.seek((reader.readUInt16() & 65535) - 2, 1);

                marker = reader.readUInt16();
            }

            int headerLength = 2; // short
            int precision = 1; // byte
            // The 3 bytes are the 2-byte segment length and the 1-byte precision named by the
            // locals above. Height is stored before width.
            stream.seek(3L, 1); // ignore unneeded data
            int height = reader.readUInt16() & 65535;
            int width = reader.readUInt16() & 65535;
            // If no JFIF or Exif segment supplied a resolution, dpi is still the value cloned from
            // PointF2.Empty.
            return ImageSize.createWithResolution(width, height, dpi.getX(), dpi.getY());
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Reads the size of a PICT.
     *
     * @param s The image bytes.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetPictSize(byte[])")
    public static ImageSize getPictSize(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // The first word is skipped. The four bounds are stored big-endian, so each
            // little-endian read is byte-swapped.
            reader.readUInt16();
            int top = EndianUtil.swapBytes(reader.readUInt16()) & 65535;
            int left = EndianUtil.swapBytes(reader.readUInt16()) & 65535;
            int bottom = EndianUtil.swapBytes(reader.readUInt16()) & 65535;
            int right = EndianUtil.swapBytes(reader.readUInt16()) & 65535;
            // Besides the bounds, the resolutions come from UnitConverter applied to the
            // horizontal and vertical extents.
            return ImageSize.createWithResolution(left, top, right, bottom, UnitConverter.toResolution((double) (right - left)), UnitConverter.toResolution((double) (bottom - top)));
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Reads the size of a PNG.
     *
     * @param s The image bytes.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetPngSize(byte[])")
    public static ImageSize getPngSize(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            BigEndianBinaryReader reader = new BigEndianBinaryReader(stream);
            // Skips the 8-byte signature. Each chunk is a 4-byte length, a 4-byte type, the data
            // and a 4-byte CRC.
            stream.setPosition(8L); // header
            int w = 0, h = 0;
            double horDpi = 0, verDpi = 0;
            boolean endOfFile = false;
            while (!endOfFile && stream.getPosition() < stream.getLength()) {
                long chunkSize = reader.readUInt32();
                String chunkId = StringHelper.fromBytes(reader.readBytes(4));
                switch (imageKeywords.indexOf(chunkId)) {
                    case 0: // IHDR
                        // Width and height are the first 8 data bytes of IHDR. Rewinding to the
                        // data start lets the common skip below use chunkSize unchanged.
                        w = reader.readInt32();
                        h = reader.readInt32();
                        stream.seek(-8L, 1); // rewind to the chunk data start
                        break;
                    case 1: // pHYs
                        // pHYs holds two 4-byte pixels-per-unit values and a unit byte. Only unit
                        // 1 (meters) is converted; otherwise dpi stays 0. Example: 2835 ppm gives
                        // about 72.0 dpi.
                        int unitX = (int) reader.readUInt32();
                        int unitY = (int) reader.readUInt32();
                        short unitSpecifier = (short) (reader.readByte() & 255);
                        if (unitSpecifier == 1) {
                            horDpi = ppmToDpi(unitX);
                            verDpi = ppmToDpi(unitY);
                        }

                        // The scan stops after pHYs, so the stream position after the skip below
                        // is never used. Without a pHYs chunk, scanning runs to IEND or the end of
                        // the data and both dpi values stay 0.
                        endOfFile = true;
                        break;
                    case 2: // IEND
                        endOfFile = true;
                        break;
                    default:
                        break;
                }

                // Skips the rest of the chunk plus its CRC; the mask keeps the offset unsigned.
                int crc = 4;
                stream.seek(chunkSize + crc & 4294967295L, 1);
            }
            return ImageSize.createWithResolution(w, h, horDpi, verDpi);
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Gets the size of a TIFF image.
     *
     * @param imageAsBytes The image as bytes.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GetTiffSize(byte[])")
    public static ImageSize getTiffSize(byte[] imageAsBytes) {
        // All TIFF parsing, including the resolution tags, is done by TiffDataReader.
        TiffDataReader tiff = new TiffDataReader(imageAsBytes);
        return ImageSize.createWithResolution(tiff.getImageWidth(), tiff.getImageHeight(), tiff.getImageXResolution(), tiff.getImageYResolution());
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.GraphicsFromImage(Image)")
    public static Graphics graphicsFromImage(NativeImage image) {
        return Graphics.fromImage(image);
    }

    /**
     * Converts the image type to string.
     *
     * @param imageType Type of the image.
     * @return The file extension.
     * @throws NotSupportedException2 Unsupported format.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ImageTypeToString(ImageTypeCore)")
    public static String imageTypeToString(int imageType) {
        // Mostly the inverse of pathToImageType: 4 gives "jpeg", 8 gives "tif", and 0 or any other
        // code throws.
        switch (imageType) {
            case 1:
                return "emf";
            case 2:
                return "wmf";
            case 3:
                return "pict";
            case 4:
                return "jpeg";
            case 5:
                return "png";
            case 6:
                return "bmp";
            case 7:
                return "gif";
            case 8:
                return "tif";
            default:
                throw new NotSupportedException2("Cannot convert image type to string.");
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsBitmapTooBigForSystem(int,int)")
    public static boolean isBitmapTooBigForSystem(int wantedHeight, int wantedWidth) {
        // The limit is 20,971,520 pixels. Multiplying as long avoids int overflow: 50,000 × 50,000
        // = 2.5 billion would wrap around as int.
        final int maxSizePX = 20 * 1024 * 1024;
        return (long) wantedHeight * (long) wantedWidth > maxSizePX;
    }

    /**
     * Determines whether the data is a BMP image.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsBmp(byte[])")
    public static boolean isBmp(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // The little-endian reader returns the first two bytes as one value.
            int prefix = reader.readUInt16() & 65535;
            if (prefix != 19778)  // "BM"
                return false;
            long fileSize = reader.readUInt32();
            reader.readUInt32();
            long offbits = reader.readUInt32();
            // A declared file size of 0 is allowed; otherwise a pixel offset past the declared
            // size rejects the data.
            if (fileSize != 0 && offbits > fileSize)
                return false;
            // A header size of 12 marks the core header with 16-bit dimensions; any other header
            // must be at least 16 bytes.
            long coreHeaderSize = (12);
            long infoHeaderSize = (16);
            long headerSize = reader.readUInt32();
            boolean coreHeader = headerSize == coreHeaderSize;
            if ((!coreHeader) && headerSize < infoHeaderSize)
                return false;

            // skip width and height
            if (coreHeader) {
                // The core header's two 16-bit dimensions are consumed as a single 32-bit read.
                reader.readUInt32();
            } else {
                reader.readInt32();
                reader.readInt32();
            }

            // Planes must be 1 and the bit count one of the listed depths; nothing after these
            // fields is checked.
            long planes = reader.readUInt16() & 65535;
            if (planes != 1)
                return false;

            long bitCount = reader.readUInt16() & 65535;
            if (bitCount != 1 && bitCount != 4 && bitCount != 8 && bitCount != 16 && bitCount != 24 && bitCount != 32)
                return false;
            return true;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Determines whether the image is a device-independent bitmap.
     *
     * @param data The image.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsDib(byte[])")
    public static boolean isDib(byte[] data) {
        MemoryStream2 stream = new MemoryStream2(data);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // Only two bytes are read: data passes when its first little-endian 16-bit word is 40.
            // No file header is expected, because the data starts at the info header.
            long headerSize = reader.readUInt16() & 65535;
            if (headerSize != 40)
                return false;
            return true;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsEmf(byte[])")
    public static boolean isEmf(byte[] data) {
        MemoryStream2 stream = new MemoryStream2(data);
        try {
            BinaryReader reader = new BinaryReader(stream);
            {
                // The first 32-bit value must be 1, and the signature is then read at byte 40.
                long wmrType = reader.readUInt32();
                if (wmrType != 0x00000001)
                    return false;
                reader.getBaseStream().setPosition(40L);
                {
                    long total;
                    // " EMF" signature
                    if ((total = reader.readUInt32()) != 0x464D4520) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Determines whether the specified image is GIF.
     *
     * @param s The data.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsGif(byte[])")
    public static boolean isGif(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // The int is read little-endian, so masking the low 24 bits keeps exactly the first
            // three bytes of the data.
            int marker = reader.readInt32() & 16777215;
            return marker == 4606279;  // "GIF"
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Determines whether the specified image is JPEG.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsJpeg(byte[])")
    public static boolean isJpeg(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // Only the first two bytes, read as one little-endian word, are compared.
            long soiMarker = reader.readUInt16() & 65535;
            if (soiMarker != 55551)
                return false;
            return true;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Determines whether the image type is a metafile (WMF/EMF).
     *
     * @param imgType Type of the image.
     * @return <c>true</c> if the image type is a metafile; otherwise, <c>false</c>.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsMetafile(ImageTypeCore)")
    public static boolean isMetafile(int imgType) {
        // 1 is EMF and 2 is WMF, matching the getImageType codes.
        return imgType == 2 || imgType == 1;
    }

    /**
     * Determines whether the image is a metafile (WMF/EMF).
     *
     * @param data The data.
     * @return <c>true</c> if the specified data is metafile; otherwise, <c>false</c>.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsMetafile(byte[])")
    public static boolean isMetafile(byte[] data) {
        // Runs full type detection, so a standard WMF, a placeable WMF or an EMF counts as a
        // metafile.
        return isMetafile(getImageType(data));
    }

    /**
     * Determines whether the specified image is PICT.
     *
     * @param s The data.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsPict(byte[])")
    public static boolean isPict(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // Skips five words (10 bytes) before the version opcode, which is read big-endian.
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();
            int value = EndianUtil.swapBytes(reader.readUInt16()) & 65535;
            // Either the single word 0x0111, or 0x0011 followed by 0x02FF, is accepted.
            if (value == 0x0111)
                return true;
            if (value == 0x0011) {
                value = EndianUtil.swapBytes(reader.readUInt16()) & 65535;
                if (value == 0x02ff)
                    return true;
            }

            return false;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Determines whether the data is a WMF with a Placeable header.
     *
     * @param data The data.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsPlaceableMetafile(byte[])")
    public static boolean isPlaceableMetafile(byte[] data) {
        MemoryStream2 stream = new MemoryStream2(data);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // The key is read as a little-endian uint32, and the 16-bit handle after it must be 0.
            long placeableKey = reader.readUInt32();
            if (placeableKey != 0x9ac6cdd7L)
                return false;
            short placeableHwmf = reader.readInt16();
            if (placeableHwmf != 0x0000)
                return false;
            return true;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Determines whether the specified image is PNG.
     *
     * @param s The data.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsPng(byte[])")
    public static boolean isPng(byte[] s) {
        MemoryStream2 stream = new MemoryStream2(s);
        try {
            BinaryReader reader = new BinaryReader(stream);
            long pngMarker1 = reader.readUInt32();
            if (pngMarker1 != 0x474e5089) // 89 PNG
                return false;
            long pngMarker2 = reader.readUInt32();
            if (pngMarker2 != 0x0a1a0a0d) // CR LF ^z LF
                return false;
            return true;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Determines whether the specified image is standard metafile data.
     *
     * @param data The metafile bytes.
     * @return <c>true</c> if the specified image is standard metafile data; otherwise, <c>false</c>.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsStandardMetafile(byte[])")
    public static boolean isStandardMetafile(byte[] data) {
        MemoryStream2 stream = new MemoryStream2(data);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // Type must be 0 or 1 and the header size 9 words. Version, file size, object count
            // and largest record are skipped, and the parameter count must be 0.
            short mtType = reader.readInt16();
            if (mtType != 0 && mtType != 1)
                return false;
            if (reader.readInt16() != 9)
                return false;
            reader.readInt16();
            reader.readInt32();
            reader.readInt16();
            reader.readInt32();
            if (reader.readInt16() != 0) // noParameters
                return false;
            return true;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Determines whether the specified image is TIFF.
     *
     * @param imageAsBytes The image as bytes.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsTiff(byte[])")
    public static boolean isTiff(byte[] imageAsBytes) {
        return TiffDataReader.isTiff(imageAsBytes);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.IsWmf(byte[])")
    public static boolean isWmf(byte[] data) {
        // True for either WMF form, with or without the placeable header.
        return isStandardMetafile(data) || isPlaceableMetafile(data);
    }

    /**
     * Converts the image path to the image type.
     *
     * @param path The path.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.PathToImageType(string)")
    public static int pathToImageType(String path) {
        // The first character of the extension is dropped and the rest is lowercased. Example:
        // "photo.JPG" gives ".JPG", then "jpg", keyword index 5 and result 4. A null or empty
        // extension gives 0.
        String extension = PathUtils.getExtension(path);

        if (ByteWriter.isNullOrEmpty(extension))
            return 0;

        // Cases are keyword indexes from imageKeywords, not type codes; both names of JPEG, PICT
        // and TIFF map to one type each.
        switch (imageKeywords.indexOf(StringHelper.toLowerCase(StringHelper.substring(extension, 1)))) {
            case 4:
                return 1;
            case 5:
            case 6:
                return 4;
            case 7:
                return 5;
            case 8:
                return 2;
            case 9:
            case 10:
                return 3;
            case 11:
                return 7;
            case 12:
            case 13:
                return 8;
            // "bmp" is keyword 3 and maps to type 6.
            case 3:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Reads a DIB from the reader and prepends a bitmap file header.
     *
     * @param bitmapStream  The bitmap reader.
     * @param remainingSize The number of bytes to copy.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.PrependBmpHeader(BinaryReader,int)")
    public static byte[] prependBmpHeader(BinaryReader bitmapStream, int remainingSize) {
        // Precondition: the reader is positioned at the info header, with the file header already
        // consumed. The position is remembered so the copy can start there.
        int bitmapOffset = (int) bitmapStream.getBaseStream().getPosition();

        // NOTE: Assumes the calling method already read the file header.

        BitmapInfoHeader infoHeader = new BitmapInfoHeader();
        // The header is read only to learn getSize, and the reader is then rewound so the copy
        // below includes the info header.
        infoHeader.read(bitmapStream);
        bitmapStream.getBaseStream().setPosition(bitmapOffset);

        // remainingSize must count the info header, its extra bytes and the pixels together.
        byte[] rv = new byte[14/*sizeof(BITMAPFILEHEADER)*/ + remainingSize];
        MemoryStream2 ms = new MemoryStream2(rv);
        try {
            BinaryWriter writer = new BinaryWriter(ms);
            BitmapFileHeader fileHeader = new BitmapFileHeader();
            fileHeader.fileSize = (14 + remainingSize & 4294967295L);
            // The data offset is 14 + 40 + getSize, which places the pixels directly after the
            // info header and its extra bytes.
            fileHeader.dataOffset = 14 + 40 + infoHeader.getSize() & 4294967295L;
            fileHeader.write(writer);
            writer.finish();

            // Copies the whole DIB after the new file header and leaves the reader at its end.
            bitmapStream.read(rv, 14, remainingSize);    // Advance reader to end.
            return rv;
        } finally {
            if (ms != null)
                ms.dispose();
        }
    }

    /**
     * Reads a DIB from the reader and prepends a bitmap file header.
     *
     * @param bitmapStream  The bitmap reader.
     * @param pos           The offset of the pixel data from the info header start.
     * @param remainingSize The number of pixel data bytes to copy.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.PrependBmpHeader(BinaryReader,int,int)")
    public static byte[] prependBmpHeader(BinaryReader bitmapStream, int pos, int remainingSize) {
        // Here pos is measured from the info header start, so the pixels need not follow the
        // header extras.
        int bitmapOffset = (int) bitmapStream.getBaseStream().getPosition();

        BitmapInfoHeader infoHeader = new BitmapInfoHeader();
        infoHeader.read(bitmapStream);
        // getSize counts the bytes after the 40-byte header that are copied verbatim, as
        // readBytes(getSize) shows. Example: getSize 12 gives 52 and a data offset of 66.
        int infoHeaderAndMasksSize = 40 + infoHeader.getSize();
        byte[] tmp = bitmapStream.readBytes(infoHeader.getSize());
        // Jumps to the pixel data. Any bytes between the header extras and pos are left out, so
        // the output has no gap.
        bitmapStream.getBaseStream().setPosition(bitmapOffset + pos);

        byte[] rv = new byte[14 + infoHeaderAndMasksSize + remainingSize];
        MemoryStream2 ms = new MemoryStream2(rv);
        try {
            BinaryWriter writer = new BinaryWriter(ms);
            BitmapFileHeader fileHeader = new BitmapFileHeader();
            fileHeader.fileSize = (14 + infoHeaderAndMasksSize + remainingSize) & 4294967295L;
            fileHeader.dataOffset = (14 + infoHeaderAndMasksSize) & 4294967295L;
            fileHeader.write(writer);
            // The info header is rewritten from its parsed fields, followed by the extra bytes as
            // read.
            infoHeader.write(writer);
            writer.write(tmp);
            writer.finish();

            // Places the pixel data right after the extras and advances the reader past it.
            bitmapStream.read(rv, 14 + infoHeaderAndMasksSize, remainingSize);    // Advance reader
            return rv;
        } finally {
            if (ms != null)
                ms.dispose();
        }
    }

    /**
     * Prepends a Placeable header to a WMF fragment.
     *
     * @param imageArray The image array.
     * @param size       The size.
     * @return The image with the Placeable header.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.PrependWmfPlaceableHeader(byte[],ImageSizeCore)")
    public static byte[] prependWmfPlaceableHeader(byte[] imageArray, ImageSize size) {
        MemoryStream2 stream = new MemoryStream2();
        try {
            BinaryWriter writer = new BinaryWriter(stream, Encoding2.getDefaultEncoding());
            // The checksum is the XOR of the ten 16-bit words before it. The 22-byte header
            // consists of key (4), handle (2), bounds (8), units per inch (2), reserved (4) and
            // checksum (2).
            int checksum = 0;
            // key 0x9AC6CDD7, low word first
            writer.write(52695);
            checksum ^= 52695;
            writer.write(39622);
            checksum ^= 39622;
            writer.write((short) 0);
            checksum ^= 0;
            // left, top, right, bottom
            writer.write((short) size.getLeft());
            // The bounds are XORed as full ints, but only the low 16 bits are stored, once masked
            // at the end.
            checksum ^= (int) size.getLeft();
            writer.write((short) size.getTop());
            checksum ^= (int) size.getTop();
            writer.write((short) size.getRight());
            checksum ^= (int) size.getRight();
            writer.write((short) size.getBottom());
            checksum ^= (int) size.getBottom();
            // units per inch
            writer.write(TypeCast.toLong(Double.valueOf(size.getHorizontalResolution()), 14));
            checksum ^= TypeCast.toInt(size.getHorizontalResolution(), 14);
            // The 4 reserved bytes are written as two zero shorts.
            writer.write((short) 0);
            checksum ^= 0;
            writer.write((short) 0);
            checksum ^= 0;
            writer.write(checksum & 65535);
            // The fragment is appended unchanged after the header.
            writer.write(imageArray);
            return stream.toArray();
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ReadJpegResolution(ushort,BigEndianBinaryReader,PointF)")
    private static boolean readJpegResolution(int marker, BigEndianBinaryReader reader, PointF2[] dpi) {
        // Only the two markers handled by readResolutionJfif and readResolutionExif are consumed
        // here. Both leave the reader at the segment end, so returning true tells getJpegSize not
        // to skip the segment again.
        if ((marker & 65535) == 65504) {
            readResolutionJfif(reader, dpi);
            return true;
        } else if ((marker & 65535) == 65505) {
            readResolutionExif(reader, dpi);
            return true;
        } else
            return false;
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ReadResolutionExif(BigEndianBinaryReader,PointF)")
    private static void readResolutionExif(BigEndianBinaryReader reader, PointF2[] dpi) {
        // ptr is taken before the length field, so ptr + length is the segment end however far
        // TiffDataReader has read.
        long ptr = reader.getBaseStream().getPosition();
        int length = reader.readUInt16();
        String id = StringHelper.fromBytes(reader.readBytes(6));
        // Segments with any other identifier are only skipped.
        if (StringHelper.equalsOrdinal(id, "Exif")) {
            TiffDataReader tiff = new TiffDataReader(reader);
            // The resolution is taken only when both axes are positive; otherwise dpi keeps its
            // earlier value.
            if (tiff.getImageXResolution() > 0 && tiff.getImageYResolution() > 0)
                dpi[0] = new PointF2((float) tiff.getImageXResolution(), (float) tiff.getImageYResolution());
        }

        // go to the next marker
        reader.getBaseStream().setPosition(ptr + (length & 65535));
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ReadResolutionJfif(BigEndianBinaryReader,PointF)")
    private static void readResolutionJfif(BigEndianBinaryReader reader, PointF2[] dpi) {
        // The length counts its own two bytes.
        int length = reader.readUInt16();
        // skip the "JFIF" identifier (5 bytes) and the version (2 bytes)
        reader.getBaseStream().seek(2 + 5, 1);

        // Reads the unit byte and then the two 16-bit densities.
        short densityUnits = (short) (reader.readByte() & 255);
        int horDensity = reader.readUInt16();
        int verDensity = reader.readUInt16();

        switch (densityUnits) {
            // 0 - no units, aspect ratio only specified
            case 1: // dpi
                // Unit 1 is already dpi. Unit 2 is dots per cm times 2.54, so 38 becomes 96.52
                // dpi. Unit 0 leaves dpi unchanged.
                dpi[0] = new PointF2(horDensity & 65535, verDensity & 65535);
                break;
            case 2: // dpcm
                final double scale = 2.54; // 1 inch to cm
                dpi[0] = new PointF2((float) ((horDensity & 65535) * scale), (float) ((verDensity & 65535) * scale));
                break;
            default:
                break;
        }

        // seek to the end of the segment; 14 bytes of it have been read
        reader.getBaseStream().seek((length & 65535) - 14, 1);
    }

    /**
     * Removes the Placeable header from a WMF fragment.
     *
     * @param imageArray The image array.
     * @return The new image if <c>imageArray</c> had a Placeable header; otherwise, the same image.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.RemoveWmfPlaceableHeader(byte[])")
    public static byte[] removeWmfPlaceableHeader(byte[] imageArray) {
        if (isPlaceableMetafile(imageArray)) {
            // The placeable header is 22 bytes, so everything from offset 22 onward is copied.
            int placeableHeaderLength = 22;
            byte[] imageArrayCopy = new byte[imageArray.length - placeableHeaderLength];
            ArrayUtil.copy(ArrayUtil.asArray(imageArray), (int) (placeableHeaderLength), ArrayUtil.asArray(imageArrayCopy), 0, imageArrayCopy.length);
            return imageArrayCopy;
        } else {
            // Without a placeable header, the same array reference is returned rather than a copy.
            return imageArray;
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ToByteArray(Image)")
    public static byte[] toByteArray(NativeImage image) {
        // Re-encodes the image in its own raw format.
        return toByteArray(image, image.getRawFormat());
    }

    /**
     * Converts an image to a byte array; a memory bitmap is saved as PNG.
     *
     * @param image  The image.
     * @param format The format.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Images.ImageUtil.ToByteArray(Image,ImageFormat)")
    public static byte[] toByteArray(NativeImage image, ImageCodecs format) {
        // A raw format of memory bitmap is replaced by PNG; any other format is saved as given.
        if (format.equals(ImageCodecs.getMemoryBmp()))
            format = ImageCodecs.getPng();
        MemoryStream2 ms = new MemoryStream2();
        try {
            image.save(ms, format);
            return ms.toArray();
        } finally {
            if (ms != null)
                ms.dispose();
        }
    }
}
