/*
 * Binds HTMLBRElement objects to the script engine as class HTMLBRElement under parent
 * HTMLElement. It exposes one property, clear, whose getter and setter delegates forward to the
 * private helpers below.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBRElement;
import com.belvovio.merger.internal.external.engine.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.external.engine.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.external.engine.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.external.engine.pd.internal.values.JsValue;
import com.belvovio.merger.internal.external.engine.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.external.engine.pd.internal.ms.System.ValueConverter;

public class HTMLBRElementBinding extends ElementBinding2<HTMLBRElement> {
    
    public HTMLBRElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }
    
    @Override
    public String getClassName() {
        return "HTMLBRElement";
    }
    
    @Override
    public String getParentClassName() {
        return "HTMLElement";
    }
    
    @Override
    protected void registerMembers(PropertyRegistry registry) {
        // Registered with flag 3 and both delegates, unlike the getter-only properties in
        // EventBinding, which use flag 1.
        registry.defineProperty("clear", 3, new PropertyGetter<HTMLBRElement, JsValue>() {
            @Override
            public JsValue get(HTMLBRElement obj) {
                return getClear(obj);
            }
        }, new PropertySetter<HTMLBRElement, JsValue>() {
            @Override
            public void invoke(HTMLBRElement obj, JsValue value) {
                setClear(obj, value);
            }
        });
    }
    
    private JsValue getClear(HTMLBRElement element) {
        // Hands the element's clear string to toJsValue unchanged.
        return toJsValue((Object)element.getClear());
    }
    
    /**
     * toObject unwraps the script value, and ValueConverter.changeType coerces it to String. The
     * cast therefore sees only what changeType produced, not the raw script value.
     */
    private void setClear(HTMLBRElement element, JsValue value) {
        element.setClear((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
