/*
 * Adds, changes or removes the password of a word-processing document, and tells whether one is
 * set. Unlike the PDF and presentation variants, the loaded document is not changed in place. save
 * loads it through DocxLoader with the current password and trims it with trimToFirstPages of
 * WordsHelper. It then writes the trimmed document to memory with save options built for its
 * format, and the password in those options decides the protection. The loader is disposed after
 * the bytes are written, or when a step throws.
 */
package com.belvovio.merger.core.operations.security;

import com.belvovio.merger.core.common.FormatCodes;
import com.belvovio.merger.core.common.SaveOptionsFactory;
import com.belvovio.merger.core.internaldomain.security.InternalAddPasswordOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.internaldomain.security.InternalUpdatePasswordOptions;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.core.savers.WordsHelper;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.FileFormatUtil;
import com.belvovio.merger.internal.c.a.w.SaveOptions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Password operations of word-processing documents (DOC, DOCM, DOCX, DOT, DOTM, DOTX, ODT, OTT).
 * DocxLoader opens the document with getPassword(); the save options of its format carry the new
 * password, which protects the document when it is saved.
 */
class WordsPasswordOperation extends WordsHelper implements PasswordOperation {

    @Override
    public OutputStream addPassword(InputStream in, InternalAddPasswordOptions options) throws Exception {
        return save(in, options, options.getNewPassword());
    }

    @Override
    public OutputStream removePassword(InputStream in, InternalLoadOptions options) throws Exception {
        // Removal is a save with no password in the save options; nothing on the document itself
        // is decrypted.
        return save(in, options, null);
    }

    @Override
    public OutputStream updatePassword(InputStream in, InternalUpdatePasswordOptions options) throws Exception {
        return save(in, options, options.getNewPassword());
    }

    /**
     * The file format detection tells an encrypted document without opening it.
     */
    @Override
    public boolean isPasswordSet(InputStream in) throws Exception {
        // Detection needs no password, since the options are not passed to it.
        return FileFormatUtil.detectFileFormat(in).isEncrypted();
    }

    /**
     * Opens the document, then trims it and saves it in its own format with the new password, or
     * without one (null), which drops the protection.
     */
    private OutputStream save(InputStream in, InternalLoadOptions options, String newPassword) throws Exception {
        DocxLoader loader = new DocxLoader(in, new WordsLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            // The document returned by trimming, not the loaded instance, is the one that gets
            // saved.
            Document document = trimToFirstPages(loader.getInstance());

            // The save format comes from the input's format code through FormatCodes, so the
            // output format follows the input; the new password, or null, rides in these options.
            SaveOptions saveOptions = SaveOptionsFactory.createWordsSaveOptions(FormatCodes.toWordsSaveFormat(options.getFileFormat()), newPassword, null);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The whole document is buffered in memory, and the ByteArrayOutputStream itself is
            // returned as the result.
            document.save(stream, saveOptions);
            return stream;
        } finally {
            // Runs once the bytes are already in the in-memory buffer, so the returned stream does
            // not need the loader.
            loader.dispose();
        }
    }
}
