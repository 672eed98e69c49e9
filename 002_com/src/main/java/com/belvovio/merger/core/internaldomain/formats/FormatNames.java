/*
 * Turns a format code into a short name for messages by looking up the extension of its file type
 * in FileTypeRegistry.
 */
package com.belvovio.merger.core.internaldomain.formats;

import com.belvovio.merger.domain.conversion.FileTypeRegistry;

/**
 * Names of format codes, for messages: the extension without its dot, e.g. "docx" for 2.
 */
public final class FormatNames
{
	private FormatNames()
	{
	}

	/** The extension of the code's file type; the code itself when no file type has it. */
	public static String getName(long fileFormat)
	{
		try
		{
			String extension = FileTypeRegistry.getFileTypeById(fileFormat).getExtension();
			// Strips one leading dot, so ".docx" becomes "docx"; an extension without a dot is
			// returned unchanged.
			return extension.startsWith(".") ? extension.substring(1) : extension;
		}
		catch (RuntimeException e)
		{
			// Any runtime exception from the lookup falls back to the decimal code, e.g. "999".
			return String.valueOf(fileFormat);
		}
	}

	/**
	 * Returns the same result as getName.
	 */
	public static String getFormatName(long fileFormat)
	{
		return getName(fileFormat);
	}
}
