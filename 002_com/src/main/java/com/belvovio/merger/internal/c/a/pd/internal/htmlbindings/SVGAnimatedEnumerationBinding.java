/*
 * Binds an SVGAnimatedEnumeration as "SVGAnimatedEnumeration" with a writable baseVal and a
 * read-only animVal, both carrying primitive values rather than DOM objects. Getters box the
 * primitive from the implementation and pass it to the inherited wrapValue, so neither
 * WrapperFactory nor the browsing context is involved. The setter converts the incoming script
 * value to int through ValueConverter before storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SVGAnimatedEnumerationBinding extends ElementBinding2<SVGAnimatedEnumeration> {

    public SVGAnimatedEnumerationBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        return "SVGAnimatedEnumeration";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.define("baseVal", 3, new PropertyGetter<SVGAnimatedEnumeration, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedEnumeration imp) {
                return wrapBaseVal(imp);
            }
        }, new PropertySetter<SVGAnimatedEnumeration, JsValue>() {
            @Override
            public void set(SVGAnimatedEnumeration imp, JsValue value) {
                assignBaseVal(imp, value);
            }
        });
        registry.define("animVal", 1, new PropertyGetter<SVGAnimatedEnumeration, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedEnumeration imp) {
                return wrapAnimVal(imp);
            }
        }, null);
    }

    private JsValue wrapBaseVal(SVGAnimatedEnumeration imp) {
        return wrapValue(TypeConverter.box(imp.getBaseVal()));
    }

    private void assignBaseVal(SVGAnimatedEnumeration imp, JsValue value) {
        // The raw getValue result is converted by ValueConverter toward the int type descriptor
        // from TypeConverter.typeOf. TypeConverter.cast then produces an int for setBaseVal. Any
        // exception thrown by these conversions propagates out of the setter, and setBaseVal is
        // not called.
        imp.setBaseVal(TypeConverter.cast(ValueConverter.convert(value.getValue(),
                TypeConverter.typeOf(int.class)), int.class));
    }

    private JsValue wrapAnimVal(SVGAnimatedEnumeration imp) {
        // animVal has no setter, so only baseVal changes through this binding. animVal is read
        // back by the same box-then-wrapValue path.
        return wrapValue(TypeConverter.box(imp.getAnimVal()));
    }
}
