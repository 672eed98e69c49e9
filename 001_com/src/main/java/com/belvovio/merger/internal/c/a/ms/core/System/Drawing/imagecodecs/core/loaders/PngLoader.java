/*
 * Reads a PNG stream chunk by chunk and builds a PngImage from it. load rewinds the container,
 * checks its first eight bytes with readPngSignature, then repeatedly asks PngChunkRegistry for a
 * descriptor matching the next chunk. Each loaded chunk is kept in read order and may fill fields
 * of one PngFileSettings shared across the loop: header, palette, transparency, background and
 * resolution. Chunks with no descriptor are skipped by their declared length. At the first
 * FileEndChunk, the settings and every chunk gathered so far go to a PngImagePixelLoader, and the
 * resulting image is returned.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.loaders;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ColorHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.Image;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.LoadOptions;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.StreamContainer;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.FrameworkException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageLoadException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats.PngImageException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.PngFileSettings;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.PngImage;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.PngStream;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.ColorBackgroundChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.DataChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.FileEndChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.HeaderChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.PaletteChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.PixelSizeChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.PngChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.TransparencyChunk;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.loaderdescriptor.PngChunkLoaderDescriptor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.chunks.loaderdescriptor.PngChunkRegistry;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png.coder.PngImagePixelLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IImageLoader;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

/**
 * Holds only static constants, so each load call works on its own local lists and settings.
 */
public class PngLoader implements IImageLoader {
    /**
     * Divisor for the pixels-per-unit values of a PixelSizeChunk, with each result rounded up;
     * 2835 gives 2835 / 39.3701 ≈ 72.01 and a resolution of 73.
     */
    private static final double PngResolutionConversionCoeff = 39.3701;

    public static byte[] getSignature() {
        return signature;
    }

    /**
     * The leading bytes readPngSignature expects, compared index by index.
     */
    private static final byte[] signature = new byte[] { (byte) 0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a };

