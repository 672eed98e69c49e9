/*
 * Opens a RAR archive from a path or a seekable stream, parses every header up front and exposes
 * the files as RarArchiveEntry objects for listing and extraction. Construction runs loadHeaders,
 * which either reads the signature-marked header sequence into headers (marking the archive solid)
 * or walks the older block layout into blocks. buildEntries then turns the file headers from
 * whichever list was filled into plain or encrypted entries and picks the matching decoder.
 * Entries are built with a reference to the archive, whose package-level getters expose the
 * reader, decoder, password, key derivation with its cache, and progress counting. The nested
 * FormatInfo probes a stream's version and encryption without building an archive.
 */
package com.aspose.zip;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.InvalidDataException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.private_.arrays.Disposable;
import com.aspose.zip.private_.arrays.DisposeHelper;
import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.arrays.SystemInfo;
import com.aspose.zip.private_.collections.ArchiveEnumerator;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.generic.EntryList;
import com.aspose.zip.private_.generic.Enumerable;
import com.aspose.zip.private_.generic.Enumerator;
import com.aspose.zip.private_.io.ArchiveSource;
import com.aspose.zip.private_.io.AsyncStream;
import com.aspose.zip.private_.io.DirectoryHelper;
import com.aspose.zip.private_.io.DirectoryInfo;
import com.aspose.zip.private_.io.PathHelper;
import com.aspose.zip.private_.ms.System.Text.EncodingProvider;
import com.aspose.zip.private_.views.EntryView;

import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the parsed header lists, the entries built from them and the decoding state; close
 * releases all of these through a Disposer.
 */
public class RarArchive implements IArchive, AutoCloseable {

    /**
     * Backing list of entries; entryCollection is a view over this same list, so clearing it in
     * buildEntries or releaseResources empties both.
     */
    private EntryList<RarArchiveEntry> entries;
    private EntryView<RarArchiveEntry> entryCollection;

    /**
     * Created only in the solid branch of buildEntries, where it also feeds the LzxDecoder2; it
     * stays null for archives parsed by readBlocks.
     */
    private SourceStream volumeHandler;

    final Disposable createDisposer() {
        return new Disposer();
    }

    final ArchiveContext createContext() {
        return new RarContext();
    }

    /**
     * Gets all entries inside Rar Archive.
     *
     * @return List Of Entries Of the Archive.
     */
    public final List<RarArchiveEntry> getEntries() {
        // Callers get a read-only list, so attempts to add or remove entries through it throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(EntryList.asList(this.entries));
    }

    @Override
    public final Iterable<IArchiveFileEntry> getFileEntries() {
        // Each call returns a fresh FileEntryIterator in state -2; its getEnumerator decides
        // whether that object is reused for the first loop.
        return createFileEntryIterator();
    }

    final EntryView<RarArchiveEntry> getEntryCollection() {
        return this.entryCollection;
    }

    /**
     * Created in the constructor after loadHeaders and before buildEntries, because the non-solid
     * branch of buildEntries passes it to BlockDecoder.
     */
    private StreamHandler handler;

    final StreamHandler getHandler() {
        return this.handler;
    }

    final SourceStream getVolumeHandler() {
        return this.volumeHandler;
    }

    /**
     * Decoder chosen by buildEntries: LzxDecoder2 for solid archives, BlockDecoder otherwise;
     * closeStream releases it.
     */
    private Decoder cache;

    final Decoder getCache() {
        return this.cache;
    }

    /**
     * Keys already derived by deriveKey; null until the first derivation, then grown by one entry
     * per cache miss.
     */
    private EntryList<KeyCacheEntry> cryptoCache;

    final EntryList<KeyCacheEntry> getCryptoCache() {
        return this.cryptoCache;
    }

    final void setCryptoCache(EntryList<KeyCacheEntry> value) {
        this.cryptoCache = value;
    }

    /**
     * Set true only when checkSignature succeeds in loadHeaders; otherwise it keeps its false
     * default, so it decides whether headers or blocks holds the parsed data.
     */
    private boolean solid;

    final boolean isSolid() {
        return this.solid;
    }

    private void setSolid(boolean value) {
        this.solid = value;
    }

    /**
     * Set from the load options in the constructor before loadHeaders, which needs it when the
     * first header is an encryption header.
     */
    private String password;

    final String getPassword() {
        return this.password;
    }

    private void setPassword(String value) {
        this.password = value;
    }

    private ProgressListener progressListener;
    /**
     * Progress counters: totalSize is the sum of packed sizes of type 116 blocks, computed only
     * for non-solid archives, and bytesRead grows through addBytesRead.
     */
    private long bytesRead = 0;
    private long totalSize = 0;

    private BlockReader reader;

    /**
     * blocks is filled by readBlocks and headers by the signature branch of loadHeaders; only one
     * of them holds data for a given archive.
     */
    private EntryList<BlockHeader> blocks;
    private EntryList<Rar5Header> headers;

    private MarkerBlock mainHeader;
    private ArchiveHeaderBlock archiveHeader;

    private int mode;

    /**
     * Stats object handed out by RarContext.getStats; created and initialized last in the
     * constructor.
     */
    private ArchiveStats lockObject;

