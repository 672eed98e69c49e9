/*
 * Presents the option children of a parent element as OptionElement wrappers, backed by a DOM
 * options collection for count, indexing and iteration. getOrCreate creates wrappers lazily and
 * caches one per DOM element in _options. As a result, get_Item, add and the iterator all hand out
 * the same wrapper for the same option. add and remove change the parent's children directly and
 * keep the cache in step.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.OptionsCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;

public class OptionCollection implements ItemCollection<OptionElement> {
	private HTMLElement _parentElement;
	/**
	 * Wrapper cache keyed by DOM element; entries are added on first access and removed only
	 * through remove.
	 */
	private Dictionary2<HTMLElement, OptionElement> _options = new Dictionary2<HTMLElement, OptionElement>();
	private OptionsCollection optionCollection;

	public OptionCollection(HTMLElement element, OptionsCollection options) {
		_parentElement = element;
		this.optionCollection = options;
	}

	public int getCount() {
		return optionCollection.getLength();
	}

	public OptionElement add() {
		// The option is created through the parent's owner document and appended as the parent's
		// last child before it is wrapped.
		HTMLOptionElement option = (HTMLOptionElement) _parentElement.getOwnerDocument().createElement("option");
		_parentElement.appendChild(option);
		return getOrCreate(option);
	}

	public void remove(OptionElement item) {
		// The element returned by removeChild is the key for the cache removal, so that option's
		// wrapper is discarded, and any later lookup of it would build a new one.
		HTMLOptionElement op = (HTMLOptionElement) _parentElement.removeChild(item.getHtmlElement());
		_options.removeItemByKey(op);
	}


	@Override
	public ItemIterator<OptionElement> iterator() {
		return new OptionCollectionIterator(this);
	}

	public OptionElement get_Item(int index) {
		// A null or non-HTMLElement entry at index raises the error built by DomErrorFactory
		// instead of returning null.
		HTMLElement item = TypeConverter.tryCast(optionCollection.get_Item(index), HTMLElement.class);
		if (item == null) {
			throw DomErrorFactory.create();
		}
		return getOrCreate(item);
	}

	/**
	 * The element must be an HTMLOptionElement, because it is cast when its wrapper is first
	 * created.
	 */
	private OptionElement getOrCreate(HTMLElement option) {
		if (!_options.containsKey(option)) {
			_options.addItem(option, new OptionElement((HTMLOptionElement) option));
		}

		return _options.get_Item(option);
	}
  
	/**
	 * Adapts the options collection's iterator by turning each DOM element into its cached
	 * wrapper. remove is unsupported, and dispose and reset pass through to the inner iterator.
	 */
	private static class OptionCollectionIterator implements ItemIterator{
		private OptionCollection owner;
		private ItemIterator<Element> elements;

		public OptionCollectionIterator(OptionCollection owner) {
			this.owner = owner;
			elements = owner.optionCollection.iterator();
		}


		@Override
		public void dispose() {
			elements.dispose();
		}


		@Override
		public boolean hasNext() {
			return elements.hasNext();
		}

		@Override
		public void reset() {
			elements.reset();
		}

		public OptionElement nextOption() {
			return owner.getOrCreate((HTMLElement) elements.next());
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next() {
			return nextOption();
		}
	}
}
