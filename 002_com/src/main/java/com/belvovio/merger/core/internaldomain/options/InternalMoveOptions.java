/*
 * Format and password plus two page numbers, the page to move and the number it moves to, both
 * fixed at construction.
 */
package com.belvovio.merger.core.internaldomain.options;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;

/**
 Options of a page move.
 */
public class InternalMoveOptions extends InternalLoadOptions
{
	/**
	 * Neither number is range-checked here; the values are stored as passed.
	 */
	private final int pageNumberToMove;
	private final int newPageNumber;

	public InternalMoveOptions(long fileFormat, String password, int pageNumberToMove, int newPageNumber)
	{
		super(fileFormat, password);
		this.pageNumberToMove = pageNumberToMove;
		this.newPageNumber = newPageNumber;
	}

	public final int getPageNumberToMove()
	{
		return pageNumberToMove;
	}

	public final int getNewPageNumber()
	{
		return newPageNumber;
	}
}
