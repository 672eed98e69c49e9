/*
 * Keeps an ordered list of items behind the DOM list methods and the item indexer, wiring each
 * SVGValueType item to the list's own change notifications. Every mutating method first rejects
 * changes on a read-only list, then clones an SVGValueType item that is not detached, so the list
 * stores a copy instead of a value still held elsewhere. Added items pass through attach, which
 * clears their detached flag, subscribes to their change events and records the subscription in
 * subscribers; removed items pass through detach, which reverses those three steps. Multi-step
 * changes run inside an ObserverSuppressScope and raise a Length notification once it is disposed,
 * while changes inside any item are re-raised as a List notification.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.ObserverSuppressScope;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGValueType;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.common.EventHelper;
import com.belvovio.merger.internal.c.a.pd.internal.common.Observable;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyEventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.IndexerMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.events.ChangeEventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;

import java.util.Iterator;

/**
 * Abstract base whose subclasses fix the element type T; items that are not SVGValueType are
 * stored unchanged, with no cloning, detached flag or subscription.
 */
@Api
@DOMObjectAttribute
@DOMNoInterfaceObjectAttribute

@AbstractMarker
@Exported
@DocReference(mapped = true, matchKind = "origin", exactId = "", orderedId = "", nameId = "", truncatedId = "", memberId = "T:Aspose.Html.Dom.Svg.Collections.SVGListBase`1")
public abstract class SVGListBase<T> extends SVGValueType implements GenericList<T> {
    /**
     * Backing storage in list order; the long indices of the public methods are cast to int before
     * they reach it.
     */
    @Internal2

    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.itemsList")
    private final List2<T> itemsList = new List2<T>();
    /**
     * Holds one change-event subscription per attached SVGValueType item, keyed by the item
     * itself; detach and dispose release subscriptions through this map.
     */
    @Internal2

    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.subscribers")
    private final Dictionary2<T, Disposable> subscribers = new Dictionary2<T, Disposable>();

    /**
     * Return the number of the items in the list.
     */

    @DOMNameAttribute(name = "length")
    @Api

