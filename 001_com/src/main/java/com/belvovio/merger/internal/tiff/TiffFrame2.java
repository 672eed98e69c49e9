/*
 * Decodes a region of a TIFF frame from a shared stream into an image buffer, using a codec picked
 * from the compression value in the TIFF options. The constructor checks and stores the options
 * and stream, then builds a template codec that setActiveFrame keeps informed of the current
 * frame. Each write call locks the stream, moves it to position zero and builds a fresh codec.
 * That codec gets the active frame, exchanges settings with the template and decodes the requested
 * bounds. Reading pixel data in the other direction is not supported.
 */
package com.belvovio.merger.internal.tiff;

import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.s.exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.s.internal.streams.IccProfile;
import com.belvovio.merger.internal.codes.internal.tiffoptions.TiffOptions2;
import com.belvovio.merger.internal.c.a.s.internal.codecs.TiffNoneCodec;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ByteStream;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ImageOptions;
import com.belvovio.merger.internal.c.a.s.internal.imaging.PixelData;
import com.belvovio.merger.internal.c.a.s.internal.imaging.SyncUtils;
import com.belvovio.merger.internal.c.a.s.internal.geometry.DecodeRegion;
import com.belvovio.merger.internal.c.a.s.internal.rasters.ColorContext;
import com.belvovio.merger.internal.c.a.s.internal.rasters.FrameData;
import com.belvovio.merger.internal.c.a.s.internal.rasters.ImageBuffer;
import com.belvovio.merger.internal.c.a.s.ms.System.HashUtils;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;

public class TiffFrame2 implements FrameData {
    private final int bytesPerPixel;
    private final int channelCount;
    private TiffOptions2 dataOptions;
    private final IccProfile dataStream;
    private final ImageOptions imageOptions;
    private final TiffCodec codec;
    /**
     * Stays null until setActiveFrame is called; write hands whatever value it holds to each new
     * codec.
     */
    private ProcessOptions activeFrame;


