/*
 * Adds a fixed orientation mode to the paged options; the pages and their handling come from
 * InternalPagedOptions.
 */
package com.belvovio.merger.core.internaldomain.options;

/**
 Options of an orientation change: the pages and the mode (0 = portrait, 1 = landscape).
 */
public class InternalOrientationOptions extends InternalPagedOptions
{
	private final int mode;

	public InternalOrientationOptions(long fileFormat, String password, int[] pageNumbers, int mode)
	{
		super(fileFormat, password, pageNumbers);
		this.mode = mode;
	}

	public final int getMode()
	{
		return mode;
	}
}
