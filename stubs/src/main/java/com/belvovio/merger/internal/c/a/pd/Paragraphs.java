// Stand-in for the bundled PDF engine's Paragraphs collection of a page (drawn over PDFBox 3.0.8 on save).
package com.belvovio.merger.internal.c.a.pd;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PDF engine's paragraph collection of a page.
 */
public final class Paragraphs {
    private final List<BaseParagraph> items = new ArrayList<BaseParagraph>();

    public void add(BaseParagraph paragraph) {
        items.add(paragraph);
    }

    List<BaseParagraph> items() {
        return items;
    }

    void clear() {
        items.clear();
    }
}
