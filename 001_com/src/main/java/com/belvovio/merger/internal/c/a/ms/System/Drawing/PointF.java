/*
 * Wraps a mutable java.awt.geom.Point2D.Float as a float X/Y value that compares equal when both
 * fields match, with float-and-size arithmetic and conversions to Point and back. The static
 * operators and add/subtract build new instances, while setX and setY change this one in place.
 * The Point2D.Float constructor, fromJava and toJava share the wrapped object with the caller;
 * Clone and CloneTo copy the values instead. toPoint truncates and toPointRounded rounds, and
 * Point's fromPointF and roundedFromPointF rely on these two.
 */
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.common.runtime.ms.System.ComponentModel.BrowsableAttribute;
import com.belvovio.merger.internal.common.runtime.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.common.runtime.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.common.runtime.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.common.runtime.ms.System.SingleExtensions;
import com.belvovio.merger.internal.common.runtime.ms.System.StringExtensions;
import com.belvovio.merger.internal.common.runtime.ms.lang.Struct;

import java.awt.geom.Point2D;

@SerializableAttribute
public class PointF extends Struct<PointF> {

    private java.awt.geom.Point2D.Float internal = new Point2D.Float(0, 0);

    public PointF() {
    }

    public PointF(java.awt.geom.Point2D.Float internal) {
        // Stores the reference without copying, so the caller's Point2D.Float and this PointF
        // change together.
        this.internal = internal;
    }

    public static PointF Empty = new PointF();

    public static PointF op_Addition(PointF pt, Size sz) {
        // The int width and height widen to float before the sums.
        return new PointF(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
    }

    public static boolean op_Equality(PointF left, PointF right) {
        // Plain float comparison: a NaN coordinate makes this false and op_Inequality true, while
        // 0.0 and -0.0 count as equal.
        return ((left.getX() == right.getX()) && (left.getY() == right.getY()));
    }

    public static boolean op_Inequality(PointF left, PointF right) {
        return ((left.getX() != right.getX()) || (left.getY() != right.getY()));
    }

    public static PointF op_Subtraction(PointF pt, Size sz) {
        return new PointF(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
    }


    public PointF(float x, float y) {
        internal = new Point2D.Float(x, y);
    }


    @BrowsableAttribute(browsable = false)
    public boolean isEmpty() {
        // A coordinate of -0.0 counts as zero here, but NaN never does.
        return (getX() == 0.0) && (getY() == 0.0);
    }


    public float getX() {
        return internal.x;
    }

    public void setX(float value) {
        internal.x = value;
    }


    public float getY() {
        return internal.y;
    }

    public void setY(float value) {
        internal.y = value;
    }

    @Override
    public int hashCode() {
        // Each coordinate is truncated to int before the XOR, so (1.2, 1.9) and (1.0, 1.0) both
        // hash to 0; 0.0 and -0.0 both truncate to 0, so points that compare equal still hash
        // alike.
        return ((int) getX()) ^ ((int) getY());
    }


    @Override
    public String toString
            () {
        // Uses the current culture, so the decimal separator follows the machine locale, unlike
        // Point.toString.
        return StringExtensions.format("{{X={0}, Y={1}}}", SingleExtensions.toString(getX(), CultureInfo.getCurrentCulture()), SingleExtensions.toString(getY(), CultureInfo.getCurrentCulture()));
    }

    public static PointF add(PointF pt, Size sz) {
        // Gives the same result as op_Addition, with the int width and height widened to float.
        return new PointF(((float) pt.getX() + sz.getWidth()), ((float) pt.getY() + sz.getHeight()));
    }

    public static PointF add(PointF pt, SizeF sz) {
        return new PointF(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
    }

    public static PointF subtract(PointF pt, Size sz) {
        return new PointF(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
    }

    public static PointF subtract(PointF pt, SizeF sz) {
        return new PointF(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
    }

    @Override
    public void CloneTo(PointF target) {
        // Copies the values into the target's own Point2D.Float, which leaves the two instances
        // independent.
        target.setX(this.getX());
        target.setY(this.getY());
    }

    @Override
    public PointF Clone() {
        PointF varCopy = new PointF();
        this.CloneTo(varCopy);
        return varCopy;
    }

    @Override
    public Object clone() {
        return (Object) this.Clone();
    }


    private boolean EqualsByValue(PointF obj) {
        return ((obj.getX() == this.getX()) && (obj.getY() == this.getY()));
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, a null argument throws AssertionError; with them off, the next
        // line returns false.
        assert obj != null;
        if (ObjectExtensions.referenceEquals(null, obj)) return false;
        if (ObjectExtensions.referenceEquals(this, obj)) return true;
        if (!(obj instanceof PointF)) return false;
        // A NaN coordinate makes a PointF unequal to a separate copy of itself, though the
        // reference check above still returns true for the same instance.
        return this.EqualsByValue((PointF) obj);
    }

    public static boolean equals(PointF objA, PointF objB) {
        return objA.equals(objB);
    }

    public static PointF fromJava(Point2D.Float point) {
        // A null input gives a new (0, 0) value, while toJava turns null back into null.
        if (point == null) return new PointF(0, 0);
        return new PointF(point);
    }

    public static Point2D.Float toJava(PointF point) {
        if (point == null) return null;
        // Returns the wrapped object itself, not a copy.
        return point.internal;
    }

    public Point toPoint() {
        // The casts truncate toward zero, so (2.7, -2.7) gives (2, -2); NaN becomes 0, and
        // out-of-range values clamp to the int limits.
        return new Point((int) getX(), (int) getY());
    }

    public Point toPointRounded() {
        // Math.round on a float rounds halves upward, so 2.5 gives 3 and -2.5 gives -2; NaN gives
        // 0.
        return new Point(Math.round(getX()), Math.round(getY()));
    }

    public static PointF fromPoint(Point point) {
        // Ints above 2^24 in magnitude may lose precision as floats; for example, 16777217 becomes
        // 16777216.
        return new PointF(point.getX(), point.getY());
    }

    public static PointF[] fromPoints(Point[] points) {
        // A null array stays null, and an empty array gives a new empty array; a null element
        // throws NullPointerException inside fromPoint.
        if (points == null) return null;
        if (points.length == 0) return new PointF[0];
        PointF[] pointFs = new PointF[points.length];
        for (int i = 0; i < points.length; i++) pointFs[i] = fromPoint(points[i]);
        return pointFs;
    }
}
