package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.l34k.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Function;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l50n.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.l79l.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.l79l.FormatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l81t.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FormatProvider;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

/**
 * Describes a two-dimensional cubic Bezier curve.
 * 
 */
@Serializable2
@Exported
@DocReference(value="T:Aspose.Html.Drawing.CubicBezier2D")
public class Bitmap2 extends ObjectBase
{
    /**
     * Initial anchor point.
     * 
     */
    @Exported
    @Constant
    @DocReference(value="F:Aspose.Html.Drawing.CubicBezier2D.A")
    public final Vector2D pointA = new Vector2D();
    
    @Documented
    @DocReference(value="F:Aspose.Html.Drawing.CubicBezier2D.ARC_TO_BEZIER")
    @Internal2
    private final static float ARC_TO_BEZIER = 0.552284749830793922322977661013f;
    
    /**
     * Initial control point.
     * 
     */
    @Exported
    @Constant
    @DocReference(value="F:Aspose.Html.Drawing.CubicBezier2D.B")
    public final Vector2D pointB = new Vector2D();
    
    /**
     * Later control point.
     * 
     */
    @Exported
    @Constant
    @DocReference(value="F:Aspose.Html.Drawing.CubicBezier2D.C")
    public final Vector2D pointC = new Vector2D();
    
    /**
     * Later anchor point.
     * 
     */
    @Exported
    @Constant
    @DocReference(value="F:Aspose.Html.Drawing.CubicBezier2D.D")
    public final Vector2D pointD = new Vector2D();
    
    @Static
    @DocReference(value="F:Aspose.Html.Drawing.CubicBezier2D.Sqrt3")
    @Internal2
    private static double SQRT3 = MathHelper.sqrt(3.0);
    
    @Static
    @DocReference(value="F:Aspose.Html.Drawing.CubicBezier2D.Div18Sqrt3")
    @Internal2
    private static double DIV_18_SQRT3 = 18.0 / SQRT3;
    
    @Static
    @DocReference(value="F:Aspose.Html.Drawing.CubicBezier2D.OneThird")
    @Internal2
    private static double ONE_THIRD = 1.0 / 3.0;
    
    @Static
    @DocReference(value="F:Aspose.Html.Drawing.CubicBezier2D.Sqrt3Div36")
    @Internal2
    private static double SQRT3_DIV_36 = SQRT3 / 36.0;
    
    public Bitmap2()
    {
    }
    
    /**
     * Half the length of the vector D - 3C + 3B - A.
     * 
     */
    @PropertyMarker
    @Internal2
    @DocReference(value="P:Aspose.Html.Drawing.CubicBezier2D.D01")
    private float d01()
    {
        // This is the t³ coefficient of pointAt, the part a quadratic cannot represent. It is zero
        // when the cubic is exactly a quadratic.
        return Vector2D.subtract(Vector2D.add(Vector2D.subtract(this.pointD, Vector2D.multiply(3, this.pointC)), Vector2D.multiply(3, this.pointB)), this.pointA).getLength() / 2;
    }
    
    /**
     * Calculates the length of the curve with the interpolation method.
     * 
     */
    @PropertyMarker
    @Exported
    @DocReference(value="P:Aspose.Html.Drawing.CubicBezier2D.InterpolatedLength")
    public final double interpolatedLength()
    {
        // The step is tied to the chord A–D, so a longer chord gets more segments. For example, a
        // chord of 10 gives a step of 0.005, or about 200 chords. If A equals D the step is
        // infinite, the loop never runs and the result is 0.
        final float step = 0.05f / Vector2D.subtract(this.pointD, this.pointA).getLength();
        float length = 0f;
        {
            float t = step;
            while (t < 1.0)
            {
                // Adds the straight-line distance between consecutive samples.
                length += Vector2D.subtract(this.pointAt(t - step), this.pointAt(t)).getLength();
                t += step;
            }
            
            if (t - step < 1.0)
            {
                // Adds the last segment up to t = 1.
                length += Vector2D.subtract(this.pointAt(t - step), this.pointAt(1f)).getLength();
            }
        }
        
        return length;
    }
    
