/*
 * Exposes polygon elements to scripts with two read-only properties, points and animatedPoints,
 * and names SVGGeometryElement as the parent binding. Each getter converts the element's object to
 * DOMObject. A non-null result is wrapped with WrapperFactory in this binding's browsing context.
 * A null result gives null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPolygonElement;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGPolygonElementBinding extends ElementBinding2<SVGPolygonElement> {
    public SVGPolygonElementBinding(BrowsingContext bc) {
        super(bc);
    }

    @Override
    public String getTagName() {
        return "SVGPolygonElement";
    }

    @Override
    public String getParentTagName() {
        return "SVGGeometryElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry r) {
        // Both registrations pass 1 and a null setter, so neither property has a write path
        // through this binding.
        r.register("points", 1,
                new PropertyGetter<SVGPolygonElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPolygonElement o) {
                        return getPoints(o);
                    }
                }, null);

        r.register("animatedPoints", 1,
                new PropertyGetter<SVGPolygonElement, JsValue>() {
                    @Override
                    public JsValue get(SVGPolygonElement o) {
                        return getAnimatedPoints(o);
                    }
                }, null);

    }

    /**
     * getBrowsingContext is called on each read, so the wrapper is tied to the context current at
     * that moment.
     */
    private JsValue getPoints(SVGPolygonElement t) {
        DOMObject value = TypeConverter.convert(t.getPoints(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Same steps as getPoints but through the element's getAnimatedPoints accessor. Whether the
     * two properties return the same object rests on the element, not on this binding.
     */
    private JsValue getAnimatedPoints(SVGPolygonElement t) {
        DOMObject value = TypeConverter.convert(t.getAnimatedPoints(), DOMObject.class);
        return value != null ? WrapperFactory.wrap(value, getBrowsingContext()).toJsValue() : null;
    }

}
