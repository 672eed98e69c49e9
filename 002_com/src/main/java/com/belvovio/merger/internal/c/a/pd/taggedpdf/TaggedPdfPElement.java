package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;

/**
 * P Standard Text element (Block-Level Structure element)
 */
public class TaggedPdfPElement extends TaggedPdfBlockLevelTextElement {

    private l0h pdfDocument11;

    // Standard Element P
    public TaggedPdfPElement(Document doc, String text, TextState textState) {
        // Fixes the structure type to P; text and text state go to the text element base.
        super(doc, "P", text, textState);
    }

}
