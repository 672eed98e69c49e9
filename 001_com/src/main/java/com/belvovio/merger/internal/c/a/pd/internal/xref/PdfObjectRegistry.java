/*
 * Tracks a PDF document's indirect objects by object number and generation, together with the
 * cross-reference entries that locate them through a shared stream reader. Objects load lazily:
 * getObject finds an xref entry, and loadObject either returns the cached object, parses it at the
 * entry's offset (searching nearby bytes when the header is not exactly there), or takes it from
 * an object stream. Every parsed object is cached and registered through addObject. For missing or
 * broken entries, a raw byte scan finds every "N G obj" header, loads those objects, and later
 * merges the scanned entries into the xref table. New ids are allocated above the table size,
 * renumbering keeps original-to-current id maps, and entries chosen for output are tracked as
 * stored.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xref;

import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.exceptions.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.exceptions.InvalidPdfFileFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.collections.PdfFieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.XrefEntryList;
import com.belvovio.merger.internal.c.a.pd.internal.interop.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.interop.ObjectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.io.PdfStreamReader;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryEntry;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfExtGState;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNullObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObjectStream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfReferenceCollector;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStreamObject;
import com.belvovio.merger.internal.c.a.pd.internal.parser.ObjectParser;
import com.belvovio.merger.internal.c.a.pd.internal.parser.ObjectParserFactory;
import com.belvovio.merger.internal.c.a.pd.internal.parser.ReaderState;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The object cache, the xref table and the reader position are shared by every load path; several
 * methods seek the reader, and loadObject restores the reader's position and context before
 * returning.
 */
public class PdfObjectRegistry implements ObjectRegistry {

    private static final Logger logger = LoggerFactory.getLogger(PdfObjectRegistry.class.getName());

    /**
     * Sentinel for nextId meaning no id has been handed out yet; allocateId replaces it on its
     * first call.
     */
    private static final int unsetId = -1;

    /**
     * Cache of loaded indirect objects keyed by (object number, generation); addObject stores a
     * copy of the key rather than the caller's instance.
     */
    private final PdfFieldMap<ObjectKey, PdfIndirectObject> objectsByKey = new PdfFieldMap<ObjectKey, PdfIndirectObject>();

    /**
     * Parsed object streams keyed by the object number of the stream's own indirect object.
     */
    private PdfFieldMap<Integer, PdfObjectStream> objectStreams = new PdfFieldMap<Integer, PdfObjectStream>();
    /**
     * Stream values cached per object key through putCachedStream; removeFromCaches evicts entries
     * here together with objectsByKey.
     */
    private Dictionary<ObjectKey, PdfObject> cachedStreams = new Dictionary<ObjectKey, PdfObject>();
    /**
     * Maps an object's original number to its current number after moveObjectId; getMappedId falls
     * back to the input when a number is absent.
     */
    private final Dictionary<Integer, Integer> mappedIds = new Dictionary<Integer, Integer>();
    /**
     * Inverse of mappedIds, from current number back to original; loadObject passes an entry's
     * number through this map before building its cache key.
     */
    private final Dictionary<Integer, Integer> originalIds = new Dictionary<Integer, Integer>();

    /**
     * Entries marked through setStored; getAllEntries returns exactly these.
     */
    private XrefEntryList storedEntries = new XrefEntryList();

    /**
     * Reader over the file bytes; loading, scanning and header checks all seek it.
     */
    private PdfStreamReader reader;
    /**
     * Working cross-reference table searched by getEntry; addObject, updateEntry and
     * resolveDeferredEntries add to it.
     */
    private XrefEntryList xrefTable = new XrefEntryList();

    /**
     * Entries built from the raw byte scan in readAllObjects, kept apart from xrefTable until
     * resolveDeferredEntries merges them.
     */
    private final XrefEntryList scannedEntries = new XrefEntryList();

    /**
     * Trailer document, handed to the xref accessor, to parsed objects and to the factories that
     * build new objects.
     */
    private PdfDocument trailer;

    /**
     * Next id to hand out; holds unsetId until the first allocation.
     */
    private int nextId = unsetId;
    /**
     * Guards nextId and firstAllocatedId so that concurrent allocateId calls receive distinct ids.
     */
    private final Object idLock = new Object();

    /**
     * Created on first request by getXrefAccessor.
     */
    private XrefAccessor xrefAccessor;

    private boolean isReadOnly;
    /**
     * When set, ensureEntry skips the full scan and consults only the existing xref table.
     */
    private boolean isFullRecovery;
    /**
     * Exposed through isCacheEnabled and setCacheEnabled; no method in this class reads it.
     */
    private boolean cacheEnabled = true;

    /**
     * Set once resolveDeferredEntries has run; from then on loadObject returns null for an object
     * it cannot locate instead of throwing, unless throwOnMissingObject is set.
     */
    private boolean deferredResolved;

    /**
     * Set once readAllObjects has run, even if that run threw, so the byte scan happens at most
     * once per registry.
     */
    private boolean scanned;

    /**
     * First id returned by allocateId; ids below it count as file objects eligible for scan-based
     * recovery in getObjectChecked. Starting at MAX_VALUE means every id qualifies before any
     * allocation.
     */
    private int firstAllocatedId = Integer.MAX_VALUE;

    /**
     * Lazily created monitor guarding instanceCounter, shared by all registries.
     */
    private static volatile Object staticLock;
    /**
     * Next instance number; each constructor takes the current value and increments it under the
     * static lock.
     */
    private static int instanceCounter = 1;

    /**
     * Per-instance number, returned as the hash code.
     */
    private int instanceId;

    /**
     * When true, loadObject throws for an object whose header cannot be found, even after deferred
     * entries have been resolved.
     */
    boolean throwOnMissingObject = false;

    /**
     * Object stream ids queued for removal from objectStreams by clearPendingRemovals.
     */
    private ArrayList<Integer> pendingRemovals = new ArrayList<Integer>();

