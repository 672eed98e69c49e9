/*
 * Presents a private list of IP address information entries through the generic collection
 * interfaces, passing each read (membership, copy into an array, iteration, count, indexed access)
 * to that list. isReadOnly is hard-coded to true, so addItem, clear and removeItem always throw
 * NotSupportedException and the list is never changed through them.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericCollection;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.NotSupportedException;

public class IPAddressInformationCollection implements IGenericCollection<IPAddressInformation>, IGenericEnumerable<IPAddressInformation> {
    /**
     * Set when the collection is created and never replaced, unlike the swappable field in
     * IPAddressCollection.
     */
    private com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<IPAddressInformation> list = new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<IPAddressInformation>();

    public void addItem(IPAddressInformation item) {
        if (this.isReadOnly())
            throw(new NotSupportedException("The collection is read-only."));
        list.addItem(item);
    }

    public void clear() {
        if (this.isReadOnly())
            throw(new NotSupportedException("The collection is read-only."));
        list.clear();
    }

    public boolean containsItem(IPAddressInformation item) {
        return list.containsItem(item);
    }

    public void copyToTArray(IPAddressInformation[] array, int arrayIndex) {
        // Copies into the target array starting at arrayIndex; bounds and null handling are
        // whatever the backing list does.
        list.copyToTArray(array, arrayIndex);
    }

    public IGenericEnumerator<IPAddressInformation> iterator() {
        return list.iterator();
    }

    public boolean removeItem(IPAddressInformation item) {
        if (this.isReadOnly())
            throw(new NotSupportedException("The collection is read-only."));
        return list.removeItem(item);
    }

    public int size() {
        return list.size();
    }

    /**
     * Constant, so there is no setReadOnly step here as there is in IPAddressCollection.
     */
    public boolean isReadOnly() {
        return true;
    }

    public IPAddressInformation get_Item(int i) {
        return list.get_Item(i);
    }
}
