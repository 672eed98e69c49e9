/*
 * Maps a document's content to a FileTypeRegistry id in three steps: a detector code from the
 * stream, a FileType found by extension, and the registry id of that type. An unknown extension,
 * or a type the registry rejects, ends in -1 rather than an exception.
 */
package com.belvovio.merger.core.utils.detection;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.utils.io.adapters.StreamAdapter;

import java.io.InputStream;

/**
 * Detects the format of a document from its content with the bundled format detection, as
 * Merger does for joined files, and gives it as the format id of {@link FileTypeRegistry}.
 */
public final class FileFormatDetector
{
	/**
	 * The constructor is private, so only the static methods are used.
	 */
	private FileFormatDetector()
	{
	}

	/**
	 * Reads the stream to its end.
	 * @param stream The document content.
	 * @return The format id of the content in the numbering of FileTypeRegistry, or -1 when the
	 * content is not recognised or its type has no id.
	 */
	public static long detectFormat(InputStream stream) throws Exception
	{
		return detectFormat(stream, null);
	}

	/**
	 * Reads the stream to its end; the password opens a protected package to tell its type.
	 */
	public static long detectFormat(InputStream stream, String password) throws Exception
	{
		int format = new com.belvovio.merger.internal.c.g.f.adapters.a().b(new StreamAdapter(stream), password);
		// The string from getName gets a leading dot so that it is matched as a file extension.
		FileType fileType = FileType.fromExtension("." + com.belvovio.merger.internal.c.g.f.domain.b.getName(format));
		if (fileType == FileType.Unknown)
		{
			return -1L;
		}
		try
		{
			return FileTypeRegistry.getFileTypeId(fileType);
		}
		catch (FileTypeNotSupportedException e)
		{
			return -1L;
		}
	}
}