    public TiffFrame2(TiffOptions2 dataOptions, int bytesPerPixel, int channelCount, IccProfile dataStream, ImageOptions imageOptions) {
        if (dataOptions == null) {
            throw new ArgumentNullException("dataOptions");
        }
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }
        setDataOptions(dataOptions);
        this.dataStream = dataStream;
        this.bytesPerPixel = bytesPerPixel;
        this.channelCount = channelCount;
        this.imageOptions = imageOptions;
        // Must come after the field assignments above, because createCodec reads dataOptions,
        // bytesPerPixel and channelCount; built any earlier, the codec would see null options and
        // zero sizes.
        this.codec = createCodec(imageOptions);
    }


    public final TiffOptions2 getDataOptions() {
        return this.dataOptions;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }


    public final void setActiveFrame(ProcessOptions value) {
        // Compares references, so passing the same instance again does not re-send it to the
        // codec.
        if (activeFrame != value) {
            ProcessOptions frame = value;
            activeFrame = value;
            codec.setFrame(frame);
        }

    }

    public final TiffCodec getCodec() {
        return codec;
    }

    @Override
    public final void write(DecodeRegion area, ImageBuffer image) {
        // Locking on the stream's sync root stops two frames that share one stream from
        // interleaving their seeks and reads.
        synchronized (SyncUtils.getSyncRoot(dataStream)) {
            // Moves to position zero, so decoding does not depend on where an earlier call left
            // the stream.
            dataStream.seek(0, 0);
            ByteStream imageSource = new ByteStream(dataStream);
            // stays true unless decoding completes without an exception
            boolean failed = false;

            try {
                failed = true;
                com.belvovio.merger.internal.c.a.s.internal.sources.DataSource source = com.belvovio.merger.internal.c.a.s.internal.sources.DataSources.create(imageSource, dataOptions.getByteOrder());
                // A new codec is built for every call and paired with the template codec's
                // settings, so the decode runs on a codec separate from the one kept in this
                // frame.
                TiffCodec frameCodec = createCodec(imageOptions);
                frameCodec.setFrame(activeFrame);
                com.belvovio.merger.internal.c.a.s.internal.settings.CodecSettings.copy(frameCodec, getCodec(), null, null);
                // Only the rectangle from area.getBounds is decoded into image.
                frameCodec.decode(source, area.getBounds(), image);
                failed = false;
            } finally {
                if (imageSource != null) {
                    if (failed) {
                        // The stream is marked aborted before disposal when decode or setup threw;
                        // the exception still leaves the method after this block.
                        imageSource.setAborted(true);
                    }

                    imageSource.dispose();
                }

            }

        }
    }

    @Override
    public final void read(DecodeRegion area, PixelData image, ColorContext colorContext) {
        // Always throws, so callers can only use write.
        throw new NotImplementedException();
    }

    // Picks the codec matching the compression value of the data options.
    private TiffCodec createCodec(ImageOptions imageOptions) {
        // Example: compression 5 takes the LZW branch, which also receives predictor, sample
        // layout and an 8-bit code size; 2, 3 and 4 all share the CCITT codec.
        switch (dataOptions.getCompression()) {
            case 1:
                return new TiffNoneCodec(dataOptions, bytesPerPixel, channelCount, imageOptions);
            case 2:
            case 3:
            case 4:
                return new com.belvovio.merger.internal.c.a.s.internal.codecs.TiffCcittCodec(dataOptions, bytesPerPixel, channelCount, imageOptions);
            case 5:
                com.belvovio.merger.internal.c.a.s.internal.codecs.TiffLzwCodec lzw = new com.belvovio.merger.internal.c.a.s.internal.codecs.TiffLzwCodec(dataOptions, bytesPerPixel, channelCount, imageOptions);
                lzw.setPredictor(dataOptions.getPredictor());
                // Masking with 0xFFFF reads the value as unsigned 16-bit, so a stored -1 becomes
                // 65535 rather than staying negative.
                lzw.setSamplesPerPixel(dataOptions.getSamplesPerPixel() & '\uffff');
                // Only the first bits-per-sample entry is used, so the array must hold at least
                // one element.
                lzw.setBitsPerSample(dataOptions.getBitsPerSample()[0] & '\uffff');
                // Stride is bytes per pixel times samples per pixel, for example 2 × 3 = 6.
                lzw.setStride(bytesPerPixel * (dataOptions.getSamplesPerPixel() & '\uffff'));
                lzw.setCodeSize(8);
                return lzw;
            case 6:
                return new com.belvovio.merger.internal.c.a.s.internal.codecs.TiffOldJpegCodec(dataOptions, bytesPerPixel, channelCount, imageOptions);
            case 7:
                return new com.belvovio.merger.internal.c.a.s.internal.codecs.TiffJpegCodec(dataOptions, bytesPerPixel, channelCount, imageOptions);
            // Both 8 and 32946 build the same deflate codec, with the extra constructor flag set
            // to true.
            case 8:
            case 32946:
                int oldFormat = 1;
                com.belvovio.merger.internal.c.a.s.internal.codecs.TiffDeflateCodec compression = new com.belvovio.merger.internal.c.a.s.internal.codecs.TiffDeflateCodec(dataOptions, bytesPerPixel, channelCount, imageOptions, true);
                compression.setPredictor(dataOptions.getPredictor());
                compression.setSamplesPerPixel(dataOptions.getSamplesPerPixel() & '\uffff');
                compression.setBitsPerSample(dataOptions.getBitsPerSample()[0] & '\uffff');
                compression.setStride(bytesPerPixel * (dataOptions.getSamplesPerPixel() & '\uffff'));
                return compression;
            case 32773:
                com.belvovio.merger.internal.c.a.s.internal.codecs.TiffPackBitsCodec packbits = new com.belvovio.merger.internal.c.a.s.internal.codecs.TiffPackBitsCodec(dataOptions, bytesPerPixel, channelCount, imageOptions);
                packbits.setPredictor(dataOptions.getPredictor());
                packbits.setSamplesPerPixel(dataOptions.getSamplesPerPixel() & '\uffff');
                packbits.setBitsPerSample(dataOptions.getBitsPerSample()[0] & '\uffff');
                packbits.setStride(bytesPerPixel * (dataOptions.getSamplesPerPixel() & '\uffff'));
                return packbits;
            default:
                // Any other value throws, and the message names the value through the
                // TiffCompression enum.
                throw new ArgumentOutOfRangeException(StringHelper.concat(new String[]{"codec not supported - Codec #", HashUtils.getEnumName(com.belvovio.merger.internal.c.a.s.internal.enums.TiffCompression.class, dataOptions.getCompression())}));
        }
    }

    private void setDataOptions(TiffOptions2 value) {
        dataOptions = value;
    }
}
