package com.belvovio.merger.internal.c.a.ms.System.Collections.ObjectModel;

import com.belvovio.merger.internal.common.runtime.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.common.runtime.ms.System.Array;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.ICollection;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.IEnumerator;
import com.belvovio.merger.internal.common.runtime.ms.System.Collections.IList;
import com.belvovio.merger.internal.common.runtime.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.common.runtime.ms.lang.Operators;

/**
 * Defines a generic collection that is intended to be used as a base class for collections.
 *
 * @param <T> The type of elements in the collection.
 */
@SerializableAttribute
public class Collection<T> implements IGenericList<T> {
    /**
     * Every operation here delegates to this list. Subclasses reach it through get_Items, and
     * changes made that way skip the overridable insertItem, removeAt and setItem.
     */
    private IGenericList<T> list;
    /**
     * The no-argument constructor sets this eagerly. When a caller-supplied list is wrapped, it
     * stays null until getSyncRoot is first called.
     */
    private Object syncRoot;

    /**
     * This lock only guards the one-time creation of a fallback sync root, so callers locking on
     * the collection or its sync root never contend with it.
     */
    private Object syncObj = new Object();

    /**
     * Initializes a new instance of the {@link Collection} class that is empty and has the
     * default initial capacity.
     */
    public Collection() {
        // The new list's sync root is captured now, so getSyncRoot hands out the same lock object
        // as the owned list.
        List list = new List<T>();
        this.syncRoot = list.getSyncRoot();

        // Store the list
        this.list = list;
    }

    /**
     * Initializes a new instance of the {@link Collection} class as a wrapper for the
     * specified list.
     *
     * @param list The list to wrap.
     */
    public Collection(IGenericList<T> list) {
        // Check arguments
        if (list == null)
            throw new ArgumentNullException("list");

        // Store the list
        this.list = list;
    }

    /**
     * Adds an item to the {@link Collection}.
     *
     * @param item The item to add to the collection.
     */
    @Override
    public void addItem(T item) {
        // Defer to internal implementation
        insertItem(list.size(), item);
    }

    /**
     * Removes all items from the {@link Collection}.
     */
    @Override
    public void clear() {
        // Defer to list
        list.clear();
    }

    /**
     * Determines whether an element is in the {@link Collection}.
     *
     * @param item The object to locate in the collection.
     * @return true if item is found in the collection; otherwise, false.
     */
    @Override
    public boolean containsItem(T item) {
        // Defer to list
        return list.containsItem(item);
    }

    /**
     * Copies the elements of the {@link Collection} to an {@link T} array,
     * starting at the specified index of the target array.
     *
     * @param array The one-dimensional {@link T} array that is the destination
     *              of the elements copied from {@link Collection}.  The array must
     *              have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     */
    @Override
    public void copyToTArray(T[] array, int index) {
        // Defer to list
        list.copyToTArray(array, index);
    }

    /**
     * Returns an enumerator that iterates through the {@link com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.List<T>}.
     *
     * @return Returns an enumerator that iterates through the {@link com.belvovio.merger.internal.common.runtime.ms.System.Collections.Generic.List<T>}.
     */
    @Override
    public IGenericEnumerator<T> iterator() {
        // Defer to list
        return list.iterator();
    }

    /**
     * Gets the list wrapped by the collection.
     *
     * @return The list wrapped by the collection.
     */
    protected IGenericList<T> get_Items() {
        // This is the live wrapped list, not a copy; edits through it bypass the overridable
        // methods of this class.
        return list;
    }

    /**
     * Removes the first occurrence of a specific object from the {@link Collection}.
     *
     * @param item The object to remove from the {@link Collection}.
     * @return true if item was successfully removed from the{@link Collection}; otherwise, false. This method also returns
     * false if item is not found in the original {@link Collection}.
     */
    @Override
    public boolean removeItem(T item) {
        // Get index of the item
        int index = indexOfItem(item);
        // Removal by value goes through indexOfItem and removeAt rather than list.removeItem, so a
        // subclass that overrides removeAt, as KeyedCollection does, keeps its own state in step.
        // -1 means not found and nothing changes.
        if (index == -1)
            return false;

        // Remove the item by its index
        removeAt(index);
        return true;
    }

    /**
     * Searches for the specified object and returns the zero-based index of the first occurrence within the entire {@link Collection}<T>.
     *
     * @param item The object to locate in the {@link Collection}.
     * @return The zero-based index of the first occurrence of item within the entire collection, if found; otherwise, -1.
     */
    @Override
    public int indexOfItem(T item) {
        // Defer to list
        return list.indexOfItem(item);
    }

    /**
     * Inserts an element into the {@link Collection} at the specified index.
     *
     * @param index The zero-based index at which item should be inserted.
     * @param item The object to insert.
     */
    @Override
    public void insertItem(int index, T item) {
        // Defer to list
        list.insertItem(index, item);
    }

    /**
     * Removes the element at the specified index of the {@link Collection}.
     *
     * @param index The zero-based index of the element to remove.
     */
    @Override
    public void removeAt(int index) {
        // Defer to list
        list.removeAt(index);
    }

