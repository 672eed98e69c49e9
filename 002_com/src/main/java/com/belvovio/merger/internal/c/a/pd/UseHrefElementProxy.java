/*
 * Declares the use and usehref script properties for usehref elements and supplies their element
 * and base types; reading and writing come from the base class.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ClassType;

class UseHrefElementProxy extends ScriptableElementBase
{
    static final ClassType useHrefType = TypeConverter.typeOf(UseHrefElement.class);

    @Override
    public void registerProperties()
    {
        addProperty("use", 3);
        addProperty("usehref", 3);
    }

    @Override
    public ClassType getElementType()
    {
        return useHrefType;
    }

    @Override
    protected ClassType getBaseElementType()
    {
        return ScriptableTypes.baseType;
    }
}
