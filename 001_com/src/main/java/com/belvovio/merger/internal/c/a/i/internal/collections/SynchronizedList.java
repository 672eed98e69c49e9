/*
 * Wraps a generic list and forwards each operation to it; only resolveSyncRoot takes a lock, and
 * the forwarded calls run unlocked. addItem, removeItem and set_Item route through insertItem,
 * removeAt and setItem, so a subclass that overrides those three sees every change made through
 * this class. getICollection and getIList return non-generic adapter views over the same list, and
 * their mutating calls go to the wrapped list directly. The sync root comes from the wrapped list
 * when it offers one; otherwise it is created on first request.
 */
package com.belvovio.merger.internal.c.a.i.internal.collections;

import com.belvovio.merger.internal.shaded.common.dotnet.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.common.dotnet.internal.array.ManagedArray;
import com.belvovio.merger.internal.shaded.common.dotnet.internal.nongeneric.ICollection;
import com.belvovio.merger.internal.shaded.common.dotnet.internal.nongeneric.IEnumerator;
import com.belvovio.merger.internal.shaded.common.dotnet.internal.nongeneric.IList;
import com.belvovio.merger.internal.shaded.common.dotnet.internal.types.TypeChecks;
import com.belvovio.merger.internal.shaded.common.dotnet.system.SerializableAttribute;
import com.belvovio.merger.internal.shaded.common.dotnet.system.collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.shaded.common.dotnet.system.collections.Generic.IGenericList;
import com.belvovio.merger.internal.shaded.common.dotnet.system.collections.Generic.List;

@SerializableAttribute
public class SynchronizedList<T> implements IGenericList<T> {
    private IGenericList<T> list;
    private Object syncRoot;
    /**
     * Guards only the lazy creation of a fresh sync root.
     */
    private final Object lockObject = new Object();

    /**
     * Stores the new list's own sync root at once, so resolveSyncRoot never has to look it up.
     */
    public SynchronizedList() {
        List<T> list = new List<T>();
        Object syncRoot = list.getSyncRoot();
        this.syncRoot = syncRoot;
        this.list = list;
    }

    /**
     * Leaves syncRoot null; the first getSyncRoot call resolves it.
     */
    public SynchronizedList(IGenericList<T> list) {
        if (list == null) {
            throw new ArgumentNullException("list");
        }
        this.list = list;
    }

    @Override
    public void addItem(final T item) {
        // Appends by inserting at the current size, so a subclass's insertItem sees additions too.
        insertItem(list.size(), item);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public boolean containsItem(final T item) {
        return list.containsItem(item);
    }

    @Override
    public void copyToTArray(final T[] array, final int arrayIndex) {
        list.copyToTArray(array, arrayIndex);
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return list.iterator();
    }

    /**
     * Returns the wrapped list itself, so changes made through it skip this class's overrides.
     */
    protected IGenericList<T> get_Items() {
        return list;
    }

    /**
     * Finds the item with indexOfItem, which uses the wrapped list's equality, then removes it
     * through removeAt so an override runs. Returns false when the item is absent.
     */
    @Override
    public boolean removeItem(final T item) {
        final int indexOfItem = indexOfItem(item);
        if (indexOfItem == -1) {
            return false;
        }
        removeAt(indexOfItem);
        return true;
    }

    @Override
    public int indexOfItem(final T item) {
        return list.indexOfItem(item);
    }

    @Override
    public void insertItem(final int index, final T item) {
        list.insertItem(index, item);
    }

    @Override
    public void removeAt(final int index) {
        list.removeAt(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public T get_Item(final int index) {
        return list.get_Item(index);
    }

    /**
     * Forwards to setItem so a subclass can check or index the new value before it is stored.
     */
    @Override
    public void set_Item(final int index, final T value) {
        this.setItem(index, value);
    }

    protected void setItem(final int index, final T item) {
        list.set_Item(index, item);
    }

    @Override
    public boolean isReadOnly() {
        return list.isReadOnly();
    }

    public Object getSyncRoot() {
        return resolveSyncRoot();
    }

    // Uses the wrapped collection's sync root when it has one, otherwise creates one lazily
    private Object resolveSyncRoot() {
        // Only the fallback that creates a new object is locked, and syncRoot is checked again
        // inside it so that two threads racing here keep one object.
        if (syncRoot == null) {
            final ICollection tryCast = TypeChecks.tryCastTo(this.list, ICollection.class);
            if (tryCast != null) {
                syncRoot = tryCast.getSyncRoot();
            }
            else {
                synchronized (this.lockObject) {
                    if (syncRoot == null) {
                        syncRoot = new Object();
                    }
                }
            }
        }
        return syncRoot;
    }


    /**
     * Each call builds a new adapter over the current list; isSynchronized always reports false,
     * and copyTo casts the unboxed array to T[].
     */
    public ICollection getICollection() {
        return new ICollection() {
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
                return resolveSyncRoot();
            }

            @Override
            public void copyTo(final ManagedArray array, final int arrayIndex) {
                list.copyToTArray((T[]) (Object[]) ManagedArray.unbox(array), arrayIndex);
            }

            @Override
            public IEnumerator iterator() {
                return
                        list.iterator();
            }
        };
    }

    /**
     * Each call builds a new adapter. Its mutations go straight to the wrapped list and bypass
     * insertItem, removeAt and setItem here and in subclasses, while copyTo goes through this
     * class's copyToTArray.
     */
    public IList getIList() {
        return new IList() {
            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public boolean isReadOnly() {
                return list.isReadOnly();
            }

            @Override
            public Object get_Item(final int index) {
                return list.get_Item(index);
            }

            @Override
            public void set_Item(final int index, final Object value) {
                list.set_Item(index, (T) value);
            }

            // Returns the count taken before the call, which is the new item's index when the
            // wrapped list appends.
            @Override
            public int add(final Object value) {
                final int size = list.size();
                list.addItem((T) value);
                return size;
            }

            @Override
            public void remove(final Object value) {
                // The wrapped list's boolean result is discarded.
                list.removeItem((T) value);
            }

            @Override
            public void insert(final int index, final Object value) {
                list.insertItem(index, (T) value);
            }

            @Override
            public void removeAt(final int index) {
                list.removeAt(index);
            }

            @Override
            public void clear() {
                list.clear();
            }

            @Override
            public boolean contains(final Object value) {
                return list.containsItem((T) value);
            }

            @Override
            public int indexOf(final Object value) {
                return list.indexOfItem((T) value);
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
                return resolveSyncRoot();
            }

            @Override
            public void copyTo(final ManagedArray array, final int arrayIndex) {
                copyToTArray((T[]) (Object[]) ManagedArray.unbox(array), arrayIndex);
            }

            @Override
            public IEnumerator iterator() {
                return list.iterator();
            }
        };
    }
}
