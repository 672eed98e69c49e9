/*
 * A collection of strings backed by the library's own ArrayList, with each call passed straight
 * through to it. Only addItem puts values into items, so the String cast in get_Item holds for
 * every stored item.
 */
package com.belvovio.merger.internal.c.a.e.system.collections.specialized;

import com.belvovio.merger.internal.c.a.e.system.Array;
import com.belvovio.merger.internal.c.a.e.system.collections.ArrayList;
import com.belvovio.merger.internal.c.a.e.system.collections.ICollection;
import com.belvovio.merger.internal.c.a.e.system.collections.IEnumerable;
import com.belvovio.merger.internal.c.a.e.system.collections.IEnumerator;

public class StringCollection implements ICollection<String>,IEnumerable<String> {

	private ArrayList items;

	public StringCollection() {
		items = new ArrayList();
	}

	public String get_Item(int index) {
		return (String)items.get_Item(index);
	}

	public int size() {
		return items.size();
	}

	public int addItem(String value) {
		return items.addItem(value);
	}

	public boolean contains(String value) {
		return items.contains(value);
	}

	public Object getSyncRoot() {
		return this;
	}

	public void copyTo(Array array, int arrayIndex)
	{
		// An empty collection returns at once, so items.copyTo is never reached and neither array
		// nor arrayIndex is examined.
		if (items.size() == 0) {
			return;
		}

		items.copyTo(array, arrayIndex);
	}

	@Override
	public IEnumerator iterator() {
		return items.iterator();
	}

}