    private AsyncStream input;
    /**
     * True only when the archive opened the file itself; releaseResources disposes input only in
     * that case.
     */
    private boolean fromFile;
    /**
     * Every other constructor chains here, so entries and its view exist before any header
     * parsing.
     */
    private RarArchive() {
        this.entries = new EntryList<RarArchiveEntry>();
        this.entryCollection = new EntryView<RarArchiveEntry>(this.entries);
    }

    /**
     * Initializes a new instance of the RarArchive class using file as archive file.
     * Performs scanning of entire file.
     *
     * @param fileName Path to archive.
     */
    public RarArchive(final String fileName) {
        this(fileName, null);
    }

    /**
     * Initializes a new instance of the RarArchive class using file as archive file and the passed options.
     *
     * @param fileName Path to archive.
     * @param options  Load options, such as decryption password.
     */
    public RarArchive(final String fileName, final RarArchiveLoadOptions options) {
        // Opens the file through ArchiveSource with the arguments 3, 1, 3 and hands the stream to
        // the stream constructor; fromFile is set only after that constructor returns, marking the
        // stream as owned by this archive.
        this(new ArchiveSource(fileName).open(3, 1, 3), options);
        this.fromFile = true;
    }

    RarArchive(final AsyncStream stream) {
        this(stream, null);
    }

    RarArchive(final AsyncStream stream, final RarArchiveLoadOptions options) {
        this();
        // Header parsing seeks backwards and to computed offsets, so a stream that cannot seek is
        // rejected with ArgumentException before anything is read.
        if (!stream.canSeek()) {
            throw new ArgumentException(Localizer.getString(new byte[]{}), Localizer.getString(new byte[]{}));
        }
        // Options may be null, which leaves the password null.
        this.setPassword(options != null ? options.getDecryptionPassword() : null);
        // blocks must exist before loadHeaders, because readBlocks clears and fills it and the
        // non-solid totals loop enumerates it.
        this.blocks = new EntryList<BlockHeader>();
        this.loadHeaders(new BlockReader(stream), stream.length());

        // The handler, input and entries are set up after parsing, so buildEntries sees the
        // finished header lists and a ready handler.
        this.handler = new StreamHandler(this);
        this.input = stream;
        this.buildEntries();
        this.lockObject = new ArchiveStats();
        this.lockObject.initialize();
    }

    /**
     * Initializes a new instance of the RarArchive class using stream.
     * Performs scanning of entire stream.
     *
     * @param stream Raw archive.
     */
    public RarArchive(final InputStream stream) {
        this(stream, null);
    }

    /**
     * Initializes a new instance of the RarArchive class using stream and the passed options.
     * Performs scanning of entire stream.
     *
     * @param stream  Raw archive.
     * @param options Load options, such as decryption password.
     */
    public RarArchive(final InputStream stream, final RarArchiveLoadOptions options) {
        // Wraps the plain InputStream as an AsyncStream; whether that stream can seek decides
        // whether the chained constructor accepts it.
        this(AsyncStream.fromInputStream(stream), options);
    }

