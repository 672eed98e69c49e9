/*
 * Turns an angle value into an SVGAngle. parseAngle gets tokens from parseAngleValue and feeds
 * every token to an AngleBuilder through accept. It returns the builder's result only once the
 * last token ends at the final character of the source. Number tokens pass their parsed value, and
 * tokens of types 45, 9 and 18 pass fixed integers. Any other type, or input left after the last
 * token, is rejected. render is the entry point that calls parseAngle.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.builders.AngleBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.CultureConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.iteration.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.TokenList;

public class SVGAngleParser extends CssValueEvaluator {
    @Override
    public ContextBoundValue<SVGAngle> createWrapper(IBrowsingContext context) {
        return new AngleBuilder(context);
    }

    public SVGAngle parseAngle(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        TokenList value = cssParser.parseAngleValue();
        // A null token list is rejected before any builder is created.
        if (value == null) {
            throw DomErrorFactory.invalidValue();
        }

        final AngleBuilder result = (AngleBuilder) createWrapper(iBrowsingContext);
        TokenIterator it = TokenIterator.create(value);
        do {
            // Each token is handled before moveNext, so the first token is never skipped.
            switch (it.current().getType()) {
                case 45: {
                    // Types 45, 9 and 18 carry no parsed number; each passes a fixed integer to
                    // accept, here 3, and below 2 and 4.
                    result.accept(3);
                    break;
                }
                case 24: {
                    // Integer text is parsed and cast to float, so "90" reaches accept as 90.0f.
                    result.accept((float) IntegerParser.parse(it.current().getText(), CultureConstants.PARSE_CULTURE));
                    break;
                }
                case 17: {
                    result.accept(FloatParser.parse(it.current().getText(), CultureConstants.PARSE_CULTURE));
                    break;
                }
                case 15: {
                    // For type 15 the text passes through StringFormatter.truncate with 1 before
                    // integer parsing, and the integer goes to accept without the float cast.
                    result.accept(IntegerParser.parse(StringFormatter.truncate(it.current().getText(), 1), CultureConstants.PARSE_CULTURE));
                    break;
                }
                case 9: {
                    result.accept(2);
                    break;
                }
                case 18: {
                    result.accept(4);
                    break;
                }
                default: {
                    throw DomErrorFactory.invalidValue();
                }
            }
        }
        while (it.moveNext());

        // the value must be consumed up to the end of the input
        if (it.current().getEndPosition() != cssParser.getSource().getLength() - 1) {
            // For a source of length 10 the token the iterator ends on must have end position 9. A
            // last token that ends at 7 throws here even though every token was accepted.
            throw DomErrorFactory.invalidValue();
        }

        return result.getResult();
    }

    @Override
    public Object render(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        return parseAngle(iBrowsingContext, cssParser);
    }
}
