/*
 * Serializes an animated angle by picking one of its two stored values and handing it to whichever
 * converter is registered under the item's generic key.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedAngle;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converters;

/**
 * Converts SVGAnimatedAngle class to string.
 */
public class SVGAnimatedAngleConverter extends Converter<SVGAnimatedAngle> {
    @Override
    public String convert(SVGAnimatedAngle item, ConversionContext context) {
        // An animated context selects getAnimVal and any other context selects getBaseVal; the
        // chosen value is cast to SVGAngle, so a value of another type throws ClassCastException
        // before any conversion runs.
        return Converters.forKey(item.getGenericKey())
                .convert(
                        context.isAnimated()
                                ? (SVGAngle) item.getAnimVal()
                                : (SVGAngle) item.getBaseVal()
                );
    }
}
