/*
 * Adapts an IGenericList of outline codes to java.util.List by forwarding add, get, set, iteration
 * and size to it. It can wrap a caller's list or start empty.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

import java.util.AbstractList;
import java.util.Iterator;

/// 
///             Holds a collection of outline codes.
/// 
public class OutlineCodeCollection extends AbstractList<OutlineCode>
{
	private final IGenericList<OutlineCode> items;

	OutlineCodeCollection()
	{
		this.items = new List<OutlineCode>();
	}
	
	OutlineCodeCollection(IGenericList<OutlineCode> items)
	{
		this.items = items;
	}
		
   @Override
   public boolean add(OutlineCode o)
   {
   	// Any exception from the backing list is swallowed and reported as false instead of
   	// propagating, so callers must check the result to know the code was stored.
   	try
   	{
   		items.addItem(o);
   		return true;
   	}
   	catch(Exception e)
   	{
   		return false;
   	}
   }
   @Override
   public OutlineCode get(int index)
   {
	   return items.getItem(index);
   }
   
   @Override
   public Iterator<OutlineCode> iterator()
   {
   	return items.iterator();
   }
   
   @Override
   public OutlineCode set(int index, OutlineCode element)
   {
     // The current element is read before it is overwritten so it can be returned, as List.set
     // requires.
     OutlineCode previousElement = items.getItem(index);
     items.setItem(index, element);
     return previousElement;
   }
   
   @Override
   public int size()
   {
       return items.size();
   }
}