    /**
     * Reads eight bytes from the container's current position and compares each with the byte at
     * the same index of signature. The caller must position the container first, as load does with
     * seekBegin.
     */
    public static boolean readPngSignature(StreamContainer container) {
        boolean result = true;
        byte[] pngSignature = new byte[8];
        container.read(pngSignature, 0, pngSignature.length);
        // All eight positions are checked even after a mismatch, and any single difference makes
        // the result false.
        for (int i = 0; i < 8; i++) {
            if (Operators.castToInt32(Byte.valueOf(pngSignature[i]), 6)
                    != Operators.castToInt32(Byte.valueOf(getSignature()[i]), 6)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public Image load(StreamContainer streamContainer, LoadOptions loadOptions) {
        // Rewinds so that the signature check and the chunk loop start at the stream's first byte,
        // wherever an earlier reader left the position.
        streamContainer.seekBegin();
        if (!readPngSignature(streamContainer)) {
            throw new ImageLoadException("Not a valid png image.");
        }

        PngStream stream = new PngStream(streamContainer.getStream());
        // Chunks are kept in read order because the pixel loader is given the whole list at the
        // end.
        List<PngChunk> chunkList = new List<PngChunk>();
        List<DataChunk> dataChunks = new List<DataChunk>();
        PngFileSettings settings = new PngFileSettings();
        // The loop ends either by returning at a FileEndChunk or when the container position
        // reaches its length.
        while (streamContainer.getPosition() < streamContainer.getLength()) {
            // A null result means no registered descriptor supports the next chunk, which sends it
            // to the skip branch below.
            PngChunkLoaderDescriptor loader = PngChunkRegistry.getFirstSupportedDescriptor(stream);
            if (loader != null) {
                PngChunk chunk = loader.load(stream);
                chunkList.addItem(chunk);
                // The header values are copied into settings so that later chunks, notably
                // transparency, and the pixel loader can see colour type, bit depth, size and
                // interlace.
                if (Operators.is(chunk, HeaderChunk.class)) {
                    HeaderChunk c;
                    c = (HeaderChunk) chunk;
                    settings.setColorType(c.getColorType());
                    settings.setBitDepth(c.getBitDepth());
                    settings.setHeight(c.getHeight());
                    settings.setWidth(c.getWidth());
                    settings.setInterlace(c.getInterlaceMethod());
                }
                if (Operators.is(chunk, PaletteChunk.class)) {
                    settings.setPalette(((PaletteChunk) chunk).getPalette());
                }

                // Only colour types 0 and 2 are handled here. The test uses whatever colour type
                // settings holds at this moment, so a header read earlier decides it. For other
                // types the chunk is only kept in chunkList.
                if (Operators.is(chunk, TransparencyChunk.class) &&
                        (settings.getColorType() == 0 || settings.getColorType() == 2)) {
                    TransparencyChunk c = (TransparencyChunk) chunk;
                    settings.setWriteTransparentColor(true);

                    // The guard above limits this switch to 0 and 2, so the default branch is not
                    // reached from this path.
                    switch (settings.getColorType()) {
                        case 0:
                            // Colour type 0 needs exactly two bytes, which form one big-endian
                            // 16-bit grey value used for all three channels; bytes 0x01, 0x02 give
                            // 258.
                            byte[] bytes = c.getBytes();
                            if (bytes.length != 2) {
                                throw new FrameworkException(StringExtensions.Empty,
                                        new PngImageException("Corrupt transparency chunk."));
                            }
                            short gs = Operators.castToInt16((Operators.castToInt32(bytes[0], 6) << 8)
                                    | Operators.castToInt32(bytes[1], 6), 9);
                            settings.setTransparentColor(ColorHelper.toArgb(gs, gs, gs));
                            break;
                        case 2:
                            // Colour type 2 needs exactly six bytes, taken in pairs as three
                            // big-endian 16-bit values for red, green and blue.
                            bytes = c.getBytes();
                            if (bytes.length != 6) {
                                throw new FrameworkException(StringExtensions.Empty,
                                        new PngImageException("Corrupt transparency chunk."));
                            }


                            settings.setTransparentColor(ColorHelper.toArgb(
                                    Operators.castToInt16((Operators.castToInt32(bytes[0], 6) << 8)
                                            | Operators.castToInt32(bytes[1], 6), 9),
                                    Operators.castToInt16((Operators.castToInt32(bytes[2], 6) << 8)
                                            | Operators.castToInt32(bytes[3], 6), 9),
                                    Operators.castToInt16((Operators.castToInt32(bytes[4], 6) << 8)
                                            | Operators.castToInt32(bytes[5], 6), 9)));
                            break;
                        default:
                            throw new ArgumentOutOfRangeException();
                    }

                }

                if (Operators.is(chunk, ColorBackgroundChunk.class)) {
                    ColorBackgroundChunk c = (ColorBackgroundChunk) chunk;
                    // The call with true marks a background as present, and the next call stores
                    // the chunk's colour.
                    settings.setBackgroundColor(true);
                    settings.setBackgroundColor(c.getBackgroundColor());
                }
                if (Operators.is(chunk, PixelSizeChunk.class)) {
                    PixelSizeChunk c = Operators.as(chunk, PixelSizeChunk.class);
                    // Resolution is flagged for writing, and each axis is derived separately from
                    // its own pixels-per-unit value.
                    settings.setWriteResolution(true);
                    settings.setHorizontalResolution(msMath
                            .ceiling((double) c.getPPUx() / PngResolutionConversionCoeff));
                    settings.setVerticalResolution(msMath
                            .ceiling((double) c.getPPUy() / PngResolutionConversionCoeff));
                }
                if (Operators.is(chunk, DataChunk.class)) {
                    dataChunks.addItem((DataChunk) chunk);
                }
                if (Operators.is(chunk, FileEndChunk.class)) {
                    // The pixel loader receives every chunk read so far, including those the
                    // settings code ignored, together with settings and loadOptions.
                    PngImagePixelLoader pixelLoader =
                            new PngImagePixelLoader(settings, chunkList.toArray(new PngChunk[] {}), loadOptions);
                    PngImage image = new PngImage(settings, pixelLoader);
                    image.setPngFileSettings(settings);
                    return image;
                }
            } else {
                // unsupported chunk: skip its data and checksum (origin 1 = current position)
                final int chunkDataLength = stream.read4Bytes();
                // Negative lengths are rejected, and the upper bound keeps the addition of 8 below
                // from overflowing int.
                if (chunkDataLength < 0 || chunkDataLength > Integer.MAX_VALUE - 8) {
                    throw new FrameworkException(StringExtensions.Empty,
                            new PngImageException("Corrupt chunk length."));
                }
                // For example, a declared length of 13 moves the stream 21 bytes forward from
                // where read4Bytes left it.
                final int chunkDataAndChecksumLength = chunkDataLength + 8;
                stream.seek(chunkDataAndChecksumLength, 1);
            }
        }
        // Reached when the data runs out before any FileEndChunk, so the caller gets null instead
        // of an image or an exception.
        return null;
    }
}
