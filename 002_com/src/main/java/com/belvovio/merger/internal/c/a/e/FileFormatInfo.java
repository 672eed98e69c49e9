/*
 * Read-only holder for the integer format code chosen by FileFormatUtil.detect, for example 0 for
 * an empty stream.
 */
package com.belvovio.merger.internal.c.a.e;

public class FileFormatInfo
{
	private int formatType;

	private FileFormatInfo()
	{
	}

	FileFormatInfo(int fileFormatType)
	{
		formatType = fileFormatType;
	}
	public final int getFileFormatType()
	{
		return formatType;
	}
}
