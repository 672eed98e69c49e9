/*
 * Exposes SVGAnimatedTransformList to scripts. Its baseVal and animVal are SVGTransformList
 * objects, so both getters wrap them as DOM objects for this binding's browsing context rather
 * than converting them to primitives. The setter takes the Java object carried by the script value
 * and stores it as the new base list. The getter and setter pairing and the flags follow the same
 * pattern as the animated length binding.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class SvgAnimatedTransformListBinding extends ElementBinding2<SVGAnimatedTransformList> {
    public SvgAnimatedTransformListBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGAnimatedTransformList";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        registry.define("baseVal", 3, new PropertyGetter<SVGAnimatedTransformList, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedTransformList list) {
                return SvgAnimatedTransformListBinding.this.baseValToJs(list);
            }
        }, new PropertySetter<SVGAnimatedTransformList, JsValue>() {
            @Override
            public void set(SVGAnimatedTransformList list, JsValue value) {
                SvgAnimatedTransformListBinding.this.setBaseValFromJs(list, value);
            }
        });
        registry.define("animVal", 1, new PropertyGetter<SVGAnimatedTransformList, JsValue>() {
            @Override
            public JsValue get(SVGAnimatedTransformList list) {
                return SvgAnimatedTransformListBinding.this.animValToJs(list);
            }
        }, null);
    }

    private JsValue baseValToJs(SVGAnimatedTransformList list) {
        // A null result from the DOMObject cast makes the property read as Java null. Any other
        // result is wrapped by WrapperFactory for the current browsing context and returned as a
        // JsValue.
        DOMObject object = TypeConverter.cast(list.getBaseVal(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, this.getBrowsingContext()).toJsValue() : null;
    }

    private void setBaseValFromJs(SVGAnimatedTransformList list, JsValue value) {
        // The raw object is cast directly to SVGTransformList with no conversion step. A script
        // value carrying any other Java type throws ClassCastException, and a null object replaces
        // the base list with null.
        list.setBaseVal((SVGTransformList)value.getObject());
    }

    private JsValue animValToJs(SVGAnimatedTransformList list) {
        // This uses the same wrapping as baseValToJs, applied to the animated list, which this
        // binding only reads.
        DOMObject object = TypeConverter.cast(list.getAnimVal(), DOMObject.class);
        return object != null ? WrapperFactory.wrap(object, this.getBrowsingContext()).toJsValue() : null;
    }
}
