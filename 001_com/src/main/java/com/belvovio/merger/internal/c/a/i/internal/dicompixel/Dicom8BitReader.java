/*
 * Converts 8-bit single-sample DICOM pixel data into opaque ARGB values for a partial pixel
 * loader. readPixels places the shared stream at the pixel data offset and, for modes 0 to 2, lets
 * the frame source drive a GrayscaleLoader with byte chunks. That loader inverts MONOCHROME1 data,
 * then either expands each byte to gray or maps it through the image's red, green and blue tables.
 * It forwards the result to the consumer. Mode 3 and any other mode end in exceptions before
 * loading begins.
 */
package com.belvovio.merger.internal.c.a.i.internal.dicompixel;

import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.c.a.i.fileformats.dicom.DicomImage;
import com.belvovio.merger.internal.c.a.i.fileformats.dicom.DicomImageInfo;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.imaging.dicomframes.DicomFrameSource;
import com.belvovio.merger.internal.c.a.i.internal.loading.ImagePixelLoaderWrapper;
import com.belvovio.merger.internal.c.a.i.internal.loading.PixelLoaderWrapperSupport;
import com.belvovio.merger.internal.c.a.i.internal.memory.IBufferSizeEstimator;
import com.belvovio.merger.internal.c.a.i.internal.typing.TypeChecks;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Reader for 8 bit Dicom images
 */
class Dicom8BitReader extends DicomPixelReader {
    /**
     * Constructor.
     */
    public Dicom8BitReader(Stream stream, DicomImageInfo dicomImageInfo, DicomFrameSource frameLoader) {
        super(stream, dicomImageInfo, frameLoader);
    }

