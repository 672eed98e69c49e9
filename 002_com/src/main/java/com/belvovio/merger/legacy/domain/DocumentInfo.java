package com.belvovio.merger.legacy.domain;

import com.belvovio.merger.internal.c.a.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.ms.System.Guid;
import com.belvovio.merger.utils.common.Public;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/// <summary>
/// Gets the information about document <see cref="PageInfo" /> 
/// </summary>
public class DocumentInfo
{
	private Guid guid;

	@Public
	public final UUID getGUID()
	{
		return Guid.toJava(cloneGuid());
	}

	Guid cloneGuid()
	{
		// Every read and write of guid goes through Clone; keep that pattern when adding accessors
		// for the DateTime fields too.
		return guid.Clone();
	}

	@Public
	public final void setGUID(UUID value)
	{
		setGuid(Guid.fromJava(value));
	}

	/**
	 * A null value throws a NullPointerException from Clone before the field is changed.
	 */
	public void setGuid(Guid value)
	{
		this.guid = value.Clone();
	}

	private String password;
	/// 
	/// <summary>
	/// Gets or sets the password used to open a document.
	/// </summary>
	/// 
	/// <value>
	/// Document`s password.
	/// </value>
	/// 
	@Public
	public final String getPassword()
	{
		return password;
	}
	@Public
	public final void setPassword(String value)
	{
		password = value;
	}

	private String extension;
	/// 
	/// <summary>
	/// Gets or sets document extension.
	/// </summary>
	/// 
	/// <value>
	/// The document's extension.
	/// </value>
	/// 
	@Public
	public final String getExtension()
	{
		return extension;
	}
	@Public
	public final void setExtension(String value)
	{
		extension = value;
	}

	private DateTime dateCreated = new DateTime();
	/// 
	/// <summary>
	/// Gets or sets date of document creation.
	/// </summary>
	/// 
	/// <value>
	/// Document creation date.
	/// </value>
	/// 
	@Public
	public final Date getDateCreated()
	{
		return DateTime.toJava(cloneDateCreated());
	}

	DateTime cloneDateCreated()
	{
		return dateCreated.Clone();
	}

	@Public
	public final void setDateCreated(Date value)
	{
		setDateCreated(DateTime.fromJava(value));
	}

	/**
	 * A null value throws a NullPointerException here, and the old date is kept.
	 */
	void setDateCreated(DateTime value)
	{
		dateCreated = value.Clone();
	}

	private DateTime dateModified = new DateTime();
	/// 
	/// <summary>
	/// Gets or sets document modification date.
	/// </summary>
	/// 
	/// <value>
	/// The document's modification date.
	/// </value>
	/// 
	@Public
	public final Date getDateModified()
	{
		return DateTime.toJava(cloneDateModified());
	}

	DateTime cloneDateModified()
	{
		return dateModified.Clone();
	}

	@Public
	public final void setDateModified(Date value)
	{
		setDateModified(DateTime.fromJava(value));
	}

	void setDateModified(DateTime value)
	{
		dateModified = value.Clone();
	}

	/**
	 * Null until setPages is called; the getter returns the stored list itself, so changes made by
	 * callers are visible here.
	 */
	private List<PageInfo> pages;
	/// 
	/// <summary>
	/// Gets or sets the collection of document`s <see cref="PageInfo"></see> .
	/// </summary>
	/// 
	/// <value>
	/// The document`s pages.
	/// </value>
	/// 
	@Public
	public final List<PageInfo> getPages()
	{
		return pages;
	}
	@Public
	public final void setPages(List<PageInfo> value)
	{
		pages = value;
	}

	/**
	 * Defaults to 0 until set; nothing keeps it in step with the heights in pages.
	 */
	private int maxPageHeight;
	/// 
	/// <summary>
	/// Gets or sets the maximum height of document`s pages.
	/// </summary>
	/// 
	/// <value>
	/// The maximum height of document`s pages.
	/// </value>
	/// 
	@Public
	public final int getMaxPageHeight()
	{
		return maxPageHeight;
	}
	@Public
	public final void setMaxPageHeight(int value)
	{
		maxPageHeight = value;
	}

	private int maxPageWidth;
	/// 
	/// <summary>
	/// Gets or sets the maximum width of document`s pages.
	/// </summary>
	/// 
	/// <value>
	/// The maximum width of document`s pages.
	/// </value>
	/// 
	@Public
	public final int getMaxPageWidth()
	{
		return maxPageWidth;
	}
	@Public
	public final void setMaxPageWidth(int value)
	{
		maxPageWidth = value;
	}

	/**
	 * Byte count as given by the caller; nothing here checks that it is non-negative.
	 */
	private long size;
	/// 
	/// <summary>
	/// Gets or sets the size of document in bytes.
	/// </summary>
	/// 
	/// <value>
	/// The size of document in bytes.
	/// </value>
	/// 
	@Public
	public final long getSize()
	{
		return size;
	}
	@Public
	public final void setSize(long value)
	{
		size = value;
	}

	/**
	 * Holds a FileFormat constant. It starts at 0, which equals FileFormat.Doc rather than
	 * Undefined (-1), so an unset instance reports Doc.
	 */
	private long fileFormat;
	/// 
	/// <summary>
	/// Gets or sets the file format of document.
	/// </summary>
	/// 
	/// <value>
	/// The file format of document.
	/// </value>
	/// 
	@Public
	public final long getFileFormat()
	{
		return fileFormat;
	}
	@Public
	public final void setFileFormat(long value)
	{
		fileFormat = value;
	}

	public DocumentInfo()
	{
		// Must be set here because getGUID dereferences guid through cloneGuid and would throw a
		// NullPointerException on a fresh instance.
		this.guid = new Guid();
		this.dateCreated = new DateTime();
		this.dateModified = new DateTime();
	}
}