    /**
     * Extracts each entry under destDir, creating the directory when missing, and passes password
     * to each file entry's extractTo. Names are sanitized first, and any entry whose target
     * directory is not inside destDir is skipped without an error.
     */
    final void extractEntries(final String destDir, final String password) {
        DirectoryInfo root = DirectoryHelper.exists(destDir) ? new DirectoryInfo(destDir)
                : DirectoryHelper.createDirectory(destDir);
        Iterator it = this.getEntryCollection().getEnumerator();
        try {
            while (it.hasNext()) {
                RarArchiveEntry entry = (RarArchiveEntry) it.next();
                String entryName = entry.getName();
                // While the name starts with either of two fixed localized strings, both strings
                // are replaced with empty text and the test repeats, so stacked prefixes are all
                // removed.
                while (Objects2.startsWith(entryName, Localizer.getString(new byte[]{}))
                        || Objects2.startsWith(entryName, Localizer.getString(new byte[]{}))) {
                    entryName = Objects2.replace(Objects2.replace(entryName, Localizer.getString(new byte[]{}), Objects2.EMPTY),
                            Localizer.getString(new byte[]{}), Objects2.EMPTY);
                }
                // On platform code 4 the separators are a backslash plus the alternate separator;
                // elsewhere they are the platform's own separator plus the alternate one.
                char[] separator = (SystemInfo.getOsVersion().getPlatform() == 4)
                        ? new char[]{'\\', PathHelper.ALT_DIRECTORY_SEPARATOR}
                        : new char[]{PathHelper.DIRECTORY_SEPARATOR, PathHelper.ALT_DIRECTORY_SEPARATOR};

                // Leading separators are trimmed so a rooted name becomes relative to destDir,
                // e.g. /docs/a.txt becomes docs/a.txt.
                String entryPath = Objects2.trimStart(entryName, separator);

                // The test uses the original name, so a name whose only separators were leading
                // ones still takes this directory branch.
                if (Objects2.indexOfAny(entry.getName(), separator) > -1) {
                    for (char c : PathHelper.getInvalidPathChars()) {
                        entryPath = Objects2.replace(entryPath, c, '_');
                    }

                    // For example, entryPath docs/sub/a.txt gives dirName docs/sub on either
                    // route.
                    String dirName = (SystemInfo.getOsVersion().getPlatform() == 4)
                            ? Objects2.substring(entryPath, 0, Objects2.lastIndexOfAny(entryPath, separator))
                            : PathHelper.getDirectoryName(entryPath);

                    // A null directory name falls back to the trimmed path itself when it is
                    // rooted, otherwise to empty text, which targets destDir.
                    if (dirName == null) {
                        if (PathHelper.isPathRooted(entryPath)) {
                            dirName = Objects2.trimEnd(entryPath, separator);
                        } else {
                            dirName = Objects2.EMPTY;
                        }
                    }

                    // Separators are kept so the directory structure survives, while the other
                    // invalid file-name characters become underscores.
                    for (char c : PathHelper.getInvalidFileNameChars()) {
                        if (c != separator[0] && c != separator[1]) {
                            dirName = Objects2.replace(dirName, c, '_');
                        }
                    }

                    // The containment check below works on this fully resolved path.
                    String dest = PathHelper.getFullPath(PathHelper.combine(destDir, Objects2.trimStart(dirName, separator)));
                    DirectoryInfo dirInfo = new DirectoryInfo(dest);
                    // Entries whose target directory is not inside the destination are skipped.
                    boolean isSubDir = Objects2.equals(Objects2.trimEnd(dirInfo.getFullName(), separator),
                            Objects2.trimEnd(root.getFullName(), separator),
                            (short) 5);
                    // Walks up parents until one equals the destination root, comparing with
                    // trailing separators trimmed and comparison mode 5. Example: destDir out and
                    // dirName docs give dest out/docs, whose parent is out, so the entry is kept;
                    // a target with no ancestor equal to out is skipped.
                    while (dirInfo.getParent() != null && !isSubDir) {
                        if (Objects2.equals(Objects2.trimEnd(dirInfo.getParent().getFullName(), separator),
                                Objects2.trimEnd(root.getFullName(), separator),
                                (short) 5)) {
                            isSubDir = true;
                            break;
                        }
                        dirInfo = dirInfo.getParent();
                    }
                    if (!isSubDir) {
                        continue;
                    }

                    DirectoryHelper.createDirectory(dest);
                    // The file name is the text after the last separator and is sanitized
                    // separately from its directory.
                    String fileName = Objects2.substring(entryPath, Objects2.lastIndexOfAny(entryPath, separator) + 1);
                    for (char c : PathHelper.getInvalidFileNameChars()) {
                        fileName = Objects2.replace(fileName, c, '_');
                    }
                    entryPath = PathHelper.combine(dest, fileName);
                } else {
                    // Names without separators are sanitized as a single file name and placed
                    // directly in destDir.
                    for (char c : PathHelper.getInvalidFileNameChars()) {
                        entryPath = Objects2.replace(entryPath, c, '_');
                    }
                    entryPath = PathHelper.combine(destDir, entryPath);
                }
                // Directory entries are only created when missing; file entries are written by
                // extractTo with the given password, which may be null.
                if (entry.isDirectory()) {
                    if (!DirectoryHelper.exists(entryPath)) {
                        DirectoryHelper.createDirectory(entryPath);
                    }
                } else {
                    entry.extractTo(entryPath, password);
                }
            }
        } finally {
            // The entry enumerator is disposed even when an extraction throws.
            if (it != null) {
                ((Disposable) it).dispose();
            }
        }
    }

    /**
     * Extract all entries of the archive in the directory Specified.
     *
     * @param destDir Directory to Extract Entries To.
     */
    @Override
    public final void extractToDirectory(final String destDir) {
        // Extracts without a password.
        this.extractEntries(destDir, null);
    }

    /**
     * Releases All resources held by current object.
     */
    @Override
    public void close() {
        // Each call builds a new Disposer, which releases resources and then marks itself
        // disposed.
        this.createDisposer().dispose();
    }

    /**
     * Only the disposing path does work: it closes the reader and decoder, empties headers,
     * blocks, the key cache and the entries, and disposes the input only when the archive opened
     * the file itself.
     */
    void releaseResources(boolean disposing) {
        if (!disposing) {
            return;
        }
        this.closeStream();
        EntryList<Rar5Header> tmp = this.headers;
        if (tmp != null) {
            tmp.clear();
        }
        EntryList<BlockHeader> tmpBl = this.blocks;
        if (tmpBl != null) {
            tmpBl.clear();
        }
        EntryList<KeyCacheEntry> cryptoCache = this.getCryptoCache();
        if (cryptoCache != null) {
            cryptoCache.clear();
        }
        this.entries.clear();
        if (this.fromFile) {
            this.input.dispose();
        }
    }

