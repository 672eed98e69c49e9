/*
 * Applies a fixed margin list to the box of the current rows, both when an element is entered and
 * when it is left. The element's own styles are never consulted.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.styling.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.values.SpanSize;

public class MarginHandler extends BaseNodeVisitor {
    @Override
    public boolean enterElement(Element element) {
        // This returns false, unlike the box and table handlers, which return true after their
        // work.
        applyMargins();
        return false;
    }

    @Override
    public void exitElement(Element element) {
        applyMargins();
    }

    // Applied both on entering and leaving the element
    private void applyMargins() {
        // A new StyleRules is built on each call, so the entry call and the exit call share no
        // state.
        StyleRules styleRules = new StyleRules();
        // The margin list is three identical SpanSize(4, 5) entries, and it is the same for every
        // element.
        styleRules.setMargins(new CSSValueList(new CSSValue[]{new SpanSize(4, 5),
                new SpanSize(4, 5),
                new SpanSize(4, 5)}));
        getWalker().getHandler().getRows().getBox().withStyles(styleRules).end().end();
    }
}
