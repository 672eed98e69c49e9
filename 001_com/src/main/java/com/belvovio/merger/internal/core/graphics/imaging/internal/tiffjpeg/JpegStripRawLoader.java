/*
 * Loads raw data of a JPEG-compressed TIFF whose strips are stacked top to bottom, in the same way
 * as the ARGB32 strip loader but producing raw bytes. process walks every strip in order. For each
 * strip it builds JPEG options, with tables from the shared JPEG tables when present, raises a
 * progress event and parses the strip under the stream container's lock. Where the strip meets the
 * requested bounds, loadRawData decodes it with the stored raw settings, and OffsetRawDataLoader
 * shifts the coordinates back. The context is fixed at construction and passed to the parser.
 */
package com.belvovio.merger.internal.core.graphics.imaging.internal.tiffjpeg;

import com.belvovio.merger.internal.core.graphics.imaging.IPartialRawDataLoader;
import com.belvovio.merger.internal.core.graphics.imaging.LoadOptions;
import com.belvovio.merger.internal.core.graphics.imaging.Point;
import com.belvovio.merger.internal.core.graphics.imaging.RawDataSettings;
import com.belvovio.merger.internal.core.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.core.graphics.imaging.exif.JpegExifData;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.jpeg.JFIFData;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.filemanagement.TiffStreamReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.context.IContextHolder;
import com.belvovio.merger.internal.core.graphics.imaging.internal.context.PngHeader;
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
public class JpegStripRawLoader implements IRectangleCallback, IContextHolder {

    /**
     * Raw data settings applied to every strip's loadRawData call.
     */
    private final RawDataSettings rawSettings;
    private final TiffStreamReader stream;
    private final byte[] jpegTables;
    private final int photometric;
    private final TiffStripFrameInfo ifd;
    private final IPartialRawDataLoader rawLoader;
    /**
     * Context handed to JpegLoader.parseJpeg for every strip.
     */
    private final PngHeader context;

    public JpegStripRawLoader(TiffStripFrameInfo ifd, TiffStreamReader stream, byte[] jpegTables, RawDataSettings rawDataSettings,
                              IPartialRawDataLoader rawLoader, PngHeader context) {
        this.ifd = ifd;
        this.stream = stream;
        this.jpegTables = jpegTables;
        rawSettings = rawDataSettings;
        this.rawLoader = rawLoader;
        this.context = context;
        this.photometric = ifd.getTiffOptions().getPhotometric();
    }

    @Override
    public final PngHeader getContext() {
        return context;
    }

    @Override
    public final void setContext(PngHeader context) {
    }

