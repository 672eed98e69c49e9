/*
 * Binds an SVGNumber so script can read and write its single float value. The getter boxes the
 * float and converts it with toJsValue. The setter converts the incoming script value to float and
 * stores it on the object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeOperators;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumber;
import com.belvovio.merger.internal.c.a.pd.internal.interop.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;

/**
 * Has no getParentName override, so whatever ElementBinding2 supplies applies here.
 */
public class SvgNumberBinding extends ElementBinding2<SVGNumber> {

    public SvgNumberBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "SVGNumber";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Flag value 3 is paired with a real setter here, unlike the getter-only properties
        // registered with 1.
        registry.addProperty("value", 3, new PropertyGetter<SVGNumber, JsValue>() {
            @Override
            public JsValue get(SVGNumber obj) {
                return getValue(obj);
            }
        }, new PropertySetter<SVGNumber, JsValue>() {
            @Override
            public void set(SVGNumber obj, JsValue value) {
                setValue(obj, value);
            }
        });
    }

    private JsValue getValue(SVGNumber obj) {
        return toJsValue(TypeOperators.box(Float.valueOf(obj.getValue())));
    }

    /**
     * value must be non-null because toObject is called on it directly. Narrowing to float means a
     * double such as 0.1 is stored as the nearest float.
     */
    private void setValue(SVGNumber obj, JsValue value) {
        obj.setValue(TypeOperators.unbox(Convert.changeType(value.toObject(),
                TypeOperators.typeOf(float.class)), float.class).floatValue());
    }
}
