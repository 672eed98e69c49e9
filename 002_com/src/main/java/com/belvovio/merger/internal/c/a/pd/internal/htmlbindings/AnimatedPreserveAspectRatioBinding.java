/*
 * Exposes an SVGAnimatedPreserveAspectRatio entity to script under the type name
 * SVGAnimatedPreserveAspectRatio, with a writable baseVal and a read-only animVal. Reads convert
 * the entity's value to DOMObject and wrap it with WrapperFactory in the binding's context,
 * returning the wrapper's JsValue. A write takes the object carried by the JS value and stores it
 * on the entity with no conversion step.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class AnimatedPreserveAspectRatioBinding extends ElementBinding2<SVGAnimatedPreserveAspectRatio> {

    public AnimatedPreserveAspectRatioBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimatedPreserveAspectRatio";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // baseVal is the only property given a setter here, so only it can be assigned from
        // script.
        registry.add("baseVal", 3, new PropertyGetter<SVGAnimatedPreserveAspectRatio, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedPreserveAspectRatio entity) {
                return convertBaseVal(entity);
            }
        }, new PropertySetter<SVGAnimatedPreserveAspectRatio, JsValue>() {
            @Override
            public void set(SVGAnimatedPreserveAspectRatio entity, JsValue value) {
                applyBaseVal(entity, value);
            }
        });
        // animVal is registered with a null setter, leaving it read-only.
        registry.add("animVal", 1, new PropertyGetter<SVGAnimatedPreserveAspectRatio, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedPreserveAspectRatio entity) {
                return convertAnimVal(entity);
            }
        }, null);
    }

    private JsValue convertBaseVal(SVGAnimatedPreserveAspectRatio entity) {
        DOMObject obj = TypeConverter.convert(entity.getBaseVal(), DOMObject.class);
        // If the conversion gives null, the getter returns a null reference and no wrapper is
        // made.
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }

    private void applyBaseVal(SVGAnimatedPreserveAspectRatio entity, JsValue value) {
        // The JS value must hold an SVGPreserveAspectRatio object or null; any other object makes
        // the cast throw ClassCastException before the entity changes.
        entity.setBaseVal((SVGPreserveAspectRatio)value.getObject());
    }
    
    private JsValue convertAnimVal(SVGAnimatedPreserveAspectRatio entity) {
        DOMObject obj = TypeConverter.convert(entity.getAnimVal(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }

}
