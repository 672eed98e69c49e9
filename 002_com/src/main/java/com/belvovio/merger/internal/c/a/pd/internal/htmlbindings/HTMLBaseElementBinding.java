/*
 * Binds HTMLBaseElement objects to the script engine as class HTMLBaseElement with parent
 * HTMLElement, exposing href and target as readable and writable properties. Each getter delegate
 * passes the element's string through toJsValue. Each setter delegate converts the incoming script
 * value to String before handing it to the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBaseElement;
import com.belvovio.merger.internal.external.engine.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.external.engine.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.external.engine.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.external.engine.pd.internal.values.JsValue;
import com.belvovio.merger.internal.external.engine.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.external.engine.pd.internal.ms.System.ValueConverter;

public class HTMLBaseElementBinding extends ElementBinding2<HTMLBaseElement> {
    
    public HTMLBaseElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }
    
    @Override
    public String getClassName() {
        return "HTMLBaseElement";
    }
    
    @Override
    public String getParentClassName() {
        return "HTMLElement";
    }
    
    @Override
    protected void registerMembers(PropertyRegistry registry) {
        // Flag 3 with a getter and setter pair, the same shape HTMLBRElementBinding uses for
        // clear.
        registry.defineProperty("href", 3, new PropertyGetter<HTMLBaseElement, JsValue>() {
            @Override
            public JsValue get(HTMLBaseElement obj) {
                return getHref(obj);
            }
        }, new PropertySetter<HTMLBaseElement, JsValue>() {
            @Override
            public void invoke(HTMLBaseElement obj, JsValue value) {
                setHref(obj, value);
            }
        });
        
        // This target is the element's own string attribute, not EventBinding's wrapped DOM
        // target, so no WrapperFactory lookup is involved.
        registry.defineProperty("target", 3, new PropertyGetter<HTMLBaseElement, JsValue>() {
            @Override
            public JsValue get(HTMLBaseElement obj) {
                return getTarget(obj);
            }
        }, new PropertySetter<HTMLBaseElement, JsValue>() {
            @Override
            public void invoke(HTMLBaseElement obj, JsValue value) {
                setTarget(obj, value);
            }
        });
    }
    
    private JsValue getHref(HTMLBaseElement element) {
        return toJsValue((Object)element.getHref());
    }
    
    /**
     * toObject unwraps the script value, and ValueConverter.changeType coerces it to String. The
     * cast then sees only that converted result.
     */
    private void setHref(HTMLBaseElement element, JsValue value) {
        element.setHref((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
    
    private JsValue getTarget(HTMLBaseElement element) {
        return toJsValue((Object)element.getTarget());
    }
    
    /**
     * Uses the same conversion chain as setHref, applied to the target attribute.
     */
    private void setTarget(HTMLBaseElement element, JsValue value) {
        element.setTarget((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
