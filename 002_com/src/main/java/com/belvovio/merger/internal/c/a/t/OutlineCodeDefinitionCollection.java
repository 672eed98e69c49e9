/*
 * Keeps outline code definitions in a List and exposes them through AttributeCollectionBase, whose
 * untyped getObjectAt and add(Object) hooks delegate to the typed members here.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Holds a collection of outline code definitions.
 */
public class OutlineCodeDefinitionCollection extends AttributeCollectionBase {

	private final List<OutlineCodeDefinition> items;

	OutlineCodeDefinitionCollection() {
		items = new List<OutlineCodeDefinition>();
	}

	OutlineCodeDefinitionCollection(List<OutlineCodeDefinition> list) {
		this.items = new List<OutlineCodeDefinition>(list);
	}

	public boolean add(OutlineCodeDefinition element) {
		items.addItem(element);
		return true;
	}

	@Override
	public OutlineCodeDefinition get(int index) {
		return items.getItem(index);
	}

	final OutlineCodeDefinition getAt(int index) {
		return get(index);
	}

	@Override
	public Iterator<OutlineCodeDefinition> iterator() {
		return items.iterator();
	}

	@Override
	public OutlineCodeDefinition remove(int index) {
		final OutlineCodeDefinition item = items.getItem(index);
		items.removeItem(item);
		return item;
	}

	@Override
	public int size() {
		return items.size();
	}

	/**
	 * The comparator argument is ignored: sorting always uses FieldIdComparer, so definitions end
	 * up ordered by field id with null entries first.
	 */
	@Override
	public void sort(Comparator comparator) {
		items.sort(new OutlineCodeDefinition.FieldIdComparer());
	}

	@Override
	Object getObjectAt(int index) {
		return getAt(index);
	}

	/**
	 * Untyped entry point from the base class; an argument that is not an OutlineCodeDefinition
	 * throws ClassCastException.
	 */
	@Override
	public boolean add(Object element) {
		return add((OutlineCodeDefinition) element);
	}

	
}
