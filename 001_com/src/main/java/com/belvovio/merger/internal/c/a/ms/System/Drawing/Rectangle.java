/*
 * Models an integer rectangle with value semantics on top of a wrapped java.awt.Rectangle, which
 * holds all four coordinates and is read and written by every accessor. Static factories build
 * rectangles from edges or from RectangleF values by ceiling, rounding or truncating. The instance
 * mutators (inflate, intersect, offset and the setters) change the wrapped object in place. Clone
 * and CloneTo copy the four fields. fromJava and toJava pass the AWT object across without copying
 * it.
 */
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.c.a.ms.System.ComponentModel.BrowsableAttribute;
import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

@SerializableAttribute
public class Rectangle extends Struct<Rectangle> {
    
    /**
     * The only state of the rectangle. getNativeObject and toJava hand out this same object, so a
     * change made through it shows up in this rectangle, and a change here shows up there.
     */
    private java.awt.Rectangle internal = new java.awt.Rectangle();
    
    public java.awt.Rectangle getNativeObject() {
        return internal;
    }
    
    /**
     * One shared, mutable instance. The static intersect returns a new zero rectangle, not this
     * object, when the inputs do not touch.
     */
    public static Rectangle Empty = new Rectangle();
    
    public Rectangle() {
    }
    
    /**
     * Keeps the given object instead of copying it, so this rectangle and the caller's
     * java.awt.Rectangle stay linked.
     */
    public Rectangle(java.awt.Rectangle avoidDuplication) {
        internal = avoidDuplication;
    }
    
    /**
     * Applies Math.ceil to the position and to the width and height separately, not to the right
     * and bottom edges. For x=1.2 and width=2.5 the result has x=2 and width=3, so the right edge
     * moves from 3.7 to 5.
     */
    public static Rectangle ceiling(RectangleF rectangle) {
        int dx1 = (int) Math.ceil((double) rectangle.getX());
        int dy1 = (int) Math.ceil((double) rectangle.getY());
        int dx2 = (int) Math.ceil((double) rectangle.getWidth());
        int dy2 = (int) Math.ceil((double) rectangle.getHeight());
        return new Rectangle(dx1, dy1, dx2, dy2);
    }
    
    /**
     * Width and height are differences of the edges, so a right edge smaller than the left gives a
     * negative width: fromLTRB(5, 0, 2, 4) is (5, 0, -3, 4).
     */
    public static Rectangle fromLTRB(int left, int top, int right, int bottom) {
        return new Rectangle(left, top, right - left, bottom - top);
    }
    
    public static Rectangle inflate(Rectangle rect, int x, int y) {
        // Builds the new rectangle from copies, so the argument keeps its size and position and
        // only the result is inflated.
        Rectangle rectangle = new Rectangle(rect.getLocation().Clone(), rect.getSize().Clone());
        rectangle.inflate(x, y);
        return rectangle;
    }
    
    public void inflate(int width, int height) {
        this.inflate(new Size(width, height));
    }
    
    /**
     * Grows the rectangle by the given amount on every side: the origin moves back by that amount
     * and each dimension gains twice it. Inflating (10, 10, 4, 4) by (2, 3) gives (8, 7, 8, 10),
     * and negative values shrink it.
     */
    public void inflate(Size size) {
        internal.x -= size.getWidth();
        internal.y -= size.getHeight();
        setWidth(getWidth() + size.getWidth() * 2);
        setHeight(getHeight() + size.getHeight() * 2);
    }
    
    /**
     * Uses the inclusive test, so rectangles that only share an edge yield a zero-width or
     * zero-height rectangle on that edge: (0,0,10,10) and (10,0,5,5) give (10,0,0,5). Only inputs
     * that do not touch at all get the all-zero rectangle.
     */
    public static Rectangle intersect(Rectangle a, Rectangle b) {
        Rectangle rect2 = a;
        Rectangle rect3 = b;
        if (!rect2.intersectsWithInclusive(rect3.Clone())) {
            return new Rectangle();
        }
        return Rectangle.fromLTRB(Math.max(rect2.getLeft(), rect3.getLeft()), Math.max(rect2.getTop(), rect3.getTop()), Math.min(rect2.getRight(), rect3.getRight()), Math.min(rect2.getBottom(), rect3.getBottom()));
    }
    
    public void intersect(Rectangle rect) {
        Rectangle t = intersect(Clone(), rect.Clone());
        t.CloneTo(this);
    }
    
    public static Rectangle round(RectangleF value) {
        final int x = (int) msMath.round((double) value.getX());
        final int y = (int) msMath.round((double) value.getY());
        final int width = (int) msMath.round((double) value.getWidth());
        final int height = (int) msMath.round((double) value.getHeight());
        return new Rectangle(x, y, width, height);
    }
    
    public static Rectangle truncate(RectangleF value) {
        // The int cast truncates toward zero, so -1.7 becomes -1 and 2.9 becomes 2.
        final int x = (int) value.getX();
        final int y = (int) value.getY();
        final int width = (int) value.getWidth();
        final int height = (int) value.getHeight();
        return new Rectangle(x, y, width, height);
    }
    
    /**
     * Gives the smallest box around both inputs, and empty inputs are not skipped: a union with
     * the all-zero rectangle is stretched to reach the origin.
     */
    public static Rectangle union(Rectangle a, Rectangle b) {
        return Rectangle.fromLTRB(Math.min(a.getLeft(), b.getLeft()), Math.min(a.getTop(), b.getTop()), Math.max(a.getRight(), b.getRight()), Math.max(a.getBottom(), b.getBottom()));
    }
    
