/*
 * Presents OLE objects held in an IGenericList as a java.util.List, reading through get and size.
 * Inherited AbstractList mutators are not overridden, so appending goes through the package-level
 * addAll, which copies items from any IGenericEnumerable.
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
  /// Represents a collection of <see cref="OleObject"/> objects.
  /// 
  public class OleObjectCollection extends AbstractList<OleObject>
  {
	private final IGenericList<OleObject> items;
	
	/**
	 * Stores the given list reference itself, so this view and the caller share the same backing
	 * list.
	 */
	OleObjectCollection(IGenericList<OleObject> items)
	{
		this.items = items;
	}
	
	OleObjectCollection()
	{
		this(new List());
	}
	
	final void addAll(IGenericEnumerable<OleObject> items)
	{
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				OleObject item = (OleObject) iterator.next();
				this.items.addItem(item);
			}
		}
		finally
		{
			// Runs even if a cast or addItem fails midway, disposing the iterator when it is
			// Disposable; items appended before the failure stay in the list.
			if (TypeCaster.isInstance(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
	}
	
	@Override
	public OleObject get(int index)
	{
	    return items.getItem(index);
	}
	
	@Override
	public int size()
	{
		return items.size();
	}

 
  }
