/*
 * Deconvolves 32-bit ARGB pixels in the frequency domain, one horizontal band at a time.
 * initialize must run before process so that the kernel from getKernel is stored. process cuts the
 * bounds into bands that overlap by the kernel height and hands each to processTile. processTile
 * Fourier-transforms the band, combines its spectrum with the kernel spectrum in divideSpectra,
 * transforms it back and lets renderTile write the pixels into the same access. The kernel
 * spectrum sits in a cached buffer that serves every band of equal aligned size and is disposed
 * with the filter's managed resources.
 */
package com.belvovio.merger.internal.filters.kernel;

import com.belvovio.merger.internal.shaded.lib.imaging.Rectangle;
import com.belvovio.merger.internal.shaded.lib.imaging.imagefilters.filteroptions.DeconvolutionFilterOptions;
import com.belvovio.merger.internal.shaded.lib.imaging.imagefilters.filteroptions.FilterOptionsBase;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.access.IntElementAccess;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.access.PagedIntElementAccess;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.access.PassChunk;
import com.belvovio.merger.internal.c.a.i.internal.arrays.PrimitiveArray;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.Complex;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.ComplexBuffer;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.FourierTransforms;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.IntFourierTransform;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.PixelConverters;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.functional.delegates.Converter;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.linq.TypedEnumerables;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.pixeldata.IntPixelBlock;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.pixeldata.SizeHelper;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.utilities.ArrayEnumerables;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.utilities.MathHelper;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.views.ArrayView;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.wrappers.ArrayBackedPixels;
import com.belvovio.merger.internal.shaded.lib.imaging.system.collections.Generic.IGenericEnumerable;

public abstract class ComplexDeconvolutionFilter extends ComplexFilterBase {

    /**
     * ORed into each pixel renderTile writes, so the output alpha byte is 0xFF whatever the input
     * alpha was.
     */
    public static final int ALPHA_MASK = 0xFF000000;
    public static final int ALL_BITS = -1;
    private final DeconvolutionFilterOptions options;

    /**
     * Indexed [column][row]: length is the kernel width and [0].length the kernel height. It is
     * null until initialize runs, so process needs initialize first.
     */
    private Complex[][] kernelMatrix;
    /**
     * Kernel spectrum for the current aligned tile size; it is built on first use and rebuilt
     * whenever a band needs a different size.
     */
    private ComplexBuffer cache;

    protected ComplexDeconvolutionFilter(FilterOptionsBase filterOptions) {
        super(filterOptions);

        this.options = TypeChecks.tryCast(filterOptions, DeconvolutionFilterOptions.class);
        if (this.options == null) {
            throw new ArgumentException("Error filter options");
        }
    }

    /**
     * Supplies the kernel as [column][row]. The first column must exist because its length is read
     * as the kernel height; createBuffer lays the values out for the spectrum.
     */
    protected abstract Complex[][] getKernel();

    @Override
    public void initialize() {
        this.kernelMatrix = getKernel();
        super.initialize();
    }

    @Override
    protected void releaseManagedResources() {
        if (this.cache != null) {
            this.cache.dispose();
        }
        super.releaseManagedResources();
    }

