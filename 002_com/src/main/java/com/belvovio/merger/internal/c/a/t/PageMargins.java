package com.belvovio.merger.internal.c.a.t;

public class PageMargins
{
	/**
	 * Defines visibility of page margins.
	 
	*/
	private int borders;
	public final void setBorders(int value)
	{
		borders = value;
	}

	/**
	 * Bottom margin.
	 
	*/
	private double bottom;
	public final void setBottom(double value)
	{
		bottom = value;
	}

	/**
	 * Left margin.
	 
	*/
	private double left;
	public final void setLeft(double value)
	{
		left = value;
	}

	/**
	 * Right margin.
	 
	*/
	private double right;
	public final void setRight(double value)
	{
		right = value;
	}

	/**
	 * Top margin
	 
	*/
	private double top;
	public final void setTop(double value)
	{
		top = value;
	}
}
