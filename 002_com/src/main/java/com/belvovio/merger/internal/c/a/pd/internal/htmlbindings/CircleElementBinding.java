/*
 * Exposes an SVGCircleElement to script under the type name SVGCircleElement, naming
 * SVGGeometryElement as its parent type. It registers three read-only properties, cx, cy and r,
 * each with a getter and a null setter. Each getter reads the matching value from the element,
 * converts it to DOMObject, and wraps it with WrapperFactory in the binding's context, so script
 * receives a wrapper object rather than a plain number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGCircleElement;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class CircleElementBinding extends ElementBinding2<SVGCircleElement> {

    public CircleElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGCircleElement";
    }

    @Override
    public String getSuperTypeName() {
        // Reports SVGGeometryElement as the parent type name for SVGCircleElement.
        return "SVGGeometryElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // cx, cy and r are all registered with null setters, so they can be read but not assigned
        // from script.
        registry.add("cx", 1, new PropertyGetter<SVGCircleElement, JsValue>() {
            @Override
            public JsValue get(SVGCircleElement entity) {
                return convertCx(entity);
            }
        }, null);
        
        registry.add("cy", 1, new PropertyGetter<SVGCircleElement, JsValue>() {
            @Override
            public JsValue get(SVGCircleElement entity) {
                return convertCy(entity);
            }
        }, null);
        
        registry.add("r", 1, new PropertyGetter<SVGCircleElement, JsValue>() {
            @Override
            public JsValue get(SVGCircleElement entity) {
                return convertR(entity);
            }
        }, null);
    }
    
    private JsValue convertCx(SVGCircleElement entity) {
        DOMObject obj = TypeConverter.convert(entity.getCx(), DOMObject.class);
        // If TypeConverter.convert yields null, the getter returns a null reference and no wrapper
        // is built.
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }
    
    private JsValue convertCy(SVGCircleElement entity) {
        DOMObject obj = TypeConverter.convert(entity.getCy(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }
    
    private JsValue convertR(SVGCircleElement entity) {
        DOMObject obj = TypeConverter.convert(entity.getR(), DOMObject.class);
        // Same conversion and null handling as cx and cy, applied to the radius value from getR.
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }
}
