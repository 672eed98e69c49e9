/*
 * Unchecked SystemException that always carries a fixed message about reading or writing protected
 * memory.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class AccessViolationException extends SystemException {

    public AccessViolationException() {
        super("Attempted to read or write protected memory. This is often an indication that other memory is corrupt.");
    }
}
