// Stands in for the Words engine's FieldEnd (the end character of a field).
// Backed by a copy of the w:r with <w:fldChar w:fldCharType="end"/>.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

/**
 * Unlike the engine's FieldEnd, has no getHasSeparator.
 */
public class FieldEnd extends FieldChar {
    FieldEnd(Document doc, Element xml) {
        super(doc, xml);
    }

    @Override
    public int getNodeType() {
        return NodeType.FIELD_END;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        return visitor.visitFieldEnd(this);
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        return new FieldEnd(doc, (Element) xml.cloneNode(true));
    }
}
