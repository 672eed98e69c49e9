/*
 * Joins a collection of animated integers into one space-separated string, converting each element
 * with the converter found under that element's own key. Elements are visited in iterator order,
 * and the iterator is always disposed, even when a conversion throws.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedInteger;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converters;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;

/**
 * Converts a collection of SVGAnimatedInteger to a space-separated string.
 */
public class SVGAnimatedIntegerListConverter extends Converter<ItemCollection<SVGAnimatedInteger>> {
    @Override
    public String convert(ItemCollection<SVGAnimatedInteger> items, ConversionContext context) {
        TextBuilder textBuilder = new TextBuilder();
        // The iterator is walked by hand rather than with a for-each loop so that it can be
        // disposed in the finally block.
        ItemIterator enumerator = items.iterator();
        try {
            // The first element is written with no leading separator, which keeps the output free
            // of a leading space; an empty collection appends nothing at all.
            if (enumerator.hasNext()) {
                SVGAnimatedInteger integer = (SVGAnimatedInteger) enumerator.next();
                // Each element is looked up by getKey, not getGenericKey, so the per-element
                // converter decides whether the animated or base value is used.
                textBuilder.append(Converters.forKey(integer.getKey()).convert(integer));
            }

            // Every later element gets one space before it, so three elements converting to 1, 2
            // and 3 give "1 2 3" with no trailing space.
            while (enumerator.hasNext()) {
                SVGAnimatedInteger integer = (SVGAnimatedInteger) enumerator.next();
                textBuilder.append(" ").append(Converters.forKey(integer.getKey()).convert(integer));
            }
        } finally {
            // Disposal runs whether the loop finished or a conversion threw, releasing the
            // iterator in both cases.
            if (enumerator != null) {
                enumerator.dispose();
            }
        }
        return textBuilder.toString();
    }

    @Override
    public TypeKey getType() {
        // The reported type key is built by ofFlagged from the element class SVGAnimatedInteger
        // rather than from ItemCollection.
        return TypeKey.ofFlagged(SVGAnimatedInteger.class);
    }
}
