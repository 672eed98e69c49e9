/*
 * Binds an SVGGradientElement for script, under SVGElement as its parent interface.
 * defineProperties first installs four spread-method constants on the registry. It then registers
 * getters for gradientUnits, gradientTransform, spreadMethod and href. Each getter forwards to a
 * private helper that converts the element's value to a DOMObject and wraps it with WrapperFactory
 * for this binding's browsing context, or returns null when the conversion gives null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGGradientElementBinding extends ElementBinding2<SVGGradientElement> {
    public SVGGradientElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getInterfaceName() {
        return "SVGGradientElement";
    }

    @Override
    public String getParentInterfaceName() {
        return "SVGElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry propertyRegistry) {
        // The constants take the values 0 through 3 in order, and each is passed through
        // TypeConverter.changeType with the same code 8 before constant wraps it. A new
        // spread-method constant should follow the same call shape so it gets the same converted
        // type as these four.
        propertyRegistry.defineConstant("SVG_SPREADMETHOD_UNKNOWN", constant(TypeConverter.changeType(Integer.valueOf(0), 8)));
        propertyRegistry.defineConstant("SVG_SPREADMETHOD_PAD", constant(TypeConverter.changeType(Integer.valueOf(1), 8)));
        propertyRegistry.defineConstant("SVG_SPREADMETHOD_REFLECT", constant(TypeConverter.changeType(Integer.valueOf(2), 8)));
        propertyRegistry.defineConstant("SVG_SPREADMETHOD_REPEAT", constant(TypeConverter.changeType(Integer.valueOf(3), 8)));
        // Properties use the same pattern as the other bindings: second argument 1, a
        // PropertyGetter delegating to a private helper, and null as the last argument.
        propertyRegistry.defineProperty("gradientUnits", 1, new PropertyGetter<SVGGradientElement, JsValue>() {
            @Override
            public JsValue get(SVGGradientElement element) {
                return SVGGradientElementBinding.this.getGradientUnits(element);
            }
        }, null);
        propertyRegistry.defineProperty("gradientTransform", 1, new PropertyGetter<SVGGradientElement, JsValue>() {
            @Override
            public JsValue get(SVGGradientElement element) {
                return SVGGradientElementBinding.this.getGradientTransform(element);
            }
        }, null);
        propertyRegistry.defineProperty("spreadMethod", 1, new PropertyGetter<SVGGradientElement, JsValue>() {
            @Override
            public JsValue get(SVGGradientElement element) {
                return SVGGradientElementBinding.this.getSpreadMethod(element);
            }
        }, null);
        propertyRegistry.defineProperty("href", 1, new PropertyGetter<SVGGradientElement, JsValue>() {
            @Override
            public JsValue get(SVGGradientElement element) {
                return SVGGradientElementBinding.this.getHref(element);
            }
        }, null);
    }

    /**
     * Converts gradientUnits to a DOMObject and wraps it. A null conversion result makes the
     * property evaluate to null instead of a wrapper.
     */
    private JsValue getGradientUnits(SVGGradientElement element) {
        DOMObject domObject = TypeConverter.convert(element.getGradientUnits(), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * Same convert-then-wrap path for gradientTransform.
     */
    private JsValue getGradientTransform(SVGGradientElement element) {
        DOMObject domObject = TypeConverter.convert(element.getGradientTransform(), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * spreadMethod goes through DOMObject conversion and wrapping, not through toJsValue. So its
     * value reaches script as a wrapped object or null, not as one of the plain constant numbers
     * defined above.
     */
    private JsValue getSpreadMethod(SVGGradientElement element) {
        DOMObject domObject = TypeConverter.convert(element.getSpreadMethod(), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * Same path for href. As with the other three getters, a failed conversion yields null and no
     * wrapper is created for the browsing context.
     */
    private JsValue getHref(SVGGradientElement element) {
        DOMObject domObject = TypeConverter.convert(element.getHref(), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }
}
