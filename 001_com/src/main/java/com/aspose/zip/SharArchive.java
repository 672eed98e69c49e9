package com.aspose.zip;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.private_.collections.EntryList;
import com.aspose.zip.private_.collections.Enumerable;
import com.aspose.zip.private_.collections.Enumerator;
import com.aspose.zip.private_.collections.WorkQueue;
import com.aspose.zip.private_.collections.ArchiveEnumerator;
import com.aspose.zip.private_.io.ArchiveFormat;
import com.aspose.zip.private_.io.ArchiveOutput;
import com.aspose.zip.private_.io.ArchiveSource;
import com.aspose.zip.private_.io.ArchiveStream;
import com.aspose.zip.private_.io.ArchiveWriter;
import com.aspose.zip.private_.io.AsyncStream;
import com.aspose.zip.private_.io.DirectoryInfo;
import com.aspose.zip.private_.io.FileInput;
import com.aspose.zip.private_.io.FileSource;
import com.aspose.zip.private_.ms.System.Text.EncodingProvider;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.arrays.ByteEncoding;
import com.aspose.zip.private_.arrays.Disposable;
import com.aspose.zip.private_.arrays.DisposeHelper;
import com.aspose.zip.private_.arrays.MathUtils;
import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.arrays.RandomSource;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a SHAR archive.
 *
 */
public class SharArchive implements AutoCloseable {

    private ArchiveStats stats;

    private long bufferSize;

    private boolean disposed;

    private AsyncStream source;

    private EntryList<SharEntry> entries;

    private com.aspose.zip.private_.views.EntryView<SharEntry> entryView;

    private boolean ownsSource;

    final Disposable createDisposable() {
        return new ArchiveCloser();
    }

    final ArchiveContext createContext() {
        return new ArchiveContextImpl();
    }

    /**
     * Retrieves the list of SHAR archive entries.
     *
     * @return The list of entries.
     */
    public final List<SharEntry> getEntries() {
        return Collections.unmodifiableList(EntryList.asList(entries));
    }

    public SharArchive() {
        this.stats = new ArchiveStats();
        this.bufferSize = 4096L;
        this.entries = new EntryList<SharEntry>();
        this.entryView = new com.aspose.zip.private_.views.EntryView<SharEntry>(entries);
    }

    SharArchive(AsyncStream source) {
        this();

        this.source = source;
    }

    /**
     * Creates a SHAR archive from a file.
     *
     * @param fileName The source file path.
     */
    public SharArchive(String fileName) {
        this(new ArchiveSource(fileName).open(3, 1, 3));

        this.ownsSource = true;
    }

    /**
     * Adds the files and subdirectories of the specified path to the archive.
     *
     * @param targetPath The path to the target source.
     * @return The current instance.
     */
    public final SharArchive createEntries(String targetPath) {
        return createEntries(targetPath, true);
    }

