/*
 * Binds CSS import rules for scripts as "CSSImportRule" under the parent name "CSSRule". It
 * registers three getter-only properties. href returns a string that goes straight through
 * toJsValue. media and styleSheet return DOM objects, which must be cast to DOMObject and wrapped
 * by WrapperFactory with this binding's BrowsingContext before a script can hold them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.domwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSImportRule;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class CSSImportRuleMapper extends ElementBinding2<ICSSImportRule> {
    public CSSImportRuleMapper(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "CSSImportRule";
    }

    @Override
    public String getParentName() {
        return "CSSRule";
    }

    @Override
    protected void registerMembers(PropertyRegistry PropertyRegistry) {
        // Each of the three properties passes flag 1 and a null setter, so only reads are
        // registered.
        PropertyRegistry.addProperty("href", 1, new PropertyGetter<ICSSImportRule, JsValue>() {
            @Override
            public JsValue invoke(ICSSImportRule item) {
                return getHref(item);
            }
        }, null);
        PropertyRegistry.addProperty("media", 1, new PropertyGetter<ICSSImportRule, JsValue>() {
            @Override
            public JsValue invoke(ICSSImportRule item) {
                return getMedia(item);
            }
        }, null);
        PropertyRegistry.addProperty("styleSheet", 1, new PropertyGetter<ICSSImportRule, JsValue>() {
            @Override
            public JsValue invoke(ICSSImportRule item) {
                return getStyleSheet(item);
            }
        }, null);
    }

    private JsValue getHref(ICSSImportRule obj) {
        return toJsValue((Object)obj.getHref());
    }

    private JsValue getMedia(ICSSImportRule obj) {
        // When castAs yields null the script receives null rather than a wrapper; otherwise the
        // wrapper's JsValue is returned.
        DOMObject resultObj = TypeConverter.castAs(obj.getMedia(), DOMObject.class);
        return resultObj != null ? WrapperFactory.wrap(resultObj, getContext()).getJsValue() : null;
    }

    private JsValue getStyleSheet(ICSSImportRule obj) {
        // The style sheet takes the same cast-and-wrap path as getMedia, with the same null result
        // when castAs yields null.
        DOMObject resultObj = TypeConverter.castAs(obj.getStyleSheet(), DOMObject.class);
        return resultObj != null ? WrapperFactory.wrap(resultObj, getContext()).getJsValue() : null;
    }

}
