/*
 * Binds an SVGFEPointLightElement for scripts, naming it SVGFEPointLightElement under the parent
 * SVGElement. Its addProperties step registers three read accessors, x, y and z, each an anonymous
 * PropertyGetter forwarding to a private helper. The helper casts the element's value to DOMObject
 * and wraps it with WrapperFactory in the current browsing context, or yields null. Unlike the
 * other two bindings here, it registers no constants.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEPointLightElement;
import com.belvovio.merger.internal.c.a.pd.internal.jswrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.converters.TypeConverter;

/**
 * SVGFEPointLightElement JavaScript binding.
 */
public class FEPointLightMapper extends ElementBinding2<SVGFEPointLightElement> {

    /**
     * Instantiates a new SVGFEPointLightElement binding for the specified browsing context.
     *
     * @param context The parent browsing context.
     */
    public FEPointLightMapper(BrowsingContext context) {
        // Passes the context to ElementBinding2; the helpers later obtain it through getContext().
        super(context);
    }

    /**
     * Returns JavaScript type name.
     *
     * @return JavaScript type name.
     */
    @Override
    public String getElementName() {
        return "SVGFEPointLightElement";
    }

    /**
     * Returns parent JavaScript type name.
     *
     * @return JavaScript type name.
     */
    @Override
    public String getParentName() {
        return "SVGElement";
    }

    /**
     * Adds the SVGFEPointLightElement properties to the specified registry.
     *
     * @param registry The properties registry.
     */
    @Override
    protected void addProperties(PropertyRegistry registry) {
        // Each coordinate entry passes 1 and a null last argument, like every accessor in this
        // document. The getter keeps no state, so each read goes back to the element.
        registry.add("x", 1, new PropertyGetter<SVGFEPointLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFEPointLightElement element) {
                return getXProperty(element);
            }
        }, null);
        registry.add("y", 1, new PropertyGetter<SVGFEPointLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFEPointLightElement element) {
                return getYProperty(element);
            }
        }, null);
        registry.add("z", 1, new PropertyGetter<SVGFEPointLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFEPointLightElement element) {
                return getZProperty(element);
            }
        }, null);
    }

    /**
     * Casts the value from getX to DOMObject and wraps it for the browsing context; a null from
     * the cast is returned as null without wrapping. getYProperty and getZProperty follow the same
     * steps.
     */
    private JsValue getXProperty(SVGFEPointLightElement element) {
        DOMObject object = TypeConverter.castTo(element.getX(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    private JsValue getYProperty(SVGFEPointLightElement element) {
        DOMObject object = TypeConverter.castTo(element.getY(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

    /**
     * Same as the x and y helpers, reading getZ instead.
     */
    private JsValue getZProperty(SVGFEPointLightElement element) {
        DOMObject object = TypeConverter.castTo(element.getZ(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).getJsValue() : null;
    }

}
