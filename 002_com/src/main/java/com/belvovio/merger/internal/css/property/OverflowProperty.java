/*
 * Expands the overflow shorthand into overflow-x and overflow-y on the destination declaration. It
 * takes one value for both axes or two values in x, y order, and rejects a third.
 */
package com.belvovio.merger.internal.css.property;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.s.internal.parsing.StyleDeclaration;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Term;
import com.belvovio.merger.internal.c.a.s.internal.parsing.Terms;
import com.belvovio.merger.internal.tokens.reader.PropertyWriter;
import com.belvovio.merger.internal.c.a.s.internal.registry.PropertyRegistry;

public class OverflowProperty extends PropertyWriter {
    @Override
    public String getName() {
        return "overflow";
    }

    @Override
    public int getTypeId() {
        return 193;
    }

    @Override
    public void write(PropertyRegistry registry, StyleDeclaration destination, Term term, boolean important) {
        IGenericList terms = Terms.toList(term);
        // For "auto hidden scroll" the error names the third term, scroll.
        if (terms.size() > 2)
            throw unexpectedTerm((Term) terms.get_Item(2));

        // A single value applies to both axes
        if (terms.size() == 1)
            terms.addItem(terms.get_Item(0));

        // With "hidden scroll", overflow-x gets hidden and overflow-y gets scroll; the important
        // flag is passed to both unchanged.
        destination.setProperty("overflow-x", (Term) terms.get_Item(0), important);
        destination.setProperty("overflow-y", (Term) terms.get_Item(1), important);
    }
}
