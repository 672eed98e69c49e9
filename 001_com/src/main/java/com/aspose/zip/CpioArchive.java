package com.aspose.zip;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.private_.collections.ArchiveEnumerator;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.generic.EntryList;
import com.aspose.zip.private_.generic.Enumerable;
import com.aspose.zip.private_.generic.Enumerator;
import com.aspose.zip.private_.generic.WorkQueue;
import com.aspose.zip.private_.gzip.GZipStream;
import com.aspose.zip.private_.io.ArchiveSource;
import com.aspose.zip.private_.io.ArchiveStream;
import com.aspose.zip.private_.io.ArchiveWriter;
import com.aspose.zip.private_.io.AsyncStream;
import com.aspose.zip.private_.io.BinaryReader;
import com.aspose.zip.private_.io.BinaryWriter;
import com.aspose.zip.private_.io.DirectoryHelper;
import com.aspose.zip.private_.io.DirectoryInfo;
import com.aspose.zip.private_.io.FileInput;
import com.aspose.zip.private_.io.FileMetadata;
import com.aspose.zip.private_.io.FileSource;
import com.aspose.zip.private_.io.PathUtils;
import com.aspose.zip.private_.arrays.ByteEncoding;
import com.aspose.zip.private_.system.Condition;
import com.aspose.zip.private_.arrays.Disposable;
import com.aspose.zip.private_.arrays.DisposeHelper;
import com.aspose.zip.private_.arrays.MathUtils;
import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.threading.ThreadTask;
import com.aspose.zip.private_.threading.WorkerThread;
import com.aspose.zip.private_.view.EntryView;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 Represents a Cpio Archive.
 
 You can use the CpioArchive class to create, read, update, or write CPIO archives. To extract the 
 contents of the archive, iterate through the entries collection and extract each one of the entries. 
 
*/
public class CpioArchive implements IArchive,AutoCloseable
{
	static final class CpioFormatFactory extends ArchiveFactory<CpioArchive> {
		public CpioFormatFactory() {
			super(CpioArchive.class);
		}

		@Override
		public ArchiveFormat getFormat() {
			return ArchiveFormat.Cpio;
		}

		@Override
		boolean probe(AsyncStream source) {
			return matchSignature(source, new byte[][] {}) != null;
		}

		@Override
		IArchive createFromPath(String path) {
			return new CpioArchive(path);
		}

		@Override
		IArchive createFromStream(AsyncStream source) {
			return new CpioArchive(source);
		}
	}

	private CpioArchive[] selfRef = new CpioArchive[] { this };
	private EntryList<CpioEntry> entries = new EntryList<CpioEntry>();
	private AsyncStream source;
	private boolean ownsSource;
	private boolean disposed;
	private ArchiveStats stateTracker;
	private long bufferSize = 256;
	private EntryView<CpioEntry> entryCache;

	private class ArchiveSettings implements ArchiveContext {
		@Override
		public final ArchiveStats getStateTracker() {
			return stateTracker;
		}

		@Override
		public final long getBufferSize() {
			return bufferSize;
		}
	}

	final Disposable newCloser() {
		return new ArchiveCloser();
	}

	private class ArchiveCloser implements Disposable {
		@Override
		public final void dispose() {
			releaseEntries(true);
			DisposeHelper.suppressFinalize(this);
		}
	}

	final ArchiveContext newSettings() {
		return new ArchiveSettings();
	}

	/**
	 Returns the entries collection of the archive.
	 
	*/
	public final List<CpioEntry> getEntries() {
		return Collections.unmodifiableList(EntryList.asList(entries));
	}

	final EntryView<CpioEntry> getEntryCache() {
		return entryCache;
	}

	final Enumerable<IArchiveFileEntry> getFileEntryIterator() {
		return new FileEntryIterator(-2, this);
	}

	private class FileEntryIterator implements Enumerable<IArchiveFileEntry>, Enumerator {
		private int state;
		private IArchiveFileEntry current;
		private long threadId;
		private CpioArchive archive;
		private Iterator<CpioEntry> iterator;

		public FileEntryIterator(int state, CpioArchive archive) {
			this.state = state;
			this.archive = archive;
			this.threadId = Thread.currentThread().getId();
		}

		@Override
		public final void dispose() {
		}

