/*
 * Renders a Boolean as the literal text "true" or "false"; a null Boolean throws
 * NullPointerException when the conditional unboxes it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;

/**
 * Converts boolean to string.
 */
public class BooleanConverter extends Converter<Boolean> {
    @Override
    public String convert(Boolean item, ConversionContext context) {
        return item ? "true" : "false";
    }
}