    @PropertyMarker

    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactId = "", orderedId = "", nameId = "", truncatedId = "", memberId = "P:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Length")
    public final long getLength() {
        // Converts the int size of itemsList to the long that the DOM length property returns;
        // gives the same value as getNumberOfItems.
        return TypeCast.convert(itemsList.size(), 9);
    }

    /**
     * Return the number of the items in the list.
     */

    @DOMNameAttribute(name = "numberOfItems")
    @Api

    @PropertyMarker

    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactId = "", orderedId = "", nameId = "", truncatedId = "", memberId = "P:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.NumberOfItems")
    public final long getNumberOfItems() {
        // Same computation as getLength; both names are exposed as separate DOM attributes.
        return TypeCast.convert(itemsList.size(), 9);
    }

    /**
     * A object in {@link SVGListBase} list with given index.
     *
     * @param index Index.
     * @return Returns object with given index.
     */

    @DOMNameAttribute(name = "item")

    @IndexerMetadata

    @Exported
    @DocReference(memberId = "I:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Index")
    public final T get_Item(long index) {
        // Indexer reads delegate to getItem, so the same upper-bound check and IndexSizeError
        // apply.
        return getItem(index);
    }

    /**
     * A object in {@link SVGListBase} list with given index.
     *
     * @param index Index.
     * @param value Value of assigned item.
     */

    @DOMNameAttribute(name = "item")

    @IndexerMetadata

    @Exported
    @DocReference(memberId = "I:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Index")
    public final void set_Item(long index, T value) {
        // Indexer writes go through replaceItem, so they clone a non-detached value, require index
        // below length and cannot append; set_Item(3, v) on a 3-item list throws.
        replaceItem(value, index);
    }


    /**
     * Creates an empty list that subclasses fill through the mutating methods.
     */
    @Api

    @DisposeMarker
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exactId = "", orderedId = "", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.#ctor", truncatedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.#ctor", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.#ctor()")
    protected SVGListBase() {
    }

    /**
     * Create SVGListBase from <paramref name="items"/>.
     *
     * @param items Items to be inserted in list.
     */

    @Api

    @DisposeMarker
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactId = "", orderedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.#ctor(#1)", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.#ctor", truncatedId = "", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.#ctor(IEnumerable<T>)")
    protected SVGListBase(GenericList<T> items) {
        // All source items are appended inside one scope, which is disposed in finally even if an
        // append throws.
        Disposable scope = new ObserverSuppressScope(this);
        try {
            // Each item goes through appendItem, so a source item that is still attached is cloned
            // and every SVGValueType item gets its own subscription.
            for (ElementEnumerator<T> enumerator = items.iterator(); enumerator.hasNext(); ) {
                T item = enumerator.next();
                this.appendItem(item);
            }
        } finally {

            if (scope != null) {
                scope.dispose();
            }

        }
    }

    /**
     * Append new item to the end of list.
     *
     * @param item The item to be added.
     * @return Added item.
     */

    @DOMNameAttribute(name = "appendItem")
    @Api

    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactId = "", orderedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.AppendItem(#1)", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.AppendItem", truncatedId = "", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.AppendItem(T)")
    public final T appendItem(T item) {
        // A read-only list rejects the change before anything is cloned or stored.
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        //The item being added can be selected from another list, in which case the item is copied and the new copy is inserted into the list.
        SVGValueType value = TypeCast.asType(item, SVGValueType.class);
        // When asType yields null the item is stored as given; a detached SVGValueType is stored
        // as the same instance.
        if (value != null && !value.isDetached()) {
            item = (T) value.deepClone();
        }
        // The item is stored before attach runs, so the Length notification raised inside attach
        // already sees the new size.
        itemsList.addItem(item);
        this.attach(item);
        // Returns the stored object, which may be the clone rather than the argument.
        return item;
    }

    /**
     * Set readonly for all itemList items.
     *
     * @return The read-only list.
     */
    @Override
    @ApiType
    @ApiOverride
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.AsReadOnly()")
    public SVGValueType asReadOnly() {
        // The base class produces the read-only instance; it is cast back to SVGListBase so its
        // items can be walked.
        SVGListBase base = (SVGListBase) super.asReadOnly();
        Iterator iterator = base.iterator();
        try {
            while (iterator.hasNext()) {
                // Each SVGValueType item also gets the READ_ONLY node flag, so the items
                // themselves are flagged and not only the list; other item types are left
                // untouched.
                SVGValueType item = TypeCast.asType(iterator.next(), SVGValueType.class);
                if (item != null) {
                    item.flags.set(Node.NodeFlags.READ_ONLY, true);
                }
            }
        } finally {
            // The iterator is disposed only when it implements Disposable; clear, initialize and
            // dispose repeat this pattern.
            if (TypeCast.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return base;
    }

    @Internal2

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Attach(T)")
    private void attach(T item) {
        // Only SVGValueType items are observed; other items skip the flag, subscription and map
        // entry but still trigger the Length notification below.
        if (TypeCast.isType(item, SVGValueType.class)) {
            SVGValueType value = TypeCast.asType(item, SVGValueType.class);
            // Clearing the detached flag marks the item as held by a list, so any later append of
            // the same instance to a list makes that list clone it.
            value.setDetached(false);
            // Subscribes to the item's property-change events, forwarding each event to OnNext.
            Disposable subscription =
                    Observable.fromEvents(value)
                            .subscribe(EventHelper.toObserver(new AttrListener<PropertyEventArgs<ChangeEventArgs>>() {
                                @Override
                                public void invoke(PropertyEventArgs<ChangeEventArgs> event) {
                                    SVGListBase.this.OnNext(event);
                                }
                            }));
            // Records the subscription so detach and dispose can release it later.
            subscribers.addItem(item, subscription);
        }

        // Raised on every attach, including inside a scope; batching methods raise Length again
        // after their scope is disposed.
        this.notifyPropertyChanged(this, "Length");
    }

    /**
     * Any change inside an item is reported as a change of the whole list under the property name
     * List; the event arguments themselves are not passed on.
     */
    private void OnNext(PropertyEventArgs<ChangeEventArgs> event) {
        this.notifyPropertyChanged(this, "List");
    }

    /**
     * Clear this list.
     */

    @DOMNameAttribute(name = "clear")
    @Api

    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exactId = "", orderedId = "", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Clear", truncatedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Clear", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Clear()")
    public final void clear() {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // Detaches all items inside one scope, then raises a single Length notification after the
        // scope is disposed.
        Disposable scope = new ObserverSuppressScope(this);
        try {
            Iterator iterator = itemsList.iterator();
            try {
                while (iterator.hasNext()) {
                    // Each item is detached while the list still holds it, so its subscription is
                    // released before the storage is emptied.
                    this.detach((T) iterator.next());
                }
            } finally {
                if (TypeCast.isType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            // Emptied only after the loop finishes, so itemsList is not changed while its iterator
            // is in use.
            itemsList.clear();
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
        // Raised even when the list was already empty.
        this.notifyPropertyChanged(this, "Length");
    }

    @Internal2

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Detach(T)")
    private void detach(T value) {
        // Reverses attach: sets the detached flag so the item can be reused without cloning, then
        // disposes and removes its subscription. Every SVGValueType item reaching here must have
        // gone through attach, because its subscription is looked up by key in subscribers.
        if (TypeCast.isType(value, SVGValueType.class)) {
            TypeCast.asType(value, SVGValueType.class).setDetached(true);
            subscribers.get_Item(value).dispose();
            subscribers.removeItemByKey(value);
        }
        this.notifyPropertyChanged(this, "Length");
    }


    /**
     * Disposes the subscriptions of all items.
     *
     * @param disposing Not used by this implementation.
     */

    @Override
    @Api
    @ApiOverride

    @DisposeMarker
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactId = "", orderedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Dispose(#1)", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Dispose", truncatedId = "", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Dispose(bool)")
    protected void dispose(boolean disposing) {
        // Disposes every recorded subscription; items stay in itemsList and their map entries
        // remain.
        Iterator iterator = subscribers.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                ((Disposable) iterator.next()).dispose();
            }
        } finally {
            if (TypeCast.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns an enumerator over the items of this list.
     *
     * @return Enumerator object.
     */

    @Override
    @Api

    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exactId = "", orderedId = "", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.GetEnumerator", truncatedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.GetEnumerator", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.GetEnumerator()")
    public final ElementEnumerator<T> iterator() {
        // Enumerates the backing list in storage order.
        return itemsList.iterator();
    }

    /**
     * Return the object from the list object at the specified index.
     */

    @DOMNameAttribute(name = "getItem")
    @Api

    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactId = "", orderedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.GetItem(#1)", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.GetItem", truncatedId = "", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.GetItem(ulong)")
    public final T getItem(long index) {
        // Only the upper bound is checked before the long index is cast to int; getItem(2) on a
        // 2-item list throws IndexSizeError.
        if (index >= this.getLength()) {
            ExceptionHelper.throwIndexSizeError();
        }
        return itemsList.get_Item((int) index);
    }

    /**
     * Clear all existing items from the list and re-initialize the list to contain one single item.
     *
     * @param item The item to be added.
     * @return Return item, that was added.
     */

    @DOMNameAttribute(name = "initialize")
    @Api

    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactId = "", orderedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Initialize(#1)", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Initialize", truncatedId = "", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.Initialize(T)")
    public final T initialize(T item) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // Inside one scope, the old items are detached and removed, then the new item is cloned if
        // needed and attached, leaving exactly one item.
        Disposable scope = new ObserverSuppressScope(this);
        try {
            Iterator iterator = itemsList.iterator();

            try {
                while (iterator.hasNext()) {
                    this.detach((T) iterator.next());
                }
            } finally {
                if (TypeCast.isType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }
            itemsList.clear();
            // The clone test runs after the old items were detached, so an item taken from this
            // same list is now flagged detached and is kept as the same instance instead of being
            // cloned.
            SVGValueType value = TypeCast.asType(item, SVGValueType.class);
            if (value != null && !value.isDetached()) {
                item = (T) value.deepClone();
            }

            // The new item is stored before attach runs, so the Length notification from attach
            // sees a size of one.
            itemsList.addItem(item);
            this.attach(item);
        } finally {

            if (scope != null) {
                scope.dispose();
            }

        }

        // Raised once more after the scope is disposed, in addition to the one from attach.
        this.notifyPropertyChanged(this, "Length");
        return item;
    }

    /**
     * Inserts a new item into the list at the specified position.
     *
     * @param item  The item to be added.
     * @param index The index to put inserted object.
     * @return Return added item.
     */

    @DOMNameAttribute(name = "insertItemBefore")
    @Api

    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactId = "", orderedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.InsertItemBefore(#2)", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.InsertItemBefore", truncatedId = "", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.InsertItemBefore(T,ulong)")
    public final T insertItemBefore(T item, long index) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // Cloning happens before the index is clamped, so the returned item may be a copy rather
        // than the argument.
        SVGValueType value = TypeCast.asType(item, SVGValueType.class);
        if (value != null && !value.isDetached()) {
            item = (T) value.deepClone();
        }

        // Indices past the end are clamped to the length, so the call appends; on a 3-item list,
        // index 7 becomes 3.
        if (index > this.getLength()) {
            index = this.getLength();
        }
        // No scope is opened here; the only notification is the Length raised by attach.
        itemsList.insertItem((int) index, item);
        this.attach(item);
        return item;
    }

    /**
     * Remove an existing item from the list.
     *
     * @param index The index of the item to be deleted.
     * @return Return the item being removed.
     */

    @DOMNameAttribute(name = "removeItem")
    @Api

    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactId = "", orderedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.RemoveItem(#1)", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.RemoveItem", truncatedId = "", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.RemoveItem(ulong)")
    public final T removeItem(long index) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // Removal needs an existing index; removeItem(3) on a 3-item list throws IndexSizeError.
        if (index >= this.getLength()) {
            ExceptionHelper.throwIndexSizeError();
        }

        // The item is read before removal so it can be detached and returned; detach flags it
        // detached, so it can be added to a list again without being cloned.
        T result = (T) itemsList.get_Item((int) index);
        itemsList.removeAt((int) index);
        this.detach(result);
        return result;
    }

    /**
     * Replace an existing item in the list with a new item.
     *
     * @param item  The replacement item.
     * @param index The index of the item to be replaced.
     * @return Return added item.
     */

    @DOMNameAttribute(name = "replaceItem")
    @Api

    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactId = "", orderedId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.ReplaceItem(#2)", nameId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.ReplaceItem", truncatedId = "", memberId = "M:Aspose.Html.Dom.Svg.Collections.SVGListBase`1.ReplaceItem(T,ulong)")
    public final T replaceItem(T item, long index) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        if (index >= this.getLength()) {
            ExceptionHelper.throwIndexSizeError();
        }

        //The item being added can be selected from another list, in which case the item is copied and the new copy is inserted into the
        //list.
        SVGValueType value = TypeCast.asType(item, SVGValueType.class);
        // The clone test runs before the old item is detached, so replacing an item with itself
        // clones it, because the item is still attached at this point.
        if (value != null && !value.isDetached()) {
            item = (T) value.deepClone();
        }
        Disposable scope = new ObserverSuppressScope(this);
        try {
            // The old item is detached first, releasing its subscription, then its slot is emptied
            // and refilled at the same index, so other items keep their positions.
            this.detach(itemsList.get_Item((int) index));
            itemsList.removeAt((int) index);
            itemsList.insertItem((int) index, item);
            this.attach(item);
        } finally {

            if (scope != null) {
                scope.dispose();
            }

        }

        // Raised once after the scope is disposed, even though the length is unchanged by a
        // replacement.
        this.notifyPropertyChanged(this, "Length");
        return item;
    }
}
