package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.svg;

/**
 * Defines an interface which can be used by user for process external svg
 * resources. These resources include bitmap images, fonts and other svg
 * documents that referenced or embedded into svg document
 */
public interface ISvgResourceKeeperCallback
{
	/**
	 * Images the resource ready.
	 * 
	 * @param data
	 *            the data
	 * @param dataLength
	 *            Length of the data.
	 * @param path
	 *            The path.
	 * @param canBeDeleted
	 *            If value is equal to true can be deleted after this callback.
	 * @return Returns path or processed name.
	 */
	String onImageResourceReady(byte[] data, int dataLength, String path, boolean[] canBeDeleted);

	/**
	 * Occurs when font resource ready to save
	 * 
	 * @param args
	 *            Arguments container which is using for interactivity data
	 *            transfer.
	 */
	void onFontResourceReady(FontStoringArgs args);

	/**
	 * Svgs the document ready.
	 * 
	 * @param data
	 *            The data.
	 * @param path
	 *            The path.
	 * @return Returns path or processed name.
	 */
	String onSvgDocumentReady(byte[] data, String path);
}
