/*
 * Exposes an SVGAnimatedRect entity to script under the type name SVGAnimatedRect, with a writable
 * baseVal and a read-only animVal. Both getters convert the rectangle to DOMObject, wrap it with
 * WrapperFactory in the binding's context and return the wrapper's JsValue. The setter stores the
 * object carried by the JS value directly on the entity, without any conversion.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedRect;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class AnimatedRectBinding extends ElementBinding2<SVGAnimatedRect> {

    public AnimatedRectBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimatedRect";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Only baseVal is registered with a setter, so assignment from script is possible for it
        // alone.
        registry.add("baseVal", 3, new PropertyGetter<SVGAnimatedRect, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedRect entity) {
                return convertBaseVal(entity);
            }
        }, new PropertySetter<SVGAnimatedRect, JsValue>() {
            @Override
            public void set(SVGAnimatedRect entity, JsValue value) {
                applyBaseVal(entity, value);
            }
        });
        // A null setter makes animVal read-only.
        registry.add("animVal", 1, new PropertyGetter<SVGAnimatedRect, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedRect entity) {
                return convertAnimVal(entity);
            }
        }, null);
    }

    private JsValue convertBaseVal(SVGAnimatedRect entity) {
        DOMObject obj = TypeConverter.convert(entity.getBaseVal(), DOMObject.class);
        // A null conversion result is returned as a null reference, skipping WrapperFactory.
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }

    private void applyBaseVal(SVGAnimatedRect entity, JsValue value) {
        // The JS value must carry an SVGRect or null; any other object makes the cast throw
        // ClassCastException and setBaseVal is never reached.
        entity.setBaseVal((SVGRect)value.getObject());
    }
    
    private JsValue convertAnimVal(SVGAnimatedRect entity) {
        DOMObject obj = TypeConverter.convert(entity.getAnimVal(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }

}
