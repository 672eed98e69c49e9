/*
 * Deconvolves 64-bit pixels with four 16-bit channels in the frequency domain, one horizontal band
 * at a time. initialize stores the kernel from getKernel and must precede process, which splits
 * the bounds into bands overlapping by the kernel height. processTile transforms each band,
 * combines its spectrum with the cached kernel spectrum in divideSpectra, transforms it back and
 * has renderTile write into the same access. The kernel spectrum lives in a buffer allocated from
 * the context. It is reused while the aligned band size stays the same and is disposed with the
 * managed resources.
 */
package com.belvovio.merger.internal.filters.kernel;

import com.belvovio.merger.internal.shaded.lib.imaging.Rectangle;
import com.belvovio.merger.internal.shaded.lib.imaging.imagefilters.filteroptions.DeconvolutionFilterOptions;
import com.belvovio.merger.internal.shaded.lib.imaging.imagefilters.filteroptions.FilterOptionsBase;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.access.LongElementAccess;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.access.ManagedBuffer;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.access.PassChunk;
import com.belvovio.merger.internal.c.a.i.internal.arrays.LongArray;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.Complex;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.ComplexBuffer;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.FourierTransforms;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.LongFourierTransform;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.fourier.PixelConverters;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.functional.delegates.Converter;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.linq.TypedEnumerables;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.pixeldata.LongPixelBlock;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.pixeldata.SizeHelper;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.utilities.ArrayEnumerables;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.utilities.MathHelper;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.views.ArrayView;
import com.belvovio.merger.internal.shaded.lib.imaging.system.collections.Generic.IGenericEnumerable;

public abstract class DeconvolutionFilter16 extends FilterBase {

    /**
     * Top 16 bits set, so every written pixel gets the maximum 16-bit alpha.
     */
    private static final long ALPHA_MASK_16 = 0xFFFF000000000000L;

    /**
     * Mask handed to the long pixel converter that loads a band into the complex buffer.
     */
    private static final long ALL_BITS_64 = -1L;

    private final DeconvolutionFilterOptions options;

    private Complex[][] kernelMatrix;
    /**
     * Kernel spectrum for the current aligned band size, allocated from the context and rebuilt
     * when the size changes.
     */
    private ManagedBuffer<Complex> cache;

    /**
     * Throws ArgumentException unless the options are DeconvolutionFilterOptions.
     */
    protected DeconvolutionFilter16(FilterOptionsBase filterOptions) {
        super(filterOptions);

        this.options = TypeChecks.tryCast(filterOptions, DeconvolutionFilterOptions.class);
        if (this.options == null) {
            throw new ArgumentException("Error filter options");
        }
    }

    /**
     * Kernel as [column][row]; the length of its first column is the kernel height, used for band
     * overlap and output offsets.
     */
    protected abstract Complex[][] getKernel();

    @Override
    public void initialize() {
        this.kernelMatrix = getKernel();
        super.initialize();
    }

    /**
     * Disposes the cached spectrum without clearing the field.
     */
    @Override
    protected void releaseManagedResources() {
        if (this.cache != null) {
            this.cache.dispose();
        }
        super.releaseManagedResources();
    }

