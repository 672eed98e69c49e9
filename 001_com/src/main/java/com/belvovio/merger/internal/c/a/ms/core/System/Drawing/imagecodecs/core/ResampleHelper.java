/*
 * Resizes ARGB pixel data in several ways: it can anchor-crop, Lanczos-resample or
 * nearest-neighbour-resample an int array, or stream a cached raster image through a Resampler.
 * For the image path, the image's resize controller is opened first. The image then feeds pixel
 * chunks into a Resampler, and the Resampler's output goes to ResamplerFinalizer, which forwards
 * it to the controller. The controller is finished last. The array path is a single switch over
 * the resize type, and it returns a new row-major array of newWidth*newHeight colors.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialPixelLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IResizeController;

class ResampleHelper {
    /**
     * The order matters: beginResize opens the controller before any pixels are read, and
     * finishResize runs only after every chunk has been pushed through. The controller is disposed
     * in the finally block, so it is released even when loading or resizing throws.
     */
    public static void resample(RasterCachedImage image, int width, int height, int resizeType) {
        final IResizeController controller = image.beginResize(width, height);

        try {
            // With None, no pixels are loaded, so the controller is finished with only the new
            // size set.
            if (resizeType != ResizeType.None) {
                final Resampler resampler = Resampler.getResampler(resizeType, image.getWidth(), image.getHeight(),
                    width, height, new ResamplerFinalizer(controller));

                // Loads the whole image bounds. The resampler receives each loaded chunk and hands
                // its result to the ResamplerFinalizer that wraps the controller.
                image.loadPartialPixels(image.getBounds().Clone(), resampler);
            }

            controller.finishResize();
        } finally {
            if (controller != null) {
                controller.dispose();
            }
        }
    }

    /**
     * Takes pixels in row-major order (index x + y*width) with alpha in the top byte, and returns
     * a new array of newWidth*newHeight. An unknown resize type throws
     * ArgumentOutOfRangeException.
     */
    public static int[] resample(int[] pixels, int width, int height, int newWidth, int newHeight, int resizeType) {
        int[] colors;
        switch (resizeType) {
            case ResizeType.None:
                // None copies no source pixels. It only returns an array from
                // ArrayHelper.getColors with the new size.
                colors = ArrayHelper.getColors(newWidth * newHeight);
                break;
            case ResizeType.LeftTopToLeftTop:
            case ResizeType.RightTopToRightTop:
            case ResizeType.RightBottomToRightBottom:
            case ResizeType.LeftBottomToLeftBottom:
            case ResizeType.CenterToCenter:
                colors = scaleWithCrop(pixels, width, height, newWidth, newHeight, resizeType);
                break;
            case ResizeType.LanczosResample:
                colors = scaleLanczos(pixels, width, height, newWidth, newHeight);
                break;
            case ResizeType.NearestNeighbourResample:
                colors = nearestNeighbourResample(pixels, width, height, newWidth, newHeight);
                break;
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }

        return colors;
    }

    /**
     * Copies the overlapping block of the old and new sizes without scaling, aligned to the chosen
     * corner or center. Any part of the old image outside that block is dropped, and any part of
     * the new array outside it is left as ArrayHelper.getColors returned it.
     */
    private static int[] scaleWithCrop(int[] pixels, int width, int height, int newWidth, int newHeight, int resizeType) {
        int xOldOffset;
        int yOldOffset;
        int xOffset;
        int yOffset;
        // xMax and yMax are the size of the overlap, so the loops never step outside either array.
        int xMax = msMath.min(width, newWidth);
        int yMax = msMath.min(height, newHeight);

        switch (resizeType) {
            case ResizeType.LeftTopToLeftTop:
                xOldOffset = 0;
                yOldOffset = 0;
                xOffset = 0;
                yOffset = 0;
                break;
            case ResizeType.RightTopToRightTop:
                xOldOffset = width - xMax;
                yOldOffset = 0;
                xOffset = newWidth - xMax;
                yOffset = 0;
                break;
            case ResizeType.RightBottomToRightBottom:
                xOldOffset = width - xMax;
                yOldOffset = height - yMax;
                xOffset = newWidth - xMax;
                yOffset = newHeight - yMax;
                break;
            case ResizeType.LeftBottomToLeftBottom:
                xOldOffset = 0;
                yOldOffset = height - yMax;
                xOffset = 0;
                yOffset = newHeight - yMax;
                break;
            case ResizeType.CenterToCenter:
                // Example: width 10 to newWidth 6 gives xMax 6, xOldOffset 2 and xOffset 0, so
                // source columns 2..7 fill columns 0..5. Width 4 to newWidth 10 gives xOffset 3,
                // so the old image lands in columns 3..6. Odd differences round down.
                xOldOffset = (width - xMax) / 2;
                yOldOffset = (height - yMax) / 2;
                xOffset = (newWidth - xMax) / 2;
                yOffset = (newHeight - yMax) / 2;
                break;
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }

        int[] newPixels = ArrayHelper.getColors(newWidth * newHeight);
        for (int y = 0; y < yMax; y++) {
            for (int x = 0; x < xMax; x++) {
                newPixels[x + xOffset + (y + yOffset) * newWidth] = pixels[x + xOldOffset + (y + yOldOffset) * width];
            }
        }

        return newPixels;
    }

    /**
     * Filter radius a = 3, so each output pixel reads a 7x7 neighbourhood of source pixels.
     */
    private static final int LancrosFilterSize = 3;

    // Precomputed 2D Lanczos kernel weights.
    private static final double[][] LancrosFilter = new double[LancrosFilterSize * 2 + 1][LancrosFilterSize * 2 + 1];

    static {
        // Each weight is the product of two one-dimensional Lanczos terms,
        // a*sin(pi*x)*sin(pi*x/a)/(pi^2*x^2), one for i and one for j. The term is 1.0 at offset
        // 0, where the formula would divide by zero.
        for (int i = -LancrosFilterSize; i <= LancrosFilterSize; i++) {
            for (int j = -LancrosFilterSize; j <= LancrosFilterSize; j++) {
                double l = 1.0;
                if (i != 0) {
                    l = (LancrosFilterSize * msMath.sin(StrictMath.PI * i)
                            * msMath.sin(StrictMath.PI * i / LancrosFilterSize)) / (StrictMath.PI * StrictMath.PI * i * i);
                }

                double m = 1.0;
                if (j != 0) {
                    m = (LancrosFilterSize * msMath.sin(StrictMath.PI * j)
                            * msMath.sin(StrictMath.PI * j / LancrosFilterSize)) / (StrictMath.PI * StrictMath.PI * j * j);
                }

                LancrosFilter[i + LancrosFilterSize][j + LancrosFilterSize] = l * m;
            }
        }
    }

    /**
     * Makes two passes. The first sums the weighted channels of each 7x7 window around the source
     * point into per-channel double grids. The second divides by the summed weights, rounds,
     * clamps and packs the result.
     */
    private static int[] scaleLanczos(int[] pixels, int width, int height, int newWidth, int newHeight) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        if (pixels.length != width * height) {
            throw new ArgumentOutOfRangeException("pixels", "The pixels length should be equal to the width*height");
        }

        final double xScale = ((double) newWidth / width);
        final double yScale = ((double) newHeight / height);
        final double xInvertScale = 1.0 / xScale;
        final double yInvertScale = 1.0 / yScale;

        final double[][] alpha = new double[newHeight][newWidth];
        final double[][] red = new double[newHeight][newWidth];
        final double[][] green = new double[newHeight][newWidth];
        final double[][] blue = new double[newHeight][newWidth];
        final double[][] coef = new double[newHeight][newWidth];

        for (int x = 0; x < newWidth; x++) {
            for (int y = 0; y < newHeight; y++) {
                // Maps the destination pixel center back to a source column. Example: width 10 to
                // 5 gives xInvertScale 2, so x = 0 maps to x0 = 1 and x = 4 maps to x0 = 9.
                int x0 = (int) (xInvertScale * (x + 0.5));
                int y0 = (int) (yInvertScale * (y + 0.5));
                for (int i = -LancrosFilterSize; i <= LancrosFilterSize; i++) {
                    for (int j = -LancrosFilterSize; j <= LancrosFilterSize; j++) {
                        int l = x0 + i;
                        int m = y0 + j;
                        // Taps outside the source are skipped and their weight is not added to
                        // coef. Border pixels are therefore averaged only over the in-bounds taps.
                        if (l < 0 || l >= width || m < 0 || m >= height) {
                            continue;
                        }

                        final double c = LancrosFilter[i + LancrosFilterSize][j + LancrosFilterSize];
                        coef[y][x] += c;

                        final int pixel = pixels[l + m * width];
                        // Splits the ARGB int into four 0..255 channels, with alpha taken from
                        // bits 24..31.
                        int a = (pixel >> 24) & 255;
                        int r = (pixel >> 16) & 255;
                        int g = (pixel >> 8) & 255;
                        int b = pixel & 255;

                        red[y][x] += (c * r);
                        green[y][x] += (c * g);
                        blue[y][x] += (c * b);
                        alpha[y][x] += (c * a);
                    }
                }
            }
        }

        int[] result = ArrayHelper.getColors(newHeight * newWidth);

        for (int x = 0; x < newWidth; x++) {
            for (int y = 0; y < newHeight; y++) {
                // Dividing by coef normalizes the weights. Adding 0.5 before the int cast rounds
                // non-negative values to the nearest integer.
                int a = (int) (alpha[y][x] / coef[y][x] + 0.5);
                int r = (int) (red[y][x] / coef[y][x] + 0.5);
                int g = (int) (green[y][x] / coef[y][x] + 0.5);
                int b = (int) (blue[y][x] / coef[y][x] + 0.5);
                // Clamps each channel to 0..255, because negative kernel lobes can push the
                // weighted sums past either end.
                if (a > 255) a = 255;
                if (a < 0) a = 0;
                if (r > 255) r = 255;
                if (g > 255) g = 255;
                if (b > 255) b = 255;
                if (r < 0) r = 0;
                if (g < 0) g = 0;
                if (b < 0) b = 0;

                result[x + y * newWidth] = ColorHelper.toArgb(ColorHelper.fromArgb(a, r, g, b));
            }
        }

        return result;
    }

    /**
     * Each destination pixel takes the single source pixel under its mapped center, with no
     * blending.
     */
    private static int[] nearestNeighbourResample(int[] pixels, int width, int height, int newWidth, int newHeight) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        if (pixels.length != width * height) {
            throw new ArgumentOutOfRangeException("pixels", "The pixels length should be equal to the width*height");
        }

        final double xScale = ((double) newWidth / width);
        final double yScale = ((double) newHeight / height);
        final double xInvertScale = 1.0 / xScale;
        final double yInvertScale =  1.0 / yScale;

        int[] result = ArrayHelper.getColors(newWidth * newHeight);

        for (int x = 0; x < newWidth; x++) {
            for (int y = 0; y < newHeight; y++) {
                // Example: width 4 to 8 gives xInvertScale 0.5, so x = 0 and x = 1 both read
                // source column 0, and x = 7 reads column 3.
                int x0 = (int)(xInvertScale * (x + 0.5));
                int y0 = (int)(yInvertScale * (y + 0.5));
                result[x + y * newWidth] = pixels[x0 + y0 * width];
            }
        }

        return result;
    }

    /**
     * The last stage of the streaming path. It passes each processed chunk, with its rectangle and
     * start and end points, to the resize controller given at construction.
     */
    private static class ResamplerFinalizer implements IPartialPixelLoader {

        private final IResizeController resizeController;

        public ResamplerFinalizer(IResizeController resizeController) {
            this.resizeController = resizeController;
        }

        @Override
        public void process(Rectangle rRectangle, int[] pixels, Point Start, Point End) {
            resizeController.resizePartialPixels(pixels, rRectangle.Clone(), Start.Clone(), End.Clone());
        }
    }
}
