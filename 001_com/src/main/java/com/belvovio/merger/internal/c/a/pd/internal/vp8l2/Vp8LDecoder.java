/*
 * Decodes a VP8L (WebP lossless) bitstream into four-byte pixels stored in FrameRawData buffers,
 * and reuses that decoding to fill the alpha plane of a frame. The decoder reads the image size
 * and up to four transform headers. Each transform header may decode its own small entropy-coded
 * sub-image into a dedicated ImageContext slot. The main image is decoded next, and the transforms
 * are then undone in reverse order. Every entropy-coded image goes through
 * decodeEntropyCodedImage, which reads the prefix codes and expands literals, backward references
 * and color-cache hits; pixel bytes are laid out as alpha, red, green, blue at offsets 0 to 3.
 * Most pixel loops have one path for a directly reachable byte array and one for the
 * ByteArrayBuffer, and all state sits in fields shared across the calls of one decode.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l2;

import com.belvovio.merger.internal.c.a.pd.internal.tables.PredictorTables;
import com.belvovio.merger.internal.c.a.pd.internal.tables.FrameRawData;
import com.belvovio.merger.internal.c.a.pd.internal.buffer.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.bits.WebPInfo;
import com.belvovio.merger.internal.c.a.pd.internal.bits.BitReader;
import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.buffer.PixelBufferHelper;
import com.belvovio.merger.internal.c.a.pd.internal.buffer.ArrayCopy;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.DecodingException;
import com.belvovio.merger.internal.c.a.pd.internal.huffman.HuffReader;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

@ApiType
@DocReference("T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder")
public class Vp8LDecoder {
    /**
     * One context per image role, indexed by the role number passed to decodeEntropyCodedImage: 0
     * is the main image, 1 the entropy image that selects prefix-code groups, 2 the predictor
     * modes, 3 the color-transform multipliers and 4 the color-indexing palette.
     */
    @Internal
    @Constant
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.images")
    private final ImageContext[] images = new ImageContext[5];
    /**
     * A single bit source shared by this decoder and, through init, by every ImageContext, so
     * every header, table and pixel read advances the same position.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.bitReader")
    private BitReader bitReader;
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.imageHeight")
    private int imageHeight;
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.imageWidth")
    private int imageWidth;
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.info")
    private WebPInfo info;
    /**
     * Number of prefix-code groups. decodeEntropyImage sets it from the largest group index in the
     * entropy image, and it is read only when the main image carries an entropy image.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.nbHuffmanGroups")
    private int nbHuffmanGroups;
    /**
     * Packed row width of the main image when color indexing stores several palette indices per
     * pixel. Only parseTransformColorIndexing assigns it; while it is zero, the full frame width
     * is used.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.reducedWidth")
    private int reducedWidth;
    /**
     * Transforms in the order they are read from the stream, recreated by each decode call. Four
     * slots suffice because each of the four transform types may appear at most once.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.transformDataArray")
    private TransformData[] transformDataArray;

    /**
     * Wraps the stream in a new BitReader, so decoding starts wherever the stream is currently
     * positioned.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.#ctor(Stream,WebPInfo)")
    public Vp8LDecoder(Stream stream, WebPInfo webPInfo) {
        this.init(new BitReader(stream), webPInfo);
    }

    /**
     * Stores the given reader itself, so every bit read while decoding also advances the caller's
     * reader.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.#ctor(BitReader,WebPInfo)")
    public Vp8LDecoder(BitReader bitReader, WebPInfo webPInfo) {
        this.init(bitReader, webPInfo);
    }

    /**
     * Multiplies two signed bytes and shifts the product right by 5 with sign, giving the delta
     * the color transform adds to a channel. For example, 32 and 100 give 3200 >> 5 = 100, and -64
     * and 40 give -2560 >> 5 = -80; the byte cast wraps results outside -128..127.
     */
    @Exported
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ColorTransformDelta(sbyte,sbyte)")
    public static byte colorTransformDelta(byte colorPredictor, byte color) {
        return (byte)(colorPredictor * color >> 5);
    }

    /**
     * Decodes without a target frame, so images[0] keeps the frame it already owns; no signature
     * byte is read here.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.Decode()")
    public final void decode() {
        this.decode((FrameRawData)null);
    }

    /**
     * Fills images[0] with the decoded pixels, using the given frame as target when it is
     * non-null. The bit reader must already be past any signature byte, and all sub-images and the
     * main image are read in stream order through the same reader.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.Decode(FrameRawData)")
    public final void decode(FrameRawData frame) {
        WebPInfo webPInfo = this.info;
        BitReader reader = this.bitReader;
        // When WebPInfo already has a full frame size and the image is not partial, the header
        // dimensions are not read, so the reader must already be past them.
        if (webPInfo.hasFrameSize() && !webPInfo.isPartial()) {
            this.imageWidth = webPInfo.getWidth();
            this.imageHeight = webPInfo.getHeight();
        } else {
            // A 14-bit field plus one gives each dimension a range of 1 to 16384.
            this.imageWidth = reader.readBits(14) + 1;
            this.imageHeight = reader.readBits(14) + 1;
            // One bit and a three-bit field follow the dimensions; they are consumed to keep the
            // reader in step, but their values are not used.
            reader.readBit();
            reader.readBits(3);
        }

        this.transformDataArray = new TransformData[4];
        int transformCount = 0;

        // Each set bit announces one more transform. A clear bit ends the list, and the main image
        // data follows.
        while(reader.readBit()) {
            // A fifth transform is rejected before its type is read, because the array has only
            // four slots.
            if (transformCount >= this.transformDataArray.length) {
                throw new DecodingException("Error decoding image: too many transforms");
            }

            // Two bits give the type, and any repeat of an earlier type is an error, which by
            // itself bounds the count to four.
            int transformType = reader.readBits(2);
            for (int i = 0; i < transformCount; ++i) {
                if (this.transformDataArray[i].getTransformType() == transformType) {
                    throw new DecodingException("Error decoding image: transform used more than once");
                }
            }

            this.transformDataArray[transformCount] = new TransformData();
            this.transformDataArray[transformCount].setTransformType(transformType);
            // Type 2 needs no data from the stream, so it reaches the default branch here and only
            // matters when the transforms are undone.
            switch (this.transformDataArray[transformCount].getTransformType()) {
                case 0:
                    this.parseTransformPredictor(this.transformDataArray[transformCount]);
                    break;
                case 1:
                    this.parseTransformColor(this.transformDataArray[transformCount]);
                    break;
                // parseTransformColorIndexing may set reducedWidth, which the main-image decoding
                // below depends on, so all transform headers must be parsed before
                // decodeEntropyCodedImage(0, ...).
                case 3:
                    this.parseTransformColorIndexing();
                    break;
                default:
                    break;
            }

            ++transformCount;
        }

        ImageContext mainImage = this.images[0];
        // A supplied frame replaces the context's own target, and decodeLosslessToFrame returns
        // whatever frame images[0] holds afterwards.
        if (frame != null) {
            mainImage.setFrame(frame);
        }

        // The size is set here first. decodeEntropyCodedImage sets the size of role 0 only while
        // it is still zero, so it keeps this size and the supplied frame.
        mainImage.setSize(this.imageWidth, this.imageHeight);
        if (webPInfo.hasFrameSize()) {
            this.images[0].setFlags(1);
        }

        // With color indexing, only the first reducedWidth pixels of each row are filled here;
        // applyColorIndexingTransform later expands them.
        this.decodeEntropyCodedImage(0, this.imageWidth, this.imageHeight);

        // transforms are undone in reverse order of reading
        for (int i = transformCount - 1; i >= 0; --i) {
            switch (this.transformDataArray[i].getTransformType()) {
                case 0:
                    this.applyPredictorTransform();
                    break;
                case 1:
                    this.applyColorTransform();
                    break;
                case 2:
                    this.applySubtractGreenTransform();
                    break;
                case 3:
                    this.applyColorIndexingTransform();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Reads the signature byte first and returns null without decoding when it does not match;
     * otherwise decodes into the given frame and returns the frame held by images[0].
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.DecodeLosslessToFrame(FrameRawData)")
    public final FrameRawData decodeLosslessToFrame(FrameRawData frame) {
        if (!this.checkSignature()) {
            return null;
        }
        this.decode(frame);
        return this.images[0].getFrame();
    }

    /**
     * Same as the overload above, but decodes into the frame images[0] already owns.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.DecodeLosslessToFrame()")
    public final FrameRawData decodeLosslessToFrame() {
        if (!this.checkSignature()) {
            return null;
        }
        this.decode((FrameRawData)null);
        return this.images[0].getFrame();
    }

    /**
     * Fills alpha plane 3 of frame according to WebPInfo's alpha compression, then undoes the
     * alpha filter when one is set. Compression 0 copies raw rows, compression 1 decodes a
     * lossless image and takes its green bytes, and any other value leaves the plane untouched
     * before filtering. The method always returns 0.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.DecodeLossyAlpha(FrameRawData)")
    public final int decodeLossyAlpha(FrameRawData frame) {
        switch(this.info.getAlphaCompression()) {
            case 0:
                for(int y = 0; y < frame.getHeight(); ++y) {
                    byte[] rowBytes = this.bitReader.readBytes(frame.getWidth());
                    // Each row is placed at y times the plane's line size, so bytes past the width
                    // in each line keep their old contents.
                    ArrayCopy.copy(rowBytes, 0L, frame.getData()[3], y * frame.getLineSize()[3], rowBytes.length);
                }
                break;
            case 1:
                // This calls decode directly, so no signature byte is expected before the alpha
                // data.
                this.decode();
                FrameRawData decodedFrame = this.images[0].getFrame();

                for(int y = 0; y < frame.getHeight(); ++y) {
                    // Offset 2 is the green byte of the first pixel in row y, and stepping by 4
                    // moves to the next pixel's green. For example, a row starting at 400 reads
                    // bytes 402, 406, 410 and so on.
                    int decoderIndex = decodedFrame.getPointNumber(0, y) + 2;
                    int resultIndex = frame.getLineSize()[3] * y;

                    for(int x = 0; x < frame.getWidth(); ++x) {
                        frame.getData()[3].set(resultIndex++, decodedFrame.getData()[0].get(decoderIndex));
                        decoderIndex += 4;
                    }
                }
                break;
            default:
                break;
        }

        // Filtering works on the plane as just filled, so it must follow the copy in both
        // compression paths.
        if (this.info.getAlphaFilter() != 0) {
            this.alphaInversePrediction(frame);
        }

        return 0;
    }

    /**
     * Undoes the alpha filter in place on plane 3. The first row is rebuilt by adding each byte to
     * its left neighbour, and the first column by adding the byte above, whatever the filter. The
     * rest of the plane then follows WebPInfo's filter: 1 adds the left value, 2 adds the value
     * above, and 3 adds the clipped gradient of left, above and above-left. All sums wrap modulo
     * 256 through the byte cast, and the top-to-bottom, left-to-right order means every neighbour
     * read is already reconstructed.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.AlphaInversePrediction(FrameRawData)")
    public final void alphaInversePrediction(FrameRawData frame) {
        int position;
        int index;
        // Row 0 starts at offset 0, so the plain x position is its index. For example, stored
        // deltas 10, 5, 3 become 10, 15, 18.
        for(position = 1; position < frame.getWidth(); ++position) {
            index = position;
            int leftIndex = position - 1;
            frame.getData()[3].set(index, (byte)((frame.getData()[3].get(index) & 255) + (frame.getData()[3].get(leftIndex) & 255)));
        }

        // Only the first byte of each row is handled here; byte 0 itself is skipped because it has
        // no neighbour.
        for(position = 1; position < frame.getHeight(); ++position) {
            index = position * frame.getLineSize()[3];
            int aboveIndex = index - frame.getLineSize()[3];
            frame.getData()[3].set(index, (byte)((frame.getData()[3].get(index) & 255) + (frame.getData()[3].get(aboveIndex) & 255)));
        }

        switch(this.info.getAlphaFilter()) {
            case 1:
                for(position = 1; position < frame.getHeight(); ++position) {
                    index = position * frame.getLineSize()[3] + 1;

                    for(int j = 1; j < frame.getWidth(); ++index) {
                        frame.getData()[3].set(index, (byte)((frame.getData()[3].get(index) & 255) + (frame.getData()[3].get(index - 1) & 255)));
                        ++j;
                    }
                }
                break;
            case 2:
                for(position = 1; position < frame.getHeight(); ++position) {
                    index = position * frame.getLineSize()[3] + 1;

                    for(int j = 1; j < frame.getWidth(); ++index) {
                        frame.getData()[3].set(index, (byte)((frame.getData()[3].get(index) & 255) + (frame.getData()[3].get(index - frame.getLineSize()[3]) & 255)));
                        ++j;
                    }
                }
                break;
            case 3:
                for(position = 1; position < frame.getHeight(); ++position) {
                    index = position * frame.getLineSize()[3] + 1;
                    int leftIndex = index - 1;
                    int aboveIndex = index - frame.getLineSize()[3];

                    for(int k = 1; k < frame.getWidth(); ++index) {
                        // Example: left 100, above 120 and above-left 90 predict 130, so a stored
                        // 5 becomes 135. leftIndex and aboveIndex advance with index, so they
                        // always point at the neighbours of the current byte.
                        frame.getData()[3].set(index, (byte)((frame.getData()[3].get(index) & 255) + (PixelMath.clip((frame.getData()[3].get(leftIndex) & 255) + (frame.getData()[3].get(aboveIndex) & 255) - (frame.getData()[3].get(aboveIndex - 1) & 255)) & 255)));
                        ++k;
                        ++leftIndex;
                        ++aboveIndex;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Expands palette indices into colors using the palette in images[4]. When the palette context
     * has bits above zero, each row is first unpacked so that every pixel's green byte holds its
     * own index. Every pixel's green byte then selects a four-byte palette entry, which replaces
     * the whole pixel.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ApplyColorIndexingTransform()")
    private void applyColorIndexingTransform() {
        ImageContext imageContext = this.images[0];
        ImageContext colorSubitemContext = this.images[4];
        ByteArrayBuffer frameBuffer = imageContext.getFrame().getData()[0];
        ByteArrayBuffer colorSubitemBuffer = colorSubitemContext.getFrame().getData()[0];
        ByteArrayBuffer[] dataRef1 = new ByteArrayBuffer[]{frameBuffer};
        byte[] frameData = PixelBufferHelper.getBuffer(dataRef1);
        frameBuffer = dataRef1[0];
        ByteArrayBuffer[] dataRef2 = new ByteArrayBuffer[]{colorSubitemBuffer};
        byte[] colorSubitemData = PixelBufferHelper.getBuffer(dataRef2);
        colorSubitemBuffer = dataRef2[0];
        FrameRawData framePixels = imageContext.getFrame();
        FrameRawData colorSubitemPixels = colorSubitemContext.getFrame();
        int frameHeight = framePixels.getHeight();
        int frameWidth = framePixels.getWidth();
        // Palette bits 1, 2 and 3 give 4, 2 and 1 bits per index, packing 2, 4 or 8 indices into
        // each green byte.
        if (colorSubitemContext.getBits() > 0) {
            // several palette indices are packed into each green byte
            int bitsPerPixel = 8 >> colorSubitemContext.getBits();
            int lineSize = imageContext.getFrame().getLineSize()[0];
            // The packed row is copied out first because unpacking overwrites green bytes of the
            // same row that are still needed. For example, with 8 indices per byte, writing pixel
            // 1's green would destroy the packed data for pixels 8 to 15 before it is read.
            byte[] lineBuffer = new byte[lineSize];
            MemoryStream2 stream = new MemoryStream2(lineBuffer);

            try {
                if (frameData != null) {
                    for(int y = 0; y < frameHeight; ++y) {
                        int lineStart = imageContext.getFrame().getPointNumber(0, y);
                        ArrayUtil.copy(ArrayUtil.wrap(frameData), lineStart, ArrayUtil.wrap(lineBuffer), 0, lineSize);
                        stream.seek(0L, 0);
                        BitReader bitStream = new BitReader(stream);
                        // Skips the alpha and red bytes, so the first read starts at the green
                        // byte of pixel 0.
                        bitStream.skipBits(16);
                        int packedCount = 0;

                        for(int x = 0; x < frameWidth; ++x) {
                            frameData[framePixels.getPointNumber(x, y) + 2] = (byte)bitStream.readBits(bitsPerPixel);
                            ++packedCount;
                            // Once one green byte is used up, 24 bits skip the following blue,
                            // alpha and red bytes to reach the next pixel's green byte.
                            if (packedCount == 1 << colorSubitemContext.getBits()) {
                                bitStream.skipBits(24);
                                packedCount = 0;
                            }
                        }
                    }
                } else {
                    for(int y = 0; y < frameHeight; ++y) {
                        ArrayCopy.copy(frameBuffer, imageContext.getFrame().getPointNumber(0, y), lineBuffer, 0L, lineSize);
                        stream.seek(0L, 0);
                        BitReader bitStream = new BitReader(stream);
                        bitStream.skipBits(16);
                        int packedCount = 0;

                        for(int x = 0; x < frameWidth; ++x) {
                            frameBuffer.set(framePixels.getPointNumber(x, y) + 2, (byte)bitStream.readBits(bitsPerPixel));
                            ++packedCount;
                            if (packedCount == 1 << colorSubitemContext.getBits()) {
                                bitStream.skipBits(24);
                                packedCount = 0;
                            }
                        }
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }

            }
        }

        // Larger images copy the palette into a flat 1024-byte table, four bytes for each of up to
        // 256 entries, so an index becomes an offset by multiplying by four. Smaller images look
        // up each entry through the palette frame's point numbers instead.
        if (frameHeight * frameWidth > 300) {
            byte[] palette = new byte[1024];
            // Only width times four bytes are copied, so entries past the palette width stay zero
            // and an index beyond the last entry yields all-zero bytes.
            int paletteSize = colorSubitemPixels.getWidth() * 4;
            if (colorSubitemData != null) {
                ArrayUtil.copy(ArrayUtil.wrap(colorSubitemData), ArrayUtil.wrap(palette), paletteSize);
            } else {
                ArrayCopy.copy(colorSubitemBuffer, 0L, palette, 0L, paletteSize);
            }

            if (frameData != null) {
                for(int y = 0; y < frameHeight; ++y) {
                    for(int x = 0; x < frameWidth; ++x) {
                        int point = framePixels.getPointNumber(x, y);
                        PixelMath.addPixel(frameData, palette, point, (frameBuffer.get(point + 2) & 255) * 4);
                    }
                }
            } else {
                for(int y = 0; y < frameHeight; ++y) {
                    for(int x = 0; x < frameWidth; ++x) {
                        int point = framePixels.getPointNumber(x, y);
                        // Four bytes from palette offset index * 4 replace the pixel; for example,
                        // index 3 copies bytes 12 to 15.
                        ArrayCopy.copy(palette, (frameBuffer.get(point + 2) & 255) * 4, frameBuffer, point, 4L);
                    }
                }
            }
        } else if (frameData != null && colorSubitemData != null) {
            for(int y = 0; y < frameHeight; ++y) {
                for(int x = 0; x < frameWidth; ++x) {
                    int point = framePixels.getPointNumber(x, y);
                    // Smaller images address the entry by the point number of column index in row
                    // 0 of the palette frame.
                    PixelMath.addPixel(frameData, colorSubitemData, point, colorSubitemPixels.getPointNumber(frameData[point + 2] & 255, 0));
                }
            }
        } else {
            for(int y = 0; y < frameHeight; ++y) {
                for(int x = 0; x < frameWidth; ++x) {
                    int point = framePixels.getPointNumber(x, y);
                    ArrayCopy.copy(colorSubitemBuffer, colorSubitemPixels.getPointNumber(frameBuffer.get(point + 2) & 255, 0), frameBuffer, point, 4L);
                }
            }
        }

    }

    /**
     * Undoes the color transform in place. Each pixel takes the transform pixel of its block,
     * found by shifting x and y right by the images[3] bits. That pixel's blue byte scales green
     * into the red delta, and its green and red bytes scale green and the restored red into the
     * blue delta. Red is updated before blue because the blue delta uses the corrected red.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ApplyColorTransform()")
    private void applyColorTransform() {
        ImageContext imageContext = this.images[0];
        ImageContext transformContext = this.images[3];
        byte[] tempColor = new byte[4];
        byte[] transformColor = new byte[4];
        ByteArrayBuffer frameBuffer = imageContext.getFrame().getData()[0];
        ByteArrayBuffer transformBuffer = transformContext.getFrame().getData()[0];
        ByteArrayBuffer[] dataRef1 = new ByteArrayBuffer[]{frameBuffer};
        byte[] frameData = PixelBufferHelper.getBuffer(dataRef1);
        frameBuffer = dataRef1[0];
        ByteArrayBuffer[] dataRef2 = new ByteArrayBuffer[]{transformBuffer};
        byte[] buffer = PixelBufferHelper.getBuffer(dataRef2);
        transformBuffer = dataRef2[0];
        int frameHeight = imageContext.getFrame().getHeight();
        int frameWidth = imageContext.getFrame().getWidth();
        if (frameData != null && buffer != null) {
            for(int y = 0; y < frameHeight; ++y) {
                for(int x = 0; x < frameWidth; ++x) {
                    // With bits 4, pixel (37, 5) uses transform pixel (2, 0).
                    int blockX = x >> transformContext.getBits();
                    int blockY = y >> transformContext.getBits();
                    this.getPixelFromBytes(transformContext.getFrame(), buffer, blockX, blockY, transformColor);
                    this.getPixelFromBytes(imageContext.getFrame(), frameData, x, y, tempColor);
                    // Byte 1 is red, byte 2 green and byte 3 blue; each sum wraps through the byte
                    // cast.
                    tempColor[1] = (byte)((tempColor[1] & 255) + (colorTransformDelta(transformColor[3], tempColor[2]) & 255));
                    tempColor[3] = (byte)((tempColor[3] & 255) + ((byte)(colorTransformDelta(transformColor[2], tempColor[2]) + colorTransformDelta(transformColor[1], tempColor[1])) & 255));
                    this.setPixelToBytes(imageContext.getFrame(), frameData, x, y, tempColor);
                }
            }
        } else {
            for(int y = 0; y < frameHeight; ++y) {
                for(int x = 0; x < frameWidth; ++x) {
                    int blockX = x >> transformContext.getBits();
                    int blockY = y >> transformContext.getBits();
                    this.getPixel(transformContext.getFrame(), blockX, blockY, transformColor);
                    this.getPixel(imageContext.getFrame(), x, y, tempColor);
                    tempColor[1] = (byte)((tempColor[1] & 255) + (colorTransformDelta(transformColor[3], tempColor[2]) & 255));
                    tempColor[3] = (byte)((tempColor[3] & 255) + ((byte)(colorTransformDelta(transformColor[2], tempColor[2]) + colorTransformDelta(transformColor[1], tempColor[1])) & 255));
                    this.setPixel(imageContext.getFrame(), x, y, tempColor);
                }
            }
        }

    }

    /**
     * Undoes spatial prediction in raster order, so a pixel's left, top and top-right neighbours
     * are already restored when it is predicted. The mode for a pixel is taken from its block in
     * images[2]. The top-left pixel is forced to mode 0, the rest of column 0 to mode 2 and the
     * rest of row 0 to mode 1, whatever the block says.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ApplyPredictorTransform()")
    private void applyPredictorTransform() {
        ImageContext imageContext = this.images[0];
        ImageContext predictorContext = this.images[2];
        ByteArrayBuffer frameBuffer = imageContext.getFrame().getData()[0];
        ByteArrayBuffer[] dataRef = new ByteArrayBuffer[]{frameBuffer};
        byte[] frameData = PixelBufferHelper.getBuffer(dataRef);
        frameBuffer = dataRef[0];
        int height = imageContext.getFrame().getHeight();
        int frameWidth = imageContext.getFrame().getWidth();
        if (frameData != null) {
            for(int y = 0; y < height; ++y) {
                for(int x = 0; x < frameWidth; ++x) {
                    int blockX = x >> predictorContext.getBits();
                    int blockY = y >> predictorContext.getBits();
                    // The mode is the green byte of the block pixel; for example, bits 3 puts
                    // pixel (20, 9) in block (2, 1).
                    int pm = this.getPixelComponent(predictorContext.getFrame(), blockX, blockY, 2);
                    if (x == 0) {
                        pm = y == 0 ? 0 : 2;
                    } else if (y == 0) {
                        pm = 1;
                    }

                    // inversePredict defines modes 0 to 13, so a larger value from the predictor
                    // image aborts decoding.
                    if (pm > 13) {
                        throw new DecodingException("Error applying predictor transform: incorrect mode");
                    }

                    this.inversePredictionWithBuffer(imageContext.getFrame(), frameData, pm, x, y);
                }
            }
        } else {
            for(int y = 0; y < height; ++y) {
                for(int x = 0; x < frameWidth; ++x) {
                    int blockX = x >> predictorContext.getBits();
                    int blockY = y >> predictorContext.getBits();
                    int pm = this.getPixelComponent(predictorContext.getFrame(), blockX, blockY, 2);
                    if (x == 0) {
                        pm = y == 0 ? 0 : 2;
                    } else if (y == 0) {
                        pm = 1;
                    }

                    if (pm > 13) {
                        throw new DecodingException("Error applying predictor transform: incorrect mode");
                    }

                    this.inversePrediction(imageContext.getFrame(), pm, x, y);
                }
            }
        }

    }

    /**
     * Adds each pixel's green byte to its red (offset 1) and blue (offset 3) bytes modulo 256. For
     * example, red 250 and green 10 give red 4.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ApplySubtractGreenTransform()")
    private void applySubtractGreenTransform() {
        ImageContext imageContext = this.images[0];
        ByteArrayBuffer buffer = imageContext.getFrame().getData()[0];

        for(int y = 0; y < imageContext.getFrame().getHeight(); ++y) {
            for(int x = 0; x < imageContext.getFrame().getWidth(); ++x) {
                int pos = imageContext.getFrame().getPointNumber(x, y);
                byte greenValue = buffer.get(pos + 2);
                buffer.set(pos + 1, (byte)((buffer.get(pos + 1) & 255) + (greenValue & 255)));
                buffer.set(pos + 3, (byte)((buffer.get(pos + 3) & 255) + (greenValue & 255)));
            }
        }

    }

    /**
     * Unsigned mean rounded down; for example, 200 and 101 give 150.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.Average2(byte,byte)")
    private byte average2(byte first, byte second) {
        return (byte)((first & 255) + (second & 255) >> 1);
    }

    /**
     * Writes the channel-wise average2 of two four-byte pixels into result.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.Averege2(byte[],byte[],byte[])")
    private void averageVectors(byte[] first, byte[] second, byte[] result) {
        for(int i = 0; i < 4; ++i) {
            result[i] = this.average2(first[i], second[i]);
        }

    }

    /**
     * Reads eight bits and compares them with the fixed signature value 47. The byte is consumed
     * whether or not it matches.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.CheckSignature()")
    private boolean checkSignature() {
        return this.bitReader.readBits(8) == 47;
    }

    /**
     * Clamps left + top - topLeft through MathUtils.clamp; for example, 200 + 100 - 50 gives 250.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ClampAddSubtractFull(int,int,int)")
    private byte clampAddSubtractFull(int a, int b, int c) {
        return MathUtils.clamp((double)(a + b - c));
    }

    /**
     * Moves a away from b by half their difference, with integer division truncating toward zero,
     * then clamps. For example, a 100 and b 90 give 105, while a 100 and b 105 give 100 + (-5)/2 =
     * 98.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ClampAddSubtractHalf(int,int)")
    private byte clampAddSubtractHalf(int a, int b) {
        return MathUtils.clamp((double)(a + (a - b) / 2));
    }

    /**
     * Stores color in the context's cache. The product is masked to 32 unsigned bits before the
     * shift, so the slot always falls in 0 to (1 << cacheBits) - 1 even when the int
     * multiplication overflows.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ColorCachePut(ImageContext,int)")
    private void colorCachePut(ImageContext context, int color) {
        // multiplicative hash of the color, top cacheBits bits select the slot
        long index = (4294967295L & 506832829 * color & 4294967295L) >> 32 - context.getCacheBits();
        context.getColorCache()[(int)index] = color;
    }

    /**
     * Decodes one entropy-coded image into images[role] and returns 0. It reads the optional
     * color-cache size, then the entropy image when role is 0, then five prefix codes per group.
     * It then expands symbols into pixels until the last row is filled. Every role reads from the
     * same bit reader, so calls must follow the order in which the stream stores its images.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.DecodeEntropyCodedImage(ImageRole,int,int)")
    private int decodeEntropyCodedImage(int role, int width, int height) {
        ImageContext context = this.images[role];
        context.setRole(role);
        // For role 0, a size set earlier by decode is kept, so a supplied frame is not resized;
        // other roles always take the given size.
        if (role != 0 || context.getSize() == 0) {
            context.setSize(width, height);
        }

        if (this.bitReader.readBit()) {
            context.setCacheBits(this.bitReader.readBits(4));
            // Cache bits outside 1 to 11 are rejected; for example, 4 bits give a 16-entry cache.
            if (context.getCacheBits() < 1 || context.getCacheBits() > 11) {
                throw new DecodingException("Error decoding entropy coded image: incorrect cache");
            }

            context.setColorCache(new int[1 << context.getCacheBits()]);
        } else {
            context.setCacheBits(0);
        }

        int groupCount = 1;
        context.setGroupCount(1);
        // Only the main image may carry an entropy image, so sub-images always use a single group.
        if (role == 0 && this.bitReader.readBit()) {
            this.decodeEntropyImage();
            groupCount = this.nbHuffmanGroups;
            context.setGroupCount(groupCount);
        }

        context.setNumTrees(groupCount);

        for(int treeIndex = 0; treeIndex < context.getNumTrees(); ++treeIndex) {
            HuffReader[] trees = context.getTables()[treeIndex];

            for(int codeIndex = 0; codeIndex < 5; ++codeIndex) {
                int alphabetSize = Token.codeLengthOrder[codeIndex];
                // The first code of each group also carries one symbol per cache slot; for
                // example, cacheBits 4 adds 16 symbols.
                if (codeIndex == 0 && context.getCacheBits() > 0) {
                    alphabetSize += 1 << context.getCacheBits();
                }

                // One bit chooses, per code, between the simple and the normal code-length
                // encoding.
                if (this.bitReader.readBit()) {
                    trees[codeIndex].codeSimple();
                } else {
                    trees[codeIndex].codeNormal(alphabetSize);
                }
            }
        }

        int lineWidth = context.getFrame().getWidth();
        // With color indexing, the main image rows hold packed indices, so x wraps at reducedWidth
        // instead of the frame width.
        if (role == 0 && this.reducedWidth > 0) {
            lineWidth = this.reducedWidth;
        }

        int x = 0;
        int y = 0;
        byte[] copiedPixel = new byte[4];
        byte[] pixel = new byte[4];
        ByteArrayBuffer frameBuffer = context.getFrame().getData()[0];
        ByteArrayBuffer[] dataRef = new ByteArrayBuffer[]{frameBuffer};
        byte[] frameData = PixelBufferHelper.getBuffer(dataRef);
        frameBuffer = dataRef[0];

        while(y < context.getFrame().getHeight()) {
            // The group is looked up for every symbol because the entropy image can change it from
            // block to block.
            HuffReader[] group = this.getHuffmanGroup(context, x, y);
            int token = group[0].getSymbol();
            // Symbols below 256 are literals, 256 to 279 encode one of 24 length codes, and 280
            // upward index the color cache.
            if (token < 256) {
                // literal ARGB pixel
                pixel[2] = (byte)token;
                pixel[1] = (byte)group[1].getSymbol();
                pixel[3] = (byte)group[2].getSymbol();
                pixel[0] = (byte)group[3].getSymbol();
                this.setPixelWithCheck(context.getFrame(), frameData, x, y, pixel);
                if (context.getCacheBits() != 0) {
                    this.colorCachePut(context, PixelMath.toArgb(pixel));
                }

                if (++x == lineWidth) {
                    x = 0;
                    ++y;
                }
                continue;
            }

            if (token < 280) {
                // backward reference: length and distance prefix codes
                int lengthSymbol = token - 256;
                int length;
                if (lengthSymbol < 4) {
                    length = lengthSymbol + 1;
                } else {
                    int extraBits = lengthSymbol - 2 >> 1;
                    // Example: lengthSymbol 5 has one extra bit, giving ((2 + 1) << 1) + bit + 1,
                    // which is 7 or 8.
                    length = (2 + (lengthSymbol & 1) << extraBits) + this.bitReader.readBits(extraBits) + 1;
                }

                int distanceSymbol = group[4].getSymbol();
                // Only 40 distance symbols, 0 to 39, are accepted.
                if (distanceSymbol > 39) {
                    throw new DecodingException("Error decoding entropy coded image: incorrect prefix code");
                }

                int distance;
                if (distanceSymbol < 4) {
                    distance = distanceSymbol + 1;
                } else {
                    int extraBits = distanceSymbol - 2 >> 1;
                    distance = (2 + (distanceSymbol & 1) << extraBits) + this.bitReader.readBits(extraBits) + 1;
                }

                // Distances up to 120 are mapped through PredictorTables.distanceMap as a column
                // offset plus a row offset times lineWidth, with a minimum result of 1. Larger
                // values are reduced by 120 and used as a plain pixel count.
                if (distance <= 120) {
                    distance = MathUtils.max(1, PredictorTables.distanceMap[distance - 1][0] + PredictorTables.distanceMap[distance - 1][1] * lineWidth);
                } else {
                    distance -= 120;
                }

                int startX = x;
                int sourceY = y;
                int sourceX;
                int remaining;
                // The source is found by walking distance pixels back in raster order over rows
                // lineWidth wide. Example with lineWidth 8: at x 5, distance 3 gives source x 2 on
                // the same row. At x 2, distance 5 leaves remaining 3 and gives source (5, y - 1).
                // At x 2, distance 10 leaves remaining 8, steps one row back and gives source (0,
                // y - 1).
                if (distance <= x) {
                    sourceX = startX - distance;
                    remaining = 0;
                } else {
                    sourceX = 0;
                    remaining = distance - x;
                }

                for(; remaining >= lineWidth; remaining -= lineWidth) {
                    --sourceY;
                }

                if (remaining > 0) {
                    sourceX = lineWidth - remaining;
                    --sourceY;
                }

                // Only the row can end up negative here, when the distance reaches before the
                // first pixel; it is clamped to row 0.
                int copyX = MathUtils.max(0, sourceX);
                int copyY = MathUtils.max(0, sourceY);

                // Source and destination advance one pixel at a time, so with the per-pixel copies
                // a distance shorter than the length repeats pixels just written. For example,
                // distance 1 fills the run with the left pixel.
                for(int i = 0; i < length; ++i) {
                    // With a cache, every copied pixel must also enter the cache, so copies go
                    // pixel by pixel through the checked helpers.
                    if (context.getCacheBits() != 0) {
                        this.getPixelWithCheck(context.getFrame(), frameData, copyX, copyY, copiedPixel);
                        this.setPixelWithCheck(context.getFrame(), frameData, x, y, copiedPixel);
                        this.colorCachePut(context, PixelMath.toArgb(copiedPixel));
                    } else if (frameData != null) {
                        PixelMath.addPixel(frameData, frameData, context.getFrame().getPointNumber(x, y), context.getFrame().getPointNumber(copyX, copyY));
                    } else {
                        ArrayCopy.copy(frameBuffer, context.getFrame().getPointNumber(copyX, copyY), frameBuffer, context.getFrame().getPointNumber(x, y), 4L);
                    }

                    ++x;
                    ++copyX;
                    if (x == lineWidth) {
                        x = 0;
                        ++y;
                    }

                    if (copyX == lineWidth) {
                        copyX = 0;
                        ++copyY;
                    }

                    // A copy stops as soon as either position passes the last row.
                    if (y == context.getFrame().getHeight() || copyY == context.getFrame().getHeight()) {
                        break;
                    }
                }
                continue;
            }

            // color cache lookup
            int cacheIndex = token - 280;
            if (context.getCacheBits() == 0) {
                throw new DecodingException("Error decoding entropy coded image: color cache not found");
            }

            // A cache index beyond the cache ends decoding of this image early with 0, leaving the
            // remaining pixels as they are.
            if (cacheIndex >= 1 << context.getCacheBits()) {
                return 0;
            }

            PixelMath.setArgb(pixel, context.getColorCache()[cacheIndex]);
            this.setPixelWithCheck(context.getFrame(), frameData, x, y, pixel);
            if (++x == lineWidth) {
                x = 0;
                ++y;
            }
        }

        return 0;
    }

    /**
     * Reads the entropy image that assigns a prefix-code group to each block of the main image and
     * derives the group count. The block side is 1 << (3-bit value + 2), that is 4 to 512 pixels,
     * and the sub-image has one pixel per block of the width (reduced width if set) and of the
     * height. Each pixel's group index is red << 8 | green, so red 1 and green 3 name group 259,
     * and nbHuffmanGroups becomes the largest index plus one.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.DecodeEntropyImage()")
    private void decodeEntropyImage() {
        int width = this.imageWidth;
        if (this.reducedWidth > 0) {
            width = this.reducedWidth;
        }

        int bits = this.bitReader.readBits(3) + 2;
        if (this.decodeEntropyCodedImage(1, MathUtils.align(width, 1 << bits) >> bits, MathUtils.align(this.imageHeight, 1 << bits) >> bits) < 0) {
            return;
        }

        ImageContext imageContext = this.images[1];
        imageContext.setBits(bits);
        int maxGroup = 0;

        for(int y = 0; y < imageContext.getFrame().getHeight(); ++y) {
            for(int x = 0; x < imageContext.getFrame().getWidth(); ++x) {
                maxGroup = MathUtils.max(maxGroup, this.getPixelComponent(imageContext.getFrame(), x, y, 1) << 8 | this.getPixelComponent(imageContext.getFrame(), x, y, 2));
            }
        }

        this.nbHuffmanGroups = maxGroup + 1;
    }

    /**
     * Picks the five prefix codes for pixel (x, y) of context. When images[1] has nonzero bits,
     * the block's entropy-image pixel supplies the index red << 8 | green; otherwise every pixel
     * uses group 0.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.GetHuffmanGroup(ImageContext,int,int)")
    private HuffReader[] getHuffmanGroup(ImageContext context, int x, int y) {
        ImageContext entropyImage = this.images[1];
        int groupIndex = 0;
        if (entropyImage.getBits() > 0) {
            int col_index = x >> entropyImage.getBits();
            int row_index = y >> entropyImage.getBits();
            groupIndex = this.getPixelComponent(entropyImage.getFrame(), col_index, row_index, 1) << 8 | this.getPixelComponent(entropyImage.getFrame(), col_index, row_index, 2);
        }

        return context.getTables()[groupIndex];
    }

    /**
     * Copies the four bytes of pixel (x, y) from plane 0 into rgba, or writes zeros when the point
     * number is negative.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.GetPixel(FrameRawData,int,int,byte[])")
    private void getPixel(FrameRawData imageContext, int x, int y, byte[] rgba) {
        int index = imageContext.getPointNumber(x, y);
        if (index < 0) {
            for(int i = 0; i < 4; ++i) {
                rgba[i] = 0;
            }
        } else {
            for(int i = 0; i < 4; ++i) {
                rgba[i] = imageContext.getData()[0].get(index + i);
            }
        }

    }

    /**
     * Same as getPixel, but reads from data and uses the frame only to compute the offset.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.GetPixel(FrameRawData,byte[],int,int,byte[])")
    private void getPixelFromBytes(FrameRawData imageContext, byte[] data, int x, int y, byte[] rgba) {
        int index = imageContext.getPointNumber(x, y);
        if (index < 0) {
            for(int i = 0; i < 4; ++i) {
                rgba[i] = 0;
            }
        } else {
            for(int i = 0; i < 4; ++i) {
                rgba[i] = data[index + i];
            }
        }

    }

    /**
     * Allocating variant: returns a new four-byte array, all zeros for a negative point number, so
     * callers may modify the result freely.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.GetPixel(FrameRawData,int,int)")
    private byte[] getPixelValue(FrameRawData imageContext, int x, int y) {
        byte[] resultArray = new byte[4];
        int index = imageContext.getPointNumber(x, y);
        if (index < 0) {
            return resultArray;
        } else {
            for(int i = 0; i < 4; ++i) {
                resultArray[i] = imageContext.getData()[0].get(index + i);
            }

            return resultArray;
        }
    }

    /**
     * Allocating variant that reads from data instead of the frame's buffer.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.GetPixel(FrameRawData,byte[],int,int)")
    private byte[] getPixelValueFromBytes(FrameRawData imageContext, byte[] data, int x, int y) {
        byte[] resultArray = new byte[4];
        int index = imageContext.getPointNumber(x, y);
        if (index < 0) {
            return resultArray;
        } else {
            for(int i = 0; i < 4; ++i) {
                resultArray[i] = data[index + i];
            }

            return resultArray;
        }
    }

    /**
     * Reads from data when it is non-null and from the frame's buffer otherwise, so callers can
     * pass the result of PixelBufferHelper.getBuffer directly.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.GetPixelWithCheck(FrameRawData,byte[],int,int,byte[])")
    private void getPixelWithCheck(FrameRawData frame, byte[] data, int x, int y, byte[] rgba) {
        int index = frame.getPointNumber(x, y);
        if (index < 0) {
            for(int i = 0; i < 4; ++i) {
                rgba[i] = 0;
            }
        } else if (data != null) {
            for(int i = 0; i < 4; ++i) {
                rgba[i] = data[index + i];
            }
        } else {
            for(int i = 0; i < 4; ++i) {
                rgba[i] = frame.getData()[0].get(index + i);
            }
        }

    }

    /**
     * Returns one channel as an unsigned value, where 0 is alpha, 1 red, 2 green and 3 blue. The
     * negative check applies to point number plus channel and yields 0.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.GetPixelComp(FrameRawData,int,int,int)")
    private int getPixelComponent(FrameRawData imageContext, int x, int y, int componentType) {
        int index = imageContext.getPointNumber(x, y) + componentType;
        if (index < 0) {
            return 0;
        } else {
            return imageContext.getData()[0].get(index) & 255;
        }
    }

    /**
     * Writes into result the prediction for one pixel, built from its neighbours by modes 0 to 13;
     * any other mode leaves result unchanged. Mode 0 gives opaque black (alpha 255, other channels
     * 0). Modes 1 to 4 and 11 pass a single neighbour to PixelMath.add, and modes 5 to 10 average
     * neighbours. Mode 12 clamps left + top - topLeft, and mode 13 clamps the left/top average
     * moved away from topLeft. Example for mode 7: left (255, 10, 20, 30) and top (255, 30, 40,
     * 50) give (255, 20, 30, 40).
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.InversePredict(PredictionMode,byte[],byte[],byte[],byte[],byte[])")
    private void inversePredict(int mode, byte[] result, byte[] left, byte[] topLeft, byte[] top, byte[] topRight) {
        switch(mode) {
            case 0:
                result[0] = -1;
                result[1] = 0;
                result[2] = 0;
                result[3] = 0;
                break;
            case 1:
                PixelMath.add(result, left);
                break;
            case 2:
                PixelMath.add(result, top);
                break;
            case 3:
                PixelMath.add(result, topRight);
                break;
            case 4:
                PixelMath.add(result, topLeft);
                break;
            case 5:
                // Example: left 10, top-right 30 and top 40 give average2(20, 40) = 30.
                result[0] = this.average2(this.average2(left[0], topRight[0]), top[0]);
                result[1] = this.average2(this.average2(left[1], topRight[1]), top[1]);
                result[2] = this.average2(this.average2(left[2], topRight[2]), top[2]);
                result[3] = this.average2(this.average2(left[3], topRight[3]), top[3]);
                break;
            case 6:
                this.averageVectors(left, topLeft, result);
                break;
            case 7:
                this.averageVectors(left, top, result);
                break;
            case 8:
                this.averageVectors(topLeft, top, result);
                break;
            case 9:
                this.averageVectors(top, topRight, result);
                break;
            case 10:
                result[0] = this.average2(this.average2(left[0], topLeft[0]), this.average2(top[0], topRight[0]));
                result[1] = this.average2(this.average2(left[1], topLeft[1]), this.average2(top[1], topRight[1]));
                result[2] = this.average2(this.average2(left[2], topLeft[2]), this.average2(top[2], topRight[2]));
                result[3] = this.average2(this.average2(left[3], topLeft[3]), this.average2(top[3], topRight[3]));
                break;
            case 11:
                PixelMath.add(result, this.select(left, top, topLeft));
                break;
            case 12:
                result[0] = this.clampAddSubtractFull(left[0] & 255, top[0] & 255, topLeft[0] & 255);
                result[1] = this.clampAddSubtractFull(left[1] & 255, top[1] & 255, topLeft[1] & 255);
                result[2] = this.clampAddSubtractFull(left[2] & 255, top[2] & 255, topLeft[2] & 255);
                result[3] = this.clampAddSubtractFull(left[3] & 255, top[3] & 255, topLeft[3] & 255);
                break;
            case 13:
                result[0] = this.clampAddSubtractHalf(this.average2(left[0], top[0]) & 255, topLeft[0] & 255);
                result[1] = this.clampAddSubtractHalf(this.average2(left[1], top[1]) & 255, topLeft[1] & 255);
                result[2] = this.clampAddSubtractHalf(this.average2(left[2], top[2]) & 255, topLeft[2] & 255);
                result[3] = this.clampAddSubtractHalf(this.average2(left[3], top[3]) & 255, topLeft[3] & 255);
                break;
            default:
                break;
        }

    }

    /**
     * Restores pixel (x, y) by adding the mode's prediction to the stored residual, channel by
     * channel, modulo 256. In the last column, the top-right neighbour is replaced by the leftmost
     * pixel of the current row. Neighbours whose point number is negative read as zeros.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.InversePrediction(FrameRawData,PredictionMode,int,int)")
    private void inversePrediction(FrameRawData frame, int mode, int x, int y) {
        byte[] left = this.getPixelValue(frame, x - 1, y);
        byte[] topLeft = this.getPixelValue(frame, x - 1, y - 1);
        byte[] top = this.getPixelValue(frame, x, y - 1);
        byte[] topRight = x == frame.getWidth() - 1 ? this.getPixelValue(frame, 0, y) : this.getPixelValue(frame, x + 1, y - 1);
        byte[] predicted = new byte[4];
        this.inversePredict(mode, predicted, left, topLeft, top, topRight);
        byte[] current = this.getPixelValue(frame, x, y);
        current[0] = (byte)((current[0] & 255) + (predicted[0] & 255));
        current[1] = (byte)((current[1] & 255) + (predicted[1] & 255));
        current[2] = (byte)((current[2] & 255) + (predicted[2] & 255));
        current[3] = (byte)((current[3] & 255) + (predicted[3] & 255));
        this.setPixel(frame, x, y, current);
    }

    /**
     * Same as inversePrediction, but reads and writes through the byte array behind the frame.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.InversePrediction(FrameRawData,byte[],PredictionMode,int,int)")
    private void inversePredictionWithBuffer(FrameRawData frame, byte[] data, int mode, int x, int y) {
        byte[] left = this.getPixelValueFromBytes(frame, data, x - 1, y);
        byte[] topLeft = this.getPixelValueFromBytes(frame, data, x - 1, y - 1);
        byte[] top = this.getPixelValueFromBytes(frame, data, x, y - 1);
        byte[] topRight = x == frame.getWidth() - 1 ? this.getPixelValueFromBytes(frame, data, 0, y) : this.getPixelValueFromBytes(frame, data, x + 1, y - 1);
        byte[] predicted = new byte[4];
        this.inversePredict(mode, predicted, left, topLeft, top, topRight);
        byte[] current = this.getPixelValueFromBytes(frame, data, x, y);
        current[0] = (byte)((current[0] & 255) + (predicted[0] & 255));
        current[1] = (byte)((current[1] & 255) + (predicted[1] & 255));
        current[2] = (byte)((current[2] & 255) + (predicted[2] & 255));
        current[3] = (byte)((current[3] & 255) + (predicted[3] & 255));
        this.setPixelToBytes(frame, data, x, y, current);
    }

    /**
     * Reads the block size and decodes the per-block multipliers into images[3]. It then records
     * bits, which applyColorTransform needs to map pixels to blocks.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ParseTransformColor(TransformData)")
    private void parseTransformColor(TransformData codedType) {
        this.readTransformData(codedType);
        this.decodeEntropyCodedImage(3, codedType.getBlockWidth(), codedType.getBlockHeight());
        this.images[3].setBits(codedType.getBits());
    }

    /**
     * Reads a palette of 1 to 256 entries into images[4] as a one-row image and decides how many
     * indices share a pixel. Up to 2 entries use bits 3 (8 per pixel), up to 4 use bits 2, up to
     * 16 use bits 1, and more use bits 0. With packing, reducedWidth is the width rounded up to
     * whole groups; for example, width 10 with 3 entries gives bits 2 and (10 + 3) >> 2 = 3.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ParseTransformColorIndexing()")
    private void parseTransformColorIndexing() {
        int colorSubitemWidth = this.bitReader.readBits(8) + 1;
        int bits;
        if (colorSubitemWidth <= 2) {
            bits = 3;
        } else if (colorSubitemWidth <= 4) {
            bits = 2;
        } else if (colorSubitemWidth <= 16) {
            bits = 1;
        } else {
            bits = 0;
        }

        this.decodeEntropyCodedImage(4, colorSubitemWidth, 1);
        ImageContext colorSubitemContext = this.images[4];
        colorSubitemContext.setBits(bits);
        if (bits > 0) {
            this.reducedWidth = this.imageWidth + ((1 << bits) - 1) >> bits;
        }

        // palette entries are stored as deltas to the previous entry
        for(int x = 4; x < colorSubitemContext.getFrame().getWidth() * 4; ++x) {
            int previousIndex = x - 4;
            // Starting at entry 1, each byte adds the byte four places earlier, which is the same
            // channel of the previous entry. Entries are processed in order, so the sums
            // accumulate; for example, red deltas 10, 5, 3 become 10, 15, 18.
            colorSubitemContext.getFrame().getData()[0].set(x, (byte)((colorSubitemContext.getFrame().getData()[0].get(x) & 255) + (colorSubitemContext.getFrame().getData()[0].get(previousIndex) & 255)));
        }

    }

    /**
     * Reads the block size and decodes the per-block prediction modes into images[2]. It then
     * records bits for applyPredictorTransform.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ParseTransformPredictor(TransformData)")
    private void parseTransformPredictor(TransformData codedType) {
        this.readTransformData(codedType);
        this.decodeEntropyCodedImage(2, codedType.getBlockWidth(), codedType.getBlockHeight());
        this.images[2].setBits(codedType.getBits());
    }

    /**
     * The block side is 1 << (3-bit value + 2), from 4 to 512 pixels. The block counts come from
     * the image size aligned to that side and shifted right by bits. This uses imageWidth and
     * imageHeight, so decode must set the size before any transform is parsed.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.ReadTransformData(TransformData)")
    private void readTransformData(TransformData transformRole) {
        transformRole.setBits(this.bitReader.readBits(3) + 2);
        transformRole.setBlockWidth(MathUtils.align(this.imageWidth, 1 << transformRole.getBits()) >> transformRole.getBits());
        transformRole.setBlockHeight(MathUtils.align(this.imageHeight, 1 << transformRole.getBits()) >> transformRole.getBits());
    }

    /**
     * Estimates each channel as left + top - topLeft and returns whichever of left or top has the
     * smaller summed absolute distance to the estimate, top on a tie. Example with the other
     * channels equal: left 100, top 80 and topLeft 90 give estimate 90, distance 10 to each, so
     * top is returned. The neighbour array itself is returned.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.Select(byte[],byte[],byte[])")
    private byte[] select(byte[] left, byte[] top, byte[] topLeft) {
        int estimate0 = (left[0] & 255) + (top[0] & 255) - (topLeft[0] & 255);
        int estimate1 = (left[1] & 255) + (top[1] & 255) - (topLeft[1] & 255);
        int estimate2 = (left[2] & 255) + (top[2] & 255) - (topLeft[2] & 255);
        int estimate3 = (left[3] & 255) + (top[3] & 255) - (topLeft[3] & 255);
        if (MathHelper.abs(estimate0 - (left[0] & 255)) + MathHelper.abs(estimate1 - (left[1] & 255)) + MathHelper.abs(estimate2 - (left[2] & 255))
                + MathHelper.abs(estimate3 - (left[3] & 255)) < MathHelper.abs(estimate0 - (top[0] & 255)) + MathHelper.abs(estimate1 - (top[1] & 255))
                + MathHelper.abs(estimate2 - (top[2] & 255)) + MathHelper.abs(estimate3 - (top[3] & 255))) {
            return left;
        }
        return top;
    }

    /**
     * Writes four bytes into plane 0 without the negative-index check the readers make.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.SetPixel(FrameRawData,int,int,byte[])")
    private void setPixel(FrameRawData frame, int x, int y, byte[] rgba) {
        int index = frame.getPointNumber(x, y);

        for(int i = 0; i < 4; ++i) {
            frame.getData()[0].set(index + i, rgba[i]);
        }

    }

    /**
     * Byte-array counterpart of setPixel, likewise without a negative-index check.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.SetPixel(FrameRawData,byte[],int,int,byte[])")
    private void setPixelToBytes(FrameRawData frame, byte[] data, int x, int y, byte[] rgba) {
        int index = frame.getPointNumber(x, y);

        for(int i = 0; i < 4; ++i) {
            data[index + i] = rgba[i];
        }

    }

    /**
     * Writes to data when it is non-null and to the frame's buffer otherwise, matching
     * getPixelWithCheck.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.SetPixelWithCheck(FrameRawData,byte[],int,int,byte[])")
    private void setPixelWithCheck(FrameRawData frame, byte[] data, int x, int y, byte[] rgba) {
        int index = frame.getPointNumber(x, y);
        if (data != null) {
            for(int i = 0; i < 4; ++i) {
                data[index + i] = rgba[i];
            }
        } else {
            for(int i = 0; i < 4; ++i) {
                frame.getData()[0].set(index + i, rgba[i]);
            }
        }

    }

    /**
     * Stores the reader and the stream info, then gives every role slot a fresh context that
     * shares the reader and an empty FrameRawData. Both constructors end here, so the contexts
     * exist before any decode call.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Vp8LDecoder.Vp8LDecoderInit(BitReader,WebPInfo)")
    private void init(BitReader bitReader, WebPInfo webPInfo) {
        this.bitReader = bitReader;
        this.info = webPInfo;

        for(int i = 0; i < this.images.length; ++i) {
            this.images[i] = new ImageContext(this.bitReader);
            this.images[i].setRole(i);
            this.images[i].setFrame(new FrameRawData());
        }

    }
}