    /**
     * Example with kernel height 5 and bounds height 300: chunkSize is max(10, 128) = 128.
     * Unrestricted, one 305-row band renders all 300 rows. Restricted, the bands at y = 0 and 123
     * render 123 rows each, and the last band at 246 shrinks to 59 rows and renders 54.
     */
    @Override
    protected IGenericEnumerable<LongPixelBlock> process(LongElementAccess pixels) {
        int kernelSize = this.kernelMatrix[0].length; // Height
        int chunkSize = MathHelper.max(kernelSize * 2, 128);
        int chunk;

        int height, y;

        if (this.getContext().isRestricted()) {
            chunk = chunkSize;
        }
        else {
            chunk = this.getBounds().getHeight() + kernelSize;
            if (chunk < chunkSize) {
                chunk = chunkSize;
            }
        }

        // Tiles overlap by the kernel height.
        for (y = 0, height = this.getBounds().getHeight(); y < height; ) {
            // The continuation flag is set from the second band on and is not cleared here.
            if (y > 0) {
                this.options.setContinuation(true);
            }

            // The band only shrinks; chunkSize always exceeds the kernel height, so each band
            // renders at least one row and the loop ends.
            if (chunk > (this.getBounds().getHeight() - y + kernelSize)) {
                chunk = MathHelper.min((this.getBounds().getHeight() - y + kernelSize), chunkSize);
            }

            this.processTile(pixels,
                    new Rectangle(this.getBounds().getLeft(), this.getBounds().getTop() + y, this.getBounds().getWidth(), chunk),
                    new Rectangle(this.getBounds().getLeft(), this.getBounds().getTop() + y, this.getBounds().getWidth(), chunk - kernelSize));

            // The next band starts at the rows that were read as overlap but not written.
            y += chunk - kernelSize;
            this.getContext().reportProgress();
        }

        // LongArray access yields the chunks of getPixels converted by toElement, a long[] yields
        // one block over the whole bounds, and anything else yields no blocks.
        if (TypeChecks.isInstance(pixels, LongArray.class)) {
            return TypedEnumerables.of(PassChunk.class, this.getPixels().getChunks(true))
                    .select(new Converter<PassChunk<Long>, LongPixelBlock>() {
                        @Override
                        public LongPixelBlock convert(PassChunk<Long> p) {
                            return FilterBase.toElement(p);
                        }
                    });
        }
        else if (TypeChecks.isInstance(pixels, long[].class)) {
            return ArrayEnumerables.fromArray(new LongPixelBlock[]{
                    new LongPixelBlock(getBounds(), (long[]) TypeChecks.cast(pixels, long[].class))
            });
        }
        else {
            return ArrayEnumerables.fromArray(new LongPixelBlock[0]);
        }
    }

    // Transforms the tile, divides its spectrum by the kernel spectrum and writes the result back.
    private void processTile(LongElementAccess pixels, Rectangle bounds, Rectangle rect) {
        int size = SizeHelper.alignSize(bounds.getHeight() * bounds.getWidth());
        // Counts full-width rows from the bounds top to the band start; for example, a band
        // starting 123 rows down in bounds 400 wide gives 49200.
        final int src_ind = (bounds.getTop() - this.getBounds().getTop()) * this.getBounds().getWidth();

        ComplexBuffer instance = new ComplexBuffer(this.getContext(), size, PixelConverters.forLong(ALL_BITS_64));
        try {
            LongFourierTransform accessor = FourierTransforms.createLongTransform(instance);
            accessor.setShifted(true);
            accessor.load(pixels, src_ind);
            accessor.transform(true);

            // A spectrum of a different length cannot be matched index by index with this band, so
            // it is freed and rebuilt.
            if (this.cache != null && this.cache.getLength() != size) {
                this.cache.dispose();
                this.cache = null;
            }

            if (this.cache == null) {
                this.cache = createBuffer(size);

                // The kernel is transformed with shifting off, unlike the band above.
                LongFourierTransform cacheAccessor = FourierTransforms.createLongTransform(this.cache.getView());
                cacheAccessor.setShifted(false);
                cacheAccessor.transform(true);
            }

            // The band buffer is edited in place, transformed back and then read by renderTile;
            // the finally block frees it even if a step throws.
            divideSpectra(instance, this.cache.getView());
            accessor.transform(false);
            renderTile(instance, pixels, rect, src_ind);
        }
        finally {
            instance.dispose();
        }

    }

