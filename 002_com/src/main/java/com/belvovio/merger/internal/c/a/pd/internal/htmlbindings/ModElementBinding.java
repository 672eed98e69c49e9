/*
 * Exposes an HTMLModElement, the standard type behind insertion and deletion markup, to scripts
 * under that name, with HTMLElement as its parent name. Two string properties, cite and dateTime,
 * can be read and written. Each registry entry gets an anonymous getter and setter that forward to
 * a matching private helper. Getters pass the element's string to toJsValue, and setters convert
 * the script value to a Java String before handing it to the element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLModElement;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;

/**
 * HTMLModElement members.
 */
public class ModElementBinding extends ScriptBinding<HTMLModElement> {
    /**
     * @param context The browsing context.
     */
    public ModElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HTMLModElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // cite and dateTime are registered the same way; they differ only in their name and in
        // which helpers their adapters call.
        registry.register("cite", 3,
                new PropertyGetter<HTMLModElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLModElement target) {
                        return getCite(target);
                    }
                },
                new PropertySetter<HTMLModElement, JsValue>() {
                    @Override
                    public void set(HTMLModElement target, JsValue value) {
                        setCite(target, value);
                    }
                });
        registry.register("dateTime", 3,
                new PropertyGetter<HTMLModElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLModElement target) {
                        return getDateTime(target);
                    }
                },
                new PropertySetter<HTMLModElement, JsValue>() {
                    @Override
                    public void set(HTMLModElement target, JsValue value) {
                        setDateTime(target, value);
                    }
                });
    }

    /**
     * Returns the element's cite attribute as a script value.
     */
    private JsValue getCite(HTMLModElement element) {
        return toJsValue((Object) element.getCite());
    }

    private void setCite(HTMLModElement element, JsValue value) {
        // The value is first converted with String as the target type. The cast then turns any
        // non-String result into a ClassCastException, and setCite is not called.
        element.setCite((String) ValueConverter.toJava(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Returns the element's dateTime attribute as a script value.
     */
    private JsValue getDateTime(HTMLModElement element) {
        return toJsValue((Object) element.getDateTime());
    }

    private void setDateTime(HTMLModElement element, JsValue value) {
        // The converted text goes to setDateTime as is, with no parsing or date check in this
        // method.
        element.setDateTime((String) ValueConverter.toJava(value.getValue(), TypeConverter.typeOf(String.class)));
    }
}
