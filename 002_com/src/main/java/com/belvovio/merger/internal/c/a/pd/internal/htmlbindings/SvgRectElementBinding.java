/*
 * Exposes an SVG rect element's geometry to scripts as six properties registered without setters:
 * x, y, width, height, rx and ry. Each getter reads the matching attribute object from the element
 * and checks whether it is a DOMObject. Only then does it wrap that object with WrapperFactory for
 * the binding's context and hand back the wrapper's script value. The type is listed under the
 * parent name SVGGeometryElement.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGRectElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsobjects.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jstypes.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SvgRectElementBinding extends ElementBinding2<SVGRectElement> {

    public SvgRectElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGRectElement";
    }

    @Override
    public String getParentTypeName() {
        return "SVGGeometryElement";
    }

    @Override
    protected void registerMembers(PropertyRegistry registryFactory) {

        // Passing null as the setter registers a getter only. The getter returns a wrapper object
        // rather than a number, so scripts reach the value through that object's own members.
        registryFactory.defineProperty("x", 1, new PropertyGetter<SVGRectElement, JsValue>() {
            @Override
            public JsValue get(SVGRectElement object) {
                return getX(object);
            }
        }, null);

        registryFactory.defineProperty("y", 1, new PropertyGetter<SVGRectElement, JsValue>() {
            @Override
            public JsValue get(SVGRectElement object) {
                return getY(object);
            }
        }, null);

        registryFactory.defineProperty("width", 1, new PropertyGetter<SVGRectElement, JsValue>() {
            @Override
            public JsValue get(SVGRectElement object) {
                return getWidth(object);
            }
        }, null);

        registryFactory.defineProperty("height", 1, new PropertyGetter<SVGRectElement, JsValue>() {
            @Override
            public JsValue get(SVGRectElement object) {
                return getHeight(object);
            }
        }, null);

        registryFactory.defineProperty("rx", 1, new PropertyGetter<SVGRectElement, JsValue>() {
            @Override
            public JsValue get(SVGRectElement object) {
                return getRx(object);
            }
        }, null);

        registryFactory.defineProperty("ry", 1, new PropertyGetter<SVGRectElement, JsValue>() {
            @Override
            public JsValue get(SVGRectElement object) {
                return getRy(object);
            }
        }, null);

    }

    /**
     * When tryCast gives null, the getter returns null without calling WrapperFactory. Otherwise
     * the wrapper is built with getContext() and converted with toJsValue.
     */
    private JsValue getX(SVGRectElement svgRectElement) {
        DOMObject object = TypeConverter.tryCast(svgRectElement.getX(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getY(SVGRectElement svgRectElement) {
        DOMObject object = TypeConverter.tryCast(svgRectElement.getY(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    /**
     * Width and height use the same cast-then-wrap pattern, so a change to how one attribute is
     * exposed normally needs the same change in all six helpers.
     */
    private JsValue getWidth(SVGRectElement svgRectElement) {
        DOMObject object = TypeConverter.tryCast(svgRectElement.getWidth(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getHeight(SVGRectElement svgRectElement) {
        DOMObject object = TypeConverter.tryCast(svgRectElement.getHeight(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    /**
     * rx and ry follow the same null check. If the element's rx does not come back as a DOMObject,
     * scripts see null rather than a default value.
     */
    private JsValue getRx(SVGRectElement svgRectElement) {
        DOMObject object = TypeConverter.tryCast(svgRectElement.getRx(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

    private JsValue getRy(SVGRectElement svgRectElement) {
        DOMObject object = TypeConverter.tryCast(svgRectElement.getRy(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, getContext()).toJsValue() : null;
    }

}
