/*
 * Pairs a page number with the stream that holds that page's rendered image, both fixed at
 * construction.
 */
package com.belvovio.merger.core.internaldomain.preview;

import java.io.OutputStream;

/**
 The image of one page.
 */
public class PageOutput
{
	private final int pageNumber;
	private final OutputStream stream;

	public PageOutput(int pageNumber, OutputStream stream)
	{
		this.pageNumber = pageNumber;
		this.stream = stream;
	}

	public final int getPageNumber()
	{
		return pageNumber;
	}

	/** The image bytes; a ByteArrayOutputStream. */
	public final OutputStream getStream()
	{
		return stream;
	}
}
