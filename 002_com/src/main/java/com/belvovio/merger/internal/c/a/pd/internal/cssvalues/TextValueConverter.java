/*
 * Converts a CSS value into a string value built from its CSS text, without reading anything from
 * the property resolver.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssvalues;

import com.belvovio.merger.internal.c.a.pd.internal.cssproperties.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.ComputedValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.StringValue;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;

public class TextValueConverter extends CssProperty {

    public TextValueConverter(int propertyId) {
        super(propertyId);
    }

    @Override
    protected ComputedValue convertValue(CSSValue value, PropertyResolver context) {
        // The context is ignored; the result depends only on the value's text.
        return StringValue.of(value.getCSSText());
    }
}
