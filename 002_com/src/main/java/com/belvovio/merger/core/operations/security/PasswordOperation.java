/*
 * Declares the per-family password actions. Add, remove and replace each take the document stream
 * plus the options holding the passwords and return the saved document. A separate check for an
 * existing password takes only the stream.
 */
package com.belvovio.merger.core.operations.security;

import com.belvovio.merger.core.internaldomain.security.InternalAddPasswordOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.internaldomain.security.InternalUpdatePasswordOptions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Password strategy of one format family. PasswordRegistry maps format codes to it.
 */
public interface PasswordOperation {

    /**
     * Protects the document with getNewPassword(); getPassword() is the one it is opened with.
     */
    OutputStream addPassword(InputStream in, InternalAddPasswordOptions options) throws Exception;

    /**
     * Saves the document, opened with getPassword(), without a password.
     */
    OutputStream removePassword(InputStream in, InternalLoadOptions options) throws Exception;

    /**
     * Opens the document with getPassword() and protects it with getNewPassword() instead.
     */
    OutputStream updatePassword(InputStream in, InternalUpdatePasswordOptions options) throws Exception;

    /**
     * Reads the stream, so PasswordProcessor resets the stream after this call before adding a
     * password.
     */
    boolean isPasswordSet(InputStream in) throws Exception;
}
