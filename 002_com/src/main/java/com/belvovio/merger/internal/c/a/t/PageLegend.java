package com.belvovio.merger.internal.c.a.t;

/**
 * Legend of the page.
 
*/
public class PageLegend
{
	/**
	 * Legend text placed in the center of the page.
	 
	*/
	private String centeredText;
	public final void setCenteredText(String value)
	{
		centeredText = value;
	}

	/**
	 * Legend text placed on the left side of the page.
	 
	*/
	private String leftText;
	public final void setLeftText(String value)
	{
		leftText = value;
	}

	/**
	 * Defines where the legend is placed on the page.
	 * 
	*/
	private int legendOn;
	public final void setLegendOn(int value)
	{
		legendOn = value;
	}

	/**
	 * Legend text placed on the right side of the page.
	 
	*/
	private String rightText;
	public final void setRightText(String value)
	{
		rightText = value;
	}

	/// 
	///             Legend width.
	/// 
	private double width;
	
	/** Sets the legend width.
	 * @param value New legend width
	 */
	public final void setWidth(double value)
	{
	  width = value;
	}

}
