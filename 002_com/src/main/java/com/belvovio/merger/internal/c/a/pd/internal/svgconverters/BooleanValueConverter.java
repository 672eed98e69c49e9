/*
 * Parses a boolean style value: it reads one term from the parser, checks each sub-term's type
 * code and writes false or true into a context-bound BooleanValue wrapper. Any unknown type code
 * raises a syntax error, and so does a term that ends before the parser's last token. render hands
 * the work to parseBoolean, so the evaluator base class can call it without knowing the value
 * type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.cssiteration.TermIterator;
import com.belvovio.merger.internal.c.a.pd.internal.cssparsing.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssValueNode;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.svgvalues.BooleanValue;

public class BooleanValueConverter extends CssValueEvaluator {

    @Override
    public ContextBoundValue<Boolean> createWrapper(IBrowsingContext context) {
        return new BooleanValue(context);
    }

    public Boolean parseBoolean(IBrowsingContext context, CssParser parser) {
        CssValueNode term = parser.readBooleanTerm();
        if (term == null)
            throw DomErrorFactory.syntaxError();

        // The cast relies on createWrapper below always returning a BooleanValue.
        BooleanValue wrapper = (BooleanValue) createWrapper(context);
        TermIterator iterator = TermIterator.of(term);

        // The do-while checks the current term before advancing, so a value made of a single term
        // is still validated.
        do {
            // Each term overwrites the wrapper, so with several accepted terms the last one
            // decides the result. Type 16 gives false, type 59 gives true, and anything else
            // fails.
            switch (iterator.current().getType()) {
                case 16:
                    wrapper.setValue(false);
                    break;
                case 59:
                    wrapper.setValue(true);
                    break;
                default:
                    throw DomErrorFactory.syntaxError();
            }
        } while (iterator.moveNext());

        // the last term must be the last token of the parsed value
        if (iterator.current().getPosition() != parser.getTokens().getCount() - 1)
            throw DomErrorFactory.syntaxError();

        // The result is read back from the wrapper after the loop, not taken from a local.
        return wrapper.getValue();
    }

    @Override
    public Object render(IBrowsingContext context,
            CssParser parser) {
        return parseBoolean(context, parser);
    }
}
