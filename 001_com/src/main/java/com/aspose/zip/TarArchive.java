/*
 * Reads, edits, extracts and writes tar archives. Opening a stream reads its headers into an entry
 * list, and compressed inputs are first decompressed in full into an in-memory buffer. Entries
 * come from streams, files or whole directory trees and can be removed again. Every save funnels
 * into writeTo, which picks a header format, writes each entry and then the end blocks, with gzip,
 * Zstandard, lzip, LZMA, xz or Z wrappers placed around the target stream. The stream the archive
 * was read from stays the data source for the entries read from it, so writeTo rejects it as a
 * target and file saves over it go through a temporary file.
 */
package com.aspose.zip;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.private_.collections.ArchiveEnumerator;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.generic.Enumerable;
import com.aspose.zip.private_.generic.EntryList;
import com.aspose.zip.private_.io.ArchiveBuffer;
import com.aspose.zip.private_.io.ArchiveSource;
import com.aspose.zip.private_.io.ArchiveStream;
import com.aspose.zip.private_.io.ArchiveWriter;
import com.aspose.zip.private_.io.AsyncStream;
import com.aspose.zip.private_.io.EntryMetadata;
import com.aspose.zip.private_.ms.System.Text.EncodingProvider;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Shared state: the entry list (also reached through entryCache), the source stream, and the
 * closed and ownsSource flags that disposeResources checks. AutoCloseable lets try-with-resources
 * release the entry streams and any source the archive owns.
 */
public class TarArchive implements IArchive, AutoCloseable {
    /**
     * One-element array holding this, which the anonymous predicate and worker tasks read as
     * self[0].
     */
    private TarArchive[] self = {this};
    /**
     * Stream the archive was read from, and null for an archive built with the no-argument
     * constructor. Entries read from it keep pulling their data from it, which is why writeTo
     * refuses it as a target.
     */
    private AsyncStream source;
    /** Entries */
    private EntryList<TarEntry> entries = new EntryList<TarEntry>();
    /** Is closed */
    private boolean closed;
    /** Opened from file */
    private boolean ownsSource;

    /**
     * Returns a disposer that runs disposeResources(true); close goes through this.
     */
    final com.aspose.zip.private_.arrays.Disposable createCloser() {
        return new ArchiveDisposer();
    }

    /**
     * Context passed to EntryFilter in writeTo, exposing the operation tracker and a fixed block
     * size of 128.
     */
    final ArchiveContext createInfo() {
        return new TrackerInfo();
    }

    /** Operation tracker, notified when reading or writing the archive completes */
    private ArchiveStats tracker;

    /**
     * Creates an empty archive with no source; entries then come only from createEntry and
     * createEntries.
     */
    public TarArchive() {
        this.tracker = new ArchiveStats();
    }

    /**
     * Builds an archive from a stream. The header scan in readEntries needs the stream to be
     * seekable, and the tracker is finished once reading completes. The tracker made by this() is
     * replaced with a fresh one before reading starts.
     */
    TarArchive(AsyncStream stream) {
        this();
        source = stream;
        tracker = new ArchiveStats();
        readEntries(stream);
        tracker.finish();
    }

    /**
     * Wraps the InputStream; readEntries throws ArgumentException if the wrapped stream cannot
     * seek.
     */
    public TarArchive(InputStream inputStream) {
        this(AsyncStream.fromInputStream(inputStream));
    }

    public TarArchive(String fileName) {
        // Opens the named file, with the given open arguments, as the source stream.
        this(new ArchiveSource(fileName).open(3, 1, 3));
        // Set after reading so that disposeResources also disposes the file stream this
        // constructor opened; the stream constructors leave the flag false.
        ownsSource = true;
    }

    /** Gets an unmodifiable view of the entries in the {@code TarArchive} */
    public final List<TarEntry> getEntries() {
        // Wrapped as unmodifiable, so callers add and remove entries through createEntry and
        // deleteEntry, not through the returned list.
        return Collections.unmodifiableList(EntryList.copyOf(entries));
    }

    /**
     * View over the same entries list; extractToDirectory and EntryFileIterator iterate through
     * it.
     */
    private com.aspose.zip.private_.views.EntryView<TarEntry> entryCache = new com.aspose.zip.private_.views.EntryView<TarEntry>(entries);

    final com.aspose.zip.private_.views.EntryView<TarEntry> getEntryCache() {
        return entryCache;
    }

    /**
     * Starts in state -2 so that the first getEnumerator call on this thread reuses the object;
     * later calls get fresh iterators.
     */
    final Enumerable<IArchiveFileEntry> getFileEnumerable() {
        return new EntryFileIterator(-2, this);
    }

    /** Gets enumerator over non-directory archive entries */
    @Override
    public final Iterable<IArchiveFileEntry> getFileEntries() {
        // Directory entries are skipped by EntryFileIterator.
        return getFileEnumerable();
    }

    /**
     * Entry point for a ready stream with metadata; openImmediately is false because the stream is
     * already given.
     */
    final TarEntry addEntry(String path, AsyncStream stream, EntryMetadata entryMetadata) {
        return addEntry(path, stream, entryMetadata, false);
    }

    /**
     * Creates new entry in the {@code TarArchive} by stream and adds it to the {@code TarArchive}.
     * @param entryName Entry name.
     * @param inputStream Entry stream.
     * @return Entry instance
     */
    public final TarEntry createEntry(String entryName, InputStream inputStream) {
        // Passes null as the metadata file on to MetadataHelper.fromFile.
        return createEntry(entryName, inputStream, null);
    }

    /**
     * Creates new entry in the {@code TarArchive} by stream and adds it to the {@code TarArchive}. Allows to set name and metadata.
     * @param entryName Entry name.
     * @param inputStream Entry stream.
     * @param metadata Entry metadata.
     * @return Entry instance
     */
    public final TarEntry createEntry(String entryName, InputStream inputStream, File metadata) {
        // The entry keeps the wrapped stream as its data; metadata taken from the given file is
        // attached through MetadataHelper.
        return addEntry(entryName, AsyncStream.fromInputStream(inputStream), com.aspose.zip.private_.io.MetadataHelper.fromFile(metadata));
    }

    /**
     * Creates new entry in the {@code TarArchive} by file and adds it to the {@code TarArchive}.
     * @param entryName Entry name.
     * @param file Entry file.
     * @return Entry instance
     */
    public final TarEntry createEntry(String entryName, File file) {
        // The file source is added with openImmediately false, so the file is not opened at this
        // point.
        return addEntry(entryName, com.aspose.zip.private_.io.FileInput.fromFile(file), false);
    }

    /**
     * Used by addDirectoryEntries for every file, so no file is opened while the tree is walked.
     */
    final TarEntry addEntry(String entryName, ArchiveSource archiveSource) {
        return addEntry(entryName, archiveSource, false);
    }

