/*
 * Serializes an SVGAngle by returning the angle's own getValueAsString text unchanged, so the
 * angle object alone decides the output format.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;

/**
 * Converts SVGAngle class to string.
 */
public class SVGAngleConverter extends Converter<SVGAngle> {
    @Override
    public String convert(SVGAngle item, ConversionContext context) {
        // The context is unused; a null angle throws NullPointerException here.
        return item.getValueAsString();
    }
}
