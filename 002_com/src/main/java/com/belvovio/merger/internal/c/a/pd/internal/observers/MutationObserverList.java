/*
 * Keeps an ordered list of mutation observer registrations. Each registration pairs an observer
 * with its own options object and a type byte that marks it as ordinary or transient. The two add
 * methods append to the end of the list. Transient entries also keep the registration they came
 * from, so they can be dropped by that source or by observer. removeObserver drops every entry for
 * an observer of either type. getCount and iterator read the list directly, and dispose empties
 * it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.observers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationObserver;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationObserverInit;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

public class MutationObserverList implements ItemCollection<MutationObserverList.Registration>, Disposable {
    /**
     * An entry's type is TYPE_OBSERVE (1) for ordinary registrations and TYPE_TRANSIENT (2) for
     * TransientRegistration; the removal loops test this byte before casting.
     */
    public static class Registration {
        public static final byte TYPE_OBSERVE = 1;
        public static final byte TYPE_TRANSIENT = 2;
        public MutationObserver observer;
        public byte type;
        public MutationObserverInit options = new MutationObserverInit();

        public Registration(MutationObserver observer, MutationObserverInit options) {
            // The public constructor always marks the entry TYPE_OBSERVE; only subclasses can
            // choose another type through the protected constructor.
            this(observer, options.Clone(), TYPE_OBSERVE);
        }

        protected Registration(MutationObserver observer, MutationObserverInit options, byte type) {
            // The options field starts as a fresh MutationObserverInit, and CloneTo writes into
            // it, so each registration holds its own options object rather than the one passed in.
            options.CloneTo(this.options);
            this.observer = observer;
            this.type = type;
        }
    }

    private static class TransientRegistration extends Registration {

        public TransientRegistration(MutationObserver observer, MutationObserverInit options, Registration source) {
            super(observer, options.Clone(), TYPE_TRANSIENT);
            // source is compared by reference in removeTransientsFrom, so it must be the exact
            // Registration instance that was passed to addTransientObserver.
            this.source = source;
        }

        public Registration source;
    }

    private GenericList<Registration> items = new GenericList<Registration>();

    public void addObserver(MutationObserver observer, MutationObserverInit init) {
        items.addItem(new Registration(observer, init.Clone()));
    }

    public void addTransientObserver(MutationObserver observer, MutationObserverInit init, Registration source) {
        items.addItem(new TransientRegistration(observer, init.Clone(), source));
    }

    /**
     Gets the number of observers.
     */
    public int getCount() {
        return items.size();
    }

    /**
     Gets an enumeration that can iterate over the observers.
     @return An enumeration that can iterate over the observers.
     */
    @Override
    public ItemIterator<Registration> iterator() {
        return items.iterator();
    }

    public void removeTransientsFrom(Registration source) {
        for (int i = 0; i < items.size(); i++) {
            final Registration item = items.get_Item(i);
            // The type test comes first and && short-circuits, so an ordinary entry is never cast
            // to TransientRegistration.
            if (item.type == Registration.TYPE_TRANSIENT && ((TransientRegistration) item).source == source) {
                items.removeAt(i);
                // removeAt shifts later items down by one, so the index is stepped back to recheck
                // the same slot; with matches at 2 and 3, the second one moves to 2 and is still
                // removed.
                i--;
            }
        }
    }

    public void removeTransientsFor(MutationObserver observer) {
        for (int i = 0; i < items.size(); i++) {
            final Registration item = items.get_Item(i);
            // Observers are matched by reference identity, and ordinary registrations for the same
            // observer stay in the list.
            if (item.type == Registration.TYPE_TRANSIENT && item.observer == observer) {
                items.removeAt(i);
                i--;
            }
        }
    }

    public void removeObserver(MutationObserver observer) {
        for (int i = 0; i < items.size(); i++) {
            final Registration item = this.items.get_Item(i);
            // No type test here, so both ordinary and transient entries for the observer are
            // removed.
            if (item.observer == observer) {
                items.removeAt(i);
                i--;
            }
        }
    }

    @Override
    public void dispose() {
        items.clear();
    }
}
