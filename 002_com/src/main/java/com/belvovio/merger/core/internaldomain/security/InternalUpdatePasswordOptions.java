/*
 * Same shape as InternalAddPasswordOptions: the inherited format and password plus a new password,
 * all set once at construction and never checked.
 */
package com.belvovio.merger.core.internaldomain.security;

/**
 * Internal options of the update-password operation. getPassword() is the current password;
 * getNewPassword() is the password that replaces it.
 */
public class InternalUpdatePasswordOptions extends InternalLoadOptions {
    private String newPassword;

    public InternalUpdatePasswordOptions(long fileFormat, String password, String newPassword) {
        super(fileFormat, password);
        this.newPassword = newPassword;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }
}
