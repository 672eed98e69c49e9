/*
 * Matches a node that has no element children and whose text children hold only element-content
 * whitespace; a node with no children at all also matches.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.selection.Selector;

public class EmptyContentSelector extends Selector {
    @Override
    public boolean matches(NodeBuilder context) {
        // node type 1 is an element node, 3 a text node
        for (Node child = context.getNode().getFirstChild(); child != null; child = child.getNextSibling()) {
            // Child nodes of any other type, such as comments, neither stop the scan nor count as
            // content.
            if (child.getNodeType() == 1) {
                return false;
            } else if (child.getNodeType() == 3
                    && !((Text) child).isElementContentWhitespace()) {
                return false;
            }
        }

        return true;
    }
}
