/*
 * Presents outline masks held in an IGenericList as a java.util.List that supports adding,
 * index-based removal, lookup, iteration and size. The package-level addAll appends every mask
 * from an IGenericEnumerable in iteration order and disposes the iterator afterwards.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.AbstractList;
import java.util.Iterator;

/// 
  /// Represents a collection of masks of an outline code.
  /// 
  public class OutlineMaskCollection extends AbstractList<OutlineMask>
  {
	private final IGenericList<OutlineMask> items;
	
	OutlineMaskCollection()
	{
		this.items = new List<OutlineMask>();
	}
	
	/**
	 * Stores the caller's list reference itself, so masks added through either reference appear in
	 * both.
	 */
	OutlineMaskCollection(IGenericList<OutlineMask> items)
	{
		this.items = items;
	}

    @Override
    public boolean add(OutlineMask o)
    {
    	this.items.addItem(o);
    	return true;
    }
    
	/**
	 * The parameter shadows the field, so this.items is required to append to the backing list and
	 * not to the source. Masks are appended in iteration order.
	 */
	final void addAll(IGenericEnumerable<OutlineMask> items)
	{
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				OutlineMask item = (OutlineMask) iterator.next();
				this.items.addItem(item);
			}
		}
		finally
		{
			// Runs even if a cast or addItem fails, disposing a Disposable iterator; masks added
			// before the failure remain.
			if (TypeCaster.isInstance(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
	}
	
    @Override
    public OutlineMask get(int index)
    {
        return items.getItem(index);
    }
    
    @Override
    public Iterator<OutlineMask> iterator()
    {
    	return items.iterator();
    }

    
    @Override
    public OutlineMask remove(int index)
    {
      // The mask is read before removeAt so the removed element can be returned, as List.remove
      // requires.
      OutlineMask removedElement = items.getItem(index);
      items.removeAt(index);
      return removedElement;
    }

    @Override
    public final int size()
    {
        return items.size();
    }
	
  }
