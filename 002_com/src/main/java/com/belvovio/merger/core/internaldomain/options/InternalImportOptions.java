/*
 * Carries what an embedded-object import needs beyond the format and password: the object's bytes,
 * its extension, the target pages, a position and size, and the image shown for the object.
 */
package com.belvovio.merger.core.internaldomain.options;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;

/**
 Options of an embedded-object import: the object, where it goes and the image shown for it.
 */
public class InternalImportOptions extends InternalLoadOptions
{
	/**
	 * Arrays are kept as given, not copied, and the getters return those same arrays.
	 */
	private final byte[] objectData;
	private final String extension;
	private final int[] pageNumbers;
	private final int x;
	private final int y;
	/**
	 * Width, height and image data are not final, unlike the other fields, so their setters can
	 * replace them after construction.
	 */
	private int width;
	private int height;
	private byte[] imageData;

	/**
	 * No argument is checked; null arrays and zero or negative sizes are stored as passed.
	 */
	public InternalImportOptions(long fileFormat, String password, byte[] objectData, String extension,
			int[] pageNumbers, int x, int y, int width, int height, byte[] imageData)
	{
		super(fileFormat, password);
		this.objectData = objectData;
		this.extension = extension;
		this.pageNumbers = pageNumbers;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.imageData = imageData;
	}

	public final byte[] getObjectData()
	{
		return objectData;
	}

	public final String getExtension()
	{
		return extension;
	}

	public final int[] getPageNumbers()
	{
		return pageNumbers;
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}

	public final int getWidth()
	{
		return width;
	}

	public final void setWidth(int value)
	{
		width = value;
	}

	public final int getHeight()
	{
		return height;
	}

	public final void setHeight(int value)
	{
		height = value;
	}

	public final byte[] getImageData()
	{
		return imageData;
	}

	public final void setImageData(byte[] value)
	{
		imageData = value;
	}
}
