/*
 * Builds a list of SVGLength values by giving SvgValueParser a LengthListBuilder and, at the
 * finish step, returning the list that builder holds.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.builders.LengthListBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.builders.ValueBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;

public class SVGLengthListParser extends SvgValueParser {
    @Override
    public ContextBoundValue<GenericList<SVGLength>> createWrapper(IBrowsingContext context) {
        return new LengthListBuilder(context);
    }

    /**
     * Hands back the builder's value directly; nothing is converted or checked after the builder
     * is done.
     */
    protected GenericList<SVGLength> unwrapValue(ValueBuilder<GenericList<SVGLength>> wrapper) {
        return wrapper.getValue();
    }

    @Override
    public TypeKey getTypeInfo() {
        return TypeKey.ofFlagged(SVGLength.class);
    }

    @Override
    protected Object finish(ValueBuilder wrapper) {
        // finish receives a raw ValueBuilder and passes it to unwrapValue, which reads the value
        // with getValue.
        return unwrapValue(wrapper);
    }
}
