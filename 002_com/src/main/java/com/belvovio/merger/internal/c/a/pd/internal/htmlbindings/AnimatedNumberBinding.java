/*
 * Exposes an SVGAnimatedNumber entity to script under the type name SVGAnimatedNumber, with a
 * writable baseVal and a read-only animVal. defineProperties registers each property with an
 * anonymous getter, and for baseVal a setter, that delegates to a private helper. Reads take the
 * float from the entity, box it with TypeConverter and hand it to the inherited wrapValue. Writes
 * go the other way: the JS value is converted to float and stored as the new base value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class AnimatedNumberBinding extends ElementBinding2<SVGAnimatedNumber> {

    public AnimatedNumberBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimatedNumber";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // baseVal is registered with both a getter and a setter, so script can assign it as well
        // as read it.
        registry.add("baseVal", 3, new PropertyGetter<SVGAnimatedNumber, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedNumber entity) {
                return convertBaseVal(entity);
            }
        }, new PropertySetter<SVGAnimatedNumber, JsValue>() {
            @Override
            public void set(SVGAnimatedNumber entity, JsValue value) {
                applyBaseVal(entity, value);
            }
        });
        // animVal passes null as its setter, so no write handler exists for it.
        registry.add("animVal", 1, new PropertyGetter<SVGAnimatedNumber, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedNumber entity) {
                return convertAnimVal(entity);
            }
        }, null);
    }

    private JsValue convertBaseVal(SVGAnimatedNumber entity) {
        // The float is boxed before wrapValue is called because wrapValue is given an object
        // rather than a primitive.
        return wrapValue(TypeConverter.box(entity.getBaseVal()));
    }

    private void applyBaseVal(SVGAnimatedNumber entity, JsValue value) {
        // The raw value is first converted towards the float type by ValueConverter, then cast to
        // primitive float by TypeConverter, so setBaseVal receives a float rather than a JS value.
        entity.setBaseVal(TypeConverter.cast(
                ValueConverter.convert(value.getValue(), TypeConverter.toType(float.class)), float.class));
    }
    
    private JsValue convertAnimVal(SVGAnimatedNumber entity) {
        return wrapValue(TypeConverter.box(entity.getAnimVal()));
    }

}
