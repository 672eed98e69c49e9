/*
 * Walks a RIFF/WebP stream chunk by chunk and produces one decoded frame per successful hasNext
 * call. hasNext validates the RIFF and WEBP headers whenever no frame is held, then reads chunk
 * headers in a loop: metadata, animation, alpha and extended-info chunks update the shared
 * WebPInfo, while a lossy or lossless image chunk is decoded into current and ends the call. The
 * source stream, the BitReader built on it and the WebPInfo handed to the decoders are all shared
 * state, so every read method leaves the stream positioned at the next chunk, with readPaddingByte
 * restoring even alignment. Callers must call hasNext before each next, since next only returns
 * the frame hasNext decoded.
 */
package com.belvovio.merger.internal.c.a.pd.internal.bits;

import com.belvovio.merger.internal.c.a.pd.internal.tables.FrameRawData;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.InvalidDataException;
import com.belvovio.merger.internal.c.a.pd.internal.vp8.Vp8Decoder;
import com.belvovio.merger.internal.c.a.pd.internal.vp8l2.Vp8LDecoder;
import com.belvovio.merger.internal.c.a.pd.internal.chunks.ChunkType;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BitArray;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReferences;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;

/**
 * WebP reader (reads frame by frame)
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.WebPReader")
public class WebPReader implements ElementEnumerator
{
    /**
     * Every chunk read and seek goes through this stream, including repositioning done behind the
     * BitReader.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPReader.source")
    private final Stream source;
    /**
     * Built over the same source in the constructor, so seeks on source decide where the BitReader
     * reads next.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPReader.bitReader")
    private final BitReader bitReader;
    /**
     * Mutable image state shared with the VP8 and VP8L decoders: chunk type and size, flags,
     * dimensions and the side chunks' sizes and data.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPReader.info")
    private final WebPInfo info;
    /**
     * Stream offset just past the alpha header byte of the last alpha chunk; 0 means none has been
     * seen, and readDataVp8 relies on that to skip alpha decoding.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPReader.alphaPosition")
    private long alphaPosition;
    /**
     * Always false, so hasNext never rejects a chunk whose FourCC is not a defined ChunkType.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPReader.strictMode")
    private final boolean strictMode = false;
    /**
     * The frame being built or last decoded: readAnmfData starts it with placement and timing, and
     * the image-chunk readers replace it with the decoded result.
     */
    private FrameRawData current;

    /**
     * Initializes a new instance of the WebPReader class.
     *
     * @param source Source stream
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.#ctor(Stream)")
    public WebPReader(Stream source)
    {
        // Starts from a fresh WebPInfo, so nothing carries over from an earlier reader.
        this(source, new WebPInfo());
    }

    /**
     * Initializes a new instance of the WebPReader class.
     *
     * @param source Source stream
     * @param info WebP image information
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.#ctor(Stream,WebPInfo)")
    public WebPReader(Stream source, WebPInfo info)
    {
        // A null stream is rejected here, before the BitReader is built on it.
        if (source == null)
        {
            throw new ArgumentException("Source is null");
        }

        this.source = source;
        this.bitReader = new BitReader(this.source);
        this.info = info;
    }

    /**
     * The element in the collection at the current position of the enumerator.
     *
     * @return The element in the collection at the current position of the enumerator.
     */
    @DocReferences({@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.WebPReader.Current"), @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.WebPReader.Current")})
    @PropertyMarker
    @Exported
    public final FrameRawData getCurrent()
    {
        return this.current;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.WebPReader.Current")
    private void setCurrent(FrameRawData value) {
        this.current = value;
    }

    /**
     * Check WebP file header
     * @return True, if RIFF and WEBP headers is exists
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.CheckHeader()")
    public final boolean checkHeader()
    {
        // Reads from offset 0 because checkRiffHeader seeks there; afterwards the stream sits just
        // past the WEBP FourCC.
        return this.checkRiffHeader() && this.checkWebPHeader();
    }

    /**
     * Advances the enumerator to the next element of the collection.
     *
     * @return true if the enumerator was successfully advanced to the next element;
     * false if the enumerator has passed the end of the collection.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.MoveNext()")
    public final boolean hasNext()
    {
        // An exhausted stream ends the enumeration before any header check runs.
        if (this.source.getPosition() >= this.source.getLength())
        {
            return false;
        }

        // With no frame held (first call, or after reset), the file headers are checked again from
        // offset 0, which also rewinds the stream and restarts the walk from the first chunk.
        if (this.getCurrent() == null)
        {
            if (!this.checkRiffHeader())
            {
                throw new InvalidDataException("Invalid RIFF header");
            }

            if (!this.checkWebPHeader())
            {
                throw new InvalidDataException("Invalid WEBP header");
            }
        }

        boolean frameFound = false;

        // Non-image chunks only update info and continue the loop; the call returns true as soon
        // as one image chunk has been decoded, and false if the stream ends first.
        for (; this.source.getPosition() < this.source.getLength(); )
        {
            // Reads the 4-byte chunk type and its size into info, leaving the stream at the start
            // of the chunk payload.
            if (!this.checkVp8Header(this.strictMode))
            {
                throw new InvalidDataException("Invalid VP8 header");
            }

            switch (this.info.getChunkType())
            {
                case 1095649613: // "ANIM"
                    this.readAnimData();
                    break;

                case 1095520328: // "ALPH"
                    this.readAlphData();
                    break;

                case 1448097824: // "VP8 "
                    this.readDataVp8();
                    frameFound = true;
                    break;

                case 1448097868: // "VP8L"
                    this.readDataVp8L();
                    frameFound = true;
                    break;

                case 1448097880: // "VP8X"
                    this.readImageInfo();
                    break;

                case 1095650630: // "ANMF"
                    this.readAnmfData();
                    break;

                case 1481461792: // "XMP "
                    this.readXmpData();
                    break;

                case 1163413830: // "EXIF"
                    this.readExifData();
                    break;

                case 1229144912: // "ICCP"
                    this.readIccpData();
                    break;

                default:
                    break;
            }

            // Chunk payloads of odd size are followed by one padding byte, which must be skipped
            // before the next chunk header is read.
            this.readPaddingByte();

            if (frameFound)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets the enumerator to its initial position, which is before the first element in the collection.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.Reset()")
    public final void reset()
    {
        // Clearing current makes the next hasNext rewind to offset 0 and recheck the headers.
        this.setCurrent(null);
    }

    /**
     * Dispose reader and clean resources
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.Dispose()")
    public final void dispose()
    {
        // Closes the shared source, so the reader cannot be used afterwards.
        this.source.close();
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.AddFrame()")
    private void addFrame()
    {
        // Drops the current frame so the next image chunk starts a new one.
        this.setCurrent(null);
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.CheckRiffHeader()")
    private boolean checkRiffHeader()
    {
        // Seeks to 0 so the check holds no matter where earlier reads left the stream.
        this.source.setPosition(0L);

        if (this.bitReader.readFourCc(true) != WebPConst.riffHeader)
        {
            return false;
        }

        // The size after the RIFF FourCC is recorded in info; the method does not check it.
        this.info.setRiffSize((long) this.bitReader.readSize());
        return true;
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.CheckVp8Header(bool)")
    private boolean checkVp8Header(boolean strict)
    {
        int chunkType = this.bitReader.readFourCc(true);
        this.info.setChunkType(chunkType);

        if (strict && !EnumBase.isDefined(TypeCast.toRuntimeType(ChunkType.class), this.info.getChunkType()))
        {
            return false;
        }

        // "VP8L" chunks hold lossless data
        this.info.setLossless(this.info.getChunkType() == 1448097868);
        this.info.setChunkSize(this.bitReader.readSize());
        return true;
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.CheckWebPHeader()")
    private boolean checkWebPHeader()
    {
        return this.bitReader.readFourCc(true) == WebPConst.webpHeader;
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadAlphData()")
    private void readAlphData()
    {
        // Odd sizes are rounded up to even, for example 7 becomes 8, so the skip below also passes
        // the padding byte.
        this.info.setAlphaChunkSize(this.info.getChunkSize() + (this.info.getChunkSize() & 1)); //chunk must be an even number of bytes
        final byte[] bytes = this.bitReader.readBytes(1);
        this.info.setAlphaHeader(bytes[0]);
        this.info.setAlphaPresent(true);
        // Alpha decoding is deferred: only the offset after the header byte is kept, for
        // readDataVp8 to seek back to once the lossy image is decoded.
        this.alphaPosition = this.bitReader.getStream().getPosition();

        // skip data
        this.bitReader.getStream().setPosition(this.bitReader.getStream().getPosition() + (this.info.getAlphaChunkSize() - 1));
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadAnimData()")
    private void readAnimData()
    {
        // The background color is read as a 32-bit value, then the loop count as 16 bits narrowed
        // to a short.
        this.info.setAnimChunkSize(this.info.getChunkSize());
        this.info.setBackgroundColor(this.bitReader.readUInt32());
        this.info.setLoopCount((short) this.bitReader.readUInt16());
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadAnmfData()")
    private void readAnmfData()
    {
        this.info.setFrameChunkSize(this.info.getChunkSize());
        // Every animation frame chunk starts a new frame, and the image chunk that follows decodes
        // into the frame built here.
        this.addFrame();

        FrameRawData frame = new FrameRawData();
        // Offsets are stored halved, so a stored 5 places the frame at 10; width and height are
        // stored minus one, so a stored 99 means 100.
        frame.setPositionX(this.bitReader.readUInt24() * 2);
        frame.setPositionY(this.bitReader.readUInt24() * 2);
        frame.setWidth(this.bitReader.readUInt24() + 1);
        frame.setHeight(this.bitReader.readUInt24() + 1);
        frame.setDuration(this.bitReader.readUInt24());

        // Of this flag byte only bit 1 (passed negated to disposeCore) and bit 0 (dispose after
        // display) are used.
        final BitArray bitArray = this.bitReader.readBits(8);

        frame.disposeCore(!bitArray.getBit(1));
        frame.setDisposeAfterDisplay(bitArray.getBit(0));

        this.setCurrent(frame);
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadDataVp8()")
    private void readDataVp8()
    {
        // Outside an animation, each lossy chunk begins a new frame; inside one, it decodes into
        // the frame set up by readAnmfData.
        if (!this.info.hasFrame())
        {
            this.addFrame();
        }

        // The canvas size is saved before decoding because the alpha step below overwrites info's
        // dimensions with the frame's.
        int width = this.info.getWidth();
        int height = this.info.getHeight();

        Vp8Decoder decoder = new Vp8Decoder(this.bitReader, this.info);

        try
        {
            final int chunkSize = this.info.getChunkSize();
            final FrameRawData current = this.getCurrent();
            final FrameRawData decodedFrame = decoder.decode(chunkSize, current);
            this.setCurrent(decodedFrame);

            // Alpha is decoded only when the extended-info flags are nonzero and an alpha chunk
            // was seen. The stream is moved to the saved alpha offset and then restored, so
            // reading continues at the next chunk.
            if ((this.info.getFlags() & 0xFF) != 0 && this.alphaPosition != 0L)
            {
                long oldPos = this.source.getPosition();
                this.source.setPosition(this.alphaPosition);

                Vp8LDecoder vp8LDecoder = new Vp8LDecoder(this.bitReader, this.info);
                this.info.setWidth(this.getCurrent().getWidth());
                this.info.setHeight(this.getCurrent().getHeight());
                vp8LDecoder.decodeLossyAlpha(this.getCurrent());

                this.source.setPosition(oldPos);
            }

            // For a single image, info takes the decoded frame's size; for an animation, the saved
            // canvas size is restored.
            if (!this.info.hasFrame())
            {
                this.info.setWidth(this.getCurrent().getWidth());
                this.info.setHeight(this.getCurrent().getHeight());
            }
            else
            {
                // restore the size read before decoding
                this.info.setWidth(width);
                this.info.setHeight(height);
            }
        }
        finally
        {
            // The decoder is disposed even if decoding throws.
            if (decoder != null)
            {
                decoder.dispose();
            }
        }

        // The bit reader is flushed once the chunk is fully decoded, before hasNext reads the next
        // chunk header.
        this.bitReader.flush();
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadDataVp8L()")
    private void readDataVp8L()
    {
        if (!this.info.hasFrame())
        {
            this.addFrame();
        }

        // The chunk size is rounded up to even, so the end offset includes the padding byte. For
        // example, size 101 starting at 20 gives an end of 122.
        final int size2 = this.info.getChunkSize() + (this.info.getChunkSize() & 1);
        this.info.setChunkSize(size2);
        final long chunkEndPos = this.source.getPosition() + this.info.getChunkSize();

        // This decoder reads the source stream directly rather than through the BitReader.
        final Vp8LDecoder vp8LDecoder = new Vp8LDecoder(this.source, this.info);
        this.setCurrent(vp8LDecoder.decodeLosslessToFrame(this.getCurrent()));

        if (!this.info.hasFrame())
        {
            this.info.setWidth(this.getCurrent().getWidth());
            this.info.setHeight(this.getCurrent().getHeight());
        }

        // Seeks to the computed end whatever the decoder consumed, so the next chunk header is
        // read from the right place.
        this.source.setPosition(chunkEndPos);
        this.bitReader.flush();
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadImageInfo()")
    private void readImageInfo()
    {
        // Only the first of the four bytes, the flags byte, is kept; canvas width and height
        // follow as 24-bit values stored minus one, so 799 means 800.
        final byte[] array = this.bitReader.readBytes(4);

        this.info.setFlags(array[0]);
        this.info.setWidth(this.bitReader.readUInt24() + 1);
        this.info.setHeight(this.bitReader.readUInt24() + 1);
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadXmpData()")
    private void readXmpData()
    {
        this.info.setXmpChunkSize(this.info.getChunkSize());
        // The payload is skipped unread. An odd size leaves an odd position, which readPaddingByte
        // then fixes: 30 + 7 = 37 becomes 38.
        this.source.setPosition(this.source.getPosition() + this.info.getXmpChunkSize());
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadExifData()")
    private void readExifData()
    {
        this.info.setExifChunkSize(this.info.getChunkSize());
        // Skipped like XMP, with odd sizes handled by readPaddingByte.
        this.source.setPosition(this.source.getPosition() + this.info.getExifChunkSize());
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadPaddingByte()")
    private void readPaddingByte()
    {
        // The RIFF data starts at offset 0, so every chunk header sits at an even offset, and an
        // odd position can only mean a pending padding byte.
        if (this.source.getPosition() % 2 == 1)
        {
            this.source.setPosition(this.source.getPosition() + 1);
        }
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.WebPReader.ReadIccpData()")
    private void readIccpData()
    {
        this.info.setIccpChunkSize(this.info.getChunkSize());
        // The size is checked against the bytes left before allocating, so a corrupt size cannot
        // request a huge buffer: with a length of 1000, a position of 900 and a size of 200, this
        // throws.
        final long remaining = this.source.getLength() - this.source.getPosition();
        if (this.info.getIccpChunkSize() < 0 || this.info.getIccpChunkSize() > remaining)
        {
            throw new InvalidDataException("Invalid ICCP chunk size");
        }
        this.info.setIccpData(this.bitReader.readBytes(this.info.getIccpChunkSize()));
    }


    @Override
    public void remove() {
        // Removing frames is not supported.
        throw new UnsupportedOperationException();
    }


    @DocReferences({@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.WebPReader.Current"), @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.WebPReader.Current")})
    @PropertyMarker
    @Exported
    @Override
    public Object next()
    {
        // Returns the frame decoded by the last hasNext without advancing, so calling next twice
        // returns the same frame, and calling hasNext twice skips a frame.
        return this.getCurrent();
    }

}
