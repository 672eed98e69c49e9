/*
 * Base of the internal options, holding a format code and a password. The no-argument constructor
 * leaves the code 0 and the password null.
 */
package com.belvovio.merger.core.internaldomain.security;

/**
 Internal options of a loaded document: its format code and password.
 */
public class InternalLoadOptions
{
	private long fileFormat;
	private String password;

	public InternalLoadOptions()
	{
	}

	public InternalLoadOptions(long fileFormat, String password)
	{
		this.fileFormat = fileFormat;
		this.password = password;
	}

	public final long getFileFormat()
	{
		return fileFormat;
	}

	public final String getPassword()
	{
		return password;
	}
}
