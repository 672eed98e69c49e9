/*
 * Gives elements block display: entering builds a StyleRules with display set to block, attaches
 * it to a styled build for the element and processes that. Leaving closes the rule builder twice.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rules;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.values.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.elements.StyleRules;

public class StyleRule extends PseudoElementVisitor {
    @Override
    public boolean enterElement(Element element) {
        StyleRules styles = new StyleRules();
        // Display is the only property set here; every other StyleRules field keeps whatever the
        // constructor gives it.
        styles.setDisplay(DisplayValues.BLOCK);
        getContext().getRules().styled(element).withStyles(styles).process();
        return true;
    }

    @Override
    public void exitElement(Element element) {
        getContext().getRules().close().close();
    }
}
