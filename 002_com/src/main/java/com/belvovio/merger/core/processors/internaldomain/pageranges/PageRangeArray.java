/*
 * Holds page numbers copied from an int array into its own list at construction, so later changes
 * to the array do not reach it.
 */
package com.belvovio.merger.core.processors.internaldomain.pageranges;

/**
 Page numbers given as an array; a null array gives no pages.
 */
public class PageRangeArray implements PageRangeSource
{
	private final java.util.List<Integer> pageNumbers = new java.util.ArrayList<Integer>();

	public PageRangeArray(int[] pageNumbers)
	{
		if (pageNumbers != null)
		{
			for (int pageNumber : pageNumbers)
			{
				this.pageNumbers.add(pageNumber);
			}
		}
	}

	@Override
	public java.util.List<Integer> getPageNumbers()
	{
		// The internal list itself is returned, so a caller's edits change this source.
		return pageNumbers;
	}
}
