/*
 * Read-only collection of VbaReference items that only this package can construct.
 */
package com.belvovio.merger.internal.c.a.t;

public class VbaReferenceCollection extends ReadOnlyCollectionBase<VbaReference> {
    VbaReferenceCollection() {

    }
}
