package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGValueType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.ListChangeScope;
import com.belvovio.merger.internal.c.a.pd.internal.reactive.ChangeEvent;
import com.belvovio.merger.internal.c.a.pd.internal.reactive.EventSource;
import com.belvovio.merger.internal.c.a.pd.internal.reactive.PromiseReactionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.changes.ChangeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Callback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/**
 * Base class for SVG value lists.
 *
 * @param <T> the type of value that is in the list
 */

@DOMObjectAttribute
@DOMNoInterfaceObjectAttribute
public abstract class SVGListBase<T> extends SVGValueType implements ItemCollection<T> {

    /**
     * itemsList keeps the items in DOM order. subscribers maps each attached SVGValueType item to
     * the subscription that forwards its changes, so detach can find and dispose that
     * subscription.
     */
    private final GenericList<T> itemsList = new GenericList<T>();
    private final Dictionary2<T, Disposable> subscribers = new Dictionary2<T, Disposable>();

    /**
     * Ctor
     */
    protected SVGListBase() {
    }

    /**
     * Ctor
     *
     * @param value The value.
     */
    protected SVGListBase(ItemCollection<T> value) {


        // Every item goes through appendItem, so an item still attached elsewhere is deep-cloned
        // rather than shared with the source collection. The scope is disposed in finally even if
        // an append throws part way.
        final Disposable listening = new ListChangeScope(this);
        try {
            for (final T item : value) {
                appendItem(item);
            }
        } finally {
            if (listening != null) {
                listening.dispose();
            }
        }

    }


    /**
     * Indexer
     *
     * @param index The index.
     * @return The value
     */
    @DOMNameAttribute(name = "item")
    public T get_Item(long index) {
        return getItem(index);
    }

    /**
     * Indexer
     *
     * @param index The index.
     * @param value The value
     */
    @DOMNameAttribute(name = "item")
    public void set_Item(long index, T value) {
        replaceItem(value, index);
    }

    /**
     * [DOM] Returns the number of items in the list.
     * This is a legacy alias for numberOfItems.
     */
    @DOMNameAttribute(name = "length")
    public long getLength() {
        return TypeExtensions.castToLong(itemsList.size(), 9);
    }

    /**
     * [DOM] Returns the number of items in the list.
     */
    @DOMNameAttribute(name = "numberOfItems")
    public long getNumberOfItems() {
        return TypeExtensions.castToLong(itemsList.size(), 9);
    }

