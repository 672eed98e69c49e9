/*
 * Opens a box with no styles on entry and ends twice on exit, like BoxStyleHandler but without any
 * style lookup.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;

public class ContainerHandler extends BaseNodeVisitor {
    @Override
    public boolean enterElement(Element element) {
        getWalker().getHandler().getBoxes().begin();
        return true;
    }

    @Override
    public void exitElement(Element element) {
        // This is the same double end that the styled box handlers use.
        getWalker().getHandler().end().end();
    }
}
