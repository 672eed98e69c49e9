/*
 * Builds a list of SVGPoint from a term read by the parser. Each sub-term's text is parsed as a
 * number and passed as a coordinate to a PointListValue wrapper, whose value is the resulting
 * list. Bad input does not raise an error. A missing term gives the wrapper's initial value, and
 * the first unrecognised sub-term ends parsing with the coordinates gathered so far. getTypeInfo
 * reports the result as a list of SVGPoint.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.cssiteration.TermIterator;
import com.belvovio.merger.internal.c.a.pd.internal.cssparsing.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssValueNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomFormats;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPoint;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LongParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.svgvalues.PointListValue;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;

public class PointListConverter extends CssValueEvaluator {

    @Override
    public ContextBoundValue<GenericList<SVGPoint>> createWrapper(IBrowsingContext context) {
        return new PointListValue(context);
    }

    public GenericList<SVGPoint> parsePoints(
            IBrowsingContext context,
            CssParser parser) {
        // A null term is treated as an empty value: the fresh wrapper's value is returned instead
        // of raising a syntax error.
        CssValueNode term = parser.readPointsTerm();
        PointListValue wrapper = (PointListValue) createWrapper(context);

        if (term == null) {
            return wrapper.getValue();
        }

        TermIterator it = TermIterator.of(term);
        do {
            switch (it.current().getType()) {
                // Type 17 text is parsed straight to a float.
                case 17:
                    wrapper.addCoordinate(FloatParser.parse(it.current().getText(), DomFormats.NUMBER_FORMAT));
                    break;
                case 24:
                    // Type 24 is parsed as a long and then narrowed to float, which rounds large
                    // magnitudes. For example, 16777217 becomes 16777216.0.
                    wrapper.addCoordinate((float) LongParser.parse(it.current().getText(), DomFormats.NUMBER_FORMAT));
                    break;
                case 15:
                    // Type 15 drops its first character before parsing, so a four-character text
                    // is parsed from its last three.
                    String trimmed = StringFormatter.substring(it.current().getText(), 1);
                    wrapper.addCoordinate(LongParser.parse(trimmed, DomFormats.NUMBER_FORMAT));
                    break;
                default:
                    // An unknown term type stops the loop early. Coordinates added before it are
                    // kept and the rest of the term is ignored.
                    return wrapper.getValue();
            }
        } while (it.moveNext());
        return wrapper.getValue();
    }

    @Override
    public TypeKey getTypeInfo() {
        // Tells callers that render returns a list of SVGPoint rather than a single value.
        return TypeKey.listOf(SVGPoint.class);
    }

    @Override
    public Object render(IBrowsingContext context, CssParser parser) {
        return parsePoints(context, parser);
    }
}
