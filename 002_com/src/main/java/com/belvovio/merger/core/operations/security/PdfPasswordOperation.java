/*
 * Adds, changes or removes the password of a PDF document, and tells whether one is set. The three
 * public operations differ only in the password they pass to the shared save: add and update pass
 * the new one, and remove passes null. save loads through PdfLoader with the current password from
 * the options, then encrypts or decrypts the loaded document. It then trims the pages and writes
 * the document through savePdf of PdfDocumentHelper. The loader is disposed on every path.
 */
package com.belvovio.merger.core.operations.security;

import com.belvovio.merger.core.internaldomain.security.InternalAddPasswordOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.internaldomain.security.InternalUpdatePasswordOptions;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.PdfDocumentHelper;
import com.belvovio.merger.internal.c.a.pd.CryptoAlgorithm;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.exceptions.InvalidPasswordException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Password operations of PDF. PdfLoader opens the document with getPassword() and decrypts it;
 * a new password protects the document (user and owner password alike, AES 256) when it is saved.
 */
class PdfPasswordOperation extends PdfDocumentHelper implements PasswordOperation {

    @Override
    public OutputStream addPassword(InputStream in, InternalAddPasswordOptions options) throws Exception {
        return save(in, options, options.getNewPassword());
    }

    @Override
    public OutputStream removePassword(InputStream in, InternalLoadOptions options) throws Exception {
        // Null selects the decrypt branch in save, so the output carries no password.
        return save(in, options, null);
    }

    @Override
    public OutputStream updatePassword(InputStream in, InternalUpdatePasswordOptions options) throws Exception {
        return save(in, options, options.getNewPassword());
    }

    /**
     * A document that doesn't open without a password has one set.
     */
    @Override
    public boolean isPasswordSet(InputStream in) throws Exception {
        try {
            // Only InvalidPasswordException counts as a set password; any other failure while
            // opening propagates to the caller instead of answering false.
            new Document(in).dispose();
            return false;
        } catch (InvalidPasswordException e) {
            return true;
        }
    }

    /**
     * Opens the document, protects it with the new password, or without one (null) drops its
     * protection, then trims and saves it in its own format.
     */
    private OutputStream save(InputStream in, InternalLoadOptions options, String newPassword) throws Exception {
        PdfLoader loader = new PdfLoader(in, new PdfLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            // The loader decrypts a document it opens with a password, except on its sampled
            // path; removing the password decrypts it here as well.
            if (newPassword != null) {
                // Update also lands here. The old password from getPassword() only opens the
                // document, and the new string replaces it as both user and owner password.
                loader.getInstance().encrypt(newPassword, newPassword, CryptoAlgorithm.AESx256);
            } else {
                loader.getInstance().decrypt();
            }

            // Protection is changed before trimming and saving, so the saved output carries the
            // new state.
            trimPages(loader.getInstance());
            return savePdf(loader.getInstance(), options.getFileFormat());
        } finally {
            // Runs after savePdf returns, and also when loading, encryption or saving throws.
            loader.dispose();
        }
    }
}
