/*
 * Provides a shared token loop for SVG values whose result type T is set by a subclass. render
 * obtains a ValueBuilder from createWrapper, feeds it numeric tokens as parsed numbers and certain
 * keyword tokens as fixed integer codes, and stops at the first token of any other type by handing
 * the builder to the subclass's finish. If every token is accepted, build() gives the result
 * instead.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.cssparsing.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.lexing.TokenReader;
import com.belvovio.merger.internal.c.a.pd.internal.svgbuilders.ValueBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.TokenList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LengthParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AngleParser;

public abstract class SvgValueParser<T> extends CssValueEvaluator<T>
{
    /**
     * Called with the values gathered so far when render meets a token it does not map; tokens
     * after that point are not read.
     */
    protected abstract T finish(final ValueBuilder<T> builder);
    
    @Override
    public T render(final IBrowsingContext context, final CssParser syntaxTree) {
        final TokenList tokens = syntaxTree.getNullableTokens();
        // Subclasses must return a ValueBuilder from createWrapper, or this cast throws a
        // ClassCastException.
        final ValueBuilder<T> builder = (ValueBuilder<T>)this.createWrapper(context);
        if (tokens == null) {
            // An empty value yields the builder's result with no values; a missing token list on
            // non-empty input is a syntax error.
            if (syntaxTree.getTokenInfo().getCount() == 0) {
                return (T) builder.build();
            }
            throw DomErrorFactory.syntaxError();
        }
        TokenReader reader = TokenReader.of(tokens);
        // Numbers are stored as values, keywords as their codes; any other token ends the value.
        do {
            switch ((reader.getCurrent().getType())) {
                case 24: {
                    builder.setValue((float)LengthParser.parse(reader.getCurrent().getValue(), DomConstants.DEFAULT_UNIT));
                    continue;
                }
                case 15: {
                    builder.setValue(LengthParser.parse(StringFormatter.dropSuffix(reader.getCurrent().getValue(), 1), DomConstants.DEFAULT_UNIT));
                    continue;
                }
                case 17: {
                    builder.setValue(AngleParser.parse(reader.getCurrent().getValue(), DomConstants.DEFAULT_UNIT));
                    continue;
                }
                case 38: {
                    // Keyword tokens each store a fixed code through the same setValue as numbers,
                    // so a numeric token followed by a type-38 token gives the builder the parsed
                    // number and then 10, in that order.
                    builder.setValue(10);
                    continue;
                }
                case 41: {
                    builder.setValue(9);
                    continue;
                }
                case 42: {
                    builder.setValue(5);
                    continue;
                }
                case 5: {
                    builder.setValue(6);
                    continue;
                }
                case 39: {
                    builder.setValue(2);
                    continue;
                }
                case 14: {
                    builder.setValue(4);
                    continue;
                }
                case 13: {
                    builder.setValue(3);
                    continue;
                }
                case 33: {
                    builder.setValue(7);
                    continue;
                }
                case 23: {
                    builder.setValue(8);
                    continue;
                }
                default: {
                    return this.finish(builder);
                }
            }
        } while (reader.next());
        // Reached only when the tokens run out with no unmapped token, in which case finish is
        // never called.
        return (T) builder.build();
    }
}
