/*
 * Opens a builder element for the entered element and ends it on exit, returning true from
 * enterElement, as LineBreakHandler does.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;

public class ParagraphHandler extends PseudoElementVisitor {
    public ParagraphHandler() {
    }

    @Override
    public boolean enterElement(Element element) {
        getContext().getBuilder().openElement(element);
        return true;
    }

    @Override
    public void exitElement(Element element) {
        // Must stay paired with the single openElement call in enterElement.
        getContext().getBuilder().end();
    }
}
