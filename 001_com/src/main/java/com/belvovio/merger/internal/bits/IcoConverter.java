/*
 * Decodes ICO frames into images and encodes images as ICO frames, attaching or appending the
 * 1-bit transparency mask that PixelPacker builds. On the read side, extractImages copies each
 * directory entry's bytes out of the shared stream. decodeImage then either loads those bytes as
 * PNG, or halves the stored height, prepends a 14-byte bitmap file header and attaches the
 * trailing mask. On the write side, toIcoImage and encodeIco produce the data for one frame.
 * collectEntries pairs every page with a sized directory entry, and assignOffsets lays the frames
 * out after the header and directory.
 */
package com.belvovio.merger.internal.bits;

import com.belvovio.merger.internal.core.api.imaging.Image;
import com.belvovio.merger.internal.core.api.imaging.LoadOptions;
import com.belvovio.merger.internal.core.api.imaging.RasterImage;
import com.belvovio.merger.internal.core.api.imaging.Rectangle;
import com.belvovio.merger.internal.core.api.imaging.Size;
import com.belvovio.merger.internal.core.api.imaging.StreamContainer;
import com.belvovio.merger.internal.core.api.imaging.VectorImage;
import com.belvovio.merger.internal.core.api.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.core.api.imaging.fileformats.bmp.BmpImage;
import com.belvovio.merger.internal.core.api.imaging.fileformats.ico.IcoImage;
import com.belvovio.merger.internal.core.api.imaging.imageoptions.IcoOptions;
import com.belvovio.merger.internal.core.api.imaging.imageoptions.PngOptions;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.MathHelper;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.ByteEncoder;
import com.belvovio.merger.internal.core.api.imaging.internal.conversion.EndianConverter;
import com.belvovio.merger.internal.core.api.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.core.api.imaging.internal.masks.TransparencyMask;
import com.belvovio.merger.internal.core.api.imaging.internal.typing.TypeChecks;
import com.belvovio.merger.internal.core.api.imaging.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.core.api.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.ico.IcoDirectoryEntry;
import com.belvovio.merger.internal.ico.IcoHeader;

public final class IcoConverter
{
    private IcoConverter()
    {
    }

    /**
     * Every internal load in this class goes through these options, with the internal-load flag
     * set.
     */
    private static LoadOptions createLoadOptions()
    {
        final LoadOptions options = new LoadOptions();
        options.setInternalLoad(true);
        return options;
    }

    public static List<Image> extractImages(final IcoImage image)
    {
        final List<Image> result = new List<Image>();
        // A null entry list gives an empty result rather than an error.
        if (image.getEntries() == null)
        {
            return result;
        }
        final StreamContainer streamContainer = image.getDataStreamContainer();
        for (final IcoDirectoryEntry entry : image.getEntries())
        {
            final int size = entry.getSizeInBytes();
            final int offset = entry.getOffset();
            // The end is computed as a long so that offset plus size cannot wrap around; offset
            // 2147483600 with size 100 exceeds any int and is rejected instead of turning
            // negative.
            if (size < 0 || offset < 0 || (long) offset + size > streamContainer.getLength())
            {
                throw new ImageException("ICO directory entry points outside of the image data.");
            }
            final byte[] imageData = new byte[size];
            // Seeking and reading happen under the container's sync root, so another user of the
            // same stream cannot move the position between the two calls.
            synchronized (streamContainer.getSyncRoot())
            {
                streamContainer.setPosition(entry.getOffset());
                streamContainer.read(imageData);
            }
            result.addItem(decodeImage(imageData, entry.getBitCount()));
        }

        return result;
    }

