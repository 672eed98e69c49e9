/*
 * Holds one output document's stream and format code, fixed at construction. A split page number
 * and a processed count can be set afterwards by the producing operation.
 */
package com.belvovio.merger.core.internaldomain.results;

import java.io.OutputStream;

/**
 One document produced by an operation.
 */
public class OperationResult
{
	private final OutputStream stream;
	private final long fileFormat;
	private int pageNumber;
	/**
	 * Starts at 1, so a result whose operation never sets it reports a count of 1.
	 */
	private int resultCount = 1;

	public OperationResult(OutputStream stream, long fileFormat)
	{
		this.stream = stream;
		this.fileFormat = fileFormat;
	}

	/** The document bytes; a ByteArrayOutputStream. */
	public final OutputStream getStream()
	{
		return stream;
	}

	public final long getFileFormat()
	{
		return fileFormat;
	}

	/** Page number of a split part; 0 when not set. */
	public final int getPageNumber()
	{
		return pageNumber;
	}

	public final void setPageNumber(int value)
	{
		pageNumber = value;
	}

	/** The count the operation processed, e.g. the pages rotated; 1 unless set. */
	public final int getResultCount()
	{
		return resultCount;
	}

	public final void setResultCount(int value)
	{
		resultCount = value;
	}
}
