/*
 * Presents outline values held in an IGenericList as a java.util.List. add, get, remove and size
 * are final, so a subclass cannot change how values reach the backing list.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

import java.util.Iterator;

/// 
  /// Represents a Custom Outline Code Values collection.
  /// 
  public class OutlineValueCollection extends java.util.AbstractList<OutlineValue>
  {
	private final IGenericList<OutlineValue> items;
	
	OutlineValueCollection()
	{
		this.items = new List<OutlineValue>();
	}
	
	/**
	 * Stores the caller's list reference itself, so this view and the caller share one list.
	 */
	OutlineValueCollection(IGenericList<OutlineValue> items)
	{
		this.items = items;
	}
	
   @Override
   public final boolean add(OutlineValue o)
   {
     items.addItem(o);
     return true;
   }
   
   @Override
   public final OutlineValue get(int index)
   {
       return items.getItem(index);
   }
   
   @Override
   public Iterator<OutlineValue> iterator()
   {
   	return items.iterator();
   }
   
   @Override
   public final OutlineValue remove(int index)
   {
     // The value is read before removeAt so it can be returned to the caller.
     OutlineValue removedElement = items.getItem(index);
     items.removeAt(index);
     return removedElement;
   }
   
    @Override
    public final int size()
    {
        return items.size();
    }

  }