    /**
     * Adds the files and subdirectories of the specified path to the archive.
     *
     * @param targetPath     The path to the target source.
     * @param includeRootDir When set, creates a top-level directory the files are stored in.
     * @return The current instance.
     */
    public final SharArchive createEntries(String targetPath, boolean includeRootDir) {
        if (source != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        if (targetPath == null) {
            throw new ArgumentNullException(Localizer.getString(new byte[]{}));
        }

        return addEntries(new DirectoryInfo(targetPath), includeRootDir);
    }

    /**
     * Adds the files and subdirectories of the specified path to the archive.
     *
     * @param targetDir The path to the target directory.
     * @return The current instance.
     */
    public final SharArchive createEntries(File targetDir) {
        return addEntries(FileSource.fromFile(targetDir));
    }

    final SharArchive addEntries(DirectoryInfo targetDir) {
        return addEntries(targetDir, true);
    }

    /**
     * Adds the files and subdirectories of the specified path to the archive.
     *
     * @param targetDir      The path to the target directory.
     * @param includeRootDir When set, creates a top-level directory the files are stored in.
     * @return The current instance.
     */
    public final SharArchive createEntries(File targetDir, boolean includeRootDir) {
        return addEntries(FileSource.fromFile(targetDir), includeRootDir);
    }

    final SharArchive addEntries(DirectoryInfo targetDir, boolean includeRootDir) {
        if (source != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        if (targetDir == null) {
            throw new ArgumentNullException(Localizer.getString(new byte[]{}));
        }

        WorkQueue<DirectoryInfo> dirs = new WorkQueue<DirectoryInfo>();

        dirs.enqueue(targetDir);

        // length of the path prefix cut from every file's full name
        int rootLength;
        if (Objects2.endsWith(targetDir.getFullName(), ByteEncoding.charToString(ArchiveFormat.directorySeparatorChar)) || Objects2.endsWith(targetDir.getFullName(), ByteEncoding.charToString(ArchiveFormat.altDirectorySeparatorChar))) {
            rootLength = includeRootDir
                    ? targetDir.getFullName().length() - targetDir.getName().length() - 1
                    : targetDir.getFullName().length();
        } else {
            rootLength = includeRootDir
                    ? targetDir.getFullName().length() - targetDir.getName().length()
                    : targetDir.getFullName().length() + 1;
        }

        while (dirs.size() > 0) {
            DirectoryInfo di = dirs.dequeue();

            for (final ArchiveSource f : di.getFiles()) {
                addEntry(Objects2.substring(f.getFullName(), rootLength), f);
            }

            for (DirectoryInfo subDir : di.getDirectories()) {
                dirs.enqueue(subDir);
            }
        }

        return this;
    }

    /**
     * Adds an entry to the archive.
     *
     * @param entryName The entry name.
     * @param fileName  The source file name.
     * @return The created entry.
     */
    public final SharEntry createEntry(String entryName, File fileName) {
        return addEntry(entryName, FileInput.fromFile(fileName));
    }

    final SharEntry addEntry(String entryName, ArchiveSource source) {
        return addEntry(entryName, source, false);
    }

    /**
     * Adds an entry to the archive.
     *
     * @param entryName  The entry name.
     * @param fileName   The source file name.
     * @return The created entry.
     */
    public final SharEntry createEntry(String entryName, File fileName, boolean leaveOpen) {
        return addEntry(entryName, FileInput.fromFile(fileName), leaveOpen);
    }

    final SharEntry addEntry(String entryName, ArchiveSource source, boolean leaveOpen) {
        if (this.source != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        if (entryName == null) {
            throw new ArgumentNullException();
        }

        if (Objects2.isNullOrEmpty(entryName)) {
            throw new ArgumentException(Localizer.getString(new byte[]{}));
        }

        if (source == null) {
            throw new ArgumentNullException(Localizer.getString(new byte[]{}));
        }

        SharEntry entry = new SharEntry(this, new EntryData(entryName, source, leaveOpen));
        entries.addItem(entry);

        return entry;
    }

    /**
     * Adds an entry to the archive.
     *
     * @param entryName The entry name.
     * @param fileName  The file.
     * @return The created entry.
     */
    public final SharEntry createEntry(String entryName, String fileName) {
        return createEntry(entryName, fileName, false);
    }

    /**
     * Adds an entry to the archive.
     *
     * @param entryName The entry name.
     * @param fileName  The source file name.
     * @return The created entry.
     */
    public final SharEntry createEntry(String entryName, String fileName, boolean leaveOpen) {
        if (this.source != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        if (entryName == null) {
            throw new ArgumentNullException();
        }

        if (Objects2.isNullOrEmpty(entryName)) {
            throw new ArgumentException(Localizer.getString(new byte[]{}));
        }

        if (fileName == null) {
            throw new ArgumentNullException();
        }

        if (Objects2.isNullOrEmpty(fileName)) {
            throw new ArgumentException(Localizer.getString(new byte[]{}));
        }

        return addEntry(entryName, new ArchiveSource(fileName), leaveOpen);
    }

    final SharEntry addEntry(String entryName, AsyncStream source) {
        if (this.source != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        if (entryName == null) {
            throw new ArgumentNullException();
        }

        if (Objects2.isNullOrEmpty(entryName)) {
            throw new ArgumentException(Localizer.getString(new byte[]{}));
        }

        if (source == null) {
            throw new ArgumentNullException(Localizer.getString(new byte[]{}));
        }

        SharEntry entry = new SharEntry(this, new EntryData(entryName, source));
        entries.addItem(entry);

        return entry;
    }

    /**
     * Adds an entry to the archive.
     *
     * @param entryName The entry name.
     * @param source    The source stream.
     * @return The created entry.
     */
    public final SharEntry createEntry(String entryName, InputStream source) {
        return addEntry(entryName, AsyncStream.fromInputStream(source));
    }

    /**
     * Removes the entry from the archive.
     *
     * @param entry The entry to remove.
     * @return The current instance.
     */
    public final SharArchive deleteEntry(SharEntry entry) {
        if (this.source != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        if (entry == null) {
            throw new ArgumentNullException(Localizer.getString(new byte[]{}));
        }

        entries.removeItem(entry);
        return this;
    }

    /**
     * Removes the entry from the archive.
     *
     * @param index The index of the entry to remove.
     * @return The current instance.
     */
    public final SharArchive deleteEntry(int index) {
        if (this.source != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        entries.removeAt(index);
        return this;
    }

    /**
     * Persists the archive to a file.
     *
     * @param fileName The file to save to.
     */
    public final void save(String fileName) {
        if (this.source != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        ArchiveSource sourceDataTempFile = null;
        ArchiveStream output;
        // a target equal to the source file is written through a temporary file
        if (ValueConverter.isInstanceOf(source, ArchiveStream.class) && Objects2.areEqual(((ArchiveStream) source).getName(), new ArchiveSource(fileName).getFullName())) {
            sourceDataTempFile = new ArchiveSource(ArchiveFormat.getTempFileName());
            output = sourceDataTempFile.open(3, 3, 0);
        } else {
            output = ArchiveWriter.open(fileName, 2, 3, 1);
        }

        Disposable s = output;
        try {
            writeTo(output);
            if (sourceDataTempFile != null) {
                ArchiveStream outputFinal = ArchiveWriter.open(fileName, 2, 3, 1);
                try {
                    if (outputFinal.canSeek()) {
                        outputFinal.setLength(0L);
                    }
                    output.seek(0L);

                    byte[] buffer = new byte[8192];
                    int bytesRead = 0;
                    while ((bytesRead = output.read(buffer, 0, buffer.length)) > 0) {
                        outputFinal.write(buffer, 0, bytesRead);
                    }
                    outputFinal.flush();
                } finally {
                    if (outputFinal != null) {
                        outputFinal.dispose();
                    }
                }
            }
        } finally {
            if (s != null) {
                s.dispose();
            }
        }

        ArchiveSource temp = sourceDataTempFile;
        if (temp != null) {
            temp.delete();
        }
    }

    final void writeTo(AsyncStream stream) {
        if (source != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        if (stream == null) {
            throw new ArgumentNullException(Localizer.getString(new byte[]{}));
        }

        if (!stream.canWrite()) {
            throw new ArgumentException(Localizer.getString(new byte[]{}), Localizer.getString(new byte[]{}));
        }

        if (!stream.canSeek()) {
            stream = new SeekableSource(stream);
        }

        ArchiveOutput output = new ArchiveOutput(stream, EncodingProvider.getDefaultEncoding());
        output.setNewLine(Localizer.getString(new byte[]{}));
        writeHeader(output);
        Iterator en = entryIterator().getEnumerator();
        try {
            while (en.hasNext()) {
                SharEntry entry = (SharEntry) en.next();
                entry.write(output, Localizer.getString(new byte[]{}));
            }
        } finally {
            if (en != null) {
                ((Disposable) en).dispose();
            }
        }
        writeFooter(output);
        output.flush();

        stats.complete();
    }

    /**
     * Persists the archive.
     * @param destination The end point.
     */
    public final void save(OutputStream destination) {
        writeTo(AsyncStream.fromOutputStream(destination));
    }

    private class EntryIterator implements Enumerable<SharEntry>, Enumerator {

        private int state;

        private SharEntry current;

        private long threadId;

        private SharArchive archive;

        private int count;

        private int index;

        private boolean fetched;

        public EntryIterator(int state, SharArchive archive) {
            this.state = state;
            this.archive = archive;
            this.threadId = Thread.currentThread().getId();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public final boolean hasNext() {
            switch (state) {
                case 0:
                    // a positive check limits the enumeration to at most 10 entries
                    fetched = new EntryFilter()
                            .isRestricted(archive.createContext(), Long.MIN_VALUE);
                    count = fetched
                            ? MathUtils.min(10, archive.entries.size())
                            : archive.entries.size();
                    index = 0;
                    // falls through
                case 1:
                    if (index >= count) {
                        break;
                    }

                    current = (SharEntry) archive.entries.getItem(index);
                    state = 1;
                    index++;
                    return true;
                default:
                    break;
            }
            state = -1;
            return false;
        }

        public final SharEntry getCurrent() {
            return this.current;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final Enumerator<SharEntry> getEnumerator() {
            if (state == -2 && threadId == Thread.currentThread().getId()) {
                state = 0;
                return this;
            }
            return new EntryIterator(0, archive);
        }

        @Override
        public ArchiveEnumerator getRawEnumerator() {
            return getEnumerator();
        }

        @Override
        public Iterator iterator() {
            return getEnumerator();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }

    private Enumerable<SharEntry> entryIterator() {
        return new EntryIterator(-2, this);
    }

    private void writeHeader(ArchiveOutput output) {
        output.writeLine(Localizer.getString(new byte[]{}));
        RandomSource r = new RandomSource();
        output.writeLine(Objects2.concatAll(new Object[]{Localizer.getString(new byte[]{}), Integer.valueOf(r.next(10000, 100000))}));
        output.writeLine(Objects2.concat(Localizer.getString(new byte[]{}),
                    Localizer.getString(new byte[]{}),
                    Localizer.getString(new byte[]{})));
    }

    private void writeFooter(ArchiveOutput output) {
        output.write(Objects2.concat(Localizer.getString(new byte[]{}),
                    Localizer.getString(new byte[]{}),
                    Localizer.getString(new byte[]{})));
    }

    @Override
	public void close() {
		createDisposable().dispose();
	}

    void release(boolean disposing) {
        if (!disposed) {
            Iterator itor = entries.itemIterator();
            try {
                while (itor.hasNext()) {
                    SharEntry e = (SharEntry) itor.next();
                    e.getData().dispose();
                }
            } finally {
                if (itor != null) {
                    ((Disposable) itor).dispose();
                }
            }
            entries.clear();

            if (ownsSource) {
                source.dispose();
            }
        }

        disposed = true;
    }

    private class ArchiveCloser implements Disposable {

        @Override
        public final void dispose() {
            release(true);
            DisposeHelper.suppressFinalize(this);
        }
    }

    private class ArchiveContextImpl implements ArchiveContext {

        @Override
        public final ArchiveStats getStats() {
            return stats;
        }

        @Override
        public final long getBufferSize() {
            return bufferSize;
        }
    }
}