    /**
     * Creates new entry in the {@code TarArchive} by file and adds it to the {@code TarArchive}.
     * @param entryName Entry name.
     * @param file Entry file.
     * @param openImmediately A value indicating whether the file should be opened right away.
     * @return Entry instance
     */
    public final TarEntry createEntry(String entryName, File file, boolean openImmediately) {
        // With openImmediately true the private addEntry opens the source's stream now; otherwise
        // the entry is created with a null stream.
        return addEntry(entryName, com.aspose.zip.private_.io.FileInput.fromFile(file), openImmediately);
    }

    final TarEntry addEntry(String entryName, ArchiveSource archiveSource, boolean openImmediately) {
        // Passes a null stream, so the private addEntry decides from openImmediately whether to
        // open the source.
        return addEntry(entryName, null, archiveSource, openImmediately);
    }

    /**
     * Creates new entry in the {@code TarArchive} by file and adds it to the {@code TarArchive}.
     * @param entryName Entry name.
     * @param fileName Entry file name.
     * @return Entry instance
     */
    public final TarEntry createEntry(String entryName, String fileName) {
        // Defaults openImmediately to false.
        return createEntry(entryName, fileName, false);
    }

    /**
     * Creates new entry in the {@code TarArchive} by file and adds it to the {@code TarArchive}.
     * @param entryName Entry name.
     * @param fileName Entry file name.
     * @param openImmediately A value indicating whether the file should be opened right away.
     * @return Entry instance
     */
    public final TarEntry createEntry(String entryName, String fileName, boolean openImmediately) {
        // Wraps the file name in an ArchiveSource without opening it.
        return addEntry(entryName, new ArchiveSource(fileName), openImmediately);
    }

    /**
     * Creates entries in the {@code TarArchive} for all files and folders in the specified directory.
     * @param directory The directory.
     */
    public final TarArchive createEntries(File directory) {
        // Includes the root directory's own name as the top path segment.
        return addDirectoryEntries(com.aspose.zip.private_.io.FileSource.fromDirectory(directory), true);
    }

    public final TarArchive createEntries(File directory, boolean includeRootDirectory) {
        return addDirectoryEntries(com.aspose.zip.private_.io.FileSource.fromDirectory(directory), includeRootDirectory);
    }

    /**
     * Walks the tree breadth first with a queue. Each directory is added as a name ending in
     * altSeparator with an empty buffer as data, and each file is added as a source that is not
     * opened yet. rootOffset is the number of leading characters cut from every full path to form
     * entry names.
     */
    final TarArchive addDirectoryEntries(com.aspose.zip.private_.io.DirectoryInfo directoryInfo, boolean includeRootDirectory) {
        com.aspose.zip.private_.generic.WorkQueue<com.aspose.zip.private_.io.DirectoryInfo> queue = new com.aspose.zip.private_.generic.WorkQueue<com.aspose.zip.private_.io.DirectoryInfo>();
        queue.enqueue(directoryInfo);
        int rootOffset;
        // When the directory path is a lone separator, each offset is one smaller than in the
        // general case below.
        if (com.aspose.zip.private_.arrays.Objects2.equals(directoryInfo.getPath(), com.aspose.zip.private_.arrays.ByteEncoding.charToString(com.aspose.zip.private_.io.PathHelper.primarySeparator)) || com.aspose.zip.private_.arrays.Objects2.equals(directoryInfo.getPath(), com.aspose.zip.private_.arrays.ByteEncoding.charToString(com.aspose.zip.private_.io.PathHelper.altSeparator))) {
            rootOffset = includeRootDirectory ? (directoryInfo.getPath().length() - directoryInfo.getName().length() - 1) : directoryInfo.getPath().length();
        } else {
            // Example: for path /home/u/docs (12 chars) named docs, including the root gives
            // 12-4=8, so /home/u/docs/a.txt becomes docs/a.txt. Excluding it gives 13, which also
            // skips the separator after the root, so the name becomes a.txt.
            rootOffset = includeRootDirectory ? (directoryInfo.getPath().length() - directoryInfo.getName().length()) : (directoryInfo.getPath().length() + 1);
        }

        // The root gets its own directory entry only here; the loop below skips it by reference.
        if (includeRootDirectory) {
            addEntry(com.aspose.zip.private_.arrays.Objects2.concat(new Object[]{directoryInfo.getName(), Character.valueOf(com.aspose.zip.private_.io.PathHelper.altSeparator)}), new com.aspose.zip.private_.io.ArchiveBuffer(), directoryInfo);
        }

        while (queue.size() > 0) {
            com.aspose.zip.private_.io.DirectoryInfo parentDirectory = queue.dequeue();
            // Reference comparison: only the starting DirectoryInfo object is skipped, since it
            // was added above or deliberately left out.
            if (directoryInfo != parentDirectory) {
                addEntry(com.aspose.zip.private_.arrays.Objects2.concat(new Object[]{com.aspose.zip.private_.arrays.Objects2.substring(parentDirectory.getPath(), rootOffset), Character.valueOf(com.aspose.zip.private_.io.PathHelper.altSeparator)}), new com.aspose.zip.private_.io.ArchiveBuffer(), parentDirectory);
            }

            // A directory's files are added before its subdirectories are queued, so entries
            // appear level by level.
            for (ArchiveSource file : parentDirectory.getFiles()) {
                addEntry(com.aspose.zip.private_.arrays.Objects2.substring(file.getPath(), rootOffset), file);
            }

            for (com.aspose.zip.private_.io.DirectoryInfo childDirectory : parentDirectory.getDirectories()) {
                queue.enqueue(childDirectory);
            }
        }
        // Returns this for chaining.
        return this;
    }

    /**
     * Creates entries in the {@code TarArchive} for all files and folders in the specified directory.
     * @param directory The directory.
     */
    public final TarArchive createEntries(String directory) {
        return createEntries(directory, true);
    }

    public final TarArchive createEntries(String directory, boolean includeRootDirectory) {
        // The String overload rejects null before building a DirectoryInfo.
        if (directory == null) {
            throw new ArgumentNullException(Localizer.getString(new byte[]{}));
        }

        return addDirectoryEntries(new com.aspose.zip.private_.io.DirectoryInfo(directory), includeRootDirectory);
    }

    /**
     * A directory entry removes every entry whose name comparePaths accepts against the
     * directory's name; a file entry removes only that object. Returns this for chaining.
     */
    public final TarArchive deleteEntry(TarEntry entry) {
        if (entry.isDirectory()) {
            entries.removeWhere(new com.aspose.zip.private_.arrays.EntryPredicate<TarEntry>() {
                @Override
                public String getDelegateId() {
                    // Delegate identity, built from this archive's identity hash.
                    return System.identityHashCode(self[0]) + Localizer.getString(new byte[]{});

                }

                @Override
                public boolean matches(TarEntry candidate) {
                    // Only the directory's name passes through normalizeSeparators; candidate
                    // names are compared as stored.
                    return com.aspose.zip.private_.arrays.Objects2.comparePaths(candidate.getName(), com.aspose.zip.private_.arrays.Objects2.normalizeSeparators(entry.getName(), com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator), (short)4);
                }
            });
        } else {
            // Removes just the given entry object.
            entries.removeItem(entry);
        }
        return this;
    }

