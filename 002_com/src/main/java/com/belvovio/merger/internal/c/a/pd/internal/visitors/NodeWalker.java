/*
 * Walks a node tree through NodeBuilder instances. handle stores the builder as the context and
 * dispatches on the node type. For an element, visitElement runs enterElement, and only if that
 * returns true does it run beforeChildren, walk the children and run afterChildren. exitElement
 * runs in every case. Each child gets its own builder and is dispatched to that builder's visitor,
 * so subclasses control only the hooks and never the descent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.visitors;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.builder.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;

public abstract class NodeWalker implements VisitorHandler {
    /**
     * Replaced on every handle call; it is null until the first call, so getContext must not be
     * used before then.
     */
    private NodeBuilder context;

    public NodeBuilder getContext() {
        return this.context;
    }

    private void setContext(NodeBuilder nodeBuilder) {
        this.context = nodeBuilder;
    }

    public abstract boolean enterElement(Element element);

    public abstract void exitElement(Element element);

    public abstract void beforeChildren(Element element);

    public abstract void afterChildren(Element element);

    @Override
    public void handle(NodeBuilder nodeBuilder) {
        setContext(nodeBuilder);
        // These are the DOM node-type codes: 1 is an element and 3 is a text node. Any other type
        // throws InvalidNodeException.
        switch (getContext().getNode().getNodeType()) {
            case 1:
                visitElement((Element) getContext().getNode());
                return;
            case 3:
                visitText((Text) getContext().getNode());
                return;
            default:
                throw new InvalidNodeException("wrong node type");
        }
    }

    @Override
    public boolean isDone() {
        // This walker never reports itself finished.
        return false;
    }

    public void visitElement(Element element) {
        // When enterElement returns false, the before hook, the children and the after hook are
        // all skipped, but exitElement still runs.
        if (enterElement(element)) {
            beforeChildren(element);
            // Children are reached through getCurrent(). The loop runs only when firstChild() is
            // non-null. Each pass builds a child from getCurrent(), and the loop stops when
            // nextSibling() returns null. parentNode() is called only when a first child existed.
            if (getContext().getCurrent().firstChild() != null) {
                do {
                    NodeBuilder child = getContext().createChild(getContext().getCurrent());
                    // The child is handled by the visitor its own builder supplies, so each child
                    // can be processed by a different rule.
                    child.getVisitor().handle(child);
                } while (getContext().getCurrent().nextSibling() != null);
                getContext().getCurrent().parentNode();
            }
            afterChildren(element);
        }
        exitElement(element);
    }

    public void visitText(Text text) {
        // By default text runs onTextBefore and then onText; both are empty here, so subclasses
        // override them.
        onTextBefore(text);
        onText(text);
    }

    public void onText(Text text) {
    }

    public void onTextBefore(Text text) {
    }
}
