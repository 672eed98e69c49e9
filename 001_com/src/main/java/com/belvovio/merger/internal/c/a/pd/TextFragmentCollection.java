package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IndexOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.util.IdGenerator;

import java.util.Iterator;
import java.util.ListIterator;

/** 
 Represents a collection of <see cref="T:com.belvovio.merger.internal.c.a.pd.TextFragment"/> objects in the Page,
 You can't create this object.
*/
public final class TextFragmentCollection implements Iterable<TextFragment>
{
	/**
	 * Indexing is 1-based: get_Item and removeAt both take 1 for the first fragment.
	 */
	private List<TextFragment> fragments = new List<TextFragment>();
	private Object syncRoot;

	/** 
	 Returns the number of elements contained in the collection.
	 
	 @return int 
	*/
	public int size()
	{
		return fragments.size();

	}

	/** 
	 Returns any object that can be used to synchronize access to the collection.
	 
	 @return Object 
	*/
	public Object getSyncRoot()
	{
		return syncRoot;
	}

	/** 
	 Gets a value indicating whether access to the collection is synchronized (thread-safe).
	 
	 @return bool 
	*/
	public boolean isSynchronized()
	{
		return false;
	}

	/** 
	 Gets a value indicating whether the collection is read-only.
	 
	 @return bool 
	*/
	public boolean isReadOnly()
	{
		return false;
	}

	TextFragmentCollection()
	{
		// The collection does no locking of its own, as isSynchronized reports, so callers must
		// synchronize on this object themselves.
		syncRoot = new Object();
	}

	/** 
	 Adds an item to the collection.
	 
	 @param item Item object.
	*/
	public void add(TextFragment item)
	{
		fragments.addItem(item);
	}

	final void addAll(TextFragmentCollection collection)
	{
		for (TextFragment tf : collection)
		{
			// Appends in the argument's iteration order and keeps duplicates.
			fragments.add(tf);
		}
	}

	void removeAt(int index)
	{
		// No range check here; index 1 removes the first fragment.
		fragments.removeAt(index - 1);
	}

	/** 
	 Returns an iterator for collection objects.
	 
	 @return Iterator over the text fragments.
	*/
	@Override
	public Iterator<TextFragment> iterator()
	{
		return new TextFragmentIterator(fragments);
	}

	final List<TextFragment> getFragmentList()
	{
		return fragments;
	}

	/** 
	 Copies collection elements to array
	 
	 @param array The array to receive the elements
	 @param index Sertaing index
	*/
	public void copyTo(TextFragment[] array, int index)
	{
		PdfDocument doc = null;
		for (TextFragment tf : this)
		{
			// Fragments are written from array[index] onward, one slot each in iteration order, so
			// the array needs size() free slots from index.
			ArrayUtil.wrap((Object) array).setValue(tf, index++);
			if (tf.getSegments().size() > 0)
			{
				if (tf.getSegments().get_Item(1).getDocument() != null)
				{
					doc = tf.getSegments().get_Item(1).getDocument();
				}
			}
		}
	}

	/** 
	 Removes all elements from the collection
	*/
	public void clear()
	{
		fragments.clear();
	}

	/** 
	 Provides function to check if collection contains specific item
	 
	 @param item Checking item
	 @return true if item exists in collection else false
	*/
	public boolean contains(TextFragment item)
	{
		return fragments.containsItem(item);
	}

	/** 
	 Provides function to remove specific item from collection
	 
	 @param item Checking item
	 @return Boolean true if success else false
	*/
	public boolean remove(TextFragment item)
	{
		return fragments.removeItem(item);
	}

	/** 
	 Gets an item.
	*/
	public TextFragment get_Item(int index)
	{
		// Valid indexes run from 1 to size; 0 and size + 1 throw. With 3 fragments, get_Item(3)
		// returns the last one.
		if (index > 0 && index <= fragments.size())
		{
			return fragments.get_Item(index - 1);
		}
		else
		{
			throw new IndexOutOfRangeException("Invalid index: index should be in the range [1..n] where n equals to the text fragments count.");
		}
	}

	/**
	 * Iterates the live backing list, not a snapshot.
	 */
	private static class TextFragmentIterator implements Iterator < TextFragment >
	{
		private java.util.ListIterator<TextFragment> listIterator;

		TextFragment current;

		private static long currentId = IdGenerator.nextId();

		public TextFragmentIterator(List<TextFragment> fragments)
		{
	
			if (listIterator == null)
			{
				listIterator = fragments.listIterator();
			}
		}

		@Override
		public boolean hasNext()
		{
			return listIterator.hasNext();
		}

		public TextFragment nextFragment()
		{
			current = TypeCast.castTo(listIterator.next(), TextFragment.class);
			PdfDocument doc = current.getSegments().size() > 0 ? current.getSegments().get_Item(1).getDocument() : null;
			return current;
		}

		public void reset()
		{
		}

		@Override
		public void remove()
		{
			// Removes from the backing list, so removing through the iterator changes this
			// collection.
			listIterator.remove();
		}

		@Override
		public TextFragment next()
		{
			return  nextFragment();
		}
	}
}
