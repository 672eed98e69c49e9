/*
 * A mutable two-dimensional point with float coordinates that copies like a value type through
 * CloneableStruct, so Clone and CloneTo give independent copies. The static add and subtract
 * methods, and the op_ aliases that call them, offset a point by a Size or SizeF and return a new
 * point without changing the operand. Equality compares both coordinates exactly, and hashCode
 * uses their integer parts.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lang.ObjectHasher;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.globalization.CultureInfoProvider;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.IntegerConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.CloneableStruct;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

@SerializableAttribute
public class PointF extends CloneableStruct<PointF> {
    /**
     * Shared zero point, handed out only through getEmpty as a copy because PointF has setters.
     */
    private static final PointF empty = new PointF();

    private float x;

    private float y;

    public PointF() {
    }

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static PointF getEmpty() {
        // Returns a fresh clone so that a caller's setX or setY cannot change the shared instance.
        return empty.Clone();
    }

    public boolean isEmpty() {
        // Uses exact float comparison; since -0.0f == 0 is true, a point at (-0.0, 0) also counts
        // as empty.
        return x == 0 && y == 0;
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    public static PointF op_Addition(PointF pt, Size sz) {
        return add(pt, sz);
    }

    public static PointF op_Subtraction(PointF pt, Size sz) {
        return subtract(pt, sz);
    }

    public static PointF op_Addition(PointF pt, SizeF sz) {
        return add(pt, sz);
    }

    public static PointF op_Subtraction(PointF pt, SizeF sz) {
        return subtract(pt, sz);
    }

    public static boolean op_Equality(PointF left, PointF right) {
        // Compares with float ==, so a NaN coordinate never matches, even against itself; neither
        // argument may be null.
        return left.x == right.x && left.y == right.y;
    }

    public static boolean op_Inequality(PointF left, PointF right) {
        return !op_Equality(left, right);
    }

    public static PointF add(PointF pt, Size sz) {
        // Offsets each coordinate by the matching size dimension; for example (1.5, 2) plus a size
        // of 3 by 4 gives (4.5, 6).
        return new PointF(pt.x + sz.getWidth(), pt.y + sz.getHeight());
    }

    public static PointF subtract(PointF pt, Size sz) {
        return new PointF(pt.x - sz.getWidth(), pt.y - sz.getHeight());
    }

    public static PointF add(PointF pt, SizeF sz) {
        return new PointF(pt.x + sz.getWidth(), pt.y + sz.getHeight());
    }

    public static PointF subtract(PointF pt, SizeF sz) {
        return new PointF(pt.x - sz.getWidth(), pt.y - sz.getHeight());
    }

    @Override
    public boolean equals(Object obj) {
        if (!IntegerConverter.isInstanceOf(obj, PointF.class)) {
            return false;
        }

        // Equal coordinates alone are not enough, because the runtime types must also match.
        PointF pf = IntegerConverter.castTo(obj, PointF.class);
        // coordinates must match and both objects must have the same runtime type
        return pf.x == this.x && pf.y == this.y && ObjectHasher.getType(pf).equalsType(ObjectHasher.getType(this));
    }

    @Override
    public int hashCode() {
        // Truncates both coordinates to int, puts x in the upper 16 bits and the low 16 bits of y
        // below it; for example (3.7, 5.2) gives (3 << 16) | 5 = 196613. Points that differ only
        // in their fractions collide, which is still consistent with equals.
        return ((int) this.x << 16) | (((int) this.y) & 0xFFFF);
    }

    @Override
    public String toString() {
        // The doubled braces are literal braces in the format pattern, so the text reads like
        // {X=…, Y=…} in the current culture.
        return StringFormatter.format(CultureInfoProvider.getCulture(), "{{X={0}, Y={1}}}", new Object[]{this.x, this.y});
    }

    @Override
    public void CloneTo(PointF target) {
        target.x = x;
        target.y = y;
    }

    @Override
    public PointF Clone() {
        PointF clone = new PointF();
        CloneTo(clone);
        return clone;
    }

    public static boolean isEquals(PointF a, PointF b) {
        // Delegates to the instance equals, so a must not be null.
        return a.equals(b);
    }
}
