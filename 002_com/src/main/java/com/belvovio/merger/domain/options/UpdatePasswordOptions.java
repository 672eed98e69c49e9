/*
 * Carries only the replacement password for a loaded document, unchanged after construction.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IUpdatePasswordOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for updating a document password; the current password is the one the
 * document was loaded with.
 */
@Public
public class UpdatePasswordOptions implements IUpdatePasswordOptions
{
    /**
     * Final, so one instance always reports the same new password.
     */
    private final String newPassword;

    /**
     * Initializes new instance of {@link UpdatePasswordOptions} class.
     * @param newPassword The new password.
     */
    @Public
    public UpdatePasswordOptions(String newPassword) {
        // Stored as given, with no check for null or empty values.
        this.newPassword = newPassword;
    }

    /**
     * The new password.
     */
    @Override
    @Public
    public final String getNewPassword() {
        return newPassword;
    }
}
