/*
 * Convolves 64-bit pixels holding four 16-bit channels with a square kernel. initialize stores the
 * kernel from getKernel. applyFilter then sums each pixel's kernel-weighted neighbours from src
 * and applies the options' factor and bias. It clamps red, green and blue to 0..65535 and writes
 * them to dst, keeping the source's top 16 bits.
 */
package com.belvovio.merger.internal.filters.kernel;

import com.belvovio.merger.internal.shaded.lib.imaging.imagefilters.filteroptions.ConvolutionFilterOptions;
import com.belvovio.merger.internal.shaded.lib.imaging.imagefilters.filteroptions.FilterOptionsBase;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.access.LongElementAccess;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.runtime.TypeChecks;

public abstract class ConvolutionFilterBase extends FilterBase {
    /**
     * Indexed [x][y], and only [0].length sets the size. With k2 = (size - 1) / 2, only indices
     * 0..2*k2 are read: size 5 gives offsets -2..2, while size 4 uses only -1..1.
     */
    private double[][] kernel;

    protected ConvolutionFilterBase(FilterOptionsBase filterOptions) {
        super(filterOptions);
    }

    @Override
    public void initialize() {
        this.kernel = this.getKernel();
        super.initialize();
    }

    protected abstract double[][] getKernel();

    @Override
    protected void applyFilter(LongElementAccess src, LongElementAccess dst) {
        final ConvolutionFilterOptions curFilterOptions = (ConvolutionFilterOptions) this.filterOptions;
        int krnlDim = this.kernel[0].length;
        int height = this.getBounds().getHeight();
        int width = this.getBounds().getWidth();
        int k2 = (krnlDim - 1) / 2;
        long red, green, blue;
        long argb;
        double[][] krnl = this.kernel;
        // Start values for taps that fall outside the image before any in-range read. After that,
        // the channel values carry over between taps and between output pixels.
        red = 0xffff;
        green = 0xffff;
        blue = 0xffff;

        double totalRed, totalGreen, totalBlue;

        double factor = curFilterOptions.getFactor();
        int bias = curFilterOptions.getBias();

        for (int y = 0; (y < height); ++y) {
            for (int x = 0; (x < width); ++x) {
                totalRed = totalGreen = totalBlue = 0;
                int number = y * width + x;
                for (int yKrnl = -k2; (yKrnl <= k2); ++yKrnl) {
                    int ky = (y + yKrnl);
                    int ny = yKrnl + k2;
                    for (int xKrnl = -k2; (xKrnl <= k2); ++xKrnl) {
                        int kx = (x + xKrnl);
                        // Linear index of the tap, equal to ky * width + kx. A row above the image
                        // therefore makes it negative, and the check below catches that.
                        int kFactor = (number + xKrnl + (yKrnl * width));
                        double krnlWeight = krnl[xKrnl + k2][ny];
                        // Outside the image the last read channel values are reused.
                        if ((kFactor >= 0) && (kx >= 0) && (kx < width) && (ky < height)) {
                            argb = (src.get(kFactor));
                            red = (argb >> 32) & 0xffff;
                            green = (argb >> 16) & 0xffff;
                            blue = (argb) & 0xffff;
                        }

                        totalRed += red * krnlWeight;
                        totalGreen += green * krnlWeight;
                        totalBlue += blue * krnlWeight;
                    }
                }
                // Example: a weighted sum of 70000 with factor 1 and bias 0 clamps to 65535, and
                // any negative result clamps to 0.
                totalRed = factor * totalRed + (bias);
                totalGreen = factor * totalGreen + (bias);
                totalBlue = factor * totalBlue + (bias);

                totalRed = (totalRed > 65535) ? 65535 : ((totalRed < 0) ? 0 : totalRed);
                totalGreen = (totalGreen > 65535) ? 65535 : ((totalGreen < 0) ? 0 : totalGreen);
                totalBlue = (totalBlue > 65535) ? 65535 : ((totalBlue < 0) ? 0 : totalBlue);

                // Shifting right and then left by 48 keeps only the source's top 16 bits.
                dst.set((y * width + x), (long) ((src.get(y * width + x) >> 48) << 48 | (TypeChecks.toLong(totalRed) << 32) | (TypeChecks.toLong(totalGreen) << 16) | (TypeChecks.toLong(totalBlue))));
            }
        }
    }
}
