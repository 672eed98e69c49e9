/*
 * Handles paragraphs: entering opens a paragraph build for the element, and leaving closes the
 * rule builder once.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rules;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;

public class ParagraphRule extends PseudoElementVisitor {
    @Override
    public boolean enterElement(Element element) {
        // No process() call follows here, and exitElement closes only once to match.
        getContext().getRules().paragraph(element);
        return true;
    }

    @Override
    public void exitElement(Element element) {
        getContext().getRules().close();
    }
}
