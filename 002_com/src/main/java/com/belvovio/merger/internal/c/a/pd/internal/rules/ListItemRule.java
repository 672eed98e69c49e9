/*
 * Handles list items: entering an element starts a list-item build for it and processes it, and
 * leaving the element closes the rule builder twice.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rules;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;

public class ListItemRule extends PseudoElementVisitor {
    @Override
    public boolean enterElement(Element element) {
        getContext().getRules().listItem(element).process();
        return true;
    }

    @Override
    public void exitElement(Element element) {
        // Unlike ParagraphRule, which skips process() and closes once, this rule closes twice.
        getContext().getRules().close().close();
    }
}
