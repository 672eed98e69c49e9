package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.collections.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.engine.IPdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.engine.NameTreeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.iterators.ResettableIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.names.NameTree;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;

import java.util.Iterator;

/**
 * Represents a collection of PDF document's named destinations.
 * Use this object for lookup a named destinaion with a name
 */
public final class DestinationCollection implements Iterable<KeyValuePair<String, Object>> {

    private List<KeyValuePair<String, Object>> destinations = new List<KeyValuePair<String, Object>>();
    private final IPdfDocument engineDocument;

    /**
     * Gets the number of elements contained in the {@link DestinationCollection}.
     */
    public int size() {
        return this.destinations.size();
    }

    /**
     * Gets a value indicating whether the {@link DestinationCollection} is read-only.
     */
    public boolean isReadOnly() {
        // This always returns true, and add, clear and remove always throw.
        return true;
    }

    /**
     * Gets destination entry by the specified index.
     */
    public KeyValuePair<String, Object> get_Item(int index) {
        // Access is checked with the one-based position before the range test, so this check runs
        // even for an out-of-range index.
        ADocument.checkAccess(this.engineDocument.getDocument(), index + 1);

        if (index < 0 || index >= this.size()) {
            throw new ArgumentException2("Invalid index: index should be in the range [0..n-1] where n equals to the named destinations items count.");
        }

        return this.destinations.get_Item(index);
    }

    // <summary>
    // Initializes a new instance of the <see cref="DestinationCollection"/> class.
    // </summary>
    // <param name="document">The document.</param>
    DestinationCollection(IDocument document) {
        this.engineDocument = document.getEngineDoc();
        loadDestinations();
    }

    // <summary>
    // Loads the named destinations dictionary.
    // </summary>
    private void loadDestinations() {
        Dictionary fieldMap = new Dictionary<>();

        // Clearing first keeps a reload from appending the entries a second time.
        this.destinations.clear();

        if (this.engineDocument != null && this.engineDocument.getDocument() != null && this.engineDocument.getDocument()
                .getCatalog(false) != null && this.engineDocument.getDocument().getNames() != null && this.engineDocument
                .getDocument().getNames().getDestinations() != null) {
            NameTree fieldTree = this.engineDocument.getDocument().getNames().getDestinations();
            // A tree with neither kids nor names is treated as having no destinations.
            if (fieldTree != null && (fieldTree.getKids() != null || fieldTree.getNames() != null)) {
                fieldMap = NameTreeHelper.collect(fieldTree, new Dictionary());
            } else {
                fieldMap = new Dictionary<>();
            }
        }

        // If any object from the engine document down to the destinations name tree is null,
        // fieldMap stays empty and the collection ends up empty.
        this.destinations.addRange(fieldMap);
    }

    /**
     * Gets the number of the page containing a named destination.
     *
     * @param destinationName Name of the destination.
     * @param isCache         cache the destionation collection
     * @return the page number if resolved
     * <p>
     * or -1
     */
    public int getPageNumber(String destinationName, boolean isCache) {
        if (StringHelper.isNullOrEmpty(destinationName)) {
            return -1;
        }

        // With isCache false, the list is rebuilt from the document on every call; with true, the
        // list loaded earlier is used as is.
        if (!isCache) {
            this.loadDestinations();
        }

        // This is a linear scan. A matching entry whose value yields no array is skipped and the
        // scan goes on, so a later entry with the same name can still match.
        for (KeyValuePair<String, Object> entry : this.destinations) {
            if (StringHelper.areEqual(entry.getKey().toString(), destinationName)) {

                // A value is either a dictionary whose D entry holds the destination array, or the
                // array itself.
                PdfDictionary dest = ((PdfObject)entry.getValue()).toDictionary();
                PdfArray array = null;
                if (dest != null && dest.hasKey("D")) {
                    array = dest.get("D").toArray();
                } else {
                    array = ((PdfObject) entry.getValue()).toArray();
                }

                if (array != null) {
                    return ExplicitDestination.createDestination(array).getPageNumber();
                }
            }
        }

        return -1;
    }

