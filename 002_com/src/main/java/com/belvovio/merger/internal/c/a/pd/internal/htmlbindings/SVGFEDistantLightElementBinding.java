/*
 * Exposes an SVGFEDistantLightElement to scripts with two getters, azimuth and elevation, under
 * the name SVGFEDistantLightElement with SVGElement as its parent name. Each getter calls a
 * private convert method that reads the element's value, tries to cast it to DOMObject and wraps
 * it for the binding's browsing context. The method returns null when the cast yields null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDistantLightElement;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGFEDistantLightElementBinding extends ElementBinding2<SVGFEDistantLightElement> {
    public SVGFEDistantLightElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Returns name of this binding
     **/
    @Override
    public String getName() {
        return "SVGFEDistantLightElement";
    }

    /**
     * Returns name of parent binding
     **/
    @Override
    public String getParentName() {
        return "SVGElement";
    }

    /**
     * Registers properties of this binding
     *
     * @param registry Property Registry
     **/
    @Override
    protected void registerProperties(final PropertyRegistry registry) {
        // Both properties pass null as the final argument, so neither one is given a setter
        // object.
        registry.defineProperty("azimuth", 1, new PropertyGetter<SVGFEDistantLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDistantLightElement target) {
                return convertAzimuth(target);
            }
        }, null);
        registry.defineProperty("elevation", 1, new PropertyGetter<SVGFEDistantLightElement, JsValue>() {
            @Override
            public JsValue get(SVGFEDistantLightElement target) {
                return convertElevation(target);
            }
        }, null);
    }

    /**
     * The wrapper is looked up with getBrowsingContext(), which holds the context passed to the
     * constructor. azimuth and elevation are converted independently, so a null result for one
     * does not affect the other.
     */
    private JsValue convertAzimuth(SVGFEDistantLightElement target) {
        DOMObject result = TypeConverter.tryCast(target.getAzimuth(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }

    private JsValue convertElevation(SVGFEDistantLightElement target) {
        DOMObject result = TypeConverter.tryCast(target.getElevation(), DOMObject.class);
        return result != null ? WrapperFactory.getWrapper(result, getBrowsingContext()).toJsValue() : null;
    }
}