    /**
     * Runs every band, then returns the written pixels as blocks. Example with kernel height 9 and
     * bounds height 500: chunkSize is max(18, 128) = 128. Unrestricted, chunk is 509, and one band
     * of 509 rows renders all 500. Restricted, bands start at rows 0, 119, 238, 357 and 476; the
     * last shrinks to min(500 - 476 + 9, 128) = 33 rows and renders 24, which ends the loop at y =
     * 500.
     */
    @Override
    protected IGenericEnumerable<IntPixelBlock> process(IntElementAccess pixels) {
        int kernelSize = this.kernelMatrix[0].length; // Height
        int chunkSize = MathHelper.max(kernelSize * 2, 128);
        int chunk = chunkSize;

        Rectangle bounds = this.getBounds();
        int height = bounds.getHeight();
        int y = 0;
        int left = bounds.getLeft();
        int top = bounds.getTop();
        int width = bounds.getWidth();

        // A restricted context works in fixed bands of chunkSize rows; otherwise one band covers
        // the whole height plus the kernel overlap, and never less than chunkSize.
        if (this.getContext().isRestricted()) {
            chunk = chunkSize;
        }
        else {
            chunk = height + kernelSize;
            if (chunk < chunkSize) {
                chunk = chunkSize;
            }
        }

        // Tiles overlap by the kernel height.
        while (y < height) {
            // The continuation flag is set once y > 0 and is not cleared by this method.
            if (y > 0) {
                this.options.setContinuation(true);
            }

            // The band only ever shrinks. chunkSize is always larger than the kernel height, so
            // each band renders at least one row and the loop terminates.
            if (chunk > height - y + kernelSize) {
                chunk = MathHelper.min(height - y + kernelSize, chunkSize);
            }

            this.processTile(pixels,
                    new Rectangle(left, top + y, width, chunk),
                    new Rectangle(left, top + y, width, chunk - kernelSize));

            // Advances by the rendered rows only, so the kernel-height rows that were read but not
            // written become the start of the next band.
            y += chunk - kernelSize;
            this.getContext().reportProgress();
        }

        // The returned blocks depend on the access type: paged access and primitive arrays yield
        // the chunks of getPixels, array-backed or int[]-backed access yields one block over the
        // whole bounds, and anything else yields no blocks.
        if (pixels instanceof PagedIntElementAccess) {
            return TypedEnumerables.of(IntPixelBlock.class, this.getPixels().getChunks(true))
                    .select(new Converter<PassChunk<Integer>, IntPixelBlock>() {
                        @Override
                        public IntPixelBlock convert(PassChunk<Integer> p) {
                            return ComplexFilterBase.toElement(p);
                        }
                    });
        }
        if (pixels instanceof ArrayBackedPixels) {
            return ArrayEnumerables.fromArray(new IntPixelBlock[]{new IntPixelBlock(getBounds(), (int[]) (int[]) pixels.getArray())});
        }

        if (pixels instanceof PrimitiveArray) {
            return TypedEnumerables.of(int.class, this.getPixels().getChunks(true)).select(toElementInt);
        }
        if (TypeChecks.isInstance(pixels.getArray(), int[].class)) {
            return ArrayEnumerables.fromArray(new IntPixelBlock[]{new IntPixelBlock(bounds, (int[]) (int[]) pixels.getArray())});
        }

        return ArrayEnumerables.fromArray(new IntPixelBlock[0]);
    }

    // Transforms the tile, divides its spectrum by the kernel spectrum and writes the result back.
    private void processTile(IntElementAccess pixels, Rectangle bounds, Rectangle rect) {
        int size = SizeHelper.alignSize(bounds.getHeight() * bounds.getWidth());
        // Index of the band's first pixel, counting full-width rows from the top of the bounds.
        // Example: bounds top 10 and width 300 with a band starting at row 129 give (129 - 10) *
        // 300 = 35700.
        final int src_ind = (bounds.getTop() - this.getBounds().getTop()) * this.getBounds().getWidth();
        ComplexBuffer instance = new ComplexBuffer(this.getContext(), size, PixelConverters.forInt(ALL_BITS));

        try {
            IntFourierTransform accessor = FourierTransforms.createIntTransform(instance);
            accessor.setShifted(true);
            accessor.load(pixels, src_ind);
            accessor.transform(true);

            // A cached spectrum of another length cannot be matched index by index with this band,
            // so it is disposed and rebuilt.
            if (this.cache != null && this.cache.getLength() != size) {
                this.cache.dispose();
                this.cache = null;
            }

            if (this.cache == null) {
                this.cache = this.createBuffer(size);
                IntFourierTransform cacheAccessor = FourierTransforms.createIntTransform(this.cache);

                cacheAccessor.setShifted(false);
                cacheAccessor.transform(true);
            }

            // The order matters: the band spectrum is changed in place and transformed back in
            // place, and only then does renderTile read it.
            this.divideSpectra(instance, this.cache);
            accessor.transform(false);
            this.renderTile(instance, pixels, rect, src_ind);

        }
        finally {
            instance.dispose();
        }
    }

