package com.belvovio.merger.internal.c.a.ms.System.Collections.ObjectModel;

import com.belvovio.merger.internal.common.runtime.ms.System.ArgumentException;
import com.belvovio.merger.internal.common.runtime.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.EqualityComparer;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.KeyNotFoundException;
import com.belvovio.merger.internal.common.runtime.ms.System.SerializableAttribute;

/**
 * Provides the abstract base class for a collection whose keys are embedded in the values.
 *
 * @param <TKey> The type of keys in the collection.
 * @param <TItem>    The type of items contained in the collection.
 */
@SerializableAttribute
public abstract class KeyedCollection<TKey, TItem> extends Collection<TItem> {
    // Internal state.
    private Dictionary<TKey, TItem> dictionary;
    /**
     * This is never null after construction. Both the dictionary and the linear scans use it, so
     * both paths agree on key equality.
     */
    private IGenericEqualityComparer<TKey> comparer;
    /**
     * -1 means never build a dictionary, 0 builds it at construction, and n > 0 builds it once
     * size exceeds n.
     */
    private int dictionaryCreationThreshold;

    /**
     * Initializes a new instance of the {@link KeyedCollection<TKey, TItem>} using the
     * default equality comparer and a threshold of 0.
     */
    protected KeyedCollection() {
        // A null comparer falls back to the default comparer, and threshold 0 creates the
        // dictionary immediately.
        this(null, 0);
    }

    /**
     * Initializes a new instance of the {@link KeyedCollection<TKey, TItem>} using the
     * specified {@link IGenericEqualityComparer<TKey>} generic interface and a threshold of 0.
     *
     * @param comparer The generic interface implementation to use when comparing keys,
     *                 or null to use the default generic equality comparer for the type of the key,
     *                 obtained from {@link EqualityComparer<TKey>}.
     */
    protected KeyedCollection(IGenericEqualityComparer<TKey> comparer) {
        this(comparer, 0);
    }

    /**
     * Initializes a new instance of the {@link KeyedCollection<TKey, TItem>} using the
     * specified {@link IGenericEqualityComparer<TKey>} generic interface and threshold.
     *
     * @param comparer The generic interface implementation to use when comparing keys,
     *                 or null to use the default generic equality comparer for the type of the key,
     *                 obtained from {@link EqualityComparer<TKey>}.
     * @param dictionaryCreationThreshold The number of elements the collection can hold without building a lookup dictionary,
     *                                    or -1 to specify that a dictionary is never created, or 0 to specify that the dictionary is created immediately.
     */
    protected KeyedCollection(IGenericEqualityComparer<TKey> comparer, int dictionaryCreationThreshold) {
        // Set comparer
        if (comparer != null)
            this.comparer = comparer;
        else
            this.comparer = new EqualityComparer.DefaultComparer<TKey>();

        // Check dictionary creation number
        this.dictionaryCreationThreshold = dictionaryCreationThreshold;
        // A positive threshold defers creation to insertItem. Any other negative value than -1
        // also builds the dictionary on the first insert, since size 1 > -2.
        if (dictionaryCreationThreshold == 0) {
            // Create dictionary
            this.dictionary = new Dictionary<TKey, TItem>(this.comparer);
        }
    }

    /**
     * Determines whether the {@link KeyedCollection<TKey, TItem>} contains an element with the specified key.
     *
     * @param key The key to locate in the {@link KeyedCollection<TKey, TItem>}.
     * @return true if the {@link KeyedCollection<TKey, TItem>} contains an element with the key; otherwise, false.
     */
    public boolean containsKey(TKey key) {
        // Return a result that depends on whether the dictionary is null.
        if (this.dictionary != null) {
            // Reference existing
            return this.dictionary.containsKey(key);
        }

        // Return whether the index of key is greater than or equal to zero.
        return indexOfKey(key) >= 0;
    }

    /**
     * Searches the {@link KeyedCollection<TKey, TItem>} for a given key, starting from the end, and returns the zero-based index of the matching element.
     *
     * @param key The key to locate in the {@link KeyedCollection<TKey, TItem>}.
     * @return The zero-based index of the last element with the key within the entire {@link KeyedCollection<TKey, TItem>}, if found; otherwise, -1.
     */
    private int indexOfKey(TKey key) {
        // Iterate all in list
        for (int i = size() - 1; i >= 0; i--) {
            // Get item key
            Object currentKey = getKeyForItem(super.get_Item(i));

            // Check current key
            if (comparer.equals(key, (TKey) currentKey)) {
                // Return the index and exit
                return i;
            }
        }

        // Not found
        return -1;
    }

