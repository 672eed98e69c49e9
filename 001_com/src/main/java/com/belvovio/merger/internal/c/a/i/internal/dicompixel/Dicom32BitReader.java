/*
 * Turns 32-bit single-sample DICOM pixel data into opaque ARGB values for a partial pixel loader.
 * readPixels prepares the frame, wraps the consumer when the image needs it, and hands a
 * PaletteLoader to the frame source, which passes byte chunks back into it. For each chunk, the
 * PaletteLoader either maps one byte of each 4-byte sample through an 8-bit gray palette, or calls
 * back into the owning reader. The reader then rescales, sign-corrects and windows the samples.
 * The reader keeps a running minimum and maximum across chunks. It also writes adjusted window
 * centre and width values back into the shared image info, shifting the centre at most once per
 * reader.
 */
package com.belvovio.merger.internal.c.a.i.internal.dicompixel;

import com.belvovio.merger.internal.c.a.i.ColorPaletteHelper;
import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.fileformats.dicom.DicomImage;
import com.belvovio.merger.internal.c.a.i.fileformats.dicom.DicomImageInfo;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.ByteEncoder;
import com.belvovio.merger.internal.c.a.i.internal.conversion.MathHelper;
import com.belvovio.merger.internal.imaging.dicomframes.DicomFrameSource;
import com.belvovio.merger.internal.c.a.i.internal.loading.ImagePixelLoaderWrapper;
import com.belvovio.merger.internal.c.a.i.internal.loading.PixelLoaderWrapperSupport;
import com.belvovio.merger.internal.c.a.i.internal.loading.RectanglePartitioner;
import com.belvovio.merger.internal.c.a.i.internal.memory.IBufferSizeEstimator;
import com.belvovio.merger.internal.c.a.i.internal.typing.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Iterator;

/**
 * Reader for Dicom 32 bit
 */
public class Dicom32BitReader extends DicomPixelReader {
    /**
     * Running range of the values passed to updateRange; it persists across chunks of one reader,
     * so the window LUT for a later chunk also reflects every earlier chunk.
     */
    private int minValue;
    private int maxValue;
    /**
     * Set once the shared image info's window centre has been moved into the shifted signed range,
     * so later chunks of this reader do not move it again.
     */
    private boolean windowCentreShifted;

    /**
     * Constructor.
     */
    public Dicom32BitReader(Stream stream, DicomImageInfo dicomImageInfo, DicomFrameSource frameLoader) {
        super(stream, dicomImageInfo, frameLoader);
    }

    /**
     * Reads DICOM image from stream.
     */
    @Override
    protected void readPixels(DicomImage dicomImage, Rectangle processingRectangle, int frame, IPartialArgb32PixelLoader pixelLoader) {
        super.prepareFrame(processingRectangle, frame);

        // A wrapper is created only when the image requires it, and it is disposed in the finally
        // block even when loading throws.
        IPartialArgb32PixelLoader p = PixelLoaderWrapperSupport.isRequired(dicomImage)
                ? new ImagePixelLoaderWrapper(dicomImage, pixelLoader) : pixelLoader;
        try {
            // The reader's mode is passed as the loader's samplesPerPixel and the pixel
            // representation as its paletteMode; a pixel representation of 0 selects the palette
            // path, any other value the rescale path.
            PaletteLoader paletteLoader = new PaletteLoader(this, p, this.mode,
                    this.dicomImageInfo.getPixelRepresentation());
            this.frameSource
                    .loadPixels(processingRectangle, frame, null, paletteLoader);
        } finally {
            if (TypeChecks.isInstance(p, ImagePixelLoaderWrapper.class)) {
                TypeChecks.tryCast(p, ImagePixelLoaderWrapper.class).dispose();
            }
        }
    }

