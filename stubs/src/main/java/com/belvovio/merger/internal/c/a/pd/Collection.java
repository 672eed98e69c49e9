// Stand-in for the bundled PDF engine's Collection (PDF portfolio), over PDFBox 3.0.8's catalog /Collection and embedded files.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's portfolio collection: the embedded files of a document whose
 * catalog has a /Collection entry.
 */
public class Collection extends EmbeddedFileCollection {
    Collection(Document document) {
        super(document);
    }
}
