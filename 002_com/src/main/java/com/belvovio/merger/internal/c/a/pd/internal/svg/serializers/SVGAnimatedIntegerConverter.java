/*
 * Serializes an animated integer by choosing its animated or base value and delegating to the
 * converter registered under the item's generic key.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedInteger;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converters;

/**
 * Converts SVGAnimatedInteger to string.
 */
public class SVGAnimatedIntegerConverter extends Converter<SVGAnimatedInteger> {
    @Override
    public String convert(SVGAnimatedInteger item, ConversionContext context) {
        // Both values are cast to Long, not Integer, so the generic-key converter receives a Long;
        // an animated context selects getAnimVal and any other selects getBaseVal.
        return Converters.forKey(item.getGenericKey())
                .convert(
                        context.isAnimated()
                                ? (Long) item.getAnimVal()
                                : (Long) item.getBaseVal());
    }
}
