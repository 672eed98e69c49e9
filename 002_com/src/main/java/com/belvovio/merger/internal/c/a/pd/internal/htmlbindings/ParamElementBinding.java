/*
 * Exposes a param element to script as HTMLParamElement with four string properties: name, type,
 * value and valueType. defineProperties registers a getter and a setter for each. Every pair
 * forwards to private methods that either read the element's string through toJsValue or write
 * back the assigned script value after converting it to String with Convert.changeType. Unlike the
 * link and option group bindings, no property here is boolean.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLParamElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Boxing;

/**
 * Typed to HTMLParamElement; the constructor only forwards the browsing context, and the class
 * declares no fields.
 */
public class ParamElementBinding extends ElementBinding2<HTMLParamElement> {
    public ParamElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getInterfaceName() {
        return "HTMLParamElement";
    }

    @Override
    public String getParentInterfaceName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // All four registrations follow the same shape: a name, the second argument 3, a getter
        // adapter and a setter adapter.
        registry.defineProperty("name", 3, new PropertyGetter<HTMLParamElement, JsValue>() {
            @Override
            public JsValue get(HTMLParamElement instance) {
                return getName(instance);
            }
        }, new PropertySetter<HTMLParamElement, JsValue>() {
            @Override
            public void set(HTMLParamElement instance, JsValue value) {
                setName(instance, value);
            }
        });
        registry.defineProperty("type", 3, new PropertyGetter<HTMLParamElement, JsValue>() {
            @Override
            public JsValue get(HTMLParamElement instance) {
                return getType(instance);
            }
        }, new PropertySetter<HTMLParamElement, JsValue>() {
            @Override
            public void set(HTMLParamElement instance, JsValue value) {
                setType(instance, value);
            }
        });
        // The setter parameter here is also called value. Inside set, value is the incoming
        // JsValue, not the element's current value.
        registry.defineProperty("value", 3, new PropertyGetter<HTMLParamElement, JsValue>() {
            @Override
            public JsValue get(HTMLParamElement instance) {
                return getValue(instance);
            }
        }, new PropertySetter<HTMLParamElement, JsValue>() {
            @Override
            public void set(HTMLParamElement instance, JsValue value) {
                setValue(instance, value);
            }
        });
        // valueType is the camel-cased script name; it maps onto getValueType and setValueType on
        // the element.
        registry.defineProperty("valueType", 3, new PropertyGetter<HTMLParamElement, JsValue>() {
            @Override
            public JsValue get(HTMLParamElement instance) {
                return getValueType(instance);
            }
        }, new PropertySetter<HTMLParamElement, JsValue>() {
            @Override
            public void set(HTMLParamElement instance, JsValue value) {
                setValueType(instance, value);
            }
        });
    }

    private JsValue getName(HTMLParamElement instance) {
        return toJsValue((Object) instance.getName());
    }

    private void setName(HTMLParamElement instance, JsValue value) {
        instance.setName(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    private JsValue getType(HTMLParamElement instance) {
        return toJsValue((Object) instance.getType());
    }

    private void setType(HTMLParamElement instance, JsValue value) {
        instance.setType(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    /**
     * Returns the element's value string as a JsValue; reads do no conversion beyond the Object
     * cast.
     */
    private JsValue getValue(HTMLParamElement instance) {
        return toJsValue((Object) instance.getValue());
    }

    /**
     * Converts the assigned script value to String before storing it, so a non-string assignment
     * stores whatever string form Convert.changeType produces for it.
     */
    private void setValue(HTMLParamElement instance, JsValue value) {
        instance.setValue(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }

    private JsValue getValueType(HTMLParamElement instance) {
        return toJsValue((Object) instance.getValueType());
    }

    /**
     * Uses the same conversion as the other setters; the element's valueType changes only after
     * the conversion and the cast have both succeeded.
     */
    private void setValueType(HTMLParamElement instance, JsValue value) {
        instance.setValueType(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }
}
