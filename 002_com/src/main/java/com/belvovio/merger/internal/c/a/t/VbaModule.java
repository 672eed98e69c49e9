/*
 * Holds a module's name, code text and attribute collection, all set through package-private
 * setters. The attributes start as a new collection and can be replaced as a whole.
 */
package com.belvovio.merger.internal.c.a.t;

public class VbaModule
{

    private VbaModuleAttributeCollection attributes = new VbaModuleAttributeCollection();
    private String code;
    private String name;

    VbaModule()
    {
    }

    final void setAttributes(VbaModuleAttributeCollection value)
    {
        attributes = value;
    }

    final void setName(String value)
    {
        name = value;
    }

    final void setCode(String value)
    {
        code = value;
    }
}
