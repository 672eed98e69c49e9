/*
 * Adds one more string, the new password, to the inherited format and password. It is fixed at
 * construction and is not checked for null or empty.
 */
package com.belvovio.merger.core.internaldomain.security;

/**
 * Internal options of the add-password operation. getPassword() is the password the document is
 * opened with (empty for an unprotected one); getNewPassword() is the password to add.
 */
public class InternalAddPasswordOptions extends InternalLoadOptions {
    private String newPassword;

    public InternalAddPasswordOptions(long fileFormat, String password, String newPassword) {
        super(fileFormat, password);
        this.newPassword = newPassword;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }
}
