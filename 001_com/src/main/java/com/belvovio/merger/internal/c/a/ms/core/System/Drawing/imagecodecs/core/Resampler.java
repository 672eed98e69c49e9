/*
 * Serves as the abstract base for streaming resamplers: it receives pixel chunks as an
 * IPartialPixelLoader and passes its output on to a final processor. It stores the source and
 * target sizes together with forward (new/old) and inverse (old/new) scale factors, which
 * subclasses read through the getters. getResampler picks the subclass for a resize type.
 * getProjectedRectangle maps a source rectangle onto the destination columns and rows whose sample
 * points fall inside it.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialPixelLoader;

abstract class Resampler extends DisposableObject implements IPartialPixelLoader {
    private final double invertScaleX;
    private final double invertScaleY;
    private final double scaleX;
    private final double scaleY;

    private final int newWidth;
    private final int newHeight;
    private final int width;
    private final int height;
    private final IPartialPixelLoader finalProcessor;

    /**
     * The scale factors are computed once here. A zero width or height gives an infinite scale,
     * because the division is done in double.
     */
    protected Resampler(int width, int height, int newWidth, int newHeight, IPartialPixelLoader finalProcessor) {

        this.finalProcessor = finalProcessor;
        this.width = width;
        this.height = height;
        this.newWidth = newWidth;
        this.newHeight = newHeight;
        scaleX = ((double) newWidth / width);
        scaleY = ((double) newHeight / height);
        invertScaleX = 1.0 / scaleX;
        invertScaleY = 1.0 / scaleY;
    }

    public double getInvertScaleX() {
        return invertScaleX;
    }

    public double getInvertScaleY() {
        return invertScaleY;
    }

    public IPartialPixelLoader getFinalProcessor() {
        return finalProcessor;
    }

    public double getScaleX() {
        return scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getNewWidth() {
        return newWidth;
    }

    public int getNewHeight() {
        return newHeight;
    }

    /**
     * The four corner types and CenterToCenter share ScaleCropper, which is told the type. None
     * and any unknown value throw ArgumentOutOfRangeException, so callers must filter out None
     * first, as ResampleHelper does.
     */
    public static Resampler getResampler(int resizeType, int width, int height,
                                         int newWidth, int newHeight, IPartialPixelLoader finalProcessor) {
        Resampler resampler;
        switch (resizeType) {
            case ResizeType.LeftTopToLeftTop:
            case ResizeType.RightTopToRightTop:
            case ResizeType.RightBottomToRightBottom:
            case ResizeType.LeftBottomToLeftBottom:
            case ResizeType.CenterToCenter:
                resampler = new ScaleCropper(resizeType, width, height, newWidth, newHeight, finalProcessor);
                break;
            case ResizeType.LanczosResample:
                resampler = new LanczosResampler(width, height, newWidth, newHeight, finalProcessor);
                break;
            case ResizeType.NearestNeighbourResample:
                resampler = new NearestNeighbourResampler(width, height, newWidth, newHeight, finalProcessor);
                break;
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }

        return resampler;
    }

    @Override
    public abstract void process(Rectangle rRectangle, int[] pixels, Point Start, Point End);

    /**
     * Each edge starts as its source coordinate times the scale, rounded. It is then nudged by at
     * most one so that destination column d, which samples source column (int)((d + 0.5) *
     * invertScale), lands in [left, right). Example: 10 to 5 with rect left 4 and right 8 gives
     * left 2 and right 4. Columns 2 and 3 sample source 5 and 7, so no nudge is needed.
     */
    public Rectangle getProjectedRectangle(Rectangle rect) {
        int right = (int) (rect.getRight() * scaleX + 0.5);
        int left = (int) (rect.getLeft() * scaleX + 0.5);
        // Moves left forward if its column samples before rect.left. Moves it back if column
        // left-1 samples exactly rect.left.
        if ((int) ((left + 0.5) * invertScaleX) < rect.getLeft()) {
            left += 1;
        }

        if (left > 0 && (int) ((left - 0.5) * invertScaleX) == rect.getLeft()) {
            left -= 1;
        }

        // Moves right back if column right-1 samples at or past rect.right. Moves it forward, up
        // to newWidth, if column right still samples inside the rectangle.
        if ((int) ((right - 0.5) * invertScaleX) >= rect.getRight()) {
            right -= 1;
        }
        if (right < newWidth && (int) ((right + 0.5) * invertScaleX) < rect.getRight()) {
            right += 1;
        }

        // Applies the same edge rules vertically, using scaleY, invertScaleY and newHeight.
        int bottom = (int) (rect.getBottom() * scaleY + 0.5);
        int top = (int) (rect.getTop() * scaleY + 0.5);
        if ((int) ((top + 0.5) * invertScaleY) < rect.getTop()) {
            top += 1;
        }

        if (top > 0 && (int) ((top - 0.5) * invertScaleY) == rect.getTop()) {
            top -= 1;
        }
        if ((int) ((bottom - 0.5) * invertScaleY) >= rect.getBottom()) {
            bottom -= 1;
        }
        if (bottom < newHeight && (int) ((bottom + 0.5) * invertScaleY) < rect.getBottom()) {
            bottom += 1;
        }

        return new Rectangle(left, top, right - left, bottom - top);
    }
}
