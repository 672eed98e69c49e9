/*
 * Binds CSS page rules for scripts as "CSSPageRule" under the parent name "CSSRule". selectorText
 * can be read and written. A read passes the rule's string through toJsValue, and a write converts
 * the script value to String with ValueConverter.changeType before calling the rule's setter.
 * style is getter-only: it returns the rule's style object cast to DOMObject and wrapped for the
 * current BrowsingContext.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.domwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSPageRule;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class CSSPageRuleMapper extends ElementBinding2<ICSSPageRule> {
    public CSSPageRuleMapper(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "CSSPageRule";
    }

    @Override
    public String getParentName() {
        return "CSSRule";
    }

    @Override
    protected void registerMembers(PropertyRegistry PropertyRegistry) {
        // selectorText is registered with flag 3 and a real setter, unlike the flag 1 and null
        // setter used for getter-only members such as style below.
        PropertyRegistry.addProperty("selectorText", 3, new PropertyGetter<ICSSPageRule, JsValue>() {
                    @Override
                    public JsValue invoke(ICSSPageRule item) {
                        return getSelectorText(item);
                    }
                }, 
                new PropertySetter<ICSSPageRule, JsValue>() {
                    @Override
                    public void invoke(ICSSPageRule item, JsValue value) {
                        setSelectorText(item, value);
                    }
                });
        PropertyRegistry.addProperty("style", 1, new PropertyGetter<ICSSPageRule, JsValue>() {
                    @Override
                    public JsValue invoke(ICSSPageRule item) {
                        return getStyle(item);
                    }
                }, null);
    }

    private JsValue getSelectorText(ICSSPageRule obj) {
        return toJsValue((Object)obj.getSelectorText());
    }

    private void setSelectorText(ICSSPageRule obj, JsValue value) {
        // The setter reads value.toObject(), whereas the argument conversions in the other mappers
        // read getValue(). The String cast relies on changeType returning a String or null for
        // String.class.
        obj.setSelectorText((String) ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getStyle(ICSSPageRule obj) {
        // When castAs yields null the script gets null; otherwise it gets the JsValue of a wrapper
        // bound to this binding's context.
        DOMObject resultObj = TypeConverter.castAs(obj.getStyle(), DOMObject.class);
        return resultObj != null ? WrapperFactory.wrap(resultObj, getContext()).getJsValue() : null;
    }

}
