/*
 * Exposes an SVG filter element to scripts under the name SVGFilterElement, with SVGElement
 * returned as its parent name. registerProperties defines seven properties, and each gets an
 * anonymous PropertyGetter that forwards to one private helper. Each helper reads one value from
 * the element and narrows it to DOMObject with TypeConverter.asType. It then turns that value into
 * a script value through WrapperFactory.getOrCreate, using getContext(). The class keeps no state
 * of its own beyond what the constructor hands to the base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGFilterElement;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.binding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGFilterElementMapper extends ElementBinding2<SVGFilterElement> {
    /**
     * Passes the browsing context to ElementBinding2; nothing else is set up here.
     */
    public SVGFilterElementMapper(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGFilterElement";
    }

    @Override
    public String getParentName() {
        // SVGFilterPrimitiveStandardAttributesMapper does not override this method, so only this
        // binding names a parent here.
        return "SVGElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // All seven properties pass null as the setter and the same second argument 1, so only
        // read access is wired in this class.
        registry.defineProperty("filterUnits", 1, new PropertyGetter<SVGFilterElement, JsValue>() {
            @Override
            public JsValue get(SVGFilterElement obj) {
                return toFilterUnits(obj);
            }
        }, null);

        registry.defineProperty("primitiveUnits", 1, new PropertyGetter<SVGFilterElement, JsValue>() {
            @Override
            public JsValue get(SVGFilterElement obj) {
                return toPrimitiveUnits(obj);
            }
        }, null);

        registry.defineProperty("x", 1, new PropertyGetter<SVGFilterElement, JsValue>() {
            @Override
            public JsValue get(SVGFilterElement obj) {
                return toX(obj);
            }
        }, null);

        registry.defineProperty("y", 1, new PropertyGetter<SVGFilterElement, JsValue>() {
            @Override
            public JsValue get(SVGFilterElement obj) {
                return toY(obj);
            }
        }, null);

        registry.defineProperty("width", 1, new PropertyGetter<SVGFilterElement, JsValue>() {
            @Override
            public JsValue get(SVGFilterElement obj) {
                return toWidth(obj);
            }
        }, null);

        registry.defineProperty("height", 1, new PropertyGetter<SVGFilterElement, JsValue>() {
            @Override
            public JsValue get(SVGFilterElement obj) {
                return toHeight(obj);
            }
        }, null);

        // href goes through the same DOMObject narrowing and wrapping as the geometry values; it
        // is not converted to a string here.
        registry.defineProperty("href", 1, new PropertyGetter<SVGFilterElement, JsValue>() {
            @Override
            public JsValue get(SVGFilterElement obj) {
                return toHref(obj);
            }
        }, null);
    }


    /**
     * The same pattern is shared by all seven helpers: the raw getter result is narrowed to
     * DOMObject and wrapped; when asType yields null, the property reads as Java null and
     * WrapperFactory is not called.
     */
    private JsValue toFilterUnits(SVGFilterElement input) {
        DOMObject proxy = TypeConverter.asType(input.getFilterUnits(), DOMObject.class);
        // The null check keeps getOrCreate from ever receiving a null proxy.
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    private JsValue toPrimitiveUnits(SVGFilterElement input) {
        DOMObject proxy = TypeConverter.asType(input.getPrimitiveUnits(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    private JsValue toX(SVGFilterElement input) {
        DOMObject proxy = TypeConverter.asType(input.getX(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    private JsValue toY(SVGFilterElement input) {
        DOMObject proxy = TypeConverter.asType(input.getY(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    private JsValue toWidth(SVGFilterElement input) {
        DOMObject proxy = TypeConverter.asType(input.getWidth(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    private JsValue toHeight(SVGFilterElement input) {
        DOMObject proxy = TypeConverter.asType(input.getHeight(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    private JsValue toHref(SVGFilterElement input) {
        DOMObject proxy = TypeConverter.asType(input.getHref(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

}
