/*
 * Exposes the four end-point coordinates of an SVG linear gradient (x1, y1, x2 and y2) to script
 * code as read-only properties. defineProperties registers one getter per coordinate. Each getter
 * forwards to a private convert method, which reads the value from the element, wraps it as a DOM
 * object for this binding's browsing context and returns its JsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeOperators;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGLinearGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.interop.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.DomWrappers;

public class SvgLinearGradientElementBinding extends ElementBinding2<SVGLinearGradientElement> {

    public SvgLinearGradientElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "SVGLinearGradientElement";
    }

    @Override
    public String getParentName() {
        // Reports SVGGradientElement as the parent name, alongside the name from getName.
        return "SVGGradientElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Each coordinate gets flag value 1 and a null setter, so this binding supplies a read
        // path only.
        registry.addProperty("x1", 1, new PropertyGetter<SVGLinearGradientElement, JsValue>() {
            @Override
            public JsValue get(SVGLinearGradientElement obj) {
                return convertX1(obj);
            }
        }, null);

        registry.addProperty("y1", 1, new PropertyGetter<SVGLinearGradientElement, JsValue>() {
            @Override
            public JsValue get(SVGLinearGradientElement obj) {
                return convertY1(obj);
            }
        }, null);

        registry.addProperty("x2", 1, new PropertyGetter<SVGLinearGradientElement, JsValue>() {
            @Override
            public JsValue get(SVGLinearGradientElement obj) {
                return convertX2(obj);
            }
        }, null);

        registry.addProperty("y2", 1, new PropertyGetter<SVGLinearGradientElement, JsValue>() {
            @Override
            public JsValue get(SVGLinearGradientElement obj) {
                return convertY2(obj);
            }
        }, null);
    }

    /**
     * All four converters follow the same pattern. A null from castAs becomes a Java null result;
     * otherwise DomWrappers.wrap builds the wrapper with getContext() and its JsValue is returned.
     * The methods differ only in which element getter is called.
     */
    private JsValue convertX1(SVGLinearGradientElement element) {
        DOMObject result = TypeOperators.castAs(element.getX1(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }

    private JsValue convertY1(SVGLinearGradientElement element) {
        DOMObject result = TypeOperators.castAs(element.getY1(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }

    private JsValue convertX2(SVGLinearGradientElement element) {
        DOMObject result = TypeOperators.castAs(element.getX2(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }

    private JsValue convertY2(SVGLinearGradientElement element) {
        DOMObject result = TypeOperators.castAs(element.getY2(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }
}
