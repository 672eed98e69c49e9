/*
 * Exposes an SVGAnimatedAngle as "SVGAnimatedAngle" with a writable baseVal and a read-only
 * animVal. Reads of either property use the same conversion: the getter's value is converted to a
 * DOMObject and wrapped by WrapperFactory in the binding's context. Writes to baseVal skip that
 * path and pass the unwrapped script object straight to setBaseVal.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedAngle;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SVGAnimatedAngleBinding extends ElementBinding2<SVGAnimatedAngle> {

    public SVGAnimatedAngleBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getInterfaceName() {
        return "SVGAnimatedAngle";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // baseVal is the only property here registered with 3 and a PropertySetter. animVal uses 1
        // and null, like the read-only properties in the other bindings.
        registry.define("baseVal", 3, new PropertyGetter<SVGAnimatedAngle, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedAngle imp) {
                return wrapBaseVal(imp);
            }
        }, new PropertySetter<SVGAnimatedAngle, JsValue>() {
            @Override
            public void set(SVGAnimatedAngle imp, JsValue value) {
                assignBaseVal(imp, value);
            }
        });
        registry.define("animVal", 1, new PropertyGetter<SVGAnimatedAngle, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedAngle imp) {
                return wrapAnimVal(imp);
            }
        }, null);
    }

    private JsValue wrapBaseVal(SVGAnimatedAngle imp) {
        DOMObject wrapped;
        if ((wrapped = TypeConverter.convert(imp.getBaseVal(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }

    private void assignBaseVal(SVGAnimatedAngle imp, JsValue value) {
        // The script value is unwrapped with asObject and cast to SVGAngle. An object of any other
        // class throws ClassCastException before setBaseVal runs. A null passes the cast and
        // reaches setBaseVal as null.
        imp.setBaseVal((SVGAngle) value.asObject());
    }

    /**
     * Mirrors wrapBaseVal but reads getAnimVal; there is no matching assign helper, because
     * animVal has no setter.
     */
    private JsValue wrapAnimVal(SVGAnimatedAngle imp) {
        DOMObject wrapped;
        if ((wrapped = TypeConverter.convert(imp.getAnimVal(), DOMObject.class)) != null) {
            return WrapperFactory.wrap(wrapped, getContext()).toJsValue();
        }
        return null;
    }
}