    /**
     * Calculates the length of the curve.
     * 
     */
    @PropertyMarker
    @Exported
    @DocReference(value="P:Aspose.Html.Drawing.CubicBezier2D.Length")
    public final double length()
    {
        float t = 0f;
        // work on a copy so this curve is not changed inside the iterations.
        final Bitmap2 cubic = this.copy();
        float nextT = 0f;
        List2<Bitmap2> t_point_pairs = new List2<Bitmap2>();
        // tMax is measured on the remaining piece, in that piece's own t. Each split shrinks d01
        // of the remainder by (1-t)³, so tMax keeps growing until it reaches 1 and the loop ends.
        // If d01 is 0, tMax is infinite and the whole curve becomes one piece.
        while ((nextT = cubic.tMax()) < 1.0)
        {
            // Index 0 is the left piece, which is within tolerance of one quadratic; index 1 is
            // the remainder.
            Bitmap2[] parts = cubic.splitAt(nextT);
            // punch the left side out
            t_point_pairs.addItem(parts[0].copy());
            // assign the right back into cubic
            parts[1].copyFrom(cubic);
        }
        
        // Add the rest of the cubic.
        t_point_pairs.addItem(cubic.copy());
        // Each piece is measured by the exact length of its quadratic approximation.
        return BoxIterable.sum(Bitmap2.class, t_point_pairs, new Function<Bitmap2, Double>()
                {
                    @Override
                    public Double apply(Bitmap2 p) {
                        return p.qLength();
                    }
                });
    }
    
    /**
     * @return The quadratic approximation of this curve.
     */
    @PropertyMarker
    @Exported
    @DocReference(value="P:Aspose.Html.Drawing.CubicBezier2D.M")
    public final QuadraticBezier2D toQuadratic()
    {
        return new QuadraticBezier2D(this.pointA.copy(), this.controlPoint().copy(), this.pointD.copy());
    }
    
    /**
     * Calculate the control point of the quadratic Bezier for this cubic.
     * 
     * @return Aspose.HTML.Drawing.Vector2D
     */
    @PropertyMarker
    @Exported
    @DocReference(value="P:Aspose.Html.Drawing.CubicBezier2D.Q")
    public final Vector2D controlPoint()
    {
        // Averages the two quadratic controls implied by each end, (3B-A)/2 and (3C-D)/2. For the
        // straight line A=(0,0), B=(1,0), C=(2,0), D=(3,0) this gives (1.5,0).
        return Vector2D.divide(Vector2D.subtract(Vector2D.add(Vector2D.subtract(Vector2D.multiply(3, this.pointC), this.pointD), Vector2D.multiply(3, this.pointB)), this.pointA), 4);
    }
    
    /**
     * @return The length of the quadratic approximation.
     */
    @PropertyMarker
    @Exported
    @DocReference(value="P:Aspose.Html.Drawing.CubicBezier2D.QLength")
    public final double qLength()
    {
        return this.toQuadratic().getLength();
    }
    
    /**
     * Calculate the max t for interpolation
     * 
     */
    @PropertyMarker
    @Internal2
    @DocReference(value="P:Aspose.Html.Drawing.CubicBezier2D.TMax")
    private float tMax()
    {
        final float accuracy = 0.001f;
        // Largest split t that keeps the quadratic error near accuracy: t = (18/√3 · 0.001 /
        // d01)^(1/3). For d01 = 1 this gives about 0.218, so about five pieces.
        return (float)MathHelper.pow(DIV_18_SQRT3 * accuracy / this.d01(), ONE_THIRD);
    }
    
    /**
     * Initializes a new instance of the T:Aspose.Html.Drawing.CubicBezier2D struct.
     *      
     * @param a The initial anchor.
     * @param b The initial control.
     * @param c The later control.
     * @param d The later anchor.
     */
    @Exported
    @DocReference(value="M:Aspose.Html.Drawing.CubicBezier2D.#ctor(Vector2D,Vector2D,Vector2D,Vector2D)")
    public Bitmap2(Vector2D a, Vector2D b, Vector2D c, Vector2D d)
    {
        // The point fields are final and own their vectors, so the values are copied in and the
        // caller's vectors are never shared. A null argument throws.
        a.copyTo(this.pointA);
        b.copyTo(this.pointB);
        c.copyTo(this.pointC);
        d.copyTo(this.pointD);
    }
    
