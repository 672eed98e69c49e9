/*
 * Exposes SVGAnimatedLength to scripts. Its baseVal and animVal hold SVGLength objects rather than
 * primitives. The getters therefore wrap them as DOM objects for the current browsing context
 * instead of boxing them. The setter takes the underlying Java object out of the script value and
 * hands it to the length.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SvgAnimatedLengthBinding extends ElementBinding2<SVGAnimatedLength> {
    public SvgAnimatedLengthBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimatedLength";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.define("baseVal", 3, new PropertyGetter<SVGAnimatedLength, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedLength length) {
                return SvgAnimatedLengthBinding.this.baseValToJs(length);
            }
        }, new PropertySetter<SVGAnimatedLength, JsValue>() {
            @Override
            public void set(SVGAnimatedLength length, JsValue value) {
                SvgAnimatedLengthBinding.this.setBaseValFromJs(length, value);
            }
        });
        registry.define("animVal", 1, new PropertyGetter<SVGAnimatedLength, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedLength length) {
                return SvgAnimatedLengthBinding.this.animValToJs(length);
            }
        }, null);
    }

    private JsValue baseValToJs(SVGAnimatedLength length) {
        // The cast to DOMObject decides whether the length can be wrapped. When the cast yields
        // null the property reads as Java null instead of a wrapper. Otherwise WrapperFactory
        // builds a wrapper tied to this binding's browsing context and converts it to a JsValue.
        DOMObject object = TypeConverter.cast(length.getBaseVal(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, this.getBrowsingContext()).toJsValue() : null;
    }

    private void setBaseValFromJs(SVGAnimatedLength length, JsValue value) {
        // There is no ValueConverter step; the raw object is cast directly to SVGLength. Any other
        // Java type throws ClassCastException, and a null object reaches setBaseVal as null.
        length.setBaseVal((SVGLength)value.getObject());
    }

    private JsValue animValToJs(SVGAnimatedLength length) {
        // This follows the same wrapping path as baseValToJs, applied to the animated length.
        DOMObject object = TypeConverter.cast(length.getAnimVal(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, this.getBrowsingContext()).toJsValue() : null;
    }
}
