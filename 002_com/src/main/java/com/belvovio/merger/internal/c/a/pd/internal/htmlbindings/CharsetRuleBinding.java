/*
 * Exposes a CSS charset rule to the script runtime as "CSSCharsetRule", under the parent type name
 * "CSSRule", with one readable and writable property, "encoding". Reads return the rule's encoding
 * through toJsValue, and writes coerce the script value to a String with ValueConverter before
 * storing it with setEncoding.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functional.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functional.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSCharsetRule;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;

public class CharsetRuleBinding extends ElementBinding2<ICSSCharsetRule> {
    public CharsetRuleBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "CSSCharsetRule";
    }

    @Override
    public String getParentTypeName() {
        return "CSSRule";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Registered with 3 and a setter, matching how the writable properties of the other
        // bindings are registered.
        registry.register("encoding", 3,
                new PropertyGetter<ICSSCharsetRule, JsValue>() {
                    @Override
                    public JsValue get(ICSSCharsetRule obj) {
                        return getEncoding(obj);
                    }
                },
                new PropertySetter<ICSSCharsetRule, JsValue>() {
                    @Override
                    public void set(ICSSCharsetRule obj, JsValue value) {
                        setEncoding(obj, value);
                    }
                });
    }

    private JsValue getEncoding(ICSSCharsetRule rule) {
        return toJsValue((Object) rule.getEncoding());
    }

    private void setEncoding(ICSSCharsetRule rule, JsValue value) {
        // The JsValue's raw value is passed through ValueConverter to the String type before the
        // cast, so the rule only receives a String.
        rule.setEncoding((String) ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }
}
