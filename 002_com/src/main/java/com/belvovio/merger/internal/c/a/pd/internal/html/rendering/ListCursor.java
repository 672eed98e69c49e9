package com.belvovio.merger.internal.c.a.pd.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;

public class ListCursor<T> implements IListIterator<T>, IBidirectionalIterator<T>
{
	/**
	 * position is the index next() returns; lastIndex is the element last returned by next or
	 * previous, or -1.
	 */
	private int position = 0;
	private GenericList<T> source;
	private int lastIndex = -1;
	public ListCursor(GenericList<T> list)
	{
		this.source = list;
	}
	public ListCursor(GenericList<T> list, int startPos)
	{
		this.source = list;
		this.position = startPos;
	}
	@Override
	public void remove()
	{
		// Removes the element last returned and moves the cursor back one unless that element was
		// returned by previous; with no element last returned it throws.
		if (this.lastIndex >= 0)
		{
			this.source.removeAt(this.lastIndex);
			if (this.lastIndex != this.position) --this.position;
			this.lastIndex = -1;
		}
		else
		{
			throw new InvalidNodeException();
		}
	}
	@Override
	public void set(T e)
	{
		// Replaces the element last returned by previous, otherwise the element just before the cursor.
		this.source.set_Item(this.lastIndex == this.position ? this.lastIndex : this.position - 1, e);
	}
	@Override
	public void add(T e)
	{
		// Inserts at the cursor and steps past it, so next() still returns the element it would
		// have returned before.
		this.source.insertItem(this.position++, e);
	}
	@Override
	public boolean hasNext()
	{
		// A null list counts as empty.
		return this.source != null && this.position < this.source.size();
	}
	@Override
	public T next()
	{
		if (this.position < this.source.size())
		{
			this.lastIndex = this.position;
			return this.source.get_Item(this.position++);
		}
		else throw new InvalidNodeException();
	}
	@Override
	public boolean hasPrevious()
	{
		return this.position > 0;
	}
	@Override
	public T previous()
	{
		// Throws at the start of the list instead of returning null.
		if (this.position <= 0) throw new InvalidNodeException();
		this.lastIndex = this.position - 1;
		return this.source.get_Item(--this.position);
	}
	@Override
	public int nextIndex()
	{
		return this.position;
	}
	@Override
	public int previousIndex()
	{
		return this.position - 1;
	}
}
