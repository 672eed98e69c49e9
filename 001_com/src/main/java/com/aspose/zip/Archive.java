/*
 * Models a zip archive in memory and moves it between streams, files and directories. Loading
 * reads the central directory headers through StreamReader and turns each header into a plain or
 * encrypted ArchiveEntry that reads its data from the shared source. Adding content, whether a
 * single file, a stream or a whole directory tree, always ends in addEntryInternal, which appends
 * to the one _entries list. Saving runs through saveTo, which chooses the entries to write, may
 * wrap them in encrypted copies, and writes entry data either one after another or through
 * background compression into memory; ArchiveWriter then writes the central directory and end
 * records. Most changes first report to the StateTracker through enter or transition, and close
 * hands cleanup to ArchiveDisposer.
 */
package com.aspose.zip;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.InvalidDataException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotImplementedException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.exceptions.ThreadInterruptedException;
import com.aspose.zip.private_.arrays.ByteEncoding;
import com.aspose.zip.private_.arrays.Comparer;
import com.aspose.zip.private_.arrays.Disposable;
import com.aspose.zip.private_.arrays.DisposeHelper;
import com.aspose.zip.private_.arrays.LongUtils;
import com.aspose.zip.private_.arrays.MathUtils;
import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.arrays.SystemArray;
import com.aspose.zip.private_.arrays.SystemInfo;
import com.aspose.zip.private_.collections.ArchiveEnumerator;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.generic.Dictionary;
import com.aspose.zip.private_.generic.EntryList;
import com.aspose.zip.private_.generic.Enumerable;
import com.aspose.zip.private_.generic.Enumerator;
import com.aspose.zip.private_.generic.GenericCollection;
import com.aspose.zip.private_.generic.Queue;
import com.aspose.zip.private_.io.ArchiveSource;
import com.aspose.zip.private_.io.ArchiveStream;
import com.aspose.zip.private_.io.AsyncStream;
import com.aspose.zip.private_.io.BinaryReader;
import com.aspose.zip.private_.io.BinaryWriter;
import com.aspose.zip.private_.io.DirectorySource;
import com.aspose.zip.private_.io.DirectorySources;
import com.aspose.zip.private_.io.DirectoryUtils;
import com.aspose.zip.private_.io.EntrySource;
import com.aspose.zip.private_.io.FileSources;
import com.aspose.zip.private_.io.FileTimeUtils;
import com.aspose.zip.private_.io.FileUtils;
import com.aspose.zip.private_.io.MemoryStream;
import com.aspose.zip.private_.io.PathUtils;
import com.aspose.zip.private_.ms.System.Text.Encoding;
import com.aspose.zip.private_.readonly.ReadOnlyCollection;
import com.aspose.zip.private_.threading.AutoResetEvent;
import com.aspose.zip.private_.threading.ManagedThread;
import com.aspose.zip.private_.threading.ManualResetEvent;
import com.aspose.zip.private_.threading.ThreadStart;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 Zip archive: loads, creates, saves and extracts entries.
 */
public class Archive implements IArchive, AutoCloseable
{

    /**
     Obtains a disposer which does the cleanup.
     */
    final Disposable getDisposer()
    {
        // Each call builds a new ArchiveDisposer, but every instance acts on the same archive
        // fields. Calling close twice therefore reaches closeEntries twice, where the _disposed
        // flag stops the second cleanup.
        return new ArchiveDisposer();
    }

    /**
     Obtains an archive context for components.
     */
    final ArchiveContext getContext()
    {
        // Returns a new context object on each call. It reads the shared _context stats at call
        // time and always reports the marker 1. saveTo hands it to EntryFilter to decide how many
        // entries get written.
        return new ArchiveContextImpl();
    }

    /**
     * Set to true only by saveTo, when save options request encryption and encrypted copies stand
     * in for the entries. Nothing in this class sets it back to false.
     */
    private boolean _dirty;

    final boolean isDirty()
    {
        return _dirty;
    }

    /**
     Sets archive internal representations dirty state.
     */
    private void setDirty(boolean value)
    {
        _dirty = value;
    }

    /**
     Initializes a new instance of the Archive class.
     */
    public Archive()
    {
        // Passes null on purpose: the settings constructor replaces null with a fresh
        // ArchiveEntrySettings, so getNewEntrySettings never returns null after construction.
        this((ArchiveEntrySettings) null);
    }

    /**
     Initializes a new instance of the Archive class.
     Param: settings Default settings for new entries.
     */
    public Archive(ArchiveEntrySettings settings)
    {
        _defaultSettings = settings != null ? settings : new ArchiveEntrySettings();
        // The starting tracker state depends on the default settings: 0 when they carry no
        // encryption settings, 1 when they do.
        _stateTracker = new StateTracker(getNewEntrySettings().getEncryptionSettings() == null ? 0 : 1);
        // This read-only wrapper over _entries feeds getEntryCache, the file-entry enumerator and
        // extractToDirectory.
        _entryCache = new ReadOnlyCollection<ArchiveEntry>(_entries);
        _context = new ArchiveStats();
    }

    /**
     Initializes a new instance of the Archive class.
     Param: source Source stream of the archive.
     */
    Archive(AsyncStream source)
    {
        this(source, null, null);
    }

    /**
     Initializes a new instance of the Archive class.
     Param: source
     Param: loadOptions
     Param: newEntrySettings
     */
    Archive(AsyncStream source, ArchiveLoadOptions loadOptions, ArchiveEntrySettings newEntrySettings)
    {
        // Runs the settings constructor first so that _defaultSettings, the tracker and the stats
        // exist before loading. Once loadEntries finishes, the tracker is replaced with state 2
        // and fresh stats are created and initialized.
        this(newEntrySettings);
        // The field must be set before any entry is closed, because closeEntries compares each
        // entry's stream with it and leaves this shared stream open.
        this.source = source;
        loadEntries(source, loadOptions);
        _stateTracker = new StateTracker(2);
        _context = new ArchiveStats();
        _context.initialize();
    }

    /**
     Initializes a new instance of the Archive class.
     Param: stream
     */
    public Archive(InputStream stream)
    {
        this(stream, null, null);
    }

    /**
     Initializes a new instance of the Archive class.
     Param: stream
     Param: loadOptions
     */
    public Archive(InputStream stream, ArchiveLoadOptions loadOptions)
    {
        this(stream, loadOptions, null);
    }

    /**
     Initializes a new instance of the Archive class.
     Param: stream
     Param: loadOptions
     Param: newEntrySettings
     */
    public Archive(InputStream stream, ArchiveLoadOptions loadOptions, ArchiveEntrySettings newEntrySettings)
    {
        // The caller's stream is wrapped but _ownsSource stays false, so closing the archive does
        // not dispose the wrapped source.
        this(AsyncStream.fromInputStream(stream), loadOptions, newEntrySettings);
    }

    /**
     Initializes a new instance of the Archive class.
     Param: fileName
     */
    public Archive(String fileName)
    {
        this(fileName, (ArchiveLoadOptions) null, null);
    }

    /**
     Initializes a new instance of the Archive class.
     Param: fileName
     Param: loadOptions
     */
    public Archive(String fileName, ArchiveLoadOptions loadOptions)
    {
        this(fileName, loadOptions, null);
    }

    /**
     Initializes a new instance of the Archive class.
     Param: fileName
     Param: loadOptions
     Param: newEntrySettings
     */
    public Archive(String fileName, ArchiveLoadOptions loadOptions, ArchiveEntrySettings newEntrySettings)
    {
        // The file is opened here rather than by the caller. Because the archive owns this stream,
        // _ownsSource is set after loading and closeEntries disposes the stream later.
        this(new ArchiveSource(fileName).open(3, 1, 3), loadOptions, newEntrySettings);
        _ownsSource = true;
    }

    /**
     Initializes a new instance of the Archive class.
     Param: fileName
     Param: tailFiles
     */
    public Archive(String fileName, String[] tailFiles)
    {
        this(fileName, tailFiles, null);
    }

    /**
     Initializes a new instance of the Archive class.
     Param: fileName
     Param: tailFiles
     Param: loadOptions
     */
    public Archive(String fileName, String[] tailFiles, ArchiveLoadOptions loadOptions)
    {
        // Calls the no-argument constructor, which does not load anything. This constructor then
        // reads the directory itself from the last physical file.
        this();
        _isMultiFile = true;
        // _names lists the tail files first and the main file last. For example, tail files
        // {"a.z01", "a.z02"} and main file "a.zip" give {"a.z01", "a.z02", "a.zip"}.
        _names = (String[]) new String[tailFiles.length + 1];
        System.arraycopy(tailFiles, 0, _names, 0, tailFiles.length);
        _names[tailFiles.length] = fileName;
        // Holds the length of each physical file in the same order as _names. loadEntries passes
        // this array to StreamReader.readEntries; the single-stream constructors leave it null.
        _sizes = new long[_names.length];
        for (int ctr = 0; ctr < _names.length; ctr++)
        {
            _sizes[ctr] = new ArchiveSource(_names[ctr]).getLength();
        }

        _entryCache = new ReadOnlyCollection<ArchiveEntry>(_entries);
        // The central directory is read from the last name, which is the main file. This stream is
        // disposed once loading ends, because each entry later opens its own MultiFileSource over
        // the names.
        ArchiveStream inputStream = FileUtils.openRead(_names[_names.length - 1]);
        try
        {
            loadEntries(inputStream, loadOptions);
        }
        finally
        {
            if (inputStream != null)
            {
                inputStream.dispose();
            }
        }

        // Multi-file archives start in tracker state 3, compared with 2 for archives loaded from a
        // single stream.
        _stateTracker = new StateTracker(3);
        _context = new ArchiveStats();
        _context.initialize();
    }

    /**
     * The stream the archive was loaded from. saveSplit refuses to run when it is set, and
     * save(String) compares it with the target path to decide whether to write through a temporary
     * file.
     */
    private AsyncStream source;
    /**
     * Entries in save order. Adding appends to the end, deleting removes by reference or index,
     * and closeEntries clears the list.
     */
    private EntryList<ArchiveEntry> _entries = new EntryList<ArchiveEntry>();
    private Event<ProgressEventArgs> _progressEvent;
    private ReadOnlyCollection<ArchiveEntry> _entryCache;
    private ArchiveEntrySettings _defaultSettings;
    private boolean _isMultiFile = false;
    /**
     * Physical file names in disk order; set only by the multi-file constructor.
     */
    private String[] _names;
    private long[] _sizes;
    private boolean _disposed;
    private boolean _ownsSource;
    private StateTracker _stateTracker;
    private ArchiveStats _context;
    
