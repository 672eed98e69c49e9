package com.belvovio.merger.internal.c.a.pd.vector;

import com.belvovio.merger.internal.c.a.pd.internal.l10f.lc;
import com.belvovio.merger.internal.c.a.pd.internal.l2j.ld;
import com.belvovio.merger.internal.c.a.pd.internal.l65k.lh;
import com.belvovio.merger.internal.c.a.pd.internal.l88p.lb;
import com.belvovio.merger.internal.c.a.pd.internal.l88p.le;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lk;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10l;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l4k;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l4n;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5f;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6n;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l8t;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ly;

import java.util.Iterator;

/**
 * Represents the graphical elements collection.
 */
public final class GraphicElementCollection implements Iterable<GraphicElement> {
	/**
	 * The package constructor and toList share this list by reference; edits made through them
	 * skip the parent check and change notification.
	 */
	private l0t<GraphicElement> elements = new l0t<GraphicElement>();
    /**
     * One id for all collections, passed with the context to lc.lf in get_Item; ElementIterator
     * keeps its own separate id.
     */
    private static long uniqueId = ld.lk();
    
    private l4k changeHandler;
    
    /**
     * This initializer runs during field initialization, so changeHandler is set before any
     * constructor body and notifyChanged finds it non-null.
     */
    final com.belvovio.merger.internal.c.a.pd.internal.l88p.lf<l4k> changeNotifier =
            new com.belvovio.merger.internal.c.a.pd.internal.l88p.lf<l4k>() { {
        changeHandler = new l4k() {
			
			@Override
			public void lI(Object sender, l4n e) {
				// forwards the event to every registered handler
				for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
					l4k handler = (l4k) iterator.next();
					handler.lI(sender, e);
				}
			}
		};
	}};
    
    private XFormPlacement parent;
    private boolean hasParent;
    
    /**
     * Returns the parent XForm object of a graphic elements collection.
     * @return parent XForm object of a graphic elements collection
     */
    final XFormPlacement getParent() {
        return parent;
    }
    
    /**
     * Initializes a new instance of the GraphicElementCollection class.
     */
    public GraphicElementCollection() {
        // No parent yet: the first add adopts its element's parent, null included.
        this.hasParent = false;
    }
    
    /**
     * Creates graphic elements collection for the specified elements.
     * @param elements the elements for graphic elements collection
     */
    GraphicElementCollection(l0t<GraphicElement> elements) {
        this.elements = elements;
        this.hasParent = false;
    }
    /**
     * Returns an enumerator that iterates through a collection.
     *
     * @return an IEnumerator object that can be used to iterate through the collection.
     */
	@Override
    public final lk<GraphicElement> iterator() {
        return new ElementIterator(elements);
    }
    
    /**
     * Returns an enumerator that iterates through a collection.
     *
     * @return an IEnumerator object that can be used to iterate through the collection.
     */
    @le
    public final com.belvovio.merger.internal.c.a.pd.internal.l64n.l0t iterator_Rename_Namesake() {
        return new ElementIterator(elements);
    }
    
    /**
     * Adds an graphic element to the end of the collection.
     *
     * @param element the element to add
     */
    public final void add(GraphicElement element) {
        // The first element added fixes the parent; every later one must match it or the call
        // throws before the list changes.
        if (this.hasParent) {
            if (!l8t.lf(this.parent, element.getParent())) {
                throw new l6n("All elements in the collection should have the same parent.");
            }
        } else {
            this.parent = element.getParent();
            this.hasParent = true;
        }
        this.elements.addItem(element);
        this.notifyChanged();
    }
    
    /**
     * Removes all items from the collection.
     */
    public final void clear() {
        // Resetting hasParent lets the next add set a new parent; the old value stays in parent
        // until then.
        this.elements.clear();
        this.hasParent = false;
        this.notifyChanged();
    }
    
    /**
     * Determines whether an element is in the collection.
     *
     * @param item The Element to locate in the collection.
     * @return bool Is the element in the collection.
     */
    public final boolean contains(GraphicElement item) {
        return this.elements.containsItem(item);
    }
    
    /**
     * Copies elements of the collection to an array.
     *
     * @param array The one-dimensional array that is the destination
     * of the specified elements copied from collection.
     * @param index The index in array at which copying begins.
     */
    public final void copyTo(GraphicElement[] array, int index) {
        Iterator<GraphicElement> it = this.iterator();
        try {
            while (it.hasNext()) {
                GraphicElement element = it.next();
                // index advances per element, so elements land at index, index + 1, and so on in
                // iteration order.
                ly.lI((Object) array).lj(element, index++);
            }
        } finally {
            // Dispose only when the iterator implements l5f.
            if (lb.lf(it, l5f.class)) {
                ((l5f) it).dispose();
            }
        }
        this.notifyChanged();
    }
    
    /**
     * Removes the specified element from the collection.
     *
     * @param item The Element to remove from the collection.
     * @return bool Is the element removed from the collection.
     */
    public final boolean remove(GraphicElement item) {
    	boolean result = this.elements.removeItem(item);
        // hasParent turns false only once the list is empty, so a collection emptied by removals
        // accepts a new parent; it is recomputed even when item was absent.
        this.hasParent = this.elements.size() != 0;
        this.notifyChanged();
        return result;
    }
    
    /**
     * Gets the number of elements contained in the collection.
     *
     * @return int The count number.
     */
    public final int size() {
        return this.elements.size();
    }
    
    /**
     * Converts the values of the collection in generic list format.
     *
     * @return List of elements in the list format
     */
    public final l0t<GraphicElement> toList () {
        // Returns the internal list itself, not a copy.
        return this.elements;
    }
    
    /**
     * Returns a string that represents the current object.
     *
     * @return A string that represents the current object.
     */
	@Override
    public String toString() {
        return l10l.lI(lh.lt(), "Count = {0}", new Object[]{Integer.valueOf(this.elements.size())});
    }

    /**
     * Gets the element at the specified index.
     *
     * @param index The one-based index of the element to get.
     * @return Return the element at the specified index.
     */
    public final GraphicElement get_Item(int index) {
        // One-based: index 1 is the first element; 0, negative values and anything above size
        // throw.
        if (index > 0 && index <= this.elements.size()) {
            // The context call is skipped for elements without a context.
            if (this.elements.get_Item(index - 1).getContext() != null) {
                lc.lf(this.elements.get_Item(index - 1).getContext(), index, uniqueId);
            }
            return this.elements.get_Item(index - 1);
        }
        throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.lh("Invalid index: index should be in the range [1..n] where n equals to " +
                "the elements count.");
    }
    
    /**
     * Gets a value indicating whether the collection is read-only. True if the collection is read-only; otherwise, false.
     *
     * @return bool return whether the collection is read-only
     */
    @le
    public final boolean isReadOnly() {
        return false;
    }
    
    private void notifyChanged() {
        if (changeHandler != null) {
            changeHandler.lI(this, l4n.Empty);
        }
    }
    
    
    private static class ElementIterator
    implements lk {
    	private lk<GraphicElement> elementIterator;
        /**
         * Separate from the collection's uniqueId.
         */
        private static long uniqueId = ld.lk();
        private int index = 0;
        
        public ElementIterator(l0t<GraphicElement> elements) {
            this.elementIterator = elements.iterator();
        }
        
        @Override
        public final boolean hasNext() {
            // index counts hasNext calls. From the second call on, hasNext takes the next wrapped
            // element and ends iteration when lc.lI is true for its context at position index + 1.
            if (index > 0) {
                GraphicElement element = this.elementIterator.next();
                if (element.getContext() != null
                    && lc.lI(element.getContext(), this.index + 1, uniqueId)) {
                    return false;
                }
            }
            this.index++;
            return this.elementIterator.hasNext();
        }
        
        @Override
        public final void reset() {
            // Rewinding both lets the first-call rule of hasNext apply again.
            this.elementIterator.reset();
            this.index = 0;
        }
        
        public final GraphicElement nextElement() {
            GraphicElement element = this.elementIterator.next();
            if (element.getContext() != null) {
                lc.lI(element.getContext(), this.index + 1, uniqueId);
            }
            return element;
        }
        
        @Override
        public final void dispose() {
        	
        }
		@Override
		public void remove() {
			 // Removal must go through the collection so parent tracking and notification run.
			 throw new UnsupportedOperationException(); 
			
		}
		@Override
		public Object next() {
			return nextElement();
		}
    }

}
