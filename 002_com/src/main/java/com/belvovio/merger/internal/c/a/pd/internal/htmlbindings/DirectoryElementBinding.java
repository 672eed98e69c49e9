/*
 * Exposes an HTML directory element to scripts as HTMLDirectoryElement, whose parent type is
 * HTMLElement, with one read-write boolean property, compact. The getter and setter delegates
 * registered in defineProperties forward to private methods here. Those methods convert the
 * element's boolean to a JsValue on read and convert a script value back to a Java boolean on
 * write.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDirectoryElement;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Action;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func;
import com.belvovio.merger.internal.c.a.pd.internal.js.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binding for HTMLDirectoryElement
 */
public class DirectoryElementBinding extends ElementBinding2<HTMLDirectoryElement> {
    public DirectoryElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLDirectoryElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }
    /**
     * compact gets flag value 3 together with a getter and a setter; the delegates capture
     * DirectoryElementBinding.this to reach the private accessors.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // DirectoryElement specific properties
        registry.defineProperty("compact", 3,
                new Func<HTMLDirectoryElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLDirectoryElement element) {
                return DirectoryElementBinding.this.getCompact(element);
            }
        }, new Action<HTMLDirectoryElement, JsValue>() {
            @Override
            public void invoke(HTMLDirectoryElement element, JsValue value) {
                DirectoryElementBinding.this.setCompact(element, value);
            }
        });
    }

    /**
     * Reads the primitive, boxes it as Boolean, lets TypeConverter.box adjust it, and converts it
     * with the inherited toJsValue.
     */
    private JsValue getCompact(HTMLDirectoryElement element) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(element.getCompact())));
    }

    /**
     * Conversion order matters here. toObject comes first, then ValueConverter.changeType with the
     * boolean type descriptor from TypeConverter.typeOf, then TypeConverter.unbox to Boolean, and
     * the primitive from booleanValue is what the element stores.
     */
    private void setCompact(HTMLDirectoryElement element, JsValue value) {
        element.setCompact(TypeConverter.unbox(ValueConverter.changeType(
                value.toObject(), TypeConverter.typeOf(boolean.class)),
                boolean.class).booleanValue());
    }
}
