/*
 * Wraps a private List of unicast address entries behind the generic collection and enumerable
 * interfaces and reports itself as read-only. Reads such as lookup, copying, iteration, counting
 * and indexing pass straight to the list. Each mutating call first checks isReadOnly and throws
 * before the list is touched.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericCollection;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.NotSupportedException;

public class UnicastIPAddressInformationCollection implements IGenericCollection<UnicastIPAddressInformation>,
        IGenericEnumerable<UnicastIPAddressInformation>
{
    private List<UnicastIPAddressInformation> list = new List<>();


    public void addItem(UnicastIPAddressInformation item)
    {
        // isReadOnly returns true, so this throws NotSupportedException and the item is never
        // added to the list.
        if (isReadOnly())
        {
            throw new NotSupportedException("The collection is read-only.");
        }
        list.addItem(item);
    }


    public void clear()
    {
        if (isReadOnly())
        {
            throw new NotSupportedException("The collection is read-only.");
        }
        list.clear();
    }


    public boolean containsItem(UnicastIPAddressInformation item)
    {
        return list.containsItem(item);
    }


    public void copyToTArray(UnicastIPAddressInformation[] array, int arrayIndex)
    {
        list.copyToTArray(array, arrayIndex);
    }


    public IGenericEnumerator<UnicastIPAddressInformation>
    iterator()
    {
        return list.iterator();
    }


    public boolean removeItem(UnicastIPAddressInformation item)
    {
        if (isReadOnly())
        {
            throw new NotSupportedException("The collection is read-only.");
        }
        return list.removeItem(item);
    }


    public int size()
    {
        return list.size();
    }


    /**
     * Fixed at true; changing it to false would let addItem, clear and removeItem reach the list.
     */
    public boolean isReadOnly()
    {
        return true;
    }

    /**
     * Index bounds, and what happens on a bad index, are decided by List.get_Item.
     */
    public UnicastIPAddressInformation get_Item(int index)
    {
        return list.get_Item(index);
    }
}
