/*
 * Supplies a default resource callback, plus an adapter that lets any ISvgResourceKeeperCallback
 * serve as an SvgResourceHandler. The default keeps each image path and marks the image deletable,
 * sets fonts to FontStoreType.None, and decodes nested SVG bytes with the default encoding. wrap
 * builds a CallbackAdapter, which forwards image and document calls unchanged. For fonts, it
 * copies FontResource fields into a FontStoringArgs, calls the callback, then writes the results
 * back.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.svg;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.svgprocessing.SvgResourceHandler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.fonts.FontResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.TextEncoding;

public class SvgResourceKeeperCallback implements ISvgResourceKeeperCallback
{

	@Override
	public String onImageResourceReady(byte[] data, int dataLength,
			String path, boolean[] canBeDeleted)
	{
		// canBeDeleted is a one-element out parameter whose slot 0 returns the answer, so the
		// caller must pass a non-empty array.
		canBeDeleted[0] = true;
		return path;
	}

	@Override
	public void onFontResourceReady(FontStoringArgs args)
	{
		args.setFontStoreType(FontStoreType.None);
	}

	@Override
	public String onSvgDocumentReady(byte[] data, String path)
	{
		// Returns the decoded document text itself; path is not used.
		return TextEncoding.getDefaultEncoding().getString(data);
	}

	public static SvgResourceHandler wrap(ISvgResourceKeeperCallback callback)
	{
		return new CallbackAdapter(callback);
	}

	/**
	 * Callback adapter allows wrapping ISvgResourceKeeperCallback implementations.
	 */
	static class CallbackAdapter implements SvgResourceHandler
	{
		// The wrapped callback.
		private ISvgResourceKeeperCallback callback;

		/**
		 * Initializes a new instance of the CallbackAdapter class.
		 * 
		 * @param callback
		 *            The callback.
		 */
		CallbackAdapter(ISvgResourceKeeperCallback callback)
		{
			this.callback = callback;
		}

		/**
		 * Gets the wrapped callback.
		 * 
		 * @return The callback.
		 */
		ISvgResourceKeeperCallback getCallback()
		{
			return callback;
		}

		/**
		 * Sets the wrapped callback.
		 * 
		 * @param callback
		 *            The callback.
		 */
		void setCallback(ISvgResourceKeeperCallback callback)
		{
			this.callback = callback;
		}

		@Override
		public String onImageResource(byte[] data, int dataLength, String path,
			boolean[] canBeDeleted)
		{
			return callback.onImageResourceReady(data, dataLength, path, canBeDeleted);
		}

		@Override
		public void onFontResource(FontResource font)
		{
			FontStoringArgs args = new FontStoringArgs();
			args.setDestFontStream(font.getDestStream());
			args.setDisposeStream(font.getDisposeStream());
			args.setFontFileUri(font.getFileUri());
			args.setFontStoreType(font.getStoreType());
			args.setSourceFontFileName(font.getSourceFileName());
			args.setSourceFontStream(font.getSourceStream());

			callback.onFontResourceReady(args);

			// Only the four fields that FontStoringArgs exposes public setters for are copied
			// back; the font keeps its own source name and stream.
			font.setDestStream(args.getDestFontStream());
			font.setDisposeStream(args.getDisposeStream());
			font.setFileUri(args.getFontFileUri());
			font.setStoreType(args.getFontStoreType());
		}

		@Override
		public String onSvgDocument(byte[] data, String path)
		{
			return callback.onSvgDocumentReady(data, path);
		}
	}
}
