/*
 * Exposes an SVGForeignObjectElement's x, y, width and height to script as named properties.
 * defineProperties registers one anonymous PropertyGetter per name, and each getter forwards to a
 * private method of the enclosing binding. That method converts the element's value to a DOMObject
 * with TypeConverter, then wraps it with WrapperFactory for this binding's browsing context to
 * obtain a JsValue. The binding names SVGGraphicsElement as its parent interface.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGForeignObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGForeignObjectElementBinding extends ElementBinding2<SVGForeignObjectElement> {
    public SVGForeignObjectElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getInterfaceName() {
        return "SVGForeignObjectElement";
    }

    @Override
    public String getParentInterfaceName() {
        return "SVGGraphicsElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry propertyRegistry) {
        // Each property is registered with the same second argument 1 and a null last argument.
        // The getter is an inner class so it can reach the binding's private helpers and
        // getBrowsingContext through SVGForeignObjectElementBinding.this.
        propertyRegistry.defineProperty("x", 1, new PropertyGetter<SVGForeignObjectElement, JsValue>() {
            @Override
            public JsValue get(SVGForeignObjectElement element) {
                return SVGForeignObjectElementBinding.this.getX(element);
            }
        }, null);
        propertyRegistry.defineProperty("y", 1, new PropertyGetter<SVGForeignObjectElement, JsValue>() {
            @Override
            public JsValue get(SVGForeignObjectElement element) {
                return SVGForeignObjectElementBinding.this.getY(element);
            }
        }, null);
        propertyRegistry.defineProperty("width", 1, new PropertyGetter<SVGForeignObjectElement, JsValue>() {
            @Override
            public JsValue get(SVGForeignObjectElement element) {
                return SVGForeignObjectElementBinding.this.getWidth(element);
            }
        }, null);
        propertyRegistry.defineProperty("height", 1, new PropertyGetter<SVGForeignObjectElement, JsValue>() {
            @Override
            public JsValue get(SVGForeignObjectElement element) {
                return SVGForeignObjectElementBinding.this.getHeight(element);
            }
        }, null);
    }

    /**
     * Converts the element's x value to a DOMObject. When that conversion yields null, the
     * property resolves to a Java null rather than a wrapped value, so whatever consumes this
     * getter's result must accept null.
     */
    private JsValue getX(SVGForeignObjectElement element) {
        DOMObject domObject = TypeConverter.convert(element.getX(), DOMObject.class);
        if (domObject != null) {
            // The wrapper is built against this binding's browsing context, and its getJsValue
            // result is what the registered getter returns.
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * Same convert-then-wrap path as getX, applied to the element's y value, with the same null
     * result when conversion fails.
     */
    private JsValue getY(SVGForeignObjectElement element) {
        DOMObject domObject = TypeConverter.convert(element.getY(), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * Same path for width: the value is converted to a DOMObject, then wrapped, or the method
     * returns null.
     */
    private JsValue getWidth(SVGForeignObjectElement element) {
        DOMObject domObject = TypeConverter.convert(element.getWidth(), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }

    /**
     * Same path for height, and it keeps the null outcome of the other three getters.
     */
    private JsValue getHeight(SVGForeignObjectElement element) {
        DOMObject domObject = TypeConverter.convert(element.getHeight(), DOMObject.class);
        if (domObject != null) {
            return WrapperFactory.wrap(domObject, getBrowsingContext()).getJsValue();
        }
        return null;
    }
}
