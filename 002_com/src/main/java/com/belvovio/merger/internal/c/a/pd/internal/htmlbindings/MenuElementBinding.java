/*
 * Exposes an HTML menu element to scripts as HTMLMenuElement, with HTMLElement as its parent name,
 * and registers one property, compact, that can be read and written. The registered getter and
 * setter are anonymous adapters that delegate to getCompact and setCompact, which move the
 * element's boolean flag to and from JsValue form.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLMenuElement;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;

/**
 * HTMLMenuElement members.
 */
public class MenuElementBinding extends ScriptBinding<HTMLMenuElement> {
    /**
     * @param context The browsing context.
     */
    public MenuElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HTMLMenuElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // The entry pairs a getter with a non-null setter, so script assignments to compact reach
        // setCompact.
        registry.register("compact", 3,
                new PropertyGetter<HTMLMenuElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLMenuElement target) {
                        return getCompact(target);
                    }
                },
                new PropertySetter<HTMLMenuElement, JsValue>() {
                    @Override
                    public void set(HTMLMenuElement target, JsValue value) {
                        setCompact(target, value);
                    }
                });
    }

    /**
     * Returns the menu's compact flag as a script value.
     */
    private JsValue getCompact(HTMLMenuElement element) {
        return toJsValue(TypeConverter.box(element.getCompact()));
    }

    private void setCompact(HTMLMenuElement element, JsValue value) {
        // Conversion takes two steps. ValueConverter.toJava turns the script value into a Java
        // object aimed at boolean. TypeConverter.convert then yields a Boolean, and its
        // booleanValue() is stored. A null at that point would end in a NullPointerException
        // rather than a cleared flag.
        element.setCompact(TypeConverter.convert(ValueConverter.toJava(value.getValue(), TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue());
    }
}
