/*
 * Exposes the shared geometry and result attributes of SVG filter primitives to scripts under the
 * name SVGFilterPrimitiveStandardAttributes. The binding is typed on the
 * ISVGFilterPrimitiveStandardAttributes interface, so its getters accept any object of that type.
 * registerProperties defines five read-only properties. Each one forwards to a helper that narrows
 * the raw value to DOMObject and wraps it through WrapperFactory with getContext(), returning null
 * when the narrowed value is null. Unlike SVGFilterElementMapper, it does not override
 * getParentName.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.ISVGFilterPrimitiveStandardAttributes;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.binding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGFilterPrimitiveStandardAttributesMapper  extends ElementBinding2<ISVGFilterPrimitiveStandardAttributes> {
    public SVGFilterPrimitiveStandardAttributesMapper(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getName() {
        return "SVGFilterPrimitiveStandardAttributes";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // x, y, width and height share their names and their conversion path with
        // SVGFilterElementMapper; each passes null as its setter.
        registry.defineProperty("x", 1, new PropertyGetter<ISVGFilterPrimitiveStandardAttributes, JsValue>() {
            @Override
            public JsValue get(ISVGFilterPrimitiveStandardAttributes obj) {
                return toX(obj);
            }
        }, null);

        registry.defineProperty("y", 1, new PropertyGetter<ISVGFilterPrimitiveStandardAttributes, JsValue>() {
            @Override
            public JsValue get(ISVGFilterPrimitiveStandardAttributes obj) {
                return toY(obj);
            }
        }, null);

        registry.defineProperty("width", 1, new PropertyGetter<ISVGFilterPrimitiveStandardAttributes, JsValue>() {
            @Override
            public JsValue get(ISVGFilterPrimitiveStandardAttributes obj) {
                return toWidth(obj);
            }
        }, null);

        registry.defineProperty("height", 1, new PropertyGetter<ISVGFilterPrimitiveStandardAttributes, JsValue>() {
            @Override
            public JsValue get(ISVGFilterPrimitiveStandardAttributes obj) {
                return toHeight(obj);
            }
        }, null);

        // result is converted through the same DOMObject path as the geometry values, not as a
        // string.
        registry.defineProperty("result", 1, new PropertyGetter<ISVGFilterPrimitiveStandardAttributes, JsValue>() {
            @Override
            public JsValue get(ISVGFilterPrimitiveStandardAttributes obj) {
                return toResult(obj);
            }
        }, null);
    }


    /**
     * getX() is narrowed to DOMObject; a null from asType gives a null property value and skips
     * wrapping.
     */
    private JsValue toX(ISVGFilterPrimitiveStandardAttributes input) {
        DOMObject proxy = TypeConverter.asType(input.getX(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    private JsValue toY(ISVGFilterPrimitiveStandardAttributes input) {
        DOMObject proxy = TypeConverter.asType(input.getY(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    private JsValue toWidth(ISVGFilterPrimitiveStandardAttributes input) {
        DOMObject proxy = TypeConverter.asType(input.getWidth(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    private JsValue toHeight(ISVGFilterPrimitiveStandardAttributes input) {
        DOMObject proxy = TypeConverter.asType(input.getHeight(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

    /**
     * This follows the same null rule as the geometry helpers: a null narrowed result returns null
     * without touching WrapperFactory.
     */
    private JsValue toResult(ISVGFilterPrimitiveStandardAttributes input) {
        DOMObject proxy = TypeConverter.asType(input.getResult(), DOMObject.class);
        return proxy != null ? WrapperFactory.getOrCreate(proxy, getContext()).getJsValue() : null;
    }

}
