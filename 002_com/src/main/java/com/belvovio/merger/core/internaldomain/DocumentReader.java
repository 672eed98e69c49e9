package com.belvovio.merger.core.internaldomain;

import com.belvovio.merger.core.internaldomain.options.JoinSourceOptions;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** 
 Document reader for opening and analysing a document.
 
*/
public class DocumentReader
{
	private InputStream stream;
	public final InputStream getStream()
	{
		return stream;
	}
	public final void setStream(InputStream value)
	{
		stream = value;
	}

	/** 
	 Initializes a new instance of the DocumentReader class. 
	 
	 @param stream stream containing the document.
	 @param fileFormat format of the stream, -1 to detect it.
	 @param password the password of the document.
	 @throws Exception 
	*/
	public DocumentReader(InputStream stream, long fileFormat, String password) throws Exception
	{
		this(stream, fileFormat, password, null);
	}

	/**
	 * stream must not be null. Its whole content is read into memory here, and pages may be null.
	 */
	public DocumentReader(InputStream stream, long fileFormat, String password, List<Integer> pages) throws Exception
	{
		// Rewinds to the last mark so content read earlier by a caller is included.
		if (stream.markSupported())
			stream.reset();

		byte[] tempBytes = IOUtils.toByteArray(stream);
		InputStream tempStream = new ByteArrayInputStream(tempBytes);

		// The stored stream is an in-memory copy. Closing a ByteArrayInputStream has no effect, so
		// it stays readable.
		InputStream inputStream = new ByteArrayInputStream(tempBytes);
		setStream(inputStream);

		// -1 means the format has to be detected from the content
		if (fileFormat == -1L)
		{
			fileFormat = com.belvovio.merger.core.utils.detection.FileFormatDetector.detectFormat(tempStream);
		}

		inputStream.close();
		tempStream.close();

		// Options are set last; the getters below fail with NullPointerException until then.
		setOptions(new JoinSourceOptions(fileFormat, password, pages));
	}

	/** 
	 Load options.
	 
	*/
	private com.belvovio.merger.core.internaldomain.options.JoinSourceOptions options;
	/** 
	 Document options.
	 
	*/
	public final com.belvovio.merger.core.internaldomain.options.JoinSourceOptions getOptions()
	{
		return options;
	}
	public final void setOptions(com.belvovio.merger.core.internaldomain.options.JoinSourceOptions value)
	{
		options = value;
	}

	/** 
	 Gets file format.
	 
	*/
	public final long getFileFormat()
	{
		return this.getOptions().getFileFormat();
	}

	/** 
	 The password which document is encrypted with.
	 
	*/
	public final String getPassword()
	{
		return this.getOptions().getPassword();
	}

	/** 
	 Delegates to the load options.
	 
	*/
	public final boolean coversAllPages(int pageCount)
	{
		// Delegates to the load options.
		return getOptions().coversAllPages(pageCount);
	}

	/** 
	 Delegates to the load options.
	 
	*/
	public final List<Integer> getPageNumbers(int pageCount)
	{
		return getOptions().getPageNumbers(pageCount);
	}

	/**
	 Returns List of selected Pages.
	 */
	public final java.util.List<Integer> getPages()
	{
		return getOptions().getPages();
	}
}
