/*
 * Loads ARGB32 pixels of a JPEG-compressed TIFF whose strips are stacked top to bottom. process
 * walks every strip offset in order. For each strip it builds JPEG options, adding tables parsed
 * from the shared JPEG tables when present, raises a progress event and parses the strip while
 * holding the stream container's lock. Where the strip's rows meet the requested rectangle, pixels
 * are decoded in strip-local coordinates. They are shifted back to image coordinates by
 * OffsetArgb32Loader. tmpTop carries the running top row from strip to strip.
 */
package com.belvovio.merger.internal.core.graphics.imaging.internal.tiffjpeg;

import com.belvovio.merger.internal.core.graphics.imaging.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.core.graphics.imaging.Point;
import com.belvovio.merger.internal.core.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.core.graphics.imaging.exif.JpegExifData;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.jpeg.JFIFData;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.filemanagement.TiffStreamReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.context.ContextHolder;
import com.belvovio.merger.internal.jpeg.codec.state.Block;
import com.belvovio.merger.internal.jpeg.codec.state.JpegWriter;
import com.belvovio.merger.internal.jpeg.codec.state.ScanLine;
import com.belvovio.merger.internal.core.graphics.imaging.internal.jpegoptions.JpegOptions;
import com.belvovio.merger.internal.imaging.internal.tiff.loading.JpegLoadState;
import com.belvovio.merger.internal.imaging.internal.tiff.loading.JpegLoader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.jpegtables.JpegTablesReader;
import com.belvovio.merger.internal.drawing.internal.cache.IRectangleCallback;
import com.belvovio.merger.internal.core.graphics.imaging.internal.processing.PhotometricConverter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.progress.ProgressEventCalculator;
import com.belvovio.merger.internal.core.graphics.imaging.internal.progress.ProgressEvents;
import com.belvovio.merger.internal.core.graphics.imaging.internal.progress.ProgressManager;
import com.belvovio.merger.internal.core.graphics.imaging.internal.tiffframes.TiffStripFrameInfo;
import com.belvovio.merger.internal.core.graphics.imaging.progressmanagement.EventType;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

// group by strips and load strips
public class JpegStripArgb32Loader extends ContextHolder implements IRectangleCallback {
    private final IPartialArgb32PixelLoader pixelLoader;
    private final TiffStreamReader stream;
    /**
     * Shared JPEG tables applied to every strip, or null when the frame has none.
     */
    private final byte[] jpegTables;
    /**
     * Read once from the frame's TIFF options; it selects the JPEG color type and whether
     * inversion is skipped.
     */
    private final int photometric;
    private final TiffStripFrameInfo ifd;

    public JpegStripArgb32Loader(TiffStripFrameInfo ifd, TiffStreamReader stream, IPartialArgb32PixelLoader pixelLoader, byte[] jpegTables) {
        this.stream = stream;
        this.pixelLoader = pixelLoader;
        this.jpegTables = jpegTables;
        this.photometric = ifd.getTiffOptions().getPhotometric();
        this.ifd = ifd;
    }

