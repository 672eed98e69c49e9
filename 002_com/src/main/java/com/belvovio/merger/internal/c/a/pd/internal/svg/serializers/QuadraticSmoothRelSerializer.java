/*
 * Writes a relative smooth quadratic curve segment as its letter and end point only, and renders x
 * and y with the Float serializer from SerializerLookup; no control point appears in the output.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializerLookup;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class QuadraticSmoothRelSerializer extends Serializer<SVGPathSegCurvetoQuadraticSmoothRel> {

    @Override
    public String serialize(SVGPathSegCurvetoQuadraticSmoothRel entry, ConversionContext context) {
        // Slot 0 is a comma, so the result is the letter followed directly by x, then a comma and
        // y, with no space between any of the parts.
        return StringFormatter.format("{1}{2}{0}{3}", new Object[]{',',
                entry.getPathSegTypeAsLetter(),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getX()),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getY())
        });
    }
}
