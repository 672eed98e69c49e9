/*
 * Exposes an SVGLineElement to scripts as "SVGLineElement", with "SVGGeometryElement" as its
 * parent name. registerProperties adds the four endpoint coordinates as read-only properties. Each
 * getter forwards to a private convert method. That method casts the matching element value to
 * DOMObject and wraps it through WrapperFactory with the mapper's browsing context, or returns
 * null when the cast gives null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGLineElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGLineMapper extends ElementBinding2<SVGLineElement> {

    public SVGLineMapper(BrowsingContext ctx) {
        super(ctx);
    }

    @Override
    public String getTypeName() {
        return "SVGLineElement";
    }

    @Override
    public String getParentName() {
        // This mapper reports SVGGeometryElement as its parent name, whereas the filter mappers in
        // this package report SVGElement.
        return "SVGGeometryElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry properties) {
        // The four coordinates are registered in the order x1, y1, x2, y2, all with flag 1 and no
        // setter, so scripts can read them but not assign them.
        properties.add("x1", 1, new PropertyGetter<SVGLineElement, JsValue>() {
            @Override
            public JsValue get(SVGLineElement instance) {
                return convertX1(instance);
            }
        }, null);

        properties.add("y1", 1, new PropertyGetter<SVGLineElement, JsValue>() {
            @Override
            public JsValue get(SVGLineElement instance) {
                return convertY1(instance);
            }
        }, null);

        properties.add("x2", 1, new PropertyGetter<SVGLineElement, JsValue>() {
            @Override
            public JsValue get(SVGLineElement instance) {
                return convertX2(instance);
            }
        }, null);

        properties.add("y2", 1, new PropertyGetter<SVGLineElement, JsValue>() {
            @Override
            public JsValue get(SVGLineElement instance) {
                return convertY2(instance);
            }
        }, null);
    }

    /**
     * The start point's x is wrapped only when the cast gives a DOMObject. A null result
     * propagates as a null JsValue.
     */
    private JsValue convertX1(SVGLineElement instance) {
        DOMObject val = TypeConverter.cast(instance.getX1(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * This is the same pattern as convertX1, applied to the start point's y value.
     */
    private JsValue convertY1(SVGLineElement instance) {
        DOMObject val = TypeConverter.cast(instance.getY1(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * The end point's coordinates use the same cast-then-wrap path, so both ends of the line
     * behave identically under conversion.
     */
    private JsValue convertX2(SVGLineElement instance) {
        DOMObject val = TypeConverter.cast(instance.getX2(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }

    /**
     * Each read of y2 asks WrapperFactory for a wrapper with the current browsing context. Nothing
     * is stored in this mapper between calls.
     */
    private JsValue convertY2(SVGLineElement instance) {
        DOMObject val = TypeConverter.cast(instance.getY2(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }
}
