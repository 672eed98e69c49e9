/*
 * Registers the points and animatedPoints properties of an SVGPolylineElement, with
 * SVGGeometryElement named as its base. Both properties get only a getter; null is passed where a
 * setter would go. Each getter reads the element's value and tries to cast it to DOMObject. On
 * success it wraps the object through WrapperFactory, using this binding's browsing context, and
 * converts it to a JsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPolylineElement;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGPolylineElementBinding extends ElementBinding2<SVGPolylineElement> {
    public SVGPolylineElementBinding(final BrowsingContext browsingContext) {
        super(browsingContext);
    }
    @Override
    public String getName() {
        return "SVGPolylineElement";
    }
    @Override
    public String getBaseName() {
        return "SVGGeometryElement";
    }
    /**
     * Both properties are registered with flag value 1 and a null setter, whereas the path-segment
     * bindings pass 3 and supply setters.
     */
    @Override
    protected void registerProperties(final PropertyRegistry registry) {
        registry.register("points", 1, new PropertyGetter<SVGPolylineElement, JsValue>() {
            @Override
            public JsValue get(SVGPolylineElement obj) {
                return SVGPolylineElementBinding.this.getPoints(obj);
            }
        }, null);
        registry.register("animatedPoints", 1, new PropertyGetter<SVGPolylineElement, JsValue>() {
            @Override
            public JsValue get(SVGPolylineElement obj) {
                return SVGPolylineElementBinding.this.getAnimatedPoints(obj);
            }
        }, null);
    }
    /**
     * When tryCast yields null, this returns Java null rather than calling WrapperFactory.
     * Otherwise the wrapper is created with this binding's browsing context and turned into a
     * JsValue.
     */
    private JsValue getPoints(final SVGPolylineElement obj) {
        final DOMObject value = TypeConverter.tryCast(obj.getPoints(), DOMObject.class);
        return (value != null) ? WrapperFactory.create(value, this.getBrowsingContext()).toJsValue() : null;
    }
    /**
     * Follows the same tryCast, null check and wrap sequence as getPoints, but reads
     * getAnimatedPoints instead.
     */
    private JsValue getAnimatedPoints(final SVGPolylineElement obj) {
        final DOMObject value = TypeConverter.tryCast(obj.getAnimatedPoints(), DOMObject.class);
        return (value != null) ? WrapperFactory.create(value, this.getBrowsingContext()).toJsValue() : null;
    }
}
