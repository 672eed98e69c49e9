/*
 * Adapts a generic List to the ICollection2 interface by forwarding every call to the wrapped
 * list. That list is shared with whoever passed it in, so changes through either side are visible
 * to both.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.collections.ICollection2;
import com.belvovio.merger.internal.c.a.cd.internal.collections.Iterator2;
import com.belvovio.merger.internal.c.a.cd.internal.core.Array2;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public class NonGenericList implements ICollection2
{
    protected final List list;
    
    public NonGenericList(final List list) {
        this.list = list;
    }
    
    @Override
    public int addItem(final Object o) {
        this.list.add(o);
        return this.list.size();
    }
    
    @Override
    public Object get_Item(final int n) {
        return this.list.get_Item(n);
    }
    
    @Override
    public void copyTo(final Array2 array, final int n) {
        this.list.copyTo(array, n);
    }
    
    @Override
    public int size() {
        return this.list.size();
    }
    
    @Override
    public Object getSyncRoot() {
        return this.list.getSyncRoot();
    }
    
    @Override
    public Iterator2 iterator() {
        return this.list.iterator();
    }
}
