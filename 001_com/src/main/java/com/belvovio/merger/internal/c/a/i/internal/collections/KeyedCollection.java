/*
 * Keeps a list of items that each carry a key, given by the subclass's getKeyForItem, and keeps
 * those keys unique. Key lookups use a Dictionary from key to item once it exists; until then they
 * scan the list and recompute each item's key. addItem, removeItem and set_Item from
 * SynchronizedList reach insertItem, removeAt and setItem here, so those calls keep the dictionary
 * in step with the list. The constructor creates the dictionary when the threshold is 0; otherwise
 * the insert that lifts the count above a positive threshold builds it.
 */
package com.belvovio.merger.internal.c.a.i.internal.collections;

import com.belvovio.merger.internal.shaded.common.dotnet.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.shaded.common.dotnet.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.common.dotnet.internal.Exceptions.Collections.Generic.KeyNotFoundException;
import com.belvovio.merger.internal.shaded.common.dotnet.internal.comparison.EqualityComparers;
import com.belvovio.merger.internal.shaded.common.dotnet.system.SerializableAttribute;
import com.belvovio.merger.internal.shaded.common.dotnet.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.shaded.common.dotnet.system.collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.shaded.common.dotnet.system.collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.shaded.common.dotnet.system.collections.Generic.IGenericEqualityComparer;

@SerializableAttribute
public abstract class KeyedCollection<TKey, TItem> extends SynchronizedList<TItem> {
    /**
     * Null until built; nothing sets it back to null, so clear empties it but keeps it.
     */
    private Dictionary<TKey, TItem> dictionary;
    private IGenericEqualityComparer<TKey> comparer;
    private int threshold;

    protected KeyedCollection() {
        this((IGenericEqualityComparer<TKey>) null, 0);
    }

    protected KeyedCollection(final IGenericEqualityComparer<TKey> comparer) {
        this(comparer, 0);
    }

    // The key dictionary is built once the item count exceeds the threshold; -1 never builds it
    protected KeyedCollection(final IGenericEqualityComparer<TKey> comparer, final int threshold) {
        if (comparer != null) {
            this.comparer = comparer;
        } else {
            this.comparer = new EqualityComparers.DefaultEqualityComparer<TKey>();
        }
        this.threshold = threshold;
        if (threshold == 0) {
            dictionary = new Dictionary<TKey, TItem>(this.comparer);
        }
    }

    public boolean containsKey(final TKey key) {
        if (dictionary != null) {
            return dictionary.containsKey(key);
        }
        return indexOfKey(key) >= 0;
    }

