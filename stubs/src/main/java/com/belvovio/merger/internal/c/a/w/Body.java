// Stands in for the Words engine's Body (the main text of a section).
// Backed by this stand-in's node tree: its children are the section's block-level nodes
// (Paragraph, Table, other block markup kept as XML).
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class Body extends CompositeNode {
    Body(Document doc) {
        super(doc);
    }

    @Override
    public int getNodeType() {
        return NodeType.BODY;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        int action = visitor.visitBodyStart(this);
        if (action == VisitorAction.STOP) return action;
        if (action != VisitorAction.SKIP_THIS_NODE) {
            if (acceptChildren(visitor) == VisitorAction.STOP) return VisitorAction.STOP;
        }
        return visitor.visitBodyEnd(this);
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        return copyChildren(new Body(doc), isCloneChildren);
    }

    @Override
    void writeTo(Element target, org.w3c.dom.Document out) {
        for (Node c : children) c.writeTo(target, out);
    }
}
