/*
 * Handles text-bearing elements: entering starts a text build for the element and processes it,
 * and leaving closes the rule builder twice.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rules;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;

public class TextRule extends PseudoElementVisitor {
    @Override
    public boolean enterElement(Element element) {
        getContext().getRules().text(element).process();
        return true;
    }

    @Override
    public void exitElement(Element element) {
        getContext().getRules().close().close();
    }
}
