/*
 * Exposes six read-only properties of an SVG image element to script code: x, y, width, height,
 * preserveAspectRatio and href. defineProperties registers one anonymous getter per property. Each
 * getter forwards to a private convert method, which reads the matching value from the element,
 * wraps it as a DOM object tied to this binding's browsing context and returns that wrapper's
 * JsValue. No setters are registered, so nothing here writes back to the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeOperators;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.interop.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.DomWrappers;

/**
 * Binds SVGImageElement instances; the generic argument fixes the element type every getter below
 * receives.
 */
public class SvgImageElementBinding extends ElementBinding2<SVGImageElement> {

    public SvgImageElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "SVGImageElement";
    }

    /**
     * Reports SVGGraphicsElement as the parent name, alongside the name from getName.
     */
    @Override
    public String getParentName() {
        return "SVGGraphicsElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {

        // Every property in this class is registered with flag value 1 and a null setter, unlike
        // the read-write properties in the other bindings here, which pass 3 with a setter.
        registry.addProperty("x", 1, new PropertyGetter<SVGImageElement, JsValue>() {
            @Override
            public JsValue get(SVGImageElement obj) {
                return convertX(obj);
            }
        }, null);

        registry.addProperty("y", 1, new PropertyGetter<SVGImageElement, JsValue>() {
            @Override
            public JsValue get(SVGImageElement obj) {
                return convertY(obj);
            }
        }, null);

        registry.addProperty("width", 1, new PropertyGetter<SVGImageElement, JsValue>() {
            @Override
            public JsValue get(SVGImageElement obj) {
                return convertWidth(obj);
            }
        }, null);

        registry.addProperty("height", 1, new PropertyGetter<SVGImageElement, JsValue>() {
            @Override
            public JsValue get(SVGImageElement obj) {
                return convertHeight(obj);
            }
        }, null);

        registry.addProperty("preserveAspectRatio", 1, new PropertyGetter<SVGImageElement, JsValue>() {
            @Override
            public JsValue get(SVGImageElement obj) {
                return convertPreserveAspectRatio(obj);
            }
        }, null);

        registry.addProperty("href", 1, new PropertyGetter<SVGImageElement, JsValue>() {
            @Override
            public JsValue get(SVGImageElement obj) {
                return convertHref(obj);
            }
        }, null);
    }

    /**
     * All six convert methods share this shape. When castAs yields null, the property reads as
     * Java null instead of a wrapper. Otherwise the wrapper is built with getContext(), so the
     * result belongs to the browsing context this binding was constructed with.
     */
    private JsValue convertX(SVGImageElement element) {
        DOMObject result = TypeOperators.castAs(element.getX(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }

    private JsValue convertY(SVGImageElement element) {
        DOMObject result = TypeOperators.castAs(element.getY(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }

    private JsValue convertWidth(SVGImageElement element) {
        DOMObject result = TypeOperators.castAs(element.getWidth(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }

    private JsValue convertHeight(SVGImageElement element) {
        DOMObject result = TypeOperators.castAs(element.getHeight(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }

    private JsValue convertPreserveAspectRatio(SVGImageElement element) {
        DOMObject result = TypeOperators.castAs(element.getPreserveAspectRatio(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }

    /**
     * href is handled exactly like the geometry values: the element's result must come back as a
     * DOMObject to be wrapped, and any other outcome of castAs that is null gives a null result.
     */
    private JsValue convertHref(SVGImageElement element) {
        DOMObject result = TypeOperators.castAs(element.getHref(), DOMObject.class);
        return result != null ? DomWrappers.wrap(result, getContext()).getJsValue() : null;
    }
}
