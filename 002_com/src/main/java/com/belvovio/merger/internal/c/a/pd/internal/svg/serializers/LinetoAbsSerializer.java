/*
 * Writes an absolute line-to segment as its letter followed by x and y, and renders each
 * coordinate with the Float serializer found through SerializerLookup.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializerLookup;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class LinetoAbsSerializer extends Serializer<SVGPathSegLinetoAbs> {
    @Override
    public String serialize(SVGPathSegLinetoAbs entry, ConversionContext context) {
        // With slot 0 a comma, the pattern {1}{2}{0}{3} yields letter, x, comma, y with no space,
        // shaped like Lx,y for x and y as the Float serializer prints them.
        return StringFormatter.format("{1}{2}{0}{3}", new Object[]{',',
                entry.getPathSegTypeAsLetter(),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getX()),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getY())
        });
    }
}
