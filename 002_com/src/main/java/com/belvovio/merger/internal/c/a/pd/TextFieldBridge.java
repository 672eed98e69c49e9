/*
 * Bridges a TextEditNode host object to the script engine. registerFunctions declares five
 * properties, and invokeMember reads or writes the node's value for the {default} and value
 * accessors. Every other name, including the maxChars, use and usehref accessors, goes to the base
 * class, which is given the node type and ScriptableTypes.TYPE.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ClrType;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.scriptengine.ScriptValue;

class TextFieldBridge extends ScriptableElementBase {
    static final ClrType VALUE_TEXT_FIELD = TypeConverter.typeOf(TextEditNode.class);

    private static final RenderingIntentMap FUNCTION_NAMES = new RenderingIntentMap(
            "get_{default}", "get_value",
            "set_{default}", "set_value");

    @Override
    public void registerFunctions() {
        defineProperty("{default}", 3);
        defineProperty("maxChars", 3);
        defineProperty("use", 3);
        defineProperty("usehref", 3);
        defineProperty("value", 3);
    }

    @Override
    public ClrType getFunctionTable() {
        return VALUE_TEXT_FIELD;
    }

    @Override
    protected ClrType getBaseType() {
        return ScriptableTypes.TYPE;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue thisObj,
                                  ScriptValue[] args) {
        // The host object must be a TextEditNode; any other object fails this cast.
        TextEditNode valField = (TextEditNode) thisObj.getHostObject();

        switch (FUNCTION_NAMES.indexOf(name)) {
            case 0:
            case 1:
                return wrapString(valField.getValue());
            case 2:
            case 3:
                // Stores the first argument as text, and the setter returns undefined.
                valField.setValue(args[0].toString());
                return undefinedValue();
            default:
                return super.invokeMember(name, thisObj, args);
        }
    }
}
