/*
 * Loads TIFF and BigTIFF images by walking the chain of image file directories and turning each
 * one into a TiffFrame. load opens a reader on the container. readFrames then reads each
 * directory's tags into TiffOptions and fills in strip byte counts that are missing. It then
 * either decodes the strips into a TiffPixelSource or, for frames routed through the compression
 * check, rasterizes the frame through RawImageReader and an ArgbPixelSource. readImage wraps the
 * frames in a BigTiffImage when the header's offset size is 8, and in a TiffImage otherwise. A
 * byte buffer returned by updateBuffer is carried from one directory to the next.
 */
package com.belvovio.merger.internal.imaging.internal.tiff.loading;

import com.belvovio.merger.internal.core.graphics.imaging.IImageLoader;
import com.belvovio.merger.internal.core.graphics.imaging.Image;
import com.belvovio.merger.internal.core.graphics.imaging.LoadOptions;
import com.belvovio.merger.internal.core.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.imageformats.TiffImageException;
import com.belvovio.merger.internal.core.graphics.imaging.exif.ExifData;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.bigtiff.BigTiffImage;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.TiffDataType;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.TiffFrame;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.TiffImage;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.TiffRational;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.filemanagement.TiffStreamReader;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.tifftagtypes.TiffShortType;
import com.belvovio.merger.internal.core.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.cache.PixelSource;
import com.belvovio.merger.internal.drawing.internal.cache.RowProcessor;
import com.belvovio.merger.internal.core.graphics.imaging.internal.streams.TiffHeaderReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.streams.TiffTagSource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.options.TiffOptionsFactory;
import com.belvovio.merger.internal.core.graphics.imaging.internal.strips.StripDecoder;
import com.belvovio.merger.internal.core.graphics.imaging.internal.raster.RasterReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.layout.TiffLayout;
import com.belvovio.merger.internal.core.graphics.imaging.internal.layout.TiffPixelSource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.text.StringFormatter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.keys.PropertyKeys;
import com.belvovio.merger.internal.core.graphics.imaging.internal.types.TypeChecks;
import com.belvovio.merger.internal.core.graphics.imaging.internal.units.RawImageReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.png.PngHeader;
import com.belvovio.merger.internal.core.graphics.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.core.graphics.imaging.xmp.XmpPacketWrapper;

import java.util.Arrays;

public class TiffImageLoader implements IImageLoader {
    /**
     * Fills strip byte counts when they are missing.
     *
     * @param options      Tiff options.
     * @param reader       Tiff stream reader.
     * @param ifdOffset    The ifd offset.
     * @param nextIfdEntry Next image file directory entry.
     */
    private static void fillStripByteCounts(TiffOptions options, TiffStreamReader reader, long ifdOffset, long nextIfdEntry) {
        // Supplies the count-field, entry and offset sizes used to find where this directory's tag
        // data ends.
        TiffHeaderReader headerReader = new TiffHeaderReader(reader);
        TiffDataType[] entries = options.getTags();
        // The tag count is kept as an unsigned 32-bit value, matching the masking used in the size
        // arithmetic below.
        long count = ((long) entries.length & 0x0FFFFFFFF);

        long[] stripByteCounts = options.getLongArrayTag(279 /* STRIP_BYTE_COUNTS */);
        long[] stripOffsets = options.getLongArrayTag(273 /* STRIP_OFFSETS */);
        // Runs only when the first strip offset is nonzero and byte counts are absent or start
        // with 0; a present but empty byte-count array leaves the options untouched.
        if (stripOffsets != null && stripOffsets.length > 0 && stripOffsets[0] != 0
                && (stripByteCounts == null || stripByteCounts.length > 0 && stripByteCounts[0] == 0)) {
            // A new array holds one zero count per strip offset until it is filled below.
            if (stripByteCounts == null) {
                stripByteCounts = new long[stripOffsets.length];
            }

            // getting next entry offset
            long fileLimitOffset = reader.resolveOffset(nextIfdEntry);
            // A zero or out-of-range next offset means there is no usable following directory, so
            // the strips may run to the end of the stream.
            if (fileLimitOffset == 0 || fileLimitOffset > reader.getLength()) {
                fileLimitOffset = reader.getLength();
            }

            // Compressed strip sizes cannot be derived from the image geometry, so each strip is
            // bounded by the space between the end of the tag data and the file limit.
            if (options.getCompression() != 1/* NONE */) {
                // For example, with a 2-byte count field, 12-byte entries, 4-byte offsets and 10
                // tags, data starts at ifdOffset + 2 + 120 + 4 = ifdOffset + 126, plus each tag's
                // aligned data size.
                long dataStart = ifdOffset + (headerReader.getCountFieldSize() & 0x0FF)
                        + ((count & 0x0FFFFFFFFL) * (headerReader.getEntrySize() & 0x0FF) & 0x0FFFFFFFFL)
                        + (headerReader.getOffsetSize() & 0x0FF);

                for (TiffDataType entry : entries) {
                    dataStart += entry.getAlignedDataSize(headerReader.getOffsetSize());
                }

                long size = fileLimitOffset - dataStart;
                // if planarConfiguration is 2 than stripOffsets tag contains several offsets for each component
                if (options.getPlanarConfiguration() == 2/* SEPARATED */) {
                    // Each component plane gets an equal share, e.g. 9000 remaining bytes with 3
                    // samples per pixel gives 3000 per strip.
                    size /= (long) (options.getSamplesPerPixel() & 0x0FFFF);
                }

                // at first we try to set each strip to it's max possible value
                int i = 0;
                for (i = 0; i < stripByteCounts.length; i++) {
                    stripByteCounts[i] = size;
                }

                // the last strip must not run past the file limit
                i--;
                // After the decrement, i is the last index; only that strip is clipped so that its
                // offset plus its count stays within the limit, while earlier strips keep the full
                // size.
                if (stripOffsets[i] + stripByteCounts[i] > fileLimitOffset) {
                    stripByteCounts[i] = fileLimitOffset - stripOffsets[i];
                }
            } else {
                // For uncompressed data, every strip gets the scan line size times TiffLayout's
                // row count, e.g. 300-byte lines and 16 rows give 4800 bytes per strip, truncated
                // to 32 bits.
                Arrays.fill(stripByteCounts, (estimateScanLineSize(options) & 0x0FFFFFFFFL)
                        * (TiffLayout.getRowCount(options) & 0x0FFFFFFFFL) & 0x0FFFFFFFFL);
            }
            // Written back so that later strip decoding reads the filled counts.
            options.setStripByteCounts(stripByteCounts);
        }
    }

