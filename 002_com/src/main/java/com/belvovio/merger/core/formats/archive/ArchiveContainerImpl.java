/*
 * Wraps an archive held in source and picks its behaviour from a numeric format code: 56 uses the
 * Commons Compress tar streams, 55 and 57 do nothing, and any other value uses the zip streams.
 * Reading happens in the constructor, which buffers every non-directory entry of an input stream
 * in source as a StreamEntry. Writing goes through an output stream in source: call addEntry for
 * each entry, then save.
 */
package com.belvovio.merger.core.formats.archive;

import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.Collections.ObjectModel.ReadOnlyCollection;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

public class ArchiveContainerImpl implements ArchiveContainer
{
	/**
	 * Holds either an archive input stream for reading or an archive output stream for writing;
	 * each method casts it to the type its format branch needs.
	 */
	private Object source;

	/**
	 * Fixed at construction, this code chooses the branch in every method.
	 */
	private final long format;
	private List<ArchiveEntry> entries;
	public final List<ArchiveEntry> getEntries()
	{
		return this.entries;
	}

	private void setEntries(List<ArchiveEntry> value)
	{
		this.entries = value;
	}

	private ReadOnlyCollection<ArchiveEntry> readOnlyEntries;

	@Override
	public final ReadOnlyCollection<ArchiveEntry> getReadOnlyEntries()
	{
		return this.readOnlyEntries;
	}

	private void setReadOnlyEntries(ReadOnlyCollection<ArchiveEntry> value)
	{
		this.readOnlyEntries = value;
	}

	public ArchiveContainerImpl(Object archiveHolder, long format) throws Exception
	{
		this.source = archiveHolder;
		this.format = format;
		setEntries(new List<ArchiveEntry>());

		// Formats 55 and 57 read nothing, so the entry list stays empty.
		switch ((int) this.format)
		{
			case 55:
			case 57:
				break;
			case 56:
			{
				org.apache.commons.compress.archivers.tar.TarArchiveInputStream inputStream = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(source, org.apache.commons.compress.archivers.tar.TarArchiveInputStream.class);
				// When the cast result is null, no entries are read and the list stays empty.
				if (inputStream != null)
				{
					try
					{
						while (true)
						{
							// getNextEntry moves the stream to the next entry's data and returns
							// null after the last one, which ends the loop.
							org.apache.commons.compress.archivers.tar.TarArchiveEntry entry = inputStream.getNextEntry();
							if (entry == null)
							{
								break;
							}

							// Directory entries are skipped, so only files appear in the entry
							// list.
							if (!entry.isDirectory())
							{
								java.io.ByteArrayOutputStream entryStream = new java.io.ByteArrayOutputStream();
								// copy reads only to the end of the current entry, because the
								// archive stream reports end of data there. Buffering the bytes
								// keeps the entry readable after the archive stream is closed
								// below.
								org.apache.commons.compress.utils.IOUtils.copy(inputStream, entryStream);
								getEntries().add(new StreamEntry(entry, this.format, new java.io.ByteArrayInputStream(entryStream.toByteArray())));
							}
						}
					}
					catch (Exception ex)
					{
						// Any read failure becomes a BelvoVioMergerException carrying only the
						// original message.
						throw new BelvoVioMergerException(ex.getMessage());
					}
					finally
					{
						// The source is closed even on failure, so it can't be read again after
						// construction.
						org.apache.commons.compress.utils.IOUtils.closeQuietly(inputStream);
					}
				}
				break;
			}
			default:
			{
				ZipArchiveInputStream inputStream = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(source, ZipArchiveInputStream.class);
				if (inputStream != null)
				{
					try
					{
						while (true)
						{
							// Same loop as the tar branch, using the zip reader.
							ZipArchiveEntry entry = inputStream.getNextZipEntry();
							if (entry == null)
							{
								break;
							}

							if (!entry.isDirectory())
							{
								java.io.ByteArrayOutputStream entryStream = new java.io.ByteArrayOutputStream();
								org.apache.commons.compress.utils.IOUtils.copy(inputStream, entryStream);
								getEntries().add(new StreamEntry(entry, this.format, new java.io.ByteArrayInputStream(entryStream.toByteArray())));
							}
						}
					}
					catch (Exception ex)
					{
						throw new BelvoVioMergerException(ex.getMessage());
					}
					finally
					{
						org.apache.commons.compress.utils.IOUtils.closeQuietly(inputStream);
					}
				}
				break;
			}
		}
		// This list is built once, after reading. addEntry writes to the output stream and never
		// adds to it.
		setReadOnlyEntries(new ReadOnlyCollection<ArchiveEntry>(getEntries()));
	}

