/*
 * Mutable integer rectangle stored as x, y, width and height, with right and bottom derived as x +
 * width and y + height. Intersection, containment and normalization all work on that form. The
 * shared all-zero EMPTY value is only ever returned as a clone, so it cannot be modified. Equality
 * and hashing use all four fields.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.core.ApiMarker;
import com.belvovio.merger.internal.c.a.cd.internal.core.MathUtils;
import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;
import com.belvovio.merger.internal.c.a.cd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.cd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.cd.internal.lang.ValueBase;

@ApiMarker
public class Rectangle extends ValueBase<Rectangle>
{
    private static final Rectangle EMPTY;
    private int height;
    private int width;
    private int x;
    private int y;
    
    public Rectangle() {
    }
    
    public Rectangle(final int x, final int y, final int width, final int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    public Rectangle(final Point point, final Size size) {
        this.x = point.getX();
        this.y = point.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }
    
    public static Rectangle getEmpty() {
        return Rectangle.EMPTY.Clone();
    }
    
    public Point getLocation() {
        return new Point(this.x, this.y);
    }
    
    public int getX() {
        return this.x;
    }
    
    public int getY() {
        return this.y;
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public int getLeft() {
        return this.x;
    }
    
    public int getTop() {
        return this.y;
    }
    
    /**
     * Computed on each call with int addition; for x near Integer.MAX_VALUE the sum wraps to a
     * negative value.
     */
    public int getRight() {
        return this.x + this.width;
    }
    
    public int getBottom() {
        return this.y + this.height;
    }
    
    /**
     * Only the all-zero rectangle counts as empty; a zero-size rectangle at (5, 5) does not.
     */
    public boolean isEmpty() {
        return this.height == 0 && this.width == 0 && this.x == 0 && this.y == 0;
    }
    
    /**
     * The overlap runs from the larger left and top edges to the smaller right and bottom edges.
     * For (0,0,10,10) and (5,5,10,10) this gives (5,5,5,5). Rectangles that only touch pass the >=
     * test and yield a zero width or height, while disjoint ones yield an EMPTY clone.
     */
    public static Rectangle intersect(final Rectangle rectangle, final Rectangle rectangle2) {
        final int max = MathUtils.max(rectangle.x, rectangle2.x);
        final int min = MathUtils.min(rectangle.x + rectangle.width, rectangle2.x + rectangle2.width);
        final int max2 = MathUtils.max(rectangle.y, rectangle2.y);
        final int min2 = MathUtils.min(rectangle.y + rectangle.height, rectangle2.y + rectangle2.height);
        return (min >= max && min2 >= max2) ? new Rectangle(max, max2, min - max, min2 - max2) : Rectangle.EMPTY.Clone();
    }
    
    public static boolean op_Equality(final Rectangle rectangle, final Rectangle rectangle2) {
        return rectangle.x == rectangle2.x && rectangle.y == rectangle2.y && rectangle.width == rectangle2.width && rectangle.height == rectangle2.height;
    }
    
    public static boolean op_Inequality(final Rectangle rectangle, final Rectangle rectangle2) {
        return !op_Equality(rectangle, rectangle2);
    }
    
    /**
     * Arguments are left, top, right and bottom; the width and height come from differences, so a
     * right edge smaller than the left produces a negative width.
     */
    public static Rectangle fromLeftTopRightBottom(final int n, final int n2, final int n3, final int n4) {
        return new Rectangle(n, n2, n3 - n, n4 - n2);
    }
    
    /**
     * Left and top edges are inclusive, right and bottom exclusive: (0,0,10,10) contains (0,0) but
     * not (10,5).
     */
    public boolean contains(final int n, final int n2) {
        return this.x <= n && n < this.x + this.width && this.y <= n2 && n2 < this.y + this.height;
    }
    
    /**
     * Moves the location in place and leaves the size unchanged.
     */
    public void offset(final int n, final int n2) {
        this.x += n;
        this.y += n2;
    }
    
    /**
     * Flips a negative width or height while covering the same area: (10, 0, -4, 3) becomes (6, 0,
     * 4, 3).
     */
    public void normalize() {
        if (this.width < 0) {
            this.x += this.width;
            this.width = -this.width;
        }
        if (this.height < 0) {
            this.y += this.height;
            this.height = -this.height;
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!TypeCast.isInstance(o, Rectangle.class)) {
            return false;
        }
        final Rectangle rectangle = TypeCast.cast(o, Rectangle.class);
        return rectangle.x == this.x && rectangle.y == this.y && rectangle.width == this.width && rectangle.height == this.height;
    }
    
    @Override
    public int hashCode() {
        // y, width and height are each shifted left by a different amount and ORed with the
        // opposite right shift before the XOR. Because >> is a signed shift, negative fields fill
        // the upper bits with ones instead of rotating.
        return this.x ^ (this.y << 13 | this.y >> 19) ^ (this.width << 26 | this.width >> 6) ^ (this.height << 7 | this.height >> 25);
    }
    
    @Override
    public String toString() {
        return StringFormatter.format(CultureInfo2.getCurrentCulture(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", new Object[] { this.x, this.y, this.width, this.height });
    }
    
    public void CloneTo(final Rectangle rectangle) {
        rectangle.height = this.height;
        rectangle.width = this.width;
        rectangle.x = this.x;
        rectangle.y = this.y;
    }
    
    @Override
    public Rectangle Clone() {
        final Rectangle rectangle = new Rectangle();
        this.CloneTo(rectangle);
        return rectangle;
    }
    
    static {
        EMPTY = new Rectangle();
    }
}
