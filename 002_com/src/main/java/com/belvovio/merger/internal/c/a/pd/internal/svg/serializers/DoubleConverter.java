/*
 * Turns a Double into text by passing it to DoubleFormatter with the NumberFormats.ROUND_TRIP
 * format.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.NumberFormats;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DoubleFormatter;

/**
 * Converts basic double to string.
 */
public class DoubleConverter extends Converter<Double> {
    @Override
    public String convert(Double item, ConversionContext context) {
        // The conversion context is accepted but never consulted, so animated and base
        // serialization give the same text for the same number.
        return DoubleFormatter.format(item, NumberFormats.ROUND_TRIP);
    }
}
