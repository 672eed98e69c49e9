/*
 * Wraps a mutable java.awt.Point as an integer X/Y value that compares equal when both fields
 * match, with conversions to and from PointF, Size and java.awt.Point and with point-and-size
 * arithmetic. Static helpers such as op_Addition, add, ceiling and round build a new Point each
 * time, while setX, setY and offset change the instance in place. fromJava and toJava share the
 * wrapped java.awt.Point with the caller instead of copying it, whereas Clone and CloneTo copy the
 * coordinates.
 */
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.common.runtime.ms.System.ComponentModel.BrowsableAttribute;
import com.belvovio.merger.internal.common.runtime.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.common.runtime.ms.System.Int32Extensions;
import com.belvovio.merger.internal.common.runtime.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.common.runtime.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.common.runtime.ms.System.StringExtensions;
import com.belvovio.merger.internal.common.runtime.ms.System.msMath;
import com.belvovio.merger.internal.common.runtime.ms.lang.Struct;

@SerializableAttribute
public class Point extends Struct<Point> {
    /**
     * Holds both coordinates; every getter, setter and offset call reads or writes this object
     * directly.
     */
    private java.awt.Point internal = new java.awt.Point(0, 0);

    public Point() {
    }

    /**
     * Keeps the given object as is, so a later change through either reference shows up in both;
     * fromJava is the only caller.
     */
    private Point(java.awt.Point location) {
        internal = location;
    }

    /**
     * A shared instance at (0, 0), built by the no-argument constructor.
     */
    public static Point Empty = new Point();

    public static Point ceiling(PointF value) {
        // Each coordinate is rounded up before the cast, so 1.2 gives 2 and -1.7 gives -1; under
        // the Java cast, values beyond the int range clamp to Integer.MIN_VALUE or
        // Integer.MAX_VALUE.
        int X = (int) Math.ceil(value.getX());
        int Y = (int) Math.ceil(value.getY());
        return new Point(X, Y);
    }

    public static Point round(PointF value) {
        int X = (int) msMath.round(value.getX());
        int Y = (int) msMath.round(value.getY());
        return new Point(X, Y);
    }

    public static Point truncate(PointF value) {
        // The cast drops the fraction toward zero, so 1.7 gives 1 and -1.7 gives -1; NaN gives 0.
        int X = (int) value.getX();
        int Y = (int) value.getY();
        return new Point(X, Y);
    }

