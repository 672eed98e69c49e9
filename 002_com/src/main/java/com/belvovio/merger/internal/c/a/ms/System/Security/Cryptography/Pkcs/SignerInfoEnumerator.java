/*
 * Wraps the enumerator of any IEnumerable and casts each element to SignerInfo, forwarding hasNext
 * and reset, while remove always throws UnsupportedOperationException.
 */
package com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.Pkcs;

import com.belvovio.merger.internal.c.a.ms.System.Collections.IEnumerable;
import com.belvovio.merger.internal.c.a.ms.System.Collections.IEnumerator;

public final class SignerInfoEnumerator implements IEnumerator {
    private IEnumerator enumerator;

    public SignerInfoEnumerator(IEnumerable list) {
        enumerator = list.iterator();
    }

    public SignerInfo next() {
        // Throws ClassCastException if the source yields an element that is not a SignerInfo.
        return (SignerInfo) enumerator.next();
    }

    public boolean hasNext() {
        return enumerator.hasNext();
    }

    public void reset() {
        enumerator.reset();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
