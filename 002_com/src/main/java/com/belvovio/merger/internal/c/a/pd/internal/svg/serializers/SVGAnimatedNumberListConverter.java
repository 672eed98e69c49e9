/*
 * Joins a collection of animated numbers into one space-separated string, converting each element
 * with the converter found under that element's own key. Elements are visited in iterator order,
 * and the iterator is always disposed, even when a conversion throws.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converters;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;

/**
 * Converts a collection of SVGAnimatedNumber to a space-separated string.
 */
public class SVGAnimatedNumberListConverter extends Converter<ItemCollection<SVGAnimatedNumber>> {
    @Override
    public String convert(ItemCollection<SVGAnimatedNumber> items, ConversionContext context) {
        TextBuilder textBuilder = new TextBuilder();
        // The iterator is kept in a local variable so the finally block can dispose it after the
        // loop or after an exception.
        ItemIterator enumerator = items.iterator();
        try {
            // The first element is written without a separator, so the output never starts with a
            // space; an empty collection leaves the builder untouched.
            if (enumerator.hasNext()) {
                SVGAnimatedNumber number = (SVGAnimatedNumber) enumerator.next();
                // Lookup uses getKey, not getGenericKey, so the element converter itself chooses
                // between the animated and base value.
                textBuilder.append(Converters.forKey(number.getKey()).convert(number));
            }

            // Each remaining element is preceded by exactly one space, so numbers converting to
            // 0.5 and 2 give "0.5 2".
            while (enumerator.hasNext()) {
                SVGAnimatedNumber number = (SVGAnimatedNumber) enumerator.next();
                textBuilder.append(" ")
                        .append(Converters.forKey(number.getKey()).convert(number));
            }
        } finally {
            // Disposal happens on both normal and exceptional exit from the loop.
            if (enumerator != null) {
                enumerator.dispose();
            }
        }
        return textBuilder.toString();
    }

    @Override
    public TypeKey getType() {
        // The reported type key is built by ofFlagged from the element class SVGAnimatedNumber
        // rather than from the collection class.
        return TypeKey.ofFlagged(SVGAnimatedNumber.class);
    }
}
