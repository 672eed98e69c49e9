// Stands in for the Words engine's FieldChar (base of field start/separator/end nodes).
// Backed by a copy of the w:r element that holds the w:fldChar; getField() finds the matching
// separator and end by walking this stand-in's tree in document order.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

/**
 * getText gives an empty string here, while in the Words engine a field character's text is its
 * own control character for field start, separator or end.
 */
public abstract class FieldChar extends Inline {
    FieldChar(Document doc, Element xml) {
        super(doc, xml);
    }

    public Field getField() {
        FieldStart start;
        if (this instanceof FieldStart) {
            start = (FieldStart) this;
        } else {
            // walk back to the start of this field
            start = null;
            int depth = 0;
            Node root = getDocument() != null ? getDocument() : topOf(this);
            java.util.List<Node> order = new java.util.ArrayList<Node>();
            for (Node n = root; n != null; n = n.nextPreOrder(root)) order.add(n);
            for (int i = order.indexOf(this) - 1; i >= 0; i--) {
                Node n = order.get(i);
                if (n instanceof FieldEnd) depth++;
                else if (n instanceof FieldStart) {
                    if (depth == 0) { start = (FieldStart) n; break; }
                    depth--;
                }
            }
            if (start == null) return null;
        }
        return new Field(start);
    }

    static Node topOf(Node n) {
        while (n.getParentNode() != null) n = n.getParentNode();
        return n;
    }

    @Override
    public String getText() {
        return "";
    }
}
