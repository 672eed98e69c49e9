/*
 * Holds SignerInfo objects in an ArrayList that grows through add, and exposes them by count, by
 * index, by copying into arrays and by a typed enumerator over the same list. It reports itself as
 * not synchronized and passes on the list's sync root for callers that lock around it.
 */
package com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.Pkcs;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.Collections.ArrayList;
import com.belvovio.merger.internal.c.a.ms.System.Collections.ICollection;

public final class SignerInfoCollection implements ICollection {
    private ArrayList _list;

    public SignerInfoCollection() {
        _list = new ArrayList();
    }

    public int size() {
        return _list.size();
    }

    public boolean isSynchronized() {
        return false;
    }

    /**
     * The cast holds for every item put in through add, the only way elements enter the list.
     */
    public SignerInfo get_Item(int index) {
        return (SignerInfo) _list.get_Item(index);
    }

    public Object getSyncRoot() {
        return _list.getSyncRoot();
    }

    public void add(SignerInfo signer) {
        _list.addItem(signer);
    }

    public void copyTo(Array array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // The index must lie in 0 to length minus one of the target; for a length-4 array, 0 to 3
        // pass and 4 throws.
        if (index < 0 || index >= array.getLength()) {
            throw new ArgumentOutOfRangeException("index");
        }

        _list.copyTo(array, index);
    }

    public void copyTo(SignerInfo[] array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (index < 0 || index >= array.length) {
            throw new ArgumentOutOfRangeException("index");
        }

        // Same checks as the Array overload, using the Java array length.
        _list.copyTo(Array.boxing(array), index);
    }

    public SignerInfoEnumerator iterator() {
        return new SignerInfoEnumerator(_list);
    }
}
