/*
 * Exposes an HTML description-list element to scripts as type HTMLDListElement, with HTMLElement
 * as its parent type, and adds one read-write property, compact. The registry receives a getter
 * delegate and a setter delegate for it, and each one calls a private method of this binding that
 * converts between the element's Java boolean and a JsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDListElement;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Action;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func;
import com.belvovio.merger.internal.c.a.pd.internal.js.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binding for HTMLDListElement
 */
public class DListElementBinding extends ElementBinding2<HTMLDListElement> {
    public DListElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLDListElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    /**
     * Registers compact with flag value 3 and both delegates. The anonymous classes reach the
     * binding through DListElementBinding.this, so every registered delegate keeps this binding
     * instance and its context in reach.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // DListElement specific properties
        registry.defineProperty("compact", 3,
                new Func<HTMLDListElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLDListElement element) {
                return DListElementBinding.this.getCompact(element);
            }
        }, new Action<HTMLDListElement, JsValue>() {
            @Override
            public void invoke(HTMLDListElement element, JsValue value) {
                DListElementBinding.this.setCompact(element, value);
            }
        });
    }

    /**
     * Wraps the primitive in a Boolean, passes it through TypeConverter.box, and hands the result
     * to the inherited toJsValue for the script side.
     */
    private JsValue getCompact(HTMLDListElement element) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(element.getCompact())));
    }

    /**
     * Runs three steps in order. The script value becomes a plain Java object, ValueConverter
     * changes it to the boolean type, and TypeConverter.unbox then yields a Boolean whose
     * primitive value is stored on the element.
     */
    private void setCompact(HTMLDListElement element, JsValue value) {
        element.setCompact(TypeConverter.unbox(ValueConverter.changeType(
                value.toObject(), TypeConverter.typeOf(boolean.class)),
                boolean.class).booleanValue());
    }
}
