package com.belvovio.merger.legacy.domain;

import com.belvovio.merger.utils.common.Public;

/**
 * Plain holder; the constructor goes through the setters, so each value is stored exactly as
 * passed, with no range checks.
 */
public class PageInfo
{
	private int width;
	/// 
	/// <summary>
	/// Gets or sets page width
	/// </summary>
	/// 
	/// <value>
	/// Page width
	/// </value>
	/// 
	@Public
	public final int getWidth()
	{
		return width;
	}
	@Public
	public final void setWidth(int value)
	{
		width = value;
	}

	private int height;
	/// 
	/// <summary>
	/// Gets or sets page height
	/// </summary>
	/// 
	/// <value>
	/// Page height
	/// </value>
	/// 
	@Public
	public final int getHeight()
	{
		return height;
	}
	@Public
	public final void setHeight(int value)
	{
		height = value;
	}

	private int pageNumber;
	/// 
	/// <summary>
	/// Gets or sets page number
	/// </summary>
	/// 
	/// <value>
	/// Page number
	/// </value>
	/// 
	@Public
	public final int getPageNumber()
	{
		return pageNumber;
	}
	@Public
	public final void setPageNumber(int value)
	{
		pageNumber = value;
	}

	/**
	 * Arguments are in the order width, height, page number. Swapping the first two compiles
	 * silently.
	 */
	@Public
	public PageInfo(int width, int height, int pageNumber)
	{
		setWidth(width);
		setHeight(height);
		setPageNumber(pageNumber);
	}
}
