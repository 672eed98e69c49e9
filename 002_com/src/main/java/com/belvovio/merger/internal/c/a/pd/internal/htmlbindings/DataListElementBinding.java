/*
 * Exposes an HTML data-list element to scripts as HTMLDataListElement under HTMLElement, with a
 * single read-only property, options. Its getter delegate calls getOptions, which wraps the
 * element's option collection through WrapperFactory using this binding's browsing context, so
 * scripts get a wrapped DOM object rather than the raw Java one.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDataListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func;
import com.belvovio.merger.internal.c.a.pd.internal.js.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * Binding for HTMLDataListElement
 */
public class DataListElementBinding extends ElementBinding2<HTMLDataListElement> {
    public DataListElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLDataListElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    /**
     * options is registered with flag value 1 and a null setter, so this binding supplies no write
     * path for it.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // DataListElement specific properties
        registry.defineProperty("options", 1,
                new Func<HTMLDataListElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLDataListElement element) {
                return DataListElementBinding.this.getOptions(element);
            }
        }, null);
    }

    /**
     * When TypeConverter.as gives null, the method returns a plain Java null instead of a JsValue
     * and skips wrapping. Callers of the getter must handle that null.
     */
    private JsValue getOptions(HTMLDataListElement element) {
        DOMObject obj = TypeConverter.as(element.getOptions(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }
}
