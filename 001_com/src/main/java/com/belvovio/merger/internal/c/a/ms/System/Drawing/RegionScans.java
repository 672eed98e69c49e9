package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.ported.runtime.ms.System.ArgumentException;
import com.belvovio.merger.internal.ported.runtime.ms.System.Diagnostics.Debug;
import com.belvovio.merger.internal.ported.runtime.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.belvovio.merger.internal.ported.runtime.ms.core.System.Drawing.Drawing2D.ExtendedGeneralPath;
import com.belvovio.merger.internal.ported.runtime.ms.lang.Ref;

import java.util.HashMap;
import java.util.Map;

/**
 * Computes the scan rectangles of a region.
 */
final class RegionScans {

    /// <summary>
    /// Constant representing the position of an infinite region.
    /// </summary>
    private static final int REGION_INFINITE_POSITION = -0x400000;
    /// <summary>
    /// Constant representing the length of an infinite region.
    /// </summary>
    private static final int REGION_INFINITE_LENGTH = 0x800000;

    /// <summary>
    /// Processes a scanline in a region bitmap and retrieves the start position and length of a contiguous region.
    /// </summary>
    /// <param name="regionBitmap">The region bitmap.</param>
    /// <param name="y">The y-coordinate of the scanline.</param>
    /// <param name="left">Reference to an integer that will receive the start position of the region.</param>
    /// <param name="length">Reference to an integer that will receive the length of the region.</param>
    /// <returns>True if a region is found, false otherwise.</returns>
    private static Boolean processLine(RegionBitmap regionBitmap, int y, Ref<Integer> left, Ref<Integer> length) {
        // Scans row y rightward from left.value and reports the first filled run at or after that
        // position. It returns false once the row holds no more filled pixels.
        int x;
        boolean fill;
        // The search start comes in through left. Both outputs are then reset to -1, and -1 in
        // left means no filled pixel has been seen yet.
        x = left.value;
        left.value = -1;
        length.value = -1;

        // The right limit is re-read from the region bounds on every step. A run that reaches that
        // edge is closed after the loop.
        for (; x < regionBitmap.getX() + regionBitmap.getWidth(); x++) {
            fill = regionBitmap.region.isVisible(x, y);

            if (left.value == -1) {
                if (fill) {
                    // Adding x + 1 to the -1 marker stores x itself. For example, a first filled
                    // pixel at x = 5 gives left = 5.
                    left.value += x + 1;
                }
            } else {
                if (!fill) {
                    // The first empty pixel ends the run and is not counted. A run filled at 5..8
                    // and empty at 9 gives length 4.
                    length.value = x - (left.value);
                    return true;
                }
            }
        }

        // A run still open at the right edge ends at the edge. When nothing was filled, false
        // tells the caller the row is done.
        if (left.value != -1)
        {
            length.value = x - (left.value);
            return true;
        }
        return false;
    }

