// Stands in for the Words engine's PageSetup (page settings of a section).
// Backed by the section's w:sectPr: w:type (section start), w:pgSz (size, orientation),
// w:pgNumType (restart/starting number), w:titlePg (different first page).
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class PageSetup {
    private static final String[] AFTER_PGSZ = {"pgMar", "paperSrc", "pgBorders", "lnNumType", "pgNumType", "cols", "formProt",
            "vAlign", "noEndnote", "titlePg", "textDirection", "bidi", "rtlGutter", "docGrid", "printerSettings", "sectPrChange"};
    private static final String[] AFTER_PGNUM = {"cols", "formProt", "vAlign", "noEndnote", "titlePg", "textDirection", "bidi",
            "rtlGutter", "docGrid", "printerSettings", "sectPrChange"};
    private static final String[] AFTER_TITLEPG = {"textDirection", "bidi", "rtlGutter", "docGrid", "printerSettings", "sectPrChange"};

    private final Section section;

    PageSetup(Section section) {
        this.section = section;
    }

    private Element sectPr() {
        return section.sectPr;
    }

    /** 0 continuous, 1 new column, 2 new page, 3 even page, 4 odd page. */
    public int getSectionStart() {
        String v = Wml.attr(Wml.child(sectPr(), "type"), "val");
        if (v == null) return 2;
        switch (v) {
            case "continuous": return 0;
            case "nextColumn": return 1;
            case "evenPage": return 3;
            case "oddPage": return 4;
            default: return 2;
        }
    }

    public void setSectionStart(int value) {
        String v;
        switch (value) {
            case 0: v = "continuous"; break;
            case 1: v = "nextColumn"; break;
            case 3: v = "evenPage"; break;
            case 4: v = "oddPage"; break;
            default: v = "nextPage"; break;
        }
        Element type = Wml.child(sectPr(), "type");
        if (type == null) {
            type = Wml.create(sectPr().getOwnerDocument(), "type");
            // w:type follows the header/footer references and footnote/endnote settings
            org.w3c.dom.Node before = null;
            for (Element c : Wml.children(sectPr())) {
                String n = c.getLocalName();
                if (!(n.equals("headerReference") || n.equals("footerReference") || n.equals("footnotePr") || n.equals("endnotePr"))) {
                    before = c;
                    break;
                }
            }
            sectPr().insertBefore(type, before);
        }
        Wml.setAttr(type, "val", v);
    }

    private Element pgNumType() {
        return Wml.getOrCreate(sectPr(), "pgNumType", AFTER_PGNUM);
    }

    public boolean getRestartPageNumbering() {
        return Wml.attr(Wml.child(sectPr(), "pgNumType"), "start") != null;
    }

    public void setRestartPageNumbering(boolean value) {
        if (value) {
            if (!getRestartPageNumbering()) Wml.setAttr(pgNumType(), "start", "1");
        } else {
            Element n = Wml.child(sectPr(), "pgNumType");
            // Clearing restart here also drops the starting number, so getPageStartingNumber then
            // gives 1; in the engine the two are separate properties.
            if (n != null) n.removeAttributeNS(Wml.W, "start");
        }
    }

    public int getPageStartingNumber() {
        return Wml.intAttr(Wml.child(sectPr(), "pgNumType"), "start", 1);
    }

    public void setPageStartingNumber(int value) {
        // Any number written here also turns restart on, because getRestartPageNumbering only
        // checks that w:start exists; in the engine the starting number counts only while
        // RestartPageNumbering is true.
        Wml.setAttr(pgNumType(), "start", Integer.toString(value));
    }

    public void setDifferentFirstPageHeaderFooter(boolean value) {
        if (value) {
            Element t = Wml.getOrCreate(sectPr(), "titlePg", AFTER_TITLEPG);
            t.removeAttributeNS(Wml.W, "val");
        } else {
            Element t = Wml.child(sectPr(), "titlePg");
            if (t != null) sectPr().removeChild(t);
        }
    }

    private Element pgSz() {
        return Wml.getOrCreate(sectPr(), "pgSz", AFTER_PGSZ);
    }

    /** Page width in points (Letter when the section gives none). */
    public double getPageWidth() {
        return Wml.intAttr(Wml.child(sectPr(), "pgSz"), "w", 12240) / 20.0;
    }

    public double getPageHeight() {
        return Wml.intAttr(Wml.child(sectPr(), "pgSz"), "h", 15840) / 20.0;
    }

    /** Sets the orientation (1 portrait, 2 landscape) and swaps width and height when they don't match it. */
    public void setOrientation(int value) {
        Element sz = pgSz();
        int w = Wml.intAttr(sz, "w", 12240);
        int h = Wml.intAttr(sz, "h", 15840);
        boolean landscape = value == 2;
        if ((landscape && w < h) || (!landscape && w > h)) {
            int t = w; w = h; h = t;
        }
        Wml.setAttr(sz, "w", Integer.toString(w));
        Wml.setAttr(sz, "h", Integer.toString(h));
        Wml.setAttr(sz, "orient", landscape ? "landscape" : "portrait");
    }
}
