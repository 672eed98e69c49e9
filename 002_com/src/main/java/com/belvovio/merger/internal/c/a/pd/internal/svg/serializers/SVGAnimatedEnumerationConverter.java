/*
 * Serializes an animated enumeration by choosing its animated or base value and delegating to the
 * converter registered under the item's generic key.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converters;

/**
 * Converts SVGAnimatedEnumeration class to string.
 */
public class SVGAnimatedEnumerationConverter extends Converter<SVGAnimatedEnumeration> {
    @Override
    public String convert(SVGAnimatedEnumeration item, ConversionContext context) {
        // The chosen value is cast to Integer, so the looked-up converter receives an Integer; an
        // animated context takes getAnimVal, every other context takes getBaseVal.
        return Converters
                .forKey(item.getGenericKey())
                .convert(
                        context.isAnimated()
                                ? (Integer) item.getAnimVal()
                                : (Integer) item.getBaseVal());
    }
}
