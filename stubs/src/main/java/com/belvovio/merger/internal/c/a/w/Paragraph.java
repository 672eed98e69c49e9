// Stands in for the Words engine's Paragraph.
// Backed by this stand-in's node tree: the paragraph keeps a copy of its w:p attributes and its
// w:pPr, and its run-level children as nodes (Run, FieldStart/Separator/End, other markup).
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class Paragraph extends CompositeNode {
    /** The w:p element without children (keeps its attributes). */
    Element pElem;
    /** The w:pPr element, or null. */
    Element pPr;

    Paragraph(Document doc, Element pElem, Element pPr) {
        super(doc);
        this.pElem = pElem;
        this.pPr = pPr;
    }

    public Paragraph(Document doc) {
        this(doc, Wml.create(doc.dom(), "p"), null);
    }

    @Override
    public int getNodeType() {
        return NodeType.PARAGRAPH;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        int action = visitor.visitParagraphStart(this);
        if (action == VisitorAction.STOP) return action;
        if (action != VisitorAction.SKIP_THIS_NODE) {
            if (acceptChildren(visitor) == VisitorAction.STOP) return VisitorAction.STOP;
        }
        return visitor.visitParagraphEnd(this);
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        Paragraph p = new Paragraph(doc, (Element) pElem.cloneNode(false), pPr == null ? null : (Element) pPr.cloneNode(true));
        return copyChildren(p, isCloneChildren);
    }

    public NodeCollection<Run> getRuns() {
        // A snapshot of the runs, unlike the engine's live run collection.
        java.util.List<Run> runs = new java.util.ArrayList<Run>();
        for (Node c : children) if (c instanceof Run) runs.add((Run) c);
        return new NodeCollection<Run>(runs);
    }

    Element pPr() {
        if (pPr == null) pPr = Wml.create(pElem.getOwnerDocument(), "pPr");
        return pPr;
    }

    public boolean isListItem() {
        // Only the paragraph's own w:numPr is read, so numbering that comes through the paragraph
        // style is missed here; the engine counts it too.
        Element numPr = Wml.child(pPr, "numPr");
        Element numId = Wml.child(numPr, "numId");
        return numId != null && Wml.intAttr(numId, "val", 0) != 0;
    }

    public ListFormat getListFormat() {
        return new ListFormat(this);
    }

    public ParagraphFormat getParagraphFormat() {
        return new ParagraphFormat(this);
    }

    boolean hasPageBreakBefore() {
        return Wml.onOff(Wml.child(pPr, "pageBreakBefore"));
    }

    @Override
    public String getText() {
        return super.getText() + "\r";
    }

    @Override
    void writeTo(Element target, org.w3c.dom.Document out) {
        Element p = (Element) out.importNode(pElem, false);
        if (pPr != null) p.appendChild(out.importNode(pPr, true));
        for (Node c : children) c.writeTo(p, out);
        target.appendChild(p);
    }
}
