/*
 * Matches element nodes whose tag name is one of the keys given to the constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors2;

import com.belvovio.merger.internal.c.a.pd.internal.html.NodeTypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

public class TagNameSelector extends CompositeSelector<NodeTypeKey> {

    public TagNameSelector(NodeTypeKey... nodeType) {
        super(nodeType);
    }

    @Override
    public boolean matches(SvgRenderContext ctx) {
        // Only element nodes (node type 1) carry a tag name.
        if (ctx.getElement().getNodeType() == 1) {
            // The tag name is converted to a key, so membership follows the key's equality.
            return rules.containsItem(NodeTypeKey.of(ctx.getElement().getTagName()));
        }

        return false;
    }
}