    /**
     * Read DICOM image.
     *
     * @param image dicom image
     * @param rect part to read.
     * @param pixelLoader pixel data loader.
     */
    @Override
    protected void readPixels(DicomImage image, Rectangle rect, int frame, IPartialArgb32PixelLoader pixelLoader) {
        // The frame is prepared and the stream is placed at the pixel data offset before the frame
        // source reads.
        prepareFrame(rect, frame);
        this.stream.setPosition(this.dicomImageInfo.getOffset());
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                IPartialArgb32PixelLoader p = pixelLoader;
                // A wrapper is created only when the image requires it and is disposed in the
                // finally block even when loading throws.
                if (PixelLoaderWrapperSupport.isRequired(image)) {
                    p = new ImagePixelLoaderWrapper(image, pixelLoader);
                }
                try {
                    // The palette tables, mode and photometric string are captured now; this
                    // loader is only built for modes 0 to 2, so its own checks for other modes are
                    // not reached from here.
                    GrayscaleLoader grayscaleLoader = new GrayscaleLoader(this.dicomImageInfo.getReds(),
                            this.dicomImageInfo.getGreens(), this.dicomImageInfo.getBlues(), this.mode,
                            this.dicomImageInfo.getPhotoInterpretation(), p);
                    this.frameSource
                            .loadPixels(rect, frame, grayscaleLoader, grayscaleLoader);
                } finally {
                    if (TypeChecks.isInstance(p, ImagePixelLoaderWrapper.class)) {
                        ((ImagePixelLoaderWrapper) p).dispose();
                    }
                }
                return;

            case 3:
                throw new NotSupportedException(
                        "Dicom image: { SamplesPerPixel = 1, BitsAllocated = 8, PhotometricInterpretation = RGB } is not supported.");

            default:
                // Any mode other than 0 to 3 ends here with this message.
                throw new ImageException("Image data is null");
        }

    }

    /**
     * L8 processor.
     */
    private static class GrayscaleLoader
            implements IPartialArgb32PixelLoader, IPartialRawDataLoader, IBufferSizeEstimator {
        /**
         * Palette tables, used only in mode 2; any of them may be null or shorter than the sample
         * range, which lookup tolerates.
         */
        private final byte[] redTable;
        private final byte[] greenTable;
        private final byte[] blueTable;
        private final IPartialArgb32PixelLoader next;
        /**
         * Compared with MONOCHROME1 to decide whether bytes are inverted.
         */
        private final String photometric;
        private final int mode;

        /**
         * Constructor.
         */
        public GrayscaleLoader(byte[] red, byte[] green, byte[] blue, int mode, String photometric,
                IPartialArgb32PixelLoader next) {
            this.redTable = red;
            this.greenTable = green;
            this.blueTable = blue;
            this.next = next;
            this.photometric = photometric;
            this.mode = mode;
        }

        @Override
        public final void process(Rectangle processingRectangle, byte[] data, Point startPoint, Point pixelSize) {
            // A null chunk is reported as a decode error.
            if (data == null) {
                throw new ImageLoadException("Decode error");
            }
            // The inversion edits the supplied buffer in place, so 0x10 becomes 0xEF in the
            // caller's array too.
            if ("MONOCHROME1".equals(this.photometric)) {
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (255 - (data[i] & 0xff));
                }
            }

            int[] converted = convertPixels(processingRectangle.getWidth(), processingRectangle.getHeight(), data);
            // The incoming startPoint and pixelSize are replaced by the rectangle's location and
            // its right/bottom corner; a rectangle at (10,20) sized 30x40 passes (10,20) and
            // (40,60).
            next.process(processingRectangle, converted, processingRectangle.getLocation(),
                    new Point(processingRectangle.getRight(), processingRectangle.getBottom()));
        }

        @Override
        public final void process(Rectangle processingRectangle, byte[] data, Point startPoint, Point pixelSize,
                LoadOptions loadOptions) {
            // Load options are ignored.
            this.process(processingRectangle, data, startPoint, pixelSize);
        }

        @Override
        public final void process(Rectangle processingRectangle, int[] converted, Point startPoint, Point pixelSize) {
            // Int chunks get the same location and corner replacement as converted byte chunks.
            next.process(processingRectangle, converted, processingRectangle.getLocation(),
                    new Point(processingRectangle.getRight(), processingRectangle.getBottom()));
        }

        @Override
        public final long estimateBufferSize(long p) {
            // Four bytes per unit for this loader's own ARGB output, plus the next loader's
            // estimate when the cast yields one; p=100 with a downstream estimate of 400 gives
            // 800.
            long result = p * 4L;
            IBufferSizeEstimator nextHelper = TypeChecks.tryCast(next, IBufferSizeEstimator.class);
            if (nextHelper != null) {
                result += nextHelper.estimateBufferSize(p);
            }
            return result;
        }

        /**
         * Pixel conversion to ARGB, 8 bit grayscale images.
         */
        private static int[] expandGray(int width, int height, byte[] input) {
            // Output entries beyond the input length stay 0, fully transparent black, and extra
            // input bytes are ignored.
            int[] output = new int[height * width];

            int count = Math.min(input.length, output.length);
            for (int index = 0; index < count; index++) {
                byte data = input[index];
                // for grays: red = green = blue the alpha is 255 (0xff)
                output[index] = 0xff000000 | ((data & 0xff) << 16) | ((data & 0xff) << 8) | (data & 0xff);
            }

            return output;
        }

        /**
         * Pixel conversion to ARGB, color images, 8 bit color LUT(Look up table).
         */
        private int[] mapColorLut(int width, int height, byte[] input) {
            int[] output = new int[height * width];
            int count = Math.min(input.length, output.length);
            for (int i = 0; i < count; i++) {
                // The unsigned sample indexes each of the three tables separately.
                int entry = input[i] & 0xff;
                output[i] = 0xff000000 | (lookup(this.redTable, entry) << 16)
                        | (lookup(this.greenTable, entry) << 8) | lookup(this.blueTable, entry);
            }

            return output;
        }

        /**
         * Returns the table entry for the index; indexes past the end map to the last entry.
         */
        private static int lookup(byte[] table, int index) {
            // A missing or empty table contributes 0 to its channel.
            if (table == null || table.length == 0) {
                return 0;
            }
            // The index is clamped to the last entry, so 200 in a 16-entry table reads entry 15.
            return table[Math.min(index, table.length - 1)] & 0xff;
        }

        /**
         * Converts pixels depending on its photometric format.
         */
        private int[] convertPixels(int width, int height, byte[] input) {
            int[] result;
            switch (this.mode) {
                // Modes 0 and 1 share the gray expansion; any MONOCHROME1 inversion has already
                // been applied to the bytes.
                case 0:
                case 1:
                    result = expandGray(width, height, input);
                    break;
                case 2:
                    result = mapColorLut(width, height, input);
                    break;
                case 3:
                    throw new NotSupportedException(
                            "Dicom image: { SamplesPerPixel = 1, BitsAllocated = 8, PhotometricInterpretation = RGB } is not supported.");

                default:
                    throw new NotSupportedException(
                            "PhotometricInterpretation is not supported. PhotometricInterpretation = " + this.mode);
            }

            return result;
        }
    }
}