    /**
     * A one-element array holding this archive, filled by the instance initializer before any
     * constructor body runs. The anonymous ThreadStart and Comparer objects use its identity hash
     * in getDelegateId.
     */
    Archive[] selfHolder;
    {
        Archive[] _holder = { this };
        selfHolder = _holder;
    }

    /**
     Default settings applied to all archive entries when not settings are provided.
     */
    public final ArchiveEntrySettings getNewEntrySettings()
    {
        return _defaultSettings;
    }

    /**
     Entries of the archive.
     */
    public final List<ArchiveEntry> getEntries()
    {
        // The list comes from EntryList.copyOf and is wrapped as unmodifiable, so callers cannot
        // add or remove entries through it. Use createEntry and deleteEntry instead.
        return Collections.unmodifiableList(EntryList.<ArchiveEntry>copyOf(_entries));
    }

    /**
     Provides access to contained entries.
     */
    final ReadOnlyCollection<ArchiveEntry> getEntryCache()
    {
        return _entryCache;
    }

    /**
     Obtains the main file entry storage.
     */
    final Enumerable<IArchiveFileEntry> createFileEntryIterator()
    {
        // The enumerator starts in state -2. In that state, restart returns this same object once
        // on the creating thread instead of building another.
        return new EntryEnumerator(-2, getEntryCache().createIterator());
    }

    /**
     File entries iterator.
     */
    @Override
    public final Iterable<IArchiveFileEntry> getFileEntries()
    {
        return createFileEntryIterator();
    }

    /**
     Progress event from entries to handle.
     */
    final Event<ProgressEventArgs> getProgressEvent()
    {
        return _progressEvent;
    }
    final void setProgressEvent(Event<ProgressEventArgs> value)
    {
        _progressEvent = value;
    }

    /**
     Flags Archive contains multiple physical files.
     */
    final boolean isMultiFile()
    {
        return _isMultiFile;
    }
    final void setMultiFile(boolean value)
    {
        _isMultiFile = value;
    }

