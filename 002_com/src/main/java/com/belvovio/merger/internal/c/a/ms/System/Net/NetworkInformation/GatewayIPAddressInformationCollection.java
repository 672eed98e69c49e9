/*
 * Wraps a private generic list as a collection of gateway address entries whose reads (membership,
 * copying, iteration, count, indexed access) go straight to that list. Because isReadOnly always
 * returns true, every call to addItem, clear or removeItem throws NotSupportedException before
 * touching the list, so callers can only read.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericCollection;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.NotSupportedException;

public class GatewayIPAddressInformationCollection implements IGenericCollection<GatewayIPAddressInformation>, IGenericEnumerable<GatewayIPAddressInformation> {
    private com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<GatewayIPAddressInformation> list = new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<GatewayIPAddressInformation>();

    /**
     * Protected, so instances come only from subclasses or from code in this package.
     */
    protected GatewayIPAddressInformationCollection() {
    }

    public void addItem(GatewayIPAddressInformation item) {
        // The check runs before the list call, so a refused call leaves the list exactly as it
        // was.
        if (this.isReadOnly())
            throw(new NotSupportedException("The collection is read-only."));
        list.addItem(item);
    }

    public void clear() {
        if (this.isReadOnly())
            throw(new NotSupportedException("The collection is read-only."));
        list.clear();
    }

    /**
     * Reads like this one skip the read-only check, since they do not change the list.
     */
    public boolean containsItem(GatewayIPAddressInformation item) {
        return list.containsItem(item);
    }

    public void copyToTArray(GatewayIPAddressInformation[] array, int arrayIndex) {
        list.copyToTArray(array, arrayIndex);
    }

    public IGenericEnumerator<GatewayIPAddressInformation> iterator() {
        return list.iterator();
    }

    public boolean removeItem(GatewayIPAddressInformation item) {
        if (this.isReadOnly())
            throw(new NotSupportedException("The collection is read-only."));
        return list.removeItem(item);
    }

    public int size() {
        return list.size();
    }

    /**
     * Fixed at true, and this one value is what makes all three mutators throw.
     */
    public boolean isReadOnly() {
        return true;
    }

    /**
     * Index bounds are left to the backing list.
     */
    public GatewayIPAddressInformation get_Item(int i) {
        return list.get_Item(i);
    }
}