    /**
     * Where the kernel value k has a non-zero real part, replaces band value p with (p / re(k))
     * times (k·k with snr added to its real part), times brightness. Other entries keep the band's
     * transformed value.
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
                Complex.product(filterPixel, filterPixel).copyTo(filterConj);
                result.set(index, Complex.product(Complex.scaled(pixel, 1.0 / filterPixel.getReal()),
                        Complex.scaled(Complex.withReal(filterConj, filterConj.getReal() + options.getSnr()), options.getBrightness())));
            }
        }
    }

    /**
     * Writes the band's rendered rows back. Grayscale stores the rounded absolute real part,
     * capped at 65535, in all three channels. Colour scales each channel by the filtered value
     * over the channel average, floored at 0 and capped at 65535: (9000, 12000, 15000) with
     * filtered value 18000 becomes (13500, 18000, 22500).
     */
    private void renderTile(ArrayView<Complex> result, LongElementAccess pixels, Rectangle bounds, int src_ind) {
        final int kernelWidth = this.kernelMatrix.length;
        final int kernelHeight = this.kernelMatrix[0].length;
        final int deWidth = bounds.getWidth();
        final int deHeight = bounds.getHeight();

        final int len = pixels.getLength();

        // Filtered values are read one kernel height lower and one kernel width further than the target.
        if (this.options.getGrayscale()) {
            // result is indexed from the band start, while target adds src_ind to give the band's
            // place in the whole access.
            for (int y = 0, pOffset = kernelHeight * deWidth, tOffset = 0; y < deHeight; ++y, pOffset += deWidth, tOffset += deWidth) {
                for (int x = 0; x < deWidth; ++x) {
                    int target = tOffset + x + src_ind;

                    // The last band may reach past the pixels, so writing stops at the first index
                    // beyond them.
                    if (target >= len) {
                        return;
                    }

                    int pixel = TypeChecks.toInt(MathHelper.minOf(MathHelper.round(MathHelper.abs(result.get(pOffset + x + kernelWidth).getReal())), 65535.0));
                    // The red and green masks are long because an int shifted by 32 would not move
                    // at all.
                    pixels.set(target, ALPHA_MASK_16 | (pixel & 0xffffL) << 32 | (pixel & 0xffffL) << 16 | pixel & 0xffff);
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

                    long color = pixels.get(target);
                    int colorR = (int) ((color >> 32) & 0xFFFF);
                    int colorG = (int) ((color >> 16) & 0xFFFF);
                    int colorB = (int) (color & 0xFFFF);

                    int average = (((colorR & 0xffff) + (colorG & 0xffff) + (colorB & 0xffff)) / 3) & 0xffff;
                    double value = Math.max(result.get(pOffset + x + kernelWidth).getReal() / (average & 0xffff), 0.0);

                    colorR = TypeChecks.toInt(MathHelper.minOf((colorR & 0xffff) * value, 65535.0));
                    colorG = TypeChecks.toInt(MathHelper.minOf((colorG & 0xffff) * value, 65535.0));
                    colorB = TypeChecks.toInt(MathHelper.minOf((colorB & 0xffff) * value, 65535.0));

                    pixels.set(target, ALPHA_MASK_16 | ((colorR & 0xffffL) << 32) | ((colorG & 0xffffL) << 16) | (colorB & 0xffff));
                }
            }
        }
    }

    /**
     * Copies the kernel into a context buffer of the band's aligned size, with the bounds width as
     * row stride. That is the layout a band uses, so both spectra align index by index.
     */
    private ManagedBuffer<Complex> createBuffer(int size) {
        ManagedBuffer<Complex> instance = this.getContext().allocate(Complex.class, size, true);
        ArrayView<Complex> bufferView = instance.getView();
        int kernelWidth = this.kernelMatrix.length;
        int kernelHeight = this.kernelMatrix[0].length;
        int deStride = this.getBounds().getWidth();

        for (int y = 0, pOffset = 0; y < kernelHeight; y++, pOffset += deStride) {
            for (int x = 0; x < kernelWidth; x++) {
                Complex value = kernelMatrix[x][y];
                bufferView.set(pOffset + x, value.copy());
            }
        }
        return instance;
    }
}
