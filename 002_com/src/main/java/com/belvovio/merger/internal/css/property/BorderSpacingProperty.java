/*
 * Parses border-spacing into a two-entry ValueList. Each term in the chain is read through the
 * inherited ShorthandListProperty read, checked for a negative length or percentage, and
 * collected. A single value is then duplicated, and a third value is an error.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.parsing.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Term;
import com.belvovio.merger.internal.c.a.s.internal.primitives.ILength;
import com.belvovio.merger.internal.c.a.s.internal.primitives.IPercent;
import com.belvovio.merger.internal.c.a.s.internal.primitives.IValuePrimitive;
import com.belvovio.merger.internal.tokens.reader.ShorthandListProperty;
import com.belvovio.merger.internal.c.a.s.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.s.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.ValueList;

public class BorderSpacingProperty extends ShorthandListProperty {
    @Override
    public String getName() {
        return "border-spacing";
    }

    @Override
    public int getTypeId() {
        return 56;
    }

    @Override
    public CssValue read(Term term, PropertyRegistry registry) {
        List list = new List<>();
        // term must be non-null on entry, because getNext is called on it after the first read;
        // every term is read and checked before the count is tested.
        do {
            CssValue value = super.read(term, registry);

            // Check the property value
            IValuePrimitive primitive = TypeCast.as(value, IValuePrimitive.class);
            if (primitive != null) {
                if ((TypeCast.is(primitive, ILength.class)
                        || TypeCast.is(primitive, IPercent.class))
                        && primitive.getFloatValue(primitive.getPrimitiveType()) < 0)
                    throw ParseErrors.invalidValue(primitive.getCssText());
            }

            list.addItem(value);
            term = term.getNext();
        } while (term != null);

        // One value serves both entries, so "3px" becomes the list 3px, 3px.
        if (list.size() == 1)
            list.addItem(list.get_Item(0));

        // Only the item count is limited here; for "1px 2px 3px" the error carries the text of the
        // third value.
        if (list.size() > 2)
            throw unexpectedValue(((CssValue) list.get_Item(2)).toString());

        return new ValueList(list);
    }
}
