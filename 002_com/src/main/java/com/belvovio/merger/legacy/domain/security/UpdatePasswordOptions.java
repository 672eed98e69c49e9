package com.belvovio.merger.legacy.domain.security;

import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.utils.common.Public;

/**
 * Options used by update password method.
 */
public class UpdatePasswordOptions extends Options {

    /**
     * Get new document password.
     */
    @Public
    public final String getNewPassword() {
        return newPassword;
    }

    /**
     * Set new document password.
     * @param newPassword New document password.
     */
    @Public
    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * The inherited password is the current one used to open the file. This field holds the
     * replacement.
     */
    private String newPassword;

    /**
     * Creates new class instance.
     * @param fileFormat File format.
     * @param currentUserPassword Current document password
     * @param newPassword  New document password.
     */
    @Public
    public UpdatePasswordOptions(long fileFormat, String currentUserPassword, String newPassword) {
        // The current password goes to the base class and the new password is kept separately.
        super(fileFormat, currentUserPassword);
        setNewPassword(newPassword);
    }
}
