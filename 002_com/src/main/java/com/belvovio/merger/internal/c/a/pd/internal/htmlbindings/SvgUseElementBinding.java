/*
 * Exposes an SVGUseElement to scripts under the name SVGUseElement, with SVGGraphicsElement
 * reported as its parent, and gives it five read-only properties. Each property is an anonymous
 * PropertyGetter that forwards the element to a private helper. The helpers all follow one
 * pattern: they cast the element's value to DOMObject and wrap it with WrapperFactory under the
 * browsing context from getContext. No setter is registered for any of them, so this binding
 * provides no handler for assignment from script.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGUseElement;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;

public class SvgUseElementBinding extends ElementBinding2<SVGUseElement> {
    public SvgUseElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getElementName() {
        return "SVGUseElement";
    }

    @Override
    public String getParentElementName() {
        return "SVGGraphicsElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // The trailing null leaves the property without a setter. The same registration pattern
        // repeats for y, width, height and href, each with its own helper.
        registry.defineProperty("x", 1, new PropertyGetter<SVGUseElement, JsValue>() {
            @Override
            public JsValue get(SVGUseElement dom) {
                return getXValue(dom);
            }
        }, null);

        registry.defineProperty("y", 1, new PropertyGetter<SVGUseElement, JsValue>() {
            @Override
            public JsValue get(SVGUseElement dom) {
                return getYValue(dom);
            }
        }, null);

        registry.defineProperty("width", 1, new PropertyGetter<SVGUseElement, JsValue>() {
            @Override
            public JsValue get(SVGUseElement dom) {
                return getWidthValue(dom);
            }
        }, null);

        registry.defineProperty("height", 1, new PropertyGetter<SVGUseElement, JsValue>() {
            @Override
            public JsValue get(SVGUseElement dom) {
                return getHeightValue(dom);
            }
        }, null);

        registry.defineProperty("href", 1, new PropertyGetter<SVGUseElement, JsValue>() {
            @Override
            public JsValue get(SVGUseElement dom) {
                return getHrefValue(dom);
            }
        }, null);
    }
    /**
     * A value whose cast to DOMObject gives null is returned to script as null. Otherwise the
     * result is the wrapper's toJsValue, built with this binding's context.
     */
    private JsValue getXValue(SVGUseElement dom) {
        DOMObject result = TypeConverter.cast(dom.getX(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    /**
     * Mirrors getXValue; only the accessor on the element differs.
     */
    private JsValue getYValue(SVGUseElement dom) {
        DOMObject result = TypeConverter.cast(dom.getY(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    private JsValue getWidthValue(SVGUseElement dom) {
        DOMObject result = TypeConverter.cast(dom.getWidth(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    private JsValue getHeightValue(SVGUseElement dom) {
        DOMObject result = TypeConverter.cast(dom.getHeight(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    /**
     * href takes the same cast-and-wrap path as the other four getters. Only a value the cast
     * turns into a DOMObject is wrapped, and anything the cast turns into null reads as null.
     */
    private JsValue getHrefValue(SVGUseElement dom) {
        DOMObject result = TypeConverter.cast(dom.getHref(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }
}
