package com.belvovio.merger.internal.c.a.pd.comparison.graphicalcomparison;

import com.belvovio.merger.internal.c.a.pd.Color;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.BitmapData;
import com.belvovio.merger.internal.c.a.pd.internal.interop.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.awt.image.BufferedImage;

/**
 * Represents the difference between two images.
 */
public final class ImagesDifference implements Disposable {
    /**
     * Set on first dispose, so repeated calls dispose the image only once.
     */
    private boolean disposed;

    /**
     * Pixel format used when locking bitmap bits.
     */
    private static final int PIXEL_FORMAT = 137224;

    /**
     * Internal source image.
     */
    private Bitmap2 image;

    /**
     * Gets the source image.
     *
     * @return The source image.
     */
    public final BufferedImage getSourceImage() {
        return Bitmap2.toBufferedImage(getImage());
    }

    /**
     * Returns the held bitmap itself. It is the first page's render and is disposed together with
     * this object.
     */
    Bitmap2 getImage() {
        return image;
    }

    /**
     * Per-channel difference of image colors.
     */
    private int[] difference;

    /**
     * Gets the difference in color channels between source and destination images.
     * If source color is (80, 100, 120) and destination is (255, 255, 200), difference will be then (175, 155, 80)
     *
     * @return the difference in color channels between source and destination images.
     */
    public final int[] getDifference() {
        // Returns the internal array, not a copy. Changing it alters later results of
        // getDestinationImage and differenceToImage. Entry y * stride + x * 3 + c holds channel c
        // of pixel (x, y), and row padding stays zero.
        return difference;
    }

    private int stride;

    /**
     * Gets the stride.
     *
     * @return The stride.
     */
    public final int getStride() {
        return stride;
    }

    private int height;

    /**
     * Gets the image height.
     *
     * @return The image height.
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Initializes a new {@link ImagesDifference} instance.
     * This is property constructor.
     *
     * @param image      The image.
     * @param difference The difference.
     * @param stride     The stride.
     * @param height     The height.
     */
    ImagesDifference(Bitmap2 image, int[] difference, int stride, int height) {
        this.image = image;
        this.difference = difference;
        this.stride = stride;
        this.height = height;
    }

    /**
     * Gets the destination image.
     *
     * @return The destination image.
     */
    public final BufferedImage getDestinationImage() {
        return Bitmap2.toBufferedImage(createDestinationBitmap());
    }

    /**
     * Rebuilds the second page as source plus difference, channel by channel. The difference was
     * taken against these same bytes, so this reproduces the destination, for example 80 + 175 =
     * 255. Clamping keeps bytes in 0..255 if the array was changed. The caller owns the returned
     * bitmap.
     */
    Bitmap2 createDestinationBitmap() {
        Bitmap2 source = getImage();
        Bitmap2 result = new Bitmap2(source.getWidth(), source.getHeight(), PIXEL_FORMAT);
        BitmapData resultData = result.lockBits(new RectangleI(0, 0, result.getWidth(), result.getHeight()), 3, PIXEL_FORMAT);
        byte[] resultDataBytes = new byte[resultData.getStride() * resultData.getHeight()];

        BitmapData sourceData = source.lockBits(new RectangleI(0, 0, source.getWidth(), source.getHeight()), 3, PIXEL_FORMAT);
        byte[] sourceDataBytes = new byte[sourceData.getStride() * sourceData.getHeight()];
        PointOnPathCalculator.copyBytes(sourceData.getData(), sourceDataBytes, 0, sourceDataBytes.length);

        // Relies on the source still having the stride and height it had when the difference was
        // computed.
        int width = sourceData.getWidth();
        int height = sourceData.getHeight();
        int stride = sourceData.getStride();
        final int[] diff = getDifference();
        for (int y = 0; y < height; y++) {
            int yc = y * stride;
            for (int x = 0; x < width; x++) {
                int ind = yc + x * GraphicalPdfComparer.CHANNELS;
                resultDataBytes[ind] = (byte) clamp((sourceDataBytes[ind] & 0xFF) + diff[ind], 0, 255);
                resultDataBytes[ind + 1] = (byte) clamp((sourceDataBytes[ind + 1] & 0xFF) + diff[ind + 1], 0, 255);
                resultDataBytes[ind + 2] = (byte) clamp((sourceDataBytes[ind + 2] & 0xFF) + diff[ind + 2], 0, 255);
            }
        }

        PointOnPathCalculator.copyBytes(resultDataBytes, 0, resultData.getData(), resultDataBytes.length);
        source.unlockBits(sourceData);
        result.unlockBits(resultData);
        return result;
    }

    /**
     * Transforms image difference to image, highlighting foreground and background colors.
     *
     * @param foreground Foreground color.
     * @param background Background color.
     * @return Image difference.
     */
    public final BufferedImage differenceToImage(Color foreground, Color background) {
        return Bitmap2.toBufferedImage(createColoredBitmap(foreground, background));
    }

    /**
     * No threshold is applied here: a pixel counts as equal only when all three channel
     * differences are exactly zero. Row padding bytes in the result stay zero.
     */
    Bitmap2 createColoredBitmap(Color foreground, Color background) {
        Bitmap2 source = getImage();
        Bitmap2 result = new Bitmap2(source.getWidth(), source.getHeight(), PIXEL_FORMAT);
        BitmapData resultData = result.lockBits(new RectangleI(0, 0, result.getWidth(), result.getHeight()), 3, PIXEL_FORMAT);
        byte[] resultDataBytes = new byte[resultData.getStride() * resultData.getHeight()];

        int width = resultData.getWidth();
        int height = resultData.getHeight();
        int stride = resultData.getStride();
        final int[] diff = getDifference();

        final Color2 foreground2 = InternalHelper.toInternalColor(foreground).toBytes();
        final Color2 background2 = InternalHelper.toInternalColor(background).toBytes();

        for (int y = 0; y < height; y++) {
            int yc = y * stride;
            for (int x = 0; x < width; x++) {
                int ind = yc + x * GraphicalPdfComparer.CHANNELS;
                if (diff[ind] == 0 && diff[ind + 1] == 0 && diff[ind + 2] == 0) {
                    // make as background (i.e. equal pixels) color
                    resultDataBytes[ind] = background2.getFirstByte();
                    resultDataBytes[ind + 1] = background2.getSecondByte();
                    resultDataBytes[ind + 2] = background2.getThirdByte();
                } else {
                    // make as foreground (i.e. different pixels) color
                    resultDataBytes[ind] = foreground2.getFirstByte();
                    resultDataBytes[ind + 1] = foreground2.getSecondByte();
                    resultDataBytes[ind + 2] = foreground2.getThirdByte();
                }
            }
        }

        PointOnPathCalculator.copyBytes(resultDataBytes, 0, resultData.getData(), resultDataBytes.length);
        result.unlockBits(resultData);
        return result;
    }

    /**
     * For example, clamp(300, 0, 255) gives 255 and clamp(-5, 0, 255) gives 0.
     */
    private static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }


    @Override
    public final void dispose() {
        disposeInternal(true);
    }

    private void disposeInternal(boolean disposing) {
        if (disposed) {
            return;
        }
        if (disposing) {
            if (getImage() != null) {
                getImage().dispose();
            }
        }
        disposed = true;
    }
}
