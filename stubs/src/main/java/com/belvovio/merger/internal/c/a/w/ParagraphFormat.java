// Stands in for the Words engine's ParagraphFormat.
// Backed by the paragraph's w:pPr: indents in w:ind, spacing in w:spacing (points to twips).
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class ParagraphFormat {
    private final Paragraph paragraph;

    ParagraphFormat(Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    private static String twips(double points) {
        return Long.toString(Math.round(points * 20));
    }

    private Element ind() {
        return Wml.getOrCreate(paragraph.pPr(), "ind", "jc", "textAlignment", "textDirection", "outlineLvl", "rPr", "sectPr", "pPrChange");
    }

    private Element spacing() {
        return Wml.getOrCreate(paragraph.pPr(), "spacing", "ind", "contextualSpacing", "mirrorIndents", "suppressOverlap", "jc",
                "textAlignment", "textDirection", "outlineLvl", "rPr", "sectPr", "pPrChange");
    }

    public void setLeftIndent(double value) {
        Element ind = ind();
        ind.removeAttributeNS(Wml.W, "start");
        Wml.setAttr(ind, "left", twips(value));
    }

    public void setSpaceBefore(double value) {
        Element s = spacing();
        s.removeAttributeNS(Wml.W, "beforeAutospacing");
        Wml.setAttr(s, "before", twips(value));
    }

    public void setSpaceAfter(double value) {
        Element s = spacing();
        s.removeAttributeNS(Wml.W, "afterAutospacing");
        Wml.setAttr(s, "after", twips(value));
    }
}