    /**
     * Resets progress and closes any previous reader and decoder before taking the new reader. If
     * checkSignature matches, headers are read through Rar5Header.read until an end header;
     * otherwise readBlocks parses the block layout up to streamLength.
     */
    private void loadHeaders(BlockReader reader, long streamLength) {
        this.totalSize = 0;
        this.bytesRead = 0;
        this.closeStream();
        this.reader = reader;
        if (this.checkSignature()) {
            Rar5Header block = null;
            Rar5MainHeader mainBlock;
            Rar5EncryptionHeader archiveEncrypted = null;
            boolean fromMain = false;
            this.headers = new EntryList<Rar5Header>();
            this.setSolid(true);
            block = Rar5Header.read(this.reader, this);
            // Header type 1 is taken as a Rar5MainHeader. Type 4 is an encryption header: every
            // following header is read with it, and a missing password throws
            // InvalidOperationException before any more reading.
            if (HeaderTypeConverter.toValue(block.getType()) == 1) {
                mainBlock = (Rar5MainHeader) block;
            } else if (HeaderTypeConverter.toValue(block.getType()) == 4) {
                archiveEncrypted = (Rar5EncryptionHeader) block;
                fromMain = true;
                if (this.getPassword() == null) {
                    throw new InvalidOperationException(Localizer.getString(new byte[]{}));
                }
            }
            // The first header is not stored in headers; the loop stores every later header, the
            // end header included, and stops only after a Rar5EndHeader is read.
            block = null;
            while (!(ValueConverter.isInstanceOf(block, Rar5EndHeader.class))) {
                if (fromMain) {
                    block = Rar5Header.read(this.reader, archiveEncrypted, this);
                } else {
                    block = Rar5Header.read(this.reader, this);
                }
                this.headers.add(block);
            }
        } else {
            this.readBlocks(streamLength);
        }
        // For non-solid archives the packed sizes of all type 116 blocks give the progress total,
        // and a listener, if present, gets an initial report with zero bytes read.
        if (!this.isSolid()) {
            Iterator iter = this.blocks.getEnumerator();
            try {
                while (iter.hasNext()) {
                    BlockHeader block = (BlockHeader) iter.next();
                    if (block.getHeadType() == 116) {
                        this.totalSize += ((FileHeaderBlock) block).getPackedSize();
                    }
                }
            } finally {
                if (iter != null) {
                    ((Disposable) iter).dispose();
                }
            }
            if (this.progressListener != null) {
                this.progressListener.onProgress(this.bytesRead, this.totalSize);
            }
        }
    }

    /**
     * Counts are added only when positive, so a zero or -1 read result leaves progress unchanged;
     * each positive count triggers a report against the current total.
     */
    final void addBytesRead(int b) {
        if (b > 0) {
            this.bytesRead += b;
            if (this.progressListener != null) {
                this.progressListener.onProgress(this.bytesRead, this.totalSize);
            }
        }
    }

    final BlockReader getStream() {
        return this.reader;
    }

    /**
     * Clears entries and rebuilds them from whichever list loadHeaders filled, choosing the
     * encrypted entry class when a header carries encryption.
     */
    private void buildEntries() {
        this.entries.clear();
        if (this.isSolid()) {
            Iterator iter = this.headers.getEnumerator();
            try {
                while (iter.hasNext()) {
                    Rar5Header block = (Rar5Header) iter.next();
                    // Only Rar5FileHeader instances become entries; other header kinds are
                    // skipped.
                    if (ValueConverter.isInstanceOf(block, Rar5FileHeader.class)) {
                        RarArchiveEntry entry;
                        if (((Rar5FileHeader) block).getEncryption() != null) {
                            entry = new RarArchiveEntryEncrypted(this, (Rar5FileHeader) block);
                        } else {
                            entry = new RarArchiveEntryPlain(this, (Rar5FileHeader) block);
                        }
                        this.entries.add(entry);
                    }
                }
            } finally {
                if (iter != null) {
                    ((Disposable) iter).dispose();
                }
            }
            // Solid archives share one SourceStream over the archive and one LzxDecoder2 reading
            // from it.
            this.volumeHandler = new SourceStream(this);
            this.cache = new LzxDecoder2(this.volumeHandler);
        } else {
            Iterator iter = this.blocks.getEnumerator();
            try {
                while (iter.hasNext()) {
                    BlockHeader block = (BlockHeader) iter.next();
                    // Only type 116 blocks become entries; type 122 blocks are parsed as
                    // FileHeaderBlock by readBlocks but are not listed.
                    if (block.getHeadType() == 116) {
                        RarArchiveEntry entry;
                        if (((FileHeaderBlock) block).isEncrypted()) {
                            entry = new RarArchiveEntryEncrypted(this, (FileHeaderBlock) block);
                        } else {
                            entry = new RarArchiveEntryPlain(this, (FileHeaderBlock) block);
                        }
                        this.entries.add(entry);
                    }
                }
            } finally {
                if (iter != null) {
                    ((Disposable) iter).dispose();
                }
            }
            // The block decoder reads through the handler, which the constructor has already set.
            this.cache = new BlockDecoder(this.handler);
        }
    }

