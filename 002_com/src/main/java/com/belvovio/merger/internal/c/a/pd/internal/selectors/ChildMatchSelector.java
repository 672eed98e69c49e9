/*
 * Matches an element that has at least one direct element child whose computed node-name value is
 * in the allowed set given to the constructor; text and other non-element children are skipped,
 * and the search stops at the first hit.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.selection.ValueSetSelector;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssStyles;

public class ChildMatchSelector extends ValueSetSelector<CSSValue> {
    public ChildMatchSelector(CSSValue... allowedTypes) {
        super(allowedTypes);
    }

    @Override
    public boolean matches(NodeBuilder context) {
        // node type 1 is an element node
        if (context.getNode().getNodeType() == 1) {
            // Walks only the immediate children through first-child and next-sibling links, so
            // grandchildren are never examined, and a childless element yields false.
            for (Node child = context.getNode().getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child.getNodeType() == 1
                        && allowedTypes.containsItem(CssStyles.getComputedValue((HTMLElement) child,
                        CssProperties.NODE_NAME_PROPERTY))) {
                    return true;
                }
            }
        }

        return false;
    }
}
