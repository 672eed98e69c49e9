/*
 * Binds a positioned SVG text element for script by registering five attribute getters, for x, y,
 * dx, dy and rotate, with a PropertyRegistry; no constants or methods are added. Each getter is an
 * anonymous PropertyGetter that calls a private resolve method. That method reads the attribute
 * from the SVGTextPositioningElement, casts it to DOMObject and wraps it against the
 * BrowsingContext held by the base class. When the cast gives null, the getter returns Java null
 * instead of a wrapped value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextPositioningElement;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * SVGTextPositioningElement element mapper.
 */
public class SVGTextPositioningElementMapper extends ElementBinding2<SVGTextPositioningElement> {

    /**
     * The context passed here is the one every resolve method fetches through getContext when
     * wrapping.
     */
    public SVGTextPositioningElementMapper(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTagName() {
        return "SVGTextPositioningElement";
    }
    
    @Override
    public String getParentName() {
        // Same parent string as SVGTextPathElementMapper, so both bindings point at the tag name
        // returned by SVGTextContentElementMapper.
        return "SVGTextContentElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Registration order is x, y, dx, dy, rotate. Each call passes 1 and a null fourth
        // argument like the other text bindings, and supplies only a getter.
        registry.register("x", 1, new PropertyGetter<SVGTextPositioningElement, JsValue>() {
            @Override
            public JsValue get(SVGTextPositioningElement obj) {
                return resolveX(obj);
            }
        }, null);
        registry.register("y", 1, new PropertyGetter<SVGTextPositioningElement, JsValue>() {
            @Override
            public JsValue get(SVGTextPositioningElement obj) {
                return resolveY(obj);
            }
        }, null);
        registry.register("dx", 1, new PropertyGetter<SVGTextPositioningElement, JsValue>() {
            @Override
            public JsValue get(SVGTextPositioningElement obj) {
                return resolveDx(obj);
            }
        }, null);
        registry.register("dy", 1, new PropertyGetter<SVGTextPositioningElement, JsValue>() {
            @Override
            public JsValue get(SVGTextPositioningElement obj) {
                return resolveDy(obj);
            }
        }, null);
        registry.register("rotate", 1, new PropertyGetter<SVGTextPositioningElement, JsValue>() {
            @Override
            public JsValue get(SVGTextPositioningElement obj) {
                return resolveRotate(obj);
            }
        }, null);
    }
    
    /**
     * If castTo yields null for getX, WrapperFactory is not called and null goes back to whoever
     * invoked the getter.
     */
    private JsValue resolveX(SVGTextPositioningElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getX(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }
    
    private JsValue resolveY(SVGTextPositioningElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getY(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }
    
    private JsValue resolveDx(SVGTextPositioningElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getDx(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }
    
    private JsValue resolveDy(SVGTextPositioningElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getDy(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }
    
    /**
     * rotate follows the same shape as the coordinate getters; its value is wrapped as a DOMObject
     * and not read into numbers here.
     */
    private JsValue resolveRotate(SVGTextPositioningElement obj) {
        DOMObject result = TypeConverter.castTo(obj.getRotate(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getContext()).toJsValue() : null;
    }

}
