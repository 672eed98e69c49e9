// Stands in for the Words engine's Section.
// Backed by this stand-in's node tree: one Body child and a copy of the section's w:sectPr
// (page setup). Headers and footers stay in the package and are referenced from w:sectPr; they
// are not modelled as nodes.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

/**
 * Unlike the engine's Section, this one has no getHeadersFooters getter.
 */
public class Section extends CompositeNode {
    Element sectPr;

    Section(Document doc, Element sectPr) {
        super(doc);
        this.sectPr = sectPr;
    }

    @Override
    public int getNodeType() {
        return NodeType.SECTION;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        int action = visitor.visitSectionStart(this);
        if (action == VisitorAction.STOP) return action;
        if (action != VisitorAction.SKIP_THIS_NODE) {
            if (acceptChildren(visitor) == VisitorAction.STOP) return VisitorAction.STOP;
        }
        return visitor.visitSectionEnd(this);
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        return copyChildren(new Section(doc, (Element) sectPr.cloneNode(true)), isCloneChildren);
    }

    public Body getBody() {
        for (Node c : children) if (c instanceof Body) return (Body) c;
        return null;
    }

    public PageSetup getPageSetup() {
        return new PageSetup(this);
    }

    @Override
    void writeTo(Element target, org.w3c.dom.Document out) {
        Body b = getBody();
        if (b != null) b.writeTo(target, out);
    }
}