    /**
     * Expects data to start either with the PNG signature or with a bitmap info header, with the
     * AND mask as its last bytes; detectFormat needs at least eight bytes. The non-PNG path
     * rewrites fields of data in place, so the caller's array is changed.
     */
    public static Image decodeImage(final byte[] data, final int bitsPerPixel)
    {
        final long detected = detectFormat(data);
        // 16 marks PNG data
        if (detected == 16L)
        {
            return Image.loadInternal(new MemoryStream(data), createLoadOptions());
        }

        // inject bitmap header and try to load as BMP...
        final int width = ByteEncoder.toInt32(data, 4);
        // The stored height covers the color image and the mask stacked together, so it is halved
        // before BMP loading; a 32x32 icon stores 64 here, and 32 is written back.
        int height = ByteEncoder.toInt32(data, 8);
        height = height / 2;
        EndianConverter.littleEndian.writeInt32(height, data, 8);

        // At 8 bits per pixel or fewer, the palette is taken as full: 4 bits give 16 colors and 8
        // bits give 256, while deeper images get 0. The value is written to both info-header
        // color-count fields at offsets 32 and 36.
        final int colorCount = bitsPerPixel <= 8 ? TypeChecks.castToInt(MathHelper.pow(2.0, bitsPerPixel)) : 0;
        EndianConverter.littleEndian.writeInt32(colorCount, data, 32);
        EndianConverter.littleEndian.writeInt32(colorCount, data, 36);

        // dataSize is the length of the mask, so infoSize is everything in front of it: info
        // header, palette and color pixels. A 32x32 mask takes 32 * 32 / 8 = 128 bytes.
        final int dataSize = PixelPacker.getDataSize(width, height);
        final int infoSize = data.length - dataSize;

        final byte[] bmpHead = createBmpHeader(infoSize, bitsPerPixel);

        // Only the infoSize bytes in front of the mask are copied behind the file header; the rest
        // of fixedData stays zero.
        final byte[] fixedData = new byte[bmpHead.length + data.length];
        System.arraycopy(bmpHead, 0, fixedData, 0, bmpHead.length);
        System.arraycopy(data, 0, fixedData, bmpHead.length, infoSize);

        final BmpImage bmpImage = TypeChecks.castAs(Image.loadInternal(new MemoryStream(fixedData), createLoadOptions()), BmpImage.class);
        final TransparencyMask bmpData = new TransparencyMask();
        bmpData.setSize(new Size(width, height));
        // unpackPixels reads the mask from the last dataSize bytes of data and returns it
        // top-down, one flag per pixel.
        bmpData.setBits(PixelPacker.unpackPixels(data, width, height));
        bmpImage.setTransparencyMask(bmpData);
        return bmpImage;
    }

    /**
     * Saves the image as ICO.
     *
     * @param iconImage
     *            The ICO image.
     * @param imageSaveOptions
     *            The image save options.
     * @return Result of saving.
     */
    public static MemoryStream encodeIco(final Image iconImage, final IcoOptions imageSaveOptions)
    {
        final MemoryStream result = new MemoryStream();
        iconImage.saveInternal(result, imageSaveOptions.getFrameSaveOptions(iconImage), Rectangle.getEmpty());
        // Format 2 is the bitmap path (detectFormat returns 2 for anything that is not PNG); any
        // other format returns the saved stream unchanged.
        if (imageSaveOptions.getFormat() == 2L)
        {
            // Position 22 is the 14-byte file header plus 8, which is the height field of the info
            // header. The height is doubled there because the height of an ICO bitmap also counts
            // the appended mask.
            result.setPosition(22);
            final byte[] heightData = ByteEncoder.fromInt32(iconImage.getHeight() * 2);
            result.write(heightData, 0, 4);

            // The mask goes at the very end of the stream, after the color pixels.
            final byte[] encodedPixels = PixelPacker.packPixels(TypeChecks.castAs(iconImage, RasterImage.class).loadArgb32Pixels(iconImage.getBounds()), iconImage.getWidth(), iconImage.getHeight());
            result.setPosition(result.getLength());
            result.write(encodedPixels, 0, encodedPixels.length);

            try
            {
                // The returned stream starts after the 14-byte file header, which ICO frames do
                // not carry; result is disposed only after toArray has copied its bytes.
                return new MemoryStream(result.toArray(), 14, (int) (result.getLength() - 14));
            }
            finally
            {
                result.dispose();
            }
        }
        else
        {
            return result;
        }
    }

