/*
 * Split options holding a page list and a mode, both fixed at construction. Unlike the paged
 * options, the pages are a java.util.List kept as given, not copied.
 */
package com.belvovio.merger.core.internaldomain.options;

/**
 Options of a page split: the pages and the mode (0 = one part per page, otherwise ranges between the pages).
 */
public class InternalSplitOptions extends SplitOptionsBase
{
	private final java.util.List<Integer> pages;
	private final int mode;

	public InternalSplitOptions(long fileFormat, String password, java.util.List<Integer> pages, int mode)
	{
		super(fileFormat, password);
		this.pages = pages;
		this.mode = mode;
	}

	public final java.util.List<Integer> getPages()
	{
		return pages;
	}

	public final int getMode()
	{
		return mode;
	}
}