    /**
     * For each index whose kernel value k has a non-zero real part, replaces the band value p with
     * p / re(k) times (k·k with snr added to its real part), scaled by the brightness option.
     * Entries where re(k) is zero keep the band's transformed value.
     */
    private void divideSpectra(ArrayView<Complex> result, ArrayView<Complex> filter) {
        final DeconvolutionFilterOptions options = (DeconvolutionFilterOptions) this.filterOptions;

        Complex filterPixel = new Complex();
        Complex pixel = new Complex();
        Complex filterConj = new Complex();

        for (int index = 0, count = result.getLength(); index < count; index++) {
            filter.get(index).copyTo(filterPixel);
            if (filterPixel.getReal() != 0) {
                result.get(index).copyTo(pixel);
                Complex.multiplyInto(filterPixel, filterPixel, filterConj);
                result.set(index, pixel.scale(1.0 / filterPixel.getReal())
                        .multiplyBy(filterConj.setReal(filterConj.getReal() + options.getSnr()))
                        .scale(options.getBrightness()));
            }
        }
    }

    /**
     * Writes the rendered rows of the band back into pixels. Grayscale mode stores the rounded
     * absolute real part, capped at 255, in all three colour bytes. Colour mode scales each
     * channel by the filtered value over the channel average, floored at 0 and capped at 255: (90,
     * 120, 150) has average 120, so with filtered value 180 it becomes (135, 180, 225).
     */
    private void renderTile(ArrayView<Complex> result, IntElementAccess pixels, Rectangle bounds, int src_ind) {
        int kernelWidth = this.kernelMatrix.length;
        int kernelHeight = this.kernelMatrix[0].length;
        int deWidth = bounds.getWidth();
        int deHeight = bounds.getHeight();

        int len = pixels.getLength();

        // Filtered values are read one kernel height lower and one kernel width further than the target.
        if (this.options.getGrayscale()) {
            for (int y = 0, pOffset = kernelHeight * deWidth, tOffset = 0; y < deHeight; ++y, pOffset += deWidth, tOffset += deWidth) {
                for (int x = 0; x < deWidth; ++x) {
                    int target = tOffset + x + src_ind;

                    // The last band can extend past the end of the pixels; writing stops at the
                    // first index beyond them.
                    if (target >= len) {
                        return;
                    }

                    byte pixel = TypeChecks.toByte(MathHelper.minOf(MathHelper.round(MathHelper.abs(result.get(pOffset + x + kernelWidth).getReal())), 255.0));

                    pixels.set(target, Integer.valueOf(ALPHA_MASK | (pixel & 0xff) << 16 | (pixel & 0xff) << 8 | pixel & 0xff));
                }
            }
        }
        else {
            for (int y = 0, pOffset = kernelHeight * deWidth, tOffset = 0; y < deHeight; ++y, pOffset += deWidth, tOffset += deWidth) {
                for (int x = 0; x < deWidth; ++x) {
                    int target = tOffset + x + src_ind;

                    if (target >= len) {
                        return;
                    }

                    int color = pixels.get(target);
                    byte colorR = (byte) ((color >> 16) & 0xFF);
                    byte colorG = (byte) ((color >> 8) & 0xFF);
                    byte colorB = (byte) (color & 0xFF);

                    byte average = (byte) (((colorR & 0xff) + (colorG & 0xff) + (colorB & 0xff)) / 3);
                    double value = Math.max(result.get(pOffset + x + kernelWidth).getReal() / (average & 0xff), 0.0);

                    colorR = TypeChecks.toByte(MathHelper.minOf((colorR & 0xff) * value, 255.0));
                    colorG = TypeChecks.toByte(MathHelper.minOf((colorG & 0xff) * value, 255.0));
                    colorB = TypeChecks.toByte(MathHelper.minOf((colorB & 0xff) * value, 255.0));

                    pixels.set(target, ALPHA_MASK | ((colorR & 0xff) << 16) | ((colorG & 0xff) << 8) | (colorB & 0xff));
                }
            }
        }
    }

    /**
     * Lays the kernel into a buffer of the band's aligned size, using the bounds width as row
     * stride. A band uses the same layout, so both spectra line up index by index.
     */
    private ComplexBuffer createBuffer(int size) {
        ComplexBuffer instance = new ComplexBuffer(this.getContext(), size);
        int kernelWidth = this.kernelMatrix.length;
        int kernelHeight = this.kernelMatrix[0].length;
        int deStride = getBounds().getWidth();

        for (int y = 0, pOffset = 0; y < kernelHeight; y++, pOffset += deStride) {
            for (int x = 0; x < kernelWidth; x++) {
                instance.set(pOffset + x, kernelMatrix[x][y]);
            }
        }
        return instance;
    }
}