    /**
     * @param x start x
     * @param y start y
     * @param rX corner x
     * @param rY corner y
     * @param hX end x
     * @param hY end y
     * @return Aspose.HTML.Drawing.CubicBezier2D
     */
    @Exported
    @Static
    @DocReference(value="M:Aspose.Html.Drawing.CubicBezier2D.FromPoints(float,float,float,float,float,float)")
    public static Bitmap2 fromPoints(float x, float y, float rX, float rY, float hX, float hY)
    {
        // Quarter arc from (x,y) to (hX,hY) with its corner at (rX,rY). Each control point moves
        // from its end toward the corner by ARC_TO_BEZIER. For example, (0,0), corner (10,0), end
        // (10,10) gives B=(5.52,0) and C=(10,4.48).
        return new Bitmap2(new Vector2D(x, y), new Vector2D(x + (rX - x) * ARC_TO_BEZIER, y + (rY - y) * ARC_TO_BEZIER), new Vector2D(hX + (rX - hX) * ARC_TO_BEZIER, hY + (rY - hY) * ARC_TO_BEZIER), new Vector2D(hX, hY));
    }
    
    /**
     * @param d Aspose.HTML.Drawing.Vector2D
     * @return Aspose.HTML.Drawing.CubicBezier2D
     */
    @Exported
    @Static
    @DocReference(value="M:Aspose.Html.Drawing.CubicBezier2D.FromVector(Vector2D)")
    public static Bitmap2 fromVector(Vector2D d)
    {
        // Quarter arc from (0,d.y) to (d.x,0) whose corner is d. For d=(10,10) this gives
        // B=(5.52,10) and C=(10,5.52).
        float dx = ARC_TO_BEZIER * d.x;
        float dy = ARC_TO_BEZIER * d.y;
        return new Bitmap2(new Vector2D(0, d.y), new Vector2D(dx, d.y), new Vector2D(d.x, dy), new Vector2D(d.x, 0));
    }
    
    /**
     * Computes the hash code for this curve.
     * 
     * @return The hash code for this curve.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Drawing.CubicBezier2D.GetHashCode()")
    public int hashCode()
    {
        // Combines the points in order, so swapping two points changes the hash. Multiplication
        // wraps on int overflow. It uses the same four points as equals.
        int result = this.pointA.hashCode();
        result = (result * 397) ^ this.pointB.hashCode();
        result = (result * 397) ^ this.pointC.hashCode();
        result = (result * 397) ^ this.pointD.hashCode();
        return result;
    }
    
    /**
     * Evaluates the curve polynomial at t.
     * 
     * @param t t value
     * 
     * @return Aspose.HTML.Drawing.Vector2D Representing the point at t on the curve.
     */
    @Exported
    @DocReference(value="M:Aspose.Html.Drawing.CubicBezier2D.P(float)")
    public final Vector2D pointAt(float t)
    {
        // Power-basis form A + 3t(B−A) + 3t²(C−2B+A) + t³(D−3C+3B−A), which expands to the
        // Bernstein cubic.
        return Vector2D.add(Vector2D.add(Vector2D.add(this.pointA, Vector2D.multiply(3 * t, Vector2D.subtract(this.pointB, this.pointA))), Vector2D.multiply(3 * t * t, Vector2D.add(Vector2D.subtract(this.pointC, Vector2D.multiply(2, this.pointB)), this.pointA))), Vector2D.multiply(t * t * t, Vector2D.subtract(Vector2D.add(Vector2D.subtract(this.pointD, Vector2D.multiply(3, this.pointC)), Vector2D.multiply(3, this.pointB)), this.pointA)));
    }
    
    /**
     * Splits the curve at t into two curves.
     * 
     * @param t The t value (between 0 and 1) to split at.
     * 
     * @return Aspose.HTML.Drawing.CubicBezier2D[]
     */
    @Exported
    @DocReference(value="M:Aspose.Html.Drawing.CubicBezier2D.SplitAt(float)")
    public final Bitmap2[] splitAt(float t)
    {
        // De Casteljau subdivision: first-level points on the three control edges.
        Vector2D vertex1 = Vector2D.interpolate(this.pointA.copy(), this.pointB.copy(), t).copy();
        Vector2D vertex2 = Vector2D.interpolate(this.pointB.copy(), this.pointC.copy(), t).copy();
        Vector2D vertex3 = Vector2D.interpolate(this.pointC.copy(), this.pointD.copy(), t).copy();
        // Second-level points, which become the inner controls of the two halves.
        Vector2D vertex4 = Vector2D.interpolate(vertex1.copy(), vertex2.copy(), t).copy();
        Vector2D vertex5 = Vector2D.interpolate(vertex2.copy(), vertex3.copy(), t).copy();
        // The shared end point is taken from the polynomial. In exact arithmetic it equals
        // interpolating vertex4 and vertex5.
        Vector2D vertex6 = this.pointAt(t).copy();
        // Left half runs from A to the split point; right half runs from the split point to D.
        Bitmap2 result1 = new Bitmap2(this.pointA.copy(), vertex1.copy(), vertex4.copy(), vertex6.copy());
        Bitmap2 result2 = new Bitmap2(vertex6.copy(), vertex5.copy(), vertex3.copy(), this.pointD.copy());
        return new Bitmap2[] { result1, result2 };
    }
    