    /// <summary>
    /// Get the region's scans.
    /// </summary>
    /// <param name="region">A reference to the region.</param>
    /// <param name="rects">An array of RectangleF objects to fill in.</param>
    /// <param name="rect_count">Count of rectangles to fill in.</param>
    /// <returns>Number of scans.</returns>
    private static int regionBitmapGetScans(RegionBitmap region,
            RectangleF[] rects, int rect_count) {
        int y;
        int left, length, rectCount;
        // Maps "left:width:bottom" to the index of the stored rectangle whose bottom edge is that
        // row. A run with the same left and width on the next row can then extend it downwards.
        Map<String, Integer> previousScans = new HashMap<>();
        // Its starting values are overwritten before each use.
        Rectangle currentScan = new Rectangle(REGION_INFINITE_POSITION, 0, REGION_INFINITE_LENGTH, 0);
        Ref<Integer> l = new Ref<>(0);
        Ref<Integer> len = new Ref<>(0);
        rectCount = 0;
        for (y = region.getY(); y < region.getY() + region.getHeight(); y++) {
            l.value = region.getX();
            while ((processLine(region, y, l, len))) {
                left = l.value;
                length = len.value;

                // This row's top is the key's last part, so it matches a stored rectangle's bottom
                // edge (y + height) from the row above.
                String key = left + ":" + length + ":" + y;
                if (previousScans.containsKey(key)) {
                    /*
                     * If a contiguous area with same properties was found, join
                     * them to reduce number of scans in the result
                     */
                    int index = previousScans.get(key);
                    if ((rects != null) && (index >= 0)) {
                        // Growing by one row moves the bottom edge, so the key is replaced to let
                        // the next row match again. Example: a 4-wide run at x = 2 on rows 10 and
                        // 11 becomes one rectangle at (2, 10) of height 2, keyed "2:4:12".
                        rects[index].setHeight(rects[index].getHeight() + 1);

                        previousScans.remove(key);
                        previousScans.put((int) rects[index].getX() + ":"
                                + (int) rects[index].getWidth() + ":"
                                + (int) (rects[index].getY() + rects[index].getHeight()), index);
                    }
                } else {
                    /*
                     * Create a new scan, and add it to the previous scans cache.
                     */
                    currentScan.setX(left);
                    currentScan.setY(y);
                    currentScan.setWidth(length);
                    currentScan.setHeight(1);

                    // Only stored rectangles enter the map. With rects null, as in the counting
                    // pass, nothing is stored or merged. Each row run then counts once, and that
                    // total is never less than the merged count of the filling pass.
                    if ((rects != null) && (rectCount < rect_count)) {
                        rects[rectCount].setX(currentScan.getX());
                        rects[rectCount].setY(currentScan.getY());
                        rects[rectCount].setWidth(currentScan.getWidth());
                        rects[rectCount].setHeight(currentScan.getHeight());

                        previousScans.put(currentScan.getX() + ":"
                                + currentScan.getWidth() + ":"
                                + (currentScan.getY() + currentScan.getHeight()),
                                rectCount);
                    }
                    // Counted even when the array is full, so the return value may exceed
                    // rect_count.
                    rectCount++;
                }
                // Resume one past the empty pixel that ended the run, since it is already known to
                // be empty. After a run that hit the right edge, this start lies beyond the edge
                // and processLine returns false.
                l.value += len.value + 1;
            }
        }
        return rectCount;
    }

    /// <summary>
    /// Get the region's scan count.
    /// </summary>
    /// <param name="region">Reference to the region.</param>
    /// <param name="count">Reference to an integer to store the count of scans in the region.</param>
    /// <returns>The execution status of the function.</returns>
    private static boolean gdiGetRegionScansCount(Region region, Ref<Integer> count) {
        // count must hold a non-null value. A null region or null value throws ArgumentException
        // instead of returning false.
        if (region != null && count.value != null) {
            ExtendedGeneralPath path = new ExtendedGeneralPath();
            path.append(region.getNativeObject());
            // A path with no points, failed or zero-sized bounds, or bounds above the size limit
            // yields zero scans and still reports success.
            boolean rgnData = RegionBitmap.fromPathPrivate(path);
            if (!rgnData) {
                count.value = 0;
                return true;
            }

            RegionBitmap rgn = new RegionBitmap(region.deepClone());
            // Null rects with capacity -1 make this a counting pass, in which no rectangles are
            // stored and no rows are merged.
            count.value = regionBitmapGetScans(rgn, null, -1);
        } else {
            throw new ArgumentException("count or region");
        }
        return true;
    }