    public static Point op_Addition(Point pt, Size sz) {
        // Gives the same result as add; the sums wrap on int overflow, so Integer.MAX_VALUE plus 1
        // gives Integer.MIN_VALUE.
        return new Point(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
    }

    public static boolean op_Equality(Point left, Point right) {
        return ((left.getX() == right.getX()) && (left.getY() == right.getY()));
    }

    public static boolean op_Inequality(Point left, Point right) {
        return ((left.getX() != right.getX()) || (left.getY() != right.getY()));
    }

    public static Point op_Subtraction(Point pt, Size sz) {
        // Gives the same result as subtract; the width comes off X and the height off Y.
        return new Point(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
    }

    public static Size to_Size(Point p) {
        // X becomes the width and Y the height, with no check for negative values.
        return new Size(p.getX(), p.getY());
    }

    public static PointF to_PointF(Point p) {
        return new PointF((float) p.getX(), (float) p.getY());
    }

    public static PointF toPointF(java.awt.Point p) {
        return new PointF((float) p.x, (float) p.y);
    }

    public Point(int dw) {
        // The low 16 bits become X and the high 16 bits become Y, both read as signed values.
        // Example: 0x00030004 gives (4, 3), and -1 gives (-1, -1).
        internal = new java.awt.Point((short) dw, dw >> 16);
    }

    public Point(Size size) {
        internal = new java.awt.Point(size.getWidth(), size.getHeight());
    }

    public Point(int x, int y) {
        internal = new java.awt.Point(x, y);
    }

    @BrowsableAttribute(browsable = false)
    public boolean isEmpty() {
        return (getX() == 0) && (getY() == 0);
    }

    public int getX() {
        return internal.x;
    }

    public void setX(int value) {
        internal.x = value;
    }

    public int getY() {
        return internal.y;
    }

    public void setY(int value) {
        internal.y = value;
    }

    @Override
    public int hashCode() {
        // XOR of the two coordinates, so equal points always hash alike; swapped pairs collide,
        // for example (3, 5) and (5, 3) both give 6.
        return getX() ^ getY();
    }

    public void offset(int dx, int dy) {
        // Moves this point in place; for example, (2, 3) offset by (-5, 1) becomes (-3, 4).
        internal.x += dx;
        internal.y += dy;
    }

    @Override
    public String toString
            () {
        // Uses the invariant culture, so the digits do not depend on the machine locale, unlike
        // PointF.toString, which uses the current culture.
        return StringExtensions.format("{{X={0},Y={1}}}", Int32Extensions.toString(getX(), CultureInfo.getInvariantCulture())
                , Int32Extensions.toString(getY(), CultureInfo.getInvariantCulture()));
    }

    public static Point add(Point pt, Size sz) {
        return new Point(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
    }

    public void offset(Point p) {
        this.offset(p.getX(), p.getY());
    }

    public static Point subtract(Point pt, Size sz) {
        return new Point(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
    }

    @Override
    public void CloneTo(Point target) {
        // Copies values into the target's own wrapped point, so the target stays independent of
        // this instance afterwards.
        target.setX(this.getX());
        target.setY(this.getY());
    }

    @Override
    public Point Clone() {
        // The fresh Point gets its own java.awt.Point before CloneTo fills it, so the copy shares
        // nothing with this one.
        Point varCopy = new Point();
        this.CloneTo(varCopy);
        return varCopy;
    }

    @Override
    public Object clone() {
        return (Object) this.Clone();
    }

    private boolean EqualsByValue(Point obj) {
        return ((obj.getX() == this.getX()) && (obj.getY() == this.getY()));
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, a null argument throws AssertionError; with them off, the next
        // line returns false.
        assert obj != null;
        if (ObjectExtensions.referenceEquals(null, obj)) return false;
        if (ObjectExtensions.referenceEquals(this, obj)) return true;
        // Anything that is not a Point compares unequal, including a PointF with the same values.
        if (!(obj instanceof Point)) return false;
        return this.EqualsByValue((Point) obj);
    }

    public static boolean equals(Point objA, Point objB) {
        // A null objA throws NullPointerException; a null objB returns false unless assertions are
        // on.
        return objA.equals(objB);
    }

    public static Point fromJava(java.awt.Point point) {
        // A null input gives a new point at (0, 0) rather than null, while toJava maps null back
        // to null.
        if (point == null) return new Point(0, 0);
        return new Point(point);
    }

    public static java.awt.Point toJava(Point point) {
        if (point == null) return null;
        // Returns the wrapped object itself, so changing it moves this Point too.
        return point.internal;
    }

    public PointF toPointF() {
        // Each int becomes a float, which is exact only up to 2^24 in magnitude; 16777217 comes
        // back as 16777216.
        return PointF.fromPoint(this);
    }

    public static Point fromPointF(PointF point) {
        // Truncates toward zero through PointF.toPoint, so (1.9, -1.9) gives (1, -1).
        return point.toPoint();
    }

    public static Point roundedFromPointF(PointF point) {
        // PointF.toPointRounded uses Math.round, which rounds halves upward: 2.5 gives 3 and -2.5
        // gives -2.
        return point.toPointRounded();
    }

    public static Point[] fromPointFs(PointF[] pointFs) {
        // A null array comes back as null, and an empty array yields a new empty array; a null
        // element throws NullPointerException.
        if (pointFs == null) return null;
        if (pointFs.length == 0) return new Point[0];
        Point[] points = new Point[pointFs.length];
        for (int i = 0; i < pointFs.length; i++) points[i] = pointFs[i].toPoint();
        return points;
    }
}
