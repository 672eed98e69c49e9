/*
 * Turns a path segment of any kind into text by reading its numeric type code and passing a typed
 * view of the segment to the serializer registered for that segment class. Each case pairs one
 * code with one to...() conversion and the TypeKey of the same class, so concrete serializers such
 * as the arc and line-to ones do the actual formatting. Codes outside 1 to 19 fall through to
 * StringFormatter.EMPTY instead of raising an error.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSeg;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegClosePath;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializerLookup;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class PathSegSerializer extends Serializer<SVGPathSeg> {
    @Override
    public String serialize(SVGPathSeg seg, ConversionContext context) {
        // Dispatch on the path segment type code
        switch (seg.getPathSegType()) {
            // From 2 to 19 the codes come in pairs: the even code is the absolute form and the
            // next odd code its relative form. Each case must use the conversion and the TypeKey
            // of the same class; mixing them would hand a segment to a serializer built for
            // another type.
            case 1:
                // The serializer is looked up by class on every call, so changing what is
                // registered for a TypeKey changes this switch's output without touching the
                // switch.
                return SerializerLookup.forType(TypeKey.of(SVGPathSegClosePath.class)).serialize(seg.toClosePath());
            case 2:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegMovetoAbs.class)).serialize(seg.toMovetoAbs());
            case 3:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegMovetoRel.class)).serialize(seg.toMovetoRel());
            case 4:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegLinetoAbs.class)).serialize(seg.toLinetoAbs());
            case 5:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegLinetoRel.class)).serialize(seg.toLinetoRel());
            case 6:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegCurvetoCubicAbs.class)).serialize(seg.toCurvetoCubicAbs());
            case 7:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegCurvetoCubicRel.class)).serialize(seg.toCurvetoCubicRel());
            case 8:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegCurvetoQuadraticAbs.class)).serialize(seg.toCurvetoQuadraticAbs());
            case 9:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegCurvetoQuadraticRel.class)).serialize(seg.toCurvetoQuadraticRel());
            // Example: a segment reporting code 10 takes this branch, is viewed through toArcAbs,
            // and is written by the serializer registered for SVGPathSegArcAbs, giving letter,
            // radii, angle, flags and end point.
            case 10:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegArcAbs.class)).serialize(seg.toArcAbs());
            case 11:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegArcRel.class)).serialize(seg.toArcRel());
            // Codes 12 to 15 are the horizontal and vertical line-to forms, and 16 to 19 are the
            // smooth cubic and quadratic forms; in both groups the even code is absolute.
            case 12:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegLinetoHorizontalAbs.class)).serialize(seg.toLinetoHorizontalAbs());
            case 13:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegLinetoHorizontalRel.class)).serialize(seg.toLinetoHorizontalRel());
            case 14:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegLinetoVerticalAbs.class)).serialize(seg.toLinetoVerticalAbs());
            case 15:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegLinetoVerticalRel.class)).serialize(seg.toLinetoVerticalRel());
            case 16:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegCurvetoCubicSmoothAbs.class)).serialize(seg.toCurvetoCubicSmoothAbs());
            case 17:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegCurvetoCubicSmoothRel.class)).serialize(seg.toCurvetoCubicSmoothRel());
            case 18:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegCurvetoQuadraticSmoothAbs.class)).serialize(seg.toCurvetoQuadraticSmoothAbs());
            case 19:
                return SerializerLookup.forType(TypeKey.of(SVGPathSegCurvetoQuadraticSmoothRel.class)).serialize(seg.toCurvetoQuadraticSmoothRel());
        }
        // Reached for code 0 or any value above 19, which yields StringFormatter.EMPTY rather than
        // an exception.
        return StringFormatter.EMPTY;
    }
}
