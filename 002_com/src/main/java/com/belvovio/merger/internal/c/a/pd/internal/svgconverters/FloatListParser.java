/*
 * Reads a CSS value list into a collection of floats. parseFloatList takes the token list from the
 * CssParser and returns early when the whole list has type 17 or 24. Otherwise it walks every
 * token, adds the number tokens to the FloatListBuilder made by createWrapper, and rejects any
 * type it does not skip. render is the entry point that passes the parser to parseFloatList.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.builders.FloatListBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.InvariantCulture;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatParser;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.Token;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.TokenList;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;

public class FloatListParser extends CssValueEvaluator {
    @Override
    public ContextBoundValue<ItemCollection<Float>> createWrapper(IBrowsingContext context) {
        // Each call returns a new FloatListBuilder bound to the given context, so one parse never
        // adds to another parse's builder.
        return new FloatListBuilder(context);
    }

    public ItemCollection<Float> parseFloatList(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        TokenList value = cssParser.parseValueList();
        // A list of type 0 with null content is rejected before any builder is created.
        if (value.getType() == 0 && value.getContent() == null)
            throw DomErrorFactory.invalidValue();
        // The cast relies on createWrapper returning a FloatListBuilder; an override that returns
        // another type fails here with a ClassCastException.
        final FloatListBuilder result = (FloatListBuilder) createWrapper(iBrowsingContext);
        // When the list itself has type 17 or 24, only the raw text of its first value is read and
        // the token loop never runs.
        if (value.getType() == 17 || value.getType() == 24) {
            result.add(FloatParser.parse(value.getFirstValue().getRawText(), InvariantCulture.getInstance()));
            return result.getResult();
        }

        int length = value.getCount();
        for (int i = 0; i < length; i++) {
            Token token = value.get(i);
            switch (token.getType()) {
                // these token types carry no value and are skipped
                case 6:
                case 62:
                    break;
                case 17:
                case 24:
                    // Both token types go through the float parser with the invariant culture, so
                    // an integer token is stored as a float as well.
                    result.add(FloatParser.parse(token.getText(), InvariantCulture.getInstance()));
                    break;
                default:
                    // Any other token type makes the whole list invalid, even after earlier
                    // numbers were added to the builder.
                    throw DomErrorFactory.invalidValue();
            }
        }
        return result.getResult();
    }

    @Override
    public TypeKey getTypeInfo() {
        // Describes the value by the Float class passed to TypeKey.ofFlagged.
        return TypeKey.ofFlagged(Float.class);
    }

    @Override
    public Object render(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        return parseFloatList(iBrowsingContext, cssParser);
    }
}
