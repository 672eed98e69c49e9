/*
 * Keeps a list of attributes for one owner and keeps each attribute's owner reference in step with
 * membership. The constructors, add and set attach the collection's owner. Remove, set and clear
 * reset the displaced items' owner to null. The loops here dispose their iterator in finally
 * whenever it is Disposable. findByFieldId and sortByFieldId both work on the string field IDs.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.core.formats.project.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.core.formats.project.private_.Collections.Generic.List;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.core.formats.project.private_.runtime.TypeHelper;

import java.util.Comparator;
import java.util.Iterator;

public class ExtendedAttributeCollection extends AttributeCollectionBase {
    private final IAssignable owner;
    private final List<ExtendedAttribute> items;

    /**
     * Wraps the given list by reference, with no copy, and attaches the owner to every item
     * already in it.
     */
    ExtendedAttributeCollection(List<ExtendedAttribute> assignments, IAssignable owner) {
        this.owner = owner;
        items = assignments;
        initOwners();
    }

    ExtendedAttributeCollection(IAssignable owner) {
        this.owner = owner;
        items = new List<ExtendedAttribute>();
        initOwners();
    }

    /**
     * Null is refused by returning false, so it never enters the list.
     */
    public final boolean add(ExtendedAttribute item) {
        if (item == null) {
            return false;
        }
        
        item.setOwner(owner);
        items.addItem(item);
        return true;
    }

    /**
     * Each element goes through add, so nulls are skipped and every added attribute gets this
     * owner.
     */
    final void addAll(IGenericEnumerable<ExtendedAttribute> collection) {
        Iterator<ExtendedAttribute> iterator = collection.iterator();
        try {
            while (iterator.hasNext()) {
                add(iterator.next());
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public final void clear() {
        // Detaches every item before emptying the list, so removed attributes no longer report
        // this collection's owner.
        Iterator<ExtendedAttribute> iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().setOwner((IAssignable) null);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        items.clear();
    }

    /**
     * Compares each field ID with the text form of the number through StringHelper.areEqual and
     * returns the first match, or null. The finally block disposes the iterator on both paths.
     */
    final ExtendedAttribute findByFieldId(int fieldId) {
        String id = IntComparer.toString(fieldId);
        Iterator<ExtendedAttribute> iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                ExtendedAttribute obj = iterator.next();
                if (StringHelper.areEqual(obj.getFieldId(), id)) {
                    return obj;
                }
            }

            return null;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public final ExtendedAttribute get(int index) {
        return items.getItem(index);
    }

    final ExtendedAttribute getAttribute(final int index) {
        return get(index);
    }

    private void initOwners() {
        Iterator<ExtendedAttribute> iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().setOwner(owner);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public Iterator<ExtendedAttribute> iterator() {
        return items.iterator();
    }

    @Override
    public final boolean remove(Object item) {
        // Only a non-null item is detached. The cast means a non-attribute object throws
        // ClassCastException before the list is touched.
        if (item != null) {
            ((ExtendedAttribute)item).setOwner((IAssignable) null);
        }

        return items.remove(item);
    }

    @Override
    public final ExtendedAttribute remove(int index) {
        // The item is read and detached before removeAt runs, so the returned attribute already
        // has no owner.
        ExtendedAttribute value = items.getItem(index);
        if (value != null) {
            value.setOwner((IAssignable) null);
        }

        items.removeAt(index);
        return value;
    }

    /**
     * Detaches the replaced item, stores the new one and attaches it, then returns the old item.
     * Null may be stored and is left unattached.
     */
    public final ExtendedAttribute set(int index, ExtendedAttribute item) {
        ExtendedAttribute result = items.getItem(index);
        if (result != null) {
            result.setOwner((IAssignable) null);
        }

        items.setItem(index, item);
        if (item != null) {
            item.setOwner(owner);
        }

        return result;
    }

    @Override
    public final int size() {
        return items.size();
    }

    final void sortByFieldId() {
        items.sort(new AttributeComparer());
    }

    @Override
    public void sort(final Comparator comparer) {
        super.sort(comparer);
    }

    @Override
    Object getObject(int index) {
        return getAttribute(index);
    }

    /**
     * Nulls sort before any attribute. Two nulls are equal, and non-null attributes compare their
     * field IDs with StringHelper.compare using option 4.
     */
    private static class AttributeComparer implements Comparator<ExtendedAttribute> {
        public int compare(ExtendedAttribute x, ExtendedAttribute y) {
            if (x == null || y == null) {
                if (x == null && y == null) {
                    return 0;
                }

                if (x == null) {
                    return -1;
                }

                return 1;
            }

            return StringHelper.compare(x.getFieldId(), y.getFieldId(), (short) 4);
        }
    }
	/**
	 * The untyped overloads cast and delegate to the typed versions, so passing another type
	 * throws ClassCastException.
	 */
	@Override
	public Object set(int index, Object element) {
		return set(index, (ExtendedAttribute)element);
	}
	
	@Override
	public boolean add(Object element) {
		return add((ExtendedAttribute)element);
	}
}