	@Override
	public final void addEntry(String entryName, java.io.InputStream stream)
	{
		switch ((int) format)
		{
			case 55:
			case 57:
				break;
			case 56:
			{
				try
				{
					org.apache.commons.compress.archivers.tar.TarArchiveOutputStream outputStream = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(source, org.apache.commons.compress.archivers.tar.TarArchiveOutputStream.class);
					// The whole input is read into memory first so its length is known, because
					// the tar header needs the size before putArchiveEntry is called.
					byte[] content = org.apache.commons.compress.utils.IOUtils.toByteArray(stream);
					java.io.InputStream tempStream = new java.io.ByteArrayInputStream(content);

					org.apache.commons.compress.archivers.tar.TarArchiveEntry entry = new org.apache.commons.compress.archivers.tar.TarArchiveEntry(entryName);
					entry.setSize(content.length);

					outputStream.putArchiveEntry(entry);
					byte[] buffer = new byte[1024];
					int length;
					// The data is copied in 1024-byte chunks. The loop ends when read returns -1
					// at the end of the buffered content.
					while ((length = tempStream.read(buffer)) > 0)
					{
						outputStream.write(buffer, 0, length);
					}

					// Ending the entry here lets the next addEntry start another one.
					outputStream.closeArchiveEntry();
				}
				catch (Exception ex)
				{
					// Failures are rethrown unchecked with only the original message.
					throw new RuntimeException(ex.getMessage());
				}
				break;
			}
			default:
			{
				try
				{
					ZipArchiveOutputStream outputStream = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(source, ZipArchiveOutputStream.class);
					byte[] content = org.apache.commons.compress.utils.IOUtils.toByteArray(stream);
					java.io.InputStream tempStream = new java.io.ByteArrayInputStream(content);

					// Same steps as the tar branch; the size is set on the zip entry before its
					// data is written.
					ZipArchiveEntry entry = new ZipArchiveEntry(entryName);
					entry.setSize(content.length);

					outputStream.putArchiveEntry(entry);
					byte[] buffer = new byte[1024];
					int length;
					while ((length = tempStream.read(buffer)) > 0)
					{
						outputStream.write(buffer, 0, length);
					}

					outputStream.closeArchiveEntry();
				}
				catch (Exception ex)
				{
					throw new RuntimeException(ex.getMessage());
				}
				break;
			}
		}
	}

	@Override
	public final void save(java.io.OutputStream stream) throws Exception
	{
		switch ((int) format)
		{
			case 55:
			case 57:
				break;
			case 56:
			{
				org.apache.commons.compress.archivers.tar.TarArchiveOutputStream outputStream = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(source, org.apache.commons.compress.archivers.tar.TarArchiveOutputStream.class);
				// When the cast result is null, nothing happens and stream is left open.
				if (outputStream != null)
				{
					// finish writes the archive's closing data and close releases the archive
					// stream. stream is only closed, never written, since the bytes already went
					// out through the archive stream in source.
					outputStream.finish();
					outputStream.close();
					stream.close();
				}
				break;
			}
			default:
			{
				ZipArchiveOutputStream outputStream = com.belvovio.merger.internal.c.a.ms.lang.Operators.as(source, ZipArchiveOutputStream.class);
				if (outputStream != null)
				{
					outputStream.finish();
					outputStream.close();
					stream.close();
				}
				break;
			}
		}
	}
}
