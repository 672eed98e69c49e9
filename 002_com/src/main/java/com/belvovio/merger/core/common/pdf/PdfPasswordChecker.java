/*
 * Decides how a PDF should be opened by trying to open it with the PDF engine's Document and
 * reading isEncrypted. The whole stream is copied into memory first, so the caller's stream is
 * used up. The result codes steer PdfLoader, and the trial document is always disposed once
 * isEncrypted has been read.
 */
package com.belvovio.merger.core.common.pdf;

import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.exceptions.InvalidPasswordException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Tells PdfLoader how to open a PDF: 0 as it is, 1 the password is wrong, 2 with the password and
 * then decrypted.
 */
public final class PdfPasswordChecker {

    private PdfPasswordChecker() {
    }

    /**
     * Reads the stream to its end.
     * <ul>
     * <li>0: the document is not encrypted (a given password is not needed), or no password is
     * given; loading without one then reports a document that needs one as password-required.</li>
     * <li>1: the document is encrypted and the given password doesn't open it.</li>
     * <li>2: the document is encrypted and opens with the given password.</li>
     * </ul>
     */
    public static int checkPassword(InputStream stream, String password) throws Exception {
        // The stream is read to its end here, so a caller that needs the bytes again must keep its
        // own copy.
        byte[] content = stream.readAllBytes();
        boolean withoutPassword = StringExtensions.isNullOrEmpty(password);

        // An encrypted document that opens without a password (owner password only) is opened
        // and decrypted like one opened with its password.
        try {
            // The password overload is used only for a non-empty password. A null or empty one
            // opens the document with the plain constructor.
            Document document = withoutPassword
                    ? new Document(new ByteArrayInputStream(content))
                    : new Document(new ByteArrayInputStream(content), password);
            try {
                // For example, an encrypted file opened with its right password gives 2, and an
                // unencrypted file gives 0 whether or not a password was passed.
                return document.isEncrypted() ? 2 : 0;
            } finally {
                document.dispose();
            }
        } catch (InvalidPasswordException e) {
            // With no password, a document that won't open still returns 0. The later
            // password-less load then reports it as needing a password, while a wrong given
            // password returns 1.
            return withoutPassword ? 0 : 1;
        }
    }
}
