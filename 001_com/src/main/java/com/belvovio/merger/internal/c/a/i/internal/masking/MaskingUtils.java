/*
 * Helpers that read the low byte of each ARGB pixel, the blue channel, as an intensity and derive
 * statistics and point sets from it. Column counts over the top part of a rectangle feed the
 * deviation-percent calculation. Row walks from a centre column gather seed points and can stop
 * near bright pixels above or below. For region points, each rectangle gets a threshold relative
 * to its brightest pixel. Point-producing methods convert between image coordinates and indices
 * into the loaded pixel array through the rectangle origin.
 */
package com.belvovio.merger.internal.c.a.i.internal.masking;

import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.math.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.types.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;

import java.util.Iterator;
import java.util.List;

public final class MaskingUtils {
    // Largest low-byte value among the pixels; stops early once 255 is reached.
    public static int reduceChannel(int[] pixels) {
        int result = 0;
        for (int pixel : pixels) {
            result = MathHelper.max(result, pixel & 0xff);
            if (result == 255) {
                break;
            }
        }
        return result;
    }

    /**
     * Results come back through one-element arrays. deviationPercent[0] gets, per column, how far
     * the column's count lies below the mean of the non-zero columns, in percent. For example,
     * counts {0, 10, 30} give a mean of 20 and deviations 100, 50 and -50. When every column is 0
     * the mean is NaN.
     */
    public static void computeDeviationPercent(RasterImage image, Rectangle bounds, double precision, int intensityThreshold, int[][] colorFrequency, int[][] colorTotal, int[][] deviationPercent) {
        int middle = 0;
        int pixelsNum = 0;
        double columnAverage;

        computeColumnCounts(image, bounds.Clone(), intensityThreshold, precision, colorFrequency, colorTotal);
        for (int i = 0; i < colorFrequency[0].length; i++) {
            if (colorFrequency[0][i] > 0) {
                ++pixelsNum;
                middle += colorFrequency[0][i];
            }
        }
        columnAverage = pixelsNum != 0 ? (double) middle / pixelsNum : Double.NaN;
        deviationPercent[0] = new int[colorFrequency[0].length];
        for (int i = 0; i < colorFrequency[0].length; i++) {
            deviationPercent[0][i] = TypeChecks.castToInt32((columnAverage - colorFrequency[0][i]) / columnAverage * 100.0);
        }
    }