    /**
     * Removes the element with the specified key from the {@link KeyedCollection<TKey, TItem>}.
     *
     * @param key The key of the element to remove.
     * @return true if the element was removed successfully; otherwise, false. This method also returns false if key was not found in the {@link KeyedCollection<TKey, TItem>}.
     */
    public boolean removeByKey(TKey key) {
        // Check dictionary
        if (dictionary != null) {
            // Remove element
            Object[] outItem = {null};
            // The one-element array acts as an out parameter; tryGetValue fills slot 0.
            boolean ok = dictionary.tryGetValue(key, outItem);
            // The removal then runs through super.removeItem, which locates the item by list
            // equality and calls the overridden removeAt, which drops the dictionary entry.
            Object item = outItem[0];
            if (ok)
                return super.removeItem((TItem) item);

            // Not found
            return false;
        }

        // Get current index
        int index = indexOfKey(key);
        // This is the linear path with no dictionary. indexOfKey scans from the end, so the last
        // match is removed.
        if (index == -1)
            return false;

        // Remove item by index
        removeAt(index);
        return true;
    }

    /**
     * Gets the generic equality comparer that is used to determine equality of keys for the collection.
     *
     * @return The generic equality comparer that is used to determine equality of keys for the collection.
     */
    public IGenericEqualityComparer<TKey> getComparer() {
        return comparer;
    }

    /**
     * Gets the element at the specified index; if the keys are integers, the index is used as a key.
     *
     * @param index The zero-based index of the element to get.
     */
    @Override
    public TItem get_Item(int index) {
        // Check if items use integer key
        if (dictionary != null && dictionary.getKeys().size() > 0) {
            // Get enumerator
            IGenericEnumerator<TKey> enumerator = dictionary.getKeys().iterator();
            // Only the first enumerated key is checked. If it is an Integer, the index is looked
            // up as a key: with keys 10 and 20, get_Item(0) asks for key 0, not position 0.
            // Without a dictionary the index is always positional.
            if (enumerator.hasNext()) {
                // Check current key
                if (enumerator.next() instanceof Integer) {
                    // Return item by its key
                    return this.get_Item((TKey) (Integer.valueOf(index)));
                } else {
                    // Return item by its index
                    return super.get_Item(index);
                }
            }

            return super.get_Item(index);
        } else {
            // Refer to super
            return super.get_Item(index);
        }
    }

    /**
     * Gets the element with the specified key.
     *
     * @param key The key of the element to get.
     */
    public TItem get_Item(TKey key) {
        // Check dictionary
        if (dictionary != null)
            return dictionary.get_Item(key);

        // Get index of key
        int index = indexOfKey(key);
        // This is the linear path: the last matching element wins, and a missing key raises
        // KeyNotFoundException.
        if (index >= 0)
            return super.get_Item(index);

        // Raise error
        throw new KeyNotFoundException();
    }

    /**
     * Replaces the key associated with the specified item in the lookup dictionary, if one exists.
     *
     * @param item The item whose key is to be set.
     * @param newKey The new key for item.
     */
    protected void changeItemKey(TItem item, TKey newKey) {
        // Check if items contains
        if (!containsItem(item))
            throw new ArgumentException();

        // Get old key
        Object oldKey = getKeyForItem(item);
        // The same key under the comparer needs no change. Without a dictionary there is nothing
        // to update, because keys are read from items on every lookup.
        if (comparer.equals((TKey) oldKey, newKey))
            return;

        // Check for key
        if (containsKey(newKey))
            throw new ArgumentException();

        // Check if dictionary is set
        if (dictionary != null) {
            // Remove old item
            if (!dictionary.removeItemByKey((TKey) oldKey))
                throw new ArgumentException();

            // Set new item
            dictionary.addItem(newKey, item);
        }
    }

