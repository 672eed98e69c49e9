/*
 * Wraps a private List of MulticastIPAddressInformation behind the generic collection and
 * enumerable interfaces. The read methods containsItem, copyToTArray, iterator, size and get_Item
 * pass straight through to the list. addItem, clear and removeItem first check isReadOnly, and
 * because it returns true, each of them throws NotSupportedException before the list is touched.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericCollection;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.NotSupportedException;

public class MulticastIPAddressInformationCollection implements IGenericCollection<MulticastIPAddressInformation>,
	IGenericEnumerable<MulticastIPAddressInformation>
{
	private List<MulticastIPAddressInformation> list = new List<MulticastIPAddressInformation>();

	public void addItem(MulticastIPAddressInformation information)
	{
		if (isReadOnly())
		{
			throw new NotSupportedException("The collection is read-only.");
		}
		list.addItem(information);
	}

	public void clear()
	{
		if (isReadOnly())
		{
			throw new NotSupportedException("The collection is read-only.");
		}

		list.clear();
	}

	public boolean containsItem(MulticastIPAddressInformation information)
	{
		return list.containsItem(information);
	}

	public void copyToTArray(MulticastIPAddressInformation[] informations, int arrayIndex)
	{
		list.copyToTArray(informations, arrayIndex);
	}

	public IGenericEnumerator<MulticastIPAddressInformation> iterator()
	{
		return list.iterator();
	}

	public boolean removeItem(MulticastIPAddressInformation information)
	{
		if (isReadOnly())
		{
			throw new NotSupportedException("The collection is read-only.");
		}

		return list.removeItem(information);
	}

	public int size()
	{
		return list.size();
	}

	/**
	 * Always true, and it is the one switch the three mutators test, so changing it here enables
	 * addItem, clear and removeItem together.
	 */
	public boolean isReadOnly()
	{
		return true;
	}

	/**
	 * Has no range check of its own; the index goes unchanged to List.get_Item.
	 */
	public MulticastIPAddressInformation get_Item(int i) {
		return list.get_Item(i);
	}
}
