/*
 * Models a float rectangle with value semantics over a wrapped Rectangle2D.Float, using the same
 * layout as Rectangle: edge-based factories, in-place mutators, clone-based intersect and
 * field-by-field equality. Unlike Rectangle, isEmpty treats any non-positive width or height as
 * empty. Also unlike Rectangle, contains(RectangleF) tests the edges directly with inclusive
 * bounds. fromJava copies the given AWT object, while toJava returns the wrapped one itself, so
 * state is shared only in the outgoing direction.
 */
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.c.a.ms.System.ComponentModel.BrowsableAttribute;
import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.System.SingleExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

@SerializableAttribute
public class RectangleF extends Struct<RectangleF> {
    
    /**
     * Holds all state. The constructors replace it with a new Rectangle2D.Float, and toJava
     * returns it, so callers can change this rectangle through the returned object.
     */
    private Rectangle2D.Float internal = new Rectangle2D.Float();
    
    Rectangle2D.Float getNativeObject() {
        return internal;
    }
    
    /**
     * One shared, mutable instance. The static intersect returns a fresh empty rectangle when the
     * inputs do not touch.
     */
    public static RectangleF Empty = new RectangleF();
    
    public RectangleF() {
    }
    
    public static RectangleF fromLTRB(float left, float top, float right, float bottom) {
        return new RectangleF(left, top, right - left, bottom - top);
    }
    
