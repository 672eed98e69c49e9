/*
 * Options of one join source. The selected page numbers live in a private ArrayList, filled once
 * from the engine list passed to the constructor. Callers pass the source's page count to get the
 * page numbers, or to ask whether the whole document is used.
 */
package com.belvovio.merger.core.internaldomain.options;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;

/**
 Options of one join source: format, password and the selected pages (none selected means all pages).
 */
public class JoinSourceOptions extends InternalLoadOptions
{
	/**
	 * The list is never null, so an empty list is the only way the "all pages" case is expressed.
	 */
	private final java.util.List<Integer> pages = new java.util.ArrayList<Integer>();

	public JoinSourceOptions(long fileFormat, String password)
	{
		this(fileFormat, password, null);
	}

	public JoinSourceOptions(long fileFormat, String password, List<Integer> pages)
	{
		super(fileFormat, password);
		// A null list leaves the selection empty, which means every page.
		if (pages != null)
		{
			// The entries are copied, so later changes to the caller's list do not reach this one.
			this.pages.addAll(List.toJava(pages));
		}
	}

	/** Selected pages, empty when every page is used. */
	public final java.util.List<Integer> getPages()
	{
		return pages;
	}

	/** Selected pages, or every page from 1 to pageCount when none are selected. */
	public final List<Integer> getPageNumbers(int pageCount)
	{
		if (!pages.isEmpty())
		{
			return List.fromJava(pages);
		}
		// Builds 1 to pageCount, e.g. 1, 2, 3 for a count of 3; a count of 0 gives an empty list.
		List<Integer> all = new List<Integer>(pageCount);
		for (int i = 1; i <= pageCount; i++)
		{
			all.addItem(i);
		}
		return all;
	}

	/** True when no pages are selected, so the whole document is used. */
	public final boolean coversAllPages(int pageCount)
	{
		return pages.isEmpty();
	}
}
