/*
 * Adds, changes or removes the password of a presentation, and tells whether one is set. add and
 * update hand the new password to the shared save, and remove hands it null. save loads through
 * PresentationLoader with the current password, then sets or clears encryption on the loaded
 * presentation's protection manager. It then trims the slides with PresentationHelper and saves in
 * the input format. The loader is disposed whether the steps succeed or throw.
 */
package com.belvovio.merger.core.operations.security;

import com.belvovio.merger.core.internaldomain.security.InternalAddPasswordOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.internaldomain.security.InternalUpdatePasswordOptions;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.core.savers.PresentationHelper;
import com.belvovio.merger.internal.c.a.s.PresentationFactory;
import com.belvovio.merger.internal.c.a.s.ProtectionManager;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Password operations of presentations (PPT, PPS, PPTX, PPSX). PresentationLoader opens the
 * presentation with getPassword(); its protection manager encrypts it with a new password, or
 * drops the encryption, when it is saved.
 */
class PresentationPasswordOperation implements PasswordOperation {

    @Override
    public OutputStream addPassword(InputStream in, InternalAddPasswordOptions options) throws Exception {
        return save(in, options, options.getNewPassword());
    }

    @Override
    public OutputStream removePassword(InputStream in, InternalLoadOptions options) throws Exception {
        return save(in, options, null);
    }

    @Override
    public OutputStream updatePassword(InputStream in, InternalUpdatePasswordOptions options) throws Exception {
        return save(in, options, options.getNewPassword());
    }

    /**
     * The presentation information tells an encrypted presentation without opening it.
     */
    @Override
    public boolean isPasswordSet(InputStream in) throws Exception {
        // Nothing is loaded or disposed here, and no password is needed: the stream is read only
        // by getPresentationInfo.
        return PresentationFactory.getInstance().getPresentationInfo(in).isEncrypted();
    }

    /**
     * Opens the presentation, encrypts it with the new password, or without one (null) removes its
     * encryption, then trims and saves it in its own format.
     */
    private OutputStream save(InputStream in, InternalLoadOptions options, String newPassword) throws Exception {
        // Update and remove rely on getPassword() to open the encrypted source before its
        // protection is changed.
        PresentationLoader loader = new PresentationLoader(in, new PresentationLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            ProtectionManager protection = loader.getInstance().getProtectionManager();
            if (newPassword != null) {
                // Add and update both reach this call; they differ only in which options type the
                // caller built.
                protection.encrypt(newPassword);
            } else {
                protection.removeEncryption();
            }

            // Trimming and saving come after the protection change, so the saved file holds the
            // new protection state.
            PresentationHelper.trimSlides(loader.getInstance());
            return PresentationHelper.savePresentation(loader.getInstance(), options.getFileFormat());
        } finally {
            // Runs after savePresentation returns, and also when encrypting, trimming or saving
            // throws.
            loader.dispose();
        }
    }
}
