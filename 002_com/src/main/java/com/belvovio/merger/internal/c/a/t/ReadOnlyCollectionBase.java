/*
 * Holds items in a backing list and exposes them by index through get, getItemAt and size. The
 * package-private addItem and insert are the only ways shown to add entries.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

public class ReadOnlyCollectionBase<T> extends AttributeCollectionBase<T> {
	private IGenericList<T> items = new List<T>();

	ReadOnlyCollectionBase() {
	}

	/**
	 * The given list is stored as is, so it becomes the backing store for later reads and writes.
	 */
	ReadOnlyCollectionBase(IGenericList<T> items) {
		this.items = items;
	}

	ReadOnlyCollectionBase(java.util.List<T> list) {
		this.items = List.fromJava(list);
	}

	void addItem(T item) {
		items.addItem(item);
	}

	void insert(final int index, T item) {
		items.insertItem(index, item);
	}

	@Override
	public T get(final int index) {
		return items.getItem(index);
	}

	@Override
	T getItemAt(final int index) {
		return get(index);
	}

	@Override
	public final int size() {
		return items.size();
	}
}