    /**
     * Only the top part of bounds is scanned, with its height scaled by percent as a fraction; 0.5
     * of a 100-row rectangle covers 50 rows. For each column, index[0] counts the pixels whose low
     * byte exceeds the threshold, and colorTotal[0] sums those values.
     */
    public static void computeColumnCounts(RasterImage image, Rectangle bounds, final int intensityThreshold, double percent, int[][] index, int[][] colorTotal) {
        int width;
        int height;

        Rectangle roi = new Rectangle(bounds.getX(), bounds.getY(), bounds.getWidth(),
                TypeChecks.castToInt32((double) bounds.getHeight() * percent));
        width = roi.getWidth();
        height = roi.getHeight();
        index[0] = new int[width];
        colorTotal[0] = new int[width];
        int[] intensity = image.loadArgb32Pixels(roi);
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Loaded pixels are row-major over roi, so column i of row j sits at i + width*j.
                int indexForIntensity = (i) + width * j;
                int intensityIndex = intensity[indexForIntensity] & 0xff;
                if (intensityIndex > intensityThreshold) {
                    ++index[0][i];
                    colorTotal[0][i] += intensityIndex;
                }
            }
        }
    }

    public static void collectSeedPoints(List<Point> seed, Rectangle bounds, int[] pixelsTemp, final int intensityThreshold, int starIndex, int neighbor, int startY, int r) {
        // Wraps the java.util.List for collectBoundaryPoints and turns the outline check off.
        MaskingUtils.collectBoundaryPoints(com.belvovio.merger.internal.c.a.i.system.collections.Generic.List.fromJava(seed), bounds, pixelsTemp, intensityThreshold, starIndex, neighbor, startY, r, false);
    }

    // Walks left and right from the center column along row r while pixels stay at or below the threshold.
    public static void collectBoundaryPoints(com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<Point> seed, Rectangle bounds, int[] pixelsTemp, final int intensityThreshold, int starIndex, int neighbor, int startY, int r, final boolean hasOutlineConstraint) {
        int intensity;

        // With a null seed the points go into a local list that the caller does not receive.
        if (seed == null) {
            seed = new com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<>();
        }
        final int socketHeight = bounds.getHeight();
        final int width = bounds.getWidth();
        final int offsetY = bounds.getY();
        final int offsetX = bounds.getX();
        // The outline check reaches 2% of the rectangle height; a height of 200 gives 4 rows.
        final int checkDelta = TypeChecks.castToInt32((double) socketHeight * 0.02);
        boolean leftToDx = false;
        boolean rightToDx = false;
        com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<Point> leftPoints = new com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<>();
        com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<Point> rightPoints = new com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<>();
        // starIndex rises by one before each use and is the distance from the neighbor column.
        // Each side stops at its first pixel above the threshold or next to a bright pixel. When
        // starIndex reaches startY both sides stop, and any side still walking loses its points,
        // so only runs ended by a boundary are kept.
        while (!leftToDx || !rightToDx) {
            ++starIndex;
            if (starIndex == startY) {
                if (!leftToDx) {
                    leftPoints.clear();
                }
                if (!rightToDx) {
                    rightPoints.clear();
                }
                leftToDx = rightToDx = true;
                continue;
            }
            if (!leftToDx) {
                int x = neighbor - starIndex;
                // Row r and each visited x must lie inside bounds, because the index is not
                // range-checked.
                intensity = pixelsTemp[(r - offsetY) * width + (x - offsetX)] & 0xff;
                final boolean neighborToDx = hasOutlineConstraint && hasStrongNeighbor(x, r, bounds.Clone(),
                        pixelsTemp, intensityThreshold, checkDelta);
                if (intensity <= intensityThreshold && !neighborToDx) {
                    leftPoints.addItem(new Point(x, r));
                } else {
                    leftToDx = true;
                }
            }
            if (!rightToDx) {
                int x = neighbor + starIndex;
                intensity = pixelsTemp[(r - offsetY) * width + (x - offsetX)] & 0xff;
                final boolean neighborToDx = hasOutlineConstraint && hasStrongNeighbor(x, r, bounds.Clone(),
                        pixelsTemp, intensityThreshold, checkDelta);
                if (intensity <= intensityThreshold && !neighborToDx) {
                    rightPoints.addItem(new Point(x, r));
                } else {
                    rightToDx = true;
                }
            }
        }
        // Left points come first, ordered outward from the centre, then right points.
        seed.addRange(leftPoints);
        seed.addRange(rightPoints);
    }

    /**
     * Each rectangle's threshold is masksToAdd percent of its largest low byte; a maximum of 200
     * with masksToAdd 40 gives 80. Every pixel at or above that threshold becomes a point, and
     * values below 1 are raised to 1.
     */
    public static void collectRegionPoints(RasterImage image, com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<Rectangle> bounds, int masksToAdd, com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<Point> points) {
        int half;
        Point[] collectedPoints;

        if (masksToAdd < 1) {
            masksToAdd = 1;
        }
        // The iterator is disposed in finally when it implements IDisposable, even if loading
        // pixels throws.
        Iterator iterator = bounds.iterator();
        try {
            while (iterator.hasNext()) {
                Rectangle innerBounds = (Rectangle) iterator.next();
                int[] data = image.loadArgb32Pixels(innerBounds);
                half = MaskingUtils.reduceChannel(data);
                half = TypeChecks.castToInt32((double) (half * masksToAdd) / 100.0);
                collectedPoints = MaskingUtils.collectPixelsAbove(data, half, innerBounds);
                points.addRange(collectedPoints);
            }
        } finally {
            if (TypeChecks.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    // Checks the pixels above and below (x, y) within checkDelta rows for one brighter than the threshold.
    private static boolean hasStrongNeighbor(int x, int y, Rectangle rectangle, int[] pixels, final int r, int checkDelta) {
        boolean result = false;
        int pixUp;
        int pixDown;
        int maskX;

        int offsetY = rectangle.getY();
        int offsetX = rectangle.getX();
        int width = rectangle.getWidth();
        int top = rectangle.getTop();
        int bottom = rectangle.getBottom();


        // Rows are clamped to the rectangle, so near its edges the same edge row is tested again;
        // the threshold arrives as parameter r.
        for (int i = 1; checkDelta >= i; ++i) {
            int yUp = MathHelper.max(y - i, top);
            int yDown = MathHelper.min(y + i, bottom - 1);
            pixUp = (yUp - offsetY) * width + (x - offsetX);
            pixDown = (yDown - offsetY) * width + (x - offsetX);
            maskX = pixels[pixUp];
            int maskY = pixels[pixDown];
            int alphaUp = (maskX) & 0xff;
            int alphaDown = (maskY) & 0xff;
            if (alphaUp > r || alphaDown > r) {
                result = true;
                break;
            }
        }
        return result;
    }

    private static Point[] collectPixelsAbove(int[] pixels, int threshold, Rectangle bounds) {
        com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<Point> list = new com.belvovio.merger.internal.c.a.i.system.collections.Generic.List<>();
        final int offsetX = bounds.getX();
        final int offsetY = bounds.getY();
        final int width = bounds.getWidth();
        final int height = bounds.getHeight();
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int idx = y * width + x;
                int maskX = pixels[idx];
                int alpha = maskX & 0xff;
                // Inclusive comparison, unlike the strict test in computeColumnCounts; the
                // rectangle origin is added back to give image coordinates.
                if (alpha >= threshold) {
                    Point p = new Point(x + offsetX, y + offsetY);
                    list.addItem(p);
                }
            }
        }
        return list.toArray(new Point[0]);
    }

    private MaskingUtils() {
    }
}
