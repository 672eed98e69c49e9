package com.belvovio.merger.core.internaldomain;

import com.belvovio.merger.internal.c.a.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.ms.System.Guid;

import java.util.List;

/** 
 Document info
 
*/
public class DocumentInfo2
{
	/** 
	 Document unique file identifier.
	 
	*/
	private Guid fileGuid = new Guid();

	/** 
	 The password needed to unlock an encrypted document.
	 
	*/
	private String password;

	/** 
	 Extension of input file.
	 
	*/
	private String extension;

	/** 
	 DateTime instance that represents creation time.
	 
	*/
	private DateTime creationTime = new DateTime();

	/** 
	 DateTime of the last modification.
	 
	*/
	private DateTime modificationTime = new DateTime();

	/** 
	 Pages of the document.
	 
	*/
	private List<PageInfo2> pages;

	/** 
	 Number of components of this document.
	 
	*/
	private int partCount;

	/** 
	 Document priority.
	 
	*/
	private int priority;

	/** 
	 Document size.
	 
	*/
	private long size;

	/** 
	 File format of the document.
	 
	*/
	private long fileFormat;

	/**
	 * value must not be null, since Clone() is called on it.
	 */
	public final void setGuid(Guid value)
	{
		fileGuid = value.Clone();
	}

	public final void setPassword(String value)
	{
		password = value;
	}

	public final void setExtension(String value)
	{
		extension = value;
	}

	public final List<PageInfo2> getPages()
	{
		return pages;
	}

	/**
	 * The list is stored by reference, so later changes by the caller show up in getPages().
	 */
	public final void setPages(List<PageInfo2> value)
	{
		pages = value;
	}

	public final void setPartCount(int value)
	{
		partCount = value;
	}

	public final void setPriority(int value)
	{
		priority = value;
	}

	public final long getSize()
	{
		return size;
	}

	/**
	 * Size is a long, so documents over 2 GB fit.
	 */
	public final void setSize(long value)
	{
		size = value;
	}

	public final void setFileFormat(long value)
	{
		fileFormat = value;
	}
}
