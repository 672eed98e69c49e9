/*
 * Parses a number value into a Float through a FloatValueBuilder. The String overloads build a
 * CssParser with createParser and defer to the CssParser overloads, which call parseNumberValue
 * and feed each token to the builder. The mode decides whether a token of type 39 is rejected or
 * starts another value. The overloads without a mode argument, and also evaluate and render, use
 * MODE_SINGLE.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.builders.FloatValueBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.CultureConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.iteration.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.TokenList;

public class FloatValueParser extends CssValueEvaluator {
    /**
     * Flag determining whether the parser should consider only one number or more.
     */
    public static final int MODE_SINGLE = 0x1;

    /**
     * Flag allowing the parser to consider more numbers.
     */
    public static final int MODE_DEFAULT = 0x2;

    @Override
    public ContextBoundValue<Float> createWrapper(IBrowsingContext context) {
        return new FloatValueBuilder(context);
    }

    public Float parseFloat(IBrowsingContext iBrowsingContext, String value) {
        // With MODE_SINGLE, any input that contains a token of type 39 fails.
        return parseFloatWithMode(iBrowsingContext, value, MODE_SINGLE);
    }

    public Float parseFloatWithMode(IBrowsingContext iBrowsingContext, String value, int mode) {
        return parseFloatWithMode(iBrowsingContext, createParser(value), mode);
    }

    public Float parseFloat(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        return parseFloatWithMode(iBrowsingContext, cssParser, MODE_SINGLE);
    }

    public Float parseFloatWithMode(IBrowsingContext iBrowsingContext, CssParser cssParser, int mode) {
        // A null token list from parseNumberValue is reported as invalid before a builder is
        // created.
        TokenList value = cssParser.parseNumberValue();
        if (value == null) {
            throw DomErrorFactory.invalidValue();
        }

        final FloatValueBuilder result = (FloatValueBuilder) createWrapper(iBrowsingContext);
        // The do-while handles the current token before it calls moveNext, so the token the
        // iterator starts on is processed first.
        TokenIterator it = TokenIterator.create(value);
        do {
            final int ch = it.current().getType();

            switch (ch) {
                case 39: {
                    // The mode is compared for equality, not tested as a bit, so MODE_DEFAULT and
                    // a combined value such as 0x1 | 0x2 = 3 both let this token start the next
                    // value.
                    if (mode == MODE_SINGLE) {
                        throw DomErrorFactory.invalidValue();
                    }
                    result.startNextValue();
                    break;
                }
                case 24: {
                    // Type 24 text goes through the integer parser and is cast to float, so "5" is
                    // added as 5.0f.
                    result.add((float) IntegerParser.parse(it.current().getText(), CultureConstants.PARSE_CULTURE));
                    break;
                }
                case 17: {
                    // Type 17 text is parsed directly as a float with the same culture as the
                    // integer cases.
                    result.add(FloatParser.parse(it.current().getText(), CultureConstants.PARSE_CULTURE));
                    break;
                }
                case 15: {
                    // For type 15 the text is first passed through StringFormatter.truncate with 1
                    // and then parsed as an integer. The integer is added without the float cast
                    // used for type 24.
                    result.add(IntegerParser.parse(StringFormatter.truncate(it.current().getText(), 1), CultureConstants.PARSE_CULTURE));
                    break;
                }
                default: {
                    // Any other token type rejects the whole value, even if numbers were already
                    // added.
                    throw DomErrorFactory.invalidValue();
                }
            }
        }
        while (it.moveNext());

        // Reached only after every token has been handled without an error.
        return result.getResult();
    }

    @Override
    public Object evaluate(IBrowsingContext iBrowsingContext, String value) {
        // String evaluation always runs in single-number mode.
        return parseFloat(iBrowsingContext, value);
    }

    @Override
    public Object render(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        return parseFloat(iBrowsingContext, cssParser);
    }
}
