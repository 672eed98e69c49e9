/*
 * Interface for a collection of ModelItem entries with an owner. It offers counting, adding,
 * positional insertion, lookup, removal and clearing, plus boolean state queries.
 */
package com.belvovio.merger.internal.componentmodel;

public interface ItemCollection<T> {
    boolean isFixedSize();
    Object getValue();
    boolean isReadOnly();
    boolean isSorted();
    boolean isSynchronized();
    boolean isDirty();
    boolean isEnabled();
    boolean isVisible();
    ModelItem getOwner();

    int getCount();

    void add(ModelItem item);
    void insert(ModelItem item, int index);

    int indexOf(ModelItem item, Object value);
    void remove(ModelItem item);

    void clear();
}
