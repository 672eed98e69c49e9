/*
 * Binds an SVGAnimatedInteger as "SVGAnimatedInteger", with the same shape as the enumeration
 * binding: a writable baseVal and a read-only animVal. Both are boxed and passed to the inherited
 * wrapValue. The difference is in the setter, which converts script values to long instead of int.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedInteger;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGAnimatedIntegerBinding extends ElementBinding2<SVGAnimatedInteger> {

    public SVGAnimatedIntegerBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        return "SVGAnimatedInteger";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.define("baseVal", 3, new PropertyGetter<SVGAnimatedInteger, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedInteger imp) {
                return wrapBaseVal(imp);
            }
        }, new PropertySetter<SVGAnimatedInteger, JsValue>() {
            @Override
            public void set(SVGAnimatedInteger imp, JsValue value) {
                assignBaseVal(imp, value);
            }
        });
        registry.define("animVal", 1, new PropertyGetter<SVGAnimatedInteger, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedInteger imp) {
                return wrapAnimVal(imp);
            }
        }, null);
    }

    private JsValue wrapBaseVal(SVGAnimatedInteger imp) {
        // The result of getBaseVal is boxed before wrapValue. No DOMObject conversion is
        // attempted, unlike the angle binding.
        return wrapValue(TypeConverter.box(imp.getBaseVal()));
    }

    private void assignBaseVal(SVGAnimatedInteger imp, JsValue value) {
        // ValueConverter converts the raw value toward the long type from TypeConverter.typeOf,
        // and TypeConverter.cast then yields a long for setBaseVal. The target here is long,
        // unlike the int used for enumerations, so this primitive type has to stay in step with
        // what setBaseVal accepts.
        imp.setBaseVal(TypeConverter.cast(ValueConverter.convert(value.getValue(),
                TypeConverter.typeOf(long.class)), long.class));
    }

    private JsValue wrapAnimVal(SVGAnimatedInteger imp) {
        return wrapValue(TypeConverter.box(imp.getAnimVal()));
    }
}
