package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;

/**
 * Converts string to string. Yes, this converter is pretty dumb.
 */
public class StringConverter extends Converter<String> {
    @Override
    public String convert(String item, ConversionContext context) {
        // Returns the same reference unchanged, so a null item yields null.
        return item;
    }
}