    /**
     * Plain flag with a getter and setter; no method in this class sets it itself.
     */
    private boolean isModified = false;

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean value) {
        isModified = value;
    }

    static {
        // Registers a factory so TypeCast can create empty ObjectKey instances, with number and
        // generation 0, on demand.
        TypeCast.register(ObjectKey.class, new ObjectFactory() {
            public ObjectKey newKey() {
                return new ObjectKey();
            }

            @Override
            public Object create() {
                return newKey();
            }
        });
    }

    /**
     * Creates the shared monitor on first use and returns that same instance until resetStaticLock
     * clears it.
     */
    private static Object getStaticLock() {
        if (staticLock == null) {
            staticLock = new Object();
        }
        return staticLock;
    }

    /**
     * Drops the shared monitor; the next constructor creates a fresh one.
     */
    public static void resetStaticLock() {
        staticLock = null;
    }

    /**
     * Takes a unique instance number first, then requires a non-null trailer and reader; the
     * counter advances even when an argument check fails.
     */
    public PdfObjectRegistry(final PdfDocument trailer, final PdfStreamReader pdfFileStreamReader) {
        synchronized (getStaticLock()) {
            this.instanceId = instanceCounter;
            instanceCounter++;
        }

        if (trailer == null) {
            throw new ArgumentNullException("trailerable");
        }

        if (pdfFileStreamReader == null) {
            throw new ArgumentNullException("pdfStreamReader");
        }

        this.trailer = trailer;
        reader = pdfFileStreamReader;
    }

    /**
     * Each registry has its own instance number, so hash codes differ between registries while
     * equals keeps Object identity.
     */
    @Override
    public int hashCode() {
        return instanceId;
    }

    /**
     * Null is never equal; any other argument is compared by Object identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return super.equals(obj);
    }

    private IDocument document;

    public void setDocument(IDocument value) {
        document = value;
    }

    public boolean isScanned() {
        return scanned;
    }

    public PdfStreamReader getReader() {
        return reader;
    }

    /**
     * Built from the trailer on first request and reused afterwards.
     */
    @Override
    public XrefAccessor getXrefAccessor() {
        if (xrefAccessor == null) {
            xrefAccessor = new XrefTableAccessor(trailer);
        }
        return xrefAccessor;
    }

    @Override
    public XrefEntryList getXrefTable() {
        return xrefTable;
    }

    /**
     * Removes each queued id from objectStreams, then replaces the queue with a new empty list.
     */
    public void clearPendingRemovals() {
        for (Integer keyToRemove : pendingRemovals) {
            objectStreams.removeItemByKey(keyToRemove);
        }

        pendingRemovals = new ArrayList<Integer>();
    }

    /**
     * Rejects objects owned by another registry. Links a stream dictionary entry back to its
     * indirect object and caches the object under a copy of its key. A new xref entry is added
     * only when the table has none for that number and generation, and only in that case is the
     * object marked registered.
     */
    @Override
    public void addObject(final PdfIndirectObject obj) {
        if (obj.getRegistry() != this) {
            throw new ArgumentException("Object can't be added to this Registar. Use Export instead.");
        }

        PdfDictionaryEntry pdfObjectEntry = obj.getDictionaryEntry();
        if (pdfObjectEntry != null) {
            // The non-null dictionary entry is cast to a stream object so it can point back to its
            // owning indirect object.
            TypeCast.cast(pdfObjectEntry, PdfStreamObject.class).setIndirectObject(obj);
        }

        ObjectKey objectKey = new ObjectKey(obj.getObjectNumber(), obj.getGeneration());
        objectsByKey.put(objectKey.copy(), obj);

        final XrefEntry entry = getEntry(obj.getObjectNumber(), obj.getGeneration());

        if (entry == null) {
            getXrefTable().add(new XrefEntry(obj));
            obj.setRegistered(true);
        }
    }

    /**
     * Creates a new object with a freshly allocated id, generation 0, for each referenced object
     * collected from value, then one for value's own content, and returns that last one. Each
     * creation consumes one id, so three references plus the value use four ids.
     */
    @Override
    public PdfIndirectObject resolveObject(PdfIndirectObject value) {
        Iterator it = PdfReferenceCollector.collectReferences(value).iterator();
        while (it.hasNext()) {
            PdfObject objValue = ((PdfIndirectObject) it.next()).getValue();
            EmbeddedFileFactory.create(trailer, allocateId(), 0, objValue);
        }

        PdfObject valueClone = value.getValue();
        return EmbeddedFileFactory.create(trailer, allocateId(), 0, valueClone);
    }

    /**
     * Rebuilds the object at entry as an object stream, reusing a registered one when present,
     * then clears it and detaches each contained object. Each of those is marked unloaded and its
     * xref entry loses its stream id, index and resolved flag. The entry itself is freed last. A
     * decode failure is logged and the method returns; an object without a dictionary entry is
     * left untouched.
     */
    @Override
    public void freeEntry(XrefEntry entry) {
        PdfIndirectObject indirect;

        try {
            indirect = getObject(entry);
        } catch (DecodeException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            return;
        }

        if (indirect == null || indirect.getDictionaryEntry() == null) {
            return;
        }

        // objectStreams is keyed by the stream's own object number, so the entry's number finds a
        // registered stream.
        PdfObjectStream objectStream = getObjectStream(entry.getObjectNumber());
        if (objectStream == null) {
            objectStream = EmbeddedFileFactory.create(getObject(entry));
            addObjectStream(objectStream);
        }

        objectStream.clear();

        Integer[] contentObjectEntriesKeys = objectStream.getObjectIds();
        for (Integer objectId : contentObjectEntriesKeys) {
            // Contained objects are always looked up with generation 0.
            XrefEntry objectStreamEntry = getEntry(objectId.intValue(), 0);
            getObject(objectStreamEntry).setLoaded(false);
            objectStreamEntry.setObjectStreamId(0);
            objectStreamEntry.setIndex(0);
            objectStreamEntry.setResolved(false);
        }

        releaseEntry(entry);
    }

    /**
     * Only objects owned by this registry may be renumbered.
     */
    @Override
    public void renumberObject(PdfIndirectObject obj, int newId) {
        if (obj.getRegistry() != this) {
            throw new ArgumentException("Object can't be modified in this Registar. Use Export (recursive) and then try again.");
        }

        moveObjectId(obj.getObjectNumber(), obj.getGeneration(), newId);
    }

    /**
     * Moves the xref entry at objectId to newId. If newId is already taken, its occupant is first
     * moved recursively to a freshly allocated id. The id maps then follow the original number:
     * original 5 moved to 9 and then to 12 leaves mappedIds 5→12 and originalIds 12→5, with 9
     * removed.
     */
    @Override
    public void moveObjectId(int objectId, int generation, int newId) {
        // A move to the same id returns before the positivity check, so moving 0 to 0 does not
        // throw.
        if (objectId == newId) {
            return;
        }

        if (newId <= 0) {
            throw new ArgumentException("new ObjectId should be positive nonzero value.");
        }

        int oldId = objectId;

        // The occupant of newId must be vacated first so that two entries never share newId under
        // this generation.
        XrefEntry existingEntry = getEntry(newId, generation);
        if (existingEntry != null) {
            moveObjectId(existingEntry.getObjectNumber(), existingEntry.getGeneration(), allocateId());
        }

        updateEntry(oldId, generation, newId);

        int originalId = getOriginalId(oldId);
        this.mappedIds.set_Item(originalId, newId);
        this.originalIds.removeItemByKey(oldId);
        this.originalIds.set_Item(newId, originalId);
    }

    /**
     * Returns the current number for an original one, or origId itself when it was never moved.
     * After 5 moves to 12, getMappedId(5) is 12 and getMappedId(7) is 7.
     */
    @Override
    public int getMappedId(int origId) {
        Integer[] outId = {0};
        boolean result = this.mappedIds.tryGetValue(origId, outId);
        int foundId = outId[0];
        return result ? foundId : origId;
    }

    /**
     * Inverse lookup from current number to original; numbers that were never moved map to
     * themselves.
     */
    public int getOriginalId(int mappedId) {
        Integer[] outId = {0};
        boolean result = this.originalIds.tryGetValue(mappedId, outId);
        int foundId = outId[0];
        return result ? foundId : mappedId;
    }

    /**
     * An existing entry is taken out, renumbered and added back, so it keeps its offset and state.
     * When no entry exists, a new one for newId with offset 0 is added.
     */
    private void updateEntry(int oldId, int generation, int newId) {
        XrefEntry oldEntry = getEntry(oldId, generation);

        if (oldEntry == null) {
            getXrefTable().add(new XrefEntry(newId, generation, 0L));
        } else {
            removeXrefEntry(oldEntry);
            oldEntry.setObjectNumber(newId);
            getXrefTable().add(oldEntry);
        }
    }

    private void removeXrefEntry(XrefEntry entry) {
        getXrefTable().remove(entry);
    }

    /**
     * A null object is rejected; an object without an xref entry is ignored by releaseEntry.
     */
    @Override
    public void releaseObject(PdfIndirectObject pdfObject) {
        if (pdfObject == null) {
            throw new ArgumentNullException("pdfObject");
        }

        releaseEntry(getEntry(pdfObject.getObjectNumber(), pdfObject.getGeneration()));
    }

    /**
     * Marks the entry free (state 1) with offset 0, removes the object from its containing object
     * stream when it lives in one, and evicts it from the object cache. The entry itself stays in
     * the xref table.
     */
    @Override
    public void releaseEntry(XrefEntry entry) {
        if (entry == null) {
            return;
        }

        entry.setState(1);
        entry.setOffset(0L);

        if (entry.isInObjectStream() && entry.getObjectStreamId() != 0) {
            PdfObjectStream objectStream = getObjectStream(entry.getObjectStreamId());
            if (objectStream != null) {
                objectStream.removeObject(entry.getObjectNumber());
            }
        }

        objectsByKey.removeItemByKey(new ObjectKey(entry.getObjectNumber(), entry.getGeneration()));
    }

    /**
     * True only when the object's xref entry exists and has been marked stored.
     */
    @Override
    public boolean isStored(PdfIndirectObject pdfObject) {
        XrefEntry xrefEntry = getEntryFor(pdfObject);
        return xrefEntry != null && storedEntries.contains(xrefEntry);
    }

    /**
     * Adds the object's entry to storedEntries or removes it. Storing an object held in an object
     * stream also stores the stream's own entry under generation 0. Unstoring never removes that
     * stream entry.
     */
    @Override
    public void setStored(PdfIndirectObject pdfObject, boolean isStored) {
        XrefEntry entry = getEntryFor(pdfObject);
        if (entry == null) {
            return;
        }

        if (entry.isInObjectStream() && entry.getObjectStreamId() != 0) {
            final XrefEntry objectStreamEntry = getEntry(entry.getObjectStreamId(), 0);

            if (objectStreamEntry != null && !storedEntries.contains(objectStreamEntry)) {
                if (isStored) {
                    storedEntries.add(objectStreamEntry);
                }
            }
        }

        // An entry that is already stored is not added a second time.
        boolean isPresent = storedEntries.contains(entry);
        if (isPresent && isStored) {
            return;
        }

        if (isStored) {
            storedEntries.add(entry);
        } else if (isPresent) {
            storedEntries.remove(entry);
        }
    }

    @Override
    public XrefEntry[] getAllEntries() {
        return storedEntries.toArray();
    }

    @Override
    public boolean isReadOnly() {
        return isReadOnly;
    }

    @Override
    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    @Override
    public boolean isFullRecovery() {
        return isFullRecovery;
    }

    @Override
    public void setFullRecovery(boolean isFullRecovery) {
        this.isFullRecovery = isFullRecovery;
    }

    @Override
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public void setCacheEnabled(boolean isCacheEnabled) {
        this.cacheEnabled = isCacheEnabled;
    }

    /**
     * Keyed by the number of the stream's indirect object, the same number getObjectStream looks
     * up.
     */
    @Override
    public void addObjectStream(PdfObjectStream objectStream) {
        objectStreams.addItem(Integer.valueOf(objectStream.getIndirectObject().getObjectNumber()), objectStream);
    }

    @Override
    public void clearObjectStreams() {
        objectStreams.clear();
    }

    /**
     * Copies the keys into an array first so the map can be changed while walking them. Every
     * cached object whose number differs from objectId is then evicted, whatever its generation.
     * Only the cache changes; xref entries stay.
     */
    @Override
    public void removeAllExcept(int objectId) {
        ObjectKey[] keysList = (ObjectKey[]) ArrayUtil.asArray(ArrayUtil.createArray(TypeCast.typeOf(ObjectKey.class), objectsByKey.getKeys().size()));
        objectsByKey.getKeys().copyTo(ArrayUtil.fromJavaArray((Object) keysList), 0);

        for (ObjectKey objectKey : keysList) {
            if (objectKey.objectId != objectId) {
                objectsByKey.removeItemByKey(objectKey.copy());
            }
        }
    }

    /**
     * Delegates to the xref table's lookup by number and generation.
     */
    @Override
    public XrefEntry getEntry(int objectId, int gen) {
        return getXrefTable().findEntry(objectId, gen);
    }

    @Override
    public XrefEntry getEntryFor(PdfIndirectObject pdfObject) {
        if (pdfObject == null) {
            throw new ArgumentNullException("pdfObject");
        }

        return getEntry(pdfObject.getObjectNumber(), pdfObject.getGeneration());
    }

    private boolean isNotWhiteSpace(char c) {
        return !CharUtil.isWhiteSpace(c);
    }

    /**
     * Tries each offset from startingOffset (inclusive) to offsetLimit (exclusive) and returns the
     * first one where sequence matches and the preceding byte is whitespace, or -1 when none does.
     * The whitespace check rejects a match such as "15 0 obj" inside "115 0 obj".
     */
    private long lookForward(String sequence, long startingOffset, long offsetLimit) {
        long resultOffset = -1;

        for (long offset = startingOffset; offset < offsetLimit; ++offset) {
            getReader().seek(offset, 0);
            if (getReader().matchKeyword(sequence)) {
                getReader().seek(offset - 1, 0);
                char byteBefore = getReader().readChar();
                // The double negation means a match counts only when the preceding character is
                // whitespace.
                if (!isNotWhiteSpace(byteBefore)) {
                    resultOffset = offset;
                    break;
                }
            }
        }

        return resultOffset;
    }

    /**
     * Returns the current position when "id gen obj" matches right there. Otherwise it searches
     * 500 bytes on either side, clamped to [1, length minus header length]. With the reader at 100
     * and length 10000 the window is 1 to 600; at 9900 with "12 0 obj" (8 characters) it is 9400
     * to 9992. The lower clamp of 1 leaves a byte before every candidate for lookForward to check.
     */
    private long findObjectPosition(int objectId, int generation) {
        final int offset = 500;
        final String obj = StringHelper.concat(new Object[]{CharacterUtils.toStringValue(objectId),
                Character.valueOf(' '), CharacterUtils.toStringValue(generation),
                Character.valueOf(' '), "obj"});

        if (getReader().matchKeyword(obj)) {
            return getReader().getPosition();
        }

        // search a window of bytes around the current position
        long startFrom = (getReader().getPosition() - offset) > 1 ? getReader().getPosition() - offset : 1;
        long endAt = (getReader().getPosition() + offset) > (getReader().getLength() - obj.length()) ? getReader().getLength() - obj.length() : getReader().getPosition() + offset;
        return lookForward(obj, startFrom, endAt);
    }

    /**
     * Runs a full byte scan from the start of the file and returns the offsets of the "N G obj"
     * headers it recorded, in file order.
     */
    private List<Long> scanForObjectOffsets() {
        ObjectOffsetScanner scanner = new ObjectOffsetScanner(getReader());
        scanner.scan();
        return scanner.getOffsets();
    }

    /**
     * Runs at most once. Scans the whole file for object headers, then walks the offsets from last
     * to first, re-reads each header with the parser, and loads the object found there. An empty
     * scan throws InvalidPdfFileFormatException; scanned is set even then, so a second call does
     * nothing.
     */
    public void readAllObjects() {
        if (scanned) {
            return;
        }

        try {
            List<Long> offsets = scanForObjectOffsets();

            if (offsets.size() == 0) {
                throw new InvalidPdfFileFormatException("PDF document is invalid.");
            }

            // Walking backwards loads the copy nearest the end of the file first. A later load of
            // an earlier copy with the same number and generation then finds that cached object
            // instead of parsing again.
            for (int offset = offsets.size() - 1; offset >= 0; offset--) {
                getReader().seek(offsets.get(offset).longValue(), 0);
                PdfExtGState xobject = new PdfExtGState();
                int[] objectId = {0};
                int[] genId = {0};
                boolean matched = xobject.readObjectHeader(getReader(), false, objectId, genId);

                // An offset whose header the parser does not accept is skipped.
                if (!matched) {
                    continue;
                }

                loadObjectAt(objectId[0], genId[0], offsets.get(offset).longValue());
            }
        } finally {
            scanned = true;
        }
    }

    /**
     * Fast scanner over raw bytes in 64 KiB chunks that records the file offset of each "digits
     * spaces digits spaces obj" sequence it finds. Only the ASCII space counts as a separator
     * here. Consecutive reads overlap by a 32-byte tail, so a header split between chunks is found
     * in the next read.
     */
    private static class ObjectOffsetScanner {

        private static final int BUFFER_SIZE = 1024 * 64;
        private static final int TAIL_SIZE = 32;
        private static final int MIN_TRAILER_LENGTH = 7;
        private List<Long> offsets = new ArrayList<Long>();
        private byte[] buffer = new byte[BUFFER_SIZE];
        private int bufferPos;
        private int bufferLength;
        private PdfStreamReader reader;

        public final List<Long> getOffsets() {
            return offsets;
        }

        public ObjectOffsetScanner(PdfStreamReader pdfStreamReader) {
            reader = pdfStreamReader;
        }

        /**
         * Returns the byte at bufferPos as an unsigned character without advancing, or 0 past the
         * valid data.
         */
        private char peekChar() {
            char res = 0;
            if (bufferPos < bufferLength) {
                res = (char) (buffer[bufferPos] & 0xFF);
            }

            return res;
        }

        /**
         * Advances only inside the valid data, so reading past the end keeps returning 0 without
         * moving.
         */
        private char nextChar() {
            char result = peekChar();
            if (bufferPos < bufferLength) {
                bufferPos++;
            }

            return result;
        }

        private boolean isDigit(char c) {
            return '0' <= c && c <= '9';
        }

        private boolean isNextDigit() {
            return isDigit(peekChar());
        }

        private boolean isSpace(char c) {
            return c == ' ';
        }

        private boolean isNextSpace() {
            return isSpace(peekChar());
        }

        private boolean readNumber(int[] result) {
            return readDigits(result, (byte) 10);
        }

        /**
         * Accumulates decimal digits into result[0] and succeeds only when at least one digit was
         * read and a space follows. The counter is compared with <=, so the loop takes at most
         * maxDigits+1 digits; a longer run stops on a digit and the space check fails. For "12 0
         * obj" it reads 12 and stops at the space.
         */
        private boolean readDigits(int[] result, byte maxDigits) {
            result[0] = 0;

            if (!isDigit(peekChar())) {
                return false;
            }

            byte digitsRead = 0;
            while (isNextDigit() && (digitsRead & 0xFF) <= (maxDigits & 0xFF)) {
                result[0] = result[0] * 10 + ((byte) (peekChar() - '0') & 0xFF);
                nextChar();
                digitsRead++;
            }

            return isNextSpace();
        }

        /**
         * Consumes spaces only; other whitespace ends the run.
         */
        private void skipSpaces() {
            while (isNextSpace()) {
                nextChar();
            }
        }

        /**
         * Compares the keyword character by character, consuming each match; on a mismatch
         * bufferPos is left just after the matched prefix.
         */
        private boolean matchKeyword(String keyword) {
            for (int i = 0; i < keyword.length(); ++i) {
                if (peekChar() != keyword.charAt(i)) {
                    return false;
                }

                nextChar();
            }

            return true;
        }

        /**
         * Matches "number spaces number spaces obj" from bufferPos and leaves bufferPos just after
         * "obj" on success. The two numbers are parsed only to validate the shape; their values
         * are not returned. Because each number must be followed by a space, "12 0obj" fails.
         */
        private boolean matchObjectHeader() {
            int[] id = {0};
            boolean nonMatchingObjectId = !readNumber(id);
            int objectId = id[0];
            if (nonMatchingObjectId) {
                return false;
            }

            skipSpaces();
            int[] gen = {0};
            boolean nonMatchingGen = !readNumber(gen);
            int generation = gen[0];
            if (nonMatchingGen) {
                return false;
            }

            skipSpaces();

            if (!matchKeyword("obj")) {
                return false;
            }

            return true;
        }

        /**
         * Reads from offset 0 in 64 KiB chunks and tries a header match at each byte up to 32
         * bytes before the chunk end. A match records chunkOffset plus its start and jumps past
         * the header; a miss moves one byte. After each chunk the reader normally steps back 32
         * bytes, so the unexamined tail is read again at the start of the next chunk.
         */
        public final void scan() {
            reader.seek(0L, 0);
            while (!reader.isEndOfStream()) {
                long chunkOffset = reader.getPosition();
                bufferLength = reader.read(buffer, 0, buffer.length);

                int offset = 0;
                boolean headerInChunkFound = false;
                long additionalOffset = 0;
                while (offset < bufferLength - TAIL_SIZE) {
                    bufferPos = offset;

                    if (matchObjectHeader()) {
                        // When at least 7 bytes of the matched header lie in the 32-byte tail that
                        // would be re-read, a suffix of it could match again on its own. For
                        // example, "56 0 obj" inside "123456 0 obj" would match in the next chunk.
                        // The next read therefore starts right after the header. With bufferLength
                        // 65536 the tail starts at 65504, so a header ending at 65511 or later
                        // triggers this.
                        if (bufferPos - (bufferLength - TAIL_SIZE) >= MIN_TRAILER_LENGTH) {
                            headerInChunkFound = true;
                            additionalOffset = chunkOffset + bufferPos;
                        }

                        offsets.add(chunkOffset + offset);
                        offset = bufferPos;
                    } else {
                        ++offset;
                    }
                }

                // The final chunk has been read, so there is no next chunk to position for.
                if (reader.isEndOfStream()) {
                    break;
                }

                if (headerInChunkFound) {
                    reader.seek(additionalOffset, 0);
                } else {
                    // step back so that a header split across chunks is found in the next read
                    reader.seek(-TAIL_SIZE, 1);
                }
            }
        }
    }

    /**
     * Makes sure the byte scan has run, then reports whether any scanned object is missing from
     * the xref table or unusable there; true means a problem was found.
     */
    public final boolean verifyIntegrity() {
        readAllObjects();
        return hasUnresolvedEntries();
    }

    /**
     * Returns true at the first scanned entry that is absent from the xref table, is marked free,
     * or is in use but has no matching header near its recorded offset. Entries inside object
     * streams are not position-checked.
     */
    private boolean hasUnresolvedEntries() {
        Iterator iterator = scannedEntries.iterator();
        while (iterator.hasNext()) {
            XrefEntry entry = (XrefEntry) iterator.next();
            if (!getXrefTable().contains(entry)) {
                return true;
            }
            final XrefEntry xrefEntry = getEntry(entry.getObjectNumber(), entry.getGeneration());
            if (xrefEntry.getState() == 0 && !xrefEntry.isInObjectStream()) {
                getReader().seek(xrefEntry.getOffset(), 0);
                long objectOffset = findObjectPosition(entry.getObjectNumber(), entry.getGeneration());

                if (objectOffset == -1) {
                    return true;
                }
            } else if (xrefEntry.getState() == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Records a scanned entry once, then loads the object through the normal path, which caches it
     * through addObject. The object is marked unregistered and expanded if it is an object stream.
     * Runtime failures are logged and skipped, so one bad object does not stop the scan.
     */
    private void loadObjectAt(int objectId, int generation, long startingOffset) {
        XrefEntry entry = new XrefEntry(objectId, generation, startingOffset);

        try {
            if (!scannedEntries.contains(entry)) {
                scannedEntries.add(entry);
            }
            PdfIndirectObject indirectObject = getObject(entry);

            if (indirectObject == null) {
                return;
            }

            // addObject may have marked the object registered when it created an xref entry;
            // scanned objects are flagged unregistered regardless.
            indirectObject.setRegistered(false);

            loadObjectStreamEntries(indirectObject, startingOffset);
        } catch (RuntimeException e) {
            logger.log(Level.INFO, "Exception occur.", e);
        }
    }

    /**
     * Only objects whose dictionary has Type ObjStm are expanded, and each contained object goes
     * through addObject into the cache and xref table. An object stream with empty data is evicted
     * from the cache instead, and the reader moves to just before its offset.
     */
    private void loadObjectStreamEntries(PdfIndirectObject indirectObject, long startingOffset) {
        PdfDictionary value = indirectObject.getDictionary();
        if (value == null || value.get("Type") == null || !"ObjStm".equals(value.get("Type").toString())) {
            return;
        }
        if (indirectObject.getDictionaryEntry() != null && indirectObject.getDictionaryEntry().getStream().getData().getLength() == 0L) {
            objectsByKey.removeItemByKey(new ObjectKey(indirectObject.getObjectNumber(), indirectObject.getGeneration()));
            getReader().seek(startingOffset - 1, 0);
            return;
        }
        PdfObjectStream objectStream = EmbeddedFileFactory.create(indirectObject);
        Integer[] contentObjectEntriesKeys = objectStream.getObjectIds();
        for (Integer objectKey : contentObjectEntriesKeys) {
            addObject(objectStream.getObject((long) objectKey.intValue()));
        }
    }

    /**
     * Runs once, even if it throws. Entries the xref table lacks are added. An existing entry that
     * is free, or in use with no header near its offset, is replaced by the scanned one, and any
     * cached object or stream under that key is evicted.
     */
    private void resolveDeferredEntries() {
        if (deferredResolved) {
            return;
        }
        try {
            Iterator iterator = scannedEntries.iterator();
            while (iterator.hasNext()) {
                XrefEntry entry = (XrefEntry) iterator.next();
                if (!getXrefTable().contains(entry)) {
                    getXrefTable().add(entry);
                } else {
                    final XrefEntry xrefEntry = getEntry(entry.getObjectNumber(), entry.getGeneration());
                    if (xrefEntry.getState() == 0 && !xrefEntry.isInObjectStream()) {
                        getReader().seek(xrefEntry.getOffset(), 0);
                        long objectOffset = findObjectPosition(entry.getObjectNumber(), entry.getGeneration());
                        if (objectOffset == -1) {
                            // Evicting the cached object makes the next load parse it again at the
                            // scanned entry's offset.
                            getXrefTable().remove(entry);
                            removeFromCaches(entry);
                            getXrefTable().add(entry);
                        }
                    } else if (xrefEntry.getState() == 1) {
                        getXrefTable().remove(entry);
                        removeFromCaches(entry);
                        getXrefTable().add(entry);
                    }
                }
            }
        } finally {
            deferredResolved = true;
        }
    }

    /**
     * Both caches share the same key type, so one key built from the entry evicts from each.
     */
    private void removeFromCaches(XrefEntry entry) {
        final ObjectKey objectKey = new ObjectKey(entry.getObjectNumber(), entry.getGeneration());
        objectsByKey.removeItemByKey(objectKey.copy());
        cachedStreams.removeItemByKey(objectKey.copy());
    }

    /**
     * Scan first, then merge; ensureEntry uses the same order because the merge walks the entries
     * the scan produced.
     */
    @Override
    public void prepareAll() {
        readAllObjects();
        resolveDeferredEntries();
    }

    /**
     * Parses tokens at the current reader position and succeeds only when they read as objectId,
     * generation and the keyword obj. Leading tokens of the lexer type tested in the loop are
     * parsed and skipped first. The reader is sent back to startingOffset in both outcomes, so the
     * caller can reparse from the same place.
     */
    private boolean checkObjectHeaderAt(int objectId, int generation, long startingOffset) {
        final ObjectParser parser = ObjectParserFactory.getInstance();

        PdfObject nullObject = null;
        while (getReader().getLexer().getTokenType() == 4) {
            if (nullObject == null) {
                nullObject = new PdfNullObject();
            }
            PdfObject[] pdfObject = {nullObject};
            parser.parse(getReader(), pdfObject);
            nullObject = pdfObject[0];
            getReader().nextToken();
        }

        boolean success = false;
        PdfNumber number = new PdfNumber();
        PdfObject[] obj = {number};
        parser.parse(getReader(), obj);

        PdfObject parsedId = obj[0];

        if (parsedId.getObjectId().getNumber() == objectId) {
            obj[0] = parsedId;
            parser.parse(getReader(), obj);

            if (obj[0].getObjectId().getNumber() == generation) {
                getReader().nextToken();
                success = getReader().matchKeyword("obj");
            }
        }

        getReader().seek(startingOffset, 0);

        return success;
    }

    @Override
    public void clearObjects() {
        objectsByKey.clear();
    }

    /**
     * Non-forced load.
     */
    @Override
    public PdfIndirectObject getObject(XrefEntry entry) {
        return loadObject(entry, false);
    }

    /**
     * Returns null for a null entry and the cached object when one exists; otherwise a free entry
     * (state 1) gives null. Objects held in an object stream come from loadFromObjectStream.
     * Anything else is parsed at offset plus the reader's start offset. When no header is there,
     * bytes 500 on either side are searched, the entry's offset is updated to the found position,
     * and parsing happens there. The parsed object is cached through addObject.
     */
    final PdfIndirectObject loadObject(XrefEntry entry, boolean forceLoad) {
        if (entry == null) {
            return null;
        }

        // The cache key uses the original number, so an entry renumbered from 5 to 12 looks up (5,
        // gen).
        int objectId = getOriginalId(entry.getObjectNumber());
        ObjectKey key = new ObjectKey(objectId, entry.getGeneration());

        PdfIndirectObject[] obj = {null};
        boolean isObjectPresent = objectsByKey.tryGetValue(key.copy(), obj);
        PdfIndirectObject indirectObject = obj[0];

        if (isObjectPresent) {
            return indirectObject;
        }

        XrefEntry xrefEntry = entry;

        if (xrefEntry.getState() == 1) {
            return null;
        }

        if (xrefEntry.getObjectStreamId() != 0 && xrefEntry.isInObjectStream()) {
            return loadFromObjectStream(xrefEntry, objectId, forceLoad);
        } else {
            PdfExtGState pdfObject = new PdfExtGState(trailer);
            ReaderState readerState = getReader().getContext().save();
            try {
                long initialOffset = getReader().getPosition();
                // Entry offsets are taken relative to the reader's start offset.
                long offsetCandidate = xrefEntry.getOffset() + getReader().getStartOffset();

                getReader().seek(offsetCandidate, 0);

                if (!checkObjectHeaderAt(objectId, entry.getGeneration(), offsetCandidate)) {
                    // if first approach doesn't work, then try to find correct place manually (i.e. shift positions nearby)
                    getReader().seek(offsetCandidate, 0);
                    long objectOffset = findObjectPosition(objectId, entry.getGeneration());
                    if (objectOffset == -1) {
                        // Before deferred entries are resolved, a missing header throws;
                        // getObjectChecked catches this and falls back to scan-based recovery for
                        // ids below firstAllocatedId. Afterwards the result is null unless
                        // throwOnMissingObject is set.
                        if (!deferredResolved || throwOnMissingObject) {
                            throw InternalHelper.ObjectReferenceCorruptedException_createObjectReferenceCorruptedException(objectId, entry.getGeneration(), true);
                        } else {
                            return null;
                        }
                    } else {
                        if (xrefEntry.getOffset() != objectOffset) {
                            xrefEntry.setOffset(objectOffset);
                        }
                        offsetCandidate = objectOffset;
                    }

                    getReader().seek(offsetCandidate, 0);

                }

                PdfObject[] objReference = {pdfObject};
                ObjectParserFactory.getInstance().parse(getReader(), objReference);

                indirectObject = objReference[0].getIndirectObject();

                addObject(indirectObject);

                // The reader goes back to where it was before the load, and a mismatch after that
                // seek throws NotSupportedException.
                getReader().seek(initialOffset, 0);

                if (getReader().getPosition() != initialOffset) {
                    throw new NotSupportedException("Wrong position!!!");
                }

                return indirectObject;
            } finally {
                // The reader context saved before seeking is restored even when parsing throws.
                getReader().getContext().restore(readerState);
            }
        }
    }

    /**
     * Uses the registered object stream for the entry's stream id. When none is registered or it
     * is empty, the stream object is loaded (following renumbering through getMappedId), an empty
     * registration is dropped, and a fresh PdfObjectStream is registered. A stream object that
     * cannot be loaded throws the corrupted-reference exception. With forceLoad set,
     * ArgumentException follows the registration; otherwise the object is taken from the stream by
     * the number it was given.
     */
    private PdfIndirectObject loadFromObjectStream(XrefEntry entry, int objectId, boolean forceLoad) {
        PdfIndirectObject indirectObjectToResolve;
        PdfObjectStream objectStream = getObjectStream(entry.getObjectStreamId());

        if (objectStream == null || objectStream.getCount() == 0) {
            indirectObjectToResolve = getObject(getMappedId(entry.getObjectStreamId()), 0);
            if (indirectObjectToResolve == null) {
                throw InternalHelper.ObjectReferenceCorruptedException_createObjectReferenceCorruptedException(objectId, entry.getGeneration(), false);
            } else {
                if (objectStream != null && objectStream.getCount() == 0) {
                    objectStreams.removeItemByKey(entry.getObjectStreamId());
                }

                objectStream = EmbeddedFileFactory.create(indirectObjectToResolve);

                addObjectStream(objectStream);
            }
        }

        if (forceLoad) {
            throw new ArgumentException("Broken document");
        }
        return objectStream.getObject((long) objectId);
    }

    /**
     * Non-forced lookup by number and generation.
     */
    @Override
    public PdfIndirectObject getObject(int objectId, int generation) {
        return getObjectChecked(objectId, generation, false);
    }

    /**
     * Finds the xref entry. For ids below firstAllocatedId without an entry, it falls back to
     * ensureEntry, which means a full scan unless in full-recovery mode. A loading exception for
     * such ids is retried through recoverObject; for allocated ids it is rethrown wrapped in
     * RuntimeException. A null entry yields null.
     */
    @Override
    public final PdfIndirectObject getObjectChecked(int objectId, int generation, boolean forceLoad) {
        XrefEntry entry = getEntry(objectId, generation);

        if (entry == null && objectId < firstAllocatedId) {
            entry = ensureEntry(objectId, generation);
        }

        try {
            return loadObject(entry, forceLoad);
        } catch (final Exception ex) {
            if (objectId < firstAllocatedId) {
                return recoverObject(objectId, generation);
            }
            throw new RuntimeException(ex);
        }
    }

    /**
     * In full-recovery mode only the existing table is consulted. Otherwise the scan and the merge
     * run (each at most once), and the scanned entry is returned, which may be null.
     */
    private XrefEntry ensureEntry(int objectId, int generation) {
        if (isFullRecovery()) {
            return getEntry(objectId, generation);
        }

        readAllObjects();
        resolveDeferredEntries();
        return scannedEntries.findEntry(objectId, generation);
    }

    /**
     * Loads through the entry from ensureEntry; exceptions raised here are not caught.
     */
    private PdfIndirectObject recoverObject(int objectId, int generation) {
        return getObject(ensureEntry(objectId, generation));
    }

    /**
     * Looks up by the stream's object number, as registered by addObjectStream.
     */
    @Override
    public PdfObjectStream getObjectStream(int objectStreamId) {
        return objectStreams.get(Integer.valueOf(objectStreamId));
    }

    /**
     * False when nothing is cached under the object's key, and true when the cached object is the
     * same instance. A different instance with the same number and generation throws
     * ArgumentException.
     */
    @Override
    public boolean containsObject(PdfIndirectObject pdfObject) {
        PdfIndirectObject[] outObject = {null};
        boolean isObjectAbsent = !objectsByKey.tryGetValue(new ObjectKey(pdfObject.getObjectNumber(), pdfObject.getGeneration()), outObject);
        PdfIndirectObject indirectObject = outObject[0];

        if (isObjectAbsent) {
            return false;
        }
        if (indirectObject == null) {
            return false;
        }

        if (ObjectExtensions.isSameObject(indirectObject, pdfObject)) {
            return true;
        }

        throw new ArgumentException("Two objects with equal ID and Generation can't be in system", "object");
    }

    /**
     * The first call starts at xref table size + 1 and records that as firstAllocatedId; each call
     * returns the current value and then increments it. A table of 40 entries yields 41, 42, 43
     * and so on. The start is fixed at the first call, so entries added later do not shift it.
     */
    @Override
    public int allocateId() {
        synchronized (idLock) {
            if (nextId < 0) {
                nextId = getXrefTable().size() + 1;
                firstAllocatedId = nextId;
            }

            nextId++;
            return nextId - 1;
        }
    }

    @Override
    public int getEntryCount() {
        return getXrefTable().size();
    }

    /**
     * No-op in this registry.
     */
    @Override
    public void flush() {

    }

    @Override
    public IDocument getDocument() {
        return document;
    }

    /**
     * Collects, without duplicates, the generation-0 xref entry of each object stream that holds
     * at least one entry of the table.
     */
    @Override
    public XrefEntryList getReferencedEntries() {
        XrefEntryList tables = new XrefEntryList();
        Iterator iterator = getXrefTable().iterator();
        while (iterator.hasNext()) {
            XrefEntry entry = (XrefEntry) iterator.next();
            if (entry.getObjectStreamId() == 0 || !entry.isInObjectStream()) {
                continue;
            }

            final XrefEntry objectStreamEntry = getEntry(entry.getObjectStreamId(), 0);

            if (!tables.contains(objectStreamEntry)) {
                tables.add(objectStreamEntry);
            }
        }

        return tables;
    }

    /**
     * Cache-only lookup; it never parses or touches the xref table.
     */
    PdfIndirectObject getCachedObject(int objectId, int generation) {
        PdfIndirectObject outVal[] = {null};
        boolean isObjectPresent = objectsByKey.tryGetValue(new ObjectKey(objectId, generation), outVal);
        PdfIndirectObject indirectObject = outVal[0];
        return isObjectPresent ? indirectObject : null;
    }

    /**
     * Counts cached objects that report isFree; objects never loaded are not counted.
     */
    public int countFreeObjects() {
        int count = 0;

        Iterator iterator = objectsByKey.getValues().iterator();
        while (iterator.hasNext()) {
            if (((PdfIndirectObject) iterator.next()).isFree()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Counts cached objects that report isDirty; objects never loaded are not counted.
     */
    public int countDirtyObjects() {
        int count = 0;

        Iterator iterator = objectsByKey.getValues().iterator();
        while (iterator.hasNext()) {
            if (((PdfIndirectObject) iterator.next()).isDirty()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Number of cached objects, not of xref entries.
     */
    public int getObjectCount() {
        return objectsByKey.getKeys().size();
    }

    /**
     * Value key of (object number, generation) for both caches; equality and hash depend on both
     * fields, and copy helpers give each stored key its own instance.
     */
    private static class ObjectKey extends ObjectBase {
        private int objectId;
        private int generation;

        public ObjectKey() {
            objectId = 0;
            generation = 0;
        }

        public ObjectKey(int objId, int gen) {
            objectId = objId;
            generation = gen;
        }

        /**
         * XOR of the two field hashes, so keys with swapped fields such as (5,0) and (0,5) hash
         * alike; equals tells them apart.
         */
        @Override
        public int hashCode() {
            return IntParser.getHashCode(objectId) ^ IntParser.getHashCode(generation);
        }

        /**
         * Another key is equal when both its number and its generation match.
         */
        @Override
        public boolean equals(Object other) {
            if (other == null) {
                return false;
            }

            ObjectKey key = TypeCast.as(other, ObjectKey.class).copy();
            if (key == null) {
                return false;
            }

            return objectId == key.objectId && generation == key.generation;
        }

        public final boolean sameAs(ObjectKey obj) {
            return this.objectId == obj.objectId && this.generation == obj.generation;
        }

        public static boolean keysEqual(ObjectKey x, ObjectKey y) {
            return x.objectId == y.objectId && x.generation == y.generation;
        }

        public static boolean keysDiffer(ObjectKey x, ObjectKey y) {
            return x.objectId != y.objectId || x.generation != y.generation;
        }

        /**
         * Overwrites the target's fields with this key's; copy and CloneTo are built on it.
         */
        public void copyInto(ObjectKey obj) {
            obj.objectId = this.objectId;
            obj.generation = this.generation;
        }

        public ObjectKey copy() {
            ObjectKey clone = new ObjectKey();
            this.copyInto(clone);
            return clone;
        }

        @Override
        public Object clone() {
            return copy();
        }

        public static boolean sameKey(ObjectKey x, ObjectKey y) {
            return x.sameAs(y);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyInto((ObjectKey) target);
        }
    }

    /**
     * Reads cachedStreams under the key (objectId, generation).
     */
    @Override
    public final PdfObject getCachedStream(int objectId, int generation) {
        PdfObject[] outVal = {null};
        cachedStreams.tryGetValue(new ObjectKey(objectId, generation), outVal);
        return outVal[0];
    }

    @Override
    public final void putCachedStream(int objectId, int generation, PdfObject value) {
        cachedStreams.addItem(new ObjectKey(objectId, generation), value);
    }

    /**
     * Flag with accessors only; no method in this class reads it.
     */
    private boolean isDetached = false;

    public boolean isDetached() {
        return isDetached;
    }

    public void setDetached(boolean value) {
        isDetached = value;
    }
}
