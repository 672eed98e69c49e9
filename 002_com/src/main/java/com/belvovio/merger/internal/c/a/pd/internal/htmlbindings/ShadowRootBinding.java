/*
 * Exposes a ShadowRoot to script under the type name ShadowRoot, declared as deriving from
 * DocumentFragment, with two getter-only properties. A script read reaches a registered getter,
 * which forwards to a private helper that reads the ShadowRoot and converts the result to a
 * JsValue. The host node is wrapped through WrapperFactory with the browsing context this binding
 * was built with.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ShadowRoot;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class ShadowRootBinding extends ElementBinding2<ShadowRoot> {
    public ShadowRootBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "ShadowRoot";
    }

    @Override
    public String getBaseTypeName() {
        return "DocumentFragment";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Both properties are registered with flag 1 and a null setter, so this binding supplies
        // no write path for either.
        registry.register("mode", 1, new PropertyGetter<ShadowRoot, JsValue>() {
            @Override
            public JsValue get(ShadowRoot instance) {
                return getMode(instance);
            }
        }, null);
        registry.register("host", 1, new PropertyGetter<ShadowRoot, JsValue>() {
            @Override
            public JsValue get(ShadowRoot instance) {
                return getHost(instance);
            }
        }, null);
    }

    private JsValue getMode(ShadowRoot instance) {
        // The int mode is boxed, passed through TypeConverter.wrap and then toJsValue; no mapping
        // from the number to a name happens here.
        return toJsValue(TypeConverter.wrap(Integer.valueOf(instance.getMode())));
    }

    private JsValue getHost(ShadowRoot instance) {
        DOMObject result = TypeConverter.convert(instance.getHost(), DOMObject.class);
        // If the host does not convert to a DOMObject, Java null is returned rather than a wrapped
        // value; otherwise the node is wrapped with this binding's context.
        return result != null ? WrapperFactory.forNode(result, getBrowsingContext()).toJsValue() : null;
    }
}
