// Stand-in for the bundled PDF engine's FileSpecification (embedded file), over PDFBox 3.0.8's PDComplexFileSpecification.
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF engine's file specification: a named file embedded in a document.
 */
public final class FileSpecification {
    private final String name;
    private byte[] contents;

    /** A new file to embed, read from the stream. */
    public FileSpecification(InputStream stream, String name) {
        this.name = name;
        try {
            this.contents = stream.readAllBytes();
        } catch (IOException e) {
            throw new PdfException("Failed to read the file contents: " + e.getMessage(), e);
        }
    }

    FileSpecification(String key, PDComplexFileSpecification spec) {
        String fileName = spec.getFileUnicode() != null ? spec.getFileUnicode() : spec.getFile();
        this.name = fileName != null ? fileName : key;
        PDEmbeddedFile file = spec.getEmbeddedFileUnicode() != null ? spec.getEmbeddedFileUnicode() : spec.getEmbeddedFile();
        try {
            this.contents = file == null ? new byte[0] : file.toByteArray();
        } catch (IOException e) {
            throw new PdfException("Failed to read the embedded file " + this.name + ": " + e.getMessage(), e);
        }
    }

    public String getName() {
        return name;
    }

    /** The file's contents, in a new stream on each call. */
    public InputStream getContents() {
        return new ByteArrayInputStream(contents);
    }

    byte[] getBytes() {
        return contents;
    }
}
