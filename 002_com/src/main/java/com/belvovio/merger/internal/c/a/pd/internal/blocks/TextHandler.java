/*
 * Wraps each text node in a box: onTextBefore begins the box and onText ends twice. Entering and
 * leaving an element do no work.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;

public class TextHandler extends BaseNodeVisitor {
    @Override
    public boolean enterElement(Element element) {
        // This returns false without touching the handler, so only the text callbacks open and
        // close anything.
        return false;
    }

    @Override
    public void onTextBefore(Text text) {
        getWalker().getHandler().getBoxes().begin();
    }

    @Override
    public void onText(Text text) {
        getWalker().getHandler().end().end();
    }

    @Override
    public void exitElement(Element element) {
    }
}
