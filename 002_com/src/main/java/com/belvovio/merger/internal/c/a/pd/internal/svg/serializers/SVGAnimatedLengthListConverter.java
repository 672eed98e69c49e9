/*
 * Serializes an animated length list by choosing its animated or base list and delegating to the
 * converter registered under the item's generic key.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLengthList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLengthList;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converters;

/**
 * Converts SVGAnimatedLengthList class to string.
 */
public class SVGAnimatedLengthListConverter extends Converter<SVGAnimatedLengthList> {
    @Override
    public String convert(SVGAnimatedLengthList item, ConversionContext context) {
        // An animated context selects getAnimVal and every other context selects getBaseVal; the
        // chosen value is cast to SVGLengthList, so the list's own converter formats all of its
        // entries, and a value of another type throws ClassCastException.
        return Converters.forKey(item.getGenericKey())
                .convert(
                        context.isAnimated()
                                ? (SVGLengthList) item.getAnimVal()
                                : (SVGLengthList) item.getBaseVal()
                );
    }
}
