/*
 * Matches an element node whose computed node-name value is one of the values given to the
 * constructor; any non-element node is rejected before styles are consulted.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.selection.ValueSetSelector;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssStyles;

public class NodeNameSelector extends ValueSetSelector<CSSValue> {
    public NodeNameSelector(CSSValue... allowedTypes) {
        super(allowedTypes);
    }

    @Override
    public boolean matches(NodeBuilder context) {
        // node type 1 is an element node
        if (context.getNode().getNodeType() == 1) {
            // The cast depends on the node-type test above; the same node-name property is what
            // the child and parent selectors compare against their sets.
            return allowedTypes.containsItem(CssStyles.getComputedValue((Element) context.getNode(),
                    CssProperties.NODE_NAME_PROPERTY));
        } else {
            return false;
        }
    }
}
