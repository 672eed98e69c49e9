/*
 * Matches a node whose parent is an element with a computed node-name value in the allowed set;
 * the node's own type is never checked, so a text node can match through its parent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.selection.ValueSetSelector;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssStyles;

public class ParentMatchSelector extends ValueSetSelector<CSSValue> {
    public ParentMatchSelector(CSSValue... allowedTypes) {
        super(allowedTypes);
    }

    @Override
    public boolean matches(NodeBuilder context) {
        // node type 1 is an element node
        if (context.getNode().getParentNode() == null
                || context.getNode().getParentNode().getNodeType() != 1) {
            return false;
        }

        return allowedTypes.containsItem(CssStyles.getComputedValue((Element) context.getNode().getParentNode(),
                CssProperties.NODE_NAME_PROPERTY));
    }
}
