/*
 * Maps the {default}, use, usehref and value script properties onto a text span element. A
 * property name's index in functionNames selects the branch: getters return the wrapped string,
 * and setters write the first parameter as a string and then return whatever the base class
 * yields. value is an alias of {default} for both reading and writing.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ClassType;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.ScriptValue;

class TextSpanProxy extends ScriptableBase
{
    static final ClassType elementType = TypeConverter.typeOf(TextSpanElement.class);
    private static final RenderingIntentMap functionNames = new RenderingIntentMap("get_{default}", "set_{default}", "get_use", "set_use", "get_usehref", "set_usehref", "get_value", "set_value");

    @Override
    public void registerProperties()
    {
        addProperty("{default}", 3);
        addProperty("use", 3);
        addProperty("usehref", 3);
        addProperty("value", 3);
    }

    @Override
    public ClassType getElementType()
    {
        return elementType;
    }

    @Override
    protected ClassType getBaseElementType()
    {
        return ScriptableTypes.baseType;
    }

    @Override
    protected ScriptValue invokeProperty(String name, ScriptValue target, ScriptValue[] params)
    {
        final TextSpanElement textSpan = (TextSpanElement)target.getObject();
        // The switch cases are tied to the positions of the names in functionNames.
        switch (functionNames.indexOf(name))
        {
            case 0:
                return wrapValue(textSpan.getDefault());
            case 1:
                textSpan.setDefault(params[0].toString());
                break;
            case 2:
                return wrapValue(textSpan.getUse());
            case 3:
                textSpan.setUse(params[0].toString());
                break;
            case 4:
                return wrapValue(textSpan.getUseHref());
            case 5:
                textSpan.setUseHref(params[0].toString());
                break;
            case 6:
                return wrapValue(textSpan.getDefault());
            case 7:
                textSpan.setDefault(params[0].toString());
                break;
            default:
                // Unknown names raise a script error.
                throw new ScriptException("unknown function");
        }
        return super.invokeProperty(name, target, params);
    }
}