		// Yields the non-directory entries one by one; -2 is the not yet started state.
		@Override
		public final boolean hasNext() {
			switch (state) {
			case 0:
				try {
					iterator = archive.entries.getItemIterator();
					if (iterator.hasNext()) {
						CpioEntry entryClone = iterator.next();
						if (!entryClone.isDirectory()) {
							current = entryClone;
							state = 1;
							return true;
						} else {
							state = 2;
							return hasNext();
						}
					} else {
						state = 3;
						return hasNext();
					}
				} catch (Throwable e) {
					state = 3;
					return hasNext();
				}
			case 1:
				try {
					state = 2;
					return hasNext();
				} catch (Throwable e) {
					state = 3;
					return hasNext();
				}
			case 2:
				try {
					if (iterator.hasNext()) {
						CpioEntry entryClone = iterator.next();
						if (!entryClone.isDirectory()) {
							current = entryClone;
							state = 1;
							return true;
						} else {
							state = 2;
							return hasNext();
						}
					} else {
						state = 3;
						return hasNext();
					}
				} catch (Throwable e) {
					state = 3;
					return hasNext();
				}
			case 3: {
				if (iterator != null) {
					((Disposable) iterator).dispose();
				}
				state = 4;
				return hasNext();
			}
			default: {
				state = -1;
				return false;
			}
			}
		}

		public final IArchiveFileEntry current() {
			return current;
		}

		@Override
		public final void reset() {
			throw new NotSupportedException();
		}

		@Override
		public final Enumerator<IArchiveFileEntry> getIterator() {
			if (state == -2 && threadId == Thread.currentThread().getId()) {
				state = 0;
				return this;
			}
			return new FileEntryIterator(0, archive);
		}

		@Override
		public ArchiveEnumerator getEnumerator() {
			return getIterator();
		}

		@Override
		public Iterator iterator() {
			return getIterator();
		}

		@Override
		public Object next() {
			return current();
		}
	}

	@Override
	public final Iterable<IArchiveFileEntry> getFileEntries() {
		return getFileEntryIterator();
	}

	/**
	 Creates a new archive object.
	 
	*/
	public CpioArchive() {
		stateTracker = new ArchiveStats();
		entryCache = new EntryView<CpioEntry>(this.entries);
	}

	CpioArchive(AsyncStream source) {
		this();

		if (source == null)
			throw new ArgumentNullException();

		this.source = source;
		loadEntries(this.source);
		stateTracker.reset();
	}

	/**
	 Creates a new archive object.
	 
	 @param source The source stream to read the archive from.
	*/
	public CpioArchive(InputStream source) {
		this(AsyncStream.fromInputStream(source));
	}

	/**
	 Creates a new archive object.
	 
	 @param source The path of the archive.
	*/
	public CpioArchive(String source) {
		this(new ArchiveSource(source).open(3, 1, 3));
		ownsSource = true;
	}

	/**
	 Recursively creates archive entries from a directory.
	
	 @param dirName The directory to add to the archive.
	 @return A reference to this object, to allow chaining.
	*/
	public final CpioArchive createEntries(String dirName) {
		return createEntries(dirName, true);
	}

	/**
	 Recursively creates archive entries from a directory.
	
	 @param dirName The directory to add to the archive.
	 @param includeRootDirectory Whether the directory itself should be included as an entry.
	 @return A reference to this object, to allow chaining.
	*/
	public final CpioArchive createEntries(String dirName, boolean includeRootDirectory) {
		if (dirName == null)
			throw new ArgumentNullException(Localizer.getString(new byte[] {}));

		return addDirectoryEntries(new DirectoryInfo(dirName), includeRootDirectory);
	}

	/**
	 Recursively creates archive entries from a directory.
	
	 @param dirInfo The directory to add to the archive.
	 @return A reference to this object, to allow chaining.
	*/
	public final CpioArchive createEntries(File dirInfo) {
		return addDirectoryEntries(FileSource.fromFile(dirInfo), true);
	}

	/**
	 Recursively creates archive entries from a directory.
	
	 @param dirInfo The directory to add to the archive.
	 @param includeRootDirectory Whether the directory itself should be included as an entry.
	 @return A reference to this object, to allow chaining.
	*/
	public final CpioArchive createEntries(File dirInfo, boolean includeRootDirectory) {
		return addDirectoryEntries(FileSource.fromFile(dirInfo), includeRootDirectory);
	}