    /**
     * Parses the block layout from the reader's current position, one 7-byte base header per step,
     * until an end block, a zero-length read or length is reached. Each type decides how many
     * extra header bytes follow; blocks with payload are skipped by seeking past header and data,
     * so the next step starts at the next block.
     */
    private void readBlocks(long length) {
        this.mainHeader = null;
        this.archiveHeader = null;
        this.blocks.clear();
        this.mode = 0;
        boolean end = false;
        int possibleEncSeven = 0;
        long current;
        while (!end && ((current = this.reader.getPosition()) < length)) {
            int headerSize = 0;
            long packedSize = 0;
            BlockHeader block;
            byte[] buf = new byte[7];
            // A read that returns zero ends parsing as if an end block had been seen.
            if (false == (this.reader.read(buf, 7) != 0)) {
                end = true;
                break;
            }

            block = new BlockHeader(buf);
            // The start offset is kept so later seeks can be computed as position plus header
            // size.
            block.setPosition(current);
            switch (block.getHeadType()) {
                case 114:
                    this.mainHeader = new MarkerBlock(block);
                    // An invalid marker stops loading with InvalidDataException.
                    if (!this.mainHeader.isValid()) {
                        throw new InvalidDataException(Localizer.getString(new byte[]{}));
                    }
                    this.blocks.add(this.mainHeader);
                    break;

                case 115:
                    // Type 115 carries 6 more bytes, or 7 when the encrypt-version flag is set.
                    headerSize = 6;
                    if (block.hasEncryptVersion()) {
                        headerSize++;
                    }
                    buf = new byte[headerSize];
                    this.reader.read(buf, headerSize);
                    this.archiveHeader = new ArchiveHeaderBlock(block, buf);
                    this.blocks.add(this.archiveHeader);
                    // On this path an archive header that demands a password makes loading throw
                    // InvalidOperationException.
                    if (this.archiveHeader.isPasswordRequired()) {
                        throw new InvalidOperationException(Localizer.getString(new byte[]{}));
                    }
                    break;

                case 123:
                    // Type 123 has 4 extra bytes when a data CRC is flagged and 2 more when a
                    // volume number is flagged, so both flags give 6; with neither, the end block
                    // gets null data. This type always ends the loop.
                    headerSize = 0;
                    if (block.hasDataCrc()) {
                        headerSize += 4;
                    }
                    if (block.hasVolumeNumber()) {
                        headerSize += 2;
                    }
                    if (headerSize > 0) {
                        buf = new byte[headerSize];
                        this.reader.read(buf, headerSize);
                        this.blocks.add(new EndArchiveBlock(block, buf));
                    } else {
                        this.blocks.add(new EndArchiveBlock(block, null));
                    }
                    end = true;
                    break;
                case 117:
                    headerSize = 6;
                    buf = new byte[headerSize];
                    reader.read(buf, headerSize);
                    CommentBlock ntfs = new CommentBlock(block, buf);
                    this.blocks.add(ntfs);
                    // Seeking to start plus header size skips whatever the comment header holds
                    // beyond the 6 bytes read.
                    long pos = ntfs.getPosition() + ntfs.getHeaderSize();
                    reader.seek(pos);
                    break;
                case 118:
                    // Types 118 and 121 read fixed 7 and 8 extra bytes and do not seek, so the
                    // next block is read right after them.
                    headerSize = 7;
                    buf = new byte[headerSize];
                    reader.read(buf, headerSize);
                    AuthenticityBlock arm = new AuthenticityBlock(block, buf);
                    this.blocks.add(arm);
                    break;
                case 121:
                    headerSize = 8;
                    buf = new byte[headerSize];
                    reader.read(buf, headerSize);
                    SignBlock dmx = new SignBlock(block, buf);
                    this.blocks.add(dmx);
                    break;
                default:
                    // Other types read 4 more bytes into a BaseBlock, whose type and header size
                    // decide the rest.
                    headerSize = 4;
                    buf = new byte[headerSize];
                    reader.read(buf, headerSize);
                    BaseBlock header = new BaseBlock(block, buf);
                    switch (header.getHeadType()) {
                        case 116:
                        case 122:
                            // The remaining header bytes are the full header size minus the 7 base
                            // and 4 extra bytes; a size of 50 leaves 39 bytes, read only after
                            // checking them against what is left of the stream.
                            headerSize = header.getHeaderSize() - 7 - 4;
                            checkBlockSize(headerSize, length - this.reader.getPosition());
                            buf = new byte[headerSize];
                            reader.read(buf, headerSize);
                            FileHeaderBlock parsed = new FileHeaderBlock(header, buf);

                            blocks.add(parsed);
                            // The reader then jumps past header and packed data: a block at 100
                            // with header size 50 and packed size 1000 continues at 1150.
                            packedSize = parsed.getPosition() + parsed.getHeaderSize();
                            packedSize += parsed.getPackedSize();
                            reader.seek(packedSize);
                            break;
                        case 119:
                            // Type 119 reads a 3-byte sub header; sub types 256, 257 and 258 then
                            // read 10 bytes, the rest of the header, and 8 bytes. Other sub types
                            // read nothing more, and no seek follows in any case.
                            headerSize = 3;

                            buf = new byte[headerSize];
                            reader.read(buf, headerSize);
                            SubBlock servHead = new SubBlock(header, buf);

                            switch (servHead.getSubType()) {
                                case 256:
                                    headerSize = 10;

                                    buf = new byte[headerSize];
                                    reader.read(buf, headerSize);
                                    NtfsVersionBlock ntfsVersion = new NtfsVersionBlock(servHead, buf);

                                    this.blocks.add(ntfsVersion);
                                    break;
                                case 257:
                                    // The ACL data is the header size minus the 7, 4 and 3 bytes
                                    // already read; a header size of 64 leaves 50 bytes.
                                    int acl = servHead.getHeaderSize() - 7 - 4 - 3;
                                    checkBlockSize(acl, length - this.reader.getPosition());

                                    buf = new byte[acl];
                                    reader.read(buf, acl);
                                    AclBlock aclBlock = new AclBlock(servHead, buf);
                                    this.blocks.add(aclBlock);
                                    break;
                                case 258:
                                    headerSize = 8;

                                    buf = new byte[headerSize];
                                    reader.read(buf, headerSize);
                                    StreamBlock stream = new StreamBlock(servHead, buf);
                                    this.blocks.add(stream);
                                    break;
                            }
                            break;
                        case 120:
                            // Type 120 is read like a file header, then skipped by its data size;
                            // it is not added to blocks.
                            headerSize = header.getHeaderSize() - 7 - 4;
                            checkBlockSize(headerSize, length - this.reader.getPosition());
                            buf = new byte[headerSize];
                            reader.read(buf, headerSize);
                            ProtectBlock endHead = new ProtectBlock(header, buf);
                            packedSize = endHead.getPosition() + endHead.getHeaderSize();
                            packedSize += endHead.getDataSize();
                            reader.seek(packedSize);
                            break;
                        default:
                            // Any other type is treated as corrupt data.
                            throw new InvalidDataException(Localizer.getString(new byte[]{}));
                    }
                    break;
            }
        }
    }

