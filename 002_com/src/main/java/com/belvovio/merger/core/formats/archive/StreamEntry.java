/*
 * Holds one archive entry read into memory: the raw tar or zip entry object, its name, its
 * directory flag and a Stream over its buffered bytes. The constructor copies the name and flag
 * from the entry type that matches the format code. writeTo2 copies the buffered content to a
 * target Stream.
 */
package com.belvovio.merger.core.formats.archive;

import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

class StreamEntry implements ArchiveEntry
{
	/**
	 * Kept so writeTo2 can check again that the entry matches the format.
	 */
	private Object entry;

	private long format;
	private String name;
	private boolean directory;

	public Stream stream;
	public final Stream getStream() throws Exception
	{
		return stream;
	}
	private void setStream(Stream value)
	{
		stream = value;
	}

	@Override
	public final String getName()
	{
		return this.name;
	}
	private void setName(String value)
	{
		this.name = value;
	}

	@Override
	public final boolean isDirectory()
	{
		return directory;
	}
	private void setDirectory(boolean value)
	{
		directory = value;
	}

	public StreamEntry(Object entry, long format, java.io.ByteArrayInputStream stream)
	{
		this.entry = entry;
		this.format = format;
		// When the cast for the chosen format yields null, name and stream stay null and directory
		// stays false.
		switch ((int) this.format)
		{
			default:
			{
				ZipArchiveEntry zipEntry = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(this.entry, ZipArchiveEntry.class);
				if (zipEntry != null)
				{
					setName(zipEntry.getName());
					setDirectory(zipEntry.isDirectory());
					setStream(Stream.fromJava(stream));
				}
				break;
			}
			case 56:
			{
				org.apache.commons.compress.archivers.tar.TarArchiveEntry tarEntry = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(this.entry, org.apache.commons.compress.archivers.tar.TarArchiveEntry.class);
				if (tarEntry != null)
				{
					setName(tarEntry.getName());
					setDirectory(tarEntry.isDirectory());
					setStream(Stream.fromJava(stream));
				}
				break;
			}
		}
	}

	@Override
	public final void writeTo2(Stream stream) throws Exception
	{
		// Nothing is written when the entry doesn't match the format. Otherwise getStream must
		// hold a MemoryStream; any other Stream type throws ClassCastException.
		switch ((int) format)
		{
			case 56:
			{
				org.apache.commons.compress.archivers.tar.TarArchiveEntry tarEntry = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(entry, org.apache.commons.compress.archivers.tar.TarArchiveEntry.class);
				if (tarEntry != null)
				{
					((MemoryStream) this.getStream()).writeTo(stream);
				}
				break;
			}
			default:
			{
				ZipArchiveEntry zipEntry = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(entry, ZipArchiveEntry.class);
				if (zipEntry != null)
				{
					((MemoryStream) this.getStream()).writeTo(stream);
				}
				break;
			}
		}
	}
}
