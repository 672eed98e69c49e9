/*
 * Converts a number term from the parser into an SVGNumber by parsing the token text as a float
 * with the invariant culture. Unlike the other converters, it uses no wrapper: createWrapper
 * returns null and parseNumber builds the SVGNumber directly. Terms without a token, or with a
 * token kind other than 17 or 24, raise a syntax error.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.cssparsing.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssValueNode;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.InvariantCulture;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumber;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatParser;

public class NumberValueConverter extends CssValueEvaluator {

    @Override
    public ContextBoundValue<SVGNumber> createWrapper(
            IBrowsingContext context) {
        // parseNumber never calls this, so the null does not affect parsing. Any other caller of
        // createWrapper on this converter gets no wrapper back.
        return null;
    }

    public SVGNumber parseNumber(
            IBrowsingContext context,
            CssParser parser) {
        CssValueNode term = parser.readNumberTerm();
        if (term.getToken() == null)
            throw DomErrorFactory.syntaxError();

        // Kinds 17 and 24 share one branch and both go through FloatParser. A token text of "3"
        // therefore yields an SVGNumber holding 3.0.
        switch (term.getToken().getKind()) {
            case 17:
            case 24:
                return new SVGNumber(FloatParser.parse(term.getToken().getValue(), InvariantCulture.getInstance()));
            default:
                throw DomErrorFactory.syntaxError();
        }
    }

    @Override
    public Object render(IBrowsingContext context, CssParser parser) {
        return parseNumber(context, parser);
    }
}