    @Override
    public final void process(Rectangle rawDataBounds) {
        // Top row of the current strip in image coordinates, built up from the heights of earlier
        // strips.
        int tmpTop = 0;
        ProgressManager progressManager = this.ifd.getProgressManager();
        long[] intStripOffsets = this.ifd.getStripOffsets();
        // Raises one relative progress event per strip.
        ProgressEventCalculator eventCalculator = ProgressEventCalculator.create(intStripOffsets.length, progressManager);

        for (long strOffset : intStripOffsets) {
            // Keeps only the low 32 bits, so an offset that was sign-extended from a negative int
            // becomes its unsigned value. For example, -1 becomes 4294967295.
            long stripOffset = strOffset & 4294967295L;

            JpegOptions jpegOptions = new JpegOptions();
            jpegOptions.setColorType(PhotometricConverter.toColorType(this.photometric));

            if (this.jpegTables != null) {
                // The table bytes are read by two independent readers, one for scan lines and one
                // for blocks, so neither read depends on where the other stopped. Both are
                // disposed even if reading throws.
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
                // Parsing happens under the shared container's lock so other users of the TIFF
                // stream cannot move its position meanwhile.
                synchronized (streamContainer.getSyncRoot()) {
                    Object progressToken = null;
                    if (this.ifd.getProgressManager() != null) {
                        progressToken = this.ifd.getProgressManager().getProgressToken();
                    }

                    jpegOptions.setProgressToken(progressToken);
                    if (progressManager != null) {
                        jpegOptions.setIProgressEventHandler(progressManager.getIProgressEventHandler());
                    }

                    // Inversion is never skipped here, unlike the ARGB32 loader, which skips it
                    // for photometric 0.
                    JpegLoadState jpegLoadState = JpegLoader.parseJpeg(streamContainer, jpegOptions, false, this.context);
                    try {
                        // Coding mode 2 with planar configuration 2 throws NotSupportedException
                        // before any data is loaded.
                        switch (jpegLoadState.getJpegImage().getCodingMode()) {
                            case 2:
                                if (this.ifd.getTiffOptions().getPlanarConfiguration() == 2) {
                                    throw new NotSupportedException("Separate planar configuration is not supported for strips compressed with lossless JPEG.");
                                }
                        }

                        // Strips that do not meet the bounds are still parsed so their height can
                        // advance tmpTop.
                        Rectangle jpegRasterBounds = new Rectangle(0, tmpTop, jpegLoadState.getWidth(), jpegLoadState.getHeight());

                        final OffsetRawDataLoader dataLoader = new OffsetRawDataLoader(new Point(0, tmpTop), this.rawLoader);
                        if (jpegRasterBounds.intersectsWith(rawDataBounds)) {
                            Rectangle intersectionRect = Rectangle.intersect(jpegRasterBounds, rawDataBounds);
                            // Row is converted to strip-local by subtracting tmpTop. For example,
                            // bounds starting at row 40, with a strip whose tmpTop is 32, give
                            // local row 8.
                            Rectangle jpegRastersIntersectionRect = new Rectangle(intersectionRect.getX(), intersectionRect.getLocation().getY() - tmpTop, intersectionRect.getWidth(), intersectionRect.getHeight());
                            jpegLoadState.getJpegImage().loadRawData(jpegRastersIntersectionRect, this.rawSettings, dataLoader);
                        }
                    } finally {
                        // Thumbnails are disposed whether or not loading succeeded.
                        JpegExifData exifData = jpegLoadState.getExifData();
                        if (exifData != null && exifData.getThumbnail() != null) {
                            exifData.getThumbnail().dispose();
                        }

                        JFIFData jfifData = jpegLoadState.getJfifData();
                        if (jfifData != null && jfifData.getThumbnail() != null) {
                            jfifData.getThumbnail().dispose();
                        }
                    }

                    // The next strip starts directly below this one.
                    tmpTop += jpegLoadState.getHeight();
                }
            } finally {
                if (streamContainer != null) {
                    streamContainer.close();
                }
            }
        }
    }

    /**
     * Shifts the coordinates of each raw data block by the strip's offset before passing it on,
     * turning strip-local positions into image positions.
     */
    private static class OffsetRawDataLoader implements IPartialRawDataLoader {
        private final Point offset = new Point();

        public OffsetRawDataLoader(Point offset, IPartialRawDataLoader argb32PartialDataLoadHandler) {
            this.loader = argb32PartialDataLoadHandler;
            // Keeps its own copy of the offset point.
            offset.CloneTo(this.offset);
        }

        private final IPartialRawDataLoader loader;

        @Override
        public final void process(Rectangle desiredIntervals, byte[] data, Point source, Point computedIntervals) {
            // The four-argument form forwards with null load options. The five-argument form
            // clones again before shifting.
            process(desiredIntervals.Clone(), data, source.Clone(), computedIntervals.Clone(), null);
        }

        @Override
        public final void process(Rectangle desiredIntervals, byte[] data, Point source, Point computedIntervals, LoadOptions options) {
            // Shifting clones leaves the caller's rectangle and points untouched. Only the copies
            // passed on carry the offset.
            Rectangle d = desiredIntervals.Clone();
            Point s = source.Clone();
            Point c = computedIntervals.Clone();
            d.offset(offset);
            s.offset(offset);
            c.offset(offset);
            this.loader.process(d, data, s, c, options);
        }
    }

}
