// Stands in for the Words engine's Table. Plain: this stand-in keeps a table as one block (a copy
// of its w:tbl element, rows and cells not modelled as nodes); it is laid out on one page.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class Table extends CompositeNode {
    Element xml;

    Table(Document doc, Element xml) {
        super(doc);
        this.xml = xml;
    }

    @Override
    public int getNodeType() {
        return NodeType.TABLE;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        int action = visitor.visitTableStart(this);
        if (action != VisitorAction.CONTINUE) return action == VisitorAction.SKIP_THIS_NODE ? VisitorAction.CONTINUE : action;
        return visitor.visitTableEnd(this);
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        return new Table(doc, (Element) xml.cloneNode(true));
    }

    @Override
    void writeTo(Element target, org.w3c.dom.Document out) {
        target.appendChild(out.importNode(xml, true));
    }

    @Override
    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (Element tc : Wml.descendants(xml, "tc")) {
            for (Element p : Wml.descendants(tc, "p")) sb.append(Inline.textOf(p)).append('\r');
            sb.append('\u0007');
        }
        return sb.toString();
    }
}
