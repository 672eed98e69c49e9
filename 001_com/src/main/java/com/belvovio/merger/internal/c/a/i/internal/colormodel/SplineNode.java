/*
 * Holds one spline knot and the cubic for the segment ending at it, as a mutable value type.
 * copyTo and copy duplicate all five fields, and equals compares them exactly. The Struct hooks
 * Clone and CloneTo delegate to copy and copyTo.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.runtime.Struct;

public class SplineNode extends Struct
{
    protected double y;
    /**
     * First derivative at x; CubicSpline leaves it at its default on the first node.
     */
    protected double slope;
    /**
     * Second derivative at x, solved by CubicSpline.build.
     */
    protected double curvature;
    /**
     * Third derivative, constant across the segment that ends at x.
     */
    protected double cubicCoef;
    protected double x;

    public void copyTo(SplineNode node)
    {
            node.y = y;
            node.slope = slope;
            node.curvature = curvature;
            node.cubicCoef = cubicCoef;
            node.x = x;
    }

    public SplineNode copy()
    {
            SplineNode res = new SplineNode();
            copyTo(res);
            return res;
    }

    private boolean valuesEqual(SplineNode node)
    {
            // Exact == comparisons, so nodes holding NaN never compare equal.
            return node.y == y
                            && node.slope == slope
                            && node.curvature == curvature
                            && node.cubicCoef == cubicCoef					
                            && node.x == x;
    }

    @Override
    public boolean equals(Object obj)
    {
            if (this == obj)
            {
                    return true;
            }
            if (!(obj instanceof SplineNode))
            {
                    return false;
            }
            SplineNode splineNode = (SplineNode)obj;
            return valuesEqual(splineNode);
    }

    public static boolean areEqual(SplineNode splineNode1, SplineNode splineNode2)
    {
            // splineNode1 must not be null; a null splineNode2 gives false.
            return splineNode1.equals(splineNode2);
    }

    @Override
    public int hashCode()
    {
            // XORs the raw bit patterns of all five fields and keeps the low 32 bits.
            return (int)(Double.doubleToRawLongBits(y) ^
                    Double.doubleToRawLongBits(slope) ^ Double.doubleToRawLongBits(curvature) ^
                    Double.doubleToRawLongBits(cubicCoef) ^ Double.doubleToRawLongBits(x));
    }


    @Override
    public Object Clone()
    {
            return (SplineNode)copy();
    }

    @Override
    public void CloneTo(Object target)
    {
            copyTo((SplineNode)target);
    }
}