    /**
     * Rasterizes vector sources through a PNG round trip, then saves the raster with the frame
     * options and reloads it. For format 2, the transparency mask is built from the input's alpha
     * before the save and attached to the reloaded bitmap.
     */
    public static Image toIcoImage(final Image source, final IcoOptions icoOptions)
    {
        boolean disposeSource = false;
        RasterImage bmpInput;
        if (TypeChecks.isInstance(source, VectorImage.class))
        {
            final MemoryStream tempStream = new MemoryStream();
            final PngOptions pngOptions = new PngOptions();

            // truecolor with alpha
            pngOptions.setColorType(6);

            source.saveInternal(tempStream, pngOptions, Rectangle.getEmpty());
            tempStream.setPosition(0);
            bmpInput = TypeChecks.castAs(Image.loadInternal(tempStream, createLoadOptions()), RasterImage.class);
            // The raster made here is owned by this method and is disposed after its save; a
            // raster source passed in by the caller is never disposed.
            disposeSource = true;
        }
        else
        {
            bmpInput = TypeChecks.castAs(source, RasterImage.class);
        }

        byte[] pngPixels = null;
        // The mask is packed before the raster is saved and, for a converted vector, disposed,
        // because the alpha test needs its ARGB pixels.
        if (icoOptions.getFormat() == 2L)
        {
            final int[] bitmapArgbArgbPixels = bmpInput.loadArgb32Pixels(bmpInput.getBounds());
            pngPixels = PixelPacker.packPixels(bitmapArgbArgbPixels, bmpInput.getWidth(), bmpInput.getHeight());
        }

        // make temp bitmap and reload
        final MemoryStream tempStream = new MemoryStream();
        bmpInput.saveInternal(tempStream, icoOptions.getFrameSaveOptions(bmpInput), Rectangle.getEmpty());

        if (disposeSource)
        {
            bmpInput.dispose();
        }

        tempStream.setPosition(0);
        final Image bmpImage = Image.loadInternal(tempStream, createLoadOptions());

        if (TypeChecks.isInstance(bmpImage, BmpImage.class) && pngPixels != null)
        {
            final BmpImage bitmap = TypeChecks.castAs(bmpImage, BmpImage.class);
            // pngPixels is exactly getDataSize bytes long, so unpackPixels reads all of it; this
            // relies on the reloaded bitmap keeping the input's width and height.
            bitmap.setTransparencyMask(new TransparencyMask());
            bitmap.getTransparencyMask().setSize(bitmap.getSize());
            bitmap.getTransparencyMask().setBits(PixelPacker.unpackPixels(pngPixels, bitmap.getWidth(), bitmap.getHeight()));
        }

        return bmpImage;
    }

    /**
     * Saves every page, turns bitmap pages into ICO frame bytes, and pairs each frame with a
     * directory entry that carries its size; assignOffsets then gives the entries their offsets.
     */
    public static Dictionary<IcoDirectoryEntry, MemoryStream> collectEntries(final IcoImage source)
    {
        final Image[] enumerablePages = source.getPages();
        final List<IcoDirectoryEntry> resultKeys = new List<IcoDirectoryEntry>();
        final List<MemoryStream> resultValues = new List<MemoryStream>();
        for (final Image image : enumerablePages)
        {
            final MemoryStream frameData = new MemoryStream();
            image.saveToStream(frameData);
            int frameDataSize = (int) frameData.getLength();
            if (TypeChecks.isInstance(image, BmpImage.class))
            {
                final BmpImage bitmap = TypeChecks.castAs(image, BmpImage.class);
                // The frame loses the 14-byte file header and gains the appended mask. A 48x48
                // page saved as 9270 bytes becomes 9270 - 14 + 64 * 48 / 8 = 9640.
                frameDataSize = frameDataSize - 14 + PixelPacker.getDataSize(bitmap.getWidth(), bitmap.getHeight());

                final byte[] pixels = PixelPacker.packPixels(bitmap.loadArgb32Pixels(bitmap.getBounds()), bitmap.getWidth(), bitmap.getHeight());

                frameData.setPosition(frameData.getLength());
                frameData.write(pixels, 0, pixels.length);

                try
                {
                    // The new stream covers frameDataSize bytes starting after the file header, so
                    // it ends right after the appended mask.
                    final MemoryStream bmpStream = new MemoryStream(frameData.toArray(), 14, frameDataSize);
                    // Offset 8 is the height field of the info header; it is written as twice the
                    // page height so that it covers the mask.
                    bmpStream.setPosition(8);

                    final byte[] heightData = ByteEncoder.fromInt32(bitmap.getHeight() * 2);
                    bmpStream.write(heightData, 0, 4);
                    resultValues.addItem(bmpStream);
                }
                finally
                {
                    // frameData is disposed only after toArray has copied its bytes into
                    // bmpStream.
                    frameData.dispose();
                }
            }
            else
            {
                resultValues.addItem(frameData);
            }

            // Pages without a palette report 0 colors; IcoDirectoryEntry also stores 0 when the
            // bits per pixel exceed 8.
            final int colorCount = image.getPalette() == null ? 0 : image.getPalette().getEntriesCount();
            final IcoDirectoryEntry directoryEntry = new IcoDirectoryEntry(image.getWidth(), image.getHeight(), colorCount, image.getBitsPerPixel());
            directoryEntry.setSizeInBytes(frameDataSize);
            resultKeys.addItem(directoryEntry);
        }

        // Keys and streams are paired by index, so entry i describes stream i.
        final Dictionary<IcoDirectoryEntry, MemoryStream> result = new Dictionary<IcoDirectoryEntry, MemoryStream>();
        for (int i = 0; i < resultValues.size(); i++)
        {
            result.addItem(resultKeys.get_Item(i), resultValues.get_Item(i));
        }

        assignOffsets(result);
        return result;
    }

