/*
 * Exposes an ordered list element to scripts as HTMLOListElement, with HTMLElement as its parent
 * name. Three properties that can be read and written are registered, compact, start and type,
 * each through anonymous getter and setter adapters that forward to private helpers. The helpers
 * differ only in the kind of value they move: compact moves a boolean, start an int and type a
 * String. Each setter converts the script value toward the Java type the element expects before
 * storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOListElement;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;

/**
 * HTMLOListElement members.
 */
public class OListElementBinding extends ScriptBinding<HTMLOListElement> {
    /**
     * @param context The browsing context.
     */
    public OListElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HTMLOListElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Each of the three entries pairs a getter with a non-null setter, so scripts can both
        // read and assign compact, start and type.
        registry.register("compact", 3,
                new PropertyGetter<HTMLOListElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLOListElement target) {
                        return getCompact(target);
                    }
                },
                new PropertySetter<HTMLOListElement, JsValue>() {
                    @Override
                    public void set(HTMLOListElement target, JsValue value) {
                        setCompact(target, value);
                    }
                });
        registry.register("start", 3,
                new PropertyGetter<HTMLOListElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLOListElement target) {
                        return getStart(target);
                    }
                },
                new PropertySetter<HTMLOListElement, JsValue>() {
                    @Override
                    public void set(HTMLOListElement target, JsValue value) {
                        setStart(target, value);
                    }
                });
        registry.register("type", 3,
                new PropertyGetter<HTMLOListElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLOListElement target) {
                        return getType(target);
                    }
                },
                new PropertySetter<HTMLOListElement, JsValue>() {
                    @Override
                    public void set(HTMLOListElement target, JsValue value) {
                        setType(target, value);
                    }
                });
    }

    /**
     * Returns the list's compact flag as a script value.
     */
    private JsValue getCompact(HTMLOListElement element) {
        return toJsValue(TypeConverter.box(element.getCompact()));
    }

    private void setCompact(HTMLOListElement element, JsValue value) {
        // The incoming value is converted toward boolean, and TypeConverter.convert then gives a
        // Boolean that is unboxed. A null at that point would throw NullPointerException instead
        // of clearing the flag.
        element.setCompact(TypeConverter.convert(ValueConverter.toJava(value.getValue(), TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    /**
     * Returns the list's start number as a script value.
     */
    private JsValue getStart(HTMLOListElement element) {
        return toJsValue(TypeConverter.box(element.getStart()));
    }

    private void setStart(HTMLOListElement element, JsValue value) {
        // This uses the same two-step conversion as compact, with int as the target.
        // ValueConverter.toJava produces a Java value aimed at int, TypeConverter.convert returns
        // an Integer, and intValue() gives the primitive passed to setStart. Any range or rounding
        // behaviour comes from those converters, not from this method.
        element.setStart(TypeConverter.convert(ValueConverter.toJava(value.getValue(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }

    /**
     * Returns the list's type attribute as a script value.
     */
    private JsValue getType(HTMLOListElement element) {
        return toJsValue((Object) element.getType());
    }

    private void setType(HTMLOListElement element, JsValue value) {
        // type is handled as free text: the converted String goes straight to setType, with no
        // check against list marker kinds.
        element.setType((String) ValueConverter.toJava(value.getValue(), TypeConverter.typeOf(String.class)));
    }
}
