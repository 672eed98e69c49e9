// Stands in for the Words engine's FieldSeparator (between a field's code and its result).
// Backed by a copy of the w:r with <w:fldChar w:fldCharType="separate"/>.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

/**
 * Inherits the empty getText, not the engine's separator character.
 */
public class FieldSeparator extends FieldChar {
    FieldSeparator(Document doc, Element xml) {
        super(doc, xml);
    }

    @Override
    public int getNodeType() {
        return NodeType.FIELD_SEPARATOR;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        return visitor.visitFieldSeparator(this);
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        return new FieldSeparator(doc, (Element) xml.cloneNode(true));
    }
}
