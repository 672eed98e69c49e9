/*
 * Loader contract used by Image.getFileFormat: canLoad selects a loader, and probeFormat returns
 * its FileFormat value.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.system.io.Stream;

public interface IImageLoaderDescriptor
{
	long probeFormat(Stream stream);

	boolean canLoad(StreamContainer container, LoadOptions loadOptions);
}
