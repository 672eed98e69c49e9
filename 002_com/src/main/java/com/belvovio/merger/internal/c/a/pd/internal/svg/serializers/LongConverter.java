/*
 * Turns a Long into text through LongFormatter using the NumberFormats.ROUND_TRIP format, the same
 * pattern the Double and Float converters follow.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.NumberFormats;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LongFormatter;

public class LongConverter extends Converter<Long> {
    @Override
    public String convert(Long item, ConversionContext context) {
        // The context plays no part in the result.
        return LongFormatter.format(item, NumberFormats.ROUND_TRIP);
    }
}
