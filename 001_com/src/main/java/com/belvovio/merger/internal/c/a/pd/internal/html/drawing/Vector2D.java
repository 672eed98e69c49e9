/*
 * Provides a mutable two-component float vector with static arithmetic helpers, each of which
 * returns a new Vector2D and leaves its inputs untouched. Equality is approximate: equalTo, equals
 * and areApproximatelyEqual all end in approximatelyEquals, which tests each component difference
 * against 1.0E-4. Conversion helpers move coordinates to and from l2t, and transform combines the
 * vector with six values read from an lj matrix. copyTo is the single copying step behind copy,
 * clone, Clone and CloneTo.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.lv;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.ld;
import com.belvovio.merger.internal.c.a.pd.internal.l34k.lj;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l0f;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l0v;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1k;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1l;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l2l;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l7u;
import com.belvovio.merger.internal.c.a.pd.internal.cache.l2t;
import com.belvovio.merger.internal.c.a.pd.internal.l79l.l1t;
import com.belvovio.merger.internal.c.a.pd.internal.l79l.lh;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l13v;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6if;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6l;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l9y;

@l1l
@l1k
@l7u(lf = "T:Aspose.Html.Drawing.Vector2D")
public class Vector2D extends lv implements l6if<Vector2D> {
    /**
     * ONE and ZERO are shared instances whose x and y stay publicly writable. negate subtracts
     * from ZERO, so its result depends on ZERO staying at (0, 0).
     */
    @l2l
    @l1f
    @l1k
    @l7u(lf = "F:Aspose.Html.Drawing.Vector2D.One")
    public static final Vector2D ONE = new Vector2D(1.0f, 1.0f);
    @l2l
    @l1f
    @l1k
    @l7u(lf = "F:Aspose.Html.Drawing.Vector2D.Zero")
    public static final Vector2D ZERO = new Vector2D();
    @l1f
    @l1k
    @l7u(lf = "F:Aspose.Html.Drawing.Vector2D.X")
    public float x;
    @l1f
    @l1k
    @l7u(lf = "F:Aspose.Html.Drawing.Vector2D.Y")
    public float y;

    public Vector2D() {
        this.x = 0.0f;
        this.y = 0.0f;
    }

    @l1if
    @l1k
    @l7u(lf = "P:Aspose.Html.Drawing.Vector2D.IsZero")
    public final boolean isZero() {
        // Passes each component through l13v.lI and compares it with the same 1.0E-4 tolerance
        // that approximatelyEquals uses.
        return l13v.lI(this.x) < 1.0E-4f && l13v.lI(this.y) < 1.0E-4f;
    }

    @l1if
    @l1k
    @l7u(lf = "P:Aspose.Html.Drawing.Vector2D.Length")
    public final float getLength() {
        // Passes x*x + y*y to l13v.l0u; for (3, 4) the argument is 25.
        float f = this.x;
        float f2 = this.y;
        return (float) l13v.l0u((f * f) + (f2 * f2));
    }

    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.#ctor(float)")
    public Vector2D(float f) {
        this(f, f);
    }

    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.#ctor(float,float)")
    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @l0f(lI = "AsteriskToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.AsteriskToken(Vector2D,Vector2D)")
    public static Vector2D multiply(Vector2D left, Vector2D right) {
        // Multiplies component by component rather than forming a dot product: (2, 3) times (4, 5)
        // gives (8, 15). The float overloads first widen the factor to (f, f), so 2 times (4, 5)
        // gives (8, 10).
        return new Vector2D(left.x * right.x, left.y * right.y);
    }

    @l0f(lI = "AsteriskToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.AsteriskToken(Vector2D,float)")
    public static Vector2D multiply(Vector2D vector, float factor) {
        return multiply(vector, new Vector2D(factor, factor));
    }

    @l0f(lI = "AsteriskToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.AsteriskToken(float,Vector2D)")
    public static Vector2D multiply(float factor, Vector2D vector) {
        return multiply(new Vector2D(factor, factor), vector);
    }

    @l0f(lI = "EqualsEqualsToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.EqualsEqualsToken(Vector2D,Vector2D)")
    public static boolean equalTo(Vector2D left, Vector2D right) {
        // Compares against a copy of right, with the tolerance coming from approximatelyEquals.
        return left.approximatelyEquals(right.copy());
    }

    @l0f(lI = "ExclamationEqualsToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.ExclamationEqualsToken(Vector2D,Vector2D)")
    public static boolean notEqualTo(Vector2D left, Vector2D right) {
        return !equalTo(left, right);
    }

    @l0f(lI = "MinusToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.MinusToken(Vector2D)")
    public static Vector2D negate(Vector2D vector) {
        return subtract(ZERO, vector);
    }

    @l0f(lI = "MinusToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.MinusToken(Vector2D,Vector2D)")
    public static Vector2D subtract(Vector2D left, Vector2D right) {
        // Like add and divide, it allocates a new vector on every call, so a chain such as the
        // Bézier point formula creates several temporaries.
        return new Vector2D(left.x - right.x, left.y - right.y);
    }

    @l0f(lI = "PlusToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.PlusToken(Vector2D,Vector2D)")
    public static Vector2D add(Vector2D left, Vector2D right) {
        return new Vector2D(left.x + right.x, left.y + right.y);
    }

    @l0f(lI = "SlashToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.SlashToken(Vector2D,Vector2D)")
    public static Vector2D divide(Vector2D left, Vector2D right) {
        // Divides each component separately. Under Java float rules, a zero component in right
        // gives an infinite or NaN result rather than an exception.
        return new Vector2D(left.x / right.x, left.y / right.y);
    }

    @l0f(lI = "SlashToken")
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.SlashToken(Vector2D,float)")
    public static Vector2D divide(Vector2D vector, float divisor) {
        return divide(vector, new Vector2D(divisor));
    }

    @l0v
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.PointF(Vector2D)")
    public static l2t toPointF(Vector2D vector) {
        return new l2t(vector.x, vector.y);
    }

    @l0v
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.Vector2D(PointF)")
    public static Vector2D fromPointF(l2t point) {
        return new Vector2D(point.lf(), point.lj());
    }

    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.Dot(Vector2D,Vector2D)")
    public static float dot(Vector2D left, Vector2D right) {
        return (left.x * right.x) + (left.y * right.y);
    }

    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.Equals(Vector2D)")
    public final boolean approximatelyEquals(Vector2D other) {
        // Each component difference passes through l13v.lI and must stay below 1.0E-4. No combined
        // distance is formed, so the test is applied per axis.
        return l13v.lI(this.x - other.x) < 1.0E-4f && l13v.lI(this.y - other.y) < 1.0E-4f;
    }

    @Override
    @l1j
    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.Equals(object)")
    public boolean equals(Object obj) {
        if (!ld.lf(obj, Vector2D.class)) {
            return false;
        }
        // Runs only once ld.lf accepts obj; the object is then compared through a copy, using the
        // per-component tolerance.
        return approximatelyEquals(ld.lt(obj, Vector2D.class).copy());
    }

    @Override
    @l1j
    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.GetHashCode()")
    public int hashCode() {
        // Combines the l9y.lI values of x and y with multiply-by-397 and XOR, the same pattern
        // QuadraticBezier2D.hashCode applies over its points.
        return (l9y.lI(this.x) * 397) ^ l9y.lI(this.y);
    }

    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.Interpolate(Vector2D,Vector2D,float)")
    public static Vector2D interpolate(Vector2D from, Vector2D to, float t) {
        // Blends linearly: t=0 gives from and t=1 gives to. From (0,0) to (10,20) at t=0.25 gives
        // (2.5, 5). t is not clamped.
        return new Vector2D((from.x * (1.0f - t)) + (to.x * t), (from.y * (1.0f - t)) + (to.y * t));
    }

    @Override
    @l1j
    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.ToString()")
    public String toString() {
        return formatString(lh.lu());
    }

    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.ToString(IFormatProvider)")
    public final String formatString(l6l formatProvider) {
        // Builds "<x, y>", with each number formatted by l9y.lI for the provider and a separator
        // from l1t followed by a space. QuadraticBezier2D.formatString nests this output.
        com.belvovio.merger.internal.c.a.pd.internal.l81t.l1j builder = new com.belvovio.merger.internal.c.a.pd.internal.l81t.l1j();
        String separator = l1t.lI(formatProvider).l0j();
        builder.lI('<');
        builder.lI(l9y.lI(this.x, formatProvider));
        builder.lI(separator);
        builder.lI(' ');
        builder.lI(l9y.lI(this.y, formatProvider));
        builder.lI('>');
        return builder.toString();
    }

    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.Vector2D.Transform(Vector2D,IDrMatrix)")
    public static Vector2D transform(Vector2D vector, lj matrix) {
        // The new x is x*lf() + y*lt() + ld() and the new y is x*lj() + y*lb() + lu(). The last
        // term of each sum does not depend on the vector.
        return new Vector2D((vector.x * matrix.lf()) + (vector.y * matrix.lt()) + matrix.ld(), (vector.x * matrix.lj()) + (vector.y * matrix.lb()) + matrix.lu());
    }

    /**
     * Overwrites target's x and y with this vector's values; a null target throws
     * NullPointerException.
     */
    public void copyTo(Vector2D target) {
        target.x = this.x;
        target.y = this.y;
    }

    public Vector2D copy() {
        Vector2D result = new Vector2D();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public static boolean areApproximatelyEqual(Vector2D left, Vector2D right) {
        return left.approximatelyEquals(right);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        // obj must be a Vector2D, or the cast throws ClassCastException; this vector's coordinates
        // are written into it.
        copyTo((Vector2D) obj);
    }
}
