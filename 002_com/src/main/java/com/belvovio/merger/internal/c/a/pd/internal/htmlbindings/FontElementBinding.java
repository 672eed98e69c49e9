/*
 * Exposes an HTML font element to scripts as HTMLFontElement under HTMLElement, with three
 * read-write string properties: color, face and size. Each property has a getter delegate and a
 * setter delegate that call a matching private accessor pair. Every getter passes the element's
 * string to the inherited toJsValue, and every setter converts the script value to String through
 * ValueConverter before storing it, so all three share one conversion path.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFontElement;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Action;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func;
import com.belvovio.merger.internal.c.a.pd.internal.js.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binding for HTMLFontElement
 */
public class FontElementBinding extends ElementBinding2<HTMLFontElement> {
    public FontElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLFontElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    /**
     * color, face and size are each registered with flag value 3 and a setter. The anonymous
     * delegates call back into this binding through FontElementBinding.this.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // FontElement specific properties
        registry.defineProperty("color", 3,
                new Func<HTMLFontElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFontElement element) {
                return FontElementBinding.this.getColor(element);
            }
        }, new Action<HTMLFontElement, JsValue>() {
            @Override
            public void invoke(HTMLFontElement element, JsValue value) {
                FontElementBinding.this.setColor(element, value);
            }
        });
        // face uses the same registration shape as color; a change to one pattern needs the same
        // change in the others.
        registry.defineProperty("face", 3,
                new Func<HTMLFontElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFontElement element) {
                return FontElementBinding.this.getFace(element);
            }
        }, new Action<HTMLFontElement, JsValue>() {
            @Override
            public void invoke(HTMLFontElement element, JsValue value) {
                FontElementBinding.this.setFace(element, value);
            }
        });
        // size is handled as a string in both directions, just like color and face, with no
        // numeric conversion in this binding.
        registry.defineProperty("size", 3,
                new Func<HTMLFontElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFontElement element) {
                return FontElementBinding.this.getSize(element);
            }
        }, new Action<HTMLFontElement, JsValue>() {
            @Override
            public void invoke(HTMLFontElement element, JsValue value) {
                FontElementBinding.this.setSize(element, value);
            }
        });
    }

    /**
     * Casting to Object settles which toJsValue is chosen; the color string is not altered here.
     */
    private JsValue getColor(HTMLFontElement element) {
        return toJsValue((Object) element.getColor());
    }

    /**
     * ValueConverter changes the script value to the String type first. The cast then relies on a
     * String or null coming back, so any other result throws ClassCastException before setColor
     * runs.
     */
    private void setColor(HTMLFontElement element, JsValue value) {
        element.setColor((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getFace(HTMLFontElement element) {
        return toJsValue((Object) element.getFace());
    }

    private void setFace(HTMLFontElement element, JsValue value) {
        element.setFace((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    /**
     * size is read as the element's string and passed to toJsValue unchanged, with no conversion
     * to a number.
     */
    private JsValue getSize(HTMLFontElement element) {
        return toJsValue((Object) element.getSize());
    }

    /**
     * Follows the same string path as setColor and setFace, so a script number reaches setSize
     * only after ValueConverter has changed it to a String.
     */
    private void setSize(HTMLFontElement element, JsValue value) {
        element.setSize((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }
}