    /**
     * Update image raw data minimum and maximum values.
     * @param value raw data value.
     */
    private void updateRange(int value) {
        // A zero sum counts as the unset state, as at the start when both are 0, and restarts the
        // range at the value; a first value of 40000 sets both bounds to 40000, then 39000 lowers
        // only minValue.
        if (this.minValue + this.maxValue == 0) {
            this.maxValue = value;
            this.minValue = value;
        } else {
            if (this.minValue > value) {
                this.minValue = value;
            }
            if (this.maxValue < value) {
                this.maxValue = value;
            }
        }
    }

    /**
     * Detects is the pixel data signed or unsigned.
     * It calculates result using rescale algorithm over the parts of the image.
     */
    private void detectPixelSign() {
        // Reads from the pixel data offset in roi-sized chunks, one read per partition of the
        // image, and rescales every 4-byte sample; the image is marked signed only when the
        // largest adjusted value is below zero. With slope 1, intercept -1024 and raw values 0 to
        // 1000 in a non-mono image, the values run from -1024 to -24, so max is -24 and the image
        // is signed.
        try {
            DicomImageInfo ii = this.dicomImageInfo;
            Rectangle imageRect = new Rectangle(0, 0, ii.getWidth(), ii.getHeight());
            // The part rectangle is reserved with this reader as owner and released in the outer
            // finally, whatever happens while reading.
            Rectangle roi = this.frameSource.getLoadContext().reservePartRectangle(4, imageRect.Clone(), this).Clone();

            // The caller's stream position is saved here and put back once the probe has read its
            // chunks.
            long oldPosition = this.stream.getPosition();
            this.stream.setPosition(ii.getOffset());

            // Four bytes per sample; every partition reuses this one buffer, sized for the
            // reserved rectangle.
            byte[] data = new byte[roi.getWidth() * roi.getHeight() * 4];
            boolean isMono = this.mode == 0;
            int max = Integer.MIN_VALUE;
            int read;
            Iterator iterator = RectanglePartitioner.split(imageRect, roi).iterator();
            try {
                while (iterator.hasNext()) {
                    // The partition itself is not used; it only sets how many sequential reads are
                    // made.
                    iterator.next();
                    read = this.stream.read(data, 0, data.length);
                    // max is carried across all chunks read.
                    for (int j = 0; j < read; j += 4) {
                        int pixel = ByteEncoder.toInt32(data, j);
                        pixel = TypeChecks.toInt32(pixel * ii.getRescaleSlope() + ii.getRescaleIntercept());
                        // For mode 0 the value is compared inverted, as rescalePixels later
                        // inverts it, so a rescaled 70000 counts as 65535 - 70000 = -4465.
                        max = Math.max(max, isMono ? 65535 - pixel : pixel);
                    }
                }
            } finally {
                // The iterator is disposed only when it implements IDisposable.
                if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            this.stream.setPosition(oldPosition);
            // If no bytes were read, max stays Integer.MIN_VALUE, which also marks the image
            // signed.
            ii.setSignedImage(max < 0);
        } finally {
            this.frameSource.getLoadContext().release(this);
        }
    }

    /**
     * Rescales pixels to Y16 data using rescale slope and intercept values.
     */
    private int[] rescalePixels(Rectangle rect, byte[] data) {
        // detect image pixel sign
        detectPixelSign();

        // The sign flag read below comes from the detection just run, which rereads the frame from
        // its offset on each call.
        DicomImageInfo ii = this.dicomImageInfo;
        boolean isMono = this.mode == 0;
        double rescaleSlope = ii.getRescaleSlope();
        double rescaleIntercept = ii.getRescaleIntercept();

        int[] output = new int[rect.getWidth() * rect.getHeight()];
        // Copies at most as many bytes as the output holds as 4-byte ints, so a short chunk leaves
        // trailing samples 0 and extra bytes are ignored.
        com.belvovio.merger.internal.c.a.i.internal.lowlevel.buffers.BufferHelper.blockCopy(data, 0, output, 0,
                Math.min(data.length, output.length * 4));

        for (int j = 0; j < output.length; j++) {
            int pixel = output[j];
            // Rescale first, then invert for mode 0: raw 1000 with slope 2 and intercept -500
            // gives 1500, or 64035 when inverted.
            pixel = TypeChecks.toInt32(pixel * rescaleSlope + rescaleIntercept);
            if (isMono) {
                pixel = 65535 - pixel;
            }

            output[j] = pixel;
        }

        // Two bytes per sample; toArgb32 later reads each pair back as a 16-bit LUT index.
        byte[] buffer = new byte[output.length * 2];
        for (int i = 0; i < output.length; i++) {
            int pixel = output[i];
            // Signed values are raised by 32767, so -1024 becomes 31743 and lands inside the 0 to
            // 65535 index range.
            if (ii.getSignedImage()) {
                // signed to unsigned pixel conversion
                pixel = 32767 + pixel;
            }

            // Only the first two bytes of the encoded int go into the buffer, while updateRange
            // sees the full int value.
            System.arraycopy(ByteEncoder.getBytes(pixel), 0, buffer, i * 2,
                    2);
            updateRange(pixel);
        }

        // The window LUT is built from the range gathered so far, including this chunk.
        return toArgb32(rect.getWidth(), rect.getHeight(), buffer);
    }

    /**
     * Converts 16 bit. grayscale depth to 32 bit.
     */
    private int[] toArgb32(int width, int height, byte[] buffer) {
        // The LUT is rebuilt for every chunk because the range and window may have changed since
        // the last one.
        byte[] lut = buildWindowLut();
        int[] result = new int[width * height];

        int index = 0;
        for (int i = 0; i < buffer.length; i += 2) {
            // Masking with 65535 turns negative shorts into indexes in the upper half of the LUT;
            // the looked-up byte is copied into red, green and blue with alpha 255.
            byte pixel = lut[ByteEncoder.toInt16(buffer, i) & 65535];
            result[index++] = 0xff000000 | ((pixel & 0xff) << 16) | ((pixel & 0xff) << 8) | (pixel & 0xff);
        }

        return result;
    }

    /**
     * Builds window lut.
     */
    private byte[] buildWindowLut() {
        DicomImageInfo ii = this.dicomImageInfo;
        if (ii.getSignedImage() && !this.windowCentreShifted) {
            // For signed images the centre is moved once by 32768 into the shifted pixel range. This
            // writes back to the shared image info.
            this.windowCentreShifted = true;
            // Subtracting Short.MIN_VALUE adds 32768, so a centre of 40 becomes 32808.
            ii.setWindowCentre(ii.getWindowCentre() - Short.MIN_VALUE);
        }

        // handle window width
        if (MathHelper.abs(ii.getWindowWidth()) < 0.001) {
            // A near-zero width is replaced by the observed range; min 1000 and max 3000 give a
            // width of 2000.
            ii.setWindowWidth(this.maxValue - this.minValue);
        }

        // handle window center
        if (ii.getWindowCentre() == 0 || this.minValue > ii.getWindowCentre() || this.maxValue < ii.getWindowCentre()) {
            // A zero centre, or one outside the observed range, is reset to the range midpoint,
            // e.g. 2000.0 for 1000 to 3000.
            ii.setWindowCentre((this.maxValue + this.minValue) / 2.0f);
        }

        // handle outside pixels
        int minRgb = this.minValue;
        int maxRgb = this.maxValue;

        // When the observed range is wider than the window, the ramp spans only the window: centre
        // 2000 and width 400 give maxRgb 2200 and minRgb 1800; otherwise the full observed range
        // is used.
        boolean outsideWindow = (this.maxValue - this.minValue) > ii.getWindowWidth();
        if (outsideWindow) {
            maxRgb = ByteConverter
                    .toInt32(Double.valueOf(ii.getWindowCentre() + 0.5 * ii.getWindowWidth()));
            minRgb = maxRgb - ByteConverter.toInt32(Double.valueOf(ii.getWindowWidth()));
        }

        // detect scale factor
        double scale = 255.0 / Math.max(maxRgb - minRgb, 1);

        // Fill the lut.
        byte[] lut = new byte[65536];
        // Indexes at or below minRgb map to 0 and those above maxRgb to 255, with a linear ramp
        // between; the divisor is at least 1, and with 1800 to 2200 the scale is 0.6375, so index
        // 2000 gives 127.5 before byte conversion.
        for (int i = 0; i < 65536; i++) {
            if (i <= minRgb) {
                lut[i] = 0;
            } else {
                lut[i] = TypeChecks.toByte(i > maxRgb ? 255 : (i - minRgb) * scale);
            }
        }

        return lut;
    }

    /**
     * Color palette support helper.
     */
    private static class PaletteLoader
            implements IPartialArgb32PixelLoader, IPartialRawDataLoader, IBufferSizeEstimator {
        /**
         * Owning reader, called back on the rescale path so that its range and window state
         * carries across chunks.
         */
        private final Dicom32BitReader owner;
        private final IPartialArgb32PixelLoader next;
        /**
         * Holds the reader's mode as passed by readPixels; values above 1 are rejected, and 0
         * triggers inversion in paletteToArgb.
         */
        private final int samplesPerPixel;
        /**
         * Holds the pixel representation; 0 picks the palette path.
         */
        private final int paletteMode;

        /**
         * Initializes components.
         */
        public PaletteLoader(Dicom32BitReader owner, IPartialArgb32PixelLoader next, int samplesPerPixel,
                int paletteMode) {
            this.owner = owner;
            this.next = next;
            this.samplesPerPixel = samplesPerPixel;
            this.paletteMode = paletteMode;
        }

        @Override
        public final long estimateBufferSize(long length) {
            // Estimates four bytes per unit of length.
            return length * 4L;
        }

        @Override
        public final void process(Rectangle processingRectangle, int[] data, Point startPoint, Point pixelSize) {
            // ARGB results, including those built by the byte[] overload, go to the wrapped
            // consumer unchanged.
            next.process(processingRectangle, data, startPoint, pixelSize);
        }

        @Override
        public final void process(Rectangle processingRectangle, byte[] data, Point startPoint, Point pixelSize) {
            // Any mode above 1 is rejected before conversion starts.
            if (this.samplesPerPixel > 1) {
                throw new NotSupportedException(
                        "DICOM image: { samples-per-pixel: 1, photometric: PALETTE } processing is not supported.");
            }

            // process according with pixel representation
            int[] result = this.paletteMode == 0 ? paletteToArgb(data)
                    : this.owner.rescalePixels(processingRectangle, data);

            // pass pixels to consumer.
            this.process(processingRectangle, result, startPoint, pixelSize);
        }

        @Override
        public final void process(Rectangle processingRectangle, byte[] data, Point startPoint, Point pixelSize,
                LoadOptions loadOptions) {
            // Load options are ignored.
            this.process(processingRectangle, data, startPoint, pixelSize);
        }

        private int[] paletteToArgb(byte[] data) {
            // One output pixel per 4-byte sample.
            int[] argb = new int[data.length / 4];
            int argbStartIndex = 0;
            boolean isMono = this.samplesPerPixel == 0;
            int[] palette = ColorPaletteHelper.create8BitGrayscale(isMono).getArgb32Entries();

            // process to argb 32.
            for (int i = 0; i < data.length; i += 4) {
                // Bytes 2 and 3 of the sample are combined, then the shift keeps only byte 2, so a
                // sample ending in 0x12 0x34 yields 0x12.
                int value = (((data[i + 2] & 0xff) << 8) | (data[i + 3] & 0xff)) & 0xffff;
                value >>= 8; // single channel: high byte only
                if (isMono) {
                    // Mode 0 inverts the 8-bit value, 0x12 becoming 0xED, before the palette
                    // lookup.
                    value = (byte) (255 - (value & 0xffff)) & 0xff;
                }

                argb[argbStartIndex++] = palette[value & 0xffff];
            }

            return argb;
        }
    }
}
