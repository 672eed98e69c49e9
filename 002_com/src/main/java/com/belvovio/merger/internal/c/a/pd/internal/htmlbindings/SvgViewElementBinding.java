/*
 * Exposes an SVGViewElement to scripts under the name SVGViewElement, with SVGElement reported as
 * its parent. Three of its properties are read-only wrappers around DOM objects. They are built by
 * casting the element's value to DOMObject and wrapping it with WrapperFactory under the browsing
 * context from getContext. zoomAndPan is the only property here that can be both read and written.
 * Its getter boxes the element's int, and its setter converts the assigned script value back to an
 * int before passing it to the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGViewElement;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;

public class SvgViewElementBinding extends ElementBinding2<SVGViewElement> {
    public SvgViewElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getElementName() {
        return "SVGViewElement";
    }

    @Override
    public String getParentElementName() {
        return "SVGElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // viewTarget, viewBox and preserveAspectRatio each pass null for the setter, so this
        // binding lets scripts read them but not assign them.
        registry.defineProperty("viewTarget", 1, new PropertyGetter<SVGViewElement, JsValue>() {
            @Override
            public JsValue get(SVGViewElement dom) {
                return getViewTargetValue(dom);
            }
        }, null);

        registry.defineProperty("viewBox", 1, new PropertyGetter<SVGViewElement, JsValue>() {
            @Override
            public JsValue get(SVGViewElement dom) {
                return getViewBoxValue(dom);
            }
        }, null);

        registry.defineProperty("preserveAspectRatio", 1, new PropertyGetter<SVGViewElement, JsValue>() {
            @Override
            public JsValue get(SVGViewElement dom) {
                return getPreserveAspectRatioValue(dom);
            }
        }, null);

        // zoomAndPan is registered with 3 where the others pass 1, and unlike them it gets a
        // PropertySetter that forwards assignments to setZoomAndPanValue.
        registry.defineProperty("zoomAndPan", 3, new PropertyGetter<SVGViewElement, JsValue>() {
            @Override
            public JsValue get(SVGViewElement dom) {
                return getZoomAndPanValue(dom);
            }
        }, new PropertySetter<SVGViewElement, JsValue>() {
            @Override
            public void set(SVGViewElement dom, JsValue value) {
                setZoomAndPanValue(dom, value);
            }
        });
    }

    /**
     * A null from the cast becomes a null script value, not a wrapper.
     */
    private JsValue getViewTargetValue(SVGViewElement dom) {
        DOMObject result = TypeConverter.cast(dom.getViewTarget(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    private JsValue getViewBoxValue(SVGViewElement dom) {
        DOMObject result = TypeConverter.cast(dom.getViewBox(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    private JsValue getPreserveAspectRatioValue(SVGViewElement dom) {
        DOMObject result = TypeConverter.cast(dom.getPreserveAspectRatio(), DOMObject.class);
        return result != null ? WrapperFactory.create(result, getContext()).toJsValue() : null;
    }

    /**
     * The int is boxed as an Integer before TypeConverter.wrap and wrapValue, so a stored value of
     * 1 is wrapped as Integer 1.
     */
    private JsValue getZoomAndPanValue(SVGViewElement dom) {
        return wrapValue(TypeConverter.wrap(Integer.valueOf(dom.getZoomAndPan())));
    }

    /**
     * Reads value.getValue(), not getNativeValue() as the other helpers do. It then coerces the
     * value with ValueConverter toward int and unwraps it to a primitive. Whatever that conversion
     * yields for a non-numeric script value is what setZoomAndPan receives.
     */
    private void setZoomAndPanValue(SVGViewElement dom, JsValue value) {
        dom.setZoomAndPan(TypeConverter.unwrap(
                ValueConverter.convert(value.getValue(),
                        TypeConverter.wrap(int.class)),
                int.class).intValue());
    }
}
