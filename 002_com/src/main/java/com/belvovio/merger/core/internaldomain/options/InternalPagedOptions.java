/*
 * Holds an optional page range for a load operation and turns it into page-number lists.
 * getPageList reads the range's numbers, and getPages hands back that same list as a
 * java.util.List. getOrCreatePages falls back to a full 1..pageCount sequence when the range
 * yields no pages.
 */
package com.belvovio.merger.core.internaldomain.options;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;

import com.belvovio.merger.core.processors.internaldomain.pageranges.PageRangeArray;
import com.belvovio.merger.core.processors.internaldomain.pageranges.PageRangeSource;
import com.belvovio.merger.utils.common.Public;

import java.util.List;

/*
 Class representing internal options to hold information about pages.
 */
public class InternalPagedOptions extends InternalLoadOptions
{
	/**
	 * Null until set, and getPageList treats null as no pages selected.
	 */
	private PageRangeSource pageRange;

	public final PageRangeSource getPageRange()
	{
		return this.pageRange;
	}

	public final void setPageRange(PageRangeSource value)
	{
		this.pageRange = value;
	}

	@Public
	public final List<Integer> getPages()
	{
		return com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.toJava(getPageList());
	}

	/*
	Gets list of pages to process.
	 */
	public com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> getPageList()
	{
		if (getPageRange() != null)
		{
			return com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.fromJava(getPageRange().getPageNumbers());
		}
		else
		{
			// A missing range gives an empty list rather than null, so callers can test its size
			// directly.
			return new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer>();
		}
	}

	/*
	Get known pages or create list of pages.
	 */
	public final com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> getOrCreatePages(int pageCount)
	{
		// If no pages are known, every page from 1 to pageCount is used
		com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> pages = getPageList();

		if (pages.size() == 0)
		{
			// Example: pageCount 3 with no range gives [1, 2, 3], while pageCount 0 leaves the
			// list empty.
			pages = new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer>(pageCount);
			for (int i = 1; i <= pageCount; i++)
			{
				pages.addItem(i);
			}
		}

		return pages;
	}

    InternalPagedOptions()
    {}

    InternalPagedOptions(long fileFormat, String password)
    {
        super(fileFormat, password);
    }

    public InternalPagedOptions(long fileFormat, String password, int[] pageNumbers)
    {
        super(fileFormat, password);
        // The array is wrapped in a PageRangeArray, so getPageList later reads it back through
        // getPageNumbers.
        setPageRange(new PageRangeArray(pageNumbers));
    }
}
