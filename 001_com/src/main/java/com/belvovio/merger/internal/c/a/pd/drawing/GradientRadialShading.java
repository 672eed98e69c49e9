/*
 * Holds the settings of a radial gradient: start and end points, a starting and an ending radius,
 * the color at each end, and flags for extending past either end. The no-argument constructor sets
 * white to black, while the other constructor takes both colors. The radii default to 0, the flags
 * to false, and the points stay null until set.
 */
package com.belvovio.merger.internal.c.a.pd.drawing;

import com.belvovio.merger.internal.c.a.pd.Color;
import com.belvovio.merger.internal.c.a.pd.Point;

public class GradientRadialShading extends PatternColorSpace
{
	private Point start;

	public Point getStart()
	{
		return start;
	}

	public void setStart(Point value)
	{
		start = value;
	}

	private Point end;

	public Point getEnd()
	{
		return end;
	}

	public void setEnd(Point value)
	{
		end = value;
	}

	private double startingRadius;

	public double getStartingRadius()
	{
		return startingRadius;
	}

	public void setStartingRadius(double value)
	{
		startingRadius = value;
	}

	private double endingRadius;

	public double getEndingRadius()
	{
		return endingRadius;
	}

	public void setEndingRadius(double value)
	{
		endingRadius = value;
	}

	public GradientRadialShading()
	{
		// Colors are assigned to the fields directly, not through the setters, so setters
		// overridden in a subclass are not called here.
		startColor = Color.getWhite();
		endColor = Color.getBlack();
	}

	public GradientRadialShading(Color startColor, Color endColor)
	{
		// The colors are stored as passed, with no null check.
		this.startColor = startColor;
		this.endColor = endColor;
	}

	private Color startColor;

	public Color getStartColor()
	{
		return startColor;
	}

	public void setStartColor(Color value)
	{
		startColor = value;
	}

	private Color endColor;

	public Color getEndColor()
	{
		return endColor;
	}

	public void setEndColor(Color value)
	{
		endColor = value;
	}

	private boolean extendStart;

	/**
	 * Package-private like setExtendStart and the end flag's accessors; the other properties are
	 * public.
	 */
	boolean isExtendStart()
	{
		return extendStart;
	}

	void setExtendStart(boolean value)
	{
		extendStart = value;
	}

	private boolean extendEnd;

	boolean isExtendEnd()
	{
		return extendEnd;
	}

	void setExtendEnd(boolean value)
	{
		extendEnd = value;
	}
}
