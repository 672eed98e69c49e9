package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.svg;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

/**
 * Arguments container which using for intermediate data transfer between
 * rendering process and font resource callback. It contains information about
 * the original font name, font stream and other information about parsed font
 * name
 */
public class FontStoringArgs
{
	/**
	 * The file name
	 */
	private String sourceFontFileName;
	/**
	 * The source font stream
	 */
	private Stream sourceFontStream;
	/**
	 * The destination font stream
	 */
	private Stream destFontStream;
	/**
	 * The font file uri
	 */
	private String fontFileUri;
	/**
	 * true if automatically disposing stream after completes loading
	 */
	private boolean disposeStream;
	/**
	 * The type of font storing.
	 */
	private int fontStoreType;

	/**
	 * Gets the filename of original font.
	 * 
	 * @return The source font's filename
	 */
	public String getSourceFontFileName()
	{
		return sourceFontFileName;
	}

	/**
	 * Sets the filename of original font.
	 * 
	 * @param value
	 *            String containing font filename
	 */
	void setSourceFontFileName(String value)
	{
		// The source name and stream have package-private setters. Only code in this package fills
		// them, and a callback can read them but not replace them.
		sourceFontFileName = value;
	}

	/**
	 * Gets the stream of original font.
	 * 
	 * @return The source font stream
	 */
	public Stream getSourceFontStream()
	{
		return sourceFontStream;
	}

	/**
	 * Sets the stream of original font.
	 * 
	 * @param value
	 *            The source font stream
	 */
	void setSourceFontStream(Stream value)
	{
		sourceFontStream = value;
	}

	/**
	 * Gets or Sets the stream of saving font.
	 * 
	 * @return The saving font stream
	 */
	public Stream getDestFontStream()
	{
		return destFontStream;
	}

	/**
	 * Gets or Sets the stream of saving font.
	 * 
	 * @param value
	 *            Original stream or new stream
	 */
	public void setDestFontStream(Stream value)
	{
		// This is one of the fields CallbackAdapter copies back into the FontResource after the
		// callback, so a callback may swap in its own stream.
		destFontStream = value;
	}

	/**
	 * Gets the final path where font file must be saved in external storage
	 * 
	 * @return The font file URI.
	 */
	public String getFontFileUri()
	{
		return fontFileUri;
	}

	/**
	 * Sets the final path where font file must be saved in external storage
	 * 
	 * @param value
	 *            String with Uri where font stream
	 */
	public void setFontFileUri(String value)
	{
		// This value is copied back to the FontResource after the callback, so a callback may
		// change where the font is saved.
		fontFileUri = value;
	}

	/**
	 * Gets a value indicating whether to automatically sets font streams
	 * disposing after operation of loading fonts completes.
	 * 
	 * @return true if automatically disposing all streams after completes
	 *         loading
	 */
	public boolean getDisposeStream()
	{
		return disposeStream;
	}

	/**
	 * Sets a value indicating whether to automatically sets font streams
	 * disposing after operation of loading fonts completes.
	 * 
	 * @param value
	 *            true if automatically disposing all streams after completes
	 *            loading
	 */
	public void setDisposeStream(boolean value)
	{
		// This is false unless set, and it is copied back to the FontResource after the callback.
		disposeStream = value;
	}

	/**
	 * Gets font storing type FontStoreType.
	 * 
	 * @return The font store type
	 */
	public int getFontStoreType()
	{
		return fontStoreType;
	}

	/**
	 * Sets font storing type FontStoreType.
	 * 
	 * @param value
	 *            The font store type
	 */
	public void setFontStoreType(int value)
	{
		// No check is made: any int is stored, not only the FontStoreType values.
		fontStoreType = value;
	}
}