    /**
     * Places the frames one after another behind the header and directory, in the order getKeys
     * returns. With three entries, the first frame starts at 6 + 16 * 3 = 54, and sizes of 1000
     * and 2000 put the next two at 1054 and 3054. A null or empty map is left untouched.
     */
    public static void assignOffsets(final Dictionary<IcoDirectoryEntry, MemoryStream> frameMap)
    {
        if (frameMap == null || frameMap.size() == 0)
        {
            return;
        }

        final List<IcoDirectoryEntry> keys = new List<IcoDirectoryEntry>(frameMap.getKeys());

        IcoDirectoryEntry ent = keys.get_Item(0);
        ent.setOffset(IcoHeader.HEADER_SIZE + (IcoDirectoryEntry.SIZE * frameMap.size()));

        int currentOffset = ent.getOffset() + ent.getSizeInBytes();

        for (int i = 1; i < keys.size(); i++)
        {
            ent = keys.get_Item(i);
            ent.setOffset(currentOffset);
            currentOffset += ent.getSizeInBytes();
        }
    }

    /**
     * Detects image type by data array
     *
     * @param data
     *            Image data.
     * @return 16 for PNG data, otherwise 2.
     */
    private static long detectFormat(final byte[] data)
    {
        // Compares the first eight bytes with the PNG signature; data shorter than eight bytes
        // throws ArrayIndexOutOfBoundsException.
        final byte[] PNG_HEADER_BYTES = new byte[] {(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A};

        boolean isPng = true;

        for (int i = 0; i < PNG_HEADER_BYTES.length; i++)
        {
            if ((data[i] & 0xFF) != (PNG_HEADER_BYTES[i] & 0xFF))
            {
                isPng = false;
                break;
            }
        }

        return isPng ? 16L : 2L;
    }

    /**
     * Creates BMP header for raw image
     *
     * @param dataSize
     *            Size of the data following the file header.
     * @param bitsPerPixel
     *            The bits per pixel.
     * @return Bytes of header.
     */
    private static byte[] createBmpHeader(final int dataSize, final int bitsPerPixel)
    {
        // Builds only the 14-byte file header that goes in front of the info header.
        final MemoryStream stream = new MemoryStream(14);
        try
        {
            final DataWriter writer = new DataWriter(stream);
            try
            {
                // BITMAPFILEHEADER BEGIN
                writer.writeInt16((short) 0x4d42);
                // The file size counts this header plus dataSize.
                writer.writeInt32(14 + dataSize);
                writer.writeInt32(0);
                // The pixel data offset assumes a 14-byte file header and a 40-byte info header,
                // followed by four bytes per palette entry; at 4 bits per pixel this gives 54 + 16
                // * 4 = 118.
                writer.writeInt32(54 + (bitsPerPixel <= 8 ? TypeChecks.castToInt(MathHelper.pow(2.0, bitsPerPixel)) * 4 : 0));

                return stream.toArray();
            }
            finally
            {
                writer.dispose();
            }

        }
        finally
        {
            stream.dispose();
        }
    }
}
