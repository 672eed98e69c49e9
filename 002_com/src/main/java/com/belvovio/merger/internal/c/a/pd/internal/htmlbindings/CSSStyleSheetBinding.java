/*
 * Exposes a CSS style sheet to the script runtime under the name "CSSStyleSheet". defineProperties
 * registers two read-only getters and two methods, and each is an anonymous delegate that forwards
 * to a private helper on this binding. The getters turn DOM results into script values through
 * WrapperFactory, using the browsing context held by the base class. The methods read positional
 * arguments from a JsValue array, convert them, and call straight through to the style sheet.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

/**
 * Inherits context handling from ElementBinding2, and getContext() there is what the getter
 * helpers below pass to WrapperFactory.
 */
public class CSSStyleSheetBinding extends ElementBinding2<ICSSStyleSheet> {
    public CSSStyleSheetBinding(com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext context)
    {
        super(context);
    }

    @Override
    public String getName()
    {
        return "CSSStyleSheet";
    }

    /** 
 Defines the properties and methods of the CSSStyleSheet binding.
 
 @param registry The registry receiving the definitions.
*/
    @Override
    protected void defineProperties(com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry registry) {
        // The setter slot is null for both ownerRule and cssRules, so script gets no write path
        // for them.
        registry.defineProperty("ownerRule", 1,
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter<ICSSStyleSheet, com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue>() {
                            @Override
                            public JsValue get(ICSSStyleSheet iCSSStyleSheet) {
                                return getOwnerRule(iCSSStyleSheet);
                            }
                        },
                        null);
        registry.defineProperty("cssRules", 1,
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter<ICSSStyleSheet, com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue>() {
                            @Override
                            public JsValue get(ICSSStyleSheet iCSSStyleSheet) {
                                return getCssRules(iCSSStyleSheet);
                            }
                        },
                        null);
        registry.defineMethod("insertRule",
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker<ICSSStyleSheet, JsValue[], JsValue>() {
                            @Override
                            public JsValue invoke(ICSSStyleSheet iCSSStyleSheet, JsValue[] value) {
                                return insertRule(iCSSStyleSheet, value);
                            }
                        });
        // deleteRule goes through defineVoidMethod with a PropertySetter delegate, so nothing is
        // handed back to script, unlike insertRule which returns a value.
        registry.defineVoidMethod("deleteRule",
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter<ICSSStyleSheet, JsValue[]>() {
                            @Override
                            public void set(ICSSStyleSheet iCSSStyleSheet, JsValue[] value) {
                                deleteRule(iCSSStyleSheet, value);
                            }
                        });
    }

    private JsValue getOwnerRule(ICSSStyleSheet obj) {
        // The null check after tryCast means a missing or non-DOMObject owner rule is returned as
        // a Java null instead of a wrapper.
        DOMObject oRule = TypeConverter.tryCast(obj.getOwnerRule(), DOMObject.class);
        return oRule != null ? WrapperFactory.getWrapper(oRule, getContext()).getJsValue() : null;
    }

    private JsValue getCssRules(ICSSStyleSheet obj) {
        // Follows the same cast-then-wrap pattern as getOwnerRule, so a null from tryCast becomes
        // a null result rather than a wrapped rule list.
        DOMObject rules = TypeConverter.tryCast(obj.getCSSRules(), DOMObject.class);
        return rules != null ? WrapperFactory.getWrapper(rules, getContext()).getJsValue() : null;
    }

    private JsValue insertRule(ICSSStyleSheet obj, JsValue[] params) {
        // Expects at least two arguments: params[0] is cast directly to String as the rule text,
        // and params[1] is converted to an int index. The style sheet's result is widened to Long
        // and boxed before toJsValue, so script receives it as a number.
        return toJsValue(TypeConverter.box(Long.valueOf(obj.insertRule(((String) params[0].getValue()), TypeConverter.unbox(ValueConverter.convert(params[1].getValue(), TypeConverter.typeOf(int.class)), int.class)))));
    }

    private void deleteRule(ICSSStyleSheet obj, JsValue[] params) {
        // Only params[0] is read; it is converted to int and then unboxed, so a script call
        // deleteRule(2) reaches obj.deleteRule(2).
        obj.deleteRule(TypeConverter.unbox(ValueConverter.convert(params[0].getValue(), TypeConverter.typeOf(int.class)), int.class));
    }
}