    public final TarArchive deleteEntry(int index) {
        // The index follows the order in which entries were read or added.
        entries.removeItemAt(index);
        return this;
    }

    @Override
    public final void extractToDirectory(String directoryName) {
        // The target directory is created if it is missing; its path is the bound that every
        // output path is checked against.
        com.aspose.zip.private_.io.DirectoryInfo rootDirectory = com.aspose.zip.private_.io.DirectoryHelper.exists(directoryName) ? new com.aspose.zip.private_.io.DirectoryInfo(directoryName) : com.aspose.zip.private_.io.DirectoryHelper.createDirectory(directoryName);
        // The iterator is disposed in the finally block below even if extraction throws.
        Iterator iterator = getEntryCache().iterator();
        try {
            while (iterator.hasNext()) {
                TarEntry entry = (TarEntry) iterator.next();
                String name = entry.getName();
                // Both strings are removed wherever they occur, and this repeats while the name
                // still starts with either one, so stacked prefixes are all stripped.
                while (com.aspose.zip.private_.arrays.Objects2.startsWith(name, Localizer.getString(new byte[]{})) || com.aspose.zip.private_.arrays.Objects2.startsWith(name, Localizer.getString(new byte[]{}))) {
                    name = com.aspose.zip.private_.arrays.Objects2.replace(com.aspose.zip.private_.arrays.Objects2.replace(name, Localizer.getString(new byte[]{}), com.aspose.zip.private_.arrays.Objects2.EMPTY), Localizer.getString(new byte[]{}), com.aspose.zip.private_.arrays.Objects2.EMPTY);
                }

                // trimSeparators is applied with both separator kinds before the name is split or
                // combined.
                String entryFileName = com.aspose.zip.private_.arrays.Objects2.trimSeparators(name, com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator);
                String path = null;
                // The branch is chosen by the untouched entry name. A name starting with either
                // separator takes the rooted path, which rebuilds the directory part and may
                // accept it through an ancestor under the root. Any other name is combined
                // directly and skipped if it lands outside the root.
                if (com.aspose.zip.private_.arrays.Objects2.startsWith(entry.getName(), com.aspose.zip.private_.arrays.ByteEncoding.charToString(com.aspose.zip.private_.io.PathHelper.primarySeparator)) || com.aspose.zip.private_.arrays.Objects2.startsWith(entry.getName(), com.aspose.zip.private_.arrays.ByteEncoding.charToString(com.aspose.zip.private_.io.PathHelper.altSeparator))) {
                    // In the rooted branch every invalid path character becomes an underscore.
                    for (char invalidChar : com.aspose.zip.private_.io.PathHelper.getInvalidChars()) {
                        entryFileName = com.aspose.zip.private_.arrays.Objects2.replaceChar(entryFileName, invalidChar, '_');
                    }
                    // A null directory part means there is no directory component. A rooted name
                    // is then used whole with normalized separators, and any other name yields an
                    // empty directory.
                    String fileName = com.aspose.zip.private_.io.PathHelper.getDirectoryName(entryFileName);
                    if (fileName == null) {
                        if (com.aspose.zip.private_.io.PathHelper.isPathRooted(entryFileName)) {
                            fileName = com.aspose.zip.private_.arrays.Objects2.normalizeSeparators(entryFileName, com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator);
                        } else {
                            fileName = com.aspose.zip.private_.arrays.Objects2.EMPTY;
                        }
                    }

                    // Separators are kept so the directory structure survives; every other
                    // reserved character becomes an underscore.
                    for (char reservedChar : com.aspose.zip.private_.io.PathHelper.getReservedChars()) {
                        if (reservedChar != com.aspose.zip.private_.io.PathHelper.primarySeparator && reservedChar != com.aspose.zip.private_.io.PathHelper.altSeparator) {
                            fileName = com.aspose.zip.private_.arrays.Objects2.replaceChar(fileName, reservedChar, '_');
                        }
                    }
                    // The trimmed directory part is joined to the target directory and normalized
                    // before the bound check.
                    String directoryPath = com.aspose.zip.private_.io.PathHelper.normalize(com.aspose.zip.private_.io.PathHelper.combine(directoryName, com.aspose.zip.private_.arrays.Objects2.trimSeparators(fileName, com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator)));
                    com.aspose.zip.private_.io.DirectoryInfo directoryInfo = new com.aspose.zip.private_.io.DirectoryInfo(directoryPath);
                    // Accepted when the directory or, in the loop below, any of its ancestors is a
                    // sub-path of the root according to isSubPath.
                    boolean underRoot = com.aspose.zip.private_.arrays.Objects2.isSubPath(com.aspose.zip.private_.arrays.Objects2.normalizeSeparators(directoryInfo.getPath(), com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator), com.aspose.zip.private_.arrays.Objects2.normalizeSeparators(rootDirectory.getPath(), com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator), (short)5);
                    // Walks up one parent at a time, stopping at the first ancestor inside the
                    // root or at the top of the tree.
                    while (directoryInfo.getParent() != null && !underRoot) {
                        if (com.aspose.zip.private_.arrays.Objects2.isSubPath(com.aspose.zip.private_.arrays.Objects2.normalizeSeparators(directoryInfo.getParent().getPath(), com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator), com.aspose.zip.private_.arrays.Objects2.normalizeSeparators(rootDirectory.getPath(), com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator), (short)5)) {
                            underRoot = true;
                            break;
                        }
                        directoryInfo = directoryInfo.getParent();
                    }

                    // No ancestor fell inside the root, so nothing is written for this entry.
                    if (!underRoot) {
                        continue;
                    }

                    // Creates the full directory path before the file inside it is opened for
                    // writing.
                    com.aspose.zip.private_.io.DirectoryHelper.createDirectory(directoryPath);
                    // Takes the part after the last separator of either kind as the file name.
                    String fileName2 = com.aspose.zip.private_.arrays.Objects2.substring(entryFileName, 1 + com.aspose.zip.private_.arrays.Objects2.lastIndexOfAny(entryFileName, new char[]{com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator}));
                    for (char reservedChar : com.aspose.zip.private_.io.PathHelper.getReservedChars()) {
                        fileName2 = com.aspose.zip.private_.arrays.Objects2.replaceChar(fileName2, reservedChar, '_');
                    }
                    // The file goes into directoryPath itself; the ancestor walk above only
                    // decided whether to go on.
                    path = com.aspose.zip.private_.io.PathHelper.combine(directoryPath, fileName2);
                } else {
                    // For relative names, every character listed by getReservedChars becomes an
                    // underscore across the whole name.
                    for (char reservedChar : com.aspose.zip.private_.io.PathHelper.getReservedChars()) {
                        entryFileName = com.aspose.zip.private_.arrays.Objects2.replaceChar(entryFileName, reservedChar, '_');
                    }
                    path = com.aspose.zip.private_.io.PathHelper.combine(directoryName, entryFileName);
                    com.aspose.zip.private_.io.DirectoryInfo targetInfo = new com.aspose.zip.private_.io.DirectoryInfo(com.aspose.zip.private_.io.PathHelper.normalize(path));
                    // Skips the entry when the normalized target path is not a sub-path of the
                    // root directory.
                    if (!com.aspose.zip.private_.arrays.Objects2.isSubPath(com.aspose.zip.private_.arrays.Objects2.normalizeSeparators(targetInfo.getPath(), com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator), com.aspose.zip.private_.arrays.Objects2.normalizeSeparators(rootDirectory.getPath(), com.aspose.zip.private_.io.PathHelper.primarySeparator, com.aspose.zip.private_.io.PathHelper.altSeparator), (short)5)) {
                        continue;
                    }
                }

                // Directory entries stop here, after the path checks; no file is written for them,
                // although the rooted branch has already created their directory.
                if (entry.isDirectory()) {
                    continue;
                }

                // The output stream is disposed in finally even if reading the entry fails.
                ArchiveStream outputStream = com.aspose.zip.private_.io.ArchiveWriter.createStream(path);
                try {
                    AsyncStream inputStream = entry.openDataStream();
                    try {
                        // Copies in 8 KiB chunks until read returns zero or less.
                        byte[] bytes = new byte[1024 * 8];
                        int bytesRead;
                        while (0 < (bytesRead = inputStream.read(bytes, 0, bytes.length))) {
                            outputStream.write(bytes, 0, bytesRead);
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

                // Metadata is applied after both streams have been disposed, so the written file
                // is closed when its attributes are set.
                com.aspose.zip.private_.io.MetadataHelper.applyMetadata(new ArchiveSource(path), entry.getHeader().getMetadata());
            }
        } finally {
            if (iterator != null) {
                ((com.aspose.zip.private_.arrays.Disposable) iterator).dispose();
            }
        }
    }

    /** Writes the archive to a stream in the given tar format */
    final void writeTo(AsyncStream target, TarFormat format) {
        // The target must be writable.
        if (!target.canWrite()) {
            throw new ArgumentException(Localizer.getString(new byte[]{}), Localizer.getString(new byte[]{}));
        }

        // The check is by reference: writing into the source stream would overwrite data that read
        // entries still pull from it. File saves over the source go through the temporary file in
        // writeToFile.
        if (source == target) {
            throw new ArgumentException(Localizer.getString(new byte[]{}), Localizer.getString(new byte[]{}));
        }

        // Every entry writes its header and data through this one writer.
        com.aspose.zip.private_.io.TarWriter tarWriter = new com.aspose.zip.private_.io.TarWriter(target);
        // When EntryFilter matches this context, only the first 10 entries at most are written,
        // each with the measure flag set. For example, 25 entries give 10 and 4 entries give 4.
        boolean measure = new EntryFilter().matches(createInfo(), Long.MIN_VALUE);
        EntryList<TarEntry> selected = entries;
        if (measure) {
            int count = com.aspose.zip.private_.arrays.MathUtils.min(10, entries.size());
            selected = new EntryList<TarEntry>(count);
            for (int i = 0; i < count; i++) {
                selected.addItem(entries.getItem(i));
            }

        }

        // The format is resolved over the selected entries only, so the size and name checks
        // ignore entries that are left out.
        TarFormat format1 = resolveFormat(format, selected);
        Iterator iterator = selected.getIterator();
        try {
            while (iterator.hasNext()) {
                TarEntry entry = (TarEntry) iterator.next();
                // prepare runs before each entry is written.
                entry.prepare();
                entry.writeEntry(tarWriter, measure, format1);
            }
        } finally {
            if (iterator != null) {
                ((com.aspose.zip.private_.arrays.Disposable) iterator).dispose();
            }
        }

        // Ends the archive with 1024 bytes of end blocks; readEntries stops at the first all-zero
        // 512-byte block it meets.
        TarEntry.writeEndBlocks(tarWriter, 1024);
        // The tracker finishes only after a complete write; an exception above leaves it
        // unfinished.
        tracker.finish();
    }

    public final void save(OutputStream stream) {
        // A null format lets resolveFormat choose between UsTar and Gnu.
        save(stream, null);
    }

    public final void save(OutputStream stream, TarFormat format) {
        writeTo(AsyncStream.fromOutputStream(stream), format);
    }

    /**
     * Writes to a file and handles the case where that file is the archive's own source.
     */
    final void writeToFile(String fileName, TarFormat format) {
        ArchiveSource tempSource = null;
        ArchiveStream tempFile;

        // The source counts as the target when it is a file stream whose path equals the target's
        // path, ignoring case.
        if (com.aspose.zip.private_.conversion.ValueConverter.isInstanceOf(source, ArchiveStream.class) && com.aspose.zip.private_.arrays.Objects2.equalsIgnoreCase(((ArchiveStream)source).getPath(), new ArchiveSource(fileName).getPath())) {
            // Writes to a temporary file first, because the entries read earlier still draw their
            // data from the source file being replaced.
            tempSource = new ArchiveSource(com.aspose.zip.private_.io.PathUtils.getTempFileName());
            tempFile = tempSource.open(3, 3, 0);
        } else {
            // Otherwise the target file is opened directly with the given access arguments.
            tempFile = ArchiveWriter.createStreamWithAccess(fileName, 2, 3, 1);
        }

        try {
            writeTo(tempFile, format);

            if (tempSource != null) {
                ArchiveStream outputStream = ArchiveWriter.createStreamWithAccess(fileName, 2, 3, 1);
                try {
                    // Truncates the target first when it can seek, so a shorter archive leaves no
                    // stale tail from the old file.
                    if (outputStream.canSeek()) {
                        outputStream.setLength(0L);
                    }

                    // Rewinds the temporary file so it is copied from the start.
                    tempFile.setPosition(0L);

                    byte[] bytes = new byte[1024 * 8];
                    int bytesRead;
                    while (0 < (bytesRead = tempFile.read(bytes, 0, bytes.length))) {
                        outputStream.write(bytes, 0, bytesRead);
                    }

                    outputStream.flush();
                } finally {
                    if (outputStream != null) {
                        outputStream.dispose();
                    }
                }
            }
        } finally {
            if (tempFile != null) {
                // The temporary file is disposed here, before it is deleted below.
                tempFile.dispose();
            }
        }

        if (tempSource != null) {
            // Reached only after writing and copying have finished without an exception.
            tempSource.delete();
        }
    }

    public final void save(String path) {
        save(path, null);
    }

    public final void save(String path, TarFormat format) {
        writeToFile(path, format);
    }

    final void writeGzipped(AsyncStream target) {
        writeGzipped(target, null);
    }

    final void writeGzipped(AsyncStream target, TarFormat format) {
        // Compressing wrapper around the target; writeTo writes into it, and it is disposed in
        // finally whether or not the write succeeds.
        com.aspose.zip.private_.compression.GzipStream gzipStream = new com.aspose.zip.private_.compression.GzipStream(target, 1, true);
        try {
            writeTo(gzipStream, format);
        } finally {
            if (gzipStream != null) {
                gzipStream.dispose();
            }
        }
    }

    public final void saveGzipped(OutputStream stream) {
        saveGzipped(stream, null);
    }

    public final void saveGzipped(OutputStream stream, TarFormat format) {
        writeGzipped(AsyncStream.fromOutputStream(stream), format);
    }

    final void writeGzippedFile(String path, TarFormat format) {
        // The file stream is disposed after the gzip wrapper, because writeGzipped disposes the
        // wrapper before it returns.
        ArchiveStream outputStream = ArchiveWriter.createOutput(path);
        try {
            writeGzipped(outputStream, format);
        } finally {
            if (outputStream != null) {
                outputStream.dispose();
            }
        }
    }

    public final void saveGzipped(String path) {
        saveGzipped(path, null);
    }

    public final void saveGzipped(String path, TarFormat format) {
        writeGzippedFile(path, format);
    }

    final void writeZstandard(AsyncStream target, TarFormat format) {
        // Zstandard wrapper, using the same dispose order as gzip: the wrapper first, then the
        // caller's or the file's stream.
        ZstandardOutput zstandardStream = new ZstandardOutput(target, true);
        try {
            writeTo(zstandardStream, format);
        } finally {
            if (zstandardStream != null) {
                zstandardStream.dispose();
            }
        }
    }

    public final void saveZstandard(OutputStream stream) {
        saveZstandard(stream, null);
    }

    public final void saveZstandard(OutputStream stream, TarFormat format) {
        writeZstandard(AsyncStream.fromOutputStream(stream), format);
    }

    final void writeZstandardFile(String path, TarFormat format) {
        ArchiveStream outputStream = ArchiveWriter.createOutput(path);
        try {
            writeZstandard(outputStream, format);
        } finally {
            if (outputStream != null) {
                outputStream.dispose();
            }
        }
    }

    public final void saveZstandard(String path) {
        saveZstandard(path, null);
    }

    public final void saveZstandard(String path, TarFormat format) {
        writeZstandardFile(path, format);
    }

    final void writeLzipped(AsyncStream target, TarFormat format) {
        // Lzip wrapper using the normal settings preset.
        LzipOutput lzipStream = new LzipOutput(target, LzipArchiveSettings.getNormal(), true);
        try {
            writeTo(lzipStream, format);
        } finally {
            if (lzipStream != null) {
                lzipStream.dispose();
            }
        }
    }

    public final void saveLzipped(OutputStream stream) {
        saveLzipped(stream, null);
    }

    public final void saveLzipped(OutputStream stream, TarFormat format) {
        writeLzipped(AsyncStream.fromOutputStream(stream), format);
    }

    final void writeLzippedFile(String path, TarFormat format) {
        ArchiveStream outputStream = ArchiveWriter.createOutput(path);
        try {
            writeLzipped(outputStream, format);
        } finally {
            if (outputStream != null) {
                outputStream.dispose();
            }
        }
    }

    public final void saveLzipped(String path) {
        saveLzipped(path, null);
    }

    public final void saveLzipped(String path, TarFormat format) {
        writeLzippedFile(path, format);
    }

    /** Writes the tar data into a pipe on one thread while another thread compresses the pipe with LZMA */
    final void writeLzma(AsyncStream target, TarFormat format) {
        // target and format are held in one-element arrays that the anonymous tasks read.
        AsyncStream[] targets = {target};
        TarFormat[] formats = {format};
        // Pipe shared by the two threads: the tar writer fills it and the LZMA compressor drains
        // it.
        com.aspose.zip.private_.arrays.Disposable pipe = new PipeStream();
        try {
            com.aspose.zip.private_.threading.WorkerThread writerThread = new com.aspose.zip.private_.threading.WorkerThread(new com.aspose.zip.private_.threading.WorkerTask() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(self[0]) + Localizer.getString(new byte[]{});
                }

                @Override
                public void invoke(Object state) {
                    PipeStream pipeStream = (PipeStream) state;
                    // Writes the tar through the usual writeTo path, with its writability and
                    // source checks, then flushes the pipe.
                    self[0].writeTo(pipeStream, formats[0]);
                    pipeStream.flush();
                }
            });
            com.aspose.zip.private_.threading.WorkerThread compressorThread = new com.aspose.zip.private_.threading.WorkerThread(new com.aspose.zip.private_.threading.WorkerTask() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(self[0]) + Localizer.getString(new byte[]{});
                }

                @Override
                public void invoke(Object state) {
                    PipeStream pipeStream = (PipeStream) state;
                    // LzmaArchive takes the pipe as its source and writes the compressed data to
                    // the target; its closer runs even if compression fails.
                    LzmaArchive archive = new LzmaArchive();
                    try {
                        archive.setSourceStream(pipeStream);
                        archive.saveCompressed(targets[0]);
                    } finally {
                        if (archive != null) {
                            archive.createCloser().dispose();
                        }
                    }
                }
            });
            // Both threads start on the same pipe, and both are joined before the finally block
            // disposes it, so the pipe stays open until each thread is done.
            writerThread.start(pipe);
            compressorThread.start(pipe);
            writerThread.join();
            compressorThread.join();
        } finally {
            if (pipe != null) {
                pipe.dispose();
            }
        }
    }

    public final void saveLZMACompressed(OutputStream stream) {
        saveLZMACompressed(stream, null);
    }

    public final void saveLZMACompressed(OutputStream stream, TarFormat format) {
        writeLzma(AsyncStream.fromOutputStream(stream), format);
    }

    final void writeLzmaFile(String path, TarFormat format) {
        ArchiveStream outputStream = ArchiveWriter.createOutput(path);
        try {
            writeLzma(outputStream, format);
        } finally {
            if (outputStream != null) {
                outputStream.dispose();
            }
        }
    }

    public final void saveLZMACompressed(String path) {
        saveLZMACompressed(path, null);
    }

    public final void saveLZMACompressed(String path, TarFormat format) {
        writeLzmaFile(path, format);
    }

    public final void saveXzCompressed(OutputStream stream) {
        saveXzCompressed(stream, null, null);
    }

    public final void saveXzCompressed(OutputStream stream, TarFormat format) {
        saveXzCompressed(stream, format, null);
    }

    public final void saveXzCompressed(OutputStream stream, TarFormat format, XzArchiveSettings settings) {
        writeXz(AsyncStream.fromOutputStream(stream), format, settings);
    }

    public final void saveXzCompressed(String path) {
        saveXzCompressed(path, null, null);
    }

    public final void saveXzCompressed(String path, TarFormat format) {
        saveXzCompressed(path, format, null);
    }

    public final void saveXzCompressed(String path, TarFormat format, XzArchiveSettings settings) {
        writeXzFile(path, format, settings);
    }

    final void writeXz(AsyncStream target, TarFormat format, XzArchiveSettings settings) {
        // Null settings from the shorter overloads are passed through unchanged.
        XzOutput xzStream = new XzOutput(target, settings);
        try {
            // begin must come before writeTo and finish after it, so the xz framing surrounds the
            // tar data; dispose in finally still runs when an exception skips finish.
            xzStream.begin();
            writeTo(xzStream, format);
            xzStream.finish();
        } finally {
            if (xzStream != null) {
                xzStream.dispose();
            }
        }
    }

    final void writeXzFile(String path, TarFormat format, XzArchiveSettings settings) {
        ArchiveStream outputStream = ArchiveWriter.createOutput(path);
        try {
            writeXz(outputStream, format, settings);
        } finally {
            if (outputStream != null) {
                outputStream.dispose();
            }
        }
    }

    public final void saveZCompressed(OutputStream stream) {
        saveZCompressed(stream, null);
    }

    public final void saveZCompressed(OutputStream stream, TarFormat format) {
        writeZ(AsyncStream.fromOutputStream(stream), format);
    }

    public final void saveZCompressed(String path) {
        saveZCompressed(path, null);
    }

    public final void saveZCompressed(String path, TarFormat format) {
        writeZFile(path, format);
    }

    final void writeZFile(String path, TarFormat format) {
        ArchiveStream outputStream = ArchiveWriter.createOutput(path);
        try {
            writeZ(outputStream, format);
        } finally {
            if (outputStream != null) {
                outputStream.dispose();
            }
        }
    }

    final void writeZ(AsyncStream target, TarFormat format) {
        // Z wrapper around the target, disposed in finally like the other compressors.
        ZOutput zStream = new ZOutput(target, true);
        try {
            writeTo(zStream, format);
        } finally {
            if (zStream != null) {
                zStream.dispose();
            }
        }
    }

    static TarArchive openGzip(AsyncStream stream) {
        // Decompresses the whole gzip stream into an in-memory buffer because readEntries needs a
        // seekable stream; the new archive reads from that buffer, not from the input.
        GzipArchive gzipArchive = new GzipArchive(stream);
        ArchiveBuffer destStream = new ArchiveBuffer();
        AsyncStream decompressionStream = gzipArchive.openDecompressed();
        try {
            byte[] bytes = new byte[1024 * 8];
            int bytesRead;
            while (0 < (bytesRead = decompressionStream.read(bytes, 0, bytes.length))) {
                destStream.write(bytes, 0, bytesRead);
            }
        } finally {
            if (decompressionStream != null) {
                decompressionStream.dispose();
            }
        }

        // Rewinds so readEntries starts at the first header.
        destStream.setPosition(0L);
        return new TarArchive(destStream);
    }

    public static TarArchive fromGZip(InputStream stream) {
        return openGzip(AsyncStream.fromInputStream(stream));
    }

    public static TarArchive fromGZip(String fileName) {
        // The file stream is disposed once the tar has been copied into memory.
        ArchiveStream stream = ArchiveWriter.openInput(fileName);
        try {
            return openGzip(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    static TarArchive openZstandard(AsyncStream stream) {
        // Same pattern as gzip: the full Zstandard output is buffered in memory, then parsed as
        // tar.
        ArchiveBuffer destStream = new ArchiveBuffer();
        ZstandardInput decompressionStream = new ZstandardInput(stream);
        try {
            byte[] bytes = new byte[1024 * 8];
            int bytesRead;
            while (0 < (bytesRead = decompressionStream.read(bytes, 0, bytes.length))) {
                destStream.write(bytes, 0, bytesRead);
            }
        } finally {
            if (decompressionStream != null) {
                decompressionStream.dispose();
            }
        }

        destStream.setPosition(0L);
        return new TarArchive(destStream);
    }

    public static TarArchive fromZstandard(InputStream stream) {
        return openZstandard(AsyncStream.fromInputStream(stream));
    }

    public static TarArchive fromZstandard(String fileName) {
        ArchiveStream stream = ArchiveWriter.openInput(fileName);
        try {
            return openZstandard(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * LzipArchive decompresses into the buffer, and its closer runs before the tar is read.
     */
    static TarArchive openLzip(AsyncStream stream) {
        ArchiveBuffer destStream = new ArchiveBuffer();
        LzipArchive archive = new LzipArchive(stream);
        try {
            archive.decompressTo(destStream);
        } finally {
            if (archive != null) {
                archive.createCloser().dispose();
            }
        }

        destStream.setPosition(0L);
        return new TarArchive(destStream);
    }

    public static TarArchive fromLZip(InputStream stream) {
        return openLzip(AsyncStream.fromInputStream(stream));
    }

    public static TarArchive fromLZip(String fileName) {
        ArchiveStream stream = ArchiveWriter.openInput(fileName);
        try {
            return openLzip(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * LzmaArchive decompresses into the buffer, and its closer runs before the tar is read.
     */
    static TarArchive openLzma(AsyncStream stream) {
        ArchiveBuffer destStream = new ArchiveBuffer();
        LzmaArchive archive = new LzmaArchive(stream);
        try {
            archive.decompressTo(destStream);
        } finally {
            if (archive != null) {
                archive.createCloser().dispose();
            }
        }

        destStream.setPosition(0L);
        return new TarArchive(destStream);
    }

    public static TarArchive fromLZMA(InputStream stream) {
        return openLzma(AsyncStream.fromInputStream(stream));
    }

    public static TarArchive fromLZMA(String fileName) {
        ArchiveStream stream = ArchiveWriter.openInput(fileName);
        try {
            return openLzma(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static TarArchive fromXz(InputStream stream) {
        return openXz(AsyncStream.fromInputStream(stream));
    }

    public static TarArchive fromXz(String fileName) {
        ArchiveStream stream = ArchiveWriter.openInput(fileName);
        try {
            return openXz(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * XzArchive decompresses into the buffer, and its closer runs before the tar is read.
     */
    static TarArchive openXz(AsyncStream stream) {
        ArchiveBuffer destStream = new ArchiveBuffer();
        XzArchive archive = new XzArchive(stream);
        try {
            archive.decompressTo(destStream);
        } finally {
            if (archive != null) {
                archive.createCloser().dispose();
            }
        }

        destStream.setPosition(0L);
        return new TarArchive(destStream);
    }

    public static TarArchive fromZ(InputStream stream) {
        return openZ(AsyncStream.fromInputStream(stream));
    }

    /**
     * ZArchive decompresses into the buffer, and its closer runs before the tar is read.
     */
    static TarArchive openZ(AsyncStream stream) {
        ArchiveBuffer destStream = new ArchiveBuffer();
        ZArchive archive = new ZArchive(stream);
        try {
            archive.decompressTo(destStream);
        } finally {
            if (archive != null) {
                archive.createCloser().dispose();
            }
        }

        destStream.setPosition(0L);
        return new TarArchive(destStream);
    }

    public static TarArchive fromZ(String fileName) {
        ArchiveStream stream = ArchiveWriter.openInput(fileName);
        try {
            return openZ(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Writes the tar through a segmenting wrapper for the given volume index; an unwritable target
     * raises NotSupportedException before anything is written.
     */
    final void writeSegment(AsyncStream target, int volumeIndex, TarFormat format) {
        if (!target.canWrite()) {
            throw new NotSupportedException(Localizer.getString(new byte[]{}));
        }
        SegmentOutput tempStream = new SegmentOutput(target, true, volumeIndex);
        try {
            writeTo(tempStream, format);
        } finally {
            if (tempStream != null) {
                tempStream.dispose();
            }
        }
    }

    @Override
    public void close() {
        // Goes through the disposer, so close and createCloser share one release path.
        createCloser().dispose();
    }

    /**
     * Works once: the first call closes each entry's source stream, clears the entry list and
     * disposes the source when ownsSource is set. Later calls only set closed again, and the
     * disposing flag is not consulted.
     */
    void disposeResources(boolean disposing) {
        if (!closed) {
            Iterator iterator = entries.getIterator();
            try {
                while (iterator.hasNext()) {
                    AsyncStream sourceStream = ((TarEntry) iterator.next()).getSourceStream();
                    if (sourceStream != null) {
                        sourceStream.close();
                    }
                }
            } finally {
                if (iterator != null) {
                    ((com.aspose.zip.private_.arrays.Disposable) iterator).dispose();
                }
            }
            entries.clear();
            if (ownsSource) {
                source.dispose();
            }
        }

        closed = true;
    }

    /**
     * Reads headers one after another until the end of the stream or the first all-zero 512-byte
     * block. Each entry records where its data starts and how long it is, and the stream then
     * moves past the data and its padding.
     */
    private void readEntries(AsyncStream stream) {
        // Seeking is required, both to skip entry data and to step back after peeking at the next
        // block.
        if (!stream.canSeek()) {
            throw new ArgumentException(Localizer.getString(new byte[]{}));
        }

        com.aspose.zip.private_.io.HeaderReader headerReader = new com.aspose.zip.private_.io.HeaderReader(stream);
        while (stream.position() < stream.length()) {
            // parse leaves the stream at the start of the entry's data, which the next line
            // records as the data offset.
            EntryHeader header = HeaderParser.parse(stream);
            TarEntry entry = new TarEntry(header, stream);
            entry.setDataSource(new EntryDataSource(stream, stream.position(), header.getSize()));
            entry.setArchive(this);
            entries.addItem(entry);

            // Skips past the entry data.
            stream.seek(header.getSize(), 1);
            // Data is padded to 512-byte blocks counted from stream position zero. Example: 700
            // bytes starting at 512 end at 1212, and 1212 % 512 = 188, so 324 more bytes are
            // skipped to reach 1536.
            long padding = stream.position() % 512;
            if (padding > 0) {
                stream.seek(512 - padding, 1);
            }

            // Peeks at the next 512 bytes; an all-zero block marks the end of the archive and
            // stops reading.
            boolean allZero = true;
            for (byte b : headerReader.readBytes(512)) {
                if ((b & 0xFF) != 0) {
                    allZero = false;
                    break;
                }
            }
            if (allZero) {
                break;
            }

            // Not the end, so the stream steps back and the next parse starts at this header.
            stream.seek(-512, 1);
        }
    }

    /**
     * The stream is the given one, or else the source's stream opened now when openImmediately is
     * set and metadata is an ArchiveSource, or else null. The entry is linked to this archive and
     * appended to the list.
     */
    private TarEntry addEntry(String path, AsyncStream inputStream, EntryMetadata metadata, boolean openImmediately) {
        TarEntry entry = new TarEntry(path, inputStream != null ? inputStream : openImmediately && ValueConverter.isInstanceOf(metadata, ArchiveSource.class) ? ((ArchiveSource)metadata).openStream() : null, metadata);
        entry.setArchive(this);
        entries.addItem(entry);
        return entry;
    }

    /**
     * An explicit Gnu or Pax is returned as is. Otherwise the entries are scanned for headers
     * already in Gnu or UsTar format, for names over 100 bytes in the provider's encoding, and for
     * their total data length.
     */
    private TarFormat resolveFormat(TarFormat format, EntryList<TarEntry> entries) {
        if (format == TarFormat.Gnu) {
            return TarFormat.Gnu;
        }
        if (format == TarFormat.Pax) {
            return TarFormat.Pax;
        }
        long inputLength = 0;
        boolean extension = false;
        boolean extendedName = false;
        Iterator iterator = entries.getIterator();
        try {
            while (iterator.hasNext()) {
                TarEntry entry = (TarEntry) iterator.next();
                // A header in either format sets the same flag; entries without a header leave it
                // unchanged.
                if (entry.getHeader() != null && entry.getHeader().getFormat() == TarFormat.Gnu) {
                    extension = true;
                }

                if (entry.getHeader() != null && entry.getHeader().getFormat() == TarFormat.UsTar) {
                    extension = true;
                }

                // Counts bytes, not characters, against the 100-byte limit; a name of 101 bytes
                // sets the flag.
                if (EncodingProvider.getEncoding().getByteCount(entry.getName()) > 100) {
                    extendedName = true;
                }

                // A sum over all selected entries, not a per-entry size.
                inputLength += entry.getLength();
            }
        } finally {
            if (iterator != null) {
                ((com.aspose.zip.private_.arrays.Disposable) iterator).dispose();
            }
        }

        if (format == null) {
            // Automatic choice: Gnu if any flag is set or the total exceeds 8589934592 bytes (8
            // GiB), else UsTar. Example: three 3 GiB entries total 9 GiB and give Gnu.
            return extendedName || extension || inputLength > 8589934592L ? TarFormat.Gnu : TarFormat.UsTar;
        }

        // An explicit UsTar request does not switch formats; it raises ArgumentException for a
        // total over 8 GiB or a name over 100 bytes.
        if (format == TarFormat.UsTar) {
            if (inputLength > 8589934592L) {
                throw new ArgumentException(Localizer.getString(new byte[]{}));
            }

            if (extendedName) {
                throw new ArgumentException(ErrorMessages.LONG_NAME);
            }

            return TarFormat.UsTar;
        }

        // Any other requested format value ends up as Pax.
        return TarFormat.Pax;
    }

    /**
     * Context read by EntryFilter; it reports the live tracker field and a block size of 128.
     */
    private class TrackerInfo implements ArchiveContext {
        @Override
        public final ArchiveStats getTracker() {
            return tracker;
        }

        @Override
        public final long getBlockSize() {
            return 128;
        }
    }

    /**
     * Disposer returned by createCloser; it runs disposeResources(true), then passes itself to
     * DisposeHelper.release.
     */
    private class ArchiveDisposer implements com.aspose.zip.private_.arrays.Disposable {
        @Override
        public final void dispose() {
            TarArchive.this.disposeResources(true);
            com.aspose.zip.private_.arrays.DisposeHelper.release(this);
        }
    }

    /**
     * Hand-written state machine over non-directory entries. State -2 means created but not yet
     * enumerated, 0 start, 1 just yielded, 2 advance, 3 dispose the inner iterator, and 4 or -1
     * finished. hasNext does the advancing and next only returns current, so hasNext must be
     * called before each next.
     */
    private class EntryFileIterator implements Enumerable<IArchiveFileEntry>, com.aspose.zip.private_.generic.Enumerator {
        private int state;

        private IArchiveFileEntry current;

        private long threadId;

        private TarArchive archive;

        private Iterator<TarEntry> iterator;

        public EntryFileIterator(int state, TarArchive archive) {
            this.state = state;
            this.archive = archive;
            // Recorded so getEnumerator reuses this object only on the thread that created it.
            this.threadId = Thread.currentThread().getId();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public final boolean hasNext() {
            // Each state either returns true with current set or moves to another state and
            // recurses; a skipped directory re-enters state 2.
            switch (state) {
                case 0:
                    // Any Throwable while starting or advancing moves to state 3, which ends the
                    // iteration with false instead of passing the error on.
                    try {
                        iterator = archive.getEntryCache().iterator();
                        if (iterator.hasNext()) {
                            TarEntry entry = iterator.next();
                            if (!entry.isDirectory()) {
                                current = entry;
                                state = 1;
                                return true;
                            }
                            state = 2;
                            return hasNext();
                        }
                        state = 3;
                        return hasNext();
                    } catch (Throwable error) {
                        state = 3;
                        return hasNext();
                    }
                // Resuming after a yield goes on to advance.
                case 1:
                    try {
                        state = 2;
                        return hasNext();
                    } catch (Throwable error) {
                        state = 3;
                        return hasNext();
                    }
                case 2:
                    try {
                        if (iterator.hasNext()) {
                            TarEntry entry = iterator.next();
                            if (!entry.isDirectory()) {
                                current = entry;
                                state = 1;
                                return true;
                            }
                            state = 2;
                            return hasNext();
                        }
                        state = 3;
                        return hasNext();
                    } catch (Throwable error) {
                        state = 3;
                        return hasNext();
                    }
                case 3:
                    // The inner iterator is disposed here once, then state 4 falls through to
                    // default.
                    if (iterator != null) {
                        ((com.aspose.zip.private_.arrays.Disposable) iterator).dispose();
                    }
                    state = 4;
                    return hasNext();
                default:
                    // Finished; every later call returns false.
                    state = -1;
                    return false;
            }
        }

        public final IArchiveFileEntry getCurrent() {
            return current;
        }

        @Override
        public final void reset() {
            // Enumeration cannot be restarted; ask getEnumerator for a new one instead.
            throw new NotSupportedException();
        }

        @Override
        public final com.aspose.zip.private_.generic.Enumerator<IArchiveFileEntry> getEnumerator() {
            // The first request on the creating thread reuses this instance; any other request
            // gets a fresh iterator at state 0, so separate loops do not share state.
            if (state == -2 && threadId == Thread.currentThread().getId()) {
                state = 0;
                return this;
            }

            return new EntryFileIterator(0, archive);
        }

        @Override
        public ArchiveEnumerator toEnumerator() {
            return getEnumerator();
        }

        @Override
        public Iterator iterator() {
            return getEnumerator();
        }

        @Override
        public Object next() {
            // Returns the entry found by the last hasNext without advancing.
            return getCurrent();
        }
    }

    /**
     * Recognizes tar data in a stream and opens it as a TarArchive.
     */
    static final class TarArchiveFactory extends ArchiveFactory<TarArchive> {

        public TarArchiveFactory() {
            super(TarArchive.class);
        }

        @Override
        boolean canOpen(AsyncStream stream) {
            // The position is restored in finally, so probing leaves the caller's stream where it
            // was.
            long currentPosition = stream.position();
            try {
                // Data shorter than one 512-byte header cannot be tar.
                if (stream.length() < 512) {
                    return false;
                }

                // A null result from readMagic rejects the stream.
                if (readMagic(stream, new byte[][] { }, 257) == null) {
                    return false;
                }

                // Reads fields in tar header widths; only size, mtime and checksum are kept, and
                // the other values are read and discarded.
                com.aspose.zip.private_.io.HeaderReader headerReader = new com.aspose.zip.private_.io.HeaderReader(stream);
                headerReader.readBytes(100);
                headerReader.readBytes(8);
                headerReader.readBytes(8);
                headerReader.readBytes(8);
                byte[] sizeBytes = headerReader.readBytes(12);
                byte[] mtimeBytes = headerReader.readBytes(12);
                byte[] checksumBytes = headerReader.readBytes(8);
                headerReader.readBytes(1);
                headerReader.readBytes(100);
                headerReader.readBytes(2);
                headerReader.readBytes(32);
                headerReader.readBytes(32);
                headerReader.readBytes(8);
                headerReader.readBytes(8);
                // The size must parse as a number and must not be negative.
                String sizeStr = com.aspose.zip.private_.arrays.Objects2.charsToString(TarEntryHeaderBase.decode(sizeBytes));
                // One-element array used as the out parameter of tryParseLong.
                long[] size = {(Long) ValueConverter.defaultValue(Long.class)};
                if (!com.aspose.zip.private_.arrays.NumberParser.tryParseLong(sizeStr, size)) {
                    return false;
                }
                else {
                    if (size[0] < 0) {
                        return false;
                    }
                }
                // The modification time must also parse and must not be negative.
                String mtimeStr = com.aspose.zip.private_.arrays.Objects2.charsToString(TarEntryHeaderBase.decode(mtimeBytes));
                long[] mtime = {(Long) ValueConverter.defaultValue(Long.class)};
                if (!com.aspose.zip.private_.arrays.NumberParser.tryParseLong(mtimeStr, mtime)) {
                    return false;
                }
                else {
                    if (mtime[0] < 0) {
                        return false;
                    }
                }

                // The checksum only has to parse; its value is not compared with the header bytes.
                String checksumStr = com.aspose.zip.private_.arrays.Objects2.charsToString(TarEntryHeaderBase.decode(checksumBytes));
                long[] checksum = {(Long) ValueConverter.defaultValue(Long.class)};
                if (!com.aspose.zip.private_.arrays.NumberParser.tryParseLong(checksumStr, checksum)) {
                    return false;
                }

                return true;
            }

            finally {
                stream.setPosition(currentPosition);
            }
        }

        @Override
        public ArchiveFormat getFormat() {
            return ArchiveFormat.Tar;
        }

        @Override
        IArchive openFile(String fileName) {
            // Opens through the file-name constructor, so the archive owns and later disposes the
            // file stream.
            return new TarArchive(fileName);
        }

        @Override
        IArchive openStream(AsyncStream stream) {
            // Opens through the stream constructor; the stream must be seekable and stays the
            // caller's to close.
            return new TarArchive(stream);
        }

    }

}
