/*
 * Connects the script side to HTMLAreaElement objects by registering eight named properties, each
 * with a getter and a setter. During registerProperties, each property gets two anonymous adapters
 * that forward to a private method of the enclosing binding, so reads and writes reach the same
 * instance that registered them. Reads turn the element's Java value into a JsValue through
 * toJsValue. Writes take the raw value out of the JsValue, convert it to the Java type the element
 * setter expects, then cast or unbox it before storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAreaElement;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.boxing.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Script binding that exposes the properties of {@link HTMLAreaElement}.
 */
public class AreaElementBinding extends ElementBinding2<HTMLAreaElement> {
    /**
     * The browsing context is handed unchanged to ElementBinding2; this class declares no fields,
     * so all element data lives in the HTMLAreaElement passed to each accessor.
     */
    public AreaElementBinding(BrowsingContext context) {
        super(context);
    }

    /**
     * Returns a fixed literal, so the name is the same for every instance and every context.
     */
    @Override
    public String getTypeName() {
        return "HTMLAreaElement";
    }

    /**
     * Fixed literal naming the parent type; as a plain string it is not checked against any other
     * binding at compile time.
     */
    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    /**
     * Each addProperty call passes the property name, the same number 3, a getter and a setter;
     * adding a property means adding one more call here plus the matching private pair below.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.addProperty("accessKey", 3,
                new PropertyGetter<HTMLAreaElement, JsValue>() {
                    // The qualified AreaElementBinding.this is needed because inside the anonymous
                    // class a bare this would mean the getter object, which has no getAccessKey
                    // method.
                    @Override
                    public JsValue get(HTMLAreaElement element) {
                        return AreaElementBinding.this.getAccessKey(element);
                    }
                },
                new PropertySetter<HTMLAreaElement, JsValue>() {
                    // The setter adapter returns nothing and catches nothing, so any conversion
                    // failure in setAccessKey reaches the caller of set as an exception.
                    @Override
                    public void set(HTMLAreaElement element, JsValue value) {
                        AreaElementBinding.this.setAccessKey(element, value);
                    }
                });
        registry.addProperty("alt", 3,
                new PropertyGetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLAreaElement element) {
                        return AreaElementBinding.this.getAlt(element);
                    }
                },
                new PropertySetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public void set(HTMLAreaElement element, JsValue value) {
                        AreaElementBinding.this.setAlt(element, value);
                    }
                });
        registry.addProperty("coords", 3,
                new PropertyGetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLAreaElement element) {
                        return AreaElementBinding.this.getCoords(element);
                    }
                },
                new PropertySetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public void set(HTMLAreaElement element, JsValue value) {
                        AreaElementBinding.this.setCoords(element, value);
                    }
                });
        registry.addProperty("href", 3,
                new PropertyGetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLAreaElement element) {
                        return AreaElementBinding.this.getHref(element);
                    }
                },
                new PropertySetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public void set(HTMLAreaElement element, JsValue value) {
                        AreaElementBinding.this.setHref(element, value);
                    }
                });
        // Unlike the string properties around it, noHref holds a boolean, so its adapters route to
        // accessors that box and unbox rather than cast to String.
        registry.addProperty("noHref", 3,
                new PropertyGetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLAreaElement element) {
                        return AreaElementBinding.this.getNoHref(element);
                    }
                },
                new PropertySetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public void set(HTMLAreaElement element, JsValue value) {
                        AreaElementBinding.this.setNoHref(element, value);
                    }
                });
        registry.addProperty("shape", 3,
                new PropertyGetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLAreaElement element) {
                        return AreaElementBinding.this.getShape(element);
                    }
                },
                new PropertySetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public void set(HTMLAreaElement element, JsValue value) {
                        AreaElementBinding.this.setShape(element, value);
                    }
                });
        // tabIndex is the one int property, so its accessors box and unbox an int instead of
        // casting to String.
        registry.addProperty("tabIndex", 3,
                new PropertyGetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLAreaElement element) {
                        return AreaElementBinding.this.getTabIndex(element);
                    }
                },
                new PropertySetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public void set(HTMLAreaElement element, JsValue value) {
                        AreaElementBinding.this.setTabIndex(element, value);
                    }
                });
        registry.addProperty("target", 3,
                new PropertyGetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLAreaElement element) {
                        return AreaElementBinding.this.getTarget(element);
                    }
                },
                new PropertySetter<HTMLAreaElement, JsValue>() {
                    @Override
                    public void set(HTMLAreaElement element, JsValue value) {
                        AreaElementBinding.this.setTarget(element, value);
                    }
                });
    }

    /**
     * The String from the element is widened to Object before toJsValue wraps it; a null accessKey
     * is passed on as is, with no substitute value here.
     */
    private JsValue getAccessKey(HTMLAreaElement element) {
        return toJsValue((Object) element.getAccessKey());
    }

