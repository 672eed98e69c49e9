/*
 * Mutable integer point with value semantics: equality compares both coordinates, and Clone and
 * CloneTo copy them field by field. The shared EMPTY origin is never handed out directly; getEmpty
 * returns a fresh clone, so callers cannot alter the shared instance.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.core.ApiMarker;
import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;
import com.belvovio.merger.internal.c.a.cd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.cd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.cd.internal.lang.ValueBase;

@ApiMarker
public class Point extends ValueBase<Point>
{
    private static final Point EMPTY;
    private int x;
    private int y;
    
    public Point() {
    }
    
    public Point(final int x, final int y) {
        this.x = x;
        this.y = y;
    }
    
    public static Point getEmpty() {
        return Point.EMPTY.Clone();
    }
    
    public int getX() {
        return this.x;
    }
    
    public int getY() {
        return this.y;
    }
    
    /**
     * Both arguments are dereferenced, so neither may be null; unlike equals, this performs no
     * type check.
     */
    public static boolean op_Equality(final Point point, final Point point2) {
        return point.x == point2.x && point.y == point2.y;
    }
    
    public static boolean op_Inequality(final Point point, final Point point2) {
        return !op_Equality(point, point2);
    }
    
    @Override
    public boolean equals(final Object o) {
        // A null or non-Point argument returns false here rather than throwing.
        if (!TypeCast.isInstance(o, Point.class)) {
            return false;
        }
        final Point point = TypeCast.cast(o, Point.class);
        return point.x == this.x && point.y == this.y;
    }
    
    @Override
    public int hashCode() {
        // XOR of the coordinates collides for swapped values: (1, 2) and (2, 1) both hash to 3.
        // Equality still tells them apart.
        return this.x ^ this.y;
    }
    
    @Override
    public String toString() {
        return StringFormatter.format(CultureInfo2.getCurrentCulture(), "{{X={0}, Y={1}}}", new Object[] { this.x, this.y });
    }
    
    /**
     * Overwrites the target's fields in place, so the target must be a non-null instance.
     */
    public void CloneTo(final Point point) {
        point.x = this.x;
        point.y = this.y;
    }
    
    @Override
    public Point Clone() {
        final Point point = new Point();
        this.CloneTo(point);
        return point;
    }
    
    static {
        EMPTY = new Point();
    }
}