    /**
     * Gets the explicit destination of a named destination.
     *
     * @param isCache         cache the destionation collection
     * @param destinationName Name of the destination.
     * @return the explicit destination object
     * <p>
     * or null
     */
    public ExplicitDestination getExplicitDestination(String destinationName, boolean isCache) {
        if (StringHelper.isNullOrEmpty(destinationName)) {
            return null;
        }

        if (!isCache) {
            this.loadDestinations();
        }

        // This lookup matches names and reads values the same way as getPageNumber.
        for (KeyValuePair<String, Object> entry : this.destinations) {
            if (StringHelper.areEqual(entry.getKey().toString(), destinationName)) {

                PdfDictionary dest = ((PdfObject)entry.getValue()).toDictionary();
                PdfArray array = null;
                if (dest != null && dest.hasKey("D")) {
                    array = dest.get("D").toArray();
                } else {
                    array = ((PdfObject) entry.getValue()).toArray();
                }

                if (array != null) {
                    return ExplicitDestination.createDestination(array);
                }
            }
        }

        return null;
    }


    /**
     * Returns an enumerator that iterates through the {@link DestinationCollection}.
     */
    @Override
    public ResettableIterator<KeyValuePair<String, Object>> iterator() {
        return new com.belvovio.merger.internal.c.a.pd.DestinationCollection.DestinationIterator(this ,this.destinations);
    }

    /**
     * Determines the index of a specific entry in the {@link DestinationCollection}.
     *
     * @param item The object to locate in the collection.
     * @return The index of item if found in the list; otherwise, -1.
     */
    public int indexOf(KeyValuePair<String, Object> item) {
        return this.destinations.indexOf(item);
    }

    /**
     * Determines whether the {@link DestinationCollection} contains a specific value.
     *
     * @param item The object to locate in the collection.
     * @return true if item is found in the collection; otherwise, false.
     */
    public boolean contains(KeyValuePair<String, Object> item) {
        return this.destinations.contains(item);
    }

    /// <summary>
    /// Copies the elements of the collection into the entries of an array, starting at the specified index of the target array.
    /// </summary>
    /// <param name="items">
    /// The one-dimensional array that receives the elements copied from the collection. The array must have
    /// 				zero-based indexing.
    /// </param>
    /// <param name="index">The zero-based index in items at which copying begins.</param>
    public void copyTo(KeyValuePair<String, Object>[] items, int index) {
        // Each element of items from index on must already exist, because entries are copied into
        // those elements. The array needs at least index + size() slots.
        for (KeyValuePair<String, Object> entry : this) {
            entry.copyTo(items[index++]);
        }
    }

    public void add(KeyValuePair<String, Object> item) {
        throw new CryptographicException();
    }

    public void clear() {
        throw new CryptographicException();
    }

    public boolean remove(KeyValuePair<String, Object> item) {
        throw new CryptographicException();
    }

    static class DestinationIterator implements ResettableIterator {

        private boolean started = false;
        private final Iterable<KeyValuePair<String, Object>> source;
        private Iterator<KeyValuePair<String, Object>> sourceIterator;
        private int index;
        private DestinationCollection owner;

        public DestinationIterator(DestinationCollection owner, Iterable<KeyValuePair<String, Object>> source) {
            this.source = source;
            this.owner = owner;
        }

        @Override
        public boolean hasNext() {
            // The first call only creates the source iterator; each later call checks access for
            // position index + 1 and then advances index. Index therefore counts hasNext calls
            // after the first, so calling hasNext twice without next also advances it.
            if (!this.started) {
                if (this.source != null) {
                    this.sourceIterator = this.source.iterator();
                    this.started = true;
                } else {
                    return false;
                }
            } else {
                ADocument.checkAccess(owner.engineDocument.getDocument(), index + 1);
                index++;
            }

            return this.sourceIterator.hasNext();
        }

        @Override
        public void reset() {
            // The next hasNext call creates a fresh source iterator again and skips the access
            // check for that call.
            this.started = false;
            this.index = 0;
            this.sourceIterator = this.source.iterator();
        }

        /**
         * This advances the underlying iterator, so every call consumes one entry; next() does the
         * same.
         */
        public KeyValuePair<String, Object> current() {
            ADocument.checkAccess(owner.engineDocument.getDocument(), index + 1);

            return this.sourceIterator.next();
        }

        public void dispose() {

        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return current();
        }
    }
}
