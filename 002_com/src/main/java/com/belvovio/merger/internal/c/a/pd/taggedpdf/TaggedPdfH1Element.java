/*
 * Fixes a block-level text element's tag to H1 and passes the text and text state to the base,
 * which writes the tag as the S entry.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;

/**
 * H1 Standard Text element (Block-Level Structure element)
 */
public class TaggedPdfH1Element extends TaggedPdfBlockLevelTextElement {

    private l0h pdfDocument5;

    // Standard Element H1
    public TaggedPdfH1Element(Document doc, String text, TextState textState) {
        super(doc, "H1", text, textState);
    }

}
