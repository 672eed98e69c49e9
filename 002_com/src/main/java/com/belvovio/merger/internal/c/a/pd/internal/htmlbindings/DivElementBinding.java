/*
 * Exposes an HTML div element to scripts as HTMLDivElement under HTMLElement, with one read-write
 * string property, align. defineProperties registers a getter and a setter delegate that call
 * getAlign and setAlign. Those two methods move the string between the element and the script
 * value, using ValueConverter for writes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDivElement;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Action;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func;
import com.belvovio.merger.internal.c.a.pd.internal.js.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binding for HTMLDivElement
 */
public class DivElementBinding extends ElementBinding2<HTMLDivElement> {
    public DivElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLDivElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    /**
     * align carries flag value 3 with both delegates; each delegate reaches this binding through
     * DivElementBinding.this.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // DivElement specific properties
        registry.defineProperty("align", 3,
                new Func<HTMLDivElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLDivElement element) {
                return DivElementBinding.this.getAlign(element);
            }
        }, new Action<HTMLDivElement, JsValue>() {
            @Override
            public void invoke(HTMLDivElement element, JsValue value) {
                DivElementBinding.this.setAlign(element, value);
            }
        });
    }

    /**
     * The cast to Object fixes the argument's static type for choosing which toJsValue is called;
     * the string itself passes through unchanged.
     */
    private JsValue getAlign(HTMLDivElement element) {
        return toJsValue((Object) element.getAlign());
    }

    /**
     * The script value is changed to the String type by ValueConverter, and the cast relies on
     * that call returning a String or null; any other result type would throw ClassCastException
     * before the element is touched.
     */
    private void setAlign(HTMLDivElement element, JsValue value) {
        element.setAlign((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
