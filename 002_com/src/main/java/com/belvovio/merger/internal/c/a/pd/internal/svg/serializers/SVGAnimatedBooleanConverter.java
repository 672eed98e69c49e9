/*
 * Serializes an animated boolean by choosing its animated or base value and delegating to the
 * converter registered under the item's generic key.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converters;

/**
 * Converts SVGAnimatedBoolean to string.
 */
public class SVGAnimatedBooleanConverter extends Converter<SVGAnimatedBoolean> {
    @Override
    public String convert(SVGAnimatedBoolean item, ConversionContext context) {
        // When context.isAnimated() is true the animated value is written, otherwise the base
        // value; each is cast to Boolean, so a stored value of another type fails with
        // ClassCastException.
        return Converters.forKey(item.getGenericKey())
                .convert(
                        context.isAnimated()
                                ? (Boolean) item.getAnimVal()
                                : (Boolean) item.getBaseVal());
    }
}
