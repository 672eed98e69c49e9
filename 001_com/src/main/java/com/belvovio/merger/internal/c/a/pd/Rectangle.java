package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCastHelper;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.FloatRect;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.IntRect;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.Bounds;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.Culture;
import com.belvovio.merger.internal.c.a.pd.internal.math.Tolerance;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FormatException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfElement;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.utils.DoubleComparer;
import com.belvovio.merger.internal.c.a.pd.internal.utils.Logging;

import java.awt.geom.Rectangle2D;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Rectangle implements Cloneable, Comparable<Object> {
    /**
     * The logger.
     */
    private static final Logger logger = Logging.getLogger(Rectangle.class.getName());

    /**
     * Width of rectangle.
     *
     * @return Width of rectangle
     */
    public double getWidth() {
        // The absolute value keeps the width non-negative even when the setters or rotateAngle
        // leave the corners crossed.
        return MathUtils.abs(getURX() - getLLX());
    }

    /**
     * Height of rectangle.
     *
     * @return Height of rectangle.
     */
    public double getHeight() {
        // The absolute value keeps the height non-negative for crossed corners.
        return MathUtils.abs(getURY() - getLLY());
    }

    /**
     * the x coordinate of the lower left corner
     */
    private double llx;

    /**
     * the x coordinate of the lower left corner
     *
     * @return the x coordinate of the lower left corner
     */
    public double getLLX() {
        return llx;
    }

    /**
     * the x coordinate of the lower left corner
     *
     * @param value the x coordinate of the lower left corner
     */
    public void setLLX(double value) {
        llx = value;
    }

    /**
     * the y coordinate of the lower left corner
     */
    private double lly;

    /**
     * the y coordinate of the lower left corner
     *
     * @return the y coordinate of the lower left corner
     */
    public double getLLY() {
        return lly;
    }

    /**
     * the y coordinate of the lower left corner
     *
     * @param value the y coordinate of the lower left corner
     */
    public void setLLY(double value) {
        lly = value;
    }

    /**
     * the x coordinate of the upper right corner
     */
    private double urx;

    /**
     * the x coordinate of the upper right corner
     *
     * @return the x coordinate of the upper right corner
     */
    public double getURX() {
        return urx;
    }

    /**
     * the x coordinate of the upper right corner
     *
     * @param value the x coordinate of the upper right corner
     */
    public void setURX(double value) {
        urx = value;
    }

    /**
     * the y coordinate of the upper right corner
     */
    private double ury;

    /**
     * the y coordinate of the upper right corner
     *
     * @return the y coordinate of the upper right corner
     */
    public double getURY() {
        return ury;
    }

    /**
     * the y coordinate of the upper right corner
     *
     * @param value the y coordinate of the upper right corner
     */
    public void setURY(double value) {
        ury = value;
    }

    /**
     * Creates a new instance of {@link Rectangle}.
     *
     * @param llx The x coordinate of the lower left corner.
     * @param lly The y coordinate of the lower left corner.
     * @param urx The x coordinate of the upper right corner.
     * @param ury The y coordinate of the upper right corner.
     */
    public Rectangle(double llx, double lly, double urx, double ury) {
        // This constructor always normalizes, so crossed corners are swapped and never rejected.
        this(llx, lly, urx, ury, false, true);
    }

    /**
     * Creates a new instance of {@link Rectangle}.
     *
     * @param llx The x coordinate of the lower left corner.
     * @param lly The y coordinate of the lower left corner.
     * @param urx The x coordinate of the upper right corner.
     * @param ury The y coordinate of the upper right corner.
     * @param normilize The <c>Rectangle</c> class creates normalize this
     *                 rectangle during the creation.
     */
    public Rectangle(double llx, double lly, double urx, double ury, boolean normilize) {
        this(llx, lly, urx, ury, false, normilize);
    }

    private Rectangle(double llx, double lly, double urx, double ury, boolean normalized, boolean normilize) {
        // The corners are checked only when normalization is off. Normalizing constructors swap
        // crossed corners instead of throwing, and the setters never check.
        if (!normilize) {
            if (llx > urx)
                throw new ArgumentException2("llx must be lower or equal than urx");
            if (lly > ury)
                throw new ArgumentException2("lly must be lower or equal than ury");
        }

        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
        // The empty flag is set only from the normalized argument of this constructor, and only
        // getEmpty and emptyRect pass true. Every public constructor leaves it false.
        this.empty = normalized;
        if (normilize)
            this.normalize();
    }

    private void normalize() {
        double _llx = MathUtils.min(llx, urx);
        double _lly = MathUtils.min(lly, ury);
        double _urx = MathUtils.max(llx, urx);
        double _ury = MathUtils.max(lly, ury);
        llx = _llx;
        lly = _lly;
        urx = _urx;
        ury = _ury;
    }

    /**
     * Convert this rectangle to an integer rectangle.
     * @return returns IntRect instance
     */
    IntRect toIntRect() {
        // Each value is truncated toward zero on its own. llx 0.6 and urx 2.5 give x 0 and width 1
        // (from 1.9), so the far edge moves from 2.5 to 1.
        return new IntRect((int)getLLX(), (int)getLLY(),
                (int)getWidth(), (int)getHeight());
    }

    /**
     * Values are rounded to 14 digits before the float rectangle is built.
     */
    FloatRect toFloatRect() {
        return new FloatRect(
                TypeCastHelper.roundTo(getLLX(), 14), TypeCastHelper.roundTo(getLLY(), 14),
                TypeCastHelper.roundTo(getWidth(), 14), TypeCastHelper.roundTo(getHeight(), 14));
    }

    /**
     * Convert this rectangle to Rectangle.
     *
     * @return Returns java.awt.Rectangle instance
     */
    public java.awt.Rectangle toRect() {
        return toIntRect().toRect();
    }

    /**
     * Convert IntRect object to com.belvovio.merger.internal.c.a.pd.Rectangle instance.
     *
     * @param rect IntRect instance
     * @return Returns com.belvovio.merger.internal.c.a.pd.Rectangle instance
     */
    static Rectangle fromIntRect(IntRect rect) {
        // The result goes through the normalizing constructor, so a negative width or height swaps
        // the corners instead of throwing.
        return new Rectangle(
                rect.getX(), rect.getY(),
                rect.getX() + rect.getWidth(),
                rect.getY() + rect.getHeight());
    }

    /**
     * Convert java.awt.Rectangle object to com.belvovio.merger.internal.c.a.pd.Rectangle instance.
     *
     * @param rect java.awt.Rectangle instance
     * @return Returns com.belvovio.merger.internal.c.a.pd.Rectangle instance
     */
    public static Rectangle fromRect(java.awt.Rectangle rect) {
        return fromIntRect(IntRect.fromRect(rect));
    }

    public static Rectangle fromRect(Rectangle2D.Float rect) {
        return fromRectInternal(FloatRect.fromRect(rect));
    }

    /**
     * Convert cache rectangle to Rectangle object.
     *
     * @param rect cache rectangle instance
     * @return Returns Rectangle instance
     */
    public static Rectangle fromRectInternal(FloatRect rect) {
        // The constructor normalizes, so negative sizes in the float rectangle still produce
        // ordered corners.
        return new Rectangle(
                rect.getX(), rect.getY(),
                rect.getX() + rect.getWidth(),
                rect.getY() + rect.getHeight());
    }

    /**
     * Convert to PDF Array
     *
     * @param context The context.
     * @return {@link PdfArray}.
     */
    public PdfArray toArray(PdfContext context) {
        // The numbers are written in llx, lly, urx, ury order, the same order that parse and
        // toString use.
        return new PdfArray(context, new PdfElement[] { new PdfNumber(llx), new PdfNumber(lly), new PdfNumber(urx), new PdfNumber(ury) });
    }

    /**
     * Returns rectangle coordinates in string format.
     * Example: "0.2,0.3,0.3,0.5"
     *
     * @return Rectangle coordinates in string format.
     */
    @Override
    public String toString() {
        // The invariant culture keeps a period as the decimal separator, so parse can read this
        // output back.
        return StringHelper.format(Culture.getInvariant(), "{0},{1},{2},{3}", new Object[] { llx, lly, urx, ury });
    }

    /**
     * Converts the specified String representation of rectangle coordinates
     * to com.belvovio.merger.internal.c.a.pd.Rectangle
     *
     * @param value Rectangle coordinates in String
     * @return A com.belvovio.merger.internal.c.a.pd.Rectangle that is equivalent to input
     * @throws IllegalStateException
     */
    public static Rectangle parse(String value) {
        Culture invariant = Culture.getInvariant();
        try {
            // Only a FormatException becomes IllegalStateException. Fewer than four
            // comma-separated tokens throws ArrayIndexOutOfBoundsException, and tokens after the
            // fourth are ignored.
            String[] tokens = StringHelper.split(value, new char[] { ',' });
            double llx = NumberParser.parse(tokens[0], invariant);
            double lly = NumberParser.parse(tokens[1], invariant);
            double urx = NumberParser.parse(tokens[2], invariant);
            double ury = NumberParser.parse(tokens[3], invariant);
            return new Rectangle(llx, lly, urx, ury);
        } catch (FormatException ex) {
            logger.log(Level.INFO, "Exception occur", ex);
            throw new IllegalStateException("Wrong input string.");
        }
    }

    @Deprecated
    static Rectangle emptyRect = new Rectangle(0, 0, 0, 0, true, true);

    /**
     * Gets empty rectangle. Empty rectangle is rect(0 0 0 0) but not trivial.
     *
     * @return Returns empty rectangle
     */
    public static Rectangle getEmpty() {
        // One shared instance is returned, so calling its setters changes it for every caller. It
        // is rebuilt only if the static field was set to null.
        if (emptyRect == null)
            emptyRect = new Rectangle(0, 0, 0, 0, true, true);
        return emptyRect;
    }

    /**
     * Gets empty rectangle. Trivial rectangle is rect(0 0 0 0). The difference between trivial and empty is that
     * trivial rectangle has normilize properties: 1) isEmpty = false, 2) urx > llx, ury > lly)
     *
     * @return Returns trivial rectangle
     */
    public static Rectangle getTrivial() {
        return new Rectangle(0, 0, 0, 0);
    }

    /**
     * Is empty rectangle. Trivial rectangle is rect(0 0 0 0). The difference between trivial and empty is that
     * trivial rectangle has normilize properties: 1) isEmpty = false, 2) urx > llx, ury > lly)
     *
     * @return Boolean value
     */
    public boolean isTrivial() {
        // Raw bit comparison means -0.0 and NaN are not trivial. The empty rectangle also has four
        // zero coordinates, so isTrivial is true for it as well, and only isEmpty tells them
        // apart.
        return Double.doubleToRawLongBits(getLLX()) == 0 && Double.doubleToRawLongBits(getLLY()) == 0
                && Double.doubleToRawLongBits(getURX()) == 0 && Double.doubleToRawLongBits(getURY()) == 0;
    }

    /**
     * Whether this is an empty rectangle. Empty rectangle is rect(0 0 0 0) but not trivial.
     */
    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Indicates whether this rectangle is a Point
     *
     * @return Boolean result
     */
    public boolean isPoint() {
        // Each axis is compared through DoubleComparer rather than with ==, so nearly equal
        // corners still count as a point.
        return DoubleComparer.isEqual(getLLX(), getURX()) && DoubleComparer.isEqual(getLLY(), getURY());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        if (!(obj instanceof Rectangle))
            return false;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. The empty flag
        // is not compared, so getEmpty() equals getTrivial().
        return Double.compare(getLLX(), ((Rectangle)obj).getLLX()) == 0 && Double.compare(getLLY(), ((Rectangle)obj).getLLY()) == 0
                && Double.compare(getURX(), ((Rectangle)obj).getURX()) == 0 && Double.compare(getURY(), ((Rectangle)obj).getURY()) == 0;
    }

    /**
     * The comparison is strict, so an epsilon of zero or less always returns false.
     */
    public boolean nearEquals(Rectangle other, double epsilon) {
        if (other == null)
            return false;

        return
                MathUtils.abs(getLLX() - other.getLLX()) < epsilon &&
                        MathUtils.abs(getLLY() - other.getLLY()) < epsilon &&
                        MathUtils.abs(getURX() - other.getURX()) < epsilon &&
                        MathUtils.abs(getURY() - other.getURY()) < epsilon;
    }

    @Override
    public int hashCode() {
        // Hashes the four coordinates equals compares, each by its bits as Double.compare does.
        return java.util.Objects.hash(getLLX(), getLLY(), getURX(), getURY());
    }

    /**
     * Null means the ranges are disjoint. Ranges that only touch return a zero-length range.
     */
    private double[] intersectRange(double start1, double end1, double start2, double end2) {
        double lower = MathUtils.max(start1, start2);
        double upper = MathUtils.min(end1, end2);
        if (lower > upper) return null;
        return new double[] { lower, upper };
    }

    /**
     * Find common area of two rectangles
     *
     * @param b Rectangle to intersect
     * @return Returns a new instance of Rectangle that is an intersection of current and param rectangles
     */
    public Rectangle intersect(Rectangle b) {
        // Edges that only touch give a zero-width or zero-height result, not null. (0,0,2,2) with
        // (2,0,4,2) gives (2,0,2,2). Only disjoint rectangles return null.
        boolean rc;
        double l, r, b1, t;
        l = getLLX() > b.getLLX() ? getLLX() : b.getLLX();
        r = getURX() < b.getURX() ? getURX() : b.getURX();

        rc = l <= r;
        if (rc) {
            b1 = getLLY() > b.getLLY() ? getLLY() : b.getLLY();
            t = getURY() < b.getURY() ? getURY() : b.getURY();

            rc = b1 <= t;
            if (rc) {
                return new Rectangle(l, b1, r, t);
            }
        }

        return null;
    }

    /**
     * Return a rectangle which include both this and specified rectangles
     *
     * @param r The rectangle to join
     * @return Return a rectangle which include both this and specified rectangles
     */
    public Rectangle join(Rectangle r) {
        // A null argument returns this same instance, not a copy. The argument is normalized in
        // place, while this rectangle is used as it stands.
        if (r == null)
            return this;
        r.normalize();
        double ll_x = MathUtils.min(getLLX(), r.getLLX());
        double ur_x = MathUtils.max(getURX(), r.getURX());
        double ll_y = MathUtils.min(getLLY(), r.getLLY());
        double ur_y = MathUtils.max(getURY(), r.getURY());

        return new Rectangle(ll_x, ll_y, ur_x, ur_y);
    }

    /**
     * Find common area of two rectangles
     *
     * @param b Rectangle to intersect
     */
    @Deprecated
    public void _Intersect(final Rectangle b) {
        // This changes the rectangle in place. For disjoint inputs, normalize swaps the crossed
        // edges: (0,0,1,1) with (3,0,4,1) becomes (1,0,3,1), not an empty area.
        llx = Math.max(getLLX(), b.getLLX());
        urx = Math.min(getURX(), b.getURX());
        lly = Math.max(getLLY(), b.getLLY());
        ury = Math.min(getURY(), b.getURY());

        normalize();
    }

    /**
     * Indicates whether this rectangle is intersect with specified rectangle
     *
     * @param other The rectangle to check intersection
     * @return Boolean result
     */
    public boolean isIntersect(Rectangle other) {
        // Touching edges count as intersecting, which matches intersect.
        if (getLLX() > other.getURX()) return false;
        if (getURX() < other.getLLX()) return false;
        if (getLLY() > other.getURY()) return false;
        if (getURY() < other.getLLY()) return false;
        return true;
    }

    /**
     * All comparisons are strict, so points on the border are outside. This differs from
     * containsPoint.
     */
    public boolean contains(Point point) {
        return
                point.getX() > getLLX() &&
                        point.getX() < getURX() &&
                        point.getY() > getLLY() &&
                        point.getY() < getURY();
    }

    public Point center() {
        return new Point((getLLX() + getURX()) / 2, (getLLY() + getURY()) / 2);
    }

    /**
     * check whether p2 is included within this rectangle at certain rotation
     *
     * @param p2    the rectangle to check
     * @param angle the rotation angle of p2
     */
    public boolean isInclude(Rectangle p2, double angle) {
        // This rectangle is normalized in place before testing. The angle is in radians, and
        // anything within 0.0001 of zero uses the axis-aligned check.
        normalize();

        if (Tolerance.isWithin(angle, 0, 0.0001))
            return containsRect(p2);
        else {
            if (!containsPoint(p2.getLLX(), p2.getLLY()))
                return false;

            // This is the corner of p2 opposite its lower left, rotated about p2's lower left
            // corner.
            double xPrime = p2.getLLX() + p2.getWidth() * MathUtils.cos(angle) - p2.getHeight() * MathUtils.sin(angle);
            double yPrime = p2.getLLY() + p2.getWidth() * MathUtils.sin(angle) + p2.getHeight() * MathUtils.cos(angle);
            if (!containsPoint(xPrime, yPrime))
                return false;

            // This is the corner at the end of p2's width side, rotated the same way.
            xPrime = p2.getLLX() + p2.getWidth() * MathUtils.cos(angle);
            yPrime = p2.getLLY() + p2.getWidth() * MathUtils.sin(angle);
            if (!containsPoint(xPrime, yPrime))
                return false;

            // This is the corner at the end of p2's height side, rotated the same way.
            xPrime = p2.getLLX() - p2.getHeight() * MathUtils.sin(angle);
            yPrime = p2.getLLY() + p2.getHeight() * MathUtils.cos(angle);
            if (!containsPoint(xPrime, yPrime))
                return false;
            return true;
        }
    }

    private boolean containsRect(Rectangle r2) {
        return (containsPoint(r2.getURX(), r2.getURY()) &&
                containsPoint(r2.getURX(), r2.getLLY()) &&
                containsPoint(r2.getLLX(), r2.getURY()) &&
                containsPoint(r2.getLLX(), r2.getLLY()));
    }

    /**
     * The test is half-open: the lower and left edges are inside, the upper and right edges are
     * not. Because of this, containsRect(this) is false, since the upper right corner fails.
     */
    private boolean containsPoint(double x, double y) {
        return (x >= getLLX() && x < getURX() && y >= getLLY() && y < getURY());
    }

    /**
     * Swaps the x and y coordinates of this rectangle for odd rotation steps.
     *
     * @param rotationSteps The steps for rotation.
     */
    public void rotate(int rotationSteps) {
        // Only steps 1 and 3 swap the axes. Every other value, including negatives and 4 or more,
        // leaves the rectangle unchanged. Swapping x with y for both corners keeps lower left
        // below upper right.
        switch (rotationSteps) {
            case 0:
            case 2:
                break;

            case 1:
            case 3:
                //swap side
                double tmp = this.llx;
                this.llx = this.lly;
                this.lly = tmp;

                tmp = this.urx;
                this.urx = this.ury;
                this.ury = tmp;
                break;
        }
    }

    /**
     * Rotate the rectangle by a scpecified angle stored in degree
     *
     * @param angle the rotation angle in degrees, from 0 to 360
     */
    public void rotateAngle(int angle) {
        // Degrees are accepted from 0 to 360 inclusive, and the corners are rebuilt around the
        // centre with everything rounded to two decimals. The result is not normalized. With angle
        // 0 on (0,0,4,2) the centre is (2,1) and the result is (4,0,0,2), so llx can end up above
        // urx.
        if (angle < 0 || angle > 360) {
            throw new ArgumentOutOfRangeException("angle", "Must be between 0 and 360");
        }

        // Convert angle to radians
        double a = angle * Math.PI / 180.0;

        // it is supposed that centre of rectangle is the centre of rotation
        double centreX = MathUtils.round((llx + urx) / 2, 2);
        double centreY = MathUtils.round((lly + ury) / 2, 2);
        double height = getHeight();
        double width = getWidth();

        // rotation
        llx = MathUtils.round(centreX + width / 2 * MathUtils.cos(a) + height / 2 * MathUtils.sin(a), 2);
        lly = MathUtils.round(centreY - height / 2 * MathUtils.cos(a) + width / 2 * MathUtils.sin(a), 2);
        urx = MathUtils.round(centreX - width / 2 * MathUtils.cos(a) - height / 2 * MathUtils.sin(a), 2);
        ury = MathUtils.round(centreY + height / 2 * MathUtils.cos(a) - width / 2 * MathUtils.sin(a), 2);
    }

    @Override
    public int compareTo(Object obj) {
        // A positive result means the other rectangle's coordinate is larger, so sorting is
        // descending by llx, then lly, urx, ury. A non-Rectangle argument throws
        // ClassCastException, and NaN coordinates fall through to 0.
        if (((Rectangle)obj).getLLX() > getLLX()) return 1;
        if (((Rectangle)obj).getLLX() < getLLX()) return -1;
        if (((Rectangle)obj).getLLY() > getLLY()) return 1;
        if (((Rectangle)obj).getLLY() < getLLY()) return -1;
        if (((Rectangle)obj).getURX() > getURX()) return 1;
        if (((Rectangle)obj).getURX() < getURX()) return -1;
        if (((Rectangle)obj).getURY() > getURY()) return 1;
        if (((Rectangle)obj).getURY() < getURY()) return -1;
        return 0;
    }

    @Override
    public Object clone() {
        // This goes through the normalizing constructor, so the empty flag is not copied. A clone
        // of getEmpty() reports isEmpty() as false.
        Rectangle tmp = new Rectangle(getLLX(), getLLY(), getURX(), getURY());
        return tmp;
    }

    /**
     * This behaves the same as clone: a new normalized rectangle with the empty flag cleared.
     */
    public Object deepClone() {
        return new Rectangle(getLLX(), getLLY(), getURX(), getURY());
    }

    /**
     * Returns points array located in scope of the rect
     *
     * @return Returns points array
     */
    public final Point[] toPoints() {
        // The corners run lower left, upper left, upper right, lower right, which is clockwise
        // with y pointing up.
        Point[] points = new Point[4];
        points[0] = new Point(getLLX(), getLLY());
        points[1] = new Point(getLLX(), getURY());
        points[2] = new Point(getURX(), getURY());
        points[3] = new Point(getURX(), getLLY());
        return points;
    }

    /**
     * Builds the rectangle with specified bounds.
     *
     * @param bounds Bounds
     *
     * @return Returns Trivial if no bounds are given, rectangle from the first non-null bounds otherwise.
     */
    static Rectangle fromBounds(Bounds... bounds) {
        // The first non-null bounds wins and later ones are ignored. A null varargs array throws
        // NullPointerException in the loop.
        Bounds selectedBounds = null;
        for (Bounds b : bounds) {
            if (b != null) {
                selectedBounds = b;
                break;
            }
        }

        if (selectedBounds == null) {
            return Rectangle.getTrivial();
        }

        double x1 = selectedBounds.getX1();
        double y1 = selectedBounds.getY1();
        double x2 = selectedBounds.getX2();
        double y2 = selectedBounds.getY2();

        // Taking min and max orders the corners, so bounds given in any corner order give the same
        // rectangle.
        return new Rectangle(
                MathUtils.min(x1, x2),
                MathUtils.min(y1, y2),
                MathUtils.max(x1, x2),
                MathUtils.max(y1, y2));
    }
}
