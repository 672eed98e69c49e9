/*
 * Matches any node, element or not, whose raw DOM node type number is one of the integers passed
 * to the constructor, with no style lookup.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.selection.ValueSetSelector;

public class NodeTypeSelector extends ValueSetSelector<Integer> {
    public NodeTypeSelector(Integer... allowedTypes) {
        super(allowedTypes);
    }

    @Override
    public boolean matches(NodeBuilder context) {
        return allowedTypes.containsItem(context.getNode().getNodeType());
    }
}
