/*
 * Expands the column-rule shorthand into its color, style and width longhands. write fetches the
 * keyword tables of three other registered readers and sorts the shorthand's terms into three
 * candidate lists by token type and keyword membership. It then passes each list to writeList
 * under its longhand name with the same important flag. A term may land in more than one list, and
 * terms matching none are dropped.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.parsing.StyleDeclaration;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Term;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Terms;
import com.belvovio.merger.internal.tokens.reader.PrimitiveAwareReader;
import com.belvovio.merger.internal.tokens.reader.PropertyWriter;
import com.belvovio.merger.internal.tokens.reader.ValueReader;
import com.belvovio.merger.internal.c.a.s.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.s.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;

import java.util.Iterator;

public class ColumnRuleProperty extends PropertyWriter {
    @Override
    public String getName() {
        return "column-rule";
    }

    @Override
    public int getTypeId() {
        return 76;
    }

    @Override
    public void write(PropertyRegistry registry, StyleDeclaration destination, Term term, boolean important) {
        // The readers at ids 59, 62 and 63 must be a ValueReader, a ValueReader and a
        // PrimitiveAwareReader, or these casts throw ClassCastException; their tables decide which
        // keywords count for each longhand.
        KeywordMap<CssValue> colorKeywords = ((ValueReader) registry.getProperty(59)).lookup();
        KeywordMap<CssValue> styleKeywords = ((ValueReader) registry.getProperty(62)).lookup();
        KeywordMap<CssValue> widthKeywords = ((PrimitiveAwareReader) registry.getProperty(63)).lookup();

        List<Term> colorTerms = new List<>();
        List<Term> styleTerms = new List<>();
        List<Term> widthTerms = new List<>();

        // Sort each term into the longhand(s) it can belong to
        Iterator iterator = Terms.toList(term).iterator();
        try {
            while (iterator.hasNext()) {
                Term item = (Term) iterator.next();
                switch (item.getTokenType()) {
                    // Token type 12 is not decided here: the term is offered to all three
                    // longhands.
                    case 12:
                        colorTerms.addItem(item);
                        styleTerms.addItem(item);
                        widthTerms.addItem(item);
                        break;
                    // Token types 13 through 23 go only to the width list.
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        widthTerms.addItem(item);
                        break;
                    case 27:
                        colorTerms.addItem(item);
                        break;
                    case 35:
                        // Normalizing once lets the same spelling be tested against all three
                        // tables; a keyword found in several tables is added to each, and one
                        // found in none is skipped.
                        String s = StringHelper.normalize(item.getValue());
                        if (colorKeywords.get(s) != null)
                            colorTerms.addItem(item);

                        if (styleKeywords.get(s) != null)
                            styleTerms.addItem(item);

                        if (widthKeywords.get(s) != null)
                            widthTerms.addItem(item);

                        break;
                    // Any other token type is ignored without an error.
                    default:
                        break;
                }
            }
        } finally {
            // Runs even if sorting throws, so an iterator that is IDisposable is released either
            // way.
            if (TypeCast.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // writeList is called for all three lists, including any that stayed empty.
        writeList(destination, "column-rule-color", colorTerms, important);
        writeList(destination, "column-rule-style", styleTerms, important);
        writeList(destination, "column-rule-width", widthTerms, important);
    }
}
