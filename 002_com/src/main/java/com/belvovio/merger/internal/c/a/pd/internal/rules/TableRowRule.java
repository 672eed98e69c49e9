/*
 * Handles table rows: entering starts a table-row build for the element and processes it, and
 * leaving closes the rule builder twice.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rules;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;

public class TableRowRule extends PseudoElementVisitor {
    @Override
    public boolean enterElement(Element element) {
        getContext().getRules().tableRow(element).process();
        return true;
    }

    @Override
    public void exitElement(Element element) {
        // The two closes match the other rules that call process() on entry.
        getContext().getRules().close().close();
    }
}
