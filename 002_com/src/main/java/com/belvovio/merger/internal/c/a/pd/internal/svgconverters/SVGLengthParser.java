/*
 * Gives SvgValueParser a LengthBuilder for single SVGLength values, but its finish step never
 * returns a value: it always throws an invalid-value error.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.builders.LengthBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.builders.ValueBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;

public class SVGLengthParser extends SvgValueParser {
    @Override
    public ContextBoundValue<SVGLength> createWrapper(IBrowsingContext context) {
        return new LengthBuilder(context);
    }

    /**
     * Declared to return SVGLength, but it throws DomErrorFactory.invalidValue on every call, so
     * no caller gets a value through finish.
     */
    protected SVGLength unsupportedLength(ValueBuilder<SVGLength> result) {
        throw DomErrorFactory.invalidValue();
    }

    @Override
    protected Object finish(ValueBuilder wrapper) {
        return unsupportedLength(wrapper);
    }
}