	final CpioArchive addDirectoryEntries(DirectoryInfo dirInfo, boolean includeRootDirectory) {
		if (dirInfo == null)
			throw new ArgumentNullException(Localizer.getString(new byte[] {}));

		WorkQueue<DirectoryInfo> toVisit = new WorkQueue<DirectoryInfo>();
		toVisit.enqueue(dirInfo);
		int cutLength;
		if (Objects2.endsWith(dirInfo.getFullName(), ByteEncoding.charToString(PathUtils.separatorChar))
				|| Objects2.endsWith(dirInfo.getFullName(), ByteEncoding.charToString(PathUtils.altSeparatorChar))) {
			cutLength = includeRootDirectory ? dirInfo.getFullName().length() - dirInfo.getName().length() - 1 : dirInfo.getFullName().length();
		} else {
			cutLength = includeRootDirectory ? dirInfo.getFullName().length() - dirInfo.getName().length() : dirInfo.getFullName().length() + 1;
		}

		if (includeRootDirectory) {
			addEntry(Objects2.concat(new Object[] { dirInfo.getName(), Character.valueOf(PathUtils.altSeparatorChar) }));
		}

		while (toVisit.size() > 0) {
			DirectoryInfo aDirectoryInfoEntry = toVisit.dequeue();
			if (dirInfo != aDirectoryInfoEntry) {
				addEntry(Objects2.concat(new Object[] { Objects2.substring(aDirectoryInfoEntry.getFullName(), cutLength),
						Character.valueOf(PathUtils.altSeparatorChar) }));
			}

			for (ArchiveSource a : aDirectoryInfoEntry.getFiles()) {
				addEntryFromSource(Objects2.substring(a.getFullName(), cutLength), a);
			}

			for (DirectoryInfo aDirectoryInfo : aDirectoryInfoEntry.getDirectories()) {
				toVisit.enqueue(aDirectoryInfo);
			}
		}

		return this;
	}

	/**
	 Creates a new archive entry.
	
	 @param name The name of the new entry.
	 @param source The source FileInfo to read from.
	 @return The created entry.
	*/
	public final CpioEntry createEntry(String name, File source) {
		return addEntryFromSourceWithFlag(name, FileInput.fromFile(source), false);
	}

	final CpioEntry addEntryFromSource(String name, ArchiveSource source) {
		return addEntryFromSourceWithFlag(name, source, false);
	}

	/**
	 Creates a new archive entry.
	
	 @param name The name of the new entry.
	 @param source The source file to read from.
	 @param persistent Indicates whether the <paramref name="source" /> should be cached into memory or not.
	 @return The created entry.
	*/
	public final CpioEntry createEntry(String name, File source, boolean persistent) {
		return addEntryFromSourceWithFlag(name, FileInput.fromFile(source), persistent);
	}

	final CpioEntry addEntryFromSourceWithFlag(String name, ArchiveSource source, boolean persistent) {
		if (name == null)
			throw new ArgumentNullException();
		if (Objects2.isNullOrEmpty(name))
			throw new ArgumentException(Localizer.getString(new byte[] {}));
		if (source == null)
			throw new ArgumentNullException(Localizer.getString(new byte[] {}));

		CpioEntry newEntry = new CpioEntry(this, new CpioEntryData(name, source, persistent));
		entries.addItem(newEntry);
		return newEntry;
	}

	/**
	 Creates a new archive entry.
	
	 @param name The name of the new entry.
	 @param path The source file to read from.
	 @return The created entry.
	*/
	public final CpioEntry createEntry(String name, String path) {
		return createEntry(name, path, false);
	}

	/**
	 Creates a new archive entry.
	
	 @param name The name of the new entry.
	 @param path The source file to read from.
	 @param persistent Indicates whether the <paramref name="path" /> should be cached into memory or not.
	 @return The created entry.
	*/
	public final CpioEntry createEntry(String name, String path, boolean persistent) {
		if (name == null)
			throw new ArgumentNullException();
		if (Objects2.isNullOrEmpty(name))
			throw new ArgumentException(Localizer.getString(new byte[] {}));
		if (path == null)
			throw new ArgumentNullException();
		if (Objects2.isNullOrEmpty(path))
			throw new ArgumentException(Localizer.getString(new byte[] {}));

		return addEntryFromSourceWithFlag(name, new ArchiveSource(path), persistent);
	}

	final CpioEntry addEntryFromStream(String name, AsyncStream source) {
		if (name == null)
			throw new ArgumentNullException();
		if (Objects2.isNullOrEmpty(name))
			throw new ArgumentException(Localizer.getString(new byte[] {}));
		if (source == null)
			throw new ArgumentNullException(Localizer.getString(new byte[] {}));

		CpioEntry newEntry = new CpioEntry(this, new CpioEntryData(name, source));
		entries.addItem(newEntry);
		return newEntry;
	}

