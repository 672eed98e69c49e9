/*
 * Models a quadratic Bézier curve through three mutable Vector2D control points and measures its
 * length. pointAt evaluates the curve for a parameter t. getInterpolatedLength walks the curve
 * with pointAt and sums short chords. getLength uses a closed-form expression, with special cases
 * for coincident points and straight segments. Both length methods test coincidence with
 * Vector2D.equalTo, so points within 1.0E-4 per component count as equal. copy, clone and CloneTo
 * all go through copyFrom, which writes this curve's points into the curve it is given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.lv;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1k;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1l;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l7u;
import com.belvovio.merger.internal.c.a.pd.internal.l79l.l1t;
import com.belvovio.merger.internal.c.a.pd.internal.l79l.lh;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l13v;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6l;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l8l;

@l1l
@l1k
@l7u(lf = "T:Aspose.Html.Drawing.QuadraticBezier2D")
public class QuadraticBezier2D extends lv {
    /**
     * The three point references are final, but each Vector2D has public writable x and y, so a
     * curve's shape can still change after construction.
     */
    @l1k
    @l1f
    @l7u(lf = "F:Aspose.Html.Drawing.QuadraticBezier2D.A")
    public final Vector2D pointA;
    @l1k
    @l1f
    @l7u(lf = "F:Aspose.Html.Drawing.QuadraticBezier2D.B")
    public final Vector2D pointB;
    @l1k
    @l1f
    @l7u(lf = "F:Aspose.Html.Drawing.QuadraticBezier2D.C")
    public final Vector2D pointC;

    /**
     * Gives each point its own fresh (0, 0) vector, so copyFrom and the copying constructor write
     * into storage that callers do not share.
     */
    public QuadraticBezier2D() {
        this.pointA = new Vector2D();
        this.pointB = new Vector2D();
        this.pointC = new Vector2D();
    }

    @l1if
    @l1k
    @l7u(lf = "P:Aspose.Html.Drawing.QuadraticBezier2D.InterpolatedLength")
    public final double getInterpolatedLength() {
        // When A coincides with C, the result is the distance from A to B, or 0 when all three
        // points coincide.
        if (Vector2D.equalTo(this.pointA, this.pointC)) {
            return Vector2D.equalTo(this.pointA, this.pointB) ? 0.0d : Vector2D.subtract(this.pointA, this.pointB).getLength();
        }
        // When B coincides with either end point, the result is the straight chord from A to C.
        if (Vector2D.equalTo(this.pointB, this.pointA) || Vector2D.equalTo(this.pointB, this.pointC)) {
            return Vector2D.subtract(this.pointA, this.pointC).getLength();
        }
        // sum of small chord lengths along the curve
        float step = 0.001f / Vector2D.subtract(this.pointC, this.pointA).getLength();
        float length = 0.0f;
        for (float t = step; t < 1.0d; t += step) {
            length += Vector2D.subtract(pointAt(t - step), pointAt(t)).getLength();
        }
        return length;
    }

    @l1if
    @l1k
    @l7u(lf = "P:Aspose.Html.Drawing.QuadraticBezier2D.Length")
    public final double getLength() {
        if (Vector2D.equalTo(this.pointA, this.pointC)) {
            return Vector2D.equalTo(this.pointA, this.pointB) ? 0.0d : Vector2D.subtract(this.pointA, this.pointB).getLength();
        } else if (Vector2D.equalTo(this.pointB, this.pointA) || Vector2D.equalTo(this.pointB, this.pointC)) {
            return Vector2D.subtract(this.pointA, this.pointC).getLength();
        } else {
            // firstDifference is B - A and secondDifference is A - 2B + C. For A=(0,0), B=(1,1),
            // C=(2,0) they are (1,1) and (0,-2).
            Vector2D firstDifference = Vector2D.subtract(this.pointB, this.pointA).copy();
            Vector2D secondDifference = Vector2D.add(Vector2D.subtract(this.pointA, Vector2D.multiply((float) 2.0f, this.pointB)), this.pointC).copy();
            if (!secondDifference.isZero()) {
                // closed-form arc length of the quadratic curve
                float a = 4.0f * Vector2D.dot(secondDifference.copy(), secondDifference.copy());
                float b = 8.0f * Vector2D.dot(firstDifference.copy(), secondDifference.copy());
                float c = 4.0f * Vector2D.dot(firstDifference.copy(), firstDifference.copy());
                float discriminant = 4.0f * c * a - b * b;
                float twoAPlusB = 2.0f * a + b;
                float sum = a + b + c;
                float baseLength = (float) (0.25f / a * (twoAPlusB * l13v.l0u(sum) - b * l13v.l0u(c)));
                // A zero discriminant would make the second term zero, so it is skipped and
                // baseLength alone is returned.
                if (discriminant == 0.0f) {
                    return baseLength;
                }
                return baseLength + (float) (discriminant / (8.0d * l13v.ld(a, 1.5d))
                        * (l13v.l0v(2.0d * l13v.l0u(a * sum) + twoAPlusB) - l13v.l0v(2.0d * l13v.l0u(a * c) + b)));
            }
            // the curve is a straight segment
            return 2.0f * firstDifference.getLength();
        }
    }

    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.QuadraticBezier2D.#ctor(Vector2D,Vector2D,Vector2D)")
    public QuadraticBezier2D(Vector2D a, Vector2D b, Vector2D c) {
        this();
        a.copyTo(this.pointA);
        b.copyTo(this.pointB);
        c.copyTo(this.pointC);
    }

    @Override
    @l1j
    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.QuadraticBezier2D.GetHashCode()")
    public int hashCode() {
        // Mixes the three point hashes with multiply-by-397 and XOR, so the order of the points
        // affects the hash.
        return (((this.pointA.hashCode() * 397) ^ this.pointB.hashCode()) * 397) ^ this.pointC.hashCode();
    }

    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.QuadraticBezier2D.P(float)")
    public final Vector2D pointAt(float t) {
        return Vector2D.add(Vector2D.add(Vector2D.multiply((1.0f - t) * (1.0f - t), this.pointA), Vector2D.multiply(2.0f * t * (1.0f - t), this.pointB)), Vector2D.multiply(t * t, this.pointC));
    }

    @Override
    @l1j
    @l1k
    @l7u(lf = "M:Aspose.Html.Drawing.QuadraticBezier2D.ToString()")
    public String toString() {
        return formatString(lh.lu());
    }

    @l7u(lf = "M:Aspose.Html.Drawing.QuadraticBezier2D.ToString(IFormatProvider)")
    @l1y
    private String formatString(l6l formatProvider) {
        com.belvovio.merger.internal.c.a.pd.internal.l81t.l1j builder = new com.belvovio.merger.internal.c.a.pd.internal.l81t.l1j();
        String separator = l1t.lI(formatProvider).l0j();
        builder.lI('<');
        builder.lI(this.pointA.formatString(formatProvider));
        builder.lI(separator);
        builder.lI(' ');
        builder.lI(this.pointB.formatString(formatProvider));
        builder.lI(separator);
        builder.lI(' ');
        builder.lI(this.pointC.formatString(formatProvider));
        builder.lI('>');
        return builder.toString();
    }

    /**
     * Data flows from this curve into target, overwriting target's coordinates; the vectors
     * themselves are not shared.
     */
    public void copyFrom(QuadraticBezier2D target) {
        this.pointA.copyTo(target.pointA);
        this.pointB.copyTo(target.pointB);
        this.pointC.copyTo(target.pointC);
    }

    public QuadraticBezier2D copy() {
        QuadraticBezier2D result = new QuadraticBezier2D();
        copyFrom(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsPoints(QuadraticBezier2D other) {
        return l8l.lI(other.pointA, this.pointA) && l8l.lI(other.pointB, this.pointB) && l8l.lI(other.pointC, this.pointC);
    }

    /**
     * The two l8l.lf checks run before the type check. Another QuadraticBezier2D is then equal
     * only when every point pair passes l8l.lI.
     */
    @Override
    public boolean equals(Object obj) {
        if (l8l.lf(null, obj)) {
            return false;
        }
        if (l8l.lf(this, obj)) {
            return true;
        }
        if (!(obj instanceof QuadraticBezier2D)) {
            return false;
        }
        return equalsPoints((QuadraticBezier2D) obj);
    }

    /**
     * Delegates to left.equals, so a null left throws NullPointerException, while a null right
     * gives whatever equals returns for null.
     */
    public static boolean areEqual(QuadraticBezier2D left, QuadraticBezier2D right) {
        return left.equals(right);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * obj must be a QuadraticBezier2D, or the cast throws ClassCastException; this curve's points
     * are written into it.
     */
    @Override
    public void CloneTo(Object obj) {
        copyFrom((QuadraticBezier2D) obj);
    }
}
