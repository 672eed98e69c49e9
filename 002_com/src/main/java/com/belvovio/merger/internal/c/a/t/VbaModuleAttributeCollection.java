/*
 * Read-only collection of VbaModuleAttribute. The package-private list constructor hands an
 * existing list to the base class, while the no-argument one relies on the base default.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;

public class VbaModuleAttributeCollection extends ReadOnlyCollectionBase<VbaModuleAttribute>
{

    VbaModuleAttributeCollection()
    {
    }

    VbaModuleAttributeCollection(IGenericList<VbaModuleAttribute> items)
    {
        super(items);
    }
}