    @Override
    public final void process(Rectangle rectangle) {
        // Top row of the current strip in image coordinates, equal to the sum of the heights of
        // the strips already parsed.
        int tmpTop = 0;
        ProgressManager progressManager = this.ifd.getProgressManager();
        // One progress step per strip.
        ProgressEventCalculator eventCalculator = ProgressEventCalculator.create(this.ifd.getStripOffsets().length, progressManager);
        // Strips that lie outside the rectangle are still parsed, because their height is needed
        // to place every later strip.
        for (int i = 0; i < this.ifd.getStripOffsets().length; i++) {
            long stripOffset = this.ifd.getStripOffsets()[i];
            JpegOptions jpegOptions = new JpegOptions();
            jpegOptions.setColorType(PhotometricConverter.toColorType(this.photometric));
            // Photometric 0 asks the JPEG parser to skip inversion.
            boolean skipInversion = this.photometric == 0;

            if (this.jpegTables != null) {
                // Two separate readers over the same table bytes, so reading the scan lines does
                // not move the position the block reader starts from. Both are disposed in reverse
                // order even if parsing fails.
                JpegWriter stream = new JpegWriter(new MemoryStream(this.jpegTables), true);
                try {
                    JpegWriter stream2 = new JpegWriter(new MemoryStream(this.jpegTables), true);
                    try {
                        ScanLine[] quantization = JpegTablesReader.readScanLines(stream);
                        Block[] services = JpegTablesReader.readBlocks(stream2);
                        jpegOptions.setScanLines(quantization);
                        jpegOptions.setBlocks(services);
                    } finally {
                        stream2.dispose();
                    }
                } finally {
                    stream.dispose();
                }
            }

            ProgressEvents.raise(eventCalculator, EventType.RelativeProgress);

            StreamContainer streamContainer = this.stream.toStreamContainer(stripOffset);
            try {
                // The container comes from the shared TIFF stream reader, so parsing holds its
                // lock to keep other users from moving the position at the same time.
                synchronized (streamContainer.getSyncRoot()) {
                    Object progressToken = null;
                    if (this.ifd.getProgressManager() != null) {
                        progressToken = this.ifd.getProgressManager().getProgressToken();
                    }

                    jpegOptions.setProgressToken(progressToken);
                    if (progressManager != null) {
                        jpegOptions.setIProgressEventHandler(progressManager.getIProgressEventHandler());
                    }

                    JpegLoadState jpegLoadState = JpegLoader.parseJpeg(streamContainer, jpegOptions, skipInversion, this.getContext());
                    try {
                        // Coding mode 2 combined with planar configuration 2 is rejected before
                        // any pixels are loaded.
                        switch (jpegLoadState.getJpegImage().getCodingMode()) {
                            case 2:
                                if (this.ifd.getTiffOptions().getPlanarConfiguration() == 2) {
                                    throw new NotSupportedException("Separate planar configuration is not supported for strips compressed with lossless JPEG.");
                                }
                        }

                        // Places this strip in image coordinates. For example, with 16-row strips,
                        // the second strip has tmpTop 16 and covers rows 16 to 31.
                        Rectangle jpegRasterBounds = new Rectangle(0, tmpTop, jpegLoadState.getWidth(), jpegLoadState.getHeight());

                        final OffsetArgb32Loader dataLoader = new OffsetArgb32Loader(new Point(0, tmpTop), this.pixelLoader);
                        if (jpegRasterBounds.intersectsWith(rectangle)) {
                            Rectangle intersectionRect = Rectangle.intersect(jpegRasterBounds, rectangle);
                            // Converts the overlap to strip-local rows. For example, a rectangle
                            // starting at row 20 meets the second strip at local row 4;
                            // OffsetArgb32Loader adds 16 back.
                            Rectangle jpegRastersIntersectionRect = new Rectangle(intersectionRect.getX(), intersectionRect.getLocation().getY() - tmpTop, intersectionRect.getWidth(), intersectionRect.getHeight());
                            jpegLoadState.getJpegImage().loadPartialArgb32Pixels(jpegRastersIntersectionRect, dataLoader);
                        }
                    } finally {
                        // Thumbnails decoded along with the strip are disposed even when loading
                        // throws.
                        JpegExifData exifData = jpegLoadState.getExifData();
                        if (exifData != null && exifData.getThumbnail() != null) {
                            exifData.getThumbnail().dispose();
                        }

                        JFIFData jfifData = jpegLoadState.getJfifData();
                        if (jfifData != null && jfifData.getThumbnail() != null) {
                            jfifData.getThumbnail().dispose();
                        }
                    }

                    // Advances by the parsed height so the next strip starts right below this one.
                    tmpTop += jpegLoadState.getHeight();
                }
            } finally {
                // The container is closed after the lock is released, including when parsing
                // fails.
                if (streamContainer != null) {
                    streamContainer.close();
                }
            }
        }
    }

    /**
     * Forwards decoded pixel blocks to the wrapped loader after shifting the rectangle, source
     * point and computed point by the strip's offset. This turns strip-local coordinates into
     * image coordinates.
     */
    private static class OffsetArgb32Loader implements IPartialArgb32PixelLoader {
        private final Point offset = new Point();
        private final IPartialArgb32PixelLoader loader;

        public OffsetArgb32Loader(Point offset, IPartialArgb32PixelLoader loader) {
            // Copies the given point into its own field instead of keeping the caller's instance.
            offset.CloneTo(this.offset);
            this.loader = loader;
        }

        @Override
        public final void process(Rectangle desiredIntervals, int[] data, Point source, Point computedIntervals) {
            // Works on clones, so only the copies passed to the wrapped loader are shifted.
            Rectangle d = desiredIntervals.Clone();
            Point s = source.Clone();
            Point c = computedIntervals.Clone();
            d.offset(offset);
            s.offset(offset);
            c.offset(offset);
            this.loader.process(d, data, s, c);
        }
    }
}