    /**
     * Estimates size of one scan line.
     *
     * @param options Tiff options.
     * @return Size of one scan line.
     */
    private static long estimateScanLineSize(TiffOptions options) {
        long imageWidth = 0;

        // Only the first bits-per-sample entry is used; a missing or empty array throws, in every
        // branch and not just for YCbCr.
        int[] bitsPerSample = options.getBitsPerSample();
        if (bitsPerSample == null || bitsPerSample.length == 0) {
            throw new TiffImageException("Cannot estimate scan line size for YcBcR since bits per sample is not specified.");
        }

        // planar configuration YCBCR is valid only in chunky organization
        if (options.getPlanarConfiguration() == 1/* CHUNKY */) {
            // pixel values in scanline should be aligned on byte boundary
            if (options.getPhotometric() == 6 /* YCBCR */) {
                // A missing subsampling tag is replaced by a one-value short tag so that the
                // arithmetic below always has a divisor.
                TiffDataType ycbcrSubSamplingTag = options.getTagByType(530 /* YCBCR_SUB_SAMPLING */);
                if (ycbcrSubSamplingTag == null) {
                    // by default we have YCBCR at 4:2:2 organization
                    ycbcrSubSamplingTag = new TiffShortType(530);
                    ycbcrSubSamplingTag.setValue(new int[]{
                            2
                    });
                }
                // The tag value must be an int array; any other value type throws rather than
                // being converted.
                if (!TypeChecks.isInstanceOf(ycbcrSubSamplingTag.getValue(), int[].class)) {
                    throw new TiffImageException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling " +
                            "tag is not short type.");
                }
                int[] ycbcrSubSamplings = TypeChecks.cast(ycbcrSubSamplingTag.getValue(), int[].class);
                if (ycbcrSubSamplings == null || ycbcrSubSamplings.length == 0) {
                    throw new TiffImageException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling " +
                            "tag contains empty array.");
                }
                int ycBcRSubSampling = ycbcrSubSamplings[0];
                if ((ycBcRSubSampling & 0x0FFFF) == 0) {
                    throw new TiffImageException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling " +
                            "tag contains invalid value.");
                }
                // Ceiling division: a width of 101 with subsampling 2 gives (101 + 1) / 2 = 51
                // sampled columns.
                long sampledWidth = ((options.getImageWidth() & 0x0FFFFFFFFL) +
                        ((ycBcRSubSampling & 0x0FFFFL) - 1)) / (ycBcRSubSampling & 0x0FFFFL);
                // With 0 here, every later term is 0 and the method returns 0.
                if (sampledWidth > Integer.MAX_VALUE) {
                    // If TIFF image is invalid, that leads to calculation overflow, then in order to not throw ex it is set to 0.
                    sampledWidth = 0;
                }