    public static boolean op_Equality(Rectangle a, Rectangle b) {
        return Point.equals(a.getLocation(), b.getLocation()) && Size.equals(a.getSize(), b.getSize());
    }
    
    public static boolean op_Inequality(Rectangle a, Rectangle b) {
        return !(Point.equals(a.getLocation(), b.getLocation())) || !(Size.equals(a.getSize(), b.getSize()));
    }
    
    public Rectangle(Point location, Size size) {
        internal = new java.awt.Rectangle(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }
    
    public Rectangle(int x, int y, int width, int height) {
        internal = new java.awt.Rectangle(x, y, width, height);
    }
    
    @BrowsableAttribute(browsable = false)
    
    public int getBottom() {
        return getY() + getHeight();
    }
    
    public int getHeight() {
        return internal.height;
    }
    
    public void setHeight(int value) {
        internal.height = value;
    }
    
    @BrowsableAttribute(browsable = false)
    
    public boolean isEmpty() {
        // Only the all-zero rectangle counts as empty, so (5, 5, 0, 0) is not empty, unlike in
        // RectangleF.isEmpty, which checks only width and height.
        return getX() == 0 && getY() == 0 && getWidth() == 0 && getHeight() == 0;
    }
    
    @BrowsableAttribute(browsable = false)
    
    public int getLeft() {
        return getX();
    }
    
    @BrowsableAttribute(browsable = false)
    
    public Point getLocation() {
        return new Point(getX(), getY());
    }
    
    @BrowsableAttribute(browsable = false)
    public void setLocation(Point value) {
        internal.x = value.getX();
        internal.y = value.getY();
    }
    
    @BrowsableAttribute(browsable = false)
    
    public int getRight() {
        return getX() + getWidth();
    }
    
    @BrowsableAttribute(browsable = false)
    
    public Size getSize() {
        return new Size(getWidth(), getHeight());
    }
    
    @BrowsableAttribute(browsable = false)
    public void setSize(Size value) {
        setWidth(value.getWidth());
        setHeight(value.getHeight());
    }
    
    @BrowsableAttribute(browsable = false)
    
    public int getTop() {
        return getY();
    }
    
    public int getWidth() {
        return internal.width;
    }
    
    public void setWidth(int value) {
        internal.width = value;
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
    
    /**
     * The left and top edges are inside and the right and bottom edges are outside. For (0, 0, 10,
     * 10), the point (9, 9) is contained and (10, 5) is not.
     */
    public boolean contains(int x, int y) {
        return x >= getLeft() && x < getRight() && y >= getTop() && y < getBottom();
    }
    
    public boolean contains(Point pt) {
        return contains(pt.getX(), pt.getY());
    }
    
    public boolean contains(Rectangle rect) {
        // True when the intersection of this rectangle and rect equals rect itself. The
        // intersection uses the inclusive edge test, and both inputs are cloned first so neither
        // changes.
        return equals(rect, intersect(Clone(), rect.Clone()));
    }
    
    public int hashCode() {
        // Uses the same four fields that equals compares, so equal rectangles get equal hashes.
        // (1, 2, 3, 4) hashes to (3 + 4) ^ (1 + 2) = 7 ^ 3 = 4.
        return (getHeight() + getWidth()) ^ (getX() + getY());
    }
    
    /**
     * Uses strict comparisons, so rectangles that only share an edge do not intersect here,
     * although the static intersect still returns a zero-width strip for them.
     */
    public boolean intersectsWith(Rectangle rect) {
        return (getLeft() < rect.getRight()) && (getRight() > rect.getLeft()) && (getTop() < rect.getBottom()) && (getBottom() > rect.getTop());
    }
    
    private boolean intersectsWithInclusive(Rectangle rect) {
        return (getLeft() <= rect.getRight()) && (getRight() >= rect.getLeft()) && (getTop() <= rect.getBottom()) && (getBottom() >= rect.getTop());
    }
    
    public void offset(int x, int y) {
        internal.x += x;
        internal.y += y;
    }
    
    public void offset(Point pos) {
        internal.x += pos.getX();
        internal.y += pos.getY();
    }
    
    public String toString() {
        return StringExtensions.format("{{X={0},Y={1},Width={2},Height={3}}}", getX(), getY(), getWidth(), getHeight());
    }
    
    public void CloneTo(Rectangle other) {
        other.setX(this.getX());
        other.setY(this.getY());
        other.setWidth(this.getWidth());
        other.setHeight(this.getHeight());
    }
    
    public Rectangle Clone() {
        Rectangle var_Rectangle = new Rectangle();
        CloneTo(var_Rectangle);
        return var_Rectangle;
    }
    
    @Override
    public Object clone() {
        return Clone();
    }
    
    private boolean EqualsByValue(Rectangle other) {
        return other.getX() == this.getX() && other.getY() == this.getY() && other.getWidth() == this.getWidth() && other.getHeight() == this.getHeight();
    }
    
    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, a null argument fails here with AssertionError before the
        // checks below run.
        assert (obj != null);
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof Rectangle)) {
            return false;
        }
        return EqualsByValue((Rectangle) obj);
    }
    
    public static boolean equals(Rectangle a, Rectangle b) {
        // Calls equals on the first argument, so a null first argument throws
        // NullPointerException.
        return a.equals(b);
    }
    
    public static Rectangle fromJava(java.awt.Rectangle rectangle) {
        // A null AWT rectangle maps to a new all-zero rectangle, whereas toJava maps null to null.
        if (rectangle == null) {
            return new Rectangle();
        }
        return new Rectangle(rectangle);
    }
    
    public static java.awt.Rectangle toJava(Rectangle avoidDuplication) {
        if (avoidDuplication == null) {
            return null;
        }
        return avoidDuplication.internal;
    }
}