	/**
	 Creates a new archive entry.
	
	 @param name The name of the new entry.
	 @param source The source stream to read from.
	 @return The created entry.
	*/
	public final CpioEntry createEntry(String name, InputStream source) {
		return addEntryFromStream(name, AsyncStream.fromInputStream(source));
	}

	final CpioEntry addEntry(String name) {
		if (name == null)
			throw new ArgumentNullException();
		if (Objects2.isNullOrEmpty(name))
			throw new ArgumentException(Localizer.getString(new byte[] {}));

		CpioEntry entry = new CpioEntry(this, new CpioEntryData(name));
		entries.addItem(entry);
		return entry;
	}

	/**
	 Deletes the provided entry from the archive.
	
	 @param entryToErase The entry to be deleted.
	 @return A reference to this object, to allow chaining.
	*/
	public final CpioArchive deleteEntry(CpioEntry entryToErase) {
		if (entryToErase == null)
			throw new ArgumentNullException(Localizer.getString(new byte[] {}));

		if (entryToErase.isDirectory()) {
			entries.removeWhere(new Condition<CpioEntry>() {
				@Override
				public String getDelegateId() {
					return System.identityHashCode(selfRef[0]) + Localizer.getString(new byte[] {});
				}

				@Override
				public boolean matches(CpioEntry entry) {
					return Objects2.startsWith(entry.getData().getName(),
							Objects2.trimEnd(Objects2.trimEnd(entryToErase.getData().getName(), new char[] {}), new char[] {}));
				}
			});
		} else {
			entries.removeItem(entryToErase);
		}

		return this;
	}

	/**
	 Deletes the provided entry from the archive.
	
	 @param index The index of the entry to delete.
	 @return A reference to this object, to allow chaining.
	*/
	public final CpioArchive deleteEntry(int index) {
		entries.removeAt(index);
		return this;
	}