    // Detects the RAR 5.0 signature; otherwise rewinds to where reading started.
    private boolean checkSignature() {
        int headerSize = 8;
        byte[] buf = new byte[headerSize];
        long position = this.reader.getPosition();
        // On a match the reader is left just past these eight bytes, ready for the first header
        // read by loadHeaders.
        reader.read(buf, buf.length);

        if ((buf[0] & 0xFF) != 0x52 || (buf[1] & 0xFF) != 0x61 || (buf[2] & 0xFF) != 0x72 || (buf[3] & 0xFF) != 0x21 || (buf[4] & 0xFF) != 0x1A || (buf[5] & 0xFF) != 0x07 || (buf[6] & 0xFF) != 1 || (buf[7] & 0xFF) != 0) {
            this.reader.seek(position);
            return false;
        }

        return true;
    }

    /**
     * Returns a 32-byte key for password, taking it from the cache when an entry has the same
     * password, a KDF count equal to salt and a salt equal to iv. On a miss it derives the key,
     * checks it against value, adds it to the cache and returns it; a cache hit skips the check
     * against value.
     */
    final byte[] deriveKey(String password, byte salt, byte[] iv, byte[] value) {
        byte[] key = new byte[32];
        boolean cacheValid = false;
        if (this.getCryptoCache() != null) {
            Iterator iter = this.getCryptoCache().getEnumerator();
            try {
                while (iter.hasNext()) {
                    KeyCacheEntry crypto = (KeyCacheEntry) iter.next();
                    if (Objects2.equals(crypto.getPassword(), password)) {
                        if (crypto.getKdfCount() != salt) {
                            continue;
                        }
                        if (bytesEqual(crypto.getSalt(), iv)) {
                            cacheValid = true;
                            key = crypto.getKey();
                            break;
                        }
                    }
                }
            } finally {
                if (iter != null) {
                    ((Disposable) iter).dispose();
                }
            }
        }
        if (!cacheValid) {
            // The iteration count is 2 to the power of salt read as unsigned; Java masks int shift
            // counts to 5 bits, so salt 15 gives 32768 and salt 31 gives 1 << 31, which the mask
            // turns into 2147483648.
            long iterations = 1 << (salt & 0xFF) & 0xffffffffL;
            byte[] aesIv = new byte[32];
            byte[] pswHash = new byte[32];
            // The password bytes come from the provider's encoding, so the derived key depends on
            // that encoding as well as on the password.
            byte[] data = EncodingProvider.getEncoding().getBytes(password);

            KeyDerivation generator = new KeyDerivation();
            generator.derive(data, iv, key, aesIv, pswHash, iterations);
            // Fold the 32-byte hash into an 8-byte password check value.
            byte[] pswCheck = new byte[8];
            for (int i = 0; i < pswHash.length; i++) {
                // Byte k of the check is the XOR of hash bytes k, k+8, k+16 and k+24.
                pswCheck[i % pswCheck.length] ^= pswHash[i];
            }
            // A null value skips verification; otherwise value needs at least 8 bytes, and any
            // mismatch throws InvalidDataException before anything is cached, so a rejected
            // password never enters the cache.
            if (value != null) {
                for (int i = 0; i < pswCheck.length; i++) {
                    if (pswCheck[i] != value[i]) {
                        throw new InvalidDataException(Localizer.getString(new byte[]{}));
                    }
                }
            }
            KeyCacheEntry crypto = new KeyCacheEntry(salt, password, iv, key);

            // The cache list is created on the first miss with capacity 1.
            if (this.getCryptoCache() == null) {
                this.setCryptoCache(new EntryList<KeyCacheEntry>(1));
            }
            this.getCryptoCache().add(crypto.copy());
        }
        return key;
    }

