/*
 * Writes a relative line-to segment as its letter plus x and y, and turns each coordinate into
 * text through the Float serializer that SerializerLookup provides.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializerLookup;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class LinetoRelSerializer extends Serializer<SVGPathSegLinetoRel> {
    @Override
    public String serialize(SVGPathSegLinetoRel entry, ConversionContext context) {
        // Slot 0 holds the comma, so {1}{2}{0}{3} gives the letter directly followed by x, a comma
        // and y, with no space anywhere.
        return StringFormatter.format("{1}{2}{0}{3}", new Object[]{',',
                entry.getPathSegTypeAsLetter(),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getX()),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getY())
        });
    }
}
