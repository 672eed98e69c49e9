/*
 * Holds IP addresses in a list that starts mutable and can be frozen by setReadOnly, which swaps
 * the field for the view returned by asReadOnly. Mutators check isReadOnly, which asks whichever
 * list the field now holds, so items must be added before setReadOnly is called; reads go to the
 * list with no check.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericCollection;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.Net.IPAddress;
import com.belvovio.merger.internal.c.a.ms.System.NotSupportedException;

public class IPAddressCollection implements IGenericCollection<IPAddress>, IGenericEnumerable<IPAddress> {
    /**
     * Typed as the interface so it can hold either the original List or the view returned by
     * asReadOnly.
     */
    private IGenericList<IPAddress> list = new List<IPAddress>();

    public void setReadOnly() {
        // Skipped once the list reports read-only, so a second call does not wrap again; the cast
        // assumes the field still holds the original List.
        if (!isReadOnly())
            list = ((List<IPAddress>) list).asReadOnly();
    }

    public void addItem(IPAddress item) {
        if (this.isReadOnly())
            throw(new NotSupportedException("The collection is read-only."));
        list.addItem(item);
    }

    public void clear() {
        if (this.isReadOnly())
            throw(new NotSupportedException("The collection is read-only."));
        list.clear();
    }

    public boolean containsItem(IPAddress item) {
        return list.containsItem(item);
    }

    public void copyToTArray(IPAddress[] array, int arrayIndex) {
        list.copyToTArray(array, arrayIndex);
    }

    public IGenericEnumerator<IPAddress> iterator() {
        return list.iterator();
    }

    public boolean removeItem(IPAddress item) {
        if (this.isReadOnly())
            throw(new NotSupportedException("The collection is read-only."));
        return list.removeItem(item);
    }

    public int size() {
        return list.size();
    }

    public boolean isReadOnly() {
        return list.isReadOnly();
    }

    public IPAddress get_Item(int i) {
        return list.get_Item(i);
    }
}
