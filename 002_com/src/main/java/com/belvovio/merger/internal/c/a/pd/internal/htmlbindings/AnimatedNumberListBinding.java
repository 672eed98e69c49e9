/*
 * Exposes an SVGAnimatedNumberList entity to script under the type name SVGAnimatedNumberList,
 * with a writable baseVal and a read-only animVal. Both getters take the same path: the list is
 * converted to DOMObject, wrapped by WrapperFactory with the binding's context, and turned into a
 * JsValue, so script sees a wrapper rather than the list itself. The setter takes the object
 * carried by the JS value and stores it directly as the new base list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class AnimatedNumberListBinding extends ElementBinding2<SVGAnimatedNumberList> {

    public AnimatedNumberListBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimatedNumberList";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.add("baseVal", 3, new PropertyGetter<SVGAnimatedNumberList, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedNumberList entity) {
                return convertBaseVal(entity);
            }
        }, new PropertySetter<SVGAnimatedNumberList, JsValue>() {
            @Override
            public void set(SVGAnimatedNumberList entity, JsValue value) {
                applyBaseVal(entity, value);
            }
        });
        
        // animVal gets a null setter, so only reading is defined for it.
        registry.add("animVal", 1, new PropertyGetter<SVGAnimatedNumberList, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedNumberList entity) {
                return convertAnimVal(entity);
            }
        }, null);
    }

    private JsValue convertBaseVal(SVGAnimatedNumberList entity) {
        // When the conversion yields null, the getter returns a null reference and WrapperFactory
        // is never called, so wrap only receives non-null objects.
        DOMObject obj = TypeConverter.convert(entity.getBaseVal(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }

    private void applyBaseVal(SVGAnimatedNumberList entity, JsValue value) {
        // The object held by the JS value must be an SVGNumberList or null; any other object makes
        // the cast throw ClassCastException before setBaseVal runs.
        entity.setBaseVal((SVGNumberList)value.getObject());
    }
    
    private JsValue convertAnimVal(SVGAnimatedNumberList entity) {
        DOMObject obj = TypeConverter.convert(entity.getAnimVal(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }

}