    /**
     * Removes all elements from the {@link KeyedCollection<TKey, TItem>}.
     */
    @Override
    public void clear() {
        // Check dictionary
        if (dictionary != null)
            dictionary.clear();

        // Call super
        super.clear();
    }

    /**
     * When implemented in a derived class, extracts the key from the specified element.
     *
     * @param item The element from which to extract the key.
     * @return The key for the specified element.
     */
    protected abstract TKey getKeyForItem(TItem item);

    /**
     * Inserts an element into the {@link Collection<Object>} at the specified index.
     *
     * @param index The zero-based index at which item should be inserted.
     * @param item The object to insert. The value can be null for reference types.
     */
    @Override
    public void insertItem(int index, TItem item) {
        // Get key from item
        Object key = getKeyForItem(item);
        // A null key is rejected before any state changes.
        if (key == null)
            throw new ArgumentNullException("GetKeyForItem(item)");

        // Validate key
        if (dictionary != null && dictionary.containsKey((TKey) key))
            throw new ArgumentException("An element with the same key already exists in the dictionary.");

        // Validate against other items
        if (dictionary == null) {
            // This O(n) duplicate scan runs only while no dictionary exists, using the same
            // comparer.
            for (int i = 0; i < size(); i++) {
                // Check with item key
                if (comparer.equals((TKey) key, getKeyForItem(super.get_Item(i)))) {
                    // Raise error
                    throw new ArgumentException("An element with the same key already exists in the dictionary.");
                }
            }
        }

        // Call super
        super.insertItem(index, item);

        // Check dictionary
        if (dictionary != null)
            dictionary.addItem((TKey) key, item);

        else if (dictionaryCreationThreshold != -1 && size() > dictionaryCreationThreshold) {
            // Create the dictionary and copy all the items to the dictionary
            dictionary = new Dictionary<TKey, TItem>(this.comparer);
            // The dictionary is built after super.insertItem so the new item is included. With
            // threshold 2, the third insert makes size 3 > 2 and copies all 3; later inserts take
            // the dictionary branch.
            for (int i = 0; i < size(); i++) {
                // Add item
                Object currentItem = super.get_Item(i);
                // Each key was checked for uniqueness on insert, so the copied keys are distinct.
                dictionary.addItem(getKeyForItem((TItem) currentItem), (TItem) currentItem);
            }
        }
    }

    /**
     * Removes the element at the specified index of the {@link KeyedCollection<TKey, TItem>}.
     *
     * @param index The zero-based index of the element to remove.
     */
    @Override
    public void removeAt(int index) {
        // Check dictionary
        if (dictionary != null) {
            // Get key from item
            Object key = getKeyForItem(super.get_Item(index));
            // The key is read while the item is still at index, before super.removeAt shifts the
            // list.
            dictionary.removeItemByKey((TKey) key);
        }

        // Call super
        super.removeAt(index);
    }

    /**
     * Replaces the element at the specified index.
     *
     * @param index The zero-based index of the element to replace.
     * @param item The new value for the element at the specified index. The value can be null for reference types.
     */
    @Override
    public void setItem(int index, TItem item) {
        TKey newKey = getKeyForItem(item);
        if (dictionary != null && newKey == null)
            throw new ArgumentNullException("GetKeyForItem(item)");

        // Reject a key held by another element before any state changes.
        TKey oldKey = getKeyForItem(super.get_Item(index));
        if (!comparer.equals(oldKey, newKey) && containsKey(newKey))
            throw new ArgumentException("An element with the same key already exists in the dictionary.");

        // Check dictionary
        if (dictionary != null) {
            // Remove key
            dictionary.removeItemByKey(oldKey);
            // The old key is removed first, so replacing an item with one that has the same key
            // does not collide with itself.
            dictionary.addItem(newKey, item);
        }

        // Call super
        super.setItem(index, item);
    }

    /**
     * Gets a {@link IGenericDictionary<Object>} that contains the elements in the {@link KeyedCollection<TKey, TItem>}, if available.
     *
     * @return A {@link IGenericDictionary<Object>} that contains the elements in the {@link KeyedCollection<TKey, TItem>}, if available; otherwise, null.
     */
    protected IGenericDictionary<TKey, TItem> getDictionary() {
        // This is the live dictionary, or null while below the threshold or when the threshold is
        // -1.
        return dictionary;
    }
}
