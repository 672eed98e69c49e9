/*
 * Exposes an SVG zoom event to script under the name SVGZoomEvent, with Event reported as its
 * parent name. Five getters are registered, each forwarding from an anonymous PropertyGetter to a
 * private method that reads the event. The two scale values are floats that get boxed into script
 * values. The zoom rectangle and both translate values come back as plain Object. They are exposed
 * only when TypeConverter.as yields a DOMObject, in which case WrapperFactory builds a wrapper
 * tied to the binding's browsing context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.events.SVGZoomEvent;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.script.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SvgZoomEventBinding extends ElementBinding2<SVGZoomEvent> {

    /**
     * The context given here is what getContext returns when the object-valued getters build their
     * wrappers.
     */
    public SvgZoomEventBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "SVGZoomEvent";
    }

    /**
     * Only the five zoom-specific properties are registered in this class, and Event is named as
     * the parent interface.
     */
    @Override
    public String getParentName() {
        return "Event";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Every entry passes 1 and a null final argument, the same getter-only form used for the
        // SVGTransform getters.
        registry.register("zoomRectScreen", 1,
                new PropertyGetter<SVGZoomEvent, JsValue>() {
                    @Override
                    public JsValue get(SVGZoomEvent target) {
                        return SvgZoomEventBinding.this.getZoomRectScreen(target);
                    }
                },
                null
        );
        registry.register("previousScale", 1,
                new PropertyGetter<SVGZoomEvent, JsValue>() {
                    @Override
                    public JsValue get(SVGZoomEvent target) {
                        return SvgZoomEventBinding.this.getPreviousScale(target);
                    }
                },
                null
        );
        registry.register("previousTranslate", 1,
                new PropertyGetter<SVGZoomEvent, JsValue>() {
                    @Override
                    public JsValue get(SVGZoomEvent target) {
                        return SvgZoomEventBinding.this.getPreviousTranslate(target);
                    }
                },
                null
        );
        registry.register("newScale", 1,
                new PropertyGetter<SVGZoomEvent, JsValue>() {
                    @Override
                    public JsValue get(SVGZoomEvent target) {
                        return SvgZoomEventBinding.this.getNewScale(target);
                    }
                },
                null
        );
        registry.register("newTranslate", 1,
                new PropertyGetter<SVGZoomEvent, JsValue>() {
                    @Override
                    public JsValue get(SVGZoomEvent target) {
                        return SvgZoomEventBinding.this.getNewTranslate(target);
                    }
                },
                null
        );
    }

    /**
     * getZoomRectScreen is typed as Object, so the result is tested with TypeConverter.as.
     * Anything that does not yield a DOMObject makes this method return Java null.
     */
    private JsValue getZoomRectScreen(SVGZoomEvent target) {
        Object result = target.getZoomRectScreen();

        com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject wrapper;
        if ((wrapper = TypeConverter.as(result, DOMObject.class)) != null)
            return WrapperFactory.getWrapper(wrapper, getContext()).toJsValue();
        return null;
    }

    /**
     * The float is boxed and converted by the inherited toJsValue, and NaN or infinite values pass
     * through unchanged.
     */
    private JsValue getPreviousScale(SVGZoomEvent target) {
        float result = target.getPreviousScale();

        return toJsValue(TypeConverter.box(Float.valueOf(result)));
    }

    /**
     * Uses the same wrap-or-null path as getZoomRectScreen, applied to the previous translation.
     */
    private JsValue getPreviousTranslate(SVGZoomEvent target) {
        Object result = target.getPreviousTranslate();

        com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject wrapper;
        if ((wrapper = TypeConverter.as(result, DOMObject.class)) != null)
            return WrapperFactory.getWrapper(wrapper, getContext()).toJsValue();
        return null;
    }

    /**
     * Boxes the new scale in exactly the way getPreviousScale boxes the old one.
     */
    private JsValue getNewScale(SVGZoomEvent target) {
        float result = target.getNewScale();

        return toJsValue(TypeConverter.box(Float.valueOf(result)));
    }

    /**
     * Wraps the new translation when it is a DOMObject and otherwise returns Java null.
     */
    private JsValue getNewTranslate(SVGZoomEvent target) {
        Object result = target.getNewTranslate();

        com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject wrapper;
        if ((wrapper = TypeConverter.as(result, DOMObject.class)) != null)
            return WrapperFactory.getWrapper(wrapper, getContext()).toJsValue();
        return null;
    }
}
