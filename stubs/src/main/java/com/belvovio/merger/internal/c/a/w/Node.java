// Stands in for the Words engine's Node (base of the document object model).
// Backed by this stand-in's own node tree over the WordprocessingML XML of a .docx (JDK DOM
// elements read and written through Apache POI's OPC package): leaf nodes keep a copy of their
// XML element; composite nodes keep their children.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public abstract class Node {
    CompositeNode parent;
    Document doc;

    Node(Document doc) {
        this.doc = doc;
    }

    public abstract int getNodeType();

    /** Calls the visitor's method for this node (and its children for composites). */
    public abstract int accept(DocumentVisitor visitor) throws Exception;

    /** Copy of this node without parent; composites copy their children when isCloneChildren. */
    abstract Node cloneNode(boolean isCloneChildren);

    public Node deepClone(boolean isCloneChildren) {
        return cloneNode(isCloneChildren);
    }

    public CompositeNode getParentNode() {
        return parent;
    }

    public Document getDocument() {
        return doc;
    }

    /** Last known position in the parent's child list (checked before use). */
    private int indexHint;

    int indexInParent() {
        java.util.List<Node> c = parent.children;
        if (indexHint >= c.size() || c.get(indexHint) != this) {
            indexHint = c.indexOf(this);
        }
        return indexHint;
    }

    public Node getNextSibling() {
        if (parent == null) return null;
        int i = indexInParent();
        return i >= 0 && i + 1 < parent.children.size() ? parent.children.get(i + 1) : null;
    }

    public void remove() {
        if (parent != null) {
            parent.removeChild(this);
        }
    }

    public CompositeNode getAncestor(int nodeType) {
        CompositeNode p = parent;
        while (p != null && p.getNodeType() != nodeType) {
            p = p.parent;
        }
        return p;
    }

    /** The next node in document (pre-)order below rootNode, or null. */
    public Node nextPreOrder(Node rootNode) {
        if (this instanceof CompositeNode && !((CompositeNode) this).children.isEmpty()) {
            return ((CompositeNode) this).children.get(0);
        }
        Node n = this;
        while (n != null && n != rootNode) {
            Node next = n.getNextSibling();
            if (next != null) return next;
            n = n.parent;
        }
        return null;
    }

    /** The text of this node with the engine's control characters. */
    public String getText() {
        return "";
    }

    void setOwner(Document owner) {
        this.doc = owner;
    }

    /** The WordprocessingML elements that represent this node when the document is written. */
    abstract void writeTo(Element target, org.w3c.dom.Document out);
}
