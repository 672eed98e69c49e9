/*
 * Turns the token list of a CSS value into an SVGRect: each numeric token is parsed and passed in
 * order to a RectBuilder obtained from createWrapper, and build() produces the result. Input that
 * is missing, holds a token of another type, or stops before its last token raises a DOM syntax
 * error. render is the entry point and only delegates to parseRect.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.cssparsing.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.lexing.TokenReader;
import com.belvovio.merger.internal.c.a.pd.internal.svgbuilders.RectBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.TokenList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LengthParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AngleParser;

public class SvgRectParser extends CssValueEvaluator
{
    @Override
    public ContextBoundValue<SVGRect> createWrapper(final IBrowsingContext context) {
        // Each call yields a new builder, so values from one parse never carry into the next;
        // parseRect casts this result back to RectBuilder.
        return new RectBuilder(context);
    }
    
    public SVGRect parseRect(final IBrowsingContext context, final CssParser syntaxTree) {
        final TokenList tokens = syntaxTree.getTokens();
        // A value with no token list cannot describe a rectangle.
        if (tokens == null) {
            throw DomErrorFactory.syntaxError();
        }
        final RectBuilder builder = (RectBuilder)this.createWrapper(context);
        TokenReader reader = TokenReader.of(tokens);
        // Only numeric tokens are accepted.
        do {
            switch ((reader.getCurrent().getType())) {
                case 24: {
                    builder.setValue((float)LengthParser.parse(reader.getCurrent().getValue(), DomConstants.DEFAULT_UNIT));
                    // Inside a do-while, continue jumps to the reader.next() condition, so each
                    // accepted token moves the reader on and the loop ends when the tokens run
                    // out.
                    continue;
                }
                case 15: {
                    // Unlike the first case, the value is cut by dropSuffix with a count of 1
                    // before parsing, and the parsed result is passed without a float cast.
                    builder.setValue(LengthParser.parse(StringFormatter.dropSuffix(reader.getCurrent().getValue(), 1), DomConstants.DEFAULT_UNIT));
                    continue;
                }
                case 17: {
                    builder.setValue(AngleParser.parse(reader.getCurrent().getValue(), DomConstants.DEFAULT_UNIT));
                    continue;
                }
                default: {
                    throw DomErrorFactory.syntaxError();
                }
            }
        } while (reader.next());
        // The last token read has to be the last token of the value.
        if (reader.getCurrent().getIndex() != syntaxTree.getTokenInfo().getCount() - 1) {
            throw DomErrorFactory.syntaxError();
        }
        return builder.build();
    }
    
    @Override
    public Object render(final IBrowsingContext context, final CssParser parser) {
        return this.parseRect(context, parser);
    }
}