    /**
     * [DOM] Removes all entries from the list.
     */
    @DOMNameAttribute(name = "clear")
    public void clear() {
        // The read-only check comes before any change, so a rejected call leaves both the items
        // and their subscriptions untouched.
        if (isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }


        final Disposable listening = new ListChangeScope(this);
        try {


            // Items are detached before the backing list is cleared, because once it is cleared
            // the items whose subscriptions must be disposed are gone.
            Iterator<T> iterator = itemsList.iterator();
            try {
                while (iterator.hasNext()) {
                    detach(iterator.next());
                }
            } finally {
                // The iterator is disposed only when it implements Disposable.
                if (TypeExtensions.isType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            itemsList.clear();
        } finally {
            if (listening != null) {
                listening.dispose();
            }
        }

        // This Length notification runs after the change scope is closed.
        super.notifyPropertyChanged(this, "Length");
    }

    /**
     * [DOM] Removes all existing entries, and then adds the single item given
     *
     * @param value The value.
     * @return The value.
     */
    @DOMNameAttribute(name = "initialize")
    public T initialize(T value) {
        if (isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }


        final Disposable listening = new ListChangeScope(this);
        try {

            Iterator<T> iterator = itemsList.iterator();
            try {
                while (iterator.hasNext()) {
                    detach(iterator.next());
                }
            } finally {
                if (TypeExtensions.isType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }


            itemsList.clear();

            // An SVGValueType value that is still attached somewhere is deep-cloned, so the stored
            // and returned object can differ from the argument. Other values, and already detached
            // ones, are stored as given.
            SVGValueType val = TypeExtensions.asType(value, SVGValueType.class);

            if (val != null) {
                if (val.isDetached() == false) {
                    value = (T) val.deepClone();
                }
            }
            itemsList.addItem(value);

            attach(value);
        } finally {
            if (listening != null) {
                listening.dispose();
            }
        }

        super.notifyPropertyChanged(this, "Length");
        return value;

    }

    /**
     * [DOM] Returns the n-th element of the list; throws if no such index exists.
     *
     * @param index The index.
     * @return The value.
     */
    @DOMNameAttribute(name = "getItem")
    public T getItem(long index) {
        // An index at or past the length throws an index error. For example, a list of 3 items
        // accepts indexes 0 to 2.
        if (index >= getLength()) {
            throw DomErrorFactory.indexError();
        }

        return itemsList.get_Item((int) index);
    }

    /**
     * [DOM] Inserts newItem before the item at the given index into the list.
     *
     * @param newItem The new item
     * @param index   The index.
     * @return The value.
     */
    @DOMNameAttribute(name = "insertItemBefore")
    public T insertItemBefore(T newItem, long index) {
        if (isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }

        SVGValueType val = TypeExtensions.asType(newItem, SVGValueType.class);

        if (val != null) {
            if (val.isDetached() == false) {
                newItem = (T) val.deepClone();
            }
        }
        // If the index is larger than the number of items in the list, the new item is appended to the end of the list.
        if (index > this.getLength()) {
            // For example, with 3 items an index of 7 becomes 3, which is the append position.
            index = this.getLength();
        }

        itemsList.insertItem((int) index, newItem);
        // Attach runs on the stored object, which may be a clone, so the subscription watches the
        // item that is actually in the list.
        attach(newItem);
        return newItem;

    }

    /**
     * [DOM] Replaces the item for the n-th from the given index and returns it.
     *
     * @param newItem The new item
     * @param index   The index.
     * @return The value.
     */
    @DOMNameAttribute(name = "replaceItem")
    public T replaceItem(T newItem, long index) {
        if (isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }

        if (index >= getLength()) {
            throw DomErrorFactory.indexError();
        }


        // The clone is made before the scope opens and before the list is touched.
        SVGValueType val = TypeExtensions.asType(newItem, SVGValueType.class);

        if (val != null) {
            if (val.isDetached() == false) {
                newItem = (T) val.deepClone();
            }
        }


        final Disposable listening = new ListChangeScope(this);
        try {

            // The old item is detached while it is still reachable, so its subscription is
            // disposed. The new item goes in at the same index, so the other items keep their
            // positions.
            detach(itemsList.get_Item((int) index));
            itemsList.removeAt((int) index);
            itemsList.insertItem((int) index, newItem);

            attach(newItem);
        } finally {
            if (listening != null) {
                listening.dispose();
            }
        }

        super.notifyPropertyChanged(this, "Length");
        return newItem;
    }

    /**
     * [DOM] Removes the n-th item from the list and returns it.
     *
     * @param index The index.
     * @return The value.
     */
    @DOMNameAttribute(name = "removeItem")
    public T removeItem(long index) {
        if (isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }

        if (index >= getLength()) {
            throw DomErrorFactory.indexError();
        }


        // The item is read before removeAt so it can be detached and returned.
        T obj = itemsList.get_Item((int) index);
        itemsList.removeAt((int) index);
        detach(obj);
        return obj;

    }

    /**
     * [DOM] Adds newItem to the end of the list.
     *
     * @param newItem The new item
     * @return The value.
     */
    @DOMNameAttribute(name = "appendItem")
    public T appendItem(T newItem) {
        if (isReadOnly()) {
            throw DomErrorFactory.readOnlyError();
        }


        SVGValueType val = TypeExtensions.asType(newItem, SVGValueType.class);

        if (val != null) {
            if (val.isDetached() == false) {
                newItem = (T) val.deepClone();
            }
        }

        itemsList.addItem(newItem);
        attach(newItem);
        return newItem;
    }

    @Override
    public ItemIterator<T> iterator() {
        return itemsList.iterator();
    }


    /**
     * Marks an SVGValueType item as detached and disposes its subscription. It expects a
     * subscription recorded by attach. Length is notified for every item, including items that are
     * not SVGValueType.
     */
    private void detach(T newItem) {

        if (TypeExtensions.isType(newItem, SVGValueType.class)) {
            TypeExtensions.asType(newItem, SVGValueType.class).setDetached(true);
            this.subscribers.get_Item(newItem).dispose();
            this.subscribers.removeItemByKey(newItem);
        }
        super.notifyPropertyChanged(this, "Length");
    }

    /**
     * Clearing the detached flag means a later insert of this same object into another list
     * deep-clones it instead of sharing it.
     */
    private void attach(T newItem) {

        if (TypeExtensions.isType(newItem, SVGValueType.class)) {
            SVGValueType valueType = TypeExtensions.asType(newItem, SVGValueType.class);
            valueType.setDetached(false);
            // forward changes of the item as a change of the list
            Disposable listener = EventSource.observe(valueType).subscribe(PromiseReactionFactory.create(new Callback<ChangeEvent<ChangeInfo>>() {
                @Override

                public void onListChanged(ChangeEvent<ChangeInfo> ev) {

                    // A change inside an item is reported on the list as a "List" property change.
                    notifyPropertyChanged(SVGListBase.this, "List");
                }
            }));
            this.subscribers.addItem(newItem, listener);
        }
        super.notifyPropertyChanged(this, "Length");
    }


    /**
     * Disposes the subscriptions to the items of the list.
     *
     * @param disposing not used
     */
    @Override
    protected void dispose(boolean disposing) {
        // Only the subscriptions are disposed. The map is not cleared and the items are not marked
        // detached.
        Iterator<Disposable> iteratorDispossable = this.subscribers.getValues().iterator();
        try {
            while (iteratorDispossable.hasNext()) {
                Disposable sub = iteratorDispossable.next();
                sub.dispose();
            }
        } finally {
            if (TypeExtensions.isType(iteratorDispossable, Disposable.class)) {
                ((Disposable) iteratorDispossable).dispose();
            }
        }
    }

    /**
     * Returns a read-only copy of the list whose items are marked read-only too.
     *
     * @return The value.
     */
    @Override
    public SVGValueType asReadOnly() {
        // The READ_ONLY flag is set on the items of the copy returned by the base class. Items
        // that are not SVGValueType are left as they are.
        SVGListBase<?> copy = (SVGListBase<?>) super.asReadOnly();
        Iterator<?> children = copy.iterator();
        try {
            while (children.hasNext()) {
                Object child = children.next();
                SVGValueType item = TypeExtensions.asType(child, SVGValueType.class);
                if (item != null) {
                    item.flags.set(Node.Flags.READ_ONLY, true);
                }
            }
        } finally {
            if (TypeExtensions.isType(children, Disposable.class)) {
                ((Disposable) children).dispose();
            }
        }
        return copy;

    }
}
