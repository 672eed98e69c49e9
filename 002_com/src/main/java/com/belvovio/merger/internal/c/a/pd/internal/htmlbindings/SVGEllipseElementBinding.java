/*
 * Exposes an SVGEllipseElement to script under the type name SVGEllipseElement, with
 * SVGGeometryElement as its parent type, through four read-only properties: cx, cy, rx and ry.
 * Each property is registered with flag 1 and no setter. Each anonymous getter calls a private
 * method that reads the matching value from the element, casts it with tryCast to DOMObject and
 * wraps it via WrapperFactory for the binding's browsing context. The geometry values therefore
 * reach script as wrapped DOM objects rather than plain numbers. A value that tryCast does not
 * turn into a DOMObject comes back as Java null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGEllipseElement;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGEllipseElementBinding extends DomTypeBinding<SVGEllipseElement> {
    public SVGEllipseElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGEllipseElement";
    }

    @Override
    public String getBaseTypeName() {
        return "SVGGeometryElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry propertyRegistry) {
        // The getter receives only the element, not the property name, so each name needs its own
        // anonymous getter and its own private method.
        propertyRegistry.defineProperty("cx", 1, new PropertyGetter<SVGEllipseElement, JsValue>() {
            @Override
            public JsValue get(SVGEllipseElement element) {
                return SVGEllipseElementBinding.this.getCx(element);
            }
        }, null);
        propertyRegistry.defineProperty("cy", 1, new PropertyGetter<SVGEllipseElement, JsValue>() {
            @Override
            public JsValue get(SVGEllipseElement element) {
                return SVGEllipseElementBinding.this.getCy(element);
            }
        }, null);
        propertyRegistry.defineProperty("rx", 1, new PropertyGetter<SVGEllipseElement, JsValue>() {
            @Override
            public JsValue get(SVGEllipseElement element) {
                return SVGEllipseElementBinding.this.getRx(element);
            }
        }, null);
        propertyRegistry.defineProperty("ry", 1, new PropertyGetter<SVGEllipseElement, JsValue>() {
            @Override
            public JsValue get(SVGEllipseElement element) {
                return SVGEllipseElementBinding.this.getRy(element);
            }
        }, null);
    }

    private JsValue getCx(SVGEllipseElement element) {
        // A null from tryCast makes the method return Java null, not a wrapped value.
        DOMObject object = TypeConverter.tryCast(element.getCx(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getCy(SVGEllipseElement element) {
        DOMObject object = TypeConverter.tryCast(element.getCy(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getRx(SVGEllipseElement element) {
        DOMObject object = TypeConverter.tryCast(element.getRx(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getRy(SVGEllipseElement element) {
        DOMObject object = TypeConverter.tryCast(element.getRy(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }
}