    /**
     * Unwraps the script value, asks ValueConverter for a String-typed result and casts it; the
     * cast throws ClassCastException if the converter returns something that is neither a String
     * nor null.
     */
    private void setAccessKey(HTMLAreaElement element, JsValue value) {
        element.setAccessKey((String) ValueConverter.convert(value.getValue(),
                TypeConverter.typeOf(String.class)));
    }

    private JsValue getAlt(HTMLAreaElement element) {
        return toJsValue((Object) element.getAlt());
    }

    private void setAlt(HTMLAreaElement element, JsValue value) {
        element.setAlt((String) ValueConverter.convert(value.getValue(),
                TypeConverter.typeOf(String.class)));
    }

    private JsValue getCoords(HTMLAreaElement element) {
        return toJsValue((Object) element.getCoords());
    }

    private void setCoords(HTMLAreaElement element, JsValue value) {
        element.setCoords((String) ValueConverter.convert(value.getValue(),
                TypeConverter.typeOf(String.class)));
    }

    private JsValue getHref(HTMLAreaElement element) {
        return toJsValue((Object) element.getHref());
    }

    private void setHref(HTMLAreaElement element, JsValue value) {
        element.setHref((String) ValueConverter.convert(value.getValue(),
                TypeConverter.typeOf(String.class)));
    }

    /**
     * The primitive boolean is first wrapped with Boolean.valueOf, then passed through
     * TypeConverter.box, so toJsValue receives the boxed form rather than the bare Boolean.
     */
    private JsValue getNoHref(HTMLAreaElement element) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(element.getNoHref())));
    }

    /**
     * Three steps: convert the raw script value toward boolean, unbox that result as a Boolean,
     * then take booleanValue; for example a converted true ends as the primitive true handed to
     * setNoHref.
     */
    private void setNoHref(HTMLAreaElement element, JsValue value) {
        element.setNoHref(TypeConverter.unbox(
                ValueConverter.convert(value.getValue(), TypeConverter.typeOf(boolean.class)),
                boolean.class).booleanValue());
    }

    private JsValue getShape(HTMLAreaElement element) {
        return toJsValue((Object) element.getShape());
    }

    private void setShape(HTMLAreaElement element, JsValue value) {
        element.setShape((String) ValueConverter.convert(value.getValue(),
                TypeConverter.typeOf(String.class)));
    }

    /**
     * Same pattern as getNoHref but with Integer.valueOf, so a tab index of 0 or a negative value
     * is passed through unchanged.
     */
    private JsValue getTabIndex(HTMLAreaElement element) {
        return toJsValue(TypeConverter.box(Integer.valueOf(element.getTabIndex())));
    }

    /**
     * Converts to int, unboxes to Integer and reads intValue; a script value that converts to 5
     * leaves the element with tab index 5.
     */
    private void setTabIndex(HTMLAreaElement element, JsValue value) {
        element.setTabIndex(TypeConverter.unbox(
                ValueConverter.convert(value.getValue(), TypeConverter.typeOf(int.class)),
                int.class).intValue());
    }

    private JsValue getTarget(HTMLAreaElement element) {
        return toJsValue((Object) element.getTarget());
    }

    /**
     * The last of the string setters; like setHref and the others, it stores whatever String the
     * converter produces, and no check of the target value happens here.
     */
    private void setTarget(HTMLAreaElement element, JsValue value) {
        element.setTarget((String) ValueConverter.convert(value.getValue(),
                TypeConverter.typeOf(String.class)));
    }
}