    final boolean isEncryptedHeader() {
        // Reads the flag from the marker block that readBlocks records for type 114.
        return this.mainHeader.hasEncryptedHeaders();
    }

    /**
     * Nulling the reader after closing makes a second call skip it; the decoder is released but
     * the field keeps its reference.
     */
    private void closeStream() {
        if (this.reader != null) {
            this.reader.close();
            this.reader = null;
        }

        if (this.cache != null) {
            this.cache.release();
        }
    }

    /**
     * Rejects a negative size or one larger than the bytes available, so a corrupt header cannot
     * make the parser allocate or read beyond the input.
     */
    private static void checkBlockSize(int size, long available) {
        if (size < 0 || size > available) {
            throw new InvalidDataException(Localizer.getString(new byte[]{}));
        }
    }

    /**
     * Compares element by element; arrays of different lengths are unequal.
     */
    private static boolean bytesEqual(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    final Enumerable<IArchiveFileEntry> createFileEntryIterator() {
        // State -2 marks an enumerable that has not yet handed out an enumerator.
        return new FileEntryIterator(-2, this);
    }

    /**
     * Serves as both the enumerable and its enumerator. hasNext does the advancing and stores the
     * entry in current, while next only returns current, so callers must call hasNext once before
     * each next; a second hasNext in a row skips an entry.
     */
    private class FileEntryIterator implements Enumerable<IArchiveFileEntry>, Enumerator {
        private int state;

        private IArchiveFileEntry current;
        /**
         * Records the creating thread so only that thread can reuse this object as its first
         * enumerator.
         */
        private long ownerThreadId;
        private RarArchive archive;
        private Iterator<RarArchiveEntry> entryIterator;

        public FileEntryIterator(int state, RarArchive archive) {
            this.state = state;
            this.archive = archive;
            this.ownerThreadId = Thread.currentThread().getId();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public final boolean hasNext() {
            // States: 0 opens the entry enumerator, 1 advances it, 2 disposes it, and any other
            // value ends at -1. Any Throwable from the inner enumerator is swallowed and simply
            // ends the sequence.
            switch (state) {
                case 0:
                    try {
                        this.entryIterator = this.archive.getEntryCollection().getEnumerator();
                        if (this.entryIterator.hasNext()) {
                            this.current = this.entryIterator.next();
                            this.state = 1;
                            return true;
                        }
                    } catch (Throwable e) {
                    }
                    // Moving to state 2 and recursing disposes the inner enumerator before false
                    // is returned.
                    state = 2;
                    return this.hasNext();
                case 1:
                    try {
                        if (this.entryIterator.hasNext()) {
                            this.current = this.entryIterator.next();
                            this.state = 1;
                            return true;
                        }
                    } catch (Throwable e) {
                    }
                    state = 2;
                    return this.hasNext();
                case 2:
                    // The null check covers the case where opening the enumerator threw.
                    if (this.entryIterator != null) {
                        ((Disposable) this.entryIterator).dispose();
                    }
                    state = 3;
                    return hasNext();
                default:
                    state = -1;
                    return false;
            }
        }

        public final IArchiveFileEntry getCurrent() {
            return this.current;
        }

        @Override
        public final void reset() {
            // Enumeration cannot restart; a new one must be obtained from getEnumerator.
            throw new NotSupportedException();
        }

        @Override
        public final Enumerator<IArchiveFileEntry> getEnumerator() {
            // The first request on the creating thread reuses this object; any later request, or
            // one from another thread, gets a new iterator starting at state 0, so several loops
            // can run at once.
            if (this.state == -2 && this.ownerThreadId == Thread.currentThread().getId()) {
                this.state = 0;
                return this;
            }
            return new FileEntryIterator(0, this.archive);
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
            // Returns the entry found by the last hasNext, or null before the first.
            return this.getCurrent();
        }
    }

    /**
     * Exposes the archive's shared stats object and the kind value 2.
     */
    private class RarContext implements ArchiveContext {

        @Override
        public final ArchiveStats getStats() {
            return lockObject;
        }

        @Override
        public final long getKind() {
            return 2;
        }
    }

    private class Disposer implements Disposable {

        @Override
        public final void dispose() {
            // Resources are released before the disposer is marked as disposed.
            RarArchive.this.releaseResources(true);
            DisposeHelper.markDisposed(this);
        }
    }

    /**
     * Detects RAR data by signature and reports, without building an archive, whether entries or
     * headers are encrypted.
     */
    static final class FormatInfo extends ArchiveFormatInfo<RarArchive> {

        public FormatInfo() { super(RarArchive.class); }

        @Override
        public ArchiveFormat getFormat() {
            return ArchiveFormat.Rar;
        }

        /**
         * A match against either of the two signatures counts.
         */
        @Override
        boolean detect(AsyncStream stream) { return this.matchSignature(stream, new byte[][]{RAR4_SIGNATURE, RAR5_SIGNATURE}) != null; }

        /**
         * Results go out through the first element of the two arrays. readVersion consumes the
         * signature, so header reading starts right after it.
         */
        @Override
        void scanEntries(AsyncStream stream, boolean[] encrypted, boolean[] encryptedHeaders) {
            switch (this.readVersion(stream)) {
                case Rar4:
                    // Walks blocks until the first file header or an archive header that demands a
                    // password; both flags are set on every path that returns.
                    while (true) {
                        BlockHeader block;
                        byte[] buf = new byte[7];
                        long current = stream.position();
                        if (stream.read(buf, 0, buf.length) != buf.length) {
                            // The stream ended without a file header.
                            encrypted[0] = false;
                            encryptedHeaders[0] = false;
                            return;
                        }

                        block = new BlockHeader(buf);
                        // Flag 0x8000 (high bit of byte 4): a 4-byte data size follows the 7 bytes.
                        boolean hasDataSize = (buf[4] & 0x80) != 0;

                        switch (block.getHeadType()) {
                            default: {
                                int headerSize;

                                headerSize = 4;

                                buf = new byte[headerSize];
                                stream.read(buf, 0, buf.length);
                                BaseBlock header = new BaseBlock(block, buf);

                                switch (header.getHeadType()) {
                                    case 116:
                                        headerSize = header.getHeaderSize() - 7 - 4;
                                        checkBlockSize(headerSize, stream.length());

                                        buf = new byte[headerSize];
                                        stream.read(buf, 0, buf.length);

                                        // The first file header decides the result: encrypted
                                        // follows its password-protected flag, and headers are
                                        // reported as unencrypted.
                                        final boolean encryptedHeader = (new FileHeaderBlock(header, buf)).isPasswordProtected();
                                        if (encryptedHeader) {
                                            encrypted[0] = true;
                                            encryptedHeaders[0] = false;
                                        } else {
                                            encrypted[0] = false;
                                            encryptedHeaders[0] = false;
                                        }
                                        return;
                                }
                                // Any other block is skipped whole: its header, then its data if it has a size.
                                checkBlockSize(header.getHeaderSize() - 7, stream.length() - current);
                                long next = current + header.getHeaderSize();
                                if (hasDataSize) {
                                    // The four bytes after the base header are read as a
                                    // little-endian unsigned size, e.g. 00 02 00 00 adds 512 to
                                    // the next offset.
                                    next += (buf[0] & 0xFF) | (buf[1] & 0xFF) << 8 | (buf[2] & 0xFF) << 16 | (buf[3] & 0xFFL) << 24;
                                }
                                stream.setPosition(next);
                                break;
                            }
                            case 115: {
                                int headerSize;
                                headerSize = 6;
                                if (block.hasEncryptVersion()) {
                                    headerSize++;
                                }
                                buf = new byte[headerSize];
                                stream.read(buf, 0, buf.length);
                                // An archive header that demands a password means both entries and
                                // headers count as encrypted; otherwise the walk continues after
                                // its 6 or 7 bytes.
                                if ((new ArchiveHeaderBlock(block, buf)).isPasswordRequired()) {
                                    encrypted[0] = true;
                                    encryptedHeaders[0] = true;
                                    return;
                                }
                                break;
                            }
                        }
                    }
                case Rar5: {
                    // A first header of type 4 is taken as an encryption header, so both flags are
                    // set to true without reading further.
                    if (HeaderTypeConverter.toValue(Rar5Header.read(stream, null).getType()) == 4) {
                        encrypted[0] = true;
                        encryptedHeaders[0] = true;
                        return;
                    }
                    encryptedHeaders[0] = false;
                    Rar5Header block = null;
                    // Headers are read until the first file header, whose encryption decides the
                    // result, or an end header, which means no encrypted entries.
                    while (!(ValueConverter.isInstanceOf(block, Rar5EndHeader.class))) {
                        block = Rar5Header.read(stream, null);
                        if (block instanceof Rar5FileHeader) {
                            encrypted[0] = ((Rar5FileHeader) block).getEncryption() != null;
                            return;
                        }
                    }
                    encrypted[0] = false;
                    break;
                }
                default:
                    throw new NotSupportedException();
            }
        }

        /**
         * Skips six bytes, then compares the seventh with the seventh byte of the first signature;
         * if it differs, an eighth byte is read and compared with the eighth byte of the second. A
         * match leaves the stream right after the signature; no match throws
         * NotSupportedException.
         */
        private RarType readVersion(AsyncStream stream) {
            stream.readByte();
            stream.readByte();
            stream.readByte();
            stream.readByte();
            stream.readByte();
            stream.readByte();
            if (stream.readByte() == (RAR4_SIGNATURE[6] & 0xFF)) {
                return RarType.Rar4;
            } else if (stream.readByte() == (RAR5_SIGNATURE[7] & 0xFF)) {
                return RarType.Rar5;
            } else {
                throw new NotSupportedException();
            }
        }

        /**
         * Opening by path or stream uses no load options, so no decryption password is set.
         */
        @Override
        IArchive openFile(String path) { return new RarArchive(path); }

        @Override
        IArchive openStream(AsyncStream stream) { return new RarArchive(stream); }

        private static byte[] RAR4_SIGNATURE = {};
        private static byte[] RAR5_SIGNATURE = {};

        /**
         * Versions returned by readVersion; scanEntries switches on them.
         */
        public enum RarType {
            Rar4,
            Rar5
        }
    }

}
