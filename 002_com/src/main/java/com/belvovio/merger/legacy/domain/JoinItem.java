package com.belvovio.merger.legacy.domain;

import org.apache.commons.io.IOUtils;
import com.belvovio.merger.legacy.detection.DocumentProbe;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.options.JoinOptions;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class JoinItem
{
	private InputStream document;
	/// 
	/// <summary>
	/// Get or sets input document stream.
	/// </summary>
	/// 
	/// <value>
	/// The document stream.
	/// </value>
	/// 
	@Public
	public final InputStream getDocument()
	{
		return document;
	}
	@Public
	public final void setDocument(InputStream value)
	{
		document = value;
	}

	@Public
	public JoinItem(InputStream document)
	{
		// Undefined (-1) format so it is detected, no password, and an empty page list.
		this(document, FileFormat.Undefined, null, new ArrayList<Integer>());
	}

	@Public
	public JoinItem(InputStream document, long fileFormat, String password)
	{
		this(document, fileFormat, password, new ArrayList<Integer>());
	}

	@Public
	public JoinItem(InputStream document, long fileFormat, String password, List<Integer> pages)
	{
		try
		{
			// Reads the caller's stream to its end and keeps the bytes in memory; the caller's
			// stream is left open and fully consumed.
			byte[] bytes = IOUtils.toByteArray(document);
			// Two separate streams over the same bytes, so probing the format does not move the
			// position of the stream stored as the document.
			InputStream checkStream = new java.io.ByteArrayInputStream(bytes);
			InputStream resultStream = new java.io.ByteArrayInputStream(bytes);
			setDocument(resultStream);

			if (fileFormat == com.belvovio.merger.legacy.domain.format.FileFormat.Undefined)
			{
				fileFormat = DocumentProbe.detectFormat(checkStream);
			}
			// Closing a ByteArrayInputStream has no effect, so the stored document can still be
			// read afterwards.
			resultStream.close();
			checkStream.close();
			// JoinOptions gets the final format, after detection, and the same pages list object
			// that is stored by setPages below.
			setJoinOptions(new JoinOptions(fileFormat, password, pages));
			setPassword(password);
			setFileFormat(fileFormat);
			setPages(pages);
		}
		catch (java.lang.Exception ex)
		{
			// Failures while reading or probing lose their original type; only the message is
			// kept.
			throw new BelvoVioMergerException(ex.getMessage());
		}
	}

	private JoinOptions joinOptions;
	/// 
	/// <summary>
	/// Get or sets document options. They provide information about document. 
	/// </summary>
	/// 
	/// <value>
	/// Document options <see cref="JoinOptions"></see> .
	/// </value>
	/// 
	@Public
	public final JoinOptions getJoinOptions()
	{
		return joinOptions;
	}
	@Public
	public final void setJoinOptions(JoinOptions value)
	{
		joinOptions = value;
	}

	private long fileFormat;
	/// 
	/// <summary>
	/// Gets or sets document`s file format.
	/// </summary>
	/// 
	/// <value>
	/// Document`s file format.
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

	/// <summary>
	/// Gets the copy of the list of pages which have to be used for current document in joining.
	/// </summary>
	/// <param name="index">The document index.</param>
	/// <returns>
	/// The list of pages, which have to be used for current document in joining.
	/// </returns>
	/// 
	@Public
	public final List<Integer> pagesForDocument(int index)
	{
		// Throws a NullPointerException if setJoinOptions was given null after construction.
		return getJoinOptions().pagesForDocument(index);
	}

	private List<Integer> pages;
	@Public
	public final List<Integer> getPages()
	{
		return pages;
	}
	@Public
	public final void setPages(List<Integer> value)
	{
		pages = value;
	}
}
