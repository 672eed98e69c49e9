package com.belvovio.merger.tests.common;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;

import java.io.InputStream;

/**
 * The document generator as TestHelper and the first commit's tests call it; DocumentFixture
 * implements it.
 */
public interface DocumentGenerator {
    /** A new sample of the type, protected by the password when it is not empty. */
    InputStream generate(FileType fileType, String password, Encoding encoding) throws Exception;

    /** Whether the document needs a password. */
    boolean isProtected(InputStream stream) throws Exception;

    /** The page markers of the document, in page order. */
    String extractText(InputStream stream, FileType fileType) throws Exception;

    /** Opens the document with the password and counts its pages. */
    int countPages(InputStream stream, long typeId, String password) throws Exception;
}
