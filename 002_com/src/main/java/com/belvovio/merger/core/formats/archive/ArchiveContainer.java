/*
 * Interface for an archive: a read-only list of its entries, adding an entry from an input stream,
 * and saving to an output stream.
 */
package com.belvovio.merger.core.formats.archive;

import com.belvovio.merger.internal.c.a.ms.System.Collections.ObjectModel.ReadOnlyCollection;

public abstract interface ArchiveContainer
{
	ReadOnlyCollection<ArchiveEntry> getReadOnlyEntries();

	void addEntry(String entryName, java.io.InputStream stream);
	void save(java.io.OutputStream stream) throws Exception;
}
