package com.belvovio.merger.internal.c.a.ms.System.Collections.ObjectModel;

import com.belvovio.merger.internal.common.runtime.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.common.runtime.ms.System.NotSupportedException;
import com.belvovio.merger.internal.common.runtime.ms.System.SerializableAttribute;

/**
 * Provides the base class for a read-only generic collection.
 *
 * @param <T> The type of elements in the read-only collection.
 */
@SerializableAttribute
public class ReadOnlyCollection<T> implements IGenericList<T> {
    // Internal state.
    private IGenericList<T> list;

    /**
     * Initializes a new instance of the {@link ReadOnlyCollection<T>} generic class that is a read-only wrapper around the specified list.
     *
     * @param list The list to present as a read-only collection.
     */
    public ReadOnlyCollection(IGenericList<T> list) {
        // Check argument
        if (list == null)
            throw new ArgumentNullException("list");

        // Store list
        this.list = list;
    }

    /**
     * Adds an element to the {@link IGenericList} interface; not supported by a read-only collection.
     *
     * @param item The object to add to the {@link ReadOnlyCollection<T>}.
     */
    @Override
    public void addItem(T item) {
        // Read only collection
        throw new NotSupportedException();
    }

    /**
     * Removes all elements from the {@link IGenericList} interface.
     */
    @Override
    public void clear() {
        // Read only collection
        throw new NotSupportedException();
    }

    /**
     * Determines whether the {@link IGenericList} interface contains a specific value.
     *
     * @param item The object to locate in the {@link IGenericList} interface.
     * @return true if the object is found in the {@link IGenericList} interface; otherwise, false.
     */
    @Override
    public boolean containsItem(T item) {
        // Defer to list
        return list.containsItem(item);
    }

    /**
     * Copies the elements of the {@link IGenericList} interface to an {@link T} array,
     * starting at array index of the target array.
     *
     * @param array The one-dimensional array that is the destination of the elements copied from the {@link IGenericList} interface. The {@link T} array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     */
    @Override
    public void copyToTArray(T[] array, int index) {
        // Delegate to list
        list.copyToTArray(array, index);
    }

    /**
     * Returns an enumerator that iterates through a collection.
     *
     * @return An enumerator that can be used to iterate through the collection.
     */
    @Override
    public IGenericEnumerator<T> iterator() {
        // Delegate to list
        return list.iterator();
    }

    /**
     * Determines the index of a specific item in the {@link IGenericList} interface.
     *
     * @param item The object to locate in the {@link IGenericList} interface.
     * @return The index of the object if found in the list; otherwise, -1.
     */
    @Override
    public int indexOfItem(T item) {
        // Delegate to list
        return list.indexOfItem(item);
    }

    /**
     * Inserts an element into the {@link ReadOnlyCollection} generic class at the specified index.
     *
     * @param index The zero-based index at which value should be inserted.
     * @param item The object to insert into the {@link ReadOnlyCollection<T>} generic class.
     */
    @Override
    public void insertItem(int index, T item) {
        // Read only collection
        throw new NotSupportedException();
    }

    /**
     * Removes the first occurrence of a specific object from the {@link IGenericList} interface.
     *
     * @param item The object to remove from the {@link IGenericList} interface.
     * @return true if the object is successfully removed; otherwise, false. This method also returns false if value was not found in the original {@link IGenericList} interface.
     */
    @Override
    public boolean removeItem(T item) {
        // Read only collection
        throw new NotSupportedException();
    }

    /**
     * Removes the element at the specified index of the {@link IGenericList} interface.
     *
     * @param index The zero-based index of the item to remove.
     */
    @Override
    public void removeAt(int index) {
        // Read only collection
        throw new NotSupportedException();
    }

    /**
     * Gets the number of elements in a collection.
     *
     * @return The number of elements in the collection.
     */
    @Override
    public int size() {
        // The wrapper holds no copy, so changes made through the original list show up here.
        return list.size();
    }

    /**
     * Gets the list wrapped by the {@link ReadOnlyCollection} generic class.
     *
     * @return The list wrapped by the {@link ReadOnlyCollection} generic class.
     */
    protected IGenericList<T> getItems() {
        // This returns the wrapped list itself. Subclasses can mutate it through this reference
        // even though every public mutator throws.
        return list;
    }

    /**
     * Gets the element at the specified index.
     *
     * @param index The zero-based index of the element to get.
     */
    @Override
    public T get_Item(int index) {
        // Delegate to list
        return list.get_Item(index);
    }

    /**
     * Sets the element at the specified index.
     *
     * @param index The zero-based index of the element to set.
     * @param item The object to set.
     */
    @Override
    public void set_Item(int index, T item) {
        // Read only collection
        throw new NotSupportedException();
    }

    /**
     * Gets a value indicating whether the {@link IGenericList} interface is read-only.
     *
     * @return Always true.
     */
    @Override
    public boolean isReadOnly() {
        // This is always true, whatever the wrapped list reports, because every mutator here
        // throws NotSupportedException.
        return true;
    }

    /**
     * Adds an item to an {@link IList} interface.
     *
     * @param item The object to add to the {@link IList} interface.
     * @return The position into which the new element was inserted, or -1 to indicate that the item was not inserted into the collection,
     */
    public int add(Object item) {
        // Read only collection
        throw new NotSupportedException();
    }

    /**
     * Inserts an item into an {@link IList} interface at the specified index.
     *
     * @param index The zero-based index at which value should be inserted.
     * @param item The object to insert into the {@link IList} interface.
     */
    public void insert(int index, Object item) {
        // Read only collection
        throw new NotSupportedException();
    }

    /**
     * Removes the first occurrence of a specific object from an {@link IList} interface.
     *
     * @param item The object to remove from the {@link IList} interface.
     */
    public void remove(Object item) {
        // Read only collection
        throw new NotSupportedException();
    }

    /**
     * Gets a value indicating whether the {@link ICollection} object is synchronized (thread safe).
     *
     * @return true if access to the {@link ICollection} is synchronized (thread safe); otherwise, false.
     */
    public boolean isSynchronized() {
        // Reads take no locks; callers coordinate through getSyncRoot.
        return false;
    }

    /**
     * Gets an object that can be used to synchronize access to the {@link ICollection} object.
     *
     * @return An object that can be used to synchronize access to the {@link ICollection} object.
     */
    public Object getSyncRoot() {
        // The lock is this wrapper, not the wrapped list's sync root, so locking it does not
        // exclude writers that go through the original list.
        return this;
    }

    /**
     * Gets a value indicating whether the {@link IList} object has a fixed size.
     *
     * @return true if the {@link IList} object has a fixed size; otherwise, false.
     */
    public boolean isFixedSize() {
        // Add, insert and remove all throw, so the size can only change through the wrapped list.
        return true;
    }
}
