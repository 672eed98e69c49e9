package com.belvovio.merger.legacy.domain;

import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.legacy.detection.DocumentProbe;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;

/// <summary>
/// Used to specify image which is used in the <see cref="Image"/> `join method as array item.
/// </summary>
public class ImageJoinItem
{

	private Stream imageStream;
	/// 
	/// <summary>
	/// Gets or sets the stream of the image to join.
	/// </summary>
	/// <value>
	/// The stream of the image to join.
	/// </value>
	/// 
	@Public
	public final InputStream getImageStream()
	{
		return Stream.toJava(getStream());
	}

	/**
	 * Returns the internal wrapper; getImageStream converts it back to an InputStream on each
	 * call.
	 */
	public Stream getStream()
	{
		return imageStream;
	}

	@Public
	public final void setImageStream(InputStream value)
	{
		setImageStream(Stream.fromJava(value));
	}

	void setImageStream(Stream value)
	{
		imageStream = value;
	}

	private long fileFormat;
	/// 
	/// <summary>
	/// Gets or sets the format of image to determine if it is supported (<see cref="FileFormat"/> `Bmp, <see cref="FileFormat"/> `Png, <see cref="FileFormat"/> `Tiff).
	/// </summary>
	/// <value>
	/// The format of image to determine if it is supported.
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

	private int rowNumber;
	/// 
	/// <summary>
	/// Gets or sets the number of row to join image.
	/// </summary>
	/// <value>
	/// The number of row to join image.
	/// </value>
	/// 
	@Public
	public final int getRowNumber()
	{
		return rowNumber;
	}
	@Public
	public final void setRowNumber(int value)
	{
		rowNumber = value;
	}

	private int columnNumber;
	/// 
	/// <summary>
	/// Gets or sets the number of column to join image.
	/// </summary>
	/// <value>
	/// The number of column to join image.
	/// </value>
	/// 
	@Public
	public final int getColumnNumber()
	{
		return columnNumber;
	}
	@Public
	public final void setColumnNumber(int value)
	{
		columnNumber = value;
	}

	private int imageNumber;
	/// 
	/// <summary>
	/// Gets or sets the number of image for this row and column.
	/// </summary>
	/// <value>
	/// The number of image for this row and column.
	/// </value>
	/// 
	@Public
	public final int getImageNumber()
	{
		return imageNumber;
	}
	@Public
	public final void setImageNumber(int value)
	{
		imageNumber = value;
	}

	/**
	 * No constructor sets this, so it stays null (same row as the previous image) until
	 * setIdentifyRow is called.
	 */
	private String identifyRow;
	/// 
	/// <summary>
	/// Gets or sets the parameter for distinguish rows
	/// if it is null than row for image is same as previous
	/// if it is not null than new row will be created.
	/// </summary>
	/// <value>
	/// The parameter for distinguish rows
	/// if it is null than row for image is same as previous
	/// if it is not null than new row will be created.
	/// </value>
	/// 
	@Public
	public final String getIdentifyRow()
	{
		return identifyRow;
	}
	@Public
	public final void setIdentifyRow(String value)
	{
		identifyRow = value;
	}

	///
	//	<summary>
	//	 * Initializes a new instance of the <see cref="ImageJoinItem"/> class.
	//	</summary>
	//	<param name="imageStream">The stream of the image.</param>
	//	 
	@Public
	public ImageJoinItem(InputStream imageStream)
	{
		// Undefined (-1) format, so it is detected from the stream; row 0, column 0, and image
		// number 0 from the next constructor.
		this(imageStream, FileFormat.Undefined, 0, 0);
	}

	///
	//	<summary>
	//	 * Initializes a new instance of the <see cref="ImageJoinItem"/> class.
	//	</summary>
	//	<param name="imageStream">The stream of image.</param>
	//	<param name="fileFormat">The file format of image.</param>
	//	<param name="rowNumber">Number of row.</param>
	//	<param name="columnNumber">Number of column.</param>
	//	 
	@Public
	public ImageJoinItem(InputStream imageStream, long fileFormat, int rowNumber, int columnNumber)
	{
		this(imageStream, fileFormat, rowNumber, columnNumber, 0);
	}

	///
	//	<summary>
	//	 * Initializes a new instance of the <see cref="ImageJoinItem"/> class.
	//	</summary>
	//	<param name="imageStream">The stream of image.</param>
	//	<param name="fileFormat">The file format of image.</param>
	//	<param name="rowNumber">Number of row.</param>
	//	<param name="columnNumber">Number of column.</param>
	//	<param name="imageNumber">Number of image for this row and column .</param>
	//	 
	@Public
	public ImageJoinItem(InputStream imageStream, long fileFormat, int rowNumber, int columnNumber, int imageNumber)
	{
		// Any failure, such as a null stream or a failed probe, is
		// rethrown as BelvoVioMergerException with only the original message.
		try
		{
			// Undefined (-1) is the value the one-argument constructor passes, so that path always
			// probes the stream.
			if (fileFormat == com.belvovio.merger.legacy.domain.format.FileFormat.Undefined)
			{
				// check format
				if (!imageStream.markSupported())
					imageStream = new java.io.BufferedInputStream(imageStream);
				imageStream.mark(Integer.MAX_VALUE);
				// Probes the same stream that is stored below, then rewinds it to where probing began.
				fileFormat = DocumentProbe.detectFormat(imageStream);
				imageStream.reset();
			}
			setImageStream(imageStream);
			setFileFormat(fileFormat);
			setRowNumber(rowNumber);
			setColumnNumber(columnNumber);
			setImageNumber(imageNumber);
		}
		catch (java.lang.Exception ex)
		{
			throw new BelvoVioMergerException(ex.getMessage());
		}
	}
}
