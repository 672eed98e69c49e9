/*
 * Converts between vector paths, point lists, byte masks and pixel data, and measures distances
 * over masks. pathToPoints rasterizes a path into the pixel coordinates it covers, and
 * pointsToMask turns such coordinates into a row-major byte grid indexed [y][x]. findEdgePoints,
 * distanceMap and toPixelData all read that grid. The methods are static and keep no state. The
 * mask-reading methods take the width from row 0, so a mask with zero rows throws
 * ArrayIndexOutOfBoundsException.
 */
package com.belvovio.merger.internal.imaging.internal.raster;

import com.belvovio.merger.internal.com.aspose.imaging.Color;
import com.belvovio.merger.internal.com.aspose.imaging.Graphics;
import com.belvovio.merger.internal.com.aspose.imaging.GraphicsPath;
import com.belvovio.merger.internal.com.aspose.imaging.Image;
import com.belvovio.merger.internal.com.aspose.imaging.Point;
import com.belvovio.merger.internal.com.aspose.imaging.RasterImage;
import com.belvovio.merger.internal.com.aspose.imaging.RectangleF;
import com.belvovio.merger.internal.com.aspose.imaging.Region;
import com.belvovio.merger.internal.com.aspose.imaging.imageoptions.PngOptions;
import com.belvovio.merger.internal.com.aspose.imaging.internal.conversion.TypeChecks;
import com.belvovio.merger.internal.com.aspose.imaging.internal.math.MathHelper;
import com.belvovio.merger.internal.com.aspose.imaging.internal.pixels.PixelData;
import com.belvovio.merger.internal.com.aspose.imaging.sources.StreamSource;
import com.belvovio.merger.internal.com.aspose.imaging.system.collections.Generic.IGenericList;
import com.belvovio.merger.internal.com.aspose.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

public final class RasterHelper {
    private RasterHelper() {

    }

    /**
     * Rasterizes the path and returns, in row-major order, the pixels it covers. The image is
     * cleared to red under a clip equal to the path, and only pixels that then compare equal to
     * red are kept.
     */
    public static IGenericList<Point> pathToPoints(GraphicsPath path) {
        IGenericList<Point> result = new List<Point>();
        RectangleF bounds = path.getBounds().Clone();
        MemoryStream memoryStream = new MemoryStream();
        try {
            PngOptions pngOptions = new PngOptions();
            pngOptions.setSource(new StreamSource(memoryStream));

            // The image is sized to the bounds' right and bottom edges rather than their width and
            // height, so it starts at the origin and the returned points stay in the path's own
            // coordinates. For example, bounds at x 10, y 5 with width 20 and height 10 give a 30
            // by 15 image. The PNG options write into the in-memory stream, which the finally
            // block disposes.
            RasterImage image = (RasterImage) Image.create(
                    pngOptions,
                    TypeChecks.toInt(bounds.getRight()),
                    TypeChecks.toInt(bounds.getBottom()));

            Graphics graphics = new Graphics(image);
            graphics.setInterpolationMode(5);
            graphics.setSmoothingMode(3);
            // The clip limits the clear below to pixels inside the path.
            graphics.setClip(new Region(path));

            graphics.clear(Color.getRed().Clone());
            Color[] pixels = image.loadPixels(image.getBounds().Clone());

            int width = image.getBounds().getWidth();

            for (int i = 0; i < pixels.length; ++i) {
                if (Color.op_Equality(pixels[i], Color.getRed())) {
                    // The flat index maps back to coordinates through the row width: with width
                    // 30, index 47 gives x 17 and y 1.
                    result.addItem(new Point(i % width, i / width));
                }
            }
        } finally {
            memoryStream.dispose();
        }

        return result;
    }

    /**
     * Builds a [y][x] grid with 1 at every listed point and 0 elsewhere. A duplicate point simply
     * sets the same cell again, and a point outside width by height throws
     * ArrayIndexOutOfBoundsException.
     */
    public static byte[][] pointsToMask(Iterable<Point> points, int width, int height) {
        byte[][] result = new byte[height][width];

        for (Point point : points) {
            result[point.getY()][point.getX()] = 1;
        }

        return result;
    }

