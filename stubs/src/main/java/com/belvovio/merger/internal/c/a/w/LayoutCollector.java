// Stands in for the Words engine's LayoutCollector (maps document nodes to the pages they lie on).
// Plain: no served package lays out Word pages. This stand-in reads the page indices from the
// simple page model of its Document (pages are counted at explicit page breaks, "page break
// before" paragraphs and section breaks that start a new page; see Document). Nodes the last
// layout did not see give 0, as in the engine.
package com.belvovio.merger.internal.c.a.w;

public class LayoutCollector {
    private Document document;

    public LayoutCollector(Document doc) {
        this.document = doc;
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document value) {
        this.document = value;
    }

    /** 1-based index of the page the node starts on; 0 when unknown. */
    public int getStartPageIndex(Node node) {
        int[] r = document.layout().range(node);
        return r == null ? 0 : r[0];
    }

    /** 1-based index of the page the node ends on; 0 when unknown. */
    public int getEndPageIndex(Node node) {
        int[] r = document.layout().range(node);
        return r == null ? 0 : r[1];
    }
}
