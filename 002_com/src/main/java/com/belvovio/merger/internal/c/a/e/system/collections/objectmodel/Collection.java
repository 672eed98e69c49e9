package com.belvovio.merger.internal.c.a.e.system.collections.objectmodel;

import com.belvovio.merger.internal.c.a.e.system.collections.generic.IGenericEnumerator;
import com.belvovio.merger.internal.c.a.e.system.collections.generic.IGenericList;
import com.belvovio.merger.internal.c.a.e.system.collections.generic.List;

/**
 * Base class for a generic collection backed by an internal list.
 *
 * @param <T> The type of the elements.
 */
public class Collection<T> implements IGenericList<T> {
    /**
     * Every operation delegates to this list.
     */
    private IGenericList<T> list;

    private Object syncRoot;
    private final Object lock = new Object();

    /**
     * Initializes a new instance of the Collection class that is empty.
     */
    public Collection() {
        List lstTemp = new List();
        // The sync object is taken from the backing list, so both share one lock object.
        this.syncRoot = lstTemp.getSyncRoot();
        this.list = lstTemp;
    }

    /**
     * Adds an object to the end of the Collection.
     *
     * @param item The object to be added to the end of the Collection. The value
     *             can be null for reference types.
     */
    public void addItem(T item) {
        // Appends go through insertItem at index size(). A subclass that overrides insertItem
        // therefore also sees every addItem.
        this.insertItem(this.list.size(), item);
    }

    /**
     * Returns an enumerator that can iterate through the collection.
     *
     * @return An enumerator that can be used to iterate through the collection.
     */
    @Override
    public IGenericEnumerator<T> iterator() {
        return this.list.iterator();
    }

    /**
     * Inserts an element into the Collection at the specified index.
     *
     * @param index The zero-based index at which item should be inserted.
     * @param item  The object to insert.
     */
    @Override
    public void insertItem(int index, T item) {
        this.list.insertItem(index, item);
    }

    /**
     * Gets the number of elements actually contained in the Collection.
     *
     * @return The number of elements actually contained in the Collection.
     */
    @Override
    public int size() {
        return this.list.size();
    }
}
