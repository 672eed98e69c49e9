/*
 * Reads a list of numbers into SVGNumber entries. parseNumberList takes tokens from
 * parseNumberListValue and adds each number token to a NumberListBuilder until it meets a token of
 * another type. Unlike the float parsers here, it raises no invalid-value error itself. A null
 * token list gives the builder's result with nothing added, and an unknown token ends the list
 * early. render is the entry point.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.builders.NumberListBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.CultureConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumber;
import com.belvovio.merger.internal.c.a.pd.internal.iteration.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.TokenList;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;

public class SVGNumberListParser extends CssValueEvaluator {
    @Override
    public ContextBoundValue<GenericList<SVGNumber>> createWrapper(IBrowsingContext context) {
        return new NumberListBuilder(context);
    }
    
    public GenericList<SVGNumber> parseNumberList(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        TokenList value =  cssParser.parseNumberListValue();
        // The builder is created before the null check, so a missing token list still returns the
        // builder's result rather than null.
        final NumberListBuilder result = (NumberListBuilder) createWrapper(iBrowsingContext);
        if (value == null)
            return result.getResult();
        
        TokenIterator it = TokenIterator.create(value);
        do {
            switch (it.current().getType()) {
                case 24:
                    // Integer text is parsed and cast to float, so "4" is added as 4.0f.
                    result.add((float) IntegerParser.parse(it.current().getText(), CultureConstants.PARSE_CULTURE));
                    break;
                case 17:
                    result.add(FloatParser.parse(it.current().getText(), CultureConstants.PARSE_CULTURE));
                    break;
                case 15:
                    // For type 15 the text passes through StringFormatter.truncate with 1 before
                    // integer parsing, and the integer is added without a float cast.
                    result.add(IntegerParser.parse(StringFormatter.truncate(it.current().getText(), 1), CultureConstants.PARSE_CULTURE));
                    break;
                default:
                    // An unexpected token stops parsing and keeps the numbers already added. For
                    // tokens of types 24, 24, 6, 24 the result holds only the first two numbers.
                    return result.getResult();
            }
        }
        while (it.moveNext());
        
        return result.getResult();
    }
    

    @Override
    public TypeKey getTypeInfo() {
        // Describes the value by the SVGNumber class passed to TypeKey.ofFlagged.
        return TypeKey.ofFlagged(SVGNumber.class);
    }

    @Override
    public Object render(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        return parseNumberList(iBrowsingContext, cssParser);

    }
}
