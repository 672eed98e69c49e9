/*
 * Exposes SVGAnimatedString to scripts with a baseVal that has getter and setter and an animVal
 * registered without a setter. Both getters pass the Java string to toJs unchanged. The setter
 * converts the incoming script value to String through ValueConverter before storing it, so a
 * non-string script value such as a number reaches setBaseVal only in whatever form that
 * conversion produces.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class SvgAnimatedStringBinding extends ElementBinding2<SVGAnimatedString> {
    public SvgAnimatedStringBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimatedString";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.define("baseVal", 3, new PropertyGetter<SVGAnimatedString, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedString string) {
                return SvgAnimatedStringBinding.this.baseValToJs(string);
            }
        }, new PropertySetter<SVGAnimatedString, JsValue>() {
            @Override
            public void set(SVGAnimatedString string, JsValue value) {
                SvgAnimatedStringBinding.this.setBaseValFromJs(string, value);
            }
        });
        registry.define("animVal", 1, new PropertyGetter<SVGAnimatedString, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedString string) {
                return SvgAnimatedStringBinding.this.animValToJs(string);
            }
        }, null);
    }

    private JsValue baseValToJs(SVGAnimatedString string) {
        // The (Object) cast makes the call resolve to toJs(Object), so a null base string is
        // passed through rather than converted first.
        return this.toJs((Object) string.getBaseVal());
    }

    private void setBaseValFromJs(SVGAnimatedString string, JsValue value) {
        // The conversion result is cast to String, so it must yield a String or null for the
        // assignment to succeed.
        string.setBaseVal((String)ValueConverter.convert(value.getValue(), TypeConverter.classOf(String.class)));
    }

    private JsValue animValToJs(SVGAnimatedString string) {
        // animVal is read the same way as baseVal; nothing in this binding writes it.
        return this.toJs((Object) string.getAnimVal());
    }
}
