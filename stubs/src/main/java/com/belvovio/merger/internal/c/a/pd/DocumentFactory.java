// Stand-in for the bundled PDF engine's DocumentFactory; creates the PDFBox 3.0.8 backed Document stand-ins.
package com.belvovio.merger.internal.c.a.pd;

import java.io.InputStream;

/**
 * Stand-in for the PDF engine's document factory.
 */
public class DocumentFactory {
    public Document createDocument() {
        return new Document();
    }

    public Document createDocument(InputStream stream) {
        return new Document(stream);
    }

    public Document createDocument(InputStream stream, String password) {
        return new Document(stream, password);
    }

    public Document createDocument(InputStream stream, LoadOptions options) {
        return new Document(stream, options);
    }
}
