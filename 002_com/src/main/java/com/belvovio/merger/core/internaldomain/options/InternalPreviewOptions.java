/*
 * Paged options for rendering page images. It adds a fixed width, height, resolution and a save
 * format code, which FormatMapper turns into each engine's format.
 */
package com.belvovio.merger.core.internaldomain.options;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;

/**
 Options of a page preview: pages, image size, resolution and image save format.
 */
public class InternalPreviewOptions extends InternalPagedOptions
{
	private final int width;
	private final int height;
	private final int resolution;
	private final int saveFormat;

	public InternalPreviewOptions(long fileFormat, String password, int[] pageNumbers, int width, int height,
			int resolution, int saveFormat)
	{
		super(fileFormat, password, pageNumbers);
		this.width = width;
		this.height = height;
		this.resolution = resolution;
		this.saveFormat = saveFormat;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getHeight()
	{
		return height;
	}

	public final int getResolution()
	{
		return resolution;
	}

	public final int getSaveFormat()
	{
		return saveFormat;
	}

	/** The chosen pages, or every page from 1 to pageCount. */
	public final java.util.List<Integer> getPageNumbers(int pageCount)
	{
		// getOrCreatePages from the base class gives an engine list, which List.toJava converts.
		// With no pages chosen and pageCount 3 the result holds 1, 2, 3.
		return List.toJava(getOrCreatePages(pageCount));
	}
}