    /**
     * Maps each nonzero mask cell to the given color and each zero cell to all zeros. Each pixel
     * takes four doubles in A, R, G, B order, scaled from 0..255 to 0..1, so alpha 255 and red 128
     * become 1.0 and about 0.502.
     */
    public static PixelData toPixelData(byte[][] shadow, Color shadowColor) {
        int width = shadow[0].length;
        int height = shadow.length;
        int strideBytes = width * 4;
        double[] data = new double[4 * width * height];
        double a = ((shadowColor.getA() & 0xFF) * (1.0 / 255));
        double r = ((shadowColor.getR() & 0xFF) * (1.0 / 255));
        double g = ((shadowColor.getG() & 0xFF) * (1.0 / 255));
        double b = ((shadowColor.getB() & 0xFF) * (1.0 / 255));

        for (int y = 0; y < height; ++y) {
            // Each row holds width times four values, so in a 3-wide mask pixel x 2 of row 1
            // starts at index 12 + 8 = 20.
            int strideIndex = y * strideBytes;
            for (int x = 0; x < width; ++x) {
                if ((shadow[y][x] & 0xFF) > 0) {
                    data[strideIndex + x * 4] = a;
                    data[strideIndex + x * 4 + 1] = r;
                    data[strideIndex + x * 4 + 2] = g;
                    data[strideIndex + x * 4 + 3] = b;
                } else {
                    data[strideIndex + x * 4] = 0;
                    data[strideIndex + x * 4 + 1] = 0;
                    data[strideIndex + x * 4 + 2] = 0;
                    data[strideIndex + x * 4 + 3] = 0;
                }
            }
        }

        return new PixelData(data, width, height, (byte) 4);
    }

    /**
     * Returns each set cell that has an unset neighbour to its right, left, below or above. The
     * else-if chain stops at the first match, so each cell is added at most once. Neighbours
     * outside the grid do not count as unset, so a border cell whose in-range neighbours are all
     * set is not an edge.
     */
    public static List<Point> findEdgePoints(byte[][] mask) {
        int height = mask.length;
        int width = mask[0].length;

        List<Point> edges = new List<Point>();

        int step = 1;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                if ((mask[y][x] & 0xFF) > 0) {
                    if (x + step < width && (mask[y][x + step] & 0xFF) == 0) {
                        edges.addItem(new Point(x, y));
                    } else if (x - step >= 0 && (mask[y][x - step] & 0xFF) == 0) {
                        edges.addItem(new Point(x, y));
                    } else if (y + step < height && (mask[y + step][x] & 0xFF) == 0) {
                        edges.addItem(new Point(x, y));
                    } else if (y - step >= 0 && (mask[y - step][x] & 0xFF) == 0) {
                        edges.addItem(new Point(x, y));
                    }

                }
            }
        }

        return edges;
    }

    /**
     * Euclidean distance between two pixel positions.
     */
    private static double distance(int fromX, int fromY, int toX, int toY) {
        int difX = toX - fromX;
        int difY = toY - fromY;
        return MathHelper.sqrt((double) (difX * difX) + difY * difY);
    }

    /**
     * Scans every point and keeps the smallest distance; an empty array returns Double.MAX_VALUE.
     */
    public static double nearestDistance(int x, int y, Point[] points) {
        double minDist = Double.MAX_VALUE;
        double curDist;
        for (Point point : points) {
            curDist = RasterHelper.distance(x, y, point.getX(), point.getY());
            if (minDist > curDist) {
                minDist = curDist;
            }
        }

        return minDist;
    }

    /**
     * Stores, for each set mask cell, the distance to the nearest of the given points, and leaves
     * unset cells at 0.0. The result is indexed [x][y], transposed from the mask's [y][x]. The
     * cost grows with the number of set cells times the number of points.
     */
    public static double[][] distanceMap(
            byte[][] mask,
            Point[] points) {

        int height = mask.length;
        int width = mask[0].length;
        double[][] result = new double[width][height];
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                if ((mask[y][x] & 0xFF) > 0) {
                    result[x][y] = nearestDistance(x, y, points);
                }
            }
        }
        return result;
    }
}
