/*
 * Represents an archive in the seven-zip layout. An archive is either opened from a seekable
 * source or built in memory and written out. Opening runs readHeader, which decodes the header
 * (plain, LZMA-packed or encrypted) into an ArchiveHeader, builds one entry per file record and
 * fills fileIndexes. A new archive collects entries through createEntry and createEntries.
 * writeArchive then compresses each entry into the output, appends the header and seeks back to
 * patch the start header with offsets and CRCs. Extraction first resolves target paths and creates
 * directories and empty files, then decodes folder by folder and splits each decoded folder into
 * its files. The stream field selects the mode: it is non-null only for opened archives, which
 * refuse new entries and saving.
 */
package com.aspose.zip;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.exceptions.InvalidDataException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotImplementedException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.private_.arrays.ArrayResizer;
import com.aspose.zip.private_.collections.ArchiveEnumerator;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.crypto.CipherStream;
import com.aspose.zip.private_.generic.Dictionary;
import com.aspose.zip.private_.generic.EntryList;
import com.aspose.zip.private_.generic.Enumerable;
import com.aspose.zip.private_.generic.Enumerator;
import com.aspose.zip.private_.generic.WorkQueue;
import com.aspose.zip.private_.io.ArchiveSource;
import com.aspose.zip.private_.io.ArchiveStream;
import com.aspose.zip.private_.io.ArchiveTarget;
import com.aspose.zip.private_.io.ArchiveWriter;
import com.aspose.zip.private_.io.AsyncStream;
import com.aspose.zip.private_.io.DirectoryHelper;
import com.aspose.zip.private_.io.DirectoryInfo;
import com.aspose.zip.private_.io.DirectoryInfos;
import com.aspose.zip.private_.io.FileInput;
import com.aspose.zip.private_.io.FileTimes;
import com.aspose.zip.private_.io.MemoryBuffer;
import com.aspose.zip.private_.io.PathUtils;
import com.aspose.zip.private_.io.StreamReader;
import com.aspose.zip.private_.io.StreamWriter;
import com.aspose.zip.private_.streams.OutputStreamAdapter;
import com.aspose.zip.private_.arrays.ByteEncoding;
import com.aspose.zip.private_.arrays.CalendarDate;
import com.aspose.zip.private_.arrays.Disposable;
import com.aspose.zip.private_.arrays.DisposeHelper;
import com.aspose.zip.private_.system.LongOps;
import com.aspose.zip.private_.arrays.MathUtils;
import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.arrays.SystemArray;
import com.aspose.zip.private_.views.EntryView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Provides the representation of an archive stored in 7-Zip format.
 * </p>
 * <p>
 * Entries added to a new {@link SevenZipArchive} are written with
 * {@link #save(String)} or {@link #save(java.io.OutputStream)}. An archive
 * that was opened from an existing source cannot be saved.
 * </p>
 * <p>
 * Entries are listed using {@link #getEntries()}. To extract the archive to a
 * specified location, use {@link #extractToDirectory(String)}.
 * </p>
 */
public class SevenZipArchive implements IArchive, AutoCloseable {

    /**
     * Entries in archive order. addEntry appends to this list, writeArchive writes entries in this
     * order, and readHeader replaces the whole contents after parsing.
     */
    private EntryList<SevenZipArchiveEntry> entries = new EntryList<SevenZipArchiveEntry>();
    /**
     * Set once releaseEntries has run; any later call skips closing entry source streams and
     * clearing the list.
     */
    private boolean disposed;

    /**
     * Password given at open time; extractToDirectory falls back to it when it is called with a
     * null password.
     */
    private String defaultPassword;

    /**
     * True only for archives opened from a path or from several volume files, so releaseEntries
     * disposes only streams this instance opened itself.
     */
    private boolean ownsStream;

    /**
     * For each file record that has data, in header order, its index in entries; the array is
     * sized to the full file count, and slots past the data-bearing records stay 0.
     * extractToDirectory and extractFolder walk it by position to match decoded data with entries.
     */
    int[] fileIndexes;

    /**
     * Parsed archive header; set only by readHeader, so a newly built archive leaves it null.
     */
    ArchiveHeader header;

    /**
     * Source of an opened archive, or null for a new one; addEntry, writeArchive and save check it
     * to block changes to opened archives.
     */
    final AsyncStream stream;
    /**
     * Statistics object that is refreshed after reading and after writing, and is exposed to other
     * components through ArchiveContextImpl.
     */
    private ArchiveStats state;

    /**
     * Gives close() a disposer that runs releaseEntries; each call builds a fresh disposer object.
     */
    final Disposable createDisposer() {
        return new ArchiveDisposer();
    }

    /**
     * Builds a live context over this archive's stats and data offset; writeArchive and
     * extractToDirectory pass it to EntryFilter to decide whether limited mode applies.
     */
    final ArchiveContext createContext() {
        return new ArchiveContextImpl();
    }

    /**
     * Stage -2 marks an enumerable that has not been enumerated yet;
     * FileEntryIterator.getEnumerator reuses it once on the creating thread and otherwise hands
     * out a fresh iterator.
     */
    final Enumerable<IArchiveFileEntry> fileEntryIterable() {
        return new FileEntryIterator(-2, this);
    }

    /** 
     Returns all files contained in the archive.
    */
    @Override
    public final Iterable<IArchiveFileEntry> getFileEntries() {
        // The result yields file entries only; FileEntryIterator skips every entry flagged as a
        // directory.
        return fileEntryIterable();
    }

    /**
     * Starts at 4 and is not changed in this class; ArchiveContextImpl reports it to callers.
     */
    private long dataOffset = 4;

    /**
     * Created lazily by addEntry when the first encrypted entry is added, so it stays null for
     * archives without encrypted entries.
     */
    private Dictionary<String, SevenZipCipher> _cipherCache;

    /** 
     The cipher cache.
    */
    final Dictionary<String, SevenZipCipher> getCipherCache() {
        // May return null until an encrypted entry has been added.
        return _cipherCache;
    }

    private void setCipherCache(Dictionary<String, SevenZipCipher> value) {
        _cipherCache = value;
    }

    /** 
     Options applied to newly created entries.
    */
    private SevenZipEntrySettings newEntrySettings;

    /** 
     Initializes a brand new instance of {@link SevenZipArchive}.
    */
    public SevenZipArchive() {
        // Passing null makes the delegated constructor fall back to a default
        // SevenZipEntrySettings instance.
        this((SevenZipEntrySettings) null);
    }

    /** 
     Initializes a brand new instance of {@link SevenZipArchive}.
     @param newEntrySettings The default settings for newly created entries
    */
    public SevenZipArchive(SevenZipEntrySettings newEntrySettings) {
        // A null argument is replaced so that getNewEntrySettings never returns null for a new
        // archive.
        this.newEntrySettings = newEntrySettings != null ? newEntrySettings : new SevenZipEntrySettings();
        // The view wraps the same entries list, so entries added later are visible through
        // getEntryCache.
        this.entryCache = new EntryView<SevenZipArchiveEntry>(this.entries);
        this.state = new ArchiveStats();
        // A null stream marks the archive as writable; addEntry and writeArchive reject archives
        // whose stream is set.
        this.stream = null;
    }

    SevenZipArchive(AsyncStream stream) {
        // Delegates with no password, so encrypted folders fail later in createDecodingStream
        // unless extraction supplies one.
        this(stream, null);
    }

    SevenZipArchive(AsyncStream stream, String password) {
        // A null stream is rejected here before any field is set.
        if (stream == null) {
            throw new ArgumentNullException(Localizer.getString(new byte[]{}));
        }
        // readHeader seeks forward to the header and back to packed data, so a stream that cannot
        // seek is rejected up front.
        if (!stream.canSeek()) {
            throw new ArgumentException(Localizer.getString(new byte[]{}));
        }
        // The view is created before readHeader runs so it already wraps the list that readHeader
        // fills.
        entryCache = new EntryView<SevenZipArchiveEntry>(entries);
        this.stream = stream;
        this.defaultPassword = password;
        state = new ArchiveStats();
        // Parsing happens inside the constructor; a malformed header throws from here and no
        // archive object is returned.
        readHeader(stream, password);
        state.refresh();
    }

    /** 
     Initializes a new instance of {@link SevenZipArchive} and reads entries from the specified archive stream.
     @param stream The archive stream containing entries.
    */
    public SevenZipArchive(InputStream stream) {
        this(stream, null);
    }

    /** 
     Initializes a new instance of {@link SevenZipArchive} from a stream and specifies an archive-wide encryption password.
     <p>The {@link #extractToDirectory(java.lang.String, java.lang.String)} method will use this password when
     no password is passed to it.</p>
     @param stream The archive stream containing entries.
     @param password <p>The default password for encrypted entries.</p>
    */
    public SevenZipArchive(InputStream stream, String password) {
        // Wraps the input stream; the seekability check in the delegated constructor still applies
        // to the wrapper.
        this(AsyncStream.fromInputStream(stream), password);
    }

    /** 
     Initializes a new instance of {@link SevenZipArchive} by opening the file with entries to be extracted.
     @param sourceFile The archive file containing entries.
    */
    public SevenZipArchive(String sourceFile) {
        this(sourceFile, null);
    }

    /** 
     Initializes a new instance of {@link SevenZipArchive} from a file and specifies an archive-wide encryption password.
     <p>The {@link #extractToDirectory(java.lang.String, java.lang.String)} method will use this password when
     no password is passed to it.</p>
     @param archiveFileName The archive file containing entries.
     @param password <p>The encryption password.</p>
    */
    public SevenZipArchive(String archiveFileName, String password) {
        // Opens the named file and reads its header; ownsStream is set afterwards so
        // releaseEntries disposes the file stream.
        this((new ArchiveSource(archiveFileName)).open(3, 1, 3), password);
        ownsStream = true;
    }

    /** 
     Creates a new instance of {@link SevenZipArchive} which would contain contents of a multi-volume
     archive.
     @param archiveFileNames The files of the multi-volume archive.
    */
    public SevenZipArchive(String[] archiveFileNames) {
        // Delegates with a null password, so only unencrypted folders can be extracted unless
        // extractToDirectory is given one.
        this(archiveFileNames, null);
    }

    /** 
     Creates a new instance of {@link SevenZipArchive} which would contain contents of a multi-volume
     archive.
     @param archiveFileNames The files of the multi-volume archive.
     @param password <p>A default password for encrypted entries stored in multiple volumes.</p>
    */
    public SevenZipArchive(String[] archiveFileNames, String password) {
        // The volumes are joined by MultiVolumeSource into one stream before the header is read;
        // this archive owns and later disposes that combined stream.
        this(new MultiVolumeSource(archiveFileNames), password);
        ownsStream = true;
    }

    /** 
     Default settings applied to newly created entries.
    */
    public final SevenZipEntrySettings getNewEntrySettings() {
        // Never null, because the public constructors replace a null argument with defaults; the
        // stream constructors leave it unset.
        return newEntrySettings;
    }

    /**
     * Enumeration source used by extraction and by FileEntryIterator.
     */
    private EntryView<SevenZipArchiveEntry> entryCache;

    /** 
     A list of file and directory entries stored in the archive.
    */
    public final List<SevenZipArchiveEntry> getEntries() {
        // Callers get a read-only wrapper; any attempt to modify it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(EntryList.asList(entries));
    }

    /** 
     A view of the file and directory entries stored in the archive.
    */
    final EntryView<SevenZipArchiveEntry> getEntryCache() {
        return entryCache;
    }

    /** 
     Used to add files to the archive.
    */
    public final SevenZipArchiveEntry createEntry(String entryName, File sourceFile) {
        // Passes openImmediately false, so the file is opened only when data is needed.
        return createEntry(entryName, sourceFile, false, null);
    }

    final SevenZipArchiveEntry createEntryFromFile(String entryName, ArchiveSource source) {
        // Used by addDirectoryTree for every file it finds, with archive defaults and deferred
        // opening.
        return createEntryFromSource(entryName, source, false, null);
    }

    /** 
     Used to add files to the archive.
     @param openImmediately true to open the source file right away
    */
    public final SevenZipArchiveEntry createEntry(String entryName, File sourceFile, boolean openImmediately) {
        return createEntry(entryName, sourceFile, openImmediately, null);
    }

    /** 
     Used to add files to the archive.
     @param openImmediately true to open the source file right away
    */
    public final SevenZipArchiveEntry createEntry(String entryName, File sourceFile,
                                                  boolean openImmediately, SevenZipEntrySettings settings) {
        // FileInput converts the File into an archive source; the source is kept on the entry so
        // timestamps and data can be read from it later.
        return createEntryFromSource(entryName, FileInput.fromFile(sourceFile), openImmediately, settings);
    }

    final SevenZipArchiveEntry createEntryFromSource(String entryName, ArchiveSource sourceFile,
                                                     boolean openImmediately, SevenZipEntrySettings settings) {
        // With openImmediately false the entry gets a null stream and keeps only the source, so
        // the file is opened later rather than at add time.
        return addEntry(entryName, openImmediately ? sourceFile.openRead() : null, settings, sourceFile);
    }

    final SevenZipArchiveEntry addEntry(String entryName, AsyncStream sourceStream,
                                        SevenZipEntrySettings settings, ArchiveTarget source) {
        // Entries can be added only to a new archive; an opened one throws
        // InvalidOperationException.
        if (stream != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }
        // When the archive defaults request header encryption, an entry with its own encryption
        // settings must use the same password. For example, archive password p1 with header
        // encryption and entry password p2 makes this check throw ArgumentException.
        if (getNewEntrySettings().getEncryptionSettings() != null &&
                getNewEntrySettings().getEncryptionSettings().getEncryptHeader() &&
                settings != null && settings.getEncryptionSettings() != null &&
                Objects2.compare(settings.getEncryptionSettings().getPassword(),
                        getNewEntrySettings().getEncryptionSettings().getPassword()) != 0) {
            throw new ArgumentException(Localizer.getString(new byte[]{}));
        }
        // Both compression and encryption come from the same source. Entry settings with no
        // encryption therefore produce a plain entry even when the archive defaults are encrypted.
        SevenZipCompressionSettings compressionSettings = settings == null ? getNewEntrySettings().getCompressionSettings() : settings.getCompressionSettings();
        SevenZipEncryptionSettings encryptionSettings = settings == null ? getNewEntrySettings().getEncryptionSettings() : settings.getEncryptionSettings();

        SevenZipArchiveEntry entry;
        // A null encryption setting selects the plain entry type; otherwise an encrypted entry is
        // built.
        if (encryptionSettings == null) {
            entry = new SevenZipArchiveEntryPlain(this, entryName, compressionSettings, sourceStream, 32, source);
        } else {
            // The cache is first created here, on the first encrypted entry.
            if (getCipherCache() == null) {
                setCipherCache(new Dictionary<String, SevenZipCipher>());
            }

            // AES settings that already carry a prepared cipher take precedence over the password
            // route below.
            if (ValueConverter.isInstance(encryptionSettings, SevenZipAESEncryptionSettings.class) && ((SevenZipAESEncryptionSettings) encryptionSettings).getCipher() != null) {
                entry = new SevenZipArchiveEntryEncrypted(this, entryName, compressionSettings, sourceStream, 32, ((SevenZipAESEncryptionSettings) encryptionSettings).getCipher(), 0, source);
            } else {
                entry = new SevenZipArchiveEntryEncrypted(this, entryName, compressionSettings, sourceStream, 32, encryptionSettings.getPassword(), 0, source);
            }
        }

        // Appending keeps insertion order, and writeArchive writes entries in this same order.
        entries.addItem(entry);

        return entry;
    }

    /** 
     Adds the specified stream as an entry to the archive.
     @param source The stream containing the entry data.
     @param entryName The entry name that describes the entry path within the archive.
    */
    public final SevenZipArchiveEntry createEntry(String entryName, InputStream source,
                                                  SevenZipEntrySettings settings, File sourceFileInfo) {
        // Data comes from the stream, while the File argument supplies the filesystem information
        // that is attached to the entry as its source.
        return addEntry(entryName, AsyncStream.fromInputStream(source), settings,
                FileTimes.toFileSystemInfo(sourceFileInfo));
    }

    final SevenZipArchiveEntry addStreamEntry(String entryName, AsyncStream sourceStream, SevenZipEntrySettings settings) {
        // No source object is attached, so the entry carries only its stream.
        return addEntry(entryName, sourceStream, settings, null);
    }

    /** 
     Used to add from a stream to the archive.
    */
    public final SevenZipArchiveEntry createEntry(String entryName, InputStream source) {
        // A null settings argument makes addEntry use the archive defaults.
        return createEntry(entryName, source, null);
    }

    /** 
     Used to add from a stream to the archive.
    */
    public final SevenZipArchiveEntry createEntry(String entryName, InputStream source, SevenZipEntrySettings settings) {
        // The stream is wrapped immediately; it is not opened from any path later.
        return addStreamEntry(entryName, AsyncStream.fromInputStream(source), settings);
    }

    /** 
     Used to add files to the archive.
    */
    public final SevenZipArchiveEntry createEntry(String entryName, String sourcePath) {
        // Opens the path lazily with the archive defaults.
        return createEntry(entryName, sourcePath, false, null);
    }

    /** 
     Used to add files to the archive.
     @param openImmediately true to open the source file right away
    */
    public final SevenZipArchiveEntry createEntry(String entryName, String sourcePath, boolean openImmediately) {
        return createEntry(entryName, sourcePath, openImmediately, null);
    }

    /** 
     Used to add files to the archive.
     @param openImmediately true to open the source file right away
    */
    public final SevenZipArchiveEntry createEntry(String entryName, String sourcePath, boolean openImmediately, SevenZipEntrySettings settings) {
        // The path is wrapped in an ArchiveSource, whose full name and timestamps are then
        // available to the entry.
        return createEntryFromSource(entryName, new ArchiveSource(sourcePath), openImmediately, settings);
    }

    /** 
     Adds contents of a directory and all contained items recursively.
     @param directory The directory to load items from.
    */
    public final SevenZipArchive createEntries(File directory) {
        // Includes the root directory by default, so entry names start with the directory's own
        // name.
        return createEntries(directory, true);
    }

    /** 
     Adds contents of a directory and all contained items recursively.
     @param directory The directory to load items from.
     @param includeRootDirectory true to add the directory itself as the root entry; otherwise its contents are added at the top level.
    */
    public final SevenZipArchive createEntries(File directory, boolean includeRootDirectory) {
        // Converts the File into a DirectoryInfo and walks the tree breadth-first.
        return addDirectoryTree(DirectoryInfos.fromFile(directory), includeRootDirectory);
    }

    /**
     * Walks the tree breadth-first with a queue, so all items of one directory are added before
     * those of its subdirectories. trimSize is the number of leading characters cut from each full
     * path to get the entry name. Directory entries are stored uncompressed and have no data
     * stream.
     */
    final SevenZipArchive addDirectoryTree(DirectoryInfo directory, boolean includeRootDirectory) {
        WorkQueue<DirectoryInfo> open = new WorkQueue<DirectoryInfo>();
        open.enqueue(directory);

        int trimSize;
        // A trailing separator is counted when computing trimSize. For /data/docs with name docs,
        // includeRoot gives 10-4=6, so /data/docs/a.txt becomes docs/a.txt; without it trimSize is
        // 11 and the name is a.txt. For /data/docs/ the results are 11-4-1=6 and 11.
        if (Objects2.endsWith(directory.getFullName(), ByteEncoding.charToString(PathUtils.DIRECTORY_SEPARATOR)) ||
                Objects2.endsWith(directory.getFullName(), ByteEncoding.charToString(PathUtils.ALT_DIRECTORY_SEPARATOR))) {
            trimSize = includeRootDirectory ?
                    directory.getFullName().length() - directory.getName().length() - 1 :
                    directory.getFullName().length();
        } else {
            trimSize = includeRootDirectory ?
                    directory.getFullName().length() - directory.getName().length() :
                    directory.getFullName().length() + 1;
        }

        if (includeRootDirectory) {
            // The root entry uses the bare directory name with backslashes turned into forward
            // slashes. It has no stream, store compression and the archive's default encryption.
            addEntry(Objects2.replaceChar(directory.getName(), '\\', '/'), null,
                    new SevenZipEntrySettings(new SevenZipStoreCompressionSettings(),
                            getNewEntrySettings().getEncryptionSettings()), directory);
        }

        while (open.size() > 0) {
            DirectoryInfo di = open.dequeue();

            // The root was already handled above (added or deliberately omitted), so only nested
            // directories get an entry here.
            if (directory != di) {
                addEntry(Objects2.replaceChar(Objects2.substring(di.getFullName(), trimSize), '\\', '/'), null,
                        new SevenZipEntrySettings(new SevenZipStoreCompressionSettings(),
                                getNewEntrySettings().getEncryptionSettings()), di);
            }

            // Each file is added with the archive defaults and opened lazily; its name is the path
            // after trimSize with backslashes turned into forward slashes.
            ArchiveSource[] entries = di.getFiles();
            for (ArchiveSource fi : entries) {
                createEntryFromFile(Objects2.replaceChar(Objects2.substring(fi.getFullName(), trimSize), '\\', '/'), fi);
            }

            DirectoryInfo[] dirs = di.getDirectories();
            for (DirectoryInfo diNested : dirs) {
                // Nested directories are queued and handled after every item already in the queue,
                // which gives the breadth-first order.
                open.enqueue(diNested);
            }
        }

        // Returns this archive so calls can be chained.
        return this;
    }

    /** 
     Adds contents of a directory and all contained items recursively.
     @param directory The directory to load items from.
    */
    public final SevenZipArchive createEntries(String directory) {
        return createEntries(directory, true);
    }

    /** 
     Adds contents of a directory and all contained items recursively.
     @param directory The directory to load items from.
     @param includeRootDirectory true to add the directory itself as the root entry; otherwise its contents are added at the top level.
    */
    public final SevenZipArchive createEntries(String directory, boolean includeRootDirectory) {
        // Same walk as the File overload, starting from a DirectoryInfo built from the path.
        return addDirectoryTree(new DirectoryInfo(directory), includeRootDirectory);
    }

    /** 
     Saves the archive to a data stream.
     @param stream The stream to write the archive into.
    */
    final void writeArchive(AsyncStream stream) {
        // Only new archives can be written; an opened one throws.
        if (this.stream != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }
        // The start header is patched after all data is written, which needs a seek back, so
        // non-seekable targets are rejected.
        if (!stream.canSeek()) {
            throw new ArgumentException(Localizer.getString(new byte[]{}), Localizer.getString(new byte[]{}));
        }

        StreamWriter writer = new StreamWriter(stream);
        // The signature header is written first with placeholder fields; headerOffset marks where
        // packed data starts and is the base for the next-header offset stored at the end.
        SignatureHeader signature = new SignatureHeader(true);
        signature.write(writer);
        long headerOffset = stream.getPosition();

        EntryList<Folder> folders = new EntryList<Folder>();
        EntryList<SevenZipArchiveEntry> entries;
        // in limited mode no more than ten entries are written
        if (new EntryFilter().isLimitedFor(createContext(), Long.MIN_VALUE)) {
            // Copies the first min(10, count) entries; with 4 entries all 4 are written, with 25
            // only the first 10.
            int entryCount = MathUtils.min(10, this.entries.size());
            entries = new EntryList<SevenZipArchiveEntry>(entryCount);
            for (int i = 0; i < entryCount; i++) {
                entries.addItem(this.entries.getItem(i));
            }
        } else {
            entries = this.entries;
        }
        // Each entry is prepared and then compressed at the stream's current position, so packed
        // data follows the signature in entry order. Only entries that return a non-null folder
        // are recorded for the header.
        Iterator<SevenZipArchiveEntry> entryIterator = entries.enumerate();
        try {
            while (entryIterator.hasNext()) {
                SevenZipArchiveEntry entry = entryIterator.next();
                entry.prepareForWrite();
                Folder folder = entry.compressTo(stream);
                if (folder != null) {
                    folders.addItem(folder);
                }
            }
        } finally {
            // The iterator is disposed even when compression throws.
            if (entryIterator != null) {
                ((Disposable) entryIterator).dispose();
            }
        }

        // Both header parts are built from the same entry list that was compressed, so in limited
        // mode the header also describes only the written entries.
        FilesWriter filesWriter = new FilesWriter(entries);
        StreamsInfo streamsInfo = new StreamsInfo(folders.toArray(new Folder[0]));

        byte[] headerBytes = null;
        int packedHeaderSize = 0;

        Crc32 headerCrcCalculator = new Crc32();
        long headerCrc = 0;

        // CRC of the short descriptor that replaces the plain header when it is compressed or
        // encrypted.
        long allHeadersCrc = 0;

        // Length of that descriptor; stays 0 when the header is written plain.
        int headerSize = 0;
        MemoryBuffer headerFileStream = new MemoryBuffer();
        StreamWriter headerWriter = new StreamWriter(headerFileStream);
        // The plain header starts with marker 1 and ends with 0, which is the form readHeader's
        // marker 1 branch parses.
        headerWriter.writeByte((byte) 1);
        streamsInfo.write(headerWriter);
        filesWriter.write(headerWriter);
        headerWriter.writeByte((byte) 0);

        headerBytes = headerFileStream.toArray();
        // The CRC of the plain header bytes serves as the start-header CRC for a plain header, or
        // as the unpack CRC of the header folder when the header is packed.
        headerCrc = headerCrcCalculator.compute(headerBytes, 0, headerBytes.length);

        // Compressing and encrypting the header together is not handled and throws
        // NotImplementedException.
        if (getNewEntrySettings().getCompressHeader() && getNewEntrySettings().getEncryptionSettings() != null
                && getNewEntrySettings().getEncryptionSettings().getEncryptHeader()) {
            throw new NotImplementedException(
                    Objects2.format(Localizer.getString(new byte[]{}), new Object[]{
                            Messages.DETAIL
                    }));
        }

        // Compressed header path: the plain header is LZMA-encoded, then a descriptor with marker
        // 23, pack info and the header folder is written after the packed bytes.
        if (getNewEntrySettings().getCompressHeader()) {

            headerFileStream.seek(0, 0);
            // Position where the packed header will start; it is stored minus 32 as the pack
            // position, and readHeader adds 32 back.
            long offset = stream.getPosition();
            // The dictionary size follows the header length, bounded below by 4096 and above by
            // 1048576. A 10000-byte header gets 10000, a 2000-byte one gets 4096 and a
            // 2000000-byte one gets 1048576.
            EncoderProperties p = EncoderProperties.create(
                    headerFileStream.getLength() <= 4096 ? 4096 :
                            MathUtils.min(((int) headerFileStream.getLength()), 1048576)
                    , 273);

            LzmaEncoder encoder = new LzmaEncoder();

            // Any non-zero result from setProperties is treated as failure.
            if (0 != encoder.setProperties(p)) {
                throw new InvalidOperationException(
                        Localizer.getString(new byte[]{}));
            }

            MemoryBuffer compressedHeaderStream = new MemoryBuffer();
            // The five bytes of encoder properties become the coder properties, so a reader can
            // configure its decoder from the header.
            byte[] buffer = new byte[5];
            long[] val = new long[]{5};
            encoder.writeProperties(ByteWindow.wrap(buffer), val);
            // Both wrappers count bytes; the output wrapper also tracks the CRC of the packed
            // bytes, which becomes the packed CRC.
            NumberEncoder<Long> compressedHeaderProperStream = new NumberEncoder<Long>(Long.class, 10, compressedHeaderStream, true);
            NumberWriter<Long> headerInput = new NumberWriter<Long>(Long.class, 10, headerFileStream, true);

            // Any non-zero result from encode aborts the save.
            if (encoder.encode(compressedHeaderProperStream, headerInput, null, BufferPool.INPUT, BufferPool.OUTPUT) != 0) {
                throw new InvalidOperationException(
                        Localizer.getString(new byte[]{}));
            }

            encoder.release(BufferPool.INPUT, BufferPool.OUTPUT);

            byte[] compressedBytes = compressedHeaderStream.toArray();
            compressedHeaderStream.dispose();
            compressedHeaderStream = null;

            Coder coder = new Coder(new byte[]{}, 1, 1, buffer);

            Folder compressedHeaderFolder = new Folder();
            compressedHeaderFolder.setCoders(new Coder[]{coder});
            // The unpack size is the plain header length read by the encoder, the packed size is
            // the number of bytes it produced, and the unpack CRC is the plain header CRC.
            compressedHeaderFolder.setUnpackSizes(new long[]{headerInput.getBytesProcessed()});
            compressedHeaderFolder.setPackedSize(compressedHeaderProperStream.getBytesProcessed());
            compressedHeaderFolder.setUnpackCrc(Long.valueOf(headerCrc));
            // The packed CRC is masked to its unsigned 32-bit value.
            compressedHeaderFolder.setPackedCrcs(new long[]{compressedHeaderProperStream.getCrc().longValue() & 0xFFFFFFFFL});

            PackInfo compressedHeaderPackInfo = new PackInfo(ValueConverter.convert(offset, 11) - 32, 1);
            compressedHeaderPackInfo.setPackSizes(new long[]{compressedHeaderProperStream.getBytesProcessed()});

            // Needed later to place the descriptor right after the packed bytes when computing
            // nextHeaderOffset.
            packedHeaderSize = (int) compressedHeaderProperStream.getBytesProcessed();

            FolderWriter compressedFolderWriter = new FolderWriter(new Folder[]{compressedHeaderFolder});
            // The buffer is replaced with the descriptor: marker 23, pack info, folder and
            // terminator 0, which readHeader's marker 23 branch expects.
            headerFileStream.dispose();
            headerFileStream = null;
            headerFileStream = new MemoryBuffer();
            StreamWriter rawHeaderWriter = new StreamWriter(headerFileStream);
            rawHeaderWriter.writeByte((byte) 23);
            PackInfo.write(rawHeaderWriter, compressedHeaderPackInfo.getPackPosition(), compressedHeaderPackInfo);
            compressedFolderWriter.write(rawHeaderWriter);
            rawHeaderWriter.writeByte((byte) 0);

            headerBytes = headerFileStream.toArray();
            // From here on, headerSize and allHeadersCrc describe only the descriptor, and the
            // start header points to it rather than to the packed data.
            headerSize = headerBytes.length;
            allHeadersCrc = headerCrcCalculator.compute(headerBytes, 0, headerSize);
            // Packed bytes and descriptor are joined into one buffer. With 300 packed bytes and a
            // 20-byte descriptor, the buffer grows to 320 and the descriptor is copied at index
            // 300.
            byte[][] rentedArray_0 = new byte[][]{compressedBytes};
            ArrayResizer.resize(rentedArray_0, compressedBytes.length + headerBytes.length);
            compressedBytes = rentedArray_0[0];
            SystemArray.copyBytes(headerBytes, 0, compressedBytes, (int) compressedHeaderProperStream.getBytesProcessed(), headerBytes.length);

            headerBytes = compressedBytes;
        }

        // Encrypted header path; because of the earlier check, the buffer still holds the plain
        // header here.
        if (getNewEntrySettings().getEncryptionSettings() != null && getNewEntrySettings().getEncryptionSettings().getEncryptHeader()) {

            headerFileStream.seek(0, 0);
            long offset = stream.getPosition();

            // The key is derived from the archive-wide password, and its properties go into the
            // coder so that a reader can derive the same key.
            PasswordKeyDeriver props = new PasswordKeyDeriver(getNewEntrySettings().getEncryptionSettings().getPassword());

            int size = 0;
            MemoryBuffer memory = new MemoryBuffer();
            // Writes pass through the cipher, then the checksum stream, then memory, so the CRC is
            // computed over the encrypted bytes.
            ChecksumStream check = new ChecksumStream(memory);
            CipherStream estream = new CipherStream(check, props, 1);

            try {
                int read;
                byte[] buf = new byte[256];
                // The header is fed in 256-byte pieces; size totals the plain bytes and becomes
                // the folder's unpack size.
                while ((read = headerFileStream.read(buf, 0, buf.length)) > 0) {
                    size += read;
                    estream.write(buf, 0, read);
                }
            } finally {
                if (estream != null) {
                    estream.dispose();
                }
                estream = null;
            }

            byte[] encryptedBytes = memory.toArray();
            memory.dispose();
            memory = null;

            Coder coder = new Coder(new byte[]{}, 1, 1, props.getProperties());

            Folder encodedHeaderFolder = new Folder();
            encodedHeaderFolder.setCoders(new Coder[]{coder});
            // The unpack size is the plain length, the packed size is the encrypted length, and
            // the unpack CRC is the plain header CRC, mirroring the compressed path.
            encodedHeaderFolder.setUnpackSizes(new long[]{ValueConverter.convert(Integer.valueOf(size), 9)});
            encodedHeaderFolder.setPackedSize(ValueConverter.convert(Integer.valueOf(encryptedBytes.length), 9));
            encodedHeaderFolder.setUnpackCrc(Long.valueOf(headerCrc));
            encodedHeaderFolder.setPackedCrcs(new long[]{check.getCrc() & 0xFFFFFFFFL});

            // Same minus-32 rule as the compressed path, so readHeader's plus-32 lands on the
            // encrypted bytes.
            PackInfo encodedHeaderPackInfo = new PackInfo(ValueConverter.convert(offset, 11) - 32, 1);
            encodedHeaderPackInfo.setPackSizes(new long[]{ValueConverter.convert(Integer.valueOf(encryptedBytes.length), 9)});

            // The encrypted length is used later to place the descriptor after the encrypted
            // bytes.
            packedHeaderSize = encryptedBytes.length;

            FolderWriter compressedFolderWriter = new FolderWriter(new Folder[]{encodedHeaderFolder});
            headerFileStream.dispose();
            headerFileStream = null;
            // Rebuilds the buffer as the marker 23 descriptor described in the compressed path.
            headerFileStream = new MemoryBuffer();
            StreamWriter compressedHeaderWriter = new StreamWriter(headerFileStream);
            compressedHeaderWriter.writeByte((byte) 23);
            PackInfo.write(compressedHeaderWriter, encodedHeaderPackInfo.getPackPosition(), encodedHeaderPackInfo);
            compressedFolderWriter.write(compressedHeaderWriter);
            compressedHeaderWriter.writeByte((byte) 0);

            byte[] encodedHeader = headerFileStream.toArray();
            headerSize = encodedHeader.length;
            allHeadersCrc = headerCrcCalculator.compute(encodedHeader, 0, headerSize);
            // The encrypted bytes are followed by the descriptor in one buffer, copied at the old
            // encrypted length.
            int length = encryptedBytes.length;
            byte[][] rentedArray_1 = new byte[][]{encryptedBytes};
            ArrayResizer.resize(rentedArray_1, encryptedBytes.length + encodedHeader.length);
            headerBytes = rentedArray_1[0];
            SystemArray.copyBytes(encodedHeader, 0, headerBytes, length, encodedHeader.length);
        }

        // True for either packed form; it selects which size and CRC go into the start header.
        boolean headerCompressed =
                getNewEntrySettings().getCompressHeader() ||
                        (getNewEntrySettings().getEncryptionSettings() != null &&
                                getNewEntrySettings().getEncryptionSettings().getEncryptHeader());

        // Absolute position of the header that the start header points to. Writing starts at the
        // current position, so with position 1000 and 300 packed bytes the descriptor begins at
        // 1300; a plain header begins at 1000.
        long nextHeaderOffset = stream.getPosition() +
                (headerCompressed ? packedHeaderSize : 0);

        writer.writeBytes(headerBytes);

        MemoryBuffer buf1 = new MemoryBuffer();
        byte[] buf;
        try {
            StreamWriter buf2 = new StreamWriter(buf1);
            try {
                // The offset is stored relative to headerOffset, the end of the signature header.
                buf2.writeInt64(ValueConverter.convert(Long.valueOf(nextHeaderOffset - headerOffset), 11));
                // For a packed header the size is the descriptor length; for a plain one it is the
                // whole header length.
                buf2.writeInt64(headerCompressed ?
                        ValueConverter.convert(Integer.valueOf(headerSize), 9) :
                        ValueConverter.convert(Integer.valueOf(headerBytes.length), 9));
                // For a packed header the stored CRC is the descriptor CRC; for a plain one it is
                // the plain header CRC.
                buf2.writeUInt32(headerCompressed ?
                        allHeadersCrc :
                        headerCrc);
                buf = buf1.toArray();
            } finally {
                if (buf2 != null) {
                    buf2.dispose();
                }
            }
        } finally {
            if (buf1 != null) {
                buf1.dispose();
            }
        }

        // The start header's own CRC covers the two 64-bit fields and the 32-bit CRC just built.
        long crc = headerCrcCalculator.compute(buf, 0, buf.length);

        // The stream seeks back into the signature header to patch its CRC and fields, so it is
        // left positioned there rather than at the end of the data.
        stream.setPosition(signature.getStartHeaderPosition());
        writer.writeUInt32(crc & 0xffffffffL);
        writer.writeBytes(buf);

        // Stats are refreshed only after the whole archive has been written.
        state.refresh();
    }

    /** 
     Saves the modifications made to the archive.
     @param destination A {@link java.io.OutputStream} to write the modified archive into.
    */
    public final void save(OutputStream destination) {
        // Wraps the output stream in an adapter for writeArchive, which needs a seekable target;
        // complete is called only after writing succeeds.
        OutputStreamAdapter stream = new OutputStreamAdapter(destination, true);
        writeArchive(stream);
        stream.complete();
    }

    /** 
     Saves the changes that have been made to the archive.
     @param destinationFile The file to write the archive into.
    */
    public final void save(String destinationFile) {
        // Opened archives cannot be saved; this throws before any file is touched.
        if (this.stream != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        ArchiveStream stream;
        ArchiveSource tempFile = null;
        // When the destination names the file the archive is read from, writing goes to a
        // temporary file first and is copied over afterwards.
        if (ValueConverter.isInstance(this.stream, ArchiveStream.class) &&
                Objects2.equalsOrdinal(((ArchiveStream) this.stream).getName(),
                        (new ArchiveSource(destinationFile)).getFullName())) {
            tempFile = new ArchiveSource(PathUtils.getTempFileName());
            stream = tempFile.open(3, 3, 0);
        } else {
            stream = ArchiveWriter.open(destinationFile,
                    2, 3, 1);
        }
        // The written stream is disposed in the finally block whether writing succeeds or throws.
        Disposable tempStream = stream;
        try {
            writeArchive(stream);

            if (tempFile != null) {
                ArchiveStream inputFile = ArchiveWriter.open(destinationFile,
                        2, 3, 1);
                try {
                    // The destination is truncated before the temporary file is copied over it in
                    // 8192-byte chunks, starting from position 0.
                    if (inputFile.canSeek()) {
                        inputFile.setLength(0);
                    }
                    stream.setPosition(0);
                    byte[] rental_0 = new byte[8192];
                    int n;
                    while ((n = stream.read(rental_0, 0, rental_0.length)) > 0) {
                        inputFile.write(rental_0, 0, n);
                    }
                    inputFile.flush();
                } finally {
                    if (inputFile != null) {
                        inputFile.dispose();
                    }
                }
            }
        } finally {
            if (tempStream != null) {
                tempStream.dispose();
            }
        }

        // The temporary file is deleted only after its stream has been disposed.
        if (tempFile != null) {
            tempFile.delete();
        }
    }

    /** 
     Produces one or several archives with given segment size.
     @param destinationFile The base name of the file to write the archive into.
    */
    public final void saveSplit(String destinationFile, SplitSevenZipArchiveSaveOptions options) {
        // Opened archives cannot be saved in segments either.
        if (stream != null) {
            throw new InvalidOperationException(Localizer.getString(new byte[]{}));
        }

        // The segment size is taken as an unsigned 32-bit value; a value of -1 becomes 4294967295.
        long segmentSize = options.getSegmentSize() & 0xFFFFFFFFL;

        // The split writer serves as the target stream, so writeArchive's seek-back patch goes
        // through it.
        SplitArchiveWriter outputFile = new SplitArchiveWriter(new DirectoryInfo(destinationFile),
                segmentSize, options.getFileName());
        try {
            // The split writer is disposed even if writing fails.
            writeArchive(outputFile);
        } finally {
            if (outputFile != null) {
                outputFile.dispose();
            }
        }
    }

    /** 
     Extracts whole content of the archive.
     @param basePath A target folder path to extract files to.
    */
    @Override
    public final void extractToDirectory(String basePath) {
        // A null password makes extraction fall back to the password given at open time.
        extractToDirectory(basePath, null);
    }

    /** 
     Extracts whole content of the archive.
     @param basePath A target folder path to extract files to.
     @param password The password used to decrypt contents of the archive.
    */
    public final void extractToDirectory(String basePath, String password) {
        // The base directory is created if it does not exist; it is the root against which every
        // target directory is checked.
        DirectoryInfo baseDir = (!DirectoryHelper.isDirectory2(basePath)) ?
                DirectoryHelper.createDirectory(basePath) :
                (new DirectoryInfo(basePath));
        // First pass: assigns each entry a target path, creates directories and empty files, but
        // decodes no data.
        Iterator<SevenZipArchiveEntry> entryIterator = getEntryCache().getEnumerator();
        try {
            while (entryIterator.hasNext()) {
                SevenZipArchiveEntry entry = entryIterator.next();
                String fileName = entry.getName();
                // Removal repeats until neither localized substring is present, since one removal
                // can join characters into a new occurrence.
                while (Objects2.contains(fileName, Localizer.getString(new byte[]{})) ||
                        Objects2.contains(fileName, Localizer.getString(new byte[]{}))) {
                    fileName = Objects2.replaceText(
                            (Objects2.replaceText(fileName,
                                    Localizer.getString(new byte[]{}),
                                    Objects2.EMPTY)),
                            Localizer.getString(new byte[]{}),
                            Objects2.EMPTY);
                }
                // Leading separators are trimmed so the name is combined under basePath instead of
                // replacing it.
                String n = Objects2.trimStart(fileName, PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR);
                String m = Objects2.EMPTY;
                String targetPath;
                // Directory entries and names containing a separator go through the path branch;
                // plain names go straight under basePath.
                if (entry.isDirectory() || Objects2.contains(entry.getName(),
                        ByteEncoding.charToString(PathUtils.DIRECTORY_SEPARATOR)) ||
                        Objects2.contains(entry.getName(),
                                ByteEncoding.charToString(PathUtils.ALT_DIRECTORY_SEPARATOR))) {
                    // Characters invalid in paths are replaced with underscores before the
                    // directory part is taken.
                    char[] rental_0 = PathUtils.getInvalidPathChars();
                    for (char c : rental_0) {
                        n = Objects2.replaceChar(n, c, '_');
                    }
                    String relativePath = PathUtils.getDirectoryName(n);

                    // When getDirectoryName yields null, a rooted name keeps its trimmed text and
                    // any other name uses the base directory itself.
                    if (relativePath == null) {
                        if (PathUtils.isPathRooted(n)) {
                            relativePath = Objects2.trimEnd(n,
                                    PathUtils.DIRECTORY_SEPARATOR,
                                    PathUtils.ALT_DIRECTORY_SEPARATOR);
                        } else {
                            relativePath = Objects2.EMPTY;
                        }
                    }

                    // Separators are exempt here so that the directory structure survives the
                    // invalid file-name character replacement.
                    char[] rental_1 = PathUtils.getInvalidFileNameChars();
                    for (char c : rental_1) {
                        if (c != PathUtils.DIRECTORY_SEPARATOR &&
                                c != PathUtils.ALT_DIRECTORY_SEPARATOR) {
                            relativePath = Objects2.replaceChar(relativePath, c, '_');
                        }
                    }
                    String dirName =
                            PathUtils.getFullPath(
                                    PathUtils.combine(basePath,
                                            Objects2.trimStart(relativePath, PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR)));
                    // the target directory must be the base directory or lie below it
                    DirectoryInfo currentDirectory = new DirectoryInfo(dirName);
                    // The walk checks the target directory and then each ancestor against the base
                    // directory. With base /out, /out/a/b is allowed once its ancestor /out
                    // matches; a name resolving to /tmp never matches and the entry is skipped.
                    boolean allowed = Objects2.equalsWithComparison(Objects2.trimEnd(currentDirectory.getFullName(),
                            PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR),
                            Objects2.trimEnd(baseDir.getFullName(), PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR), (short) 5);
                    while (currentDirectory.getParent() != null && !allowed) {
                        if (Objects2.equalsWithComparison(Objects2.trimEnd(currentDirectory.getParent().getFullName(),
                                PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR),
                                Objects2.trimEnd(baseDir.getFullName(), PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR), (short) 5)) {
                            allowed = true;
                            break;
                        }
                        currentDirectory = currentDirectory.getParent();
                    }

                    // Entries outside the base directory are skipped without a target path being
                    // assigned in this pass.
                    if (!allowed) continue;

                    if (!DirectoryHelper.isDirectory2(dirName)) {
                        DirectoryHelper.createDirectory(dirName);
                    }

                    // Takes the text after the last separator; when lastIndexOfAny gives -1, the
                    // start index 0 keeps the whole name.
                    String fileNameSelected =
                            Objects2.substring(n,
                                    1 + Objects2.lastIndexOfAny(n, new char[]{PathUtils.DIRECTORY_SEPARATOR, PathUtils.ALT_DIRECTORY_SEPARATOR}));
                    char[] rental_2 = PathUtils.getInvalidFileNameChars();
                    for (char c : rental_2) {
                        fileNameSelected = Objects2.replaceChar(fileNameSelected, c, '_');
                    }

                    targetPath = PathUtils.combine(dirName, fileNameSelected);
                    // Directory entries get their directory created with the entry's timestamps,
                    // if it does not exist yet.
                    if (entry.isDirectory()) {
                        if (!DirectoryHelper.isDirectory2(targetPath)) {
                            DirectoryInfo d = new DirectoryInfo(targetPath);
                            d.create();
                            copyEntryTimes(d, entry);
                        }
                    }
                } else {
                    // A name without separators is sanitized as a file name and placed directly
                    // under basePath.
                    char[] rental_3 = PathUtils.getInvalidFileNameChars();
                    for (char c : rental_3) {
                        n = Objects2.replaceChar(n, c, '_');
                    }
                    targetPath = PathUtils.combine(basePath, n);
                }
                // extractFolder later opens this path to write the entry's data.
                entry.setTargetPath(targetPath);

                // Empty files have no data in any folder, so they are created here as zero-length
                // files and given their timestamps.
                if (entry.isEmptyStream() && !entry.isDirectory()) {
                    ArchiveSource file = new ArchiveSource(targetPath);
                    Disposable emptyFile = new ArchiveStream(targetPath, 2);
                    try {
                    } finally {
                        if (emptyFile != null) {
                            emptyFile.dispose();
                        }
                    }
                    copyEntryTimes(file, entry);
                }

                if (entry.isDirectory()) {
                    continue;
                }
            }
        } finally {
            if (entryIterator != null) {
                ((Disposable) entryIterator).dispose();
            }
        }

        // i is the position in fileIndexes of the folder's first file; fileIx is the index of its
        // first pack stream.
        long i = 0;
        long fileIx = 0;

        // Limited mode is checked once and passed to every folder.
        boolean filterEnabled = new EntryFilter().isLimited(createContext());

        // Second pass: decodes each folder in header order and writes its files to the target
        // paths set above.
        for (long idx = 0; idx < header.getStreamsInfo().getUnpackInfo().getFolders().length; idx++) {
            extractFolder((int) idx, fileIx, i, filterEnabled, password == null ? this.defaultPassword : password);

            SubStreamsInfo substreams = header.getStreamsInfo().getSubStreamsInfo();
            // Advances by the folder's file count, or by 1 when there is no substreams info. A
            // folder with 3 files moves the next folder's start from 0 to 3.
            i = ValueConverter.convert((i + (substreams != null ? substreams.getUnpackStreamCounts()[(int) idx] : 1)), 11);
            // Advances by the number of pack streams the folder uses, so each folder reads from
            // its own packed data.
            fileIx += ValueConverter.convert(header.getStreamsInfo().getUnpackInfo().getFolders()[(int) idx].packedStreams.length, 9);
        }
    }

    @Override
    public void close() {
        // Closing releases entry streams and, when owned, the source stream.
        createDisposer().dispose();
    }

    /**
     * Closes the source stream of every entry and empties the list; the archive's own stream is
     * disposed only when this instance opened it.
     */
    void releaseEntries(boolean disposing) {
        if (!disposed) {
            Iterator<SevenZipArchiveEntry> entryIterator = entries.enumerate();
            try {
                while (entryIterator.hasNext()) {
                    SevenZipArchiveEntry entry = entryIterator.next();
                    AsyncStream targetStream = entry.getSourceStream();
                    if (targetStream != null) {
                        targetStream.close();
                    }
                }
            } finally {
                if (entryIterator != null) {
                    ((Disposable) entryIterator).dispose();
                }
            }
            entries.clear();
        }

        if (ownsStream &&
                stream != null) {
            stream.dispose();
        }

        disposed = true;
    }

    /**
     * Builds the decode chain for one folder: it seeks to the folder's packed data, limits reading
     * to its pack size and wraps one decoder per coder.
     */
    final AsyncStream createDecodingStream(AsyncStream stream, int folderId, long entry,
                                           long headerIx, String password) {
        Folder folder = header.getStreamsInfo().getUnpackInfo().getFolders()[folderId];
        // Packed data starts at the stored pack position plus 32, plus the sizes of all earlier
        // pack streams. With pack position 0 and sizes [100, 50], pack stream 2 starts at
        // 32+150=182.
        long offset = header.getStreamsInfo().getPackInfo().getPackPosition() + 32;
        for (long j = 0; j < entry; j = ValueConverter.convert((j + 1), 12)) {
            offset += header.getStreamsInfo().getPackInfo().getPackSizes()[(int) (j)];
        }
        stream.seek(offset, 0);

        // Two coders whose bind pair at index 1 is non-zero are not handled and throw.
        if (folder.getCoders().length == 2 && folder.getBindPairIndex(1) != 0) {
            throw new NotImplementedException(
                    Objects2.format(Localizer.getString(new byte[]{}), new Object[]{
                            Messages.DETAIL
                    }));
        }

        // The sub-stream keeps decoders from reading past this pack stream into the next one.
        AsyncStream baseStream = new SubStream(stream,
                header.getStreamsInfo().getPackInfo().getPackSizes()[(int) (entry)]);

        for (int i = 0; i < folder.getCoders().length; i++) {
            // Unsupported method ids throw before any decoder is built.
            if (!Coder.isSupported(folder.getCoders()[i].getMethodId())) {
                throw new NotImplementedException(
                        Objects2.format(Localizer.getString(new byte[]{}), new Object[]{
                                Messages.DETAIL
                        }));
            }

            // The expected output is the sum of the folder's file sizes starting at headerIx. Two
            // files of 10 and 20 bytes give 30.
            long unpackSize = 0;
            for (long j = 0; j < header.getStreamsInfo().getSubStreamsInfo().getUnpackStreamCounts()[folderId]; j = ValueConverter.convert((j + 1), 12)) {
                unpackSize += header.getStreamsInfo().getSubStreamsInfo().getUnpackSizes()[(int) (headerIx + j)];
            }

            switch (Coder.getMethod(folder.getCoders()[i].getMethodId())) {
                case LZMA:
                    // Each case wraps the current stream, so coders are applied in array order,
                    // each reading from the one before it.
                    baseStream = new LzmaDecoder(baseStream, false, folder.getCoders()[i].getProperties(), unpackSize);
                    break;
                case LZMA2:
                    baseStream = new Lzma2Decoder(baseStream, false, folder.getCoders()[i].getProperties()[0], unpackSize);
                    break;
                case BZip2:
                    baseStream = new Bzip2Decoder(baseStream, false);
                    break;
                case BCJ:
                    baseStream = new BcjDecoder(baseStream, false);
                    break;
                case PPMd:
                    baseStream = new PpmdDecoder(baseStream, false, folder.getCoders()[i].getProperties(), unpackSize);
                    break;
                case Store:
                    break;
                case AES: {
                    // Encrypted folders need a password; without one an ArgumentNullException is
                    // thrown.
                    if (password == null) {
                        throw new ArgumentNullException(
                                Localizer.getString(new byte[]{}),
                                Localizer.getString(new byte[]{}));
                    }

                    AesKey aesProps = new AesKey(folder.getCoders()[i].getProperties(), password);
                    baseStream = new CipherStream(baseStream, aesProps, 0);
                }
                break;
                default:
                    // Any method not listed here throws ArgumentOutOfRangeException.
                    throw new ArgumentOutOfRangeException();
            }
        }

        return baseStream;
    }

    /**
     * Reads the folder's decoded stream in 4096-byte chunks and splits it into consecutive files
     * by their uncompressed sizes, moving through fileIndexes from headerIx. A chunk can end one
     * file and start the next, so the remainder of the buffer is handed to the following files.
     */
    private void extractFolder(int folderId, long entry, long headerIx, boolean applyFilter,
                               String password) {
        AsyncStream inputStream = createDecodingStream(stream, folderId, entry, headerIx, password);

        long i = headerIx;

        // Walks past empty-stream directories to the first entry that has data.
        SevenZipArchiveEntry file = entries.getItem((fileIndexes[(int) (i)]));
        while (file.isEmptyStream() &&
                file.isDirectory() &&
                i < ValueConverter.convert(fileIndexes.length, 9) - 1) {
            i = ValueConverter.convert(Long.valueOf(i + 1), 12);
            file = entries.getItem(fileIndexes[(int) ValueConverter.convert(Long.valueOf(i), 12)]);
        }

        // stop counts the bytes already written to the current file.
        long stop = 0;
        int n = 0;
        ArchiveSource target = new ArchiveSource(file.getTargetPath());
        ArchiveStream output = target.open(2, 2, 1);
        try {
            byte[] buf = new byte[4096];
            long crc = 0;
            while ((n = inputStream.read(buf, 0, buf.length)) > 0) {
                // A chunk that fits entirely in the current file is written whole; otherwise only
                // the remaining delta bytes are written and the file is finished.
                if (file.getUncompressedSize() >= stop + ValueConverter.convert(n, 9)) {
                    // in limited mode only the first 500000 bytes of an entry are written
                    if (!applyFilter || stop < ValueConverter.convert(500000, 9)) {
                        crc = file.getChecksumCalculator().update(crc & 0xFFFFFFFFL, buf, 0, n);
                        output.write(buf, 0, n);
                    }
                    stop += ValueConverter.convert(n, 9);
                } else {
                    // With a 3000-byte file and a first chunk of 4096, delta is 3000 and 1096
                    // bytes remain for the next file.
                    int delta = (int) ((file.getUncompressedSize() - stop));
                    if (!applyFilter || stop < ValueConverter.convert(500000, 9)) {
                        crc = file.getChecksumCalculator().update(crc & 0xFFFFFFFFL, buf, 0, delta);
                        output.write(buf, 0, delta);
                    }
                    output.close();

                    // Timestamps are applied as soon as a file is closed.
                    copyEntryTimes(target, file);

                    int currentOffset = delta;
                    while (true) {
                        // The CRC is checked only outside limited mode and only when the stored
                        // CRC is non-zero; a mismatch deletes the written file and throws.
                        if (!applyFilter && ((file.getCrc() & 0xFFFFFFFFL) != 0
                                && crc != (file.getCrc()))) {
                            target.delete();
                            throw new InvalidDataException(
                                    Localizer.getString(new byte[]{}));
                        }

                        // After the last data-bearing file, extraction of this folder ends; the
                        // finally block still disposes both streams.
                        if (i >=
                                ValueConverter.convert(fileIndexes.length, 9) - 1) {
                            return;
                        }

                        i = ValueConverter.convert(Long.valueOf(i + 1), 12);
                        file = entries.getItem(fileIndexes[(int) ValueConverter.convert(Long.valueOf(i), 12)]);
                        stop = 0;

                        output.close();

                        target = new ArchiveSource(file.getTargetPath());
                        output = target.open(2, 2, 1);

                        // The next file receives the rest of the buffer or its whole size,
                        // whichever is smaller; in the example the 2000-byte file receives 1096
                        // and stop becomes 1096.
                        int delta2 = (file.getUncompressedSize() > ValueConverter.convert(Integer.valueOf(n - currentOffset), 9))
                                ? n - currentOffset
                                : (int) file.getUncompressedSize();
                        // stop was just reset to 0, so this starts a fresh CRC for the new file.
                        crc = file.getChecksumCalculator().update(stop & 0xFFFFFFFFL, buf, currentOffset, delta2);
                        output.write(buf, currentOffset, delta2);

                        currentOffset += delta2;
                        stop = ValueConverter.convert(delta2, 9);

                        // Bytes left in the buffer mean the file just written was complete and
                        // another begins in the same chunk, so the loop checks its CRC and opens
                        // the next one.
                        if (currentOffset < n) {
                            continue;
                        }

                        break;
                    }
                }
            }
        } finally {
            output.dispose();
            inputStream.dispose();
        }

        // Applies timestamps to the last file after its stream has been disposed.
        copyEntryTimes(target, file);
    }

    /**
     * Parses the signature, then reads header markers from the bounded header region. Marker 1 is
     * a plain header, marker 23 describes a packed header that is decoded into memory first, and 0
     * is skipped. It then builds the entries and fileIndexes from the parsed header.
     */
    private void readHeader(AsyncStream stream, String password) {
        StreamReader reader = new StreamReader(stream);
        SignatureHeader signature = SignatureHeader.read(reader);

        stream.getPosition();

        // Moves by the next-header offset taken from the signature; start records where the header
        // region begins.
        stream.seek(signature.getNextHeaderOffset(), 1);
        long start = stream.getPosition();

        header = null;

        // The reader is bounded to the header size and given the expected header CRC.
        BoundedReader packedStream = new BoundedReader(new SubStream(stream, signature.getNextHeaderSize()),
                signature.getNextHeaderCrc() & 0xFFFFFFFFL);

        while (stream.getPosition() < start + signature.getNextHeaderSize()) {
            byte b = (byte) packedStream.readByte();
            switch ((byte) b) {
                case (byte) 0:
                    break;
                case (byte) 1: {
                    // A plain header is parsed directly from the bounded reader.
                    header = ArchiveHeader.read(new StreamReader(packedStream));
                }
                break;
                case (byte) 23: {
                    StreamsInfo packed = StreamsInfo.read(new StreamReader(packedStream));

                    // Adds back the 32 that writeArchive subtracts when it stores the pack
                    // position.
                    long packedPos = packed.getPackInfo().getPackPosition() + 32;
                    Folder packedCoders = packed.getUnpackInfo().getFolders()[0];
                    long packedSizes = packed.getPackInfo().getPackSizes()[0];

                    boolean isLzma = false;
                    boolean isAes = false;

                    // A single coder must match the id the code names LZMA or the one it names
                    // AES; with two coders, coder 0 must match AES and coder 1 LZMA.
                    if (packedCoders.getCoders().length == 1) {
                        isLzma = packedCoders.getCoders()[0].getMethodId().length == 3 &&
                                (packedCoders.getCoders()[0].getMethodId()[0] & 0xFF) == 0x03 &&
                                (packedCoders.getCoders()[0].getMethodId()[1] & 0xFF) == 0x01 &&
                                (packedCoders.getCoders()[0].getMethodId()[2] & 0xFF) == 0x01;

                        isAes = packedCoders.getCoders()[0].getMethodId().length == 4 &&
                                (packedCoders.getCoders()[0].getMethodId()[0] & 0xFF) == 0x06 &&
                                (packedCoders.getCoders()[0].getMethodId()[1] & 0xFF) == 0xf1 &&
                                (packedCoders.getCoders()[0].getMethodId()[2] & 0xFF) == 0x07 &&
                                (packedCoders.getCoders()[0].getMethodId()[3] & 0xFF) == 0x01;
                        if (!isLzma && !isAes) {
                            throw new InvalidDataException(
                                    Localizer.getString(new byte[]{}));
                        }
                    } else if (packedCoders.getCoders().length == 2) {
                        if (packedCoders.getBindPairIndex(1) != 0) {
                            throw new NotImplementedException(
                                    Objects2.format(Localizer.getString(new byte[]{}), new Object[]{
                                            Messages.DETAIL
                                    }));
                        }

                        isLzma = packedCoders.getCoders()[1].getMethodId().length == 3 &&
                                (packedCoders.getCoders()[1].getMethodId()[0] & 0xFF) == 0x03 &&
                                (packedCoders.getCoders()[1].getMethodId()[1] & 0xFF) == 0x01 &&
                                (packedCoders.getCoders()[1].getMethodId()[2] & 0xFF) == 0x01;
                        isAes = packedCoders.getCoders()[0].getMethodId().length == 4 &&
                                (packedCoders.getCoders()[0].getMethodId()[0] & 0xFF) == 0x06 &&
                                (packedCoders.getCoders()[0].getMethodId()[1] & 0xFF) == 0xf1 &&
                                (packedCoders.getCoders()[0].getMethodId()[2] & 0xFF) == 0x07 &&
                                (packedCoders.getCoders()[0].getMethodId()[3] & 0xFF) == 0x01;

                        if (!isLzma || !isAes) {
                            throw new InvalidDataException(
                                    Localizer.getString(new byte[]{}));
                        }
                    } else {
                        throw new NotImplementedException(
                                Objects2.format(Localizer.getString(new byte[]{}), new Object[]{
                                        Messages.DETAIL
                                }));
                    }

                    // Decoding reads packed data from this position, not from the header region.
                    stream.seek(packedPos, 0);

                    AesKey props = null;
                    LzmaDecoder decoder = null;
                    CipherStream astream = null;

                    AsyncStream finalStream = new SubStream(stream, packedSizes);

                    // Decryption wraps the raw sub-stream first and decompression wraps that,
                    // which reverses the order used when writing.
                    if (isAes) {
                        astream = new CipherStream(finalStream, props = new AesKey(packedCoders.getCoders()[0].getProperties(), password), 0);
                        finalStream = astream;
                    }

                    if (isLzma) {
                        // With AES present, the LZMA coder and its unpack size are at index 1.
                        decoder = new LzmaDecoder(finalStream, true, packedCoders.getCoders()[isAes ? 1 : 0].getProperties(), packedCoders.getUnpackSizes()[isAes ? 1 : 0]);
                        finalStream = decoder;
                    }

                    // Exactly the unpack size is read into memory before parsing, so the stream
                    // position no longer matters to the parser.
                    byte[] bytes = readUnpackedHeader(finalStream, packedCoders.getUnpackSizes()[isAes && isLzma ? 1 : 0]);

                    if (props != null) {
                        props.dispose();
                    }
                    if (props != null) {
                        props.dispose();
                    }
                    reader = new StreamReader(new MemoryBuffer(bytes));

                    header = ArchiveHeader.read(reader);

                    // Repositions the underlying stream; the marker loop compares that position
                    // with the header end.
                    stream.seek(0x0, 2);
                }
                break;
                default:
                    throw new InvalidDataException();
            }
        }

        packedStream.dispose();
        packedStream = null;

        // Entries are built in a temporary list and swapped in at the end, so entries changes only
        // after parsing succeeds.
        EntryList<SevenZipArchiveEntry> temp = new EntryList<SevenZipArchiveEntry>((int) header.getFilesInfo().getFileCount());
        fileIndexes = new int[(int) (header.getFilesInfo().getFileCount())];

        long k = 0;
        long eix = 0;
        for (long i = 0; i < header.getFilesInfo().getFileCount(); i = ValueConverter.convert((i + 1), 12)) {
            // A missing attribute array or a missing value gives attributes 0.
            SevenZipArchiveEntryPlain fi = new SevenZipArchiveEntryPlain(this,
                    header.getFilesInfo().getNames()[(int) (i)], null, stream,
                    header.getFilesInfo().getAttributes() != null ?
                            header.getFilesInfo().getAttributes()[(int) (i)] != null ? (int)
                                    header.getFilesInfo().getAttributes()[(int) (i)].longValue()
                                    : 0
                            : 0);

            // A stored time is applied only when it is positive; zero leaves the entry's default.
            if (header.getFilesInfo().getCreationTimes()[(int) (i)] > 0) {
                fi.setCreationDateTime(CalendarDate.fromFileTime(header.getFilesInfo().getCreationTimes()[(int) (i)]));
            }
            if (header.getFilesInfo().getAccessTimes()[(int) (i)] > 0) {
                fi.setLastAccessDateTime(CalendarDate.fromFileTime(header.getFilesInfo().getAccessTimes()[(int) (i)]));
            }
            if (header.getFilesInfo().getModificationTimes()[(int) (i)] > 0) {
                fi.setModificationDateTime(CalendarDate.fromFileTime(header.getFilesInfo().getModificationTimes()[(int) (i)]));
            }

            // An empty-stream record is a directory unless the empty-file flags mark it as a file.
            // eix advances only on empty-stream records because those flags exist only for them.
            // With records [data, empty, empty] and flags [true, false], record 1 is an empty file
            // and record 2 a directory.
            fi.setEmptyStream(header.getFilesInfo().getEmptyStreams() != null && header.getFilesInfo().getEmptyStreams()[(int) (i)].booleanValue());
            fi.setDirectory(fi.isEmptyStream());

            if (fi.isEmptyStream() && header.getFilesInfo().getEmptyFiles() != null) {
                fi.setDirectory(!header.getFilesInfo().getEmptyFiles()[(int) (eix++)].booleanValue());
            }

            // Only records that carry data get a slot, keeping k in step with the decoded order of
            // files.
            if (!fi.isEmptyStream()) {
                fileIndexes[(int) (k++)] = (int) (i);
            }

            fi.setStreamsInfo(header.getStreamsInfo());

            temp.addItem(fi);
        }

        int fileIx = 0;
        int sIx = 0;
        int fix = 0;
        long stream_i = 0;
        // Assigns folders, sizes and CRCs to data-bearing entries in order: sizes are consumed one
        // per file through fileIx and digests through sIx.
        for (int idx = 0; idx < (int) header.getStreamsInfo().getUnpackInfo().getFolderCount(); idx++) {
            Folder folder = (header.getStreamsInfo().getUnpackInfo().getFolders()[idx]);

            // Without substream counts each folder is taken to hold one file.
            long fileCount = header.getStreamsInfo().getSubStreamsInfo().getUnpackStreamCounts().length > 0 ? header.getStreamsInfo().getSubStreamsInfo().getUnpackStreamCounts()[idx] : 1;

            // A folder that claims no files is rejected as invalid data.
            if (fileCount == 0) {
                throw new InvalidDataException();
            }

            folder.prepare();

            Long crc = folder.getUnpackCrc();

            for (long i = 0;
                 LongOps.compareUnsigned(i, fileCount) < 0;
                 i += 1) {

                long size = header.getStreamsInfo().getSubStreamsInfo().getUnpackSizes()[fileIx++];

                // A folder with one file and its own CRC uses that CRC; otherwise the next
                // substream digest is used when one exists.
                if (crc == null || fileCount > 1) {
                    if (header.getStreamsInfo().getSubStreamsInfo().getDigests() != null &&
                            header.getStreamsInfo().getSubStreamsInfo().getDigests().length > sIx) {
                        crc = header.getStreamsInfo().getSubStreamsInfo().getDigests()[sIx];
                    }

                    sIx++;
                }

                // Records without data never belong to a folder, so they are passed over.
                while (temp.getItem(fix).isEmptyStream()) {
                    fix++;
                }

                if (folder.isEncrypted()) {
                    // Entries in encrypted folders are replaced by encrypted entries with the same
                    // name and attributes and no password.
                    temp.setItem(fix, new SevenZipArchiveEntryEncrypted(this,
                            temp.getItem(fix).getName(), null, stream,
                            temp.getItem(fix).getFileAttributes(), (String) null, 1));
                }

                temp.getItem(fix).folder = folder;
                temp.getItem(fix).setSize(size);
                // The CRC is stored as an unsigned 32-bit value, or 0 when none is known.
                temp.getItem(fix).setCrc((crc != null ? crc.longValue() : 0L) & 0xFFFFFFFFL);

                fix++;

                stream_i = ValueConverter.convert(
                        stream_i + 1L, 12);
            }
        }

        entries.clear();
        entries.addRange(temp);
    }

    /**
     * Reads exactly unpackSize bytes. Sizes below 0 or above Integer.MAX_VALUE are rejected, and a
     * short read throws InvalidDataException. For 10000 bytes the reads are 4096, 4096 and 1808.
     */
    private static byte[] readUnpackedHeader(AsyncStream source, long unpackSize) {
        if (unpackSize < 0 || unpackSize > Integer.MAX_VALUE) {
            throw new InvalidDataException();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        long remaining = unpackSize;
        while (remaining > 0) {
            int n = source.read(buf, 0, (int) Math.min(buf.length, remaining));
            if (n <= 0) {
                throw new InvalidDataException();
            }
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Each timestamp is applied only when it differs from MIN_VALUE, which marks it as unset.
     */
    private void copyEntryTimes(ArchiveTarget targetStream, SevenZipArchiveEntry entry) {
        if (CalendarDate.notEquals(entry.getLastAccessDateTime(), CalendarDate.MIN_VALUE)) {
            FileTimes.setLastAccessTime(targetStream, entry.getLastAccessDateTime());
        }
        if (CalendarDate.notEquals(entry.getCreationDateTime(), CalendarDate.MIN_VALUE)) {
            FileTimes.setCreationTime(targetStream, entry.getCreationDateTime());
        }
        if (CalendarDate.notEquals(entry.getModificationDateTime(), CalendarDate.MIN_VALUE)) {
            FileTimes.setLastWriteTime(targetStream, entry.getModificationDateTime());
        }
    }

    /**
     * Reads the outer archive's fields on every call, so callers see current stats.
     */
    private class ArchiveContextImpl implements ArchiveContext {
        @Override
        public final ArchiveStats getStats() {
            return SevenZipArchive.this.state;
        }

        @Override
        public final long getDataOffset() {
            return SevenZipArchive.this.dataOffset;
        }
    }

    private class ArchiveDisposer implements Disposable {
        @Override
        public final void dispose() {
            // Releases entries and streams, then suppresses finalization of this disposer.
            SevenZipArchive.this.releaseEntries(true);
            DisposeHelper.suppressFinalize(this);
        }
    }

    /**
     * Format handler that detects, inspects and opens archives of this type for generic opening
     * code.
     */
    static final class SevenZipFormat extends FormatHandler<SevenZipArchive> {

        public SevenZipFormat() {
            super(SevenZipArchive.class);
        }

        @Override
        public ArchiveFormat getFormat() {
            return ArchiveFormat.SevenZip;
        }

        @Override
        boolean canOpen(AsyncStream input) {
            // Reports true when findSignature finds a match in the input.
            return findSignature(input, new byte[]{}) != null;
        }

        @Override
        void detectEncryption(AsyncStream input, boolean[] encryptedStream, boolean[] encryptedEntries) {
            // A null header means the header itself is encrypted, so both flags are set; otherwise
            // entries are unencrypted and the stream flag is set if any coder resolves to AES.
            ArchiveHeader header = readArchiveHeader(input);
            if (header == null) {
                encryptedEntries[0] = true;
                encryptedStream[0] = true;
            } else {
                encryptedEntries[0] = false;
                encryptedStream[0] = false;
                Folder[] folders = header.getStreamsInfo().getUnpackInfo().getFolders();

                for (Folder f : folders) {
                    Coder[] coders = f.getCoders();

                    for (Coder c : coders) {
                        if (Coder.getMethod(c.getMethodId()) == SevenZipCompressionMethod.AES) {
                            encryptedStream[0] = true;
                            break;
                        }
                    }

                    // The outer loop stops at the first folder with an AES coder.
                    if (encryptedStream[0]) {
                        break;
                    }
                }
            }
        }

        /**
         * Reads only the first header marker. A plain header or an LZMA-packed header is returned
         * parsed; a packed header whose coder id is 4 bytes starting with 0x06 yields null, which
         * detectEncryption treats as encrypted.
         */
        private ArchiveHeader readArchiveHeader(AsyncStream stream) {
            StreamReader reader = new StreamReader(stream);
            SignatureHeader signature = SignatureHeader.read(reader);

            stream.seek(signature.getNextHeaderOffset(), 1);
            long start = stream.getPosition();

            BoundedReader packedStream = new BoundedReader(new SubStream(stream, signature.getNextHeaderSize()),
                    signature.getNextHeaderCrc() & 0xFFFFFFFFL);

            // An empty header region is rejected before any marker is read.
            if (!(stream.getPosition() < start + signature.getNextHeaderSize())) {
                throw new InvalidOperationException();
            }

            byte b1 = (byte) packedStream.readByte();
            switch ((byte) b1) {
                case (byte) 1:
                    return ArchiveHeader.read(new StreamReader(packedStream));
                case (byte) 23: {
                    StreamsInfo packed = StreamsInfo.read(new StreamReader(packedStream));

                    long packedPos = packed.getPackInfo().getPackPosition() + 32;
                    Folder packedCoders = packed.getUnpackInfo().getFolders()[0];
                    long packedSizes = packed.getPackInfo().getPackSizes()[0];

                    if (packedCoders.getCoders()[0].getMethodId().length == 3 &&
                            (packedCoders.getCoders()[0].getMethodId()[0] & 0xFF) == 0x03 &&
                            (packedCoders.getCoders()[0].getMethodId()[1] & 0xFF) == 0x01 &&
                            (packedCoders.getCoders()[0].getMethodId()[2] & 0xFF) == 0x01) {
                        // The decoder is created first but reads lazily; reading starts after the
                        // seek to the packed position.
                        AsyncStream s = new LzmaDecoder(new SubStream(stream, packedSizes), true,
                                packedCoders.getCoders()[0].getProperties(), packedCoders.getUnpackSizes()[0]);

                        stream.seek(packedPos, 0);

                        byte[] bytes = readUnpackedHeader(s, packedCoders.getUnpackSizes()[0]);

                        return ArchiveHeader.read(new StreamReader(new MemoryBuffer(bytes)));
                    }

                    if (packedCoders.getCoders()[0].getMethodId().length == 4 &&
                            (packedCoders.getCoders()[0].getMethodId()[0] & 0xFF) == 0x06) {
                        return null;
                    }

                    throw new InvalidDataException(
                            Localizer.getString(new byte[]{}));
                }
                default:
                    // Any first marker other than 1 or 23 throws.
                    throw new InvalidOperationException();
            }
        }

        @Override
        IArchive openFile(String path) {
            // Opens without a password; encrypted content needs a password at extraction.
            return new SevenZipArchive(path);
        }

        @Override
        IArchive openStream(AsyncStream stream) {
            return new SevenZipArchive(stream);
        }
    }

    /**
     * Iterator over the archive's non-directory entries, written as a state machine. Stage -2 is
     * fresh, 0 starts enumeration, 1 has just produced an item, 2 scans for the next one, and 3
     * moves to the finished state -1. hasNext does the advancing and next returns the current
     * item, so each next must follow exactly one hasNext.
     */
    private class FileEntryIterator implements Enumerable<IArchiveFileEntry>, Enumerator {
        private int stage;
        private long threadId;
        private IArchiveFileEntry current;
        private SevenZipArchive owner;
        Iterator<SevenZipArchiveEntry> entryIterator;

        public FileEntryIterator(int stage, SevenZipArchive owner) {
            this.stage = stage;
            this.owner = owner;
            // The creating thread's id lets only that thread reuse this instance as its first
            // enumerator.
            threadId = Thread.currentThread().getId();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public final boolean hasNext() {
            // Directories are skipped by recursing into stage 2 until a file or the end is found.
            switch (stage) {
                case 0:
                    entryIterator = owner.getEntryCache().getEnumerator();

                    if (entryIterator.hasNext()) {
                        SevenZipArchiveEntry entry = entryIterator.next();
                        if (!entry.isDirectory()) {
                            current = entry;
                            stage = 1;
                            return true;
                        } else {
                            stage = 2;
                            return hasNext();
                        }
                    } else {
                        stage = 3;
                        return hasNext();
                    }
                case 1:
                    // Leaving stage 1 advances past the item just returned, so a second hasNext
                    // call without next skips an item.
                    stage = 2;
                    return hasNext();
                case 2:
                    if (entryIterator.hasNext()) {
                        SevenZipArchiveEntry entry = entryIterator.next();
                        if (!entry.isDirectory()) {
                            current = entry;
                            stage = 1;
                            return true;
                        } else {
                            stage = 2;
                            return hasNext();
                        }
                    } else {
                        stage = 3;
                        return hasNext();
                    }
                default:
                    // The finished state keeps returning false.
                    stage = -1;
                    return false;
            }
        }

        public final IArchiveFileEntry getCurrent() {
            return current;
        }

        @Override
        public final void reset() {
            // Restarting is unsupported; a new enumerator must be obtained instead.
            throw new NotSupportedException();
        }

        @Override
        public final Enumerator<IArchiveFileEntry> getEnumerator() {
            // The first request on the creating thread reuses this fresh instance; any other
            // request gets a new iterator at stage 0.
            if (stage == -2 && threadId == Thread.currentThread().getId()) {
                stage = 0;
                return this;
            } else {
                return new FileEntryIterator(0, owner);
            }
        }

        @Override
        public ArchiveEnumerator getBaseEnumerator() {
            return this.getEnumerator();
        }

        @Override
        public Iterator iterator() {
            return this.getEnumerator();
        }

        @Override
        public Object next() {
            // Returns the item found by the last hasNext call without advancing.
            return getCurrent();
        }
    }
}
