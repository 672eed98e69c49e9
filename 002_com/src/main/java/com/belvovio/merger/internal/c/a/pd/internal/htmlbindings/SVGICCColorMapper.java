/*
 * Exposes an SvgIccColor to scripts under the type name "SVGICCColor". It has one read-write
 * property, colorProfile, and one read-only property, colors. Unlike the other mappers here, it
 * does not override getParentName. colorProfile moves a plain String in both directions through
 * toJsValue and ValueConverter. colors uses the DOMObject cast and WrapperFactory wrapping,
 * returning null when there is nothing to wrap.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.svgcss.SvgIccColor;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class SVGICCColorMapper extends ElementBinding2<SvgIccColor> {

    public SVGICCColorMapper(BrowsingContext ctx) {
        super(ctx);
    }

    @Override
    public String getTypeName() {
        return "SVGICCColor";
    }

    @Override
    protected void registerProperties(PropertyRegistry properties) {
        // colorProfile is registered with flag 3 and a setter, where read-only properties use flag
        // 1 and null.
        properties.add("colorProfile", 3, new PropertyGetter<SvgIccColor, JsValue>() {
            @Override
            public JsValue get(SvgIccColor instance) {
                return convertColorProfile(instance);
            }
        }, new PropertySetter<SvgIccColor, JsValue>() {
            @Override
            public void set(SvgIccColor instance, JsValue value) {
                applyColorProfile(instance, value);
            }
        });

        properties.add("colors", 1, new PropertyGetter<SvgIccColor, JsValue>() {
            @Override
            public JsValue get(SvgIccColor instance) {
                return convertColors(instance);
            }
        }, null);
    }

    private JsValue convertColorProfile(SvgIccColor instance) {
        // The cast to Object selects the general toJsValue overload for the String profile name.
        return toJsValue((Object) instance.getColorProfile());
    }

    private void applyColorProfile(SvgIccColor instance, JsValue value) {
        // value.getValue() is called unguarded, so the setter assumes a non-null JsValue. The raw
        // value is converted toward String before the String cast.
        instance.setColorProfile((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue convertColors(SvgIccColor instance) {
        // A null cast result returns null. Otherwise the colors object is wrapped with this
        // mapper's browsing context.
        DOMObject val = TypeConverter.cast(instance.getColors(), DOMObject.class);
        return val != null ? WrapperFactory.create(val, this.getBrowsingContext()).toJsValue() : null;
    }
}
