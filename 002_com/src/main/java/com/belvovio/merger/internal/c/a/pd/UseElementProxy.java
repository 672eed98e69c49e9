/*
 * Registers only the use and usehref script properties for use elements and reports their element
 * and base types; property access is left to the base class.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ClassType;

class UseElementProxy extends ScriptableElementBase
{
    static final ClassType useType = TypeConverter.typeOf(UseElement.class);

    @Override
    public void registerProperties()
    {
        addProperty("use", 3);
        addProperty("usehref", 3);
    }

    @Override
    public ClassType getElementType()
    {
        return useType;
    }

    @Override
    protected ClassType getBaseElementType()
    {
        return ScriptableTypes.baseType;
    }
}
