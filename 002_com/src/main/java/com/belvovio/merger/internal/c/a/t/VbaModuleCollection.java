/*
 * Read-only collection of VbaModule with only a package-private no-argument constructor.
 */
package com.belvovio.merger.internal.c.a.t;

public class VbaModuleCollection extends ReadOnlyCollectionBase<VbaModule>
{

    VbaModuleCollection()
    {
    }
}