    /**
     * Gets the number of elements contained in the {@link Collection}.
     *
     * @return The number of elements contained in the {@link Collection}.
     */
    @Override
    public int size() {
        // Defer to list
        return list.size();
    }

    /**
     * Gets the element at the specified index.
     *
     * @param index The zero-based index of the element to get.
     * @return The element at the specified index.
     */
    @Override
    public T get_Item(int index) {
        // Defer to list
        return list.get_Item(index);
    }

    /**
     * Sets the element at the specified index.
     *
     * @param index The zero-based index of the element to set.
     * @param item The new value for the element at the specified index.
     */
    @Override
    public void set_Item(int index, T item) {
        // Defer to setItem
        setItem(index, item);
    }

    /**
     * Replaces the element at the specified index.
     *
     * @param index The zero-based index of the element to replace.
     * @param item The new value for the element at the specified index.
     */
    protected void setItem(int index, T item) {
        // Defer to list
        list.set_Item(index, item);
    }

    /**
     * Gets a value indicating whether the {@link Collection} is read-only.
     *
     * @return true if the {@link Collection} is read-only; otherwise, false.
     */
    @Override
    public boolean isReadOnly() {
        // Defer to list
        return list.isReadOnly();
    }

    /**
     * The collection and both wrapper views hand out the same lock object.
     */
    public Object getSyncRoot() {
        return this.getSyncRootInternal();
    }

    /**
     * The wrapped list's own sync root is preferred when it is an ICollection; otherwise one
     * private Object is created and then reused.
     */
    private Object getSyncRootInternal() {
        if (this.syncRoot == null) {
            // A list that is not an ICollection yields null here and falls through to the locked
            // branch.
            ICollection collection = Operators.as(this.list, ICollection.class);
            if (collection != null) {
                this.syncRoot = collection.getSyncRoot();
            } else {
                synchronized (this.syncObj) {
                    // Another thread may have set the root between the outer check and taking the
                    // lock; re-checking keeps to a single lock object.
                    if (this.syncRoot == null) {
                        this.syncRoot = new Object();
                    }
                }
            }
        }
        return this.syncRoot;
    }

    /**
     * Gets an {@link ICollection} wrapper for the collection.
     *
     * @return An {@link ICollection} wrapper for the collection.
     */
    public ICollection getICollection() {
        // This is a view over the same list, so every call sees current contents. Size, copy and
        // iteration go straight to the list and bypass overrides.
        return new ICollection() {
            @Override
            public int size() {
                return list.size();
            }

            @Override
            public boolean isSynchronized() {
                // The view takes no locks itself; callers must lock on getSyncRoot.
                return false;
            }

            @Override
            public Object getSyncRoot() {
                return getSyncRootInternal();
            }

            @Override
            public void copyTo(Array array, int index) {
                // The Object[] cast throws ClassCastException if the Array wraps a primitive
                // array, so only reference-element arrays can be copied.
                list.copyToTArray((T[]) (Object[]) Array.unboxing(array), index);
            }

            @Override
            public IEnumerator iterator() {
                return list.iterator();
            }
        };
    }

    /**
     * Gets an {@link IList} wrapper for the collection.
     *
     * @return An {@link IList} wrapper for the collection.
     */
    public IList getIList() {
        // Box to IList
        return new IList() {
            // Items can be added and removed through this view.
            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public boolean isReadOnly() {
                return list.isReadOnly();
            }

            @Override
            public Object get_Item(int index) {
                return list.get_Item(index);
            }

            @Override
            public void set_Item(int index, Object item) {
                // Under erasure the cast to T is unchecked, so the element type is not verified at
                // this point.
                list.set_Item(index, (T) item);
            }

            @Override
            public int addItem(Object item) {
                // The index is taken before the add. With 3 items the new one is reported at 3,
                // which assumes addItem appends. The call goes to the list directly, not through
                // insertItem.
                int index = list.size();
                list.addItem((T) item);
                return index;
            }

            @Override
            public void removeItem(Object item) {
                list.removeItem((T) item);
            }

            @Override
            public void insertItem(int index, Object item) {
                list.insertItem(index, (T) item);
            }

            @Override
            public void removeAt(int index) {
                list.removeAt(index);
            }

            @Override
            public void clear() {
                list.clear();
            }

            @Override
            public boolean contains(Object item) {
                return list.containsItem((T) item);
            }

            @Override
            public int indexOf(Object item) {
                return list.indexOfItem((T) item);
            }

            @Override
            public int size() {
                return list.size();
            }

            @Override
            public boolean isSynchronized() {
                return false;
            }

            @Override
            public Object getSyncRoot() {
                return getSyncRootInternal();
            }

            @Override
            public void copyTo(Array array, int index) {
                // Unlike the ICollection view, this copy goes through
                // Collection.this.copyToTArray, which a subclass may override.
                Collection.this.copyToTArray((T[]) (Object[]) Array.unboxing(array), index);
            }

            @Override
            public IEnumerator iterator() {
                return list.iterator();
            }
        };
    }
}
