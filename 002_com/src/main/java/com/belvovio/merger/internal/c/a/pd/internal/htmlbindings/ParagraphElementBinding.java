/*
 * Exposes a paragraph element to scripts as HTMLParagraphElement, with HTMLElement as its parent
 * name, and registers one string property, align, that can be read and written. The anonymous
 * getter and setter in defineProperties only forward to getAlign and setAlign. These move the
 * element's align text to and from JsValue form.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLParagraphElement;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;

/**
 * HTMLParagraphElement members.
 */
public class ParagraphElementBinding extends ScriptBinding<HTMLParagraphElement> {
    /**
     * @param context The browsing context.
     */
    public ParagraphElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HTMLParagraphElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // A non-null setter is supplied, so script assignments to align reach setAlign.
        registry.register("align", 3,
                new PropertyGetter<HTMLParagraphElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLParagraphElement target) {
                        return getAlign(target);
                    }
                },
                new PropertySetter<HTMLParagraphElement, JsValue>() {
                    @Override
                    public void set(HTMLParagraphElement target, JsValue value) {
                        setAlign(target, value);
                    }
                });
    }

    /**
     * Returns the paragraph's align attribute as a script value.
     */
    private JsValue getAlign(HTMLParagraphElement element) {
        return toJsValue((Object) element.getAlign());
    }

    private void setAlign(HTMLParagraphElement element, JsValue value) {
        // The script value is converted with String as the target type and cast. The text is not
        // checked against alignment keywords, so any string the conversion yields is stored.
        element.setAlign((String) ValueConverter.toJava(value.getValue(), TypeConverter.typeOf(String.class)));
    }
}
