/*
 * Describes an archive entry by name and directory flag, and writes its content to a Stream.
 */
package com.belvovio.merger.core.formats.archive;

import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;

public abstract interface ArchiveEntry
{

	String getName();

	boolean isDirectory();
	void writeTo2(Stream stream) throws Exception;
}
