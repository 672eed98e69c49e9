/*
 * Fixes a block-level text element's tag to H2 and passes the text and text state to the base,
 * which writes the tag as the S entry.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;

/**
 * H2 Standard Text element (Block-Level Structure element)
 */
public class TaggedPdfH2Element extends TaggedPdfBlockLevelTextElement {

    private l0h pdfDocument6;

    // Standard Element H2
    public TaggedPdfH2Element(Document doc, String text, TextState textState) {
        super(doc, "H2", text, textState);
    }

}