    /// <summary>
    /// Get the region's scans.
    /// </summary>
    /// <param name="region">A reference to the region.</param>
    /// <param name="rects">An array of RectangleF objects to fill in.</param>
    /// <param name="count">Reference to the count of the returned RectangleF object array.</param>
    /// <returns>The execution status of the function.</returns>
    private static boolean gdiGetRegionScans(Region region, RectangleF[] rects,
            Ref<Integer> count) {
        if (region != null && rects != null && count != null) {
            RegionBitmap rgn = new RegionBitmap(region.deepClone());
            // count.value is the array capacity on entry and the number of merged scans on return.
            count.value = regionBitmapGetScans(rgn, rects, count.value);
        } else {
            throw new ArgumentException("region or rects or count");
        }
        return true;
    }

    /// <summary>
    /// Returns the region scans as an array of RectangleF structures.
    /// </summary>
    /// <returns>The region scans as an array of RectangleF structures.</returns>
    protected static RectangleF[] getRegionScans(Region region) {
        Ref<Integer> count = new Ref<>(0);

        if (!gdiGetRegionScansCount(region, count))
            throw new RuntimeException("unknown error in gdiGetRegionScansCount");

        // Sized from the unmerged count, which is at least the number of rectangles the filling
        // pass produces.
        RectangleF[] rects = new RectangleF[count.value];
        for (int i = 0; i < rects.length; ++i)
        {
            // Each slot needs its own instance because the filling pass sets fields on existing
            // elements. Sharing Empty itself would alter it.
            rects[i] = RectangleF.Empty.Clone();
        }

        // Skipped for zero scans, which leaves an empty array.
        if ((count.value > 0) && !gdiGetRegionScans(region, rects, count))
            throw new RuntimeException("unknown error in gdiGetRegionScans");

        RectangleF[] new_rects = rects;

        /*
         * The second call can return a smaller count
         */
        if (count.value < rects.length) {
            // Trims to the merged count, since the first count.value elements are the filled ones.
            new_rects = new RectangleF[count.value];
            for (int i = 0; i < count.value; i++) {
                new_rects[i] = rects[i];
            }
        }

        return new_rects;
    }

    /**
     * Pairs a region with an optional one-bit-per-pixel mask. Scanning reads visibility from the
     * region itself, and only fromPath fills the mask.
     */
    static class RegionBitmap {
        /**
         * Maximum bitmap size in bytes is 32 x REGION_MAX_BITMAP_SIZE.
         */
        private static int REGION_MAX_BITMAP_SIZE = (1024 * 1024) / 4;

        /**
         * Null when built from a region alone or for zero-sized bounds.
         */
        private byte[] _mask;

        private final Region region;


        public RegionBitmap(Region region) {
            this.region = region;
            this._mask = null;
        }

        public RegionBitmap(int x, int y, int width, int height, byte[] mask) {
            this(new Region(new RectangleF(x, y, width, height)));
            setMask(mask);
        }

        public int getX() {
            // Bounds are recomputed and rounded to the nearest integer on every call.
            return (int) Math.round(region.getBounds().getX());
        }

        public int getY() {
            return (int) Math.round(region.getBounds().getY());
        }

        public int getWidth() {
            return (int) Math.round(region.getBounds().getWidth());
        }

        public int getHeight() {
            return (int) Math.round(region.getBounds().getHeight());
        }

        public byte[] getMask() {
            return _mask;
        }

        public void setMask(byte[] mask) {
            this._mask = mask;
        }

