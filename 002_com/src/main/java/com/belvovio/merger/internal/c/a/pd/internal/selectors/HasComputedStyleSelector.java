/*
 * Matches when the builder has a content sink and that sink holds a non-null value; the node
 * itself is not examined.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.selection.Selector;

public class HasComputedStyleSelector extends Selector {
    @Override
    public boolean matches(NodeBuilder context) {
        return context.getContentSink() != null && context.getContentSink().getValue() != null;
    }
}