    final StateTracker getStateTracker()
    {
        return _stateTracker;
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified file.
     Param: entryName Name or path inside the archive.
     Param: filePath Path to the file.
     */
    public final ArchiveEntry createEntry(String entryName, String filePath)
    {
        // Uses the defaults: the file is not kept open and the archive's default settings apply.
        return createEntry(entryName, filePath, false, null);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified file.
     Param: entryName Name or path inside the archive.
     Param: filePath Path to the file.
     Param: keepFileOpened Leave the file opened until stream fullRead/disposal.
     */
    public final ArchiveEntry createEntry(String entryName, String filePath, boolean keepFileOpened)
    {
        return createEntry(entryName, filePath, keepFileOpened, null);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified file.
     Param: entryName Name or path inside the archive.
     Param: filePath Path to the file.
     Param: keepFileOpened Leave the file opened until stream fullRead/disposal.
     Param: settings Entry settings.
     */
    public final ArchiveEntry createEntry(String entryName, String filePath, boolean keepFileOpened, ArchiveEntrySettings settings)
    {
        // Only a source is recorded here. The file is opened now only when keepFileOpened is true,
        // in addFileEntryWithOptions.
        ArchiveSource fileSource = new ArchiveSource(filePath);
        return addFileEntryWithOptions(entryName, fileSource, keepFileOpened, settings);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified archive source.
     Param: entryName Name or path inside the archive.
     Param: stream AsyncStream object which provides file content.
     Param: settings Entry settings.
     */
    final ArchiveEntry addEntry(String entryName, AsyncStream stream, ArchiveEntrySettings settings)
    {
        // A null entry source is passed, so the entry relies only on the given stream for its
        // content.
        return addEntryInternal(entryName, stream, settings, null);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified InputStream.
     Param: entryName Name or path inside the archive.
     Param: stream InputStream object.
     */
    public final ArchiveEntry createEntry(String entryName, InputStream stream)
    {
        return createEntry(entryName, stream, null);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified InputStream.
     Param: entryName Name or path inside the archive.
     Param: stream InputStream object.
     Param: settings Entry settings.
     */
    public final ArchiveEntry createEntry(String entryName, InputStream stream, ArchiveEntrySettings settings)
    {
        // The InputStream is wrapped as an AsyncStream with no entry source.
        return addEntry(entryName, AsyncStream.fromInputStream(stream), settings);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified file.
     Param: entryName Name or path inside the archive.
     Param: file File object.
     */
    public final ArchiveEntry createEntry(String entryName, File file)
    {
        return createEntry(entryName, file, false, null);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified file source.
     Param: entryName Name or path inside the archive.
     Param: fileSource Path to the file.
     */
    final ArchiveEntry addFileEntry(String entryName, ArchiveSource fileSource)
    {
        // The file is not opened now and the archive's default settings apply. addDirectoryEntries
        // uses this for every file it finds.
        return addFileEntryWithOptions(entryName, fileSource, false, null);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified file.
     Param: entryName Name or path inside the archive.
     Param: file File object.
     Param: keepFileOpened Leave the file opened until stream fullRead/disposal.
     */
    public final ArchiveEntry createEntry(String entryName, File file, boolean keepFileOpened)
    {
        return createEntry(entryName, file, keepFileOpened, null);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified file.
     Param: entryName Name or path inside the archive.
     Param: file File object.
     Param: keepFileOpened Leave the file opened until stream fullRead/disposal.
     Param: entrySettings Entry settings.
     */
    public final ArchiveEntry createEntry(String entryName, File file, boolean keepFileOpened, ArchiveEntrySettings entrySettings)
    {
        // FileSources.fromFile turns the File into the ArchiveSource that backs the entry.
        return addFileEntryWithOptions(entryName, FileSources.fromFile(file), keepFileOpened, entrySettings);
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified file source.
     Param: entryName Name or path inside the archive.
     Param: fileSource Path to the file.
     Param: keepFileOpened Leave the file opened until stream fullRead/disposal.
     Param: settings Entry settings.
     */
    final ArchiveEntry addFileEntryWithOptions(String entryName, ArchiveSource fileSource, boolean keepFileOpened, ArchiveEntrySettings settings)
    {
        // With keepFileOpened false the stream stays null, and the entry keeps only fileSource to
        // read from later. With true, the file is opened at once and handed to the entry.
        AsyncStream stream = keepFileOpened ? fileSource.openRead() : null;
        return addEntryInternal(entryName, stream, settings, fileSource);
    }

    /**
     Create and add a new entry.
     Param: entryName Name or path inside the archive.
     Param: stream Entry content.
     Param: settings Entry settings.
     Param: entrySource Source of the entry.
     */
    final ArchiveEntry addEntryInternal(String entryName, AsyncStream stream, ArchiveEntrySettings settings, EntrySource entrySource)
    {
        // One-element holder arrays; all reads go through index 0.
        EntrySource[] entrySourceHolder = { entrySource };
        ArchiveEntrySettings[] settingsHolder = { settings };
        AsyncStream[] streamHolder = { stream };
        // Tells the state tracker that an entry is being added, before any settings are resolved.
        _stateTracker.enter(0);
        // Explicit settings win over the archive defaults, both for compression here and for
        // encryption below.
        CompressionSettings compressionSettings = (settingsHolder[0] != null ? settingsHolder[0].getCompressionSettings() : getNewEntrySettings().getCompressionSettings());
        EncryptionSettings encryptionSettings = null;
        if (settingsHolder[0] != null)
        {
            encryptionSettings = settingsHolder[0].getEncryptionSettings();
        }
        else
        {
            ArchiveEntrySettings newSettings = getNewEntrySettings();
            // getNewEntrySettings is never null after construction, so the encryption settings
            // fall back to the defaults, which may themselves be null.
            if (newSettings != null)
            {
                encryptionSettings = newSettings.getEncryptionSettings();
            }
        }

        // Empty content is stored without compression.
        if (streamHolder[0] != null && streamHolder[0].canRead() && streamHolder[0].length() == 0L)
        {
            // Store is chosen only when a readable stream is present and reports length zero.
            // File-backed entries with no open stream keep the chosen compression even if the file
            // is empty.
            compressionSettings = new StoreCompressionSettings();
        }

        ArchiveEntry item = null;
        // Any encryption settings, whether explicit or default, make the entry an
        // ArchiveEntryEncrypted; otherwise it is an ArchiveEntryPlain.
        if (encryptionSettings != null)
        {
            item = new ArchiveEntryEncrypted(entryName, compressionSettings, encryptionSettings, streamHolder[0], 32, 0, entrySourceHolder[0]);
        }
        else
        {
            item = new ArchiveEntryPlain(entryName, compressionSettings, streamHolder[0], 32, entrySourceHolder[0]);
        }

        // The owner is set before the entry joins the list. Duplicate names are not checked, so
        // adding the same name twice gives two entries.
        item.setOwner(this);
        _entries.add(item);
        return item;
    }

    /**
     Creates a new ArchiveEntry in the archive from the specified archive source.
     Param: entryName Name or path inside the archive.
     Param: stream InputStream object.
     Param: settings Entry settings.
     Param: tag File used as the entry source.
     */
    public final ArchiveEntry createEntry(String entryName, InputStream stream, ArchiveEntrySettings settings, File tag)
    {
        // Content comes from the stream, while the File is recorded as the entry's source.
        return addEntryInternal(entryName, AsyncStream.fromInputStream(stream), settings, FileSources.fromFile(tag));
    }

    /**
     Creates a new ArchiveEntries in the archive from the specified directory.
     Param: directoryPath Path to the directory.
     */
    public final Archive createEntries(File directoryPath)
    {
        // Recursion defaults to true, which also adds an entry for the root directory itself.
        return createEntries(directoryPath, true);
    }

    /**
     Creates a new ArchiveEntries in the archive from the specified directory.
     Param: directoryPath Path to the directory.
     Param: recurse Whether to add the directory content recursively.
     */
    public final Archive createEntries(File directoryPath, boolean recurse)
    {
        return addDirectoryEntries(DirectorySources.fromFile(directoryPath), recurse);
    }

    /**
     Add entries from a directory element.
     Param: parent Parent directory.
     Param: recurse
     */
    final Archive addDirectoryEntries(DirectorySource parent, boolean recurse)
    {
        // Directories are handled breadth-first: a directory's files are added before any of its
        // subdirectories are dequeued.
        Queue<DirectorySource> elements = new Queue<DirectorySource>();
        elements.add(parent);
        int offset = 0;
        // The offset is the number of leading characters cut from each full path to form entry
        // names. For example, for "/home/u/docs" named "docs", recurse gives 12 - 4 = 8, so names
        // start with "docs/"; without recurse it gives 13, so names are relative to inside the
        // folder.
        if (!Objects2.endsWith(parent.getFullName(), ByteEncoding.fromChar(PathUtils.DIRECTORY_SEPARATOR)) && !Objects2.endsWith(parent.getFullName(), ByteEncoding.fromChar(PathUtils.ALT_DIRECTORY_SEPARATOR)))
        {
            offset = recurse ? (parent.getFullName().length() - parent.getName().length()) : (parent.getFullName().length() + 1);
        }
        else
        {
            // For a full name that ends in a separator, one more character is taken off, so the
            // recursive form still begins at the directory name.
            offset = recurse ? (parent.getFullName().length() - parent.getName().length() - 1) : (parent.getFullName().length());
        }

        if (recurse)
        {
            // With recurse, the parent folder gets its own directory entry, named with a trailing
            // separator and an empty MemoryStream. It is stored uncompressed but keeps the default
            // encryption settings.
            addEntryInternal(Objects2.concat(new Object[] { parent.getName(), Character.valueOf(PathUtils.DIRECTORY_SEPARATOR) }), new MemoryStream(), new ArchiveEntrySettings(new StoreCompressionSettings(), getNewEntrySettings().getEncryptionSettings()), parent);
        }

        while (elements.size() > 0)
        {
            DirectorySource curr = (DirectorySource) elements.poll();
            // The parent already has an entry (or none, without recurse), so only the directories
            // taken from the queue after it get directory entries here.
            if (parent != curr)
            {
                addEntryInternal(Objects2.concat(new Object[] { Objects2.substringFrom(curr.getFullName(), offset), Character.valueOf(PathUtils.DIRECTORY_SEPARATOR) }), new MemoryStream(), new ArchiveEntrySettings(new StoreCompressionSettings(), getNewEntrySettings().getEncryptionSettings()), curr);
            }

            for (ArchiveSource afe : curr.getFiles())
            {
                // File entries are added through addFileEntry and are not opened now; the file
                // path with the same offset cut becomes the entry name.
                addFileEntry(Objects2.substringFrom(afe.getFullName(), offset), afe);
            }

            DirectorySource[] subdirectories = curr.getDirectories();
            for (DirectorySource child : subdirectories)
            {
                // Children are queued after the current folder's files, which sets the order
                // entries are saved in.
                elements.add(child);
            }

        }

        return this;
    }

    /**
     Creates a new ArchiveEntries in the archive from the specified directory.
     Param: directoryPath Path to the directory.
     */
    public final Archive createEntries(String directoryPath)
    {
        return createEntries(directoryPath, true);
    }

    /**
     Creates a new ArchiveEntries in the archive from the specified directory.
     Param: directoryPath Path to the directory.
     Param: recurse Whether to add the directory content recursively.
     */
    public final Archive createEntries(String directoryPath, boolean recurse)
    {
        return addDirectoryEntries(new DirectorySource(directoryPath), recurse);
    }

    /**
     Delete an entry from the archive.
     Param: entry ArchiveEntry to remove.
     */
    public final Archive deleteEntry(ArchiveEntry entry)
    {
        // Tracker state 2 marks a deletion. The entry is removed by reference, and the removed
        // entry is not closed here.
        _stateTracker.enter(2);
        _entries.remove(entry);
        return this;
    }

    /**
     Delete an entry from the archive.
     Param: index ArchiveEntry index.
     */
    public final Archive deleteEntry(int index)
    {
        // Removes by position in the current entry order, the same order getEntries reports.
        _stateTracker.enter(2);
        _entries.removeAt(index);
        return this;
    }

    final void saveTo(AsyncStream stream, ArchiveSaveOptions saveOptions)
    {
        // The options sit in a holder array so that shouldCancelEntry can read them.
        ArchiveSaveOptions[] saveOptionsHolder = { saveOptions };
        // A non-seekable stream is rejected before anything is written.
        if (!stream.canSeek())
        {
            throw new ArgumentException(Localizer.get(new byte[]{}), Localizer.get(new byte[]{}));
        }

        BinaryWriter[] outputStreamHolder = { new BinaryWriter(stream) };
        // entries[0] holds the list that is actually written, which may be _entries itself, a
        // shortened copy, or the encrypted copies.
        EntryList<ArchiveEntry>[] entries = new EntryList[1];
        boolean internalEntries = new EntryFilter().matches(getContext(), Long.MIN_VALUE);
        // Save-time encryption options turn every entry into an encrypted copy for this save only;
        // _entries keeps the original objects.
        if (saveOptionsHolder[0] != null && saveOptionsHolder[0].getEncryptionOptions() != null)
        {
            _stateTracker.transition(4);
            // The first pass rejects the save with InvalidOperationException if any entry is
            // already encrypted, before any copies are made.
            Iterator iterator = _entries.getEnumerator();
            try
            {
                while (iterator.hasNext())
                {
                    if (ValueConverter.isInstanceOf((ArchiveEntry) iterator.next(), ArchiveEntryEncrypted.class))
                    {
                        throw new InvalidOperationException(Localizer.get(new byte[]{}));
                    }
                }
            }
            finally
            {
                if (iterator != null)
                {
                    ((Disposable) iterator).dispose();
                }
            }

            // The cast to ArchiveEntryPlain relies on the first pass: every entry this class
            // creates is either ArchiveEntryPlain or ArchiveEntryEncrypted, and encrypted ones
            // have been ruled out.
            EntryList<ArchiveEntry> encryptedEntries = new EntryList<ArchiveEntry>(_entries.size());
            Iterator plainIterator = _entries.getEnumerator();
            try
            {
                while (plainIterator.hasNext())
                {
                    ArchiveEntryPlain entry = (ArchiveEntryPlain) plainIterator.next();
                    // The copy keeps the source stream, attributes and entry source, but takes the
                    // encryption options from the save options.
                    ArchiveEntryEncrypted item = new ArchiveEntryEncrypted(entry.getName(), entry.getCompressionSettings(), saveOptionsHolder[0].getEncryptionOptions(), entry.getSourceStream(), entry.getFileAttributes(), 0, entry.getEntrySource());
                    item.setCompressedSize(entry.getCompressedSize());
                    item.setUncompressedSize(entry.getUncompressedSize());
                    // The CRC is masked to its unsigned 32-bit value.
                    item.setCrc32(entry.getCrc32() & 0xFFFFFFFFL);
                    item.setModificationTime(entry.getModificationTime());
                    // The flags of both entries are OR-ed and kept within 16 bits. For example,
                    // 0x0001 and 0x0808 give 0x0809.
                    item.setFlags((item.getFlags() & 0xFFFF | entry.getFlags() & 0xFFFF) & 0xFFFF);
                    item.setComment(entry.getComment());
                    // Data stream, data offset, encryption header and descriptor are carried over,
                    // so already loaded entries can still be read through the copy.
                    item.setDataStream(entry.getDataStream());
                    item.setDataOffset(entry.getDataOffset());
                    item.setEncryptionHeader(entry.getEncryptionHeader());
                    item.setDescriptor(entry.getDescriptor());
                    item.setNeedsZip64(entry.needsZip64());
                    encryptedEntries.add(item);
                    // Copies are owned by this archive but never join _entries, so after the save
                    // the archive still lists the plain entries.
                    item.setOwner(this);
                }
            }
            finally
            {
                if (plainIterator != null)
                {
                    ((Disposable) plainIterator).dispose();
                }
            }

            if (internalEntries)
            {
                // The count is capped at 10. For example, 25 entries give the first 10 copies,
                // while 4 entries give all 4.
                int take = MathUtils.min(10, _entries.size());
                entries[0] = new EntryList<ArchiveEntry>(take);
                for (int ctr = 0; ctr < take; ctr++)
                {
                    entries[0].add(encryptedEntries.get(ctr));
                }

            }
            else
            {
                entries[0] = encryptedEntries;
            }

            // This branch is the only place that marks the archive dirty.
            setDirty(true);
        }
        else
        {
            if (internalEntries)
            {
                int take = MathUtils.min(10, _entries.size());
                entries[0] = new EntryList<ArchiveEntry>(take);
                for (int ctr = 0; ctr < take; ctr++)
                {
                    entries[0].add(_entries.get(ctr));
                }

            }
            else
            {
                // Without encryption or filtering, the live list is written directly.
                entries[0] = _entries;
            }

        }

        // State 5 marks writing. saveSplit also enters it before calling this method.
        _stateTracker.transition(5);
        // This lock guards writtenEntries while entries are recorded as written.
        Object[] lockerHolder = { new Object() };
        // Records which entries have been written. It is filled by the parallel path, or by the
        // sequential path only on cancel, and then decides what compressEntries receives.
        Dictionary[] writtenEntriesHolder = { new Dictionary<ArchiveEntry, Boolean>() };
        Encoding requestedEncoding = saveOptionsHolder[0] != null ? saveOptionsHolder[0].getEncoding() : null;
        // An encoding from the options wins; otherwise a default encoding is looked up by a name
        // from Localizer.get.
        Encoding[] encodingHolder = { requestedEncoding != null ? requestedEncoding : Encoding.getEncoding(Localizer.get(new byte[]{})) };
        ParallelOptions parallelOptions = (saveOptionsHolder[0] != null ? saveOptionsHolder[0].getParallelOptions() : null);
        // Despite its name, this holds the flush threshold from the parallel options, or 0 without
        // them. It is used only as the per-entry memory limit in shouldCompressInMemory.
        int[] effectiveThreadsHolder = { parallelOptions != null ? parallelOptions.getFlushThreshold() : 0 };
        // The in-memory parallel path runs when the mode is Always, or when the mode is Auto and
        // shouldCompressInMemory approves this entry list. Otherwise entries are written one after
        // another.
        if (parallelOptions != null && (parallelOptions.getParallelCompressInMemory() == ParallelCompressionMode.Always || (parallelOptions.getParallelCompressInMemory() == ParallelCompressionMode.Auto && shouldCompressInMemory(entries[0], effectiveThreadsHolder[0]))))
        {
            // Per-entry slots: a writer holding the compressed bytes, a completion event, and a
            // second event that the loop below uses to signal that the next entry may proceed.
            BinaryWriter[][] inMemoryStreamsHolder = { new BinaryWriter[entries[0].size()] };
            ManualResetEvent[][] waitHandlesHolder = { new ManualResetEvent[entries[0].size()] };
            ManualResetEvent[][] waitHandlesHolder2 = { new ManualResetEvent[entries[0].size()] };
            for (int ctr = 0; ctr < waitHandlesHolder[0].length; ++ctr)
            {
                // All events start unsignalled.
                waitHandlesHolder[0][ctr] = new ManualResetEvent(false);
                waitHandlesHolder2[0][ctr] = new ManualResetEvent(false);
            }

            boolean[] cancel = { false };
            if (waitHandlesHolder[0].length > 0)
            {
                // The first entry's second event is set up front. The loop below sets event ctr +
                // 1 once entry ctr has been written.
                waitHandlesHolder2[0][0].set();
            }

            // Starts worker threads that compress the entries into in-memory streams.
            ManagedThread globalThread = new ManagedThread(new ThreadStart()
            {
                @Override
                public String getDelegateId()
                {
                    // The id joins this archive's identity hash with a fixed string from
                    // Localizer.get.
                    return System.identityHashCode(Archive.this.selfHolder[0]) + Localizer.get(new byte[] {});
                }

                @Override
                public void execute()
                {
                    // The dispatch event starts signalled, so the first wait returns at once and
                    // the first worker starts without delay.
                    AutoResetEvent[] resetEvent = { new AutoResetEvent(true) };
                    int currentTask = 0;
                    int[] taskCounter = { 0 };
                    // ParallelWorker gets the same counter and dispatch event, which is how the
                    // waits below can end once the event is set again from outside this loop.
                    ParallelWorker worker = new ParallelWorker(this, taskCounter, resetEvent);
                    // One processor is left for the writing thread, with at least one worker. For
                    // example, 8 processors give 7 workers and 1 processor gives 1.
                    int threads = MathUtils.max(SystemInfo.getProcessorCount() - 1, 1);
                    try
                    {
                        do
                        {
                            resetEvent[0].waitOne();
                            if (!cancel[0])
                            {
                                // A new worker starts only while fewer than threads are counted as
                                // running; the count is increased under a lock on the counter
                                // array.
                                if (taskCounter[0] < threads)
                                {
                                    synchronized (taskCounter)
                                    {
                                        taskCounter[0]++;
                                    }

                                    ManagedThread curr = new ManagedThread(worker);
                                    curr.setBackground(true);
                                    curr.setName(Objects2.format(Localizer.get(new byte[]{}), new Object[] { Integer.valueOf(currentTask) }));
                                    curr.setTag(Integer.valueOf(currentTask));
                                    curr.start();
                                    // Setting the event again lets the loop check straight away
                                    // whether another worker may start.
                                    resetEvent[0].set();
                                    currentTask++;
                                }
                                else
                                {
                                    // At the limit, the event is reset and the next waitOne blocks
                                    // until the event is signalled from outside this loop.
                                    resetEvent[0].reset();
                                }

                            }

                        }
                        while (!cancel[0] && currentTask < entries[0].size());
                    }
                    catch (ThreadInterruptedException tie)
                    {
                    }
                }
            });
            // The dispatcher runs beside the loop below, which writes finished entries to the
            // output in index order.
            globalThread.setBackground(true);
            globalThread.start();
            for (int ctr = 0; ctr < inMemoryStreamsHolder[0].length; ++ctr)
            {
                // Waits for entry ctr to finish compressing, then resets its event. Output order
                // therefore always follows list order, whatever order the workers finish in.
                waitHandlesHolder[0][ctr].waitOne();
                waitHandlesHolder[0][ctr].reset();
                // Only a buffered writer that is not the output writer itself is copied. For a
                // null slot nothing is written, recorded or checked for cancellation.
                if (inMemoryStreamsHolder[0][ctr] != null && inMemoryStreamsHolder[0][ctr] != outputStreamHolder[0])
                {
                    Disposable ai1 = inMemoryStreamsHolder[0][ctr].getBaseStream();
                    try
                    {
                        long headerOffset = outputStreamHolder[0].getBaseStream().getPosition();
                        // The local header goes to the real output at the current position, so its
                        // recorded offset matches where the entry's bytes land; the in-memory data
                        // is copied right after it.
                        entries[0].get(ctr).writeLocalHeader(ValueConverter.toClampedLong(Long.valueOf(headerOffset), 11), inMemoryStreamsHolder[0][ctr], encodingHolder[0]);
                        // The memory stream is rewound before its bytes are copied to the output
                        // stream.
                        inMemoryStreamsHolder[0][ctr].getBaseStream().setPosition(0L);
                        ((MemoryStream) inMemoryStreamsHolder[0][ctr].getBaseStream()).writeTo(outputStreamHolder[0].getBaseStream());
                    }
                    finally
                    {
                        if (ai1 != null)
                        {
                            // The memory stream is disposed even if writing the header or copying
                            // fails.
                            ai1.dispose();
                        }
                    }

                    synchronized (lockerHolder[0])
                    {
                        // Marks the entry as written so that the central directory is built only
                        // from entries that reached the output.
                        writtenEntriesHolder[0].put(entries[0].get(ctr), Boolean.valueOf(true));
                    }

                    // Clearing the slot drops the reference to the buffer once it has been copied.
                    inMemoryStreamsHolder[0][ctr] = null;
                    // Cancellation is checked after each entry has been written, so the cancelled
                    // entry itself is still in the output.
                    if (shouldCancelEntry(saveOptionsHolder, entries[0].get(ctr)))
                    {
                        cancel[0] = true;
                    }

                    if (ctr + 1 < entries[0].size())
                    {
                        // On cancel, the events of all later entries are reset, the dispatcher is
                        // cancelled and the loop ends. When the last entry is the one cancelled,
                        // only the flag is set.
                        if (cancel[0])
                        {
                            for (int i = ctr + 1; i < waitHandlesHolder2[0].length; ++i)
                            {
                                waitHandlesHolder2[0][i].reset();
                            }

                            globalThread.cancel();
                            break;
                        }
                        else
                        {
                            waitHandlesHolder2[0][ctr + 1].set();
                        }

                    }

                }

            }

            // Drops the array of writer slots once the loop ends.
            inMemoryStreamsHolder[0] = null;
        }
        else
        {
            if (isMultiFile())
            {
                // In a split save, a four-byte marker is written before the first entry.
                outputStreamHolder[0].writeUInt32(134695760L);
            }

            ArchiveEntry cancelledEntry = null;
            Iterator iterator = entries[0].getEnumerator();
            try
            {
                while (iterator.hasNext())
                {
                    ArchiveEntry entry = (ArchiveEntry) iterator.next();
                    // Each entry is prepared and then written in list order.
                    entry.prepare();
                    entry.write(outputStreamHolder[0], encodingHolder[0]);
                    // A cancel stops writing after this entry; entries after it are never prepared
                    // or written.
                    if (shouldCancelEntry(saveOptionsHolder, entry))
                    {
                        cancelledEntry = entry;
                        break;
                    }

                }
            }
            finally
            {
                if (iterator != null)
                {
                    ((Disposable) iterator).dispose();
                }
            }

            if (cancelledEntry != null)
            {
                // After a cancel, the record is rebuilt to hold every entry up to and including
                // the cancelled one. For example, a cancel at index 2 records indices 0, 1 and 2.
                // The loop ends because the cancelled entry came from this same list.
                writtenEntriesHolder[0] = new Dictionary<ArchiveEntry, Boolean>();
                for (int ctr2 = 0; entries[0].get(ctr2) != cancelledEntry; ++ctr2)
                {
                    writtenEntriesHolder[0].put(entries[0].get(ctr2), Boolean.valueOf(true));
                }

                writtenEntriesHolder[0].put(cancelledEntry, Boolean.valueOf(true));
            }

        }

        // A matching EntryFilter forces the empty comment; otherwise the comment comes from the
        // options, or is null without options.
        String archiveComment = internalEntries ? Comments.EMPTY_COMMENT : (saveOptionsHolder[0] != null ? saveOptionsHolder[0].getArchiveComment() : null);
        // With any entry recorded as written, the first() value of the record is passed on;
        // otherwise the whole written list is. The central directory is then written after the
        // entry data.
        compressEntries(writtenEntriesHolder[0].size() > 0 ? writtenEntriesHolder[0].first() : entries[0], outputStreamHolder[0], encodingHolder[0], archiveComment);
        // The stats are reinitialized after every save that completes.
        _context.initialize();
    }

    private boolean shouldCancelEntry(ArchiveSaveOptions[] saveOptionsHolder, ArchiveEntry entry)
    {
        // Returns true only when options exist, their events bag has an EntryCompressed handler,
        // and that handler sets Cancel on a fresh CancelEntryEventArgs. The archive is passed as
        // the sender.
        if (saveOptionsHolder[0] != null)
        {
            EventsBag eventBag = saveOptionsHolder[0].getEventsBag();
            if (eventBag != null && eventBag.getEntryCompressed() != null)
            {
                CancelEntryEventArgs args = new CancelEntryEventArgs(entry);
                saveOptionsHolder[0].getEventsBag().getEntryCompressed().invoke(this, args);
                if (args.getCancel())
                {
                    return true;
                }

            }

        }

        return false;
    }

    /**
     Saves the archive to an output stream.
     Param: outYupStream Stream to save the archive to.
     */
    public final void save(OutputStream outYupStream)
    {
        // Saves with no options: default encoding, no encryption, sequential writing, and no
        // comment.
        save(outYupStream, null);
    }

    /**
     Saves the archive to an output stream with the specified settings.
     Param: outYupStream Stream to save the archive to.
     Param: saveOptions ArchiveSaveOptions, settings for the new saved archive.
     */
    public final void save(OutputStream outYupStream, ArchiveSaveOptions saveOptions)
    {
        // The OutputStream is wrapped as an AsyncStream; saveTo rejects it if the wrapper reports
        // that it cannot seek.
        saveTo(AsyncStream.fromOutputStream(outYupStream), saveOptions);
    }

    /**
     Save the new archive to a spanned archive with the specified settings.
     Param: outZipPath Path to the output file.
     Param: settings SplitArchiveSaveOptions, settings for the new saved archive.
     */
    public final void saveSplit(String outZipPath, SplitArchiveSaveOptions settings)
    {
        // Only archives built in memory can be split; an archive loaded from a stream or file is
        // refused.
        if (source != null)
        {
            throw new InvalidOperationException(Localizer.get(new byte[]{}));
        }

        // Compression method id 0x5F together with default encryption settings is not supported
        // here.
        if (getNewEntrySettings().getCompressionSettings().getMethodId() == 0x5F && getNewEntrySettings().getEncryptionSettings() != null)
        {
            throw new NotSupportedException(Localizer.get(new byte[]{}));
        }

        // The multi-file flag is on for the whole save, so saveTo writes the leading marker and
        // ArchiveWriter runs its spanned branch; it is switched off after the writer is disposed.
        _stateTracker.transition(5);
        setMultiFile(true);
        // Method id 0x5F selects SegmentedWriter and anything else selects SpannedWriter. Both are
        // NativeSplitWriter, which ArchiveWriter casts the base stream to. The segment size is
        // read as an unsigned 32-bit value.
        NativeSplitWriter writer = getNewEntrySettings().getCompressionSettings().getMethodId() == 0x5F ? new SegmentedWriter(new DirectorySource(outZipPath), settings.getSegmentSize() & 0xFFFFFFFFL, settings.getFileName()) : new SpannedWriter(new DirectorySource(outZipPath), settings.getSegmentSize() & 0xFFFFFFFFL, settings.getFileName());
        try
        {
            // Only the encoding and a non-empty archive comment are carried into
            // ArchiveSaveOptions. With neither set, saveTo gets null and uses its defaults.
            ArchiveSaveOptions baseOptions = null;
            if (settings.getEncoding() != null)
            {
                ArchiveSaveOptions modified = new ArchiveSaveOptions();
                modified.setEncoding(settings.getEncoding());
                baseOptions = modified;
            }

            if (!Objects2.isNullOrEmpty(settings.getArchiveComment()))
            {
                if (baseOptions == null)
                {
                    baseOptions = new ArchiveSaveOptions();
                    baseOptions.setArchiveComment(settings.getArchiveComment());
                }
                else
                {
                    baseOptions.setArchiveComment(settings.getArchiveComment());
                }

            }

            saveTo(writer, baseOptions);
        }
        finally
        {
            if (writer != null)
            {
                // Disposing the writer ends the last segment file.
                writer.dispose();
            }
        }

        setMultiFile(false);
    }

    /**
     * Writes each entry under destinationDirectory, creating the directory if it is missing. Names
     * are cleaned of disallowed characters, and any entry whose resolved path does not stay inside
     * the destination is skipped without an error.
     */
    @Override
    public final void extractToDirectory(String destinationDirectory)
    {
        DirectorySource destination = DirectoryUtils.exists(destinationDirectory) ? new DirectorySource(destinationDirectory) : DirectoryUtils.createDirectory(destinationDirectory);
        Iterator iterator = getEntryCache().createIterator();
        try
        {
            while (iterator.hasNext())
            {
                ArchiveEntry curEntry = (ArchiveEntry) iterator.next();
                String name = curEntry.getName();
                // While the name starts with either of two strings from Localizer.get, every
                // occurrence of both strings anywhere in the name is removed, and the check runs
                // again.
                while (Objects2.startsWith(name, Localizer.get(new byte[]{})) || Objects2.startsWith(name, Localizer.get(new byte[]{})))
                {
                    name = Objects2.replace(Objects2.replace(name, Localizer.get(new byte[]{}), Objects2.EMPTY), Localizer.get(new byte[]{}), Objects2.EMPTY);
                }

                name = Objects2.normalizeSeparators(name, PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR);
                String newItemPath;
                // The branch is chosen from the original name: names starting with a separator are
                // rebuilt from their directory part and last part, and all other names are
                // combined with the destination directly.
                if (Objects2.startsWith(curEntry.getName(), ByteEncoding.fromChar(PathUtils.DIRECTORY_SEPARATOR)) || Objects2.startsWith(curEntry.getName(), ByteEncoding.fromChar(PathUtils.ALT_DIRECTORY_SEPARATOR)))
                {
                    // Each invalid path character in the whole name becomes '_' before the
                    // directory part is taken.
                    char[] invalidchars = PathUtils.getInvalidChars();
                    for (char c : invalidchars)
                    {
                        name = Objects2.replaceChar(name, c, '_');
                    }

                    // When getBaseName returns null, a rooted name with its trailing separators
                    // trimmed is used, and any other name gives an empty directory part.
                    String rpath = PathUtils.getBaseName(name);
                    if (Objects2.equals(rpath, (String) null))
                    {
                        rpath = PathUtils.isRooted(name) ? Objects2.trimEnd(name, PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR) : Objects2.EMPTY;
                    }

                    char[] alternateinvalidchars = PathUtils.getAlternateInvalidChars();
                    for (char c : alternateinvalidchars)
                    {
                        // Separators are left in the directory part, so its nested structure
                        // survives the replacement.
                        if (c != PathUtils.DIRECTORY_SEPARATOR && c != PathUtils.ALT_DIRECTORY_SEPARATOR)
                        {
                            rpath = Objects2.replaceChar(rpath, c, '_');
                        }

                    }

                    // The directory part is placed under the destination and normalized before the
                    // containment check.
                    rpath = PathUtils.normalizePath(PathUtils.combine(destinationDirectory, Objects2.normalizeSeparators(rpath, PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR)));
                    DirectorySource general = new DirectorySource(rpath);
                    // Only extract into the destination directory or its subdirectories.
                    boolean allow = Objects2.equalsNormalized(Objects2.trimEnd(general.getFullName(), PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR), Objects2.trimEnd(destination.getFullName(), PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR), (short) (0x05));
                    // Walks up from the resolved directory through its parents. The entry is
                    // allowed if that directory or any of its ancestors equals the destination
                    // once trailing separators are trimmed.
                    DirectorySource itr = general;
                    for (; itr.getParent() != null && !allow; itr = itr.getParent())
                    {
                        if ((allow = Objects2.equalsNormalized(Objects2.trimEnd(itr.getParent().getFullName(), PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR), Objects2.trimEnd(destination.getFullName(), PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR), (short) (0x05))))
                        {
                            break;
                        }

                    }

                    if (!allow)
                    {
                        // A directory outside the destination skips the entry without an
                        // exception.
                        continue;
                    }

                    // The target directory is created before the file name is added to it.
                    DirectoryUtils.createDirectory(rpath);
                    // The last part is the text after the last separator. With no separator,
                    // lastIndexOfAny gives -1, so the whole name is kept; for example "/a/b.txt"
                    // gives "b.txt".
                    String lastpart = Objects2.substringFrom(name, 1 + Objects2.lastIndexOfAny(name, new char[] { PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR }));
                    alternateinvalidchars = PathUtils.getAlternateInvalidChars();
                    for (char c : alternateinvalidchars)
                    {
                        lastpart = Objects2.replaceChar(lastpart, c, '_');
                    }

                    newItemPath = PathUtils.combine(rpath, lastpart);
                }
                else
                {
                    // Relative names only have alternate invalid characters replaced before being
                    // joined to the destination.
                    char[] alternateinvalidchars = PathUtils.getAlternateInvalidChars();
                    for (char c : alternateinvalidchars)
                    {
                        name = Objects2.replaceChar(name, c, '_');
                    }

                    newItemPath = PathUtils.combine(destinationDirectory, name);
                    // Only extract into the destination directory or its subdirectories.
                    if (!isInsideDirectory(destination, newItemPath))
                    {
                        continue;
                    }
                }

                // Only files get content; directory entries are handled only by the path steps
                // above.
                if (!curEntry.isDirectory())
                {
                    // Entry data is copied in 8192-byte chunks until read returns zero or less;
                    // both streams are disposed even if the copy fails.
                    ArchiveStream output = FileUtils.create(newItemPath);
                    try
                    {
                        AsyncStream copyStream = curEntry.openStream();
                        try
                        {
                            byte[] array = new byte[8192];
                            int read = 0;
                            while ((read = copyStream.read(array, 0, array.length)) > 0)
                            {
                                output.write(array, 0, read);
                            }
                        }
                        finally
                        {
                            if (copyStream != null)
                            {
                                copyStream.dispose();
                            }
                        }

                    }
                    finally
                    {
                        if (output != null)
                        {
                            output.dispose();
                        }
                    }

                    // File times exist only when loading found a Unix time extra field; all three
                    // times are set on the new file.
                    if (curEntry.getFileTimes() != null)
                    {
                        ArchiveSource srcFile = new ArchiveSource(newItemPath);
                        try
                        {
                            FileTimeUtils.setCreationTime(srcFile, curEntry.getFileTimes().getCreationTime());
                            FileTimeUtils.setLastWriteTime(srcFile, curEntry.getFileTimes().getLastWriteTime());
                            FileTimeUtils.setLastAccessTime(srcFile, curEntry.getFileTimes().getLastAccessTime());
                        }
                        catch (Throwable ex)
                        {
                            // File times are applied on a best-effort basis.
                        }

                    }

                }

            }
        }
        finally
        {
            if (iterator != null)
            {
                ((Disposable) iterator).dispose();
            }
        }

    }

    /**
     * Returns true when the normalized path or any of its ancestors equals the destination, with
     * trailing separators trimmed from both. For example, destination "/out" and path
     * "/out/a/b.txt" match at the ancestor "/out", while "/other/x" climbs to the root without a
     * match.
     */
    private static boolean isInsideDirectory(DirectorySource destination, String path)
    {
        String root = Objects2.trimEnd(destination.getFullName(), PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR);
        for (DirectorySource itr = new DirectorySource(PathUtils.normalizePath(path)); itr != null; itr = itr.getParent())
        {
            if (Objects2.equalsNormalized(Objects2.trimEnd(itr.getFullName(), PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR), root, (short) (0x05)))
            {
                return true;
            }
        }

        return false;
    }

    /**
     Saves the archive to a file.
     Param: zipFile Path to the output file.
     */
    public final void save(String zipFile)
    {
        // Saves with no options.
        save(zipFile, null);
    }

    /**
     Save the new archive to a file with the specified settings.
     Param: zipFile Path to the output file.
     Param: saveOptions ArchiveSaveOptions, settings for the new saved archive.
     */
    public final void save(String zipFile, ArchiveSaveOptions saveOptions)
    {
        // Target is either a temporary file or the destination itself; tmpSource stays null in the
        // direct case.
        ArchiveStream archiveStream = null;
        ArchiveSource tmpSource = null;
        if (ValueConverter.isInstanceOf(source, ArchiveStream.class) && Objects2.equals(((ArchiveStream) source).getName(), new ArchiveSource(zipFile).getFullName()))
        {
            // The archive was loaded from the destination file, so it is written to a temporary file first.
            tmpSource = new ArchiveSource(PathUtils.getTempFileName());
            // The data is first written to a new temporary file, which is also read back below.
            archiveStream = tmpSource.open(3, 3, 0);
        }
        else
        {
            // The destination file is written directly.
            archiveStream = FileUtils.open(zipFile, 2, 3, 1);
        }

        // Whichever stream saveTo wrote to is disposed in the finally block.
        Disposable ai1 = archiveStream;
        try
        {
            saveTo(archiveStream, saveOptions);
            if (tmpSource != null)
            {
                ArchiveStream output = FileUtils.open(zipFile, 2, 3, 1);
                try
                {
                    // The destination is truncated before copying, but only when the opened stream
                    // can read.
                    if (output.canRead())
                    {
                        output.setLength(0L);
                    }

                    // The temporary file is rewound and copied to the destination in 8192-byte
                    // chunks, then flushed.
                    archiveStream.setPosition(0L);
                    byte[] array = new byte[8192];
                    int read = 0;
                    while ((read = archiveStream.read(array, 0, array.length)) > 0)
                    {
                        output.write(array, 0, read);
                    }

                    output.flush();
                }
                finally
                {
                    if (output != null)
                    {
                        output.dispose();
                    }
                }

            }

        }
        finally
        {
            if (ai1 != null)
            {
                ai1.dispose();
            }
        }

        if (tmpSource != null)
        {
            // The temporary file is deleted only after its stream has been disposed.
            tmpSource.delete();
        }

    }

    /**
     Releases the archive resources.
     */
    @Override
    public void close()
    {
        // Cleanup runs through ArchiveDisposer: a state transition, closing the entries, then
        // releasing the disposer.
        getDisposer().dispose();
    }

    /**
     Closes all entries.
     */
    void closeEntries(boolean isDispose)
    {
        // Only the first call does any work; later calls just set _disposed again.
        if (!_disposed)
        {
            Iterator iterator = _entries.getEnumerator();
            try
            {
                while (iterator.hasNext())
                {
                    ArchiveEntry entry = (ArchiveEntry) iterator.next();
                    // Entries reading from the archive's own source are skipped, so the shared
                    // stream is not closed once per entry. Streams of added entries and per-entry
                    // multi-file sources are closed.
                    if (entry.getSourceStream() != source)
                    {
                        AsyncStream stream = entry.getSourceStream();
                        if (stream != null)
                        {
                            stream.close();
                        }

                    }
                }
            }
            finally
            {
                if (iterator != null)
                {
                    ((Disposable) iterator).dispose();
                }
            }

            // The entry list is emptied even though the entry objects themselves are not disposed.
            _entries.clear();
            if (_ownsSource)
            {
                // The source is disposed only when the archive opened it from a file name.
                source.dispose();
            }

        }

        _disposed = true;
    }

    /**
     Reads entries from the source.
     Param: source Stream
     Param: options ArchiveLoadOptions for the archive.
     */
    private void loadEntries(AsyncStream source, ArchiveLoadOptions options)
    {
        // A source that cannot be read is rejected before any header is parsed.
        if (!source.canRead())
        {
            throw new ArgumentException(Localizer.get(new byte[]{}));
        }

        BinaryReader inputStream = new BinaryReader(source);
        StreamReader reader = new StreamReader(inputStream);
        // _sizes is null for single-stream loads and holds the file lengths for multi-file loads.
        EntryHeader[] array = reader.readEntries(_sizes);
        // Existing entries are dropped and capacity is reserved for the headers found.
        _entries.clear();
        _entries.ensureCapacity(array.length);
        // Without options a handler that does nothing is used.
        setProgressEvent((options != null ? options.getEntryExtractionProgressed() : new Event()
        {
            // The no-op handler is used only when there are no options. With options, the option's
            // value is used, even when it is null.
            public void onProgress(Object sender, ProgressEventArgs eventArgs)
            {
            }

            @Override
            public void invoke(Object sender, Object eventArgs)
            {
                this.onProgress(sender, (ProgressEventArgs) eventArgs);
            }
        }));
        for (EntryHeader header : array)
        {
            // The method id is read as an unsigned 16-bit value.
            int compressionMethod = header.getCompressionMethod() & 0xFFFF;
            boolean encodingIsKnown = false;
            Encoding nameEncoding = null;
            // An explicit encoding is used as-is and disables the Unicode path override in
            // getEntryName.
            if (options != null && options.getEncoding() != null)
            {
                encodingIsKnown = true;
                nameEncoding = options.getEncoding();
            }
            else
            {
                // Flag bit 0x0800 selects UTF-8; otherwise a default encoding named by a string
                // from Localizer.get is used. For example, flags 0x0808 give UTF-8.
                nameEncoding = (header.getFlags() & 0xFFFF & 0x0800) > 0 ? Encoding.getUtf8() : Encoding.getEncoding(Localizer.get(new byte[]{}));
            }

            // Flag bit 1 marks the entry as encrypted.
            boolean encrypted = (header.getFlags() & 0xFFFF & 1) > 0;
            int mappedMethod = compressionMethod;
            EncryptionSettings encryption = null;
            if (encrypted)
            {
                AesExtraField aes = (AesExtraField) header.getExtraField(ValueConverter.getTypeInfo(AesExtraField.class));
                if (aes != null)
                {
                    // An entry with an AES extra field must declare method 99; the real
                    // compression method comes from the extra field. Any other declared method
                    // fails the whole load with InvalidDataException.
                    if ((compressionMethod & 0xFFFF) != 99)
                    {
                        throw new InvalidDataException(Localizer.get(new byte[]{}));
                    }

                    mappedMethod = aes.getCompressionMethod() & 0xFFFF;
                    encryption = new AesEncryptionSettings(options != null ? options.getDecryptionPassword() : null, aes.getStrength());
                }
                else
                {
                    // Encrypted entries without an AES field use traditional encryption; the
                    // password is null when there are no options.
                    encryption = new TraditionalEncryptionSettings(options != null ? options.getDecryptionPassword() : null);
                }

            }

            CompressionSettings compression;
            // The method id is mapped to its settings class. An unknown id throws
            // NotImplementedException, which aborts the whole load rather than skipping the entry.
            switch (mappedMethod)
            {
                case 0:
                    compression = new StoreCompressionSettings();
                    break;
                case 1:
                    compression = new ShrinkCompressionSettings();
                    break;
                case 6:
                    // Flag bit 2 selects 8192 instead of 4096, and flag bit 4 selects 3 instead of
                    // 2. For example, flags 0x0006 give (8192, 3).
                    compression = new ImplodeCompressionSettings((header.getFlags() & 2) != 0 ? 8192 : 4096, (header.getFlags() & 4) != 0 ? 3 : 2);
                    break;
                case 8:
                    compression = new DeflateCompressionSettings();
                    break;
                case 9:
                    compression = new EnhancedDeflateCompressionSettings();
                    break;
                case 12:
                    compression = new Bzip2CompressionSettings();
                    break;
                case 14:
                    compression = new LzmaCompressionSettings();
                    break;
                case 93:
                    compression = new ZstandardCompressionSettings();
                    break;
                case 97:
                    compression = new WavPackCompressionSettings();
                    break;
                case 98:
                    compression = new PPMdCompressionSettings();
                    break;
                default:
                    throw new NotImplementedException(Localizer.get(new byte[]{}));
            }

            String entryName = getEntryName(nameEncoding, encodingIsKnown, header);
            // Entries are built on the archive's shared source; the external attributes are kept
            // as their 32-bit value.
            ArchiveEntry entry = encrypted ? new ArchiveEntryEncrypted(entryName, compression, encryption, source, (int) (header.getExternalAttributes() & 0xFFFFFFFFL), 1) : new ArchiveEntryPlain(entryName, compression, source, (int) (header.getExternalAttributes() & 0xFFFFFFFFL));
            entry.setOwner(this);
            entry.setCompressedSize(header.getCompressedSize());
            entry.setUncompressedSize(header.getUncompressedSize());
            entry.setCrc32(header.getCrc32() & 0xFFFFFFFFL);
            // The DOS date is placed in the high 16 bits and the time in the low 16 bits. For
            // example, date 0x5A21 and time 0x6000 give 0x5A216000.
            entry.setModificationTime(DosDateTime.fromDosValue(((header.getLastModDate() & 0xFFFF) << 16 | header.getLastModTime() & 0xFFFF) & 0xFFFFFFFFL).toDate());
            entry.setFlags(header.getFlags() & 0xFFFF);
            entry.setComment(getEntryComment(nameEncoding, header));
            // A Unix time extra field gives the file times that extractToDirectory applies later.
            UnixTimeExtraField unixTime = (UnixTimeExtraField) header.getExtraField(ValueConverter.getTypeInfo(UnixTimeExtraField.class));
            if (unixTime != null)
            {
                entry.setFileTimes(new ExtraFieldWrapper(unixTime));
            }

            AsyncStream streamSource = source;
            BinaryReader nightStream = null;
            DataDescriptor descriptor = null;
            if (_isMultiFile)
            {
                // Only the files from the entry's starting disk onward are used. For example, 3
                // names with diskNumberStart 1 copy names[1] and names[2].
                String[] tailFiles = new String[_names.length - (header.getDiskNumberStart() & 0xFFFF)];
                SystemArray.copy(_names, header.getDiskNumberStart() & 0xFFFF, tailFiles, 0, tailFiles.length);
                streamSource = new MultiFileSource(tailFiles);
                entry.setSourceStream(streamSource);
                // Seeks to the local header on the per-entry source and reads the descriptor from
                // there; single-file archives read it through the shared StreamReader instead.
                streamSource.seek(header.getLocalHeaderOffset(), 0);
                nightStream = new BinaryReader(streamSource);
                descriptor = DataDescriptor.read(nightStream);
            }
            else
            {
                descriptor = reader.readDescriptor(header.getLocalHeaderOffset());
            }

            entry.setDescriptor(descriptor);
            // The shift is how far reading the local header moved past its offset. For example, a
            // header at 1000 with the position at 1046 afterwards gives a shift of 46, and data
            // starting at 1046.
            long streamShift = streamSource.getPosition() - header.getLocalHeaderOffset();
            entry.setDataOffset(streamSource.getPosition());
            int encryptionHeaderSize = 0;
            // When descriptor flag bit 0x08 is set, the code skips over the compressed data, reads
            // a trailing EncryptionHeader (in Zip64 form when the Zip64 field is present), and
            // seeks back to the data start.
            if ((descriptor.getFlags() & 0xFFFF & 0x08) > 0)
            {
                Zip64ExtraField field = (Zip64ExtraField) header.getExtraField(ValueConverter.getTypeInfo(Zip64ExtraField.class));
                streamSource.seek(header.getCompressedSize(), 1);
                EncryptionHeader encHeader = EncryptionHeader.read(_isMultiFile ? nightStream : inputStream, field != null);
                encryptionHeaderSize = encHeader.getSize();
                entry.setEncryptionHeader(encHeader);
                streamSource.seek(entry.getDataOffset(), 0);
            }

            // The data stream starts at the local header and spans the header, the compressed data
            // and any trailing header. For example, 46 + 500 + 16 gives 562 bytes.
            entry.setDataStream(new EntryDataStream(streamSource, header.getLocalHeaderOffset(), header.getCompressedSize() + streamShift + encryptionHeaderSize));
            if (options != null)
            {
                Event listedEvent = options.getEntryListed();
                if (listedEvent != null)
                {
                    // The EntryListed handler sees each entry before it is added to _entries.
                    listedEvent.invoke(this, new EntryEventArgs(entry));
                }

            }

            _entries.add(entry);
        }

    }

    /**
     * Decodes the raw comment with the name encoding. The Unicode comment extra field replaces it
     * only when that field is version 1 and its CRC32 equals the CRC32 of the raw comment bytes,
     * so a stale Unicode field is ignored.
     */
    private String getEntryComment(Encoding nameEncoding, EntryHeader header)
    {
        String entryComment = nameEncoding.getString(header.getCommentBytes());
        UnicodeCommentExtraField ucn = (UnicodeCommentExtraField) header.getExtraField(ValueConverter.getTypeInfo(UnicodeCommentExtraField.class));
        if (ucn != null && (ucn.getVersion() & 0xFF) == 1)
        {
            Crc32Calculator crc32Calculator = new Crc32Calculator();
            if (crc32Calculator.compute(header.getCommentBytes(), 0, header.getCommentBytes().length).longValue() == ucn.getCrc32())
            {
                entryComment = ucn.getText();
            }

        }

        return entryComment;
    }

    /**
     * Decodes the raw name. When no encoding was given explicitly, a version-1 Unicode path field
     * whose CRC32 matches the raw name bytes replaces the decoded name.
     */
    private String getEntryName(Encoding nameEncoding, boolean encodingIsKnown, EntryHeader header)
    {
        String entryName = nameEncoding.getString(header.getNameBytes());
        if (encodingIsKnown)
        {
            return entryName;
        }

        UnicodePathExtraField upn = (UnicodePathExtraField) header.getExtraField(ValueConverter.getTypeInfo(UnicodePathExtraField.class));
        if (upn != null && (upn.getVersion() & 0xFF) == 1)
        {
            Crc32Calculator crc32Calc = new Crc32Calculator();
            if (crc32Calc.compute(header.getNameBytes(), 0, header.getNameBytes().length).longValue() == upn.getCrc32())
            {
                // An entry counts as a directory if its decoded name ends with a separator or its
                // external attributes have bit 0x0010 set.
                boolean isDirectory = Objects2.endsWith(entryName, ByteEncoding.fromChar(PathUtils.DIRECTORY_SEPARATOR)) || Objects2.endsWith(entryName, ByteEncoding.fromChar(PathUtils.ALT_DIRECTORY_SEPARATOR)) || (((int) header.getExternalAttributes()) & 0x0010) == 0x0010;
                String unicodeName = upn.getText();
                // A directory's Unicode name gets a trailing separator if it lacks one. The
                // decoded name's final separator is reused when it has one; otherwise
                // DIRECTORY_SEPARATOR is used, and both are formatted with a pattern from
                // Localizer.get.
                if (isDirectory && !Objects2.endsWith(unicodeName, ByteEncoding.fromChar(PathUtils.DIRECTORY_SEPARATOR)) && !Objects2.endsWith(unicodeName, ByteEncoding.fromChar(PathUtils.ALT_DIRECTORY_SEPARATOR)))
                {
                    char lastSymbol = entryName.charAt(entryName.length() - 1);
                    if (lastSymbol != PathUtils.DIRECTORY_SEPARATOR && lastSymbol != PathUtils.ALT_DIRECTORY_SEPARATOR)
                    {
                        entryName = Objects2.format(Localizer.get(new byte[]{}), new Object[] { unicodeName, Character.valueOf(PathUtils.DIRECTORY_SEPARATOR) });
                    }
                    else
                    {
                        entryName = Objects2.format(Localizer.get(new byte[]{}), new Object[] { unicodeName, Character.valueOf(lastSymbol) });
                    }

                }
                else
                {
                    entryName = unicodeName;
                }

            }

        }

        return entryName;
    }

    /**
     * Approves in-memory compression only with more than one processor and more than one entry,
     * when the smallest known size is below the threshold, the largest size under the threshold is
     * at least 3000 bytes, and the largest entries under it fit in free heap.
     */
    private boolean shouldCompressInMemory(EntryList<ArchiveEntry> entries, int flushEntryMemThreshold)
    {
        if (SystemInfo.getProcessorCount() == 1)
        {
            return false;
        }

        if (entries.size() == 1)
        {
            return false;
        }

        EntryList<ArchiveEntry> sortedEntries = new EntryList<ArchiveEntry>(entries);
        sortedEntries.sort(new Comparer<ArchiveEntry>()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(Archive.this.selfHolder[0]) + Localizer.get(new byte[] {});
            }

            @Override
            public int compare(ArchiveEntry left, ArchiveEntry right)
            {
                // Sorts by descending source size, so the last element is the smallest.
                return MathUtils.sign(right.getSourceSize() - left.getSourceSize());
            }
        });
        // A smallest size of -1, meaning unknown, or a smallest size at or above the threshold
        // rejects the request. With the threshold 0, every entry is at or above it, so the answer
        // is always false.
        if (sortedEntries.get(sortedEntries.size() - 1).getSourceSize() == -1L || sortedEntries.get(sortedEntries.size() - 1).getSourceSize() >= flushEntryMemThreshold)
        {
            return false;
        }

        // Finds the first, and so largest, entry below the threshold.
        int idx = -1;
        do
        {
            idx++;
        }
        while (idx < sortedEntries.size() && sortedEntries.get(idx).getSourceSize() >= flushEntryMemThreshold);
        if (idx == sortedEntries.size())
        {
            return false;
        }

        if (sortedEntries.get(idx).getSourceSize() < 3000L)
        {
            return false;
        }

        // Sums the sizes of up to processors - 1 entries starting at idx. For example, with 4
        // processors, a 10 MB threshold and sizes 20 MB, 8 MB, 5 MB and 4 KB, the sum is 8 MB + 5
        // MB + 4 KB, or 13 MB.
        int numFiles = MathUtils.min(SystemInfo.getProcessorCount() - 1, entries.size());
        long totalBytesNeeded = 0L;
        do
        {
            totalBytesNeeded += sortedEntries.get(idx).getSourceSize();
            idx++;
            numFiles--;
        }
        while (idx < sortedEntries.size() && numFiles > 0);
        int totalMbsNeeded = (int) (totalBytesNeeded / (1024L * 1024L));
        // Totals under one megabyte count as 1, so the memory check always asks for at least 1 MB.
        if (totalMbsNeeded == 0)
        {
            totalMbsNeeded = 1;
        }

        Runtime runtime = Runtime.getRuntime();
        // Available memory is the maximum heap minus the used heap (total minus free), in
        // megabytes. The request fails when the needed amount is equal to or greater than that.
        if (totalMbsNeeded >= ((runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory()) / 1024L / 1024L))
        {
            return false;
        }

        return true;
    }

    private void compressEntries(GenericCollection<ArchiveEntry> entries, BinaryWriter outputStream, Encoding encoding, String archiveComment)
    {
        // The multi-file flag decides whether the writer uses its spanned branch.
        new ArchiveWriter(entries, outputStream, encoding, archiveComment, isMultiFile()).write();
    }

    /**
     Enumerates the archive entries as file entries.
     */
    private static class EntryEnumerator implements Enumerable<IArchiveFileEntry>, Enumerator
    {

        /**
         * Does nothing; the underlying iterator is disposed when iteration runs out in state 2.
         */
        @Override
        public final void dispose()
        {

        }

        /**
         * States: -2 means fresh and not yet handed out, 0 ready, 1 iterating, 2 exhausted and not
         * yet disposed, 3 disposed, and -1 finished.
         */
        private int state;
        private ArchiveEntry current;
        private Iterator<ArchiveEntry> source;
        /**
         * The id of the creating thread; only that thread may reuse this object from restart.
         */
        private long ownerThread;

        private EntryEnumerator(int tail, Iterator<ArchiveEntry> source)
        {
            this.state = tail;
            this.source = source;
            this.ownerThread = Thread.currentThread().getId();
        }

        @Override
        public final boolean hasNext()
        {
            // States 0 and 1 move the source on. Running out or any exception moves to state 2,
            // which disposes the source and moves to 3; every other state ends with -1 and false.
            // Calling hasNext on a fresh -2 object therefore returns false.
            switch (state)
            {
                case 0:
                case 1:
                    try
                    {
                        if (source.hasNext())
                        {
                            current = source.next();
                            state = 1;
                            return true;
                        }
                        else
                        {
                            state = 2;
                            return hasNext();
                        }
                    }
                    catch (Throwable th)
                    {
                        state = 2;
                        return hasNext();
                    }
                case 2:
                    if (source != null)
                    {
                        ((Disposable) source).dispose();
                    }

                    state = 3;
                    return hasNext();
                default:
                    state = -1;
                    return false;
            }
        }

        /**
         * Returns the entry fetched by the last hasNext. next does not advance, so callers must
         * call hasNext before every next.
         */
        public IArchiveFileEntry getCurrent()
        {
            return current;
        }

        @Override
        public final void reset()
        {
            throw new NotSupportedException();
        }

        @Override
        public final void remove()
        {
            throw new NotSupportedException();
        }

        @Override
        public final Enumerator<IArchiveFileEntry> restart()
        {
            // A fresh object on its creating thread is reused. Otherwise a new enumerator is built
            // over the same source iterator, so it carries on from wherever that iterator stands.
            if (this.state == -2 && ownerThread == Thread.currentThread().getId())
            {
                this.state = 0;
                return this;
            }

            return new EntryEnumerator(0, this.source);
        }

        @Override
        public ArchiveEnumerator getRawEnumerator()
        {
            // Both this and iterator go through restart, so they follow the same reuse rule.
            return this.restart();
        }

        @Override
        public Object next()
        {
            return this.getCurrent();
        }

        @Override
        public Iterator<IArchiveFileEntry> iterator()
        {
            return this.restart();
        }
    }

    private class ArchiveContextImpl implements ArchiveContext
    {

        @Override
        public final ArchiveStats getEntryContext()
        {
            // Returns the outer archive's current stats, which saveTo and the loading constructors
            // reinitialize.
            return _context;
        }

        @Override
        public final long getMarker()
        {
            // The marker is always 1.
            return 1L;
        }
    }

    final static class ZipFormat extends FormatBase<Archive>
    {
        public ZipFormat()
        {
            // Registers Archive as the type this format produces.
            super(Archive.class);
        }

        @Override
        public ArchiveFormat getFormat()
        {
            return ArchiveFormat.Zip;
        }

        @Override
        boolean isArchive(AsyncStream inputStream)
        {
            // Reports an archive when findSignature returns a non-null match.
            return findSignature(inputStream, new byte[][] { }) != null;
        }

        @Override
        protected void detectEncryption(AsyncStream inputStream, boolean[] isEncrypted, boolean[] isCustomData)
        {
            // This format never reports custom data.
            isCustomData[0] = false;
            BinaryReader readStream = new BinaryReader(inputStream);
            StreamReader reader = new StreamReader(readStream);
            // Reads every central header and stops at the first with flag bit 1. Zero headers, or
            // no flagged header, give false.
            EntryHeader[] headers = reader.readEntries();
            for (int ctr = 0, len = headers.length; ctr < len; ++ctr)
            {
                EntryHeader element = headers[ctr];
                isEncrypted[0] = (element.getFlags() & 0xFFFF & 1) > 0;
                if (isEncrypted[0])
                {
                    return;
                }

            }

            isEncrypted[0] = false;
        }

        @Override
        IArchive openPath(String path)
        {
            // Opens by path, so the archive owns and later disposes the file stream.
            return new Archive(path);
        }

        @Override
        IArchive openStream(AsyncStream source)
        {
            // Opens from an existing stream, which the archive does not own.
            return new Archive(source);
        }
    }

    private class ArchiveDisposer implements Disposable
    {

        @Override
        public final void dispose()
        {
            // The state transition happens before the entries are closed, then the disposer
            // releases itself.
            _stateTracker.transition(6);
            closeEntries(true);
            DisposeHelper.release(this);
        }
    }

    /**
     Writes the central directory and the end records.
     */
    static class ArchiveWriter
    {
        /**
         * The writer is positioned just after the last entry's data.
         */
        private BinaryWriter output;
        private GenericCollection<ArchiveEntry> entries;
        private Encoding encoding;
        private String archiveComment;
        /**
         * True for split saves, where the base stream must be a NativeSplitWriter.
         */
        private boolean spanned;

        ArchiveWriter(GenericCollection<ArchiveEntry> entries, BinaryWriter output, Encoding encoding, String archiveComment, boolean spanned)
        {
            this.output = output;
            this.entries = entries;
            this.encoding = encoding;
            this.archiveComment = archiveComment;
            this.spanned = spanned;
        }

        /**
         * Writes a header for each entry, computes whether Zip64 records are needed, writes them
         * when needed, then the end record, and flushes.
         */
        final void write()
        {
            // The central directory starts at the current position, and its size is measured from
            // here.
            long startOffset = output.getBaseStream().getPosition();
            long startDisk = -1L;
            if (spanned)
            {
                // In split mode, the start is also taken as a position within the current segment.
                startDisk = ((NativeSplitWriter) output.getBaseStream()).getSegmentPosition();
            }

            long dirOffset = 0L;
            boolean initialOffset = true;
            Iterator iterator = entries.createIterator();
            try
            {
                while (iterator.hasNext())
                {
                    ArchiveEntry entry = (ArchiveEntry) iterator.next();
                    // In split mode, splitting is turned off while each header is written and
                    // turned back on afterwards. Each header then records the segment index it was
                    // written in, which later counts entries per segment.
                    if (spanned)
                    {
                        ((NativeSplitWriter) output.getBaseStream()).setSplitAllowed(false);
                        entry.getCentralHeader().writeLocal(output);
                        if (initialOffset)
                        {
                            // The segment index of the first header becomes the directory's
                            // starting disk; outside split mode it stays 0.
                            dirOffset = ((NativeSplitWriter) output.getBaseStream()).getSegmentIndex() & 0xFFFFFFFFL;
                            initialOffset = false;
                        }

                        entry.getCentralHeader().setOffset(((NativeSplitWriter) output.getBaseStream()).getSegmentIndex() & 0xFFFFFFFFL);
                        ((NativeSplitWriter) output.getBaseStream()).setSplitAllowed(true);
                    }
                    else
                    {
                        // Outside split mode, the central form of each header is written.
                        entry.getCentralHeader().writeCentral(output);
                    }

                }
            }
            finally
            {
                if (iterator != null)
                {
                    ((Disposable) iterator).dispose();
                }
            }

            // The directory size is the number of bytes written by the header loop.
            long dirSize = output.getBaseStream().getPosition() - startOffset;
            boolean anyZip64 = false;
            Iterator zip64Iterator = entries.createIterator();
            try
            {
                while (zip64Iterator.hasNext())
                {
                    // One entry that needs Zip64 is enough to force Zip64 records.
                    if (((ArchiveEntry) zip64Iterator.next()).needsZip64())
                    {
                        anyZip64 = true;
                        break;
                    }
                }
            }
            finally
            {
                if (zip64Iterator != null)
                {
                    ((Disposable) zip64Iterator).dispose();
                }
            }

            // Zip64 records are needed when the start offset or the directory size reaches
            // 0xFFFFFFFF, there are 65535 or more entries, or any entry needs them. For example,
            // 70000 entries force them.
            boolean requireZip64 = !(LongUtils.compare(ValueConverter.toClampedLong(Long.valueOf(startOffset), 11), 4294967295L) < 0 && LongUtils.compare(ValueConverter.toClampedLong(dirSize, 11), 4294967295L) < 0 && entries.size() < 65535 && !anyZip64);
            if (spanned)
            {
                // If the current segment cannot hold the end record plus any Zip64 record and
                // locator, a new segment starts first; after that, splitting stays off so the end
                // records stay together.
                if (((NativeSplitWriter) output.getBaseStream()).getRemainingSpace() < EndRecord.getSize(archiveComment, encoding) + (requireZip64 ? Zip64EndRecord.getSize(0) + Zip64Locator.getSize() : 0))
                {
                    ((NativeSplitWriter) output.getBaseStream()).startNewSegment();
                }

                ((NativeSplitWriter) output.getBaseStream()).setSplitAllowed(false);
            }

            long ezfOffset = 0L;
            if (requireZip64)
            {
                // The position where the Zip64 record begins: within the segment in split mode,
                // otherwise in the stream.
                long endingDisk = spanned ? ((NativeSplitWriter) output.getBaseStream()).getSegmentPosition() : output.getBaseStream().getPosition();
                if (spanned)
                {
                    ezfOffset = ((NativeSplitWriter) output.getBaseStream()).getSegmentIndex() & 0xFFFFFFFFL;
                }

                // Counts the entries whose header offset equals the Zip64 disk index.
                long entriesForThisDisk = 0L;
                Iterator diskIterator = entries.createIterator();
                try
                {
                    while (diskIterator.hasNext())
                    {
                        if (((ArchiveEntry) diskIterator.next()).getCentralHeader().getOffset() == ezfOffset)
                        {
                            entriesForThisDisk += 1L;
                        }
                    }
                }
                finally
                {
                    if (diskIterator != null)
                    {
                        ((Disposable) diskIterator).dispose();
                    }
                }

                // The record takes the disk indices, the per-disk and total entry counts, and the
                // directory size and start, all clamped by ValueConverter.
                Zip64EndRecord zip64Record = new Zip64EndRecord(45, 45, ezfOffset & 0xFFFFFFFFL, dirOffset & 0xFFFFFFFFL, entriesForThisDisk, ValueConverter.toClampedLong(entries.size(), 9), ValueConverter.toClampedLong(dirSize, 11), spanned ? ValueConverter.toClampedLong(Long.valueOf(startDisk), 11) : ValueConverter.toClampedLong(Long.valueOf(startOffset), 11), new byte[0]);
                // The total disk count is the disk index plus one. For example, index 2 gives 3
                // disks.
                Zip64Locator zip64Locator = new Zip64Locator(ezfOffset & 0xFFFFFFFFL, ValueConverter.toClampedLong(endingDisk, 11), (ezfOffset & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL);
                zip64Record.write(output);
                zip64Locator.write(output);
            }

            // The end record's disk number is the current segment index in split mode and 0
            // otherwise.
            long endingDisk = spanned ? ((NativeSplitWriter) output.getBaseStream()).getSegmentIndex() : 0L;
            int endingEntries = 0;
            if (spanned)
            {
                Iterator endIterator = entries.createIterator();
                try
                {
                    while (endIterator.hasNext())
                    {
                        if (((ArchiveEntry) endIterator.next()).getCentralHeader().getOffset() == endingDisk)
                        {
                            // Counts the entries on the final segment, kept within 16 bits.
                            endingEntries = endingEntries + 1 & 0xFFFF;
                        }
                    }
                }
                finally
                {
                    if (endIterator != null)
                    {
                        ((Disposable) endIterator).dispose();
                    }
                }

            }

            // Fields that do not fit are written as all ones: counts and disk numbers above 0xFFFF
            // become 0xFFFF, and sizes or offsets at 0xFFFFFFFF or above become 0xFFFFFFFF. For
            // example, 70000 entries are written as 0xFFFF, and the real value is in the Zip64
            // record.
            EndRecord rec = new EndRecord((endingDisk & 0xFFFFFFFFL) > 0xFFFF ? 0xFFFF : (int) (endingDisk & 0xFFFFL), (dirOffset & 0xFFFFFFFFL) > 0xFFFF ? 0xFFFF : (int) (dirOffset & 0xFFFFL), spanned ? (endingEntries < 0xFFFF ? endingEntries & 0xFFFF : 0xFFFF) : (entries.size() <= 0xFFFF ? entries.size() & 0xFFFF : 0xFFFF), entries.size() <= 0xFFFF ? entries.size() & 0xFFFF : 0xFFFF, ValueConverter.toClampedLong(Long.valueOf(dirSize), 11) < 4294967295L ? (dirSize & 0xFFFFFFFFL) : 4294967295L, spanned ? (startDisk & 0xFFFFFFFFL) : ValueConverter.toClampedLong(Long.valueOf(startOffset), 11) < 4294967295L ? (startOffset & 0xFFFFFFFFL) : 4294967295L, archiveComment, encoding);
            rec.write(output);
            // Flushes so the end record reaches the base stream before the caller disposes it.
            output.flush();
        }
    }
}
