package com.belvovio.merger.core.internaldomain;

/** 
 Page properties.
 
*/
public class PageInfo2
{
	/** 
	 Gets Width of the page.
	 
	*/
	private int width;
	public final int getWidth()
	{
		return width;
	}
	public final void setWidth(int value)
	{
		width = value;
	}

	/** 
	 Gets Height of the page.
	 
	*/
	private int height;
	public final int getHeight()
	{
		return height;
	}

	public final void setHeight(int value)
	{
		height = value;
	}

	/** 
	 Gets Number of current page.
	 
	*/
	private int pageNumber;
	public final int getPageNumber()
	{
		return this.pageNumber;
	}
	public final void setPageNumber(int value)
	{
		pageNumber = value;
	}

	/** 
	 Initializes a new instance of the PageInfo2 class. 
	 
	 @param width int. The page width.
	 @param height int. The page height.
	 @param pageNumber int. The page number.
	*/
	public PageInfo2(int width, int height, int pageNumber)
	{
		setWidth(width);
		setHeight(height);
		setPageNumber(pageNumber);
	}
}
