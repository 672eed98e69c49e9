// Stands in for the Words engine's CompositeNode (a node that holds child nodes).
// Backed by a plain child list of this stand-in's node tree (see Node).
package com.belvovio.merger.internal.c.a.w;

import java.util.ArrayList;
import java.util.List;

public abstract class CompositeNode extends Node {
    final List<Node> children = new ArrayList<Node>();

    CompositeNode(Document doc) {
        super(doc);
    }

    public NodeCollection getChildNodes() {
        return new NodeCollection<Node>(children);
    }

    /** Children (or all descendants when isDeep) of the given type; 0 means any type. */
    public NodeCollection getChildNodes(int nodeType, boolean isDeep) {
        // The matches are copied into a fresh list, so the returned collection does not follow
        // later inserts or removals, unlike the Words engine, whose node collections are live.
        List<Node> out = new ArrayList<Node>();
        collect(this, nodeType, isDeep, out);
        return new NodeCollection<Node>(out);
    }

    private static void collect(CompositeNode node, int nodeType, boolean deep, List<Node> out) {
        for (Node c : node.children) {
            if (nodeType == 0 || c.getNodeType() == nodeType) out.add(c);
            if (deep && c instanceof CompositeNode) collect((CompositeNode) c, nodeType, true, out);
        }
    }

    public boolean hasChildNodes() {
        return !children.isEmpty();
    }

    public Node getFirstChild() {
        return children.isEmpty() ? null : children.get(0);
    }

    public Node getLastChild() {
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }

    public int indexOf(Node child) {
        return children.indexOf(child);
    }

    /** Adds the node at the end, taking it out of its old parent first. */
    public Node appendChild(Node newChild) {
        return insertAt(children.size(), newChild);
    }

    public Node prependChild(Node newChild) {
        return insertAt(0, newChild);
    }

    public Node insertAfter(Node newChild, Node refChild) {
        if (refChild == null) return prependChild(newChild);
        detach(newChild);
        int i = children.indexOf(refChild);
        if (i < 0) throw new IllegalArgumentException("The reference node is not a child of this node.");
        return insertAt(i + 1, newChild);
    }

    public Node removeChild(Node oldChild) {
        if (children.remove(oldChild)) {
            oldChild.parent = null;
        }
        return oldChild;
    }

    public void removeAllChildren() {
        for (Node c : children) c.parent = null;
        children.clear();
    }

    private static void detach(Node n) {
        if (n.parent != null) n.parent.removeChild(n);
    }

    private Node insertAt(int index, Node newChild) {
        detach(newChild);
        if (index > children.size()) index = children.size();
        children.add(index, newChild);
        newChild.parent = this;
        // A node from another document is adopted here by reassigning the owner through its whole
        // subtree, unlike the Words engine, which throws for a child created by a different
        // document until it is imported.
        if (newChild.doc != doc) newChild.setOwner(doc);
        return newChild;
    }

    @Override
    void setOwner(Document owner) {
        super.setOwner(owner);
        for (Node c : children) c.setOwner(owner);
    }

    /** Copies the children into the given (fresh) copy of this node. */
    <T extends CompositeNode> T copyChildren(T copy, boolean deep) {
        if (deep) {
            for (Node c : children) {
                copy.appendChild(c.cloneNode(true));
            }
        }
        return copy;
    }

    /** Visits the children in order; nodes inserted after the current child are visited too. */
    int acceptChildren(DocumentVisitor visitor) throws Exception {
        Node child = getFirstChild();
        while (child != null) {
            int action = child.accept(visitor);
            if (action == VisitorAction.STOP) return VisitorAction.STOP;
            child = child.parent == this ? child.getNextSibling() : null;
        }
        return VisitorAction.CONTINUE;
    }

    public Paragraph getFirstParagraph() {
        for (Node c : children) if (c instanceof Paragraph) return (Paragraph) c;
        return null;
    }

    public Paragraph getLastParagraph() {
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i) instanceof Paragraph) return (Paragraph) children.get(i);
        }
        return null;
    }

    @Override
    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (Node c : children) sb.append(c.getText());
        return sb.toString();
    }
}
