/*
 * Holds the settings of an axial gradient: the axis's start and end points, the color at each end,
 * and flags for extending past either end. The no-argument constructor sets white to black, while
 * the other constructor takes both colors; the points stay null until set.
 */
package com.belvovio.merger.internal.c.a.pd.drawing;

import com.belvovio.merger.internal.c.a.pd.Color;
import com.belvovio.merger.internal.c.a.pd.Point;

public class GradientAxialShading extends PatternColorSpace
{
	private Point start;

	public Point getStart()
	{
		return this.start;
	}

	public void setStart(Point value)
	{
		this.start = value;
	}

	private Point end;

	public Point getEnd()
	{
		return this.end;
	}

	public void setEnd(Point value)
	{
		this.end = value;
	}

	public GradientAxialShading()
	{
		// Colors are assigned through the setters, so a subclass that overrides them is called
		// from here.
		setStartColor(Color.getWhite());
		setEndColor(Color.getBlack());
	}

	public GradientAxialShading(Color start, Color end)
	{
		setStartColor(start);
		setEndColor(end);
	}

	private Color startColor;

	public Color getStartColor()
	{
		return this.startColor;
	}

	public void setStartColor(Color value)
	{
		this.startColor = value;
	}

	private Color endColor;

	public Color getEndColor()
	{
		return this.endColor;
	}

	public void setEndColor(Color value)
	{
		this.endColor = value;
	}

	private boolean extendStart;

	/**
	 * Package-private, unlike the other accessors; false unless set.
	 */
	boolean isExtendStart()
	{
		return this.extendStart;
	}

	void setExtendStart(boolean value)
	{
		this.extendStart = value;
	}

	private boolean extendEnd;

	boolean isExtendEnd()
	{
		return this.extendEnd;
	}

	void setExtendEnd(boolean value)
	{
		this.extendEnd = value;
	}
}
