/*
 * Fixes a block-level text element's tag to H3 and passes the text and text state to the base,
 * which writes the tag as the S entry.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;

/**
 * H3 Standard Text element (Block-Level Structure element)
 */
public class TaggedPdfH3Element extends TaggedPdfBlockLevelTextElement {

    private l0h pdfDocument7;

    // Standard Element H3
    public TaggedPdfH3Element(Document doc, String text, TextState textState) {
        super(doc, "H3", text, textState);
    }

}
