/*
 * Writes an absolute arc path segment as text: the segment letter, then both radii, the rotation
 * angle, both flags and the end point. Each number goes through the serializer SerializerLookup
 * returns for Float, and each flag through the one for Boolean.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcAbs;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializerLookup;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class ArcAbsSerializer extends Serializer<SVGPathSegArcAbs> {
    @Override
    public String serialize(SVGPathSegArcAbs entry, ConversionContext context) {
        // Slot 0 is a comma and slot 1 a space, so the text reads letter r1,r2 angle
        // largeArc,sweep x,y, with no gap after the letter; reordering the array shifts every
        // slot.
        return StringFormatter.format("{2}{3}{0}{4}{1}{5}{1}{6}{0}{7}{1}{8}{0}{9}", new Object[]{',', " ",
                entry.getPathSegTypeAsLetter(),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getR1()),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getR2()),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getAngle()),
                SerializerLookup.forType(TypeKey.of(Boolean.class)).serialize(entry.getLargeArcFlag()),
                SerializerLookup.forType(TypeKey.of(Boolean.class)).serialize(entry.getSweepFlag()),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getX()),
                SerializerLookup.forType(TypeKey.of(Float.class)).serialize(entry.getY())
        });
    }
}
