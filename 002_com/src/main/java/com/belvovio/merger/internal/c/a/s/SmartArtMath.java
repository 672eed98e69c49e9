/*
 * Static geometry helpers for laying out rotated rectangles, ellipses and connecting lines,
 * covering fitting rectangles, segment, line, circle and box intersections, point-to-ellipse
 * distance, aspect-ratio fitting and angle conversions. computeShapeBounds chains
 * findRotatedCorner, which folds the angle and samples candidate sizes, with buildRotatedBounds,
 * which rotates the result through a Matrix2. lineCircleIntersection builds on lineIntersection
 * and isOnSegment, and intersectEllipseLine hands a quadrant-reduced problem to computeEllipseArc
 * and bisectRoot. Second results go into element 0 of caller-supplied arrays. Every method is
 * static; the only fields are outcode bit constants.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.drawing.PointFloat;
import com.belvovio.merger.internal.c.a.s.internal.drawing.RectangleFloat;
import com.belvovio.merger.internal.c.a.s.internal.drawing2d.Matrix2;
import com.belvovio.merger.internal.c.a.s.ms.System.MathUtil;

class SmartArtMath {
    /**
     * Takes the largest-area rectangle findRotatedCorner can fit for arcSize at arcAngle degrees,
     * writes that rectangle's rotated axis-aligned bounds into boxReference[0] and returns the
     * rectangle's size. boxReference[0] must already hold an Ellipse, because the bounds are
     * copied into it rather than assigned.
     */
    public static SizeF2 computeShapeBounds(final SizeF2 arcSize, double arcAngle,
                                            final Ellipse[] boxReference) {
        SizeF2 cornerRectangle = findRotatedCorner(arcSize.getWidth(), arcSize.getHeight(), arcAngle).normalized();
        Ellipse newBounds = buildRotatedBounds(cornerRectangle.normalized(), arcAngle);
        newBounds.copyTo(boxReference[0]);
        return cornerRectangle;
    }

    /**
     * Inclusive tolerance of 0.001 on either side, so 179.9995 counts as 180.
     */
    private static boolean approxEquals(double a, double b) {
        final double Threshold = 0.001;
        return a <= b + Threshold && a >= b - Threshold;
    }

    private static SizeF2 findRotatedCorner(double initialWidth, double initialHeight, double angle) {
        SizeF2 bestRotatedCorner = new SizeF2();

        // Brings the angle into 0..360 for inputs from -360 upward: -30 becomes 330, and 370
        // becomes 10 after the modulo.
        if (angle < 0) {
            angle = 360 + angle;
        }
        angle = angle % 360;
        // At multiples of 180 the box stays axis-aligned, so the input size is returned as is. At
        // multiples of 90 width and height swap. Neither case reaches the sampling loop, where si
        // or co would be zero and the divisions would break.
        if (approxEquals(angle, 0) || approxEquals(angle, 180)) {
            return new SizeF2(initialWidth, initialHeight);
        }
        if (approxEquals(angle, 90) || approxEquals(angle, 270)) {
            return new SizeF2(initialHeight, initialWidth);
        }
        // Folds into the first quadrant so one formula serves all four: 120 becomes 60, 200
        // becomes 20.0001 and 300 becomes 60.
        angle = foldAngle(angle);
        final double ang_in_rad = angle * (Math.PI / 180.0);
        final double co = MathUtil.cos(ang_in_rad);
        final double si = MathUtil.sin(ang_in_rad);

        double w, h;

        // The loop works on the longer side w and the shorter side h; the chosen size is put back
        // into the input orientation further down.
        w = MathUtil.max(initialWidth, initialHeight);
        h = MathUtil.min(initialWidth, initialHeight);

        // Precision 100 gives 101 candidates: i runs 0..100, so xi steps from the full w down to 0
        // in 1% increments.
        final double precision = 100;

        // sample candidate splits of the longer side and keep the largest fitting size
        for (int i = 0; i <= precision; i++) {
            // Trace for a 10 by 10 box at 45 degrees, with co = si ≈ 0.7071, at i = 50: xi = 5, x0
            // = 7.071, y0 = 5, hi = 7.071, h0 = 5, wa = 0, xa = ya = 0 and sw = 5. All three
            // checks pass and the candidate is 7.071 by 7.071, area 50. At i = 40 the candidate is
            // 5.657 by 8.485, area 48, so the i = 50 split wins.
            final double xi = w * ((precision - i) / precision);
            final double x0 = (w - xi) / co;
            final double y0 = x0 * si;
            final double hi = xi / si;
            final double h0 = hi * co;
            final double wa = y0 + h0 - h;
            final double xa = wa * co;
            final double ya = wa * si;

            final double sw = h - h0 + xa * co;
            // The negated comparisons also reject NaN, so a candidate whose arithmetic produced
            // NaN is skipped rather than stored.
            if (!(wa >= 0)) {
                continue;
            }
            // sw must land within 0..h for the candidate to fit across the shorter side.
            if (!(sw <= h)) {
                continue;
            }
            if (!(sw >= 0)) {
                continue;
            }
            SizeF2 currentSize = new SizeF2();
            // Components follow the input orientation: a taller input gets (hi - xa, x0 - ya),
            // while a wider or square one gets (x0 - ya, hi - xa).
            if (initialWidth < initialHeight) {
                currentSize = new SizeF2(hi - xa, x0 - ya);
            }
            else {
                currentSize = new SizeF2(x0 - ya, hi - xa);
            }
            // Only a strictly larger area replaces the best, so among equal areas the earliest i
            // is kept. If no candidate passes, the SizeF2 created at the start is what gets
            // returned.
            if (currentSize.getHeight() * currentSize.getWidth() > bestRotatedCorner.getWidth() * bestRotatedCorner.getHeight()) {
                currentSize.copyTo(bestRotatedCorner);
            }
        }
        return bestRotatedCorner;
    }

    public static double distance(final PointF2 p1, final PointF2 p2) {
        final double h = p2.getX() - p1.getX();
        final double v = p2.getY() - p1.getY();
        return MathUtil.sqrt(h * h + v * v);
    }

    /**
     * Intersects segment a–b with the line through c and d and writes the point into
     * intersection[0], which needs length at least 1. Returns 0 for parallel or near-parallel
     * lines, -1 when a range test fails and 1 on success; each failing path still stores a new
     * default PointF2.
     */
    public static int segmentIntersection(PointF2 a, PointF2 b, PointF2 c, PointF2 d,
                                          final PointF2[] intersection) {
        final double epsilon = 0.0000001;
        // t counts along a→b (0 at a, 1 at b) and u along c→d. For a = (0,0), b = (2,0), c =
        // (1,-1) and d = (1,1), the denominator is -4 and tNom and uNom are both -2. That gives t
        // = u = 0.5 and the point (1,0).
        final double denominator = (a.getX() - b.getX()) * (d.getY() - c.getY()) - (a.getY() - b.getY()) * (d.getX() - c.getX());
        final double tNom = (a.getX() - c.getX()) * (d.getY() - c.getY()) - (a.getY() - c.getY()) * (d.getX() - c.getX());
        final double uNom = (a.getX() - b.getX()) * (a.getY() - c.getY()) - (a.getY() - b.getY()) * (a.getX() - c.getX());
        if (MathUtil.abs(denominator) < epsilon) {
            intersection[0] = new PointF2();
            return 0;
        }
        final double tDenom = tNom / denominator;
        // epsilon widens the accepted t range slightly, so crossings exactly at a or b survive
        // rounding.
        if (!(-epsilon <= tDenom && tDenom <= 1 + epsilon)) {
            intersection[0] = new PointF2();
            return -1;
        }
        // u = uNom / denominator, the position along c→d, is required not to fall below -epsilon.
        if (!(-epsilon <= uNom / denominator)) {
            intersection[0] = new PointF2();
            return -1;
        }

        intersection[0] = new PointF2(
                a.getX() + tDenom * (b.getX() - a.getX()),
                a.getY() + tDenom * (b.getY() - a.getY()));
        return 1;
    }


    /**
     * Finds where the line through a and b meets the circle and returns true only when that point
     * lies on segment a–b. The point goes to intersection[0], or a default PointF2 when false is
     * returned.
     */
    public static boolean lineCircleIntersection(final PointF2 center, double radius, PointF2 a, PointF2 b, final PointF2[] intersection) {
        Vector ab = new Vector(b.getX() - a.getX(), b.getY() - a.getY());
        PointF2 m0 = new PointF2();
        PointF2[] m = {m0};
        Vector normal = ab.perpendicular();
        // The foot of the perpendicular from the center is where line a–b meets a line through the
        // center along ab's perpendicular. lineIntersection stores a new point in m[0], so it is
        // copied back to make m0 that foot.
        boolean contains = lineIntersection(center.copy(), new PointF2(center.getX() + normal.toPoint().getX(), center.getY() + normal.toPoint().getY()), a.copy(), b.copy(), m) > 0;
        m[0].copyTo(m0);
        if (contains) {
            final double mDist = distance(m0.copy(), center.copy());
            // Half-chord length from the foot to the circle. If the line misses the circle, the
            // square root yields NaN, the resulting point fails every comparison in isOnSegment
            // and the method returns false.
            double mToIntersection = MathUtil.sqrt((radius * radius) - mDist * mDist);
            Vector diff = ab.normalize();
            // Steps back from the foot against the direction a→b, so of the two crossings only the
            // one on a's side is tested.
            intersection[0] = new PointF2(m0.getX() - diff.getX() * mToIntersection, m0.getY() - diff.getY() * mToIntersection);
            if (isOnSegment(a.copy(), b.copy(), intersection[0].copy())) {
                return true;
            }
        }
        intersection[0] = new PointF2();
        return false;
    }


    /**
     * Intersects the infinite lines through a–b and c–d with no range check on t, so a crossing
     * beyond the given points still returns 1. Near-parallel lines give 0 and a default point. For
     * a = (0,0), b = (2,0), c = (1,-1) and d = (1,1), denominator 4 and tNom 2 give t = 0.5 and
     * (1,0).
     */
    public static int lineIntersection(final PointF2 a, final PointF2 b, final PointF2 c, final PointF2 d, final PointF2[] intersection) {
        double denominator = (a.getX() - b.getX()) * (c.getY() - d.getY()) - (a.getY() - b.getY()) * (c.getX() - d.getX());
        double tNom = (a.getX() - c.getX()) * (c.getY() - d.getY()) - (a.getY() - c.getY()) * (c.getX() - d.getX());
        if (MathUtil.abs(denominator) < 0.0000001) {
            intersection[0] = new PointF2();
            return 0;
        }
        double tDenom = tNom / denominator;
        intersection[0] = new PointF2(a.getX() + tDenom * (b.getX() - a.getX()),
                a.getY() + tDenom * (b.getY() - a.getY()));
        return 1;
    }

    public static boolean isWithin(double value, double max) {
        return MathUtil.abs(value) <= max;
    }


    /**
     * Checks each axis on its own, so the tolerance is a square of half-width diff around p2
     * rather than a circle.
     */
    public static boolean isNear(final PointF2 p1, final PointF2 p2, double diff) {
        return MathUtil.abs(p1.getX() - p2.getX()) <= diff && MathUtil.abs(p1.getY() - p2.getY()) <= diff;
    }


    /**
     * Endpoints within about 1e-5 on both axes count as on the segment. Otherwise p must be
     * collinear (cross product within 1e-7), not before sp (ab·ac above -1e-7) and not past ep
     * (squaredlengthba, which is ab·(p - ep), below 1e-7). With sp = (0,0) and ep = (4,0), p =
     * (2,0) gives -8 and returns true, while p = (5,0) gives 4 and returns false.
     */
    public static boolean isOnSegment(final PointF2 sp, final PointF2 ep, final PointF2 p) {
        if (SmartArtMath.isNear(sp.copy(), p.copy(), 9.999999747378752e-06)) {
            return true;
        }
        if (SmartArtMath.isNear(ep.copy(), p.copy(), 9.999999747378752e-06)) {
            return true;
        }
        PointF2 ab = new PointF2(ep.getX() - sp.getX(), ep.getY() - sp.getY());
        PointF2 ac = new PointF2(p.getX() - sp.getX(), p.getY() - sp.getY());
        PointF2 bc = new PointF2(p.getX() - ep.getX(), p.getY() - ep.getY());

        double crossproduct = ab.getX() * ac.getY() - ac.getX() * ab.getY();

        double dotproduct = ab.getX() * ac.getX() + ab.getY() * ac.getY();

        double squaredlengthba = ab.getX() * bc.getX() + ab.getY() * bc.getY();

        if (!SmartArtMath.isWithin(crossproduct, 0.0000001)) return false;

        if (!(dotproduct > -0.0000001)) return false;

        if (squaredlengthba < 0.0000001) return true;

        return false;
    }

    /**
     * Linear scale in which 127 units make a full 360 degrees: 127 gives 360 and 31.75 gives 90.
     * toUnits below is its inverse.
     */
    public static double toDegreesFromUnits(double units) {
        return units * 360 / 127;
    }

    public static double toUnits(double degrees) {
        return degrees / 360 * 127;
    }

    /**
     * Java's % keeps the dividend's sign, so -30 stays -30 after the modulo and is then lifted to
     * 330; 370 becomes 10.
     */
    public static double normalizeAngle(double angle) {
        angle %= 360;
        if (angle < 0) {
            return 360 + angle;
        }
        return angle;
    }

    /**
     * Compares magnitudes only, so sign is ignored. 2 and -2 give ratio 1 and return false, 1 and
     * 2 give 0.5 and return true, and zero with a non-zero value gives 0 and returns true. Both
     * zero returns false before the division.
     */
    public static boolean isNotParallel(double a, double b) {
        if (a == 0 && b == 0) {
            return false;
        }
        double a1 = MathUtil.abs(a);
        double a2 = MathUtil.abs(b);

        return isBelowThreshold(MathUtil.min(a1, a2) / MathUtil.max(a1, a2));
    }

    public static boolean isBelowThreshold(double a) {
        return a < 0.9999;
    }

    /**
     * Sizes a box of the given width-to-height ratio to the largest that fits the boundary. For
     * 100 by 20 with ratio 3, height becomes 100 / 3 ≈ 33.33, which is too tall, so both sides
     * scale by 0.6 to give 60 by 20. A zero boundary side returns the boundary unchanged, which
     * also avoids dividing by zero below.
     */
    public static SizeF2 fitAspectRatio(final double aspectRatio, final double boundaryWidth, final double boundaryHeight) {
        if ((boundaryWidth == 0) || (boundaryHeight == 0)) {
            return new SizeF2(boundaryWidth, boundaryHeight);
        }
        double height = boundaryHeight;
        double width = boundaryWidth;
        if (aspectRatio < 1) {
            width = boundaryHeight * aspectRatio;
        }
        else if (aspectRatio == 1) {
            if (boundaryWidth < boundaryHeight) {
                height = boundaryWidth;
            }
            else {
                width = boundaryHeight;
            }
        }
        else {
            height = boundaryWidth / aspectRatio;
        }
        // x and y are capped at 1, so this step can only shrink the box, never enlarge it.
        double x = MathUtil.min(1, boundaryWidth / width);
        double y = MathUtil.min(1, boundaryHeight / height);
        height *= MathUtil.min(x, y);
        width *= MathUtil.min(x, y);

        return new SizeF2(width, height);
    }

    /**
     * Returns true only for type codes 61 and 15. The arrow check below works the same way, and
     * the group check accepts the inclusive range 35..60.
     */
    public static boolean isConnectorType(final int type) {
        return type == 61 || type == 15;
    }

    public static boolean isArrowType(final int type) {
        return type == 22 || type == 27;
    }

    public static boolean isGroupType(final int type) {
        return type >= 35 && type <= 60;
    }

    /**
     * Rotates the rectangle (0,0)–(width,height) about its own center by angleDegree, cast to
     * float. It returns the axis-aligned bounds of the result as an Ellipse built from left, top,
     * right and bottom.
     */
    private static Ellipse buildRotatedBounds(final SizeF2 bounds, double angleDegree) {
        Matrix2 m = new Matrix2();
        m.rotateAt((float) angleDegree, new PointFloat((float) (bounds.getWidth() / 2), (float) (bounds.getHeight() / 2)));
        RectangleFloat rBounds = new RectangleFloat(0, 0, (float) bounds.getWidth(), (float) bounds.getHeight());
        RectangleFloat rotatedBounds = m.transformRect(rBounds).getBounds();
        return new Ellipse(rotatedBounds.getLeft(), rotatedBounds.getTop(), rotatedBounds.getRight(), rotatedBounds.getBottom());
    }

    /**
     * Exactly 180 would fold to 0.0001, but findRotatedCorner returns before that case reaches
     * here.
     */
    private static double foldAngle(double angleDegree) {
        if (angleDegree < 0) {
            angleDegree = 360 + angleDegree;
        }
        if (angleDegree > 270) {
            angleDegree = 360 - angleDegree;
        }
        else if (angleDegree >= 180) {
            angleDegree = angleDegree - 180 + 0.0001; // small offset keeps the result above zero
        }
        else if (angleDegree > 90) {
            angleDegree = 180 - angleDegree;
        }
        return angleDegree;
    }

    // clips the segment from the box center to the other point against the box (outcode clipping)
    public static PointF2 clipLineToBox(final Ellipse box, final PointF2 other) {
        double left = box.getLeft();
        double right = box.getRight();
        double top = box.getTop();
        double bottom = box.getBottom();
        double center0x = left + (right - left) / 2;
        double center0y = top + (bottom - top) / 2;
        double center1x = other.getX();
        double center1y = other.getY();
        // When box.getBox() has the same edges as box, the center's outcode is 0, so only the far
        // point is ever moved and returned.
        int outcode1 = computeOutCode(box.getBox(), center0x, center0y);
        int outcode2 = computeOutCode(box.getBox(), center1x, center1y);
        while (true) {
            // Both codes 0 means the segment lies inside and the far point is final. A shared bit
            // means both ends lie beyond the same side, and the far point is returned as it
            // stands.
            if ((outcode1 | outcode2) == 0) {
                break;
            }
            else if ((outcode1 & outcode2) != 0) {
                break;
            }
            int outcodeOut = outcode1 != 0 ? outcode1 : outcode2;
            double x = 0, y = 0;
            // BOTTOM is set when y is less than top, so that point moves onto the top edge, and
            // TOP moves onto the bottom edge. For a box spanning 0..10 on both axes, center (5,5)
            // and other (20,5): RIGHT is set, y stays 5, x becomes 10, the new outcode is 0 and
            // (10,5) is returned.
            if ((outcodeOut & BOTTOM) == BOTTOM) {
                x = center0x + (center1x - center0x) * (top - center0y) / (center1y - center0y);
                y = top;
            }
            else if ((outcodeOut & TOP) == TOP) {
                x = center0x + (center1x - center0x) * (bottom - center0y) / (center1y - center0y);
                y = bottom;
            }
            else if ((outcodeOut & RIGHT) == RIGHT) {
                y = center0y + (center1y - center0y) * (right - center0x) / (center1x - center0x);
                x = right;
            }
            else if ((outcodeOut & LEFT) == LEFT) {
                y = center0y + (center1y - center0y) * (left - center0x) / (center1x - center0x);
                x = left;
            }
            if (outcodeOut == outcode1) {
                center0x = x;
                center0y = y;
                outcode1 = computeOutCode(box.getBox(), center0x, center0y);
            }
            else {
                center1x = x;
                center1y = y;
                outcode2 = computeOutCode(box.getBox(), center1x, center1y);
            }
        }
        return new PointF2(center1x, center1y);
    }

    /**
     * Offsets the ellipse center sideways by half the larger radius, perpendicular to the
     * direction between other and the center; radii 40 and 20 give a point 20 units from the
     * center. When the normalized direction's length is within 1e-6 of zero, the center itself is
     * returned.
     */
    public static PointF2 getConnectionPoint(final Ellipse ellipse, final PointF2 other) {
        final double diff = MathUtil.max(ellipse.getRadiusX(), ellipse.getRadiusY()) / 2;
        PointF2 center = ellipse.getCenter().copy();
        Vector ellipseToConnector = PointF2.vectorBetween(other, center).normalize();
        Vector v = isWithin(ellipseToConnector.length(), 0.000001) ? new Vector() : Vector.scale(ellipseToConnector.perpendicular(), diff);
        return new PointF2(center.getX() + v.getX(), center.getY() + v.getY());
    }

    /**
     * Uses the ellipse test (dx/rx)² + (dy/ry)² ≤ 1, so points on the boundary count as inside.
     */
    public static boolean isInsideEllipse(final Ellipse ellipse, PointF2 preciseCenter) {
        double h1 = preciseCenter.getX() - ellipse.getCenter().getX();
        double k1 = preciseCenter.getY() - ellipse.getCenter().getY();
        return ((h1 * h1) / (ellipse.getRadiusX() * ellipse.getRadiusX())) + ((k1 * k1) / (ellipse.getRadiusY() * ellipse.getRadiusY())) <= 1;
    }


    /**
     * Returns the distance from point to the origin-centered ellipse whose semi-axes are width and
     * height. The nearest ellipse point is copied into closestPointReference[0], which must
     * already hold a PointF2. Axes are swapped so a is the longer one, the point is mirrored into
     * the first quadrant with abs, and afterwards the signs and axis order are restored.
     */
    public static double intersectEllipseLine(final SizeF2 size, final PointF2 point, final PointF2[] closestPointReference) {
        double a = size.getWidth();
        double b = size.getHeight();
        double c = point.getX();
        double d = point.getY();
        if (b > a) {
            a = size.getHeight();
            b = size.getWidth();
            c = point.getY();
            d = point.getX();
        }
        double absC = MathUtil.abs(c);
        double absD = MathUtil.abs(d);
        double centerC = 0;
        double centerD = 0;
        double[] e = {0.0};
        double[] f = {0.0};
        double g = computeEllipseArc(a, b, absC, absD, e, f);
        centerC = e[0];
        centerD = f[0];
        if (c < 0) {
            centerC = -centerC;
        }
        if (d < 0) {
            centerD = -centerD;
        }
        if (size.getWidth() < size.getHeight()) {
            new PointF2(centerD, centerC).copyTo(closestPointReference[0]);
        }
        else {
            new PointF2(centerC, centerD).copyTo(closestPointReference[0]);
        }
        return g;
    }

    /**
     * Handles the first-quadrant case with a ≥ b and c, d ≥ 0. Off both axes it bisects for the
     * multiplier l and places the nearest point at (a2·c / (l + a2), d / (l + 1)). A point exactly
     * on the ellipse (z = 0) is its own nearest point, at distance 0.
     */
    private static double computeEllipseArc(double a, double b, double c, double d, double[] center_c, double[] center_d) {
        double g;
        if (d > 0) {
            if (c > 0) {
                double s = c / a, t = d / b, z = square(s) + square(t) - 1;
                if (z != 0) {
                    double a2 = square(a / b), l = bisectRoot(a2, s, t, z);
                    center_c[0] = a2 * c / (l + a2);
                    center_d[0] = d / (l + 1);
                    g = MathUtil.sqrt(square(center_c[0] - c) + square(center_d[0] - d));
                }
                else {
                    center_c[0] = c;
                    center_d[0] = d;
                    g = 0;
                }
            }
            else {
                // On the minor axis (c = 0) the nearest point is that axis's end: a = 4, b = 2 and
                // point (0,5) give (0,2) at distance 3.
                center_c[0] = 0;
                center_d[0] = b;
                g = MathUtil.abs(d - b);
            }
        }
        else {
            // On the major axis the nearest point leaves the axis only while a·c < a² − b². For a
            // = 4, b = 2 and the origin, x = 0 gives (0,2) at distance 2; larger c falls through
            // to the vertex (a,0). When a equals b the right side is 0, so this branch is not
            // taken.
            double ac = a * c;
            double ma2mb2 = square(a) - square(b);
            if (ac < ma2mb2) {
                double x = ac / ma2mb2;
                center_c[0] = a * x;
                center_d[0] = b * MathUtil.sqrt(1 - x * x);
                g = MathUtil.sqrt(square(center_c[0] - c) + square(center_d[0]));
            }
            else {
                center_c[0] = a;
                center_d[0] = 0;
                g = MathUtil.abs(c - a);
            }
        }
        return g;
    }

    private static double square(double x) {
        return x * x;
    }

    /**
     * Bisects for the root of (acs / (l + a2))² + (t / (l + 1))² − 1; a positive value raises low
     * and a negative one lowers high. The bracket starts at t − 1 and either 0 for an inside point
     * (p < 0) or hypot(acs, t) − 1 otherwise. At most 10 halvings run, ending early when the
     * midpoint equals an end or the value is exactly 0.
     */
    private static double bisectRoot(double a2, double s, double t, double p) {
        final int ITERATIONS = 10;
        double acs = a2 * s;
        double low = t - 1, high = p < 0 ? 0 : hypot(acs, t) - 1, centerVal = 0;
        for (int i = 0; i < ITERATIONS; ++i) {
            centerVal = (low + high) / 2;
            if (centerVal == low || centerVal == high) {
                break;
            }
            double centp = square(acs / (centerVal + a2)) + square(t / (centerVal + 1)) - 1;
            if (centp > 0) {
                low = centerVal;
            }
            else if (centp < 0) {
                high = centerVal;
            }
            else {
                break;
            }
        }
        return centerVal;
    }

    /**
     * Sets one bit per side the point lies beyond; a point exactly on an edge gets no bit. y below
     * top sets BOTTOM and y beyond bottom sets TOP, which is how clipLineToBox reads them.
     */
    private static int computeOutCode(final Ellipse box, double x, double y) {
        int code = ZERO;
        if (x < box.getLeft()) {
            code |= LEFT;
        }
        else if (x > box.getRight()) {
            code |= RIGHT;
        }
        if (y < box.getTop()) {
            code |= BOTTOM;
        }
        else if (y > box.getBottom()) {
            code |= TOP; // top
        }
        return code;
    }

    private static double hypot(double x, double y) {
        return MathUtil.sqrt(x * x + y * y);
    }

    /**
     * Each side has its own bit, so codes combine with | and the shared-side test uses &.
     */
    private static final int ZERO = 0x0;

    private static final int LEFT = 0x01;
    private static final int RIGHT = 0x10;
    private static final int TOP = 0x100;
    private static final int BOTTOM = 0x1000;
}
