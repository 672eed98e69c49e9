/*
 * Bridges a ValueNode host object to the script engine through four properties. {default} and
 * value both read and write the node's value, while use and usehref map to the node's use fields.
 * Getters answer directly, whereas setters first update the node and then return whatever the base
 * class's invokeMember gives for the same call. Names outside FUNCTION_NAMES raise a ScriptError
 * instead of reaching the base class.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ClrType;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.scriptengine.ScriptError;
import com.belvovio.merger.internal.c.a.pd.internal.scriptengine.ScriptValue;

class ValueObjectBridge extends ScriptableBase {

    static final ClrType VALUE_FIELD_FUNCTIONS = TypeConverter.typeOf(ValueNode.class);

    /**
     * invokeMember's case numbers are positions in this list: even entries are getters and odd
     * entries are setters.
     */
    private static final RenderingIntentMap FUNCTION_NAMES = new RenderingIntentMap(
            "get_{default}", "set_{default}", "get_use", "set_use",
            "get_usehref", "set_usehref", "get_value", "set_value");

    @Override
    public void registerFunctions() {
        defineProperty("{default}", 3);
        defineProperty("use", 3);
        defineProperty("usehref", 3);
        defineProperty("value", 3);
    }

    @Override
    public ClrType getFunctionTable() {
        return VALUE_FIELD_FUNCTIONS;
    }

    @Override
    protected ClrType getBaseType() {
        return ScriptableTypes.TYPE;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue thisObj,
                              ScriptValue[] args) {
        // Fails with a cast error unless the host object is a ValueNode.
        ValueNode valueField = (ValueNode) thisObj.getHostObject();

        switch (FUNCTION_NAMES.indexOf(name)) {
            case 0:
                return wrapString(valueField.getValue());
            case 1:
                // Stores the first argument as text, then lets the base class handle the same set
                // call and returns its result.
                valueField.setValue(args[0].toString());
                return super.invokeMember(name, thisObj, args);
            case 2:
                return wrapString(valueField.getUse());
            case 3:
                valueField.setUse(args[0].toString());
                return super.invokeMember(name, thisObj, args);
            case 4:
                return wrapString(valueField.getUseHref());
            case 5:
                valueField.setUseHref(args[0].toString());
                return super.invokeMember(name, thisObj, args);
            case 6:
                return wrapString(valueField.getValue());
            case 7:
                valueField.setValue(args[0].toString());
                return super.invokeMember(name, thisObj, args);
            default:
                throw new ScriptError("unknown function");
        }
    }
}
