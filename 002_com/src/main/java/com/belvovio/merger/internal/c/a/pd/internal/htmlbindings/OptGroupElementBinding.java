/*
 * Exposes an option group element to script as HTMLOptGroupElement with two properties, disabled
 * and label, both registered in defineProperties. Each getter turns the element's value into a
 * JsValue. Each setter coerces the assigned script value with Convert.changeType to the element's
 * Java type before storing it on the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptGroupElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Boxing;

public class OptGroupElementBinding extends ElementBinding2<HTMLOptGroupElement> {
    public OptGroupElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getInterfaceName() {
        return "HTMLOptGroupElement";
    }

    @Override
    public String getParentInterfaceName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Both properties use the same second argument 3 as the link binding, and each gets a
        // setter, so neither is read-only from this class.
        registry.defineProperty("disabled", 3, new PropertyGetter<HTMLOptGroupElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptGroupElement instance) {
                return getDisabled(instance);
            }
        }, new PropertySetter<HTMLOptGroupElement, JsValue>() {
            @Override
            public void set(HTMLOptGroupElement instance, JsValue value) {
                setDisabled(instance, value);
            }
        });
        registry.defineProperty("label", 3, new PropertyGetter<HTMLOptGroupElement, JsValue>() {
            @Override
            public JsValue get(HTMLOptGroupElement instance) {
                return getLabel(instance);
            }
        }, new PropertySetter<HTMLOptGroupElement, JsValue>() {
            @Override
            public void set(HTMLOptGroupElement instance, JsValue value) {
                setLabel(instance, value);
            }
        });
    }

    /**
     * Wraps the primitive flag through Boolean.valueOf and Boxing.box, because toJsValue receives
     * an object here.
     */
    private JsValue getDisabled(HTMLOptGroupElement instance) {
        return toJsValue(Boxing.box(Boolean.valueOf(instance.getDisabled())));
    }

    /**
     * Goes from the script value to its object form, then to the boolean type, then to the unboxed
     * primitive; assigning true ends as setDisabled(true). Any conversion error happens before the
     * element is changed.
     */
    private void setDisabled(HTMLOptGroupElement instance, JsValue value) {
        instance.setDisabled(Boxing.unbox(Convert.changeType(value.toObject(), Boxing.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    private JsValue getLabel(HTMLOptGroupElement instance) {
        return toJsValue((Object) instance.getLabel());
    }

    /**
     * label is written as the String produced by Convert.changeType; if the conversion returns
     * another type, the cast throws ClassCastException and the label stays untouched.
     */
    private void setLabel(HTMLOptGroupElement instance, JsValue value) {
        instance.setLabel(((String) Convert.changeType(value.toObject(), Boxing.typeOf(String.class))));
    }
}
