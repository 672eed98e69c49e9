/*
 * Stores a source, a numeric file format and a password, each set once in the constructor; only
 * the format can be read back, through getFileFormat.
 */
package com.belvovio.merger.core.formats.archive;

public class ArchiveOptions implements FileFormatDescriptor
{
	private Object source;
	private long fileFormat;
	private String password;

	private void setSource(Object value)
	{
		source = value;
	}

	@Override
	public final long getFileFormat()
	{
		return fileFormat;
	}
	private void setFileFormat(long value)
	{
		fileFormat = value;
	}

	private void setPassword(String value)
	{
		password = value;
	}

	public ArchiveOptions(Object source, long format, String password)
	{
		setSource(source);
		setFileFormat(format);
		setPassword(password);
	}
}
