/*
 * Maps the script property "align" of heading elements onto the element's own getter and setter.
 * registerProperties gives the registry one entry whose anonymous getter and setter forward to
 * private methods. Reads pass the element's string through the inherited toJsValue, and writes
 * convert the script value to a String before storing it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHeadingElement;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.scriptvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class HTMLHeadingElementBinding extends ElementBinding2<HTMLHeadingElement>
{

    public HTMLHeadingElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getElementName() {
        return "HTMLHeadingElement";
    }

    @Override
    public String getParentName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // The arguments are the property name, a flag passed unchanged as 3, then the getter and
        // the setter.
        registry.register(
            "align",
            3,
            new PropertyGetter<HTMLHeadingElement, JsValue>()
            {
                @Override
                public JsValue get(HTMLHeadingElement data) {
                    return getAlign(data);
                }
            },
            new PropertySetter<HTMLHeadingElement, JsValue>()
            {
                @Override
                public void set(HTMLHeadingElement data, JsValue value) {
                    setAlign(data, value);
                }
            });
    }

    private JsValue getAlign(HTMLHeadingElement obj) {
        // The Object cast fixes which toJsValue signature the compiler picks, whatever overloads
        // the base class declares.
        return toJsValue((Object) obj.getAlign());
    }

    private void setAlign(HTMLHeadingElement obj, JsValue value) {
        // value must be non-null because getValue is called on it directly, and a converted result
        // that is not a String fails at the cast with a ClassCastException.
        obj.setAlign((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }
}
