// Stands in for the Words engine's ListFormat (list membership of a paragraph).
// Backed by the paragraph's w:pPr/w:numPr and the package's numbering part (read through the
// owning Document).
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class ListFormat {
    private final Paragraph paragraph;

    ListFormat(Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    public int getListLevelNumber() {
        return Wml.intAttr(Wml.child(Wml.child(paragraph.pPr, "numPr"), "ilvl"), "val", 0);
    }

    public ListLevel getListLevel() {
        if (!paragraph.isListItem()) return null;
        int numId = Wml.intAttr(Wml.child(Wml.child(paragraph.pPr, "numPr"), "numId"), "val", 0);
        Element lvl = paragraph.getDocument() == null ? null : paragraph.getDocument().numberingLevel(numId, getListLevelNumber());
        return new ListLevel(lvl);
    }

    public void removeNumbers() {
        if (paragraph.pPr == null) return;
        Element numPr = Wml.child(paragraph.pPr, "numPr");
        if (numPr != null) paragraph.pPr.removeChild(numPr);
    }
}