        /**
         * Converts a 32-bit Bitmap into packed rows of bits, to be
         * used as a region bitmap.
         *
         * @param data   Aligned 32 bits per pixel source bitmap.
         * @param width  Width.
         * @param height Height.
         * @param out    Destination mask, one bit per pixel.
         */
        static void reduce(byte[] data, int width, int height, byte[] out) {
            // Source rows are read as width * 4 bytes with no padding. If width * height is not a
            // multiple of 8, the final partial byte is never written. fromPath rounds width up to
            // a multiple of 8, so this does not occur there.
            int pos = 0;
            int out_pos = 0;
            int bit_counter = 0;
            int bitbuf = 0;

            {
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        byte val = 0;

                        /*
                         * Reduce the input pixel to a value that tells us
                         * if all components of the pixel are zero or not.
                         */
                        pos = (y * width + x) * 4;
                        {
                            byte b = data[pos];
                            byte g = data[pos + 1];
                            byte r = data[pos + 2];
                            byte a = data[pos + 3];

                            val = (byte) (b | g | r | a);
                        }

                        // Each new bit enters at 0x80 and shifts down once per later pixel, so the
                        // first pixel of a byte ends at bit 0. Of eight pixels, only the first and
                        // last non-zero gives 0x81.
                        bitbuf |= (val != 0) ? 0x80 : 0;

                        if (++bit_counter == 8) {

                            out[out_pos++] = (byte) bitbuf;

                            bit_counter = 0;
                            bitbuf = 0;
                        } else {
                            bitbuf >>= 1;
                        }
                    }
                }
            }
        }

        /**
         * Example: x = 13, width = 10 becomes x = 8, width = 16, which still covers 13..22. For
         * negative x, x & 7 still rounds down, so x = -3 gives -8.
         */
        private static void rect_adjust_horizontal(Ref<Integer> x, Ref<Integer> width) {
            int xdiff = x.value & 7;
            /*
             * Round x down to a multiple of 8 and widen the rectangle by the same amount,
             * then round the width up to a multiple of 8.
             */
            if (xdiff > 0) {
                x.value -= xdiff;
                width.value += xdiff;
            }

            xdiff = width.value & 7;
            if (xdiff > 0) {
                width.value += 8 - xdiff;
            }
        }

        private static RegionBitmap alloc_bitmap(int x, int y, int width, int height) {
            int length;
            Ref<Integer> x_ref = new Ref<>(x);
            Ref<Integer> width_ref = new Ref<>(width);

            rect_adjust_horizontal(x_ref, width_ref);

            x = x_ref.value;
            width = width_ref.value;

            // Exact because width is now a multiple of 8. Width 16 and height 3 give 6 bytes.
            length = (width * height) >> 3;

            byte[] mask = new byte[length];

            return new RegionBitmap(x, y, width, height, mask);
        }

        static RegionBitmap fromPath(ExtendedGeneralPath path) {
            int pt_count;
            Rectangle bounds = new Rectangle();
            PointF point;
            byte type;
            int i;

            pt_count = path.getPointCount();

            // No points gives an empty region bitmap, and failed bounds return null.
            if (pt_count == 0)
                return new RegionBitmap(new Region(new RectangleF(0, 0, 0, 0)));

            if (!path.gdipGetPathWorldBoundsI(new Ref<>(bounds), null, null))
                return null;

            Ref<Integer> x = new Ref<>(bounds.getX());
            Ref<Integer> width = new Ref<>(bounds.getWidth());
            // Widened to a multiple of 8 so the drawn rows pack into whole mask bytes.
            rect_adjust_horizontal(x, width);

            bounds.setX(x.value);
            bounds.setWidth(width.value);

            // Zero-sized bounds give a bitmap without a mask.
            if ((bounds.getWidth() == 0) || (bounds.getHeight() == 0)) {
                return new RegionBitmap(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), null);
            }

            // Four bytes per pixel, multiplied as long so large bounds cannot overflow int.
            long nr_bytes = (long) bounds.getWidth() * 4 *
                    (long) bounds.getHeight();

            // The limit is REGION_MAX_BITMAP_SIZE << 5 = 8,388,608 bytes, for example 2048 x 1024
            // pixels. Negative sizes fail the lower check.
            if (nr_bytes < 1 || nr_bytes > (long) REGION_MAX_BITMAP_SIZE << 5) {
                Debug.print("Path conversion requested " + nr_bytes + " bytes (" + bounds.getWidth() + " x " + bounds.getHeight() + "). Maximum size is " + ((long) REGION_MAX_BITMAP_SIZE << 5) + " bytes.");
                return null;
            }

            GraphicsPath gpStub = new GraphicsPath();
            int point_count = 0;
            byte[] types = path.getTypes();
            float[] coords = path.getCoords();
            PointF[] points = new PointF[3];

            for (i = 0; i < pt_count; i++) {
                // Coordinates are stored as x, y pairs, two floats per point.
                point = new PointF(coords[i * 2], coords[i * 2 + 1]);
                type = types[i];

                // The low three bits select the segment kind, and other values add no segment.
                switch (type & 0x07) {
                    // Every point is shifted by the bounds origin so the top-left of the bounds
                    // maps to pixel (0, 0).
                    case 0: {
                        gpStub.getNativeObject()
                                .moveTo(point.getX() - bounds.getX(), point.getY() - bounds.getY());
                        break;
                    }

                    case 1: {
                        gpStub.getNativeObject()
                                .lineTo(point.getX() - bounds.getX(), point.getY() - bounds.getY());
                        break;
                    }

                    case 3: {
                        // Cubic segments arrive as three consecutive points and are emitted once
                        // the third arrives.
                        if (point_count < 3)
                            points[point_count++] = point;

                        if (point_count == 3) {
                            gpStub.getNativeObject()
                                    .curveTo(points[0].getX() - bounds.getX(), points[0].getY() - bounds.getY(),
                                             points[1].getX() - bounds.getX(), points[1].getY() - bounds.getY(),
                                             points[2].getX() - bounds.getX(), points[2].getY() - bounds.getY());
                            point_count = 0;
                        }
                        break;
                    }
                }

                // Bit 0x80 closes the current figure after this point's segment.
                if ((type & 0x80) != 0)
                    gpStub.getNativeObject().closePath();
            }

            // Created and locked with the same format constant, so the locked data has the layout
            // reduce reads.
            Bitmap stubImage = new Bitmap(bounds.getWidth(), bounds.getHeight(), 0x00026200A);

            Graphics gfx = Graphics.fromImage(stubImage);

            gfx.getNativeObject().clip(gpStub);

            gfx.drawPath(new Pen(Color.fromArgb(255, 255, 255, 255)), gpStub);

            // The mask uses the same adjusted bounds as the drawn bitmap, so reduce fills it
            // exactly.
            RegionBitmap rgn = alloc_bitmap(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
            byte[] rgn_data = rgn.getMask();

            reduce((byte[]) stubImage.lockBits(new Rectangle(0, 0, stubImage.getWidth(), stubImage.getHeight()), 1, 0x00026200A)
                            .getScan0().toPointer().getData(), bounds.getWidth(),
                    bounds.getHeight(), rgn_data);

            return rgn;
        }

        /// <summary>
        /// Checks whether the path has non-empty bounds small enough to be converted into a region bitmap.
        /// </summary>
        /// <param name="path">The path to check.</param>
        /// <returns>Returns true if the path can be converted; otherwise, false.</returns>
        private static boolean fromPathPrivate(ExtendedGeneralPath path) {
            Rectangle bounds = Rectangle.Empty.Clone();
            int pt_count;

            pt_count = path.getPointCount();

            if (pt_count == 0)
                return false;

            if (!path.gdipGetPathWorldBoundsI(new Ref<Rectangle>(bounds), null, null))
                return false;

            if ((bounds.getWidth() == 0) || (bounds.getHeight() == 0))
                return false;

            // Same size rule as fromPath, computed from the width as returned by the bounds.
            long nr_bytes = (long) bounds.getWidth() * 4 *
                    (long) bounds.getHeight();

            if (nr_bytes < 1 || nr_bytes > (long) REGION_MAX_BITMAP_SIZE << 5)
                return false;

            byte[] rgn_data = new byte[(int) nr_bytes];
            if (rgn_data.length == 0)
                return false;

            return true;
        }

    }
}
