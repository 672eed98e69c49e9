/*
 * Turns a Float into text by passing it to FloatFormatter with the NumberFormats.ROUND_TRIP
 * format.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.NumberFormats;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatFormatter;

/**
 * Converts basic float to string.
 */
public class FloatConverter extends Converter<Float> {
    @Override
    public String convert(Float item, ConversionContext context) {
        // The context is ignored here, so the output depends only on the float value and the
        // ROUND_TRIP format choice.
        return FloatFormatter.format(item, NumberFormats.ROUND_TRIP);
    }
}
