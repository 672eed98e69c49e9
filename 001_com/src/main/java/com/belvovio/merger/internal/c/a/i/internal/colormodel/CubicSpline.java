/*
 * Fits a natural cubic spline through a set of points and evaluates it at any position. build
 * rejects repeated x values and solves a tridiagonal system for each point's second derivative,
 * with both end values fixed at zero. It then stores on each node the slope and third derivative
 * of the segment that ends there. interpolate clamps the position into the x range, finds the
 * enclosing segment's right-hand node by binary search and expands the cubic around it. build must
 * run before interpolate, and both assume the points come in ascending x order.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.Point;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentException;

/**
* Cubic spline
 */
public class CubicSpline
{
	/**
	 * One node per input point, in input order; null until build runs, which interpolate checks
	 * for.
	 */
	private SplineNode[] splines;

	/**
	 * Registers a SplineNode factory with the runtime's struct support, so SplineNode values can
	 * be created by type.
	 */
	static
	{
		com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.runtime.Operators.registerStructFactory(SplineNode.class,
				new com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.runtime.StructFactory()
		{
			public SplineNode createNode()
			{
				return new SplineNode();
			}

			@Override
			public Object create()
			{
				return createNode();
			}
		});
	}

	/**
	* Builds sline with inputed points
	*
	* @param nodes is array of nodes
	 */
	public final void build(Point[] nodes)
	{
            // A repeated x would give a zero-width segment and a division by zero in the loops
            // below.
            checkUniqueX(nodes);

            int count = nodes.length;
            splines = (SplineNode[]) com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.lang.ArrayUtils.toJavaArray(
                    com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.lang.ArrayUtils.createInstance(
                            com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.runtime.Operators.typeOf(SplineNode.class),
                            count));
            for (int i = 0; i < count; i++)
            {
                    splines[i].x = nodes[i].getX();
                    splines[i].y = nodes[i].getY();
            }
            // Natural boundary: the second derivative is zero at both ends, so these two values
            // are never solved for.
            splines[count - 1].curvature = 0.0;
            splines[0].curvature = 0.0;

            // Forward sweep of the tridiagonal system; intermediate values are kept in curvature
            double[] temp = new double[count - 1];
            // Needs at least two points, since temp has count - 1 slots; temp[0] = 0 means the
            // first row has no coupling to a previous one.
            temp[0] = temp[1-1] = 0.0;

            // Example with points (0,0), (1,1), (2,0): at i = 1, hi = hi1 = 1, di = 4, bi = 6 *
            // (-1 - 1) = -12, hp = 4, temp[1] = -0.25 and the curvature becomes -3.
            for (int i = 1; i < count - 1; i++)
            {
                    double hi = (double) nodes[i].getX() - nodes[i - 1].getX();
                    double hi1 = (double) nodes[i + 1].getX() - nodes[i].getX();
                    double di = 2 * (hi + hi1);
                    double bi = 6 * ((nodes[i + 1].getY() - nodes[i].getY()) / hi1 - (nodes[i].getY() - nodes[i - 1].getY()) / hi);
                    double hp = hi * temp[i - 1] + di;
                    temp[i] = -hi1 / hp;
                    double vp = (bi - hi * splines[i - 1].curvature) / hp;
                    splines[i].curvature = vp;
            }

            // Back substitution from the right; the last node's fixed zero curvature feeds the
            // first step, so in the example curvature[1] stays -3.
            for (int i = count - 2; i > 0; i--)
            {
                    splines[i].curvature = (temp[i] * splines[i + 1].curvature) + splines[i].curvature;
            }

            // Node i describes the segment from x[i-1] to x[i]: cubicCoef is its constant third
            // derivative and slope is the first derivative at x[i]; node 0 keeps its default
            // coefficients. In the example node 1 gets -3 and 0, and node 2 gets 3 and -1.5.
            for (int i = count - 1; i > 0; i--)
            {
                    double hi = ((double) nodes[i].getX() - nodes[i - 1].getX());
                    splines[i].cubicCoef = (splines[i].curvature - splines[i - 1].curvature) / hi;
                    splines[i].slope = (hi * (2 * splines[i].curvature + splines[i - 1].curvature)) / 6 + (nodes[i].getY() - nodes[i - 1].getY()) / hi;
            }
	}		
	/**
	* Interpolate sphline
	*
	* @param curvePosition Position on curve
	* @return Interpolated double value
	 */
	public final double interpolate(double curvePosition)
	{
		if (splines == null)
		{
			throw new com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.Exceptions.ArithmeticException("Splines haven't built");
		}
		// After clamping, a position outside the range lands on an end node with dd = 0, so it
		// returns the first or last y.
		curvePosition = clampX(curvePosition);
		int size = splines.length;
		SplineNode node = new SplineNode();
		if (curvePosition <= splines[0].x)
		{
			splines[0].copyTo(node);
		}
		else
		{
			if (curvePosition >= splines[size - 1].x)
			{
				splines[size - 1].copyTo(node);
			}
			else
			{

				// Keeps x[lo] < position <= x[hi] and stops when lo and hi are adjacent, so hi is
				// the segment's right end; in the example, 0.5 gives hi = 1.
				int lo = 0;
				int hi = size - 1;
				while (lo + 1 < hi)
				{
					int med = (hi - lo) / 2 + lo;
					if (curvePosition <= splines[med].x)
					{
						hi = med;
					}
					else
					{
						lo = med;
					}
				}

				splines[hi].copyTo(node);
			}

		}

		// Taylor expansion about x[hi], y + slope*dd + curvature*dd²/2 + cubicCoef*dd³/6 with dd
		// <= 0; in the example 0.5 gives dd = -0.5 and 1 - 0.3125 = 0.6875.
		double dd = curvePosition - node.x;
		double ddd = ((node.curvature * 0.5) + ((node.cubicCoef * dd) / 6)) * dd;
		return node.y + ((node.slope + ddd) * dd);		
	}

	/**
	 * Throws on the first x seen twice; an empty array passes.
	 */
	private static void checkUniqueX(Point[] nodes)
	{
		com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.collections.PrimitiveMap uniqe =
				new com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.collections.PrimitiveMap();
		for (Point node : nodes)
		{
			if (uniqe.containsKey(node.getX()))
			{
				throw new ArgumentException("The data for spline you trying to build consists duplicate points");
			}
			else
			{
				uniqe.put(node.getX(), (byte) 1);
			}
		}
	}

	private double clampX(double x)
	{
		int size = splines.length;
		if (x <= splines[0].x)
		{
			x = splines[0].x;
		}
		else
		{
			if (x >= splines[size - 1].x)
			{
				x = splines[size - 1].x;
			}
		}
		return x;
	}
}
