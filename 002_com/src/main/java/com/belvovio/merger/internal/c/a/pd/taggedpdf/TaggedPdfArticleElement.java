/*
 * A TaggedPdfElement subtype for Article that only forwards its document to the base constructor.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.Document;

/**
 * Standard Structure Article element
 */
public class TaggedPdfArticleElement extends TaggedPdfElement {

    private TaggedPdfArticleElement(Document doc) {
        super(doc);
    }
}
