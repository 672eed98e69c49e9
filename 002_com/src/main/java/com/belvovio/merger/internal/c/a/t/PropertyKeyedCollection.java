/*
 * Stores properties in a dictionary keyed by each property's name and exposes them as a
 * java.util.Collection. The public mutators first call checkReadOnly, which throws when the
 * subclass reports isReadOnly. They then delegate to package-level helpers such as addProperty,
 * clearItems and removeByKey, which skip that check. Lookups by name go through the dictionary,
 * while contains(Object) and remove(Object) scan the values with equals.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericCollection;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ReferenceComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class PropertyKeyedCollection<T extends com.belvovio.merger.internal.c.a.t.Property> extends PropertyCollection<T> implements java.util.Collection<T> {
    private final Dictionary<String, T> items = new Dictionary<>();

    protected PropertyKeyedCollection() {
    }

    final void addProperty(T property) {
        // The null check must come first because the key is read from the property itself.
        if (property == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        items.addItem(property.getName(), property);
    }

    @Override
    public final boolean add(T item) {
        // Returns true whenever no exception is thrown; what happens when a name is already in use
        // is left to the dictionary's addItem.
        checkReadOnly();
        addProperty(item);
        return true;
    }

    @Override
    public void clear() {
        checkReadOnly();
        clearItems();
    }

    /**
     * Package-level path that empties the collection even when it is read-only.
     */
    void clearItems() {
        items.clear();
    }

    public final boolean contains(String item) {
        return items.containsKey(item);
    }

    @Override
    public final boolean contains(Object item) {
        // This is a linear scan over all entries that matches with each stored property's equals
        // rather than by name. The iterator is disposed in the finally block even on an early
        // return.
        Iterator iterator = items.iterator();

        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();

                if (((Property) pair.getValue()).equals(item)) {
                    return true;
                }
            }

            return false;
        } finally {
            if (TypeCaster.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    final void copyItemsTo(T[] output, int index) {
        items.getValues().copyToTArray(output, index);
    }

    T getProperty(String name) {
        return (T) items.get_Item(name);
    }

    @Override
    IGenericEnumerator<T> getEnumerator() {
        return items.getValues().iterator();
    }

    final IGenericCollection<String> getKeys() {
        return items.getKeys();
    }

    public final T get_Item(String key) {
        return getProperty(key);
    }

    public abstract boolean isReadOnly();

    @Override
    public final boolean remove(Object value) {
        checkReadOnly();
        // An argument that is not a Property fails the cast with ClassCastException before any
        // scan starts.
        return removeProperty((T) (Property) value);
    }

    final boolean removeByKey(String key) {
        return items.removeItemByKey(key);
    }

    final boolean removeProperty(T item) {
        String key = null;
        Iterator iterator = items.iterator();

        try {
            // The loop does not stop at a match, so when several entries match, the key of the
            // last one is the one removed.
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();

                if (((Property) pair.getValue()).equals(item)) {
                    key = (String) pair.getKey();
                }
            }
        } finally {
            if (TypeCaster.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // With no match the key stays null, and the method returns false without touching the
        // dictionary.
        return key != null ? removeByKey(key) : false;
    }

    @Override
    public final int size() {
        return items.size();
    }

    final void checkReadOnly() {
        if (isReadOnly()) {
            // The exception message starts with the name of the type returned for this collection.
            throw new NotSupportedException(StringHelper.concat(new String[]{ReferenceComparer.getType(this).getName(), StringDecoder.decode(new byte[]{})}));
        }
    }

    final boolean tryGetProperty(String key, T[] outResult) {
        return items.tryGetValue(key, outResult);
    }

    @Override
    public boolean containsAll(java.util.Collection<?> collection) {
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            Object o = iterator.next();

            // Stops at the first element that is not found, so an empty argument collection gives
            // true.
            if (!contains(o)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean addAll(java.util.Collection<? extends T> collection) {
        boolean result = false;
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            T t = (T) iterator.next();

            // add is called before the || so that every element is added; with result first, every
            // element after the first success would be skipped.
            result = add(t) || result;
        }

        return result;
    }

    @Override
    public boolean removeAll(java.util.Collection<?> collection) {
        boolean result = false;
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            Object o = iterator.next();

            // Uses the same ordering as addAll, so remove runs for every element whatever the
            // earlier results were.
            result = remove(o) || result;
        }

        return result;
    }

    @Override
    public boolean retainAll(java.util.Collection<?> collection) {
        // The elements to drop are gathered into a separate list first and removed afterwards, so
        // the dictionary is not changed while its values are being iterated.
        Collection<T> items = new ArrayList<>();
        Iterator<T> iterator = this.iterator();

        while (iterator.hasNext()) {
            T t = iterator.next();

            if (!collection.contains(t)) {
                items.add(t);
            }
        }

        return this.removeAll(items);
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Object[] toArray() {
        // Passing a zero-length Object array makes toArray allocate a new Object array of exactly
        // size() elements.
        return toArray(new Object[0]);
    }

    @Override
    public <T1> T1[] toArray(T1[] array) {
        T[] items = (T[]) new Property[size()];

        copyItemsTo(items, 0);
        // The items go into the caller's array, or a new one of its element type, as Collection.toArray says.
        T1[] output = array.length >= size() ? array : (T1[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size());
        System.arraycopy(items, 0, output, 0, size());
        // For example, with 2 items and a caller array of length 5, slots 0 and 1 get the items,
        // slot 2 is set to null, and slots 3 and 4 keep their old contents.
        if (output.length > size()) {
            output[size()] = null;
        }
        return output;
    }

}
