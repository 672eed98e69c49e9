/*
 * Replaces the NodeWalker traversal with a flat visit. An element or text node runs its own hooks
 * and then hands the same builder to one optional chained handler. Children, beforeChildren and
 * afterChildren are never reached from here.
 */
package com.belvovio.merger.internal.c.a.pd.internal.visitors;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;

public abstract class BaseNodeVisitor extends NodeWalker implements ChainableVisitorHandler {
    /**
     * The next handler in the chain; while it is null, a visit runs only this visitor's own hooks.
     */
    private VisitorHandler handler;

    @Override
    public ChainableVisitorHandler setHandler(VisitorHandler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public void afterChildren(Element element) {
    }

    @Override
    public void beforeChildren(Element element) {
    }

    @Override
    public void visitText(Text text) {
        onTextBefore(text);
        if (this.handler != null) {
            this.handler.handle(getContext());
        }
        onText(text);
    }

    @Override
    public void visitElement(Element element) {
        // The boolean from enterElement is ignored, so the chained handler and exitElement run
        // even when entry returns false.
        enterElement(element);
        if (this.handler != null) {
            this.handler.handle(getContext());
        }
        exitElement(element);
    }
}