    /**
     * Copies the four values first, so the argument is left as it was.
     */
    public static RectangleF inflate(RectangleF rectangle, float x, float y) {
        RectangleF rect = new RectangleF(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
        rect.inflate(x, y);
        return rect;
    }
    
    public void inflate(float x, float y) {
        inflate(new SizeF(x, y));
    }
    
    /**
     * Follows the same rule as Rectangle.inflate: inflating (10, 10, 4, 4) by (0.5, 1) gives (9.5,
     * 9, 5, 6). Negative amounts shrink the rectangle.
     */
    public void inflate(SizeF size) {
        internal.x -= size.getWidth();
        internal.y -= size.getHeight();
        internal.width += size.getWidth() * 2;
        internal.height += size.getHeight() * 2;
    }
    
    /**
     * Touching rectangles count as intersecting, so a shared edge produces a zero-width or
     * zero-height result rather than the fresh empty rectangle. For example, (0, 0, 1, 1) and (1,
     * 0, 1, 1) give (1, 0, 0, 1).
     */
    public static RectangleF intersect(RectangleF a, RectangleF b) {
        RectangleF rect2 = a;
        RectangleF rect3 = b;
        
        if (!rect2.intersectsWithInclusive(rect3.Clone())) {
            return new RectangleF();
        }
        
        return RectangleF.fromLTRB(Math.max(rect2.getLeft(), rect3.getLeft()), Math.max(rect2.getTop(), rect3.getTop()), Math.min(rect2.getRight(), rect3.getRight()),
                Math.min(rect2.getBottom(), rect3.getBottom()));
    }
    
    public void intersect(RectangleF rect) {
        RectangleF t = intersect(Clone(), rect.Clone());
        t.CloneTo(this);
    }
    
    /**
     * Builds the bounding box of both inputs, and an empty input still widens it: a union with (0,
     * 0, 0, 0) always includes the origin.
     */
    public static RectangleF union(RectangleF a, RectangleF b) {
        return RectangleF.fromLTRB(Math.min(a.getLeft(), b.getLeft()), Math.min(a.getTop(), b.getTop()), Math.max(a.getRight(), b.getRight()),
                Math.max(a.getBottom(), b.getBottom()));
    }
    
    public static boolean op_Equality(RectangleF a, RectangleF b) {
        // Uses plain float comparison, so 0.0 equals -0.0 and a NaN field makes the result false,
        // even when both arguments are the same object. EqualsByValue uses the same comparisons.
        return a.getX() == b.getX() && a.getY() == b.getY() && a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight();
    }
    
    public static boolean op_Inequality(RectangleF a, RectangleF b) {
        return !(a.getX() == b.getX() && a.getY() == b.getY() && a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight());
    }
    
    /**
     * Converting int to float is exact only up to 2^24 in magnitude, so 16777217 becomes 16777216.
     */
    public static RectangleF to_RectangleF(Rectangle r) {
        return new RectangleF(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }
    
    public RectangleF(PointF location, SizeF size) {
        internal = new Rectangle2D.Float(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }
    
    public RectangleF(float x, float y, float width, float height) {
        internal = new Rectangle2D.Float(x, y, width, height);
    }
    
    public RectangleF(RectangularShape rect) {
        // Narrows each double to float, which rounds values beyond float precision. A new
        // Rectangle2D.Float is created, so the source shape is not shared.
        internal = new Rectangle2D.Float((float) rect.getX(), (float) rect.getY(), (float) rect.getWidth(), (float) rect.getHeight());
    }
    
    @BrowsableAttribute(browsable = false)
    
    public float getBottom() {
        return getY() + getHeight();
    }
    
    public float getHeight() {
        return internal.height;
    }
    
    public void setHeight(float value) {
        internal.height = value;
    }
    
    @BrowsableAttribute(browsable = false)
    
    public boolean isEmpty() {
        // A NaN width or height fails both comparisons, so such a rectangle is not empty.
        return getWidth() <= 0 || getHeight() <= 0;
    }
    
    @BrowsableAttribute(browsable = false)
    
    public float getLeft() {
        return getX();
    }
    
    @BrowsableAttribute(browsable = false)
    
    public PointF getLocation() {
        return new PointF(getX(), getY());
    }
    
    @BrowsableAttribute(browsable = false)
    public void setLocation(PointF value) {
        setX(value.getX());
        setY(value.getY());
    }
    
    @BrowsableAttribute(browsable = false)
    
    public float getRight() {
        return getX() + getWidth();
    }
    
    @BrowsableAttribute(browsable = false)
    
    public SizeF getSize() {
        return new SizeF(getWidth(), getHeight());
    }
    
    @BrowsableAttribute(browsable = false)
    public void setSize(SizeF value) {
        setWidth(value.getWidth());
        setHeight(value.getHeight());
    }
    
    @BrowsableAttribute(browsable = false)
    
    public float getTop() {
        return getY();
    }
    
    public float getWidth() {
        return internal.width;
    }
    
    public void setWidth(float value) {
        internal.width = value;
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
    
    public boolean contains(float x, float y) {
        // Half-open like Rectangle.contains: for (0, 0, 10, 10), the point (9.99, 0) is inside and
        // (10, 0) is not.
        return x >= getLeft() && x < getRight() && y >= getTop() && y < getBottom();
    }
    
    public boolean contains(PointF pt) {
        return contains(pt.getX(), pt.getY());
    }
    
    public boolean contains(RectangleF rect) {
        // Inclusive on all four edges, so (0, 0, 10, 10) contains itself and also (5, 5, 5, 5),
        // which shares its right and bottom edges. This holds even though contains(PointF) rejects
        // points lying on those edges.
        return getX() <= rect.getX() && rect.getRight() <= getRight() && getY() <= rect.getY() && rect.getBottom() <= getBottom();
    }
    
    public int hashCode() {
        // Sums the four floats and truncates toward zero, so equal rectangles hash equally. (0.5,
        // 0.5, 0.5, 0.4) sums to 1.9 and hashes to 1.
        return (int) (((getX() + getY()) + getWidth()) + getHeight());
    }
    
    public boolean intersectsWith(RectangleF rect) {
        // Written as the negation of the separating cases, so edges that only touch count as
        // separate, whereas intersectsWithInclusive accepts them.
        return !(getLeft() >= rect.getRight() || getRight() <= rect.getLeft() || getTop() >= rect.getBottom() || getBottom() <= rect.getTop());
    }
    
    public boolean intersectsWithInclusive(RectangleF rect) {
        return !(getLeft() > rect.getRight() || getRight() < rect.getLeft() || getTop() > rect.getBottom() || getBottom() < rect.getTop());
    }
    
    public void offset(float x, float y) {
        setX(getX() + x);
        setY(getY() + y);
    }
    
    public void offset(PointF pos) {
        offset(pos.getX(), pos.getY());
    }
    
    private static String culturize(float fl) {
        return SingleExtensions.toString(fl);
    }
    
    public String toString() {
        // Formats each value with SingleExtensions.toString through culturize, producing the form
        // {X=..,Y=..,Width=..,Height=..}.
        return "{X=" + culturize((float) getX()) + ",Y=" + culturize((float) getY()) + ",Width=" + culturize((float) getWidth()) + ",Height=" + culturize((float) getHeight())
                + "}";
    }
    
    public void CloneTo(RectangleF other) {
        other.setX(this.getX());
        other.setY(this.getY());
        other.setWidth(this.getWidth());
        other.setHeight(this.getHeight());
    }
    
    public RectangleF Clone() {
        RectangleF var_RectangleF = new RectangleF();
        CloneTo(var_RectangleF);
        return var_RectangleF;
    }
    
    @Override
    public Object clone() {
        return Clone();
    }
    
    private boolean EqualsByValue(RectangleF other) {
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
        if (!(obj instanceof RectangleF)) {
            return false;
        }
        return EqualsByValue((RectangleF) obj);
    }
    
    public static boolean equals(RectangleF a, RectangleF b) {
        return a.equals(b);
    }
    
    public static RectangleF fromJava(Rectangle2D.Float rectangle) {
        // A null AWT rectangle maps to a new zero rectangle, and a non-null one is copied by the
        // RectangularShape constructor.
        if (rectangle == null) {
            return new RectangleF();
        }
        return new RectangleF(rectangle);
    }
    
    public static Rectangle2D.Float toJava(RectangleF avoidDuplication) {
        // Returns the wrapped object itself, so writes to the result change this rectangle.
        if (avoidDuplication == null) {
            return null;
        }
        return avoidDuplication.getNativeObject();
    }
}
