/*
 * A TaggedPdfTextElement subtype whose constructor only forwards tag, text and text state; page
 * content and the root element accept this type when adding text.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;

/**
 * Block-Level Structure Elements: P, H*
 */
public class TaggedPdfBlockLevelTextElement extends TaggedPdfTextElement {

    private l0h pdfDocument3;

    public TaggedPdfBlockLevelTextElement(Document doc, String tag, String text, TextState textState) {
        super(doc, tag, text, textState);
    }
}
