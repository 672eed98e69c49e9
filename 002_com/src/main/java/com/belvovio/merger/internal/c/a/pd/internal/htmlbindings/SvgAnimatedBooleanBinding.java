/*
 * Exposes SVGAnimatedBoolean to scripts under the type name SVGAnimatedBoolean, with a baseVal
 * that has both getter and setter and an animVal registered without a setter. Each anonymous
 * accessor forwards to a private helper. Reads box the Java boolean and pass it through toJs.
 * Writes convert the script value to the boolean class with ValueConverter and unbox it before
 * calling setBaseVal.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SvgAnimatedBooleanBinding extends ElementBinding2<SVGAnimatedBoolean> {
    public SvgAnimatedBooleanBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimatedBoolean";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // baseVal pairs flag 3 with a setter, and animVal pairs flag 1 with null, the same pattern
        // the other bindings here use.
        registry.define("baseVal", 3, new PropertyGetter<SVGAnimatedBoolean, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedBoolean animatedBoolean) {
                return SvgAnimatedBooleanBinding.this.baseValToJs(animatedBoolean);
            }
        }, new PropertySetter<SVGAnimatedBoolean, JsValue>() {
            @Override
            public void set(SVGAnimatedBoolean animatedBoolean, JsValue value) {
                SvgAnimatedBooleanBinding.this.setBaseValFromJs(animatedBoolean, value);
            }
        });
        registry.define("animVal", 1, new PropertyGetter<SVGAnimatedBoolean, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedBoolean animatedBoolean) {
                return SvgAnimatedBooleanBinding.this.animValToJs(animatedBoolean);
            }
        }, null);
    }

    private JsValue baseValToJs(SVGAnimatedBoolean animatedBoolean) {
        return this.toJs(TypeConverter.box(animatedBoolean.getBaseVal()));
    }

    private void setBaseValFromJs(SVGAnimatedBoolean animatedBoolean, JsValue value) {
        // The unboxed result goes straight into setBaseVal with no primitive accessor call, unlike
        // the float setters in the angle binding, which call floatValue.
        animatedBoolean.setBaseVal(TypeConverter.unbox(ValueConverter.convert(value.getValue(), TypeConverter.classOf(Boolean.TYPE)), Boolean.TYPE));
    }

    private JsValue animValToJs(SVGAnimatedBoolean animatedBoolean) {
        // animVal is only read here; no path in this binding writes it.
        return this.toJs(TypeConverter.box(animatedBoolean.getAnimVal()));
    }
}
