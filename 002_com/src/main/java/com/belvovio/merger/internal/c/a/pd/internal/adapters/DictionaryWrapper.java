/*
 * Presents a java.util.Map through the ItemDictionary interface with two families of operations:
 * key/value calls that forward straight to the map, and entry calls that take KeyValuePair2
 * objects and translate them to and from Map.Entry. Entries go in through addEntry, are matched
 * and removed through KeyValueEntry wrappers against the map's entry set, and come out through
 * EntryIterator, which builds a new pair for each entry. The key and value views are
 * CollectionWrappers over keySet and values, so they reflect the live map.
 */
package com.belvovio.merger.internal.c.a.pd.internal.adapters;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemArray;

import java.util.Map;

public class DictionaryWrapper<TKey, TValue> implements ItemDictionary {

    private Map<TKey, TValue> map;

    public DictionaryWrapper(Map<TKey, TValue> map) {
        this.map = map;
    }

    /**
     * The casts are unchecked, so a key or value of the wrong type is not rejected here and is
     * stored as given.
     */
    @Override
    public void addItem(Object key, Object value) {
        this.map.put((TKey) key, (TValue) value);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public boolean removeItemByKey(Object key) {
        // Success is judged by the returned old value, so removing a key that was mapped to null
        // gives false even though the key is gone.
        return this.map.remove(key) != null;
    }

    /**
     * Out-parameter style: the result is written to values[0], which must have at least one slot;
     * a missing key and a key mapped to null both store null and return false.
     */
    @Override
    public boolean tryGetValue(Object key, Object[] values) {
        Object value = this.map.get(key);
        values[0] = value == null ? null : value;
        return value != null;
    }

    @Override
    public Object get_Item(Object key) {
        return this.map.get(key);
    }

    @Override
    public void set_Item(Object key, Object value) {
        this.map.put((TKey) key, (TValue) value);
    }

    @Override
    public ItemCollection<TKey> getKeys() {
        return new CollectionWrapper<TKey>(this.map.keySet());
    }

    @Override
    public ItemCollection<TValue> getValues() {
        return new CollectionWrapper<TValue>(this.map.values());
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    public void addEntry(KeyValuePair2<TKey, TValue> entry) {
        map.put(entry.getKey(), entry.getValue());
    }

    @Override
    public void clear() {
        map.clear();
    }

    /**
     * Wraps the pair in a KeyValueEntry so the entry set can compare it with its own Map.Entry
     * objects.
     */
    public boolean containsEntry(KeyValuePair2<TKey, TValue> entry) {
        return map.entrySet().contains(new KeyValueEntry<TKey, TValue>(entry));
    }

    public void copyEntriesTo(KeyValuePair2<TKey, TValue>[] entries, int index) {
        SystemArray.copy(SystemArray.wrap((Object) map.entrySet().toArray()), 0, SystemArray.wrap((Object) entries), index, size());
    }

    public boolean removeEntry(KeyValuePair2<TKey, TValue> entry) {
        return map.entrySet().remove(new KeyValueEntry<TKey, TValue>(entry));
    }

    @Override
    public ItemIterator<KeyValuePair2<TKey, TValue>> iterator() {
        return new IteratorEnumerator<KeyValuePair2<TKey, TValue>>(new EntryIterator<TKey, TValue>(map.entrySet().iterator()));
    }

    /**
     * The Object-typed overloads from here on cast to KeyValuePair2 and hand off to the entry
     * methods above.
     */
    @Override
    public boolean removeItem(Object item) {
        return removeEntry((KeyValuePair2<TKey, TValue>) item);
    }

    @Override
    public void copyToTArray(Object[] array, int index) {
        copyEntriesTo((KeyValuePair2<TKey, TValue>[]) array, index);
    }

    @Override
    public boolean containsItem(Object item) {
        return containsEntry((KeyValuePair2<TKey, TValue>) item);
    }

    @Override
    public void addItem(Object item) {
        addEntry((KeyValuePair2<TKey, TValue>) item);
    }
}
