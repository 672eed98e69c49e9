/*
 * Validates the input, makes sure the stream can be rewound, and hands it to the loader registered
 * for the requested file format, returning that loader's DocumentInfo2.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.common.InputValidator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class DocumentPageReader
{
	public final DocumentInfo2 readPages(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		InputValidator.validate(stream, loadOptions);

		// Streams without mark support are read into memory, so the loaders can rewind them.
		if (stream.markSupported())
		{
			stream.reset();
		}
		else
		{
			stream = new ByteArrayInputStream(org.apache.commons.io.IOUtils.toByteArray(stream));
		}

		// A new registry is built on each call, and an unregistered format id throws
		// FileTypeNotSupportedException before any loading starts.
		return new PageLoaderRegistry().getHandler(loadOptions.getFileFormat()).load(stream, loadOptions);
	}
}
