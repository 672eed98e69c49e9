/*
 * Wraps another generic list as a read-only view: reads such as size, get_Item, containsItem,
 * indexOfItem, copyToTArray and iterator pass straight to the wrapped list, and each mutator
 * throws NotSupportedException. The wrapped list is held by reference, so changes made to it
 * elsewhere show through this view.
 */
package com.belvovio.merger.internal.c.a.i.internal.collections;

import com.belvovio.merger.internal.shaded.common.dotnet.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.common.dotnet.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.shaded.common.dotnet.system.SerializableAttribute;
import com.belvovio.merger.internal.shaded.common.dotnet.system.collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.shaded.common.dotnet.system.collections.Generic.IGenericList;

@SerializableAttribute
public class ReadOnlyList<T> implements IGenericList<T> {
    private IGenericList<T> list;

    /**
     * A null list is rejected here, so the delegating methods never see a null target.
     */
    public ReadOnlyList(final IGenericList<T> list) {
        if (list == null) {
            throw new ArgumentNullException("list");
        }
        this.list = list;
    }

    @Override
    public void addItem(final T item) {
        // Each mutating call throws before reaching the wrapped list, which is left unchanged.
        throw new NotSupportedException();
    }

    @Override
    public void clear() {
        throw new NotSupportedException();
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

    @Override
    public int indexOfItem(final T item) {
        return list.indexOfItem(item);
    }

    @Override
    public void insertItem(final int index, final T item) {
        throw new NotSupportedException();
    }

    @Override
    public boolean removeItem(final T item) {
        throw new NotSupportedException();
    }

    @Override
    public void removeAt(final int index) {
        throw new NotSupportedException();
    }

    @Override
    public int size() {
        return list.size();
    }

    /**
     * Gives subclasses the wrapped list itself, which they can change even though this view
     * cannot.
     */
    protected IGenericList<T> getList() {
        return list;
    }

    @Override
    public T get_Item(final int index) {
        return list.get_Item(index);
    }

    @Override
    public void set_Item(final int index, final T value) {
        throw new NotSupportedException();
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }


    /**
     * Unlike indexOfItem, this untyped lookup throws rather than searching.
     */
    public int indexOf(final Object value) {
        throw new NotSupportedException();
    }

    public void insertAt(final int index, final Object value) {
        throw new NotSupportedException();
    }

    public void addObject(Object value) {
        throw new NotSupportedException();
    }

    /**
     * Reports false even though every size-changing method throws.
     */
    public boolean isFixedSize() {
        return false;
    }

    /**
     * Returns this wrapper, not the wrapped list.
     */
    public Object getSelf() {
        return this;
    }

    public boolean isReadOnlyView() {
        return true;
    }
}
