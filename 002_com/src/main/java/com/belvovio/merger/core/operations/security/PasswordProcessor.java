/*
 * Each public process overload resolves the format's password operation through a fresh registry
 * before reading the stream, rewinds mark-capable streams, then delegates and wraps the output
 * with the input format code. The add path first checks for an existing password and must read the
 * stream twice, so it buffers streams without mark support in memory. The check-only overload
 * skips full option validation and tests only for a null stream.
 */
package com.belvovio.merger.core.operations.security;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.streams.StreamHelper;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.internaldomain.security.InternalAddPasswordOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.internaldomain.security.InternalUpdatePasswordOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Adds, removes, updates and checks document passwords through the operation PasswordRegistry
 * holds for the format.
 */
public final class PasswordProcessor {

    /**
     * Adds getNewPassword() to the document; a document that already has a password is refused.
     */
    public final OperationResult process(InputStream document, InternalAddPasswordOptions options) throws Exception {
        PasswordOperation operation = prepare(document, options);
        // A stream without mark support cannot be rewound after the check, so its remaining bytes
        // are copied into a ByteArrayInputStream, whose mark sits at the start.
        if (!document.markSupported()) {
            document = new ByteArrayInputStream(IOUtils.toByteArray(document));
        }
        // Refusing here keeps addPassword from running over an existing protection; updatePassword
        // is the route for that case.
        if (operation.isPasswordSet(document)) {
            throw new BelvoVioMergerException("The document already has a password. Use updatePassword to change it.");
        }
        // The stream supports mark here, either as given or as the in-memory copy made above.
        document.reset();
        OutputStream result = StreamHelper.toResultStream(operation.addPassword(document, options));
        return new OperationResult(result, options.getFileFormat());
    }

    /**
     * Removes the password the document was opened with (getPassword()).
     */
    public final OperationResult process(InputStream document, InternalLoadOptions options) throws Exception {
        PasswordOperation operation = prepare(document, options);
        // The stream goes on as prepare left it: rewound when mark is supported, otherwise at its
        // current position.
        OutputStream result = StreamHelper.toResultStream(operation.removePassword(document, options));
        return new OperationResult(result, options.getFileFormat());
    }

    /**
     * Replaces the current password (getPassword()) with getNewPassword().
     */
    public final OperationResult process(InputStream document, InternalUpdatePasswordOptions options) throws Exception {
        PasswordOperation operation = prepare(document, options);
        OutputStream result = StreamHelper.toResultStream(operation.updatePassword(document, options));
        return new OperationResult(result, options.getFileFormat());
    }

    /**
     * Tells whether the document is password protected.
     */
    public final boolean process(InputStream document, long fileFormat) throws Exception {
        // Only null is checked here; InputValidator is not run, as this overload has no options
        // object to pass.
        if (document == null) {
            throw new ArgumentNullException("document");
        }

        // An unsupported code throws before the stream is reset or read.
        PasswordOperation operation = new PasswordRegistry().getOperation(fileFormat);
        if (document.markSupported()) {
            document.reset();
        }

        return operation.isPasswordSet(document);
    }

    /**
     * Validates the input and finds the operation before the stream is read; a stream that
     * supports marks is then reset to its mark.
     */
    private PasswordOperation prepare(InputStream document, InternalLoadOptions options) throws Exception {
        InputValidator.validate(document, options);

        // Validation comes before the lookup, so invalid input is reported ahead of an unsupported
        // format.
        PasswordOperation operation = new PasswordRegistry().getOperation(options.getFileFormat());
        if (document.markSupported()) {
            document.reset();
        }

        return operation;
    }
}