                // Rounds the width up to a multiple of the subsampling factor, e.g. 51 × 2 = 102
                // samples.
                long sampleCount = (sampledWidth & 0x0FFFFFFFFL) * (ycBcRSubSampling & 0x0FFFF) & 0x0FFFFFFFFL;
                // Bits are rounded up to whole bytes, so 102 samples at 8 bits give 102 bytes.
                long lineSize = ((sampleCount & 0x0FFFFFFFFL) * (bitsPerSample[0] & 0x0FFFF) & 0x0FFFFFFFFL);
                lineSize = (((lineSize & 0x0FFFFFFFFL) + 7) & 0x0FFFFFFFFL) / 8;
                lineSize &= 0x0FFFFFFFFL;
                // Adds two chroma bytes per subsampled group, e.g. 102 + 2 × (102 / 2) = 204 bytes
                // per line.
                return (lineSize & 0x0FFFFFFFFL) +
                        (2 * ((lineSize & 0x0FFFFFFFFL) / (ycBcRSubSampling & 0x0FFFF) & 0x0FFFFFFFFL) & 0x0FFFFFFFFL)
                        & 0x0FFFFFFFFL;
            }
            // In chunky layout all samples of a pixel sit together, so a line holds width ×
            // samples-per-pixel values, e.g. 10 × 3 = 30.
            imageWidth = (options.getImageWidth() & 0x0FFFFFFFFL) * (options.getSamplesPerPixel() & 0x0FFFF);
            imageWidth &= 0x0FFFFFFFFL;
        } else {
            // In separated layout each plane's line holds one sample per pixel.
            imageWidth = options.getImageWidth();
        }

        long num = ((imageWidth & 0x0FFFFFFFFL) * (bitsPerSample[0] & 0x0FFFF));
        // Rounds the bit count up to bytes, e.g. 30 samples × 8 bits = 240 bits = 30 bytes, or 10
        // one-bit samples = 2 bytes.
        return (((num & 0x0FFFFFFFFL) + 7L) & 0x0FFFFFFFFL) / 8 & 0x0FFFFFFFFL;
    }

    /**
     * Loads image from the specified stream container and options.
     *
     * @param container Stream container.
     * @param options   Load options.
     * @return Loaded image.
     */
    @Override
    public final Image load(StreamContainer container, LoadOptions options) {
        // The root reader is opened first; the factory then returns the reader that all later
        // reads go through.
        TiffStreamReader root = TiffStreamReader.openRoot(container);
        TiffStreamReader reader = TiffStreamFactory.getTiffReader(container, root);
        return readImage(container, options, reader);
    }

    /**
     * Reads Tiff image from specified stream container and reader with specified load options.
     *
     * @param container Stream container.
     * @param options   Load options.
     * @param reader    Reader.
     * @return Image of read image.
     */
    public static Image readImage(StreamContainer container, LoadOptions options, TiffStreamReader reader) {
        TiffFrame[] frames = readFrames(container, reader, options);
        TiffHeaderReader headerReader = new TiffHeaderReader(reader);
        // The header is read again after the frames have been built, only to choose the image
        // class.
        return (headerReader.getOffsetSize() == 8)
                ? new BigTiffImage(frames) : new TiffImage(frames);
    }

    /**
     * Reads frames of image.
     *
     * @param container Stream container.
     * @param reader    Reader.
     * @param options   Load options.
     * @return Array of read frames.
     */
    private static TiffFrame[] readFrames(StreamContainer container, TiffStreamReader reader, LoadOptions options) {
        // Fails before any stream access, and outside the try block, so it is not rewrapped as a
        // load error.
        if (container == null) {
            throw new ArgumentNullException("streamContainer");
        }

        TiffHeaderReader headerReader = new TiffHeaderReader(reader);

        List<TiffFrame> frames = new List<>();
        try {
            byte[] buffer = null;
            // Holds the position of the pointer to the first directory, just past the header; each
            // pass resolves that position to a directory offset.
            long frameLengthOffset = headerReader.getHeaderSize() & 0x0FF;
            do {
                frameLengthOffset = reader.resolveOffset(frameLengthOffset);
                if (frameLengthOffset >= reader.getLength()) {
                    break;
                }

                // In a do-while loop, continue jumps to the condition, which is false for a value
                // of 0 or less, so this also ends the walk.
                if (frameLengthOffset <= 0) {
                    continue;
                }

                ExifTiffReader.IfdEntries entries;
                // Entries are read with exceptions off, so damaged tags do not abort the frame;
                // the finally block restores throwing for every later read.
                reader.setThrowExceptions(false);
                try {
                    entries = ExifTiffReader.readEntries(reader, options, frameLengthOffset);
                } finally {
                    reader.setThrowExceptions(true);
                }

                TiffOptions tiffOptions = TiffOptionsFactory.createOptions(reader, entries.tags);
                tiffOptions.setByteOrder(headerReader.getByteOrder());

                ExifTiffReader.ExifTagSet exifData = ExifTiffReader.readExifTags(entries.tags, reader, frameLengthOffset, options);
                XmpPacketWrapper xmpData = ExifTiffReader.readXmp(entries.tags);

                // Keeps the directory start, which fillStripByteCounts takes as its ifdOffset.
                long nextIfdEntry = frameLengthOffset;
                // Advances to the next-directory pointer, e.g. 10 entries of 12 bytes plus a
                // 2-byte count field give +122; the next pass resolves it.
                frameLengthOffset += ((headerReader.getEntrySize() & 0x0FF) * entries.count)
                        + (headerReader.getCountFieldSize() & 0x0FF);

                // Runs before the empty-tag check below, so even a directory without tags reaches
                // it.
                fillStripByteCounts(tiffOptions, reader, nextIfdEntry, frameLengthOffset);

                if (entries.tags.length == 0) {
                    break;
                }

                // The dimensions are narrowed to int; values above Integer.MAX_VALUE wrap.
                int height = (int) tiffOptions.getImageLength();
                int width = (int) tiffOptions.getImageWidth();

                // A one-element array lets updateBuffer replace the buffer, and the result is
                // reused by the next directory.
                byte[][] bufferPlaceholder = new byte[][]{buffer};
                ExifTiffReader.updateBuffer(entries.tags, bufferPlaceholder);
                buffer = bufferPlaceholder[0];

                // True when a compression tag is present and isSupportedCompression rejects its
                // value; those frames are rendered through createFrame.
                boolean isSupportedImage = tiffOptions.isTagPresent(259 /* COMPRESSION */)
                        && !ExifTiffReader.ExifTagSet.isSupportedCompression(tiffOptions.getCompression());

                if (isSupportedImage) {
                    frames.addItem(createFrame(container, options, entries.tags, reader, frames.size(), width, height));
                } else {
                    // Create a copy of the options
                    TiffOptions tempOptions = new TiffOptions(tiffOptions);

                    // Create pixel source
                    TiffPixelSource pixelSource =
                            new TiffPixelSource(tempOptions, width, height, container.getBaseStream(), options);

                    StripDecoder.decode(pixelSource.getStream(), null, buffer, entries.tags);

                    // The frame and its pixel source refer to each other, so setFrame must follow
                    // creation.
                    TiffFrame frame = TiffFrame.create(tiffOptions, width, height, pixelSource);
                    pixelSource.setFrame(frame);

                    if (exifData.hasData()) {
                        ExifData raw = new ExifData();
                        raw.setCommonTags(exifData.getCommonTags());
                        raw.setExifTags(exifData.getExifTags());
                        raw.setGPSTags(exifData.getGpsTags());
                        // The EXIF byte order follows the file header.
                        raw.setBigEndian(headerReader.getByteOrder() == 19789 /* BIG */);

                        frame.setExifData(raw);
                    }

                    frame.setXmpData(xmpData);

                    // add frame
                    frames.addItem(frame);
                }
            } while (frameLengthOffset > 0);
        } catch (RuntimeException e) {
            // Any runtime failure in the walk becomes an ImageLoadException carrying the original
            // message, and no frames are returned.
            throw new ImageLoadException(StringFormatter.concat(new String[]{"Unable to read file. Exception: ", e.getMessage()}));
        }
        return frames.toArray(new TiffFrame[0]);
    }

    /**
     * Creates Tiff frame.
     *
     * @param container    Stream container.
     * @param options      Load options.
     * @param entries      Entries.
     * @param reader       Reader.
     * @param index        Index.
     * @param frameWidth   Width of frame.
     * @param frameHeight  Height of frame.
     * @return Created TiffFrame.
     */
    private static TiffFrame createFrame(StreamContainer container, LoadOptions options, TiffDataType[] entries, TiffTagSource reader, int index, int frameWidth, int frameHeight) {
        try {
            // Locking the container's sync root serializes use of the shared base stream while
            // RawImageReader reads it.
            synchronized (container.getSyncRoot()) {
                RawImageReader img = new RawImageReader(container.getBaseStream());
                try {
                    // Rasterizes only when the frameIndex property exceeds index; otherwise
                    // control falls through to the plain frame at the end.
                    if (img.getProperty(
                            PropertyKeys.frameIndex())
                            > index) {
                        img.setProperty(PropertyKeys.frameIndex(), index);
                        TiffOptions opt = TiffOptionsFactory.createOptions(reader, entries);
                        // Options are forced to uncompressed RGB with 8 bits per channel, because
                        // pixels arrive as 32-bit ARGB values from the raster.
                        opt.setPhotometric(2 /* RGB */);
                        opt.setCompression(1 /* NONE */);
                        // Resolutions are converted to longs with a denominator of 1.
                        opt.setXresolution(new TiffRational(TypeChecks.toLong(img.getHorizontalResolution()), 1L));
                        opt.setYresolution(new TiffRational(TypeChecks.toLong(img.getVerticalResolution()), 1L));
                        opt.setBitsPerSample(new int[]{
                                8,
                                8,
                                8
                        });

                        TiffFrame frame = new TiffFrame(opt, img.getWidth(), img.getHeight());
                        ArgbPixelSource source = new ArgbPixelSource(img, frame);
                        // Pulls every row of the full rectangle through the source into the frame
                        // before the reader is disposed.
                        RowProcessor.processRows(new Rectangle(0, 0, img.getWidth(), img.getHeight()), source, options);
                        return frame;
                    }
                } finally {
                    // The reader is disposed on every path, including the fall-through and
                    // exception cases.
                    img.dispose();
                }
            }
        } catch (RuntimeException ignored) {

        }

        // Fallback used when no rasterized frame was produced or an exception was swallowed: a
        // frame built only from the tags, with the given size.
        return new TiffFrame(TiffOptionsFactory.createOptions(reader, entries), frameWidth, frameHeight);
    }

    /**
     * The pixel source class.
     */
    private static class ArgbPixelSource implements PixelSource {
        /**
         * Read only while createFrame's processRows call runs; createFrame disposes it afterwards.
         */
        private final RawImageReader raster;

        private final TiffFrame frame;

        /**
         * Initializes a new instance of the class.
         *
         * @param raster The raster.
         * @param frame  The frame.
         */
        ArgbPixelSource(RawImageReader raster, TiffFrame frame) {
            this.raster = raster;
            this.frame = frame;
        }

        /**
         * Gets the header.
         *
         * @return The header.
         */
        @Override
        public final PngHeader getHeader() {
            // The header comes from the frame that receives the pixels.
            return this.frame.getHeader();
        }

        /**
         * Sets the header.
         *
         * @param value The value.
         */
        @Override
        public final void setHeader(PngHeader value) {
            // The header is fixed by the frame and cannot be replaced through this source.
            throw new NotSupportedException();
        }


        /**
         * Reads the pixels.
         *
         * @param rect The rectangle.
         */
        @Override
        public void readPixels(Rectangle rect) {
            // One int per pixel holds an ARGB value, which saveArgb32Pixels stores into the frame.
            int[] data = new int[rect.getWidth() * rect.getHeight()];
            RasterReader.readArgb(raster, data, rect);
            frame.saveArgb32Pixels(rect, data);
        }

        /**
         * Gets the size of the buffer.
         *
         * @param rect The rectangle.
         * @return The size of the buffer.
         */
        @Override
        public long getBufferSize(Rectangle rect) {
            // Four bytes per pixel, computed in long so that, e.g., 40000 × 40000 × 4 = 6.4e9 does
            // not overflow.
            return 4 * (long) rect.getWidth() * (long) rect.getHeight();
        }

        /**
         * Gets the size of the row.
         *
         * @param rect The rectangle.
         * @return The size of the row.
         */
        @Override
        public long getRowSize(Rectangle rect) {
            return 4 * (long) rect.getWidth();
        }

        /**
         * Gets the size of the bytes per pixel.
         *
         * @return The size of the bytes per pixel.
         */
        @Override
        public long getBytesPerPixel() {
            return 4;
        }
    }
}
