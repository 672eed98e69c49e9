/*
 * Exposes the {default}, use, usehref and value script properties of a numeric element.
 * invokeProperty maps a property name to its position in functionNames: even positions are getters
 * that return a wrapped value, and odd positions are setters that write to the element and then
 * return the base class's result. {default} reads and writes the number directly, while value
 * formats it as text with the invariant culture and parses text back the same way. Only the two
 * numeric getters check for a missing element and return undefined instead.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.globalization.InvariantCulture;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ClassType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberParser;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.ScriptValue;

class NumericAttributeProxy extends ScriptableBase
{
    static final ClassType numericType = TypeConverter.typeOf(NumericElement.class);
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
        return numericType;
    }

    @Override
    protected ClassType getBaseElementType()
    {
        return ScriptableTypes.baseType;
    }

    @Override
    protected ScriptValue invokeProperty(String name, ScriptValue target, ScriptValue[] params)
    {
        final NumericElement numeric = (NumericElement)target.getObject();
        switch (functionNames.indexOf(name))
        {
            case 0:
                if (numeric == null)
                    return undefinedValue();
                return wrapNumber(TypeConverter.convertObject(numeric.getDefault(), 15));
            case 1:
                // The script value is read as a double and converted to the element's number type
                // before it is stored.
                numeric.setDefault(TypeConverter.convertNumber(Double.valueOf(params[0].toDouble()), 14).getValue());
                break;
            case 2:
                return wrapValue(numeric.getUse());
            case 3:
                numeric.setUse(params[0].toString());
                break;
            case 4:
                return wrapValue(numeric.getUseHref());
            case 5:
                numeric.setUseHref(params[0].toString());
                break;
            case 6:
                if (numeric == null)
                    return undefinedValue();
                return wrapValue(numeric.getDefault().format(InvariantCulture.getInstance()));
            case 7:
                // The text is parsed with the invariant culture, matching the formatting used by
                // the value getter.
                numeric.setDefault(NumberParser.parse(params[0].toString(), 511, InvariantCulture.getInstance()).getValue());
                break;
            default:
                // Any name outside the table fails here instead of reaching the base class.
                throw new ScriptException("unknown function");
        }
        return super.invokeProperty(name, target, params);
    }
}
