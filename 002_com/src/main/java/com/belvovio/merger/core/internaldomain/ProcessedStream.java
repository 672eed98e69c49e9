package com.belvovio.merger.core.internaldomain;

import com.belvovio.merger.core.utils.detection.FileFormatDetector;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** 
 Stream is a source for document.
 
*/
public class ProcessedStream
{
	/** Output stream holding the document content. */
	private OutputStream output;
	public final OutputStream getOutput()
	{
		return this.output;
	}

	public final void setOutput(OutputStream value)
	{
		this.output = value;
	}

	/** 
	 Format of the document.
	 
	*/
	private long fileFormat;
	public final long getFileFormat()
	{
		return this.fileFormat;
	}

	public final void setFileFormat(long value)
	{
		this.fileFormat = value;
	}

	/** Index of slice order for processing. */
	private int segmentIndex;
	public final int getSegmentIndex()
	{
		return this.segmentIndex;
	}

	public final void setSegmentIndex(int value)
	{
		this.segmentIndex = value;
	}

	/** Number of components of this document. */
	private int segmentCount;
	public final int getSegmentCount()
	{
		return this.segmentCount;
	}

	public final void setSegmentCount(int value)
	{
		this.segmentCount = value;
	}

	/** Column number for processing. */
	private int columnNumber;
	public final int getColumnNumber()
	{
		return this.columnNumber;
	}

	public final void setColumnNumber(int value)
	{
		this.columnNumber = value;
	}

	/** Row number for processing. */
	private int rowNumber;
	public final int getRowNumber()
	{
		return this.rowNumber;
	}

	public final void setRowNumber(int value)
	{
		this.rowNumber = value;
	}

	/** Position of the stream in the join queue. */
	private int index;
	public final int getIndex()
	{
		return this.index;
	}

	public final void setIndex(int value)
	{
		this.index = value;
	}

	/** Label of the stream. */
	private String label;
	public final String getLabel()
	{
		return this.label;
	}

	public final void setLabel(String value)
	{
		this.label = value;
	}

	/** 
	 Ctor.
	 
	 @param stream The stream.
	 
	 @throws Exception the exception
	*/
	public ProcessedStream(InputStream stream) throws Exception
	{
		// -1 asks for format detection; segment count and column number default to 0.
		this(stream, -1, 0, 0);
	}

	/** 
	 Ctor.
	 
	 @param stream The stream.
	 @param fileFormat Format of the document.
	 @param segmentCount Number of components of this document.
	 @param columnNumber Column number for processing.
	 
	 @throws Exception the exception
	*/
	public ProcessedStream(InputStream stream, long fileFormat, int segmentCount, int columnNumber) throws Exception
	{
		this(stream, fileFormat, segmentCount, columnNumber, 0);
	}

	/** 
	 Ctor.
	 
	 @param stream The stream.
	 @param fileFormat Format of the document.
	 @param segmentCount Number of components of this document.
	 @param columnNumber Column number for processing.
	 @param rowNumber Row number for processing.
	 
	 @throws Exception the exception
	*/
	public ProcessedStream(InputStream stream, long fileFormat, int segmentCount, int columnNumber, int rowNumber) throws Exception
	{
		this(stream, fileFormat, segmentCount, columnNumber, rowNumber, 0);
	}

	/** 
	 Ctor.
	 
	 @param stream The stream.
	 @param fileFormat Format of the document.
	 @param segmentCount Number of components of this document.
	 @param columnNumber Column number for processing.
	 @param rowNumber Row number for processing.
	 @param segmentIndex Index of slice order for processing.
	 
	 @throws Exception the exception
	*/
	public ProcessedStream(InputStream stream, long fileFormat, int segmentCount, int columnNumber, int rowNumber, int segmentIndex) throws Exception
	{
		// Buffers the whole input in memory; the caller keeps ownership of stream, which is not
		// closed here.
		try {
                    ByteArrayOutputStream destStream = new ByteArrayOutputStream();
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                    // A null stream gives an empty output, and detection then runs on zero bytes.
                    if (stream != null) {
                        // Rewinds to the last mark so content already read by a caller is
                        // included.
                        if (stream.markSupported())
                            stream.reset();

                        byte[] tempBytes = IOUtils.toByteArray(stream);
                        // destStream feeds detection only, so the stored output is an independent
                        // copy.
                        destStream.write(tempBytes);
                        outputStream.write(tempBytes);
                    }

                    // -1 means the format has to be detected from the content
                    if (fileFormat == -1L)
                        fileFormat = FileFormatDetector.detectFormat(new ByteArrayInputStream(destStream.toByteArray()));

                    setOutput(outputStream);
                    setFileFormat(fileFormat);
                    setSegmentCount(segmentCount);
                    setColumnNumber(columnNumber);
                    setRowNumber(rowNumber);
                    setSegmentIndex(segmentIndex);

		} catch (Exception ex) { throw new BelvoVioMergerException(ex.getMessage()); }
	}
}
