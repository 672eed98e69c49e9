/*
 * Begins a block for the element through forBlockElement on entry and ends twice on exit. It
 * builds on PseudoElementVisitor rather than BaseNodeVisitor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;

public class ElementBlockHandler extends PseudoElementVisitor {
    @Override
    public boolean enterElement(Element element) {
        getWalker().getHandler().forBlockElement(element).begin();
        return true;
    }

    @Override
    public void exitElement(Element element) {
        getWalker().getHandler().end().end();
    }
}
