/*
 * Exposes an HTML map element to scripts as HTMLMapElement, naming HTMLElement as its parent.
 * defineProperties gives the registry two properties: areas, which can only be read, and name,
 * which can be read and written. Their anonymous getter and setter objects only forward to private
 * helpers on this class. Reads turn element data into JsValue results, and DOM objects are wrapped
 * against this binding's browsing context. The write converts the script value to a Java String
 * before storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLMapElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

/**
 * HTMLMapElement members.
 */
public class MapElementBinding extends ScriptBinding<HTMLMapElement> {
    /**
     * @param context The browsing context.
     */
    public MapElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HTMLMapElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Passing null as the setter means areas has no write path from scripts; only the getter
        // is installed.
        registry.register("areas", 1,
                new PropertyGetter<HTMLMapElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLMapElement target) {
                        return getAreas(target);
                    }
                },
                null);
        registry.register("name", 3,
                new PropertyGetter<HTMLMapElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLMapElement target) {
                        return getElementName(target);
                    }
                },
                new PropertySetter<HTMLMapElement, JsValue>() {
                    @Override
                    public void set(HTMLMapElement target, JsValue value) {
                        setElementName(target, value);
                    }
                });
    }

    /**
     * Returns the wrapped collection of the map's areas, or null when there is none.
     */
    private JsValue getAreas(HTMLMapElement element) {
        // The areas object is narrowed to DOMObject because WrapperFactory.wrap takes one. When
        // that narrowing gives null, wrapping is skipped and the getter returns Java null instead
        // of a script value.
        DOMObject item = TypeConverter.asType(element.getAreas(), DOMObject.class);
        return item != null ? WrapperFactory.wrap(item, getContext()).toValue() : null;
    }

    /**
     * Returns the map's name as a script value.
     */
    private JsValue getElementName(HTMLMapElement element) {
        return toJsValue((Object) element.getName());
    }

    private void setElementName(HTMLMapElement element, JsValue value) {
        // The raw script value is converted with String as the target type and then cast. A
        // conversion result that is not a String makes the cast throw ClassCastException, so
        // setName is never reached.
        element.setName((String) ValueConverter.toJava(value.getValue(), TypeConverter.typeOf(String.class)));
    }
}