    /**
     * Returns a String that represents this curve, formatted with the current culture.
     * 
     * @return System.String A String that represents this curve.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value="M:Aspose.Html.Drawing.CubicBezier2D.ToString()")
    public String toString()
    {
        return this.formatString(CultureInfo2.current());
    }
    
    /**
     * @param formatProvider IFormatProvider
     * @return String
     */
    @DocReference(value="M:Aspose.Html.Drawing.CubicBezier2D.ToString(IFormatProvider)")
    @Internal2
    private String formatString(FormatProvider formatProvider)
    {
        TextBuilder2 sb = new TextBuilder2();
        // The output looks like "<A, B, C, D>", with the provider's separator followed by a space
        // between points.
        java.lang.String separator = FormatHelper.forProvider(formatProvider).separator();
        sb.append('<');
        sb.append(this.pointA.formatString(formatProvider));
        sb.append(separator);
        sb.append(' ');
        sb.append(this.pointB.formatString(formatProvider));
        sb.append(separator);
        sb.append(' ');
        sb.append(this.pointC.formatString(formatProvider));
        sb.append(separator);
        sb.append(' ');
        sb.append(this.pointD.formatString(formatProvider));
        sb.append('>');
        return sb.toString();
    }
    
    /**
     * @param source Aspose.HTML.Drawing.CubicBezier2D
     * @param matrix Aspose.HTML.Drawing.IDrMatrix
     * @return Aspose.HTML.Drawing.CubicBezier2D
     */
    @Exported
    @Static
    @DocReference(value="M:Aspose.Html.Drawing.CubicBezier2D.Transform(CubicBezier2D,IDrMatrix)")
    public static Bitmap2 transform(Bitmap2 source, Matrix2 matrix)
    {
        // Works on copies of source's points and returns a new curve.
        return new Bitmap2(Vector2D.transform(source.pointA.copy(), matrix).copy(), Vector2D.transform(source.pointB.copy(), matrix).copy(), Vector2D.transform(source.pointC.copy(), matrix).copy(), Vector2D.transform(source.pointD.copy(), matrix).copy());
    }
    
    public void copyFrom(Bitmap2 target)
    {
        this.pointA.copyTo(target.pointA);
        this.pointB.copyTo(target.pointB);
        this.pointC.copyTo(target.pointC);
        this.pointD.copyTo(target.pointD);
    }
    
    /**
     * Builds an empty curve, then writes this curve's points into it.
     */
    public Bitmap2 copy()
    {
        Bitmap2 target = new Bitmap2();
        this.copyFrom(target);
        return target;
    }
    
    @Override
    public Object clone()
    {
        return this.copy();
    }
    
    private boolean equalPoints(Bitmap2 other)
    {
        return ObjectExtensions2.equals(other.pointA, this.pointA) && ObjectExtensions2.equals(other.pointB, this.pointB) && ObjectExtensions2.equals(other.pointC, this.pointC) && ObjectExtensions2.equals(other.pointD, this.pointD);
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Null is never equal; a curve is always equal to itself.
        if (ObjectExtensions2.referenceEquals(null, obj))
        {
            return false;
        }
        
        if (ObjectExtensions2.referenceEquals(this, obj))
        {
            return true;
        }
        
        if (!(obj instanceof Bitmap2))
        {
            return false;
        }
        
        return this.equalPoints((Bitmap2)obj);
    }
    
    public static boolean areEqual(Bitmap2 left, Bitmap2 right)
    {
        // left must be non-null, or this throws NullPointerException.
        return left.equals(right);
    }
    
    @Override
    public Object Clone()
    {
        return this.copy();
    }
    
    @Override
    public void CloneTo(Object target)
    {
        // target must be a Bitmap2, or this throws ClassCastException.
        this.copyFrom((Bitmap2)target);
    }
}
