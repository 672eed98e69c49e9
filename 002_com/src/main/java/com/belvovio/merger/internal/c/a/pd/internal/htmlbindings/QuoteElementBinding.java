/*
 * Exposes the cite attribute of a quote element to scripts under the type name HTMLQuoteElement,
 * with HTMLElement given as its parent type name. registerProperties adds one entry with both a
 * getter and a setter, and each anonymous adapter forwards to a private helper. The getter hands
 * the element's string to toJsValue, and the setter converts the incoming script value to a String
 * before storing it on the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLQuoteElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class QuoteElementBinding extends ElementBinding2<HTMLQuoteElement> {
    public QuoteElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLQuoteElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Script-visible properties of the element
        registry.register("cite", 3, new PropertyGetter<HTMLQuoteElement, JsValue>() {
            @Override
            public JsValue get(HTMLQuoteElement thisObject) {
                return QuoteElementBinding.this.getCite(thisObject);
            }
        }, new PropertySetter<HTMLQuoteElement, JsValue>() {
            @Override
            public void set(HTMLQuoteElement thisObject, JsValue value) {
                QuoteElementBinding.this.setCite(thisObject, value);
            }
        });
    }

    private JsValue getCite(HTMLQuoteElement thisObject) {
        return toJsValue((Object) thisObject.getCite());
    }

    private void setCite(HTMLQuoteElement thisObject, JsValue value) {
        // The raw script value goes through ValueConverter with a String target type and is then
        // cast; a converter result of any other non-null type would throw ClassCastException.
        thisObject.setCite((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }
}
