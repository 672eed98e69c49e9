/*
 * Creates the empty DocumentInfo2 that each page loader then fills: a fresh Guid, the format id
 * and its name, the password, the stream's byte count and an empty page list.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.formats.FormatNames;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.Guid;

import java.io.InputStream;
import java.util.ArrayList;

class DocumentFactory2
{
	public static DocumentInfo2 createDocument(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		DocumentInfo2 documentInfo = new DocumentInfo2();
		documentInfo.setGuid(Guid.newGuid().Clone());
		documentInfo.setFileFormat(loadOptions.getFileFormat());
		documentInfo.setExtension(FormatNames.getFormatName(loadOptions.getFileFormat()));
		documentInfo.setPassword(loadOptions.getPassword());
		// Read the whole stream to measure its size, then rewind it
		byte[] content = org.apache.commons.io.IOUtils.toByteArray(stream);
		// The reset puts the stream back so the loader built next reads it from the start, which
		// needs a stream that supports mark, as DocumentPageReader arranges.
		stream.reset();
		// The size counts only bytes from the stream's position at the call, which is its start
		// after DocumentPageReader rewinds or buffers it.
		documentInfo.setSize(content.length);
		documentInfo.setPages(new ArrayList<PageInfo2>());

		return documentInfo;
	}
}
