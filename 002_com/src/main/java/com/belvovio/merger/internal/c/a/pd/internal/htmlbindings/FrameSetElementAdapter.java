/*
 * Binds a frameset element's cols and rows as read-write string properties. registerProperties
 * pairs each name with an anonymous getter and setter, and these only forward to the private
 * helpers below. The getters pass the element's current string through toJsValue. The setters
 * convert the script value to String before storing it on the element. Both properties take
 * exactly the same path.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFrameSetElement;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class FrameSetElementAdapter extends ElementBinding2<HTMLFrameSetElement> {

    /**
     * The context goes straight to the superclass; this binding keeps no state of its own.
     */
    public FrameSetElementAdapter(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLFrameSetElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Both properties are registered with 3 and a setter, in contrast to the form bindings,
        // which use 1 and null.
        registry.register("cols", 3, new PropertyGetter<HTMLFrameSetElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameSetElement object) {
                return getCols(object);
            }
        }, new PropertySetter<HTMLFrameSetElement, JsValue>() {
            @Override
            public void set(HTMLFrameSetElement object, JsValue value) {
                setCols(object, value);
            }
        });
        // rows mirrors cols: same number and same getter and setter shape, with only the helpers
        // differing.
        registry.register("rows", 3, new PropertyGetter<HTMLFrameSetElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameSetElement object) {
                return getRows(object);
            }
        }, new PropertySetter<HTMLFrameSetElement, JsValue>() {
            @Override
            public void set(HTMLFrameSetElement object, JsValue value) {
                setRows(object, value);
            }
        });
    }

    /**
     * The (Object) cast fixes which toJsValue overload the compiler picks for the returned string.
     */
    private JsValue getCols(HTMLFrameSetElement o) {
        return toJsValue((Object) o.getCols());
    }

    private void setCols(HTMLFrameSetElement o, JsValue v) {
        // Takes the raw value out of the JsValue, converts it to the String type described by
        // TypeConverter.typeOf, and casts the result so it can be stored as cols.
        o.setCols((String) ValueConverter.convert(v.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getRows(HTMLFrameSetElement o) {
        return toJsValue((Object) o.getRows());
    }

    /**
     * Uses the same conversion path as setCols, so rows receives a value only in the form that
     * conversion turns it into.
     */
    private void setRows(HTMLFrameSetElement o, JsValue v) {
        o.setRows((String) ValueConverter.convert(v.getValue(), TypeConverter.typeOf(String.class)));
    }
}
