/*
 * Reads a CSS value list into a collection of longs, with the same flow as the float list parser
 * but two number paths. Tokens of type 17 are parsed as floats and converted with
 * ValueConverter.toLong, while tokens of type 24 are parsed as integers. A list that itself has
 * type 17 or 24 yields one element from its first value. Otherwise each token is checked in order:
 * numbers are added, types 6 and 62 are skipped, and anything else is rejected. render is the
 * entry point.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.builders.LongListBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.InvariantCulture;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.Token;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.TokenList;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;

public class LongListValueParser extends CssValueEvaluator {
    @Override
    public ContextBoundValue<ItemCollection<Long>> createWrapper(IBrowsingContext context) {
        return new LongListBuilder(context);
    }

    public ItemCollection<Long> parseLongList(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        TokenList value = cssParser.parseValueList();
        // A list of type 0 with null content is rejected before any builder is created.
        if (value.getType() == 0 && value.getContent() == null)
            throw DomErrorFactory.invalidValue();
        // The cast depends on createWrapper returning a LongListBuilder.
        final LongListBuilder result = (LongListBuilder) createWrapper(iBrowsingContext);
        // A whole-list value of type 17 is read from the raw text of its first value with the
        // invariant culture, boxed as a Float, converted by ValueConverter.toLong, and returned as
        // a one-element result.
        if (value.getType() == 17) {
            result.add(ValueConverter.toLong(Float.valueOf(FloatParser.parse(value.getFirstValue().getRawText(), InvariantCulture.getInstance()))));
            return result.getResult();
        }
        // A whole-list value of type 24 goes straight through the integer parser, so no float step
        // is involved.
        if (value.getType() == 24) {
            result.add(IntegerParser.parse(value.getFirstValue().getRawText(), InvariantCulture.getInstance()));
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
                    // Each type 17 token takes the same float parse and long conversion as a
                    // whole-list value of type 17.
                    result.add(ValueConverter.toLong(Float.valueOf(FloatParser.parse(token.getText(), InvariantCulture.getInstance()))));
                    break;
                case 24:
                    result.add(IntegerParser.parse(token.getText(), InvariantCulture.getInstance()));
                    break;
                default:
                    // Unknown token types reject the list, even after elements were added.
                    throw DomErrorFactory.invalidValue();
            }
        }
        return result.getResult();
    }

    @Override
    public TypeKey getTypeInfo() {
        // Describes the value by the Long class passed to TypeKey.ofFlagged.
        return TypeKey.ofFlagged(Long.class);
    }

    @Override
    public Object render(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        return parseLongList(iBrowsingContext, cssParser);
    }
}