	/**
	 Extracts the contents of the archive to the provided directory.
	
	 @param directory The directory to extract the contents to.
	*/
	@Override
	public final void extractToDirectory(String directory) {
		DirectoryInfo directoryInfo;

		if (DirectoryHelper.exists(directory)) {
			directoryInfo = new DirectoryInfo(directory);
		} else {
			directoryInfo = DirectoryHelper.createDirectory(directory);
		}

		Iterator iterator = getEntryCache().enumerate();
		try {
			while (iterator.hasNext()) {
				CpioEntry entry = (CpioEntry) iterator.next();
				String normalizedName = entry.getName();
				while (Objects2.contains(normalizedName, Localizer.getString(new byte[] {}))
						|| Objects2.contains(normalizedName, Localizer.getString(new byte[] {}))) {
					normalizedName = Objects2.replace(normalizedName, Localizer.getString(new byte[] {}),
							Objects2.EMPTY);
					normalizedName = Objects2.replace(normalizedName, Localizer.getString(new byte[] {}), Objects2.EMPTY);
				}

				normalizedName = Objects2.replaceSeparator(normalizedName, PathUtils.separatorChar, PathUtils.altSeparatorChar);
				String fullPath = Objects2.EMPTY;

				if (Objects2.contains(entry.getName(), ByteEncoding.charToString(PathUtils.separatorChar))
						|| Objects2.contains(entry.getName(), ByteEncoding.charToString(PathUtils.altSeparatorChar))) {
					for (char c : PathUtils.getInvalidPathChars()) {
						normalizedName = Objects2.replaceChar(normalizedName, c, '_');
					}

					String parentDir = PathUtils.getDirectoryName(normalizedName);

					if (parentDir == null) {
						if (PathUtils.isPathRooted(normalizedName)) {
							parentDir = Objects2.trimTrailing(normalizedName, PathUtils.separatorChar, PathUtils.altSeparatorChar);
						} else {
							parentDir = Objects2.EMPTY;
						}
					}

					for (char c : PathUtils.getInvalidFileNameChars()) {
						if (c != PathUtils.separatorChar && c != PathUtils.altSeparatorChar) {
							parentDir = Objects2.replaceChar(parentDir, c, '_');
						}
					}

					parentDir = PathUtils.getFullPath(PathUtils.combine(directory,
							Objects2.replaceSeparator(parentDir, PathUtils.separatorChar, PathUtils.altSeparatorChar)));
					DirectoryInfo parentInfo = new DirectoryInfo(parentDir);
					// Only entries whose target directory lies within the extraction directory are extracted.
					boolean isParentDirSafe = Objects2.startsWithComparison(
							Objects2.trimTrailing(parentInfo.getFullName(), PathUtils.separatorChar, PathUtils.altSeparatorChar),
							Objects2.trimTrailing(directoryInfo.getFullName(), PathUtils.separatorChar, PathUtils.altSeparatorChar), (short) 5);

					while (parentInfo.getParent() != null && !isParentDirSafe) {
						if (Objects2.startsWithComparison(Objects2.trimTrailing(parentInfo.getParent().getFullName(), PathUtils.separatorChar,
								PathUtils.altSeparatorChar), Objects2.trimTrailing(directoryInfo.getFullName(), PathUtils.separatorChar, PathUtils.altSeparatorChar),
								(short) 5)) {
							isParentDirSafe = true;
							break;
						}
						parentInfo = parentInfo.getParent();
					}

					if (!isParentDirSafe)
						continue;

					DirectoryHelper.createDirectory(parentDir);
					normalizedName = Objects2.substring(normalizedName,
							1 + Objects2.lastIndexOfAny(normalizedName, new char[] { PathUtils.separatorChar, PathUtils.altSeparatorChar }));

					for (char c : PathUtils.getInvalidFileNameChars()) {
						normalizedName = Objects2.replaceChar(normalizedName, c, '_');
					}

					fullPath = PathUtils.combine(parentDir, normalizedName);
				} else {
					for (char c : PathUtils.getInvalidFileNameChars()) {
						normalizedName = Objects2.replaceChar(normalizedName, c, '_');
					}

					fullPath = PathUtils.combine(directory, normalizedName);
				}

				if (entry.isDirectory()) {
					FileMetadata.apply(DirectoryHelper.createDirectory(fullPath), entry.getModificationTime());
				} else {
					ArchiveStream outputStream = ArchiveWriter.create(fullPath);
					try {
						AsyncStream inputStream = entry.openStream();
						try {
							byte[] buffer = new byte[8 * 1024];
							int bytesRead;
							while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) > 0) {
								outputStream.write(buffer, 0, bytesRead);
							}
						} finally {
							if (inputStream != null) {
								inputStream.dispose();
							}
						}
					} finally {
						if (outputStream != null) {
							outputStream.dispose();
						}
					}

					FileMetadata.apply(new ArchiveSource(fullPath), entry.getModificationTime());
				}
			}
		} finally {
			if (iterator != null) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 Saves the archive to a disk file.
	
	 @param archiveFile The disk file to save the archive to.
	*/
	public final void save(String archiveFile) {
		save(archiveFile, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a disk file.
	
	 @param archiveFile The disk file to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void save(String archiveFile, CpioFormat cpioFormat) {
		ArchiveSource zipSource_temp = null;
		ArchiveStream output_temp;
		// Saving over the file the archive was read from goes through a temporary file.
		if (ValueConverter.isInstance(source, ArchiveStream.class) && Objects2
				.areEqual(((ArchiveStream) source).getName(), new ArchiveSource(archiveFile).getFullName())) {
			zipSource_temp = new ArchiveSource(PathUtils.getTempFileName());
			output_temp = zipSource_temp.open(3, 3, 0);
		} else {
			output_temp = ArchiveWriter.open(archiveFile, 2, 3, 1);
		}
		Disposable output = output_temp;
		try {
			writeEntries(output_temp, cpioFormat);

			if (zipSource_temp != null) {
				ArchiveStream finalStream = ArchiveWriter.open(archiveFile, 2, 3, 1);
				try {
					if (finalStream.canSeek()) {
						finalStream.setLength(0);
					}

					output_temp.setPosition(0);

					byte[] buffer = new byte[8 * 1024];

					int bytesRead;
					while ((bytesRead = output_temp.read(buffer, 0, buffer.length)) > 0) {
						finalStream.write(buffer, 0, bytesRead);
					}

					finalStream.flush();
				} finally {
					if (finalStream != null) {
						finalStream.dispose();
					}
				}
			}
		} finally {
			if (output != null) {
				output.dispose();
			}
		}
		ArchiveSource zipSource = zipSource_temp;
		if (zipSource != null) {
			zipSource.delete();
		}
	}

	final void writeEntries(AsyncStream output, CpioFormat format) {
		if (output == null)
			throw new ArgumentNullException(Localizer.getString(new byte[] {}));

		if (!output.canWrite())
			throw new ArgumentException(Localizer.getString(new byte[] {}),
					Localizer.getString(new byte[] {}));

		if (source == output)
			throw new ArgumentException(Localizer.getString(new byte[] {}),
					Localizer.getString(new byte[] {}));

		if (!output.canSeek()) {
			output = new SeekableSource(output);
		}
		BinaryWriter writer = new BinaryWriter(output);
		Enumerator entryIterator = getEntriesForWrite().getIterator();
		try {
			while (entryIterator.hasNext()) {
				((CpioEntry) entryIterator.next()).write(writer, format);
			}
		} finally {
			if (entryIterator != null) {
				entryIterator.dispose();
			}
		}

		(new CpioEntry(this, new CpioEntryData())).write(writer, format);
		// Pad the output to a multiple of 512 bytes.
		int rem = (int) (output.getPosition() % 512);
		if (rem > 0) {
			byte[] padding = new byte[512 - rem];
			writer.write(padding, 0, padding.length);
		}
		writer.flush();
		stateTracker.reset();
	}

	Enumerable<CpioEntry> getEntriesForWrite() {
		EntryFilter filter = new EntryFilter();
		boolean approximate = filter.isRestricted(newSettings(), Long.MIN_VALUE);
		// When the filter applies, only the first 10 entries are written.
		int capacity = approximate ? MathUtils.min(10, entries.size()) : entries.size();
		if (approximate) {
			EntryList<CpioEntry> clones = new EntryList<CpioEntry>();
			for (int i = 0; i < capacity; i++) {
				clones.addItem(entries.get(i));
			}
			return clones;
		} else {
			return entries;
		}

	}

	/**
	 Saves the archive to a stream.
	
	 @param stream The stream to save the archive to.
	*/
	public final void save(OutputStream stream) {
		save(stream, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a stream.
	
	 @param stream The stream to save the archive to.
	 @param format The Cpio format.
	*/
	public final void save(OutputStream stream, CpioFormat format) {
		writeEntries(AsyncStream.fromOutputStream(stream), format);
	}

	final void writeEntriesWithBlockSize(AsyncStream stream, int blockSize, CpioFormat format) {
		if (!stream.canWrite())
			throw new NotSupportedException(Localizer.getString(new byte[] {}));
		BlockStream finalStream = new BlockStream(stream, true, blockSize);
		try {
			writeEntries(finalStream, format);
		} finally {
			if (finalStream != null) {
				finalStream.dispose();
			}
		}
	}

	final void writeGzipEntries(AsyncStream output, CpioFormat format) {
		GZipStream writeTarget = new GZipStream(output,
				1, true);
		try {
			writeEntries(writeTarget, format);
		} finally {
			if (writeTarget != null) {
				writeTarget.dispose();
			}
		}
	}

	/**
	 Saves the archive to a gzipped stream.
	
	 @param stream The stream to save the archive to.
	*/
	public final void saveGzipped(OutputStream stream) {
		saveGzipped(stream, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a gzipped stream.
	
	 @param stream The stream to save the archive to.
	 @param format The Cpio format.
	*/
	public final void saveGzipped(OutputStream stream, CpioFormat format) {
		writeGzipEntries(AsyncStream.fromOutputStream(stream), format);
	}

	/**
	 Saves the archive to a gzipped disk file.
	
	 @param filePath The file to save the archive to.
	*/
	public final void saveGzipped(String filePath) {
		saveGzipped(filePath, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a gzipped disk file.
	
	 @param filePath The file to save the archive to.
	 @param format The Cpio format.
	*/
	public final void saveGzipped(String filePath, CpioFormat format) {
		ArchiveStream output = ArchiveWriter.openWrite(filePath);
		try {
			writeGzipEntries(output, format);
		} finally {
			if (output != null) {
				output.dispose();
			}
		}
	}

	final void writeLzipEntries(AsyncStream output, CpioFormat cpioFormat) {
		ModeScore lzipStream = new ModeScore(output, LzipArchiveSettings.getNormal(), false);
		try {
			writeEntries(lzipStream, cpioFormat);
		} finally {
			if (lzipStream != null) {
				lzipStream.dispose();
			}
		}
	}

	/**
	 Saves the archive with LZIP compression.
	
	 @param stream The stream to save the archive to.
	*/
	public final void saveLzipped(OutputStream stream) {
		saveLzipped(stream, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive with LZIP compression.
	
	 @param stream The stream to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveLzipped(OutputStream stream, CpioFormat cpioFormat) {
		writeLzipEntries(AsyncStream.fromOutputStream(stream), cpioFormat);
	}

	/**
	 Saves the archive to a LZIP compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	*/
	public final void saveLzipped(String filePath) {
		saveLzipped(filePath, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a LZIP compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveLzipped(String filePath, CpioFormat cpioFormat) {
		ArchiveStream writeTarget = ArchiveWriter.openWrite(filePath);
		try {
			writeLzipEntries(writeTarget, cpioFormat);
		} finally {
			if (writeTarget != null) {
				writeTarget.dispose();
			}
		}
	}

	final void writeLzmaEntries(AsyncStream output, CpioFormat cpioFormat) {
		AsyncStream target = output;
		CpioFormat paramFormat = cpioFormat;

		Disposable pipe = new PipeStream();
		try {
			WorkerThread cpioWriter = new WorkerThread(new ThreadTask() {
				@Override
				public String getDelegateId() {
					return System.identityHashCode(selfRef[0]) + Localizer.getString(new byte[] {});
				}

				@Override
				public void run(Object stream) {
					PipeStream pipe = (PipeStream) stream;
					selfRef[0].writeEntries(pipe, paramFormat);
					pipe.flush();
				}
			});
			WorkerThread lzmaWriter = new WorkerThread(new ThreadTask() {

				@Override
				public String getDelegateId() {
					return System.identityHashCode(selfRef[0]) + Localizer.getString(new byte[] {});
				}

				@Override
				public void run(Object stream) {
					PipeStream pipe = (PipeStream) stream;
					LzmaArchive lzmaArchive = new LzmaArchive();
					try {
						lzmaArchive.setSource(pipe);
						lzmaArchive.saveTo(target);
					} finally {
						if (lzmaArchive != null) {
							lzmaArchive.getCloser().dispose();
						}
					}
				}
			});
			cpioWriter.start(pipe);
			lzmaWriter.start(pipe);
			cpioWriter.join();
			lzmaWriter.join();
		} finally {
			if (pipe != null) {
				pipe.dispose();
			}
		}
	}

	/**
	 Saves the archive to a LZMA compressed stream.
	
	 @param stream The stream to save the archive to.
	*/
	public final void saveLZMACompressed(OutputStream stream) {
		saveLZMACompressed(stream, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a LZMA compressed stream.
	
	 @param stream The stream to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveLZMACompressed(OutputStream stream, CpioFormat cpioFormat) {
		writeLzmaEntries(AsyncStream.fromOutputStream(stream), cpioFormat);
	}

	/**
	 Saves the archive to a LZMA compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	*/
	public final void saveLZMACompressed(String filePath) {
		saveLZMACompressed(filePath, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a LZMA compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveLZMACompressed(String filePath, CpioFormat cpioFormat) {
		ArchiveStream writeTarget = ArchiveWriter.openWrite(filePath);
		try {
			writeLzmaEntries(writeTarget, cpioFormat);
		} finally {
			if (writeTarget != null) {
				writeTarget.dispose();
			}
		}
	}

	final void writeXzEntries(AsyncStream output, CpioFormat cpioFormat,
			XzArchiveSettings xzArchiveSettings) {
		XzCompressionStream targetStream = new XzCompressionStream(output, xzArchiveSettings);
		try {
			targetStream.begin();
			writeEntries(targetStream, cpioFormat);
			targetStream.finish();
		} finally {
			if (targetStream != null) {
				targetStream.dispose();
			}
		}
	}

	/**
	 Saves the archive with XZ compression.
	
	 @param stream The stream to save the archive to.
	*/
	public final void saveXzCompressed(OutputStream stream) {
		saveXzCompressed(stream, CpioFormat.OldAscii, null);
	}

	/**
	 Saves the archive with XZ compression.
	
	 @param stream The stream to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveXzCompressed(OutputStream stream, CpioFormat cpioFormat) {
		saveXzCompressed(stream, cpioFormat, null);
	}

	/**
	 Saves the archive with XZ compression.
	
	 @param stream The stream to save the archive to.
	 @param cpioFormat The Cpio format.
	 @param archiveSettings The XZ Compression settings.
	*/
	public final void saveXzCompressed(OutputStream stream, CpioFormat cpioFormat,
			XzArchiveSettings archiveSettings) {
		writeXzEntries(AsyncStream.fromOutputStream(stream), cpioFormat, archiveSettings);
	}

	/**
	 Saves the archive to a XZ compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	*/
	public final void saveXzCompressed(String filePath) {
		saveXzCompressed(filePath, CpioFormat.OldAscii, null);
	}

	/**
	 Saves the archive to a XZ compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveXzCompressed(String filePath, CpioFormat cpioFormat) {
		saveXzCompressed(filePath, cpioFormat, null);
	}

	/**
	 Saves the archive to a XZ compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	 @param cpioFormat The Cpio format.
	 @param archiveSettings The XZ Compression settings.
	*/
	public final void saveXzCompressed(String filePath, CpioFormat cpioFormat,
			XzArchiveSettings archiveSettings) {
		ArchiveStream writeTarget = ArchiveWriter.openWrite(filePath);
		try {
			writeXzEntries(writeTarget, cpioFormat, archiveSettings);
		} finally {
			if (writeTarget != null) {
				writeTarget.dispose();
			}
		}
	}

	final void writeZEntries(AsyncStream output, CpioFormat cpioFormat) {
		ZCompressionStream writer = new ZCompressionStream(output, false);
		try {
			writeEntries(writer, cpioFormat);
		} finally {
			if (writer != null) {
				writer.dispose();
			}
		}
	}

	/**
	 Saves the archive to a Z compressed stream.
	
	 @param stream The stream to save the archive to.
	*/
	public final void saveZCompressed(OutputStream stream) {
		saveZCompressed(stream, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a Z compressed stream.
	
	 @param stream The stream to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveZCompressed(OutputStream stream, CpioFormat cpioFormat) {
		writeZEntries(AsyncStream.fromOutputStream(stream), cpioFormat);
	}

	/**
	 Saves the archive to a Z compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	*/
	public final void saveZCompressed(String filePath) {
		saveZCompressed(filePath, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a Z compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveZCompressed(String filePath, CpioFormat cpioFormat) {
		ArchiveStream writeTarget = ArchiveWriter.openWrite(filePath);
		try {
			writeZEntries(writeTarget, cpioFormat);
		} finally {
			if (writeTarget != null) {
				writeTarget.dispose();
			}
		}
	}

	final void writeZstdEntries(AsyncStream output, CpioFormat cpioFormat) {
		ZstandardCompressionStream zstdStream = new ZstandardCompressionStream(output, true);
		try {
			writeEntries(zstdStream, cpioFormat);
		} finally {
			if (zstdStream != null) {
				zstdStream.dispose();
			}
		}
	}

	/**
	 Saves the archive to a ZStandard compressed stream.
	
	 @param stream The stream to save the archive to.
	*/
	public final void saveZstandard(OutputStream stream) {
		saveZstandard(stream, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a ZStandard compressed stream.
	
	 @param stream The stream to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveZstandard(OutputStream stream, CpioFormat cpioFormat) {
		writeZstdEntries(AsyncStream.fromOutputStream(stream), cpioFormat);
	}

	/**
	 Saves the archive to a ZStandard compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	*/
	public final void saveZstandard(String filePath) {
		saveZstandard(filePath, CpioFormat.OldAscii);
	}

	/**
	 Saves the archive to a ZStandard compressed disk file.
	
	 @param filePath The disk file to save the archive to.
	 @param cpioFormat The Cpio format.
	*/
	public final void saveZstandard(String filePath, CpioFormat cpioFormat) {
		ArchiveStream writeTarget = ArchiveWriter.openWrite(filePath);
		try {
			writeZstdEntries(writeTarget, cpioFormat);
		} finally {
			if (writeTarget != null) {
				writeTarget.dispose();
			}
		}
	}

	/**
	 Releases all resources used by this object.
	
	*/
	@Override
	public void close() {
		newCloser().dispose();
	}

	void releaseEntries(boolean disposing) {
		if (!disposed) {
			Iterator iterator = entries.getItemIterator();
			try {
				while (iterator.hasNext()) {
					((CpioEntry) iterator.next()).getData().dispose();
				}
			} finally {
				if (iterator != null) {
					((Disposable) iterator).dispose();
				}
			}
			entries.clear();
			if (ownsSource) {
				source.dispose();
			}
		}

		disposed = true;
	}

	private void loadEntries(AsyncStream from) {
		if (!from.canSeek()) {
			throw new ArgumentException(Localizer.getString(new byte[] {}));
		}
		BinaryReader readProbe = new BinaryReader(from);
		CpioHeaderReader headerReader = new CpioHeaderReader();
		CpioHeader zipSourceEntry;
		while (true) {
			zipSourceEntry = headerReader.readHeader(from);
			zipSourceEntry.read(readProbe);
			if (zipSourceEntry.getData().getEntryType() == PathEntry.Trailer) {
				break;
			}
			CpioEntry entry = new CpioEntry(this, zipSourceEntry.getData());
			from.seek(entry.getLength().longValue() + (zipSourceEntry.getPaddingSize() & 0xff), 1);
			this.entries.addItem(entry);
		}

	}
}
