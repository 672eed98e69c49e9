/*
 * Reads an integer term from the parser and turns its token text into a Long through a
 * context-bound LongValue wrapper. Parsing uses the invariant culture, so the digits do not depend
 * on the host locale. A term with no token, or a token of any kind but 24, raises a syntax error.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.cssparsing.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssValueNode;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.InvariantCulture;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LongParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgvalues.LongValue;

public class LongValueConverter extends CssValueEvaluator {

    @Override
    public ContextBoundValue<Long> createWrapper(IBrowsingContext context) {
        return new LongValue(context);
    }

    public Long parseLong(
            IBrowsingContext context,
            CssParser parser) {
        CssValueNode term = parser.readIntegerTerm();

        // A term without a token has no text to convert, so it is rejected before its kind is
        // read.
        if (term.getToken() == null)
            throw DomErrorFactory.syntaxError();

        LongValue wrapper = (LongValue) createWrapper(context);

        // Only token kind 24 is accepted; every other kind goes to the syntax error below.
        switch (term.getToken().getKind()) {
            case 24:
                wrapper.setValue(LongParser.parse(term.getToken().getValue(), InvariantCulture.getInstance()));
                break;
            default:
                throw DomErrorFactory.syntaxError();
        }

        // Returns what the wrapper yields after setValue, so any handling LongValue applies to the
        // stored number applies here too.
        return wrapper.getValue();
    }

    @Override
    public Object render(IBrowsingContext context, CssParser parser) {
        return parseLong(context, parser);
    }
}