    /**
     * Scans from the last item back and returns the highest matching index, or -1 when nothing
     * matches or the list is empty.
     */
    private int indexOfKey(final TKey key) {
        for (int i = this.size() - 1; i >= 0; --i) {
            final TKey keyForItem = this.getKeyForItem(super.get_Item(i));
            if (this.comparer.equalsT(key, keyForItem)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With a dictionary, the item found by key is removed through removeItem, which locates it by
     * item equality and calls removeAt here, so its dictionary entry goes too. Returns false when
     * no item has the key.
     */
    public boolean removeKey(final TKey key) {
        if (dictionary != null) {
            final Object[] array = {null};
            final boolean found = dictionary.tryGetValue(key, array);
            final Object item = array[0];
            if (found) {
                return super.removeItem((TItem) item);
            }
            return false;
        }
        final int indexOfKey = indexOfKey(key);
        if (indexOfKey == -1) {
            return false;
        }
        this.removeAt(indexOfKey);
        return true;
    }

    public IGenericEqualityComparer<TKey> getComparer() {
        return this.comparer;
    }


    // When the keys are integers, the index is looked up as a key
    @Override
    public TItem get_Item(final int index) {
        // Only the first key in the dictionary is checked; if it is an Integer, index is looked up
        // as a key. For example, with items keyed 10 and 20, get_Item(0) asks getByKey for key 0
        // rather than returning the item at position 0.
        if (dictionary != null && dictionary.getKeys().size() > 0) {
            final IGenericEnumerator<TKey> iterator = (IGenericEnumerator<TKey>) dictionary.getKeys().iterator();
            if (!iterator.hasNext() || !(iterator.next() instanceof Integer)) {
                return super.get_Item(index);
            }
            return this.getByKey((TKey) (Object) index);
        }
        else {
            return super.get_Item(index);
        }
    }

    /**
     * A null result from the dictionary is reported as KeyNotFoundException, the same as a failed
     * scan.
     */
    public TItem getByKey(final TKey key) {
        if (dictionary != null) {
            final TItem item = (TItem) dictionary.get_Item(key);
            if (item == null) {
                throw new KeyNotFoundException();
            }
            return item;
        }
        else {
            final int indexOfKey = indexOfKey(key);
            if (indexOfKey >= 0) {
                return super.get_Item(indexOfKey);
            }
            throw new KeyNotFoundException();
        }
    }

    /**
     * Moves item's dictionary entry to key without changing the item, and returns at once if the
     * keys are equal under the comparer. Throws ArgumentException if item is absent, key is taken,
     * or the old key has no entry. Without a dictionary there is nothing to update, because scans
     * call getKeyForItem each time.
     */
    protected void changeKey(final TItem item, final TKey key) {
        if (!this.containsItem(item)) {
            throw new ArgumentException();
        }
        final TKey keyForItem = this.getKeyForItem(item);
        if (this.comparer.equalsT(keyForItem, key)) {
            return;
        }
        if (this.containsKey(key)) {
            throw new ArgumentException();
        }
        if (this.dictionary != null) {
            if (!this.dictionary.removeItemByKey((keyForItem))) {
                throw new ArgumentException();
            }
            this.dictionary.addItem(key, item);
        }
    }

    @Override
    public void clear() {
        // The emptied dictionary is kept, so later inserts go into it without waiting for the
        // threshold again.
        if (this.dictionary != null) {
            this.dictionary.clear();
        }
        super.clear();
    }


    protected abstract TKey getKeyForItem(final TItem item);

    @Override
    public void insertItem(final int index, final TItem item) {
        // Null and duplicate keys are rejected, through the dictionary or a full scan, before the
        // list is touched.
        TKey key = this.getKeyForItem(item);
        if (key == null) {
            throw new ArgumentNullException("GetKeyForItem(item)");
        }
        if (this.dictionary != null && this.dictionary.containsKey(key)) {
            throw new ArgumentException("An element with the same key already exists in the dictionary.");
        }
        if (this.dictionary == null) {
            for (int i = 0; i < this.size(); ++i) {
                if (this.comparer.equalsT(key, this.getKeyForItem(super.get_Item(i)))) {
                    throw new ArgumentException("An element with the same key already exists in the dictionary.");
                }
            }
        }
        super.insertItem(index, item);
        if (this.dictionary != null) {
            this.dictionary.addItem(key, item);
        }
        else if (this.threshold != -1 && this.size() > this.threshold) {
            // The new dictionary is filled from every item in list order. For example, with
            // threshold 2 the third insert makes the size 3, which is above 2, so all three keys
            // are added at once.
            this.dictionary = new Dictionary<TKey, TItem>(this.comparer);
            for (int j = 0; j < this.size(); ++j) {
                final TItem item2 = super.get_Item(j);
                key = this.getKeyForItem(item2);
                this.dictionary.addItem(key, item2);
            }
        }
    }

    @Override
    public void removeAt(final int index) {
        if (this.dictionary != null) {
            // The key is read before super.removeAt, while the item is still at index.
            final TKey key = this.getKeyForItem(super.get_Item(index));
            this.dictionary.removeItemByKey(key);
        }
        super.removeAt(index);
    }

    @Override
    public void setItem(final int index, final TItem item) {
        final TKey newKey = this.getKeyForItem(item);
        if (this.dictionary != null && newKey == null) {
            throw new ArgumentNullException("GetKeyForItem(item)");
        }
        // A key held by another element is rejected before anything is modified.
        final TKey oldKey = this.getKeyForItem(super.get_Item(index));
        if (!this.comparer.equalsT(oldKey, newKey) && this.containsKey(newKey)) {
            throw new ArgumentException("An element with the same key already exists in the dictionary.");
        }
        // When the keys are equal, the entry is removed and re-added, so it then maps to the new
        // item.
        if (this.dictionary != null) {
            this.dictionary.removeItemByKey(oldKey);
            this.dictionary.addItem(newKey, item);
        }
        super.setItem(index, item);
    }

    /**
     * Null while the dictionary has not been built.
     */
    protected IGenericDictionary<TKey, TItem> getDictionary() {
        return this.dictionary;
    }
}
